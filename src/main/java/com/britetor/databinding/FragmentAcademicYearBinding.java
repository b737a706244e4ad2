/*
 * Wraps the academic-year layout in a holder whose public final fields point at its views, so
 * callers use typed references instead of doing their own lookups. Both inflate overloads create
 * the layout and pass its root to bind. bind resolves seven child ids in a fixed order, then
 * either builds the holder or throws, naming the first id it could not find. The root must be a
 * LinearLayout, and getRoot returns it.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentAcademicYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button UpdateAcYearButton;

  @NonNull
  public final LinearLayout acLayout;

  @NonNull
  public final Spinner acYearSpinner;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout fieldLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout noAcLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentAcademicYearBinding(@NonNull LinearLayout rootView,
      @NonNull Button UpdateAcYearButton, @NonNull LinearLayout acLayout,
      @NonNull Spinner acYearSpinner, @NonNull ImageView backButton,
      @NonNull RelativeLayout fieldLayout, @NonNull TextView header,
      @NonNull LinearLayout noAcLayout) {
    this.rootView = rootView;
    this.UpdateAcYearButton = UpdateAcYearButton;
    this.acLayout = acLayout;
    this.acYearSpinner = acYearSpinner;
    this.backButton = backButton;
    this.fieldLayout = fieldLayout;
    this.header = header;
    this.noAcLayout = noAcLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademicYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademicYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params, and makes it return
    // the layout's own root rather than parent. Attaching is done by hand below, so bind receives
    // that root either way.
    View root = inflater.inflate(R.layout.fragment_academic_year, parent, false);
    if (attachToParent) {
      // parent is read only on this branch, so a null parent works as long as attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademicYearBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step sets id before its search, so after a break id still names the view that failed. A
    // full pass returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.UpdateAcYearButton;
      // findChildViewById searches the views below rootView, not rootView itself.
      Button UpdateAcYearButton = ViewBindings.findChildViewById(rootView, id);
      if (UpdateAcYearButton == null) {
        break missingId;
      }

      id = R.id.ac_layout;
      LinearLayout acLayout = ViewBindings.findChildViewById(rootView, id);
      if (acLayout == null) {
        break missingId;
      }

      id = R.id.ac_year_spinner;
      Spinner acYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (acYearSpinner == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      RelativeLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_ac_layout;
      LinearLayout noAcLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAcLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new FragmentAcademicYearBinding((LinearLayout) rootView, UpdateAcYearButton, acLayout,
          acYearSpinner, backButton, fieldLayout, header, noAcLayout);
    }
    // Checking stops at the first absent view. If header and no_ac_layout were both missing, only
    // header would be reported. getResourceName turns the int id into its resource name, so the
    // message ends in a form like id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
