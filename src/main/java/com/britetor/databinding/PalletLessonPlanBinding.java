/*
 * Gives typed access to the seven child views of the pallet_lesson_plan layout, whose root is a
 * ConstraintLayout. The inflate methods create the view tree and pass its root to bind. bind finds
 * each view by id and returns a binding only when all seven exist; otherwise it throws with the
 * first missing id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletLessonPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogSrClose;

  @NonNull
  public final View dividerSr;

  @NonNull
  public final TextView noLessonPlans;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout testNameLlayout;

  @NonNull
  public final TextView testNameSr;

  @NonNull
  public final Button updateLessonPlan;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private PalletLessonPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogSrClose, @NonNull View dividerSr, @NonNull TextView noLessonPlans,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout testNameLlayout,
      @NonNull TextView testNameSr, @NonNull Button updateLessonPlan) {
    this.rootView = rootView;
    this.dialogSrClose = dialogSrClose;
    this.dividerSr = dividerSr;
    this.noLessonPlans = noLessonPlans;
    this.rootContainer = rootContainer;
    this.testNameLlayout = testNameLlayout;
    this.testNameSr = testNameSr;
    this.updateLessonPlan = updateLessonPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletLessonPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletLessonPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's ConstraintLayout root, not parent,
    // which is what bind and the later cast need.
    View root = inflater.inflate(R.layout.pallet_lesson_plan, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletLessonPlanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null: if no_lesson_plans is absent, id is
    // left as R.id.no_lesson_plans, the throw names it, and the later ids are never checked.
    missingId: {
      id = R.id.dialog_sr_close;
      ImageView dialogSrClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSrClose == null) {
        break missingId;
      }

      id = R.id.divider_sr;
      View dividerSr = ViewBindings.findChildViewById(rootView, id);
      if (dividerSr == null) {
        break missingId;
      }

      id = R.id.no_lesson_plans;
      TextView noLessonPlans = ViewBindings.findChildViewById(rootView, id);
      if (noLessonPlans == null) {
        break missingId;
      }

      // rootContainer is a LinearLayout found beneath the root, so it is a different view from the
      // ConstraintLayout that getRoot returns.
      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.test_name_llayout;
      LinearLayout testNameLlayout = ViewBindings.findChildViewById(rootView, id);
      if (testNameLlayout == null) {
        break missingId;
      }

      id = R.id.test_name_sr;
      TextView testNameSr = ViewBindings.findChildViewById(rootView, id);
      if (testNameSr == null) {
        break missingId;
      }

      id = R.id.updateLessonPlan;
      Button updateLessonPlan = ViewBindings.findChildViewById(rootView, id);
      if (updateLessonPlan == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, the type getRoot promises.
      return new PalletLessonPlanBinding((ConstraintLayout) rootView, dialogSrClose, dividerSr,
          noLessonPlans, rootContainer, testNameLlayout, testNameSr, updateLessonPlan);
    }
    // getResourceName turns the failing int id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
