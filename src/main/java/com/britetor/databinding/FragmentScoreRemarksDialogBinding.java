/*
 * Binds the score-and-remarks dialog layout to typed fields for its close icon, divider, texts,
 * table, layouts and question list. inflate creates the tree from the layout resource and passes
 * it to bind, which looks up eleven children by id beneath the root. bind returns a binding only
 * when every child is present and otherwise throws, naming the first missing id. The root must be
 * a ConstraintLayout, and each field is final and assigned once by the private constructor.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentScoreRemarksDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogSrClose;

  /**
   * Typed as plain View, so the divider lookup accepts whatever view class the layout uses for it.
   */
  @NonNull
  public final View dividerSr;

  @NonNull
  public final TextView feedbackSr;

  @NonNull
  public final RecyclerView questionWiseRcv;

  @NonNull
  public final LinearLayout scoreMarksLayout;

  @NonNull
  public final TextView scoreTextSr;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final LinearLayout testNameLlayout;

  @NonNull
  public final TextView testNameSr;

  @NonNull
  public final TextView totalMarksSr;

  @NonNull
  public final LinearLayout txtviewLlayout;

  private FragmentScoreRemarksDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogSrClose, @NonNull View dividerSr, @NonNull TextView feedbackSr,
      @NonNull RecyclerView questionWiseRcv, @NonNull LinearLayout scoreMarksLayout,
      @NonNull TextView scoreTextSr, @NonNull TableLayout tableLayout,
      @NonNull LinearLayout testNameLlayout, @NonNull TextView testNameSr,
      @NonNull TextView totalMarksSr, @NonNull LinearLayout txtviewLlayout) {
    this.rootView = rootView;
    this.dialogSrClose = dialogSrClose;
    this.dividerSr = dividerSr;
    this.feedbackSr = feedbackSr;
    this.questionWiseRcv = questionWiseRcv;
    this.scoreMarksLayout = scoreMarksLayout;
    this.scoreTextSr = scoreTextSr;
    this.tableLayout = tableLayout;
    this.testNameLlayout = testNameLlayout;
    this.testNameSr = testNameSr;
    this.totalMarksSr = totalMarksSr;
    this.txtviewLlayout = txtviewLlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreRemarksDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, leaving the caller to add the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreRemarksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root below is always the inflated layout
    // itself, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_score_remarks_dialog, parent, false);
    // A null parent combined with attachToParent set to true reaches addView on null, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreRemarksDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the labelled block with its id set.
    int id;
    missingId: {
      // Each step assigns id before searching, so on a break id names exactly the child that
      // failed.
      id = R.id.dialog_sr_close;
      ImageView dialogSrClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSrClose == null) {
        break missingId;
      }

      id = R.id.divider_sr;
      // Assigned as View without a narrower type, so this step can fail only if the view is
      // absent, never because of its class.
      View dividerSr = ViewBindings.findChildViewById(rootView, id);
      if (dividerSr == null) {
        break missingId;
      }

      id = R.id.feedback_sr;
      TextView feedbackSr = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSr == null) {
        break missingId;
      }

      id = R.id.question_wise_rcv;
      RecyclerView questionWiseRcv = ViewBindings.findChildViewById(rootView, id);
      if (questionWiseRcv == null) {
        break missingId;
      }

      id = R.id.score_marks_layout;
      LinearLayout scoreMarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreMarksLayout == null) {
        break missingId;
      }

      id = R.id.score_text_sr;
      TextView scoreTextSr = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextSr == null) {
        break missingId;
      }

      // This id is spelled with a capital L; any change to its spelling in the layout must be
      // matched here.
      id = R.id.table_Layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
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

      id = R.id.total_marks_sr;
      TextView totalMarksSr = ViewBindings.findChildViewById(rootView, id);
      if (totalMarksSr == null) {
        break missingId;
      }

      id = R.id.txtview_llayout;
      LinearLayout txtviewLlayout = ViewBindings.findChildViewById(rootView, id);
      if (txtviewLlayout == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentScoreRemarksDialogBinding((ConstraintLayout) rootView, dialogSrClose,
          dividerSr, feedbackSr, questionWiseRcv, scoreMarksLayout, scoreTextSr, tableLayout,
          testNameLlayout, testNameSr, totalMarksSr, txtviewLlayout);
    }
    // If feedback_sr is absent, the close icon and divider were already found, id holds the
    // feedback_sr id, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
