/*
 * Binds a summary popup with a LinearLayout root holding six TextViews, two Buttons, an ImageView
 * and an inner LinearLayout. inflate builds the tree and hands it to bind. bind looks up the nine
 * children in field order and builds the binding only if every one is present; otherwise it throws
 * with the first missing id. Fields are final and public, so the binding stays tied to the tree
 * passed to bind, and callers reach each view directly from it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class OmrSummaryPopupWithSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answeredReviewQuesTxtvw;

  @NonNull
  public final TextView answeredTxtvw;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView notAnsweredTxtvw;

  @NonNull
  public final ImageView omrImgAns;

  @NonNull
  public final Button resumeButton;

  @NonNull
  public final TextView reviewQuesTxtvw;

  /**
   * Bound from R.id.summary_llaout_1; the field keeps that id's spelling without the underscores.
   */
  @NonNull
  public final LinearLayout summaryLlaout1;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed a null check there.
   */
  private OmrSummaryPopupWithSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answeredReviewQuesTxtvw, @NonNull TextView answeredTxtvw,
      @NonNull Button finishButton, @NonNull TextView messageTextView,
      @NonNull TextView notAnsweredTxtvw, @NonNull ImageView omrImgAns,
      @NonNull Button resumeButton, @NonNull TextView reviewQuesTxtvw,
      @NonNull LinearLayout summaryLlaout1) {
    this.rootView = rootView;
    this.answeredReviewQuesTxtvw = answeredReviewQuesTxtvw;
    this.answeredTxtvw = answeredTxtvw;
    this.finishButton = finishButton;
    this.messageTextView = messageTextView;
    this.notAnsweredTxtvw = notAnsweredTxtvw;
    this.omrImgAns = omrImgAns;
    this.resumeButton = resumeButton;
    this.reviewQuesTxtvw = reviewQuesTxtvw;
    this.summaryLlaout1 = summaryLlaout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OmrSummaryPopupWithSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OmrSummaryPopupWithSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching applies the parent's layout params to the root. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.omr_summary_popup_with_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OmrSummaryPopupWithSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup ends the block with id set to it. For example, if finishButton and
    // resumeButton are both absent, id is R.id.finishButton and only that name is reported.
    missingId: {
      id = R.id.answered_review_ques_txtvw;
      TextView answeredReviewQuesTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (answeredReviewQuesTxtvw == null) {
        break missingId;
      }

      id = R.id.answered_txtvw;
      TextView answeredTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (answeredTxtvw == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.not_answered_txtvw;
      TextView notAnsweredTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (notAnsweredTxtvw == null) {
        break missingId;
      }

      // The only ImageView here, looked up by the id omr_img_ans.
      id = R.id.omr_img_ans;
      ImageView omrImgAns = ViewBindings.findChildViewById(rootView, id);
      if (omrImgAns == null) {
        break missingId;
      }

      id = R.id.resumeButton;
      Button resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      id = R.id.review_ques_txtvw;
      TextView reviewQuesTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (reviewQuesTxtvw == null) {
        break missingId;
      }

      id = R.id.summary_llaout_1;
      LinearLayout summaryLlaout1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryLlaout1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new OmrSummaryPopupWithSubmitBinding((LinearLayout) rootView,
          answeredReviewQuesTxtvw, answeredTxtvw, finishButton, messageTextView, notAnsweredTxtvw,
          omrImgAns, resumeButton, reviewQuesTxtvw, summaryLlaout1);
    }
    // getResourceName converts the id into a package:type/entry string. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
