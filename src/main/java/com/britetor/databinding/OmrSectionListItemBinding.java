/*
 * Binds a section list item: a LinearLayout root holding a TextView with the id sectionName and a
 * LinearLayout with the id questionNumbersLayout. inflate builds the tree and passes it to bind.
 * bind resolves both children, questionNumbersLayout first, and returns a fully populated binding
 * or throws naming the first id not found.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class OmrSectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout questionNumbersLayout;

  @NonNull
  public final TextView sectionName;

  private OmrSectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout questionNumbersLayout, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.questionNumbersLayout = questionNumbersLayout;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OmrSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OmrSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching picks up the parent's layout params. Attachment
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.omr_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OmrSectionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because questionNumbersLayout is checked first, an item lacking both children reports that
    // id, not sectionName.
    missingId: {
      id = R.id.questionNumbersLayout;
      LinearLayout questionNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionNumbersLayout == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new OmrSectionListItemBinding((LinearLayout) rootView, questionNumbersLayout,
          sectionName);
    }
    // Turns the failed numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
