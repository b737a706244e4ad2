/*
 * Binds the views of the pallet_k12_subjective_test layout to typed, non-null fields, so callers
 * reach the test card's buttons, labels and sections without their own id lookups. A caller either
 * inflates the layout through one of the inflate methods, which hand the new root to bind, or
 * calls bind on a root it already holds. bind looks up all 24 child views by id in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws, naming the first id
 * that was missing. getRoot returns the RelativeLayout that all the fields sit beneath.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

/**
 * Holds references only: nothing here sets text, listeners or visibility, so callers do that
 * through the public fields after a successful bind.
 */
public final class PalletK12SubjectiveTestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomAvailLlayout;

  @NonNull
  public final LinearLayout bottomCompletedLlayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout chapterCardView;

  @NonNull
  public final LinearLayout chapterHeader;

  @NonNull
  public final RelativeLayout chapterProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Button mySubmissionBtn;

  @NonNull
  public final CardView publishTestCardview;

  @NonNull
  public final Button scanUploadBtn;

  @NonNull
  public final Button scoreFeedbackBtn;

  @NonNull
  public final Button solutionsBtn;

  @NonNull
  public final LinearLayout testDateTimeTv;

  @NonNull
  public final TextView testDuration;

  @NonNull
  public final TextView testMarks;

  @NonNull
  public final LinearLayout testOpenLayout;

  @NonNull
  public final TextView testOpenText;

  @NonNull
  public final Button testPaperBtn;

  @NonNull
  public final TextView testPublishedon;

  @NonNull
  public final TextView testQuestionCount;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final View view1;

  /**
   * Private, so every instance comes from bind, which passes this constructor a non-null view for
   * each argument.
   */
  private PalletK12SubjectiveTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomAvailLlayout, @NonNull LinearLayout bottomCompletedLlayout,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout chapterCardView,
      @NonNull LinearLayout chapterHeader, @NonNull RelativeLayout chapterProgress,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2,
      @NonNull Button mySubmissionBtn, @NonNull CardView publishTestCardview,
      @NonNull Button scanUploadBtn, @NonNull Button scoreFeedbackBtn, @NonNull Button solutionsBtn,
      @NonNull LinearLayout testDateTimeTv, @NonNull TextView testDuration,
      @NonNull TextView testMarks, @NonNull LinearLayout testOpenLayout,
      @NonNull TextView testOpenText, @NonNull Button testPaperBtn, @NonNull TextView testPublishedon,
      @NonNull TextView testQuestionCount, @NonNull TextView testTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomAvailLlayout = bottomAvailLlayout;
    this.bottomCompletedLlayout = bottomCompletedLlayout;
    this.bottomLayout = bottomLayout;
    this.chapterCardView = chapterCardView;
    this.chapterHeader = chapterHeader;
    this.chapterProgress = chapterProgress;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.mySubmissionBtn = mySubmissionBtn;
    this.publishTestCardview = publishTestCardview;
    this.scanUploadBtn = scanUploadBtn;
    this.scoreFeedbackBtn = scoreFeedbackBtn;
    this.solutionsBtn = solutionsBtn;
    this.testDateTimeTv = testDateTimeTv;
    this.testDuration = testDuration;
    this.testMarks = testMarks;
    this.testOpenLayout = testOpenLayout;
    this.testOpenText = testOpenText;
    this.testPaperBtn = testPaperBtn;
    this.testPublishedon = testPublishedon;
    this.testQuestionCount = testQuestionCount;
    this.testTitle = testTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received; on the inflate path this is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static PalletK12SubjectiveTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletK12SubjectiveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.pallet_k12_subjective_test, parent, false);
    // Attaching is done by hand so the returned root is still the layout's root; with
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PalletK12SubjectiveTestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block, skipping the return, and reaches the throw with id still set to
    // the lookup that failed; the block completes only through the return.
    missingId: {
      // The order of these checks decides which id is reported: if both test_marks and view1 are
      // missing, the break happens at test_marks, so that is the id named and view1 is never
      // looked up.
      id = R.id.bottom_avail_llayout;
      LinearLayout bottomAvailLlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAvailLlayout == null) {
        break missingId;
      }

      id = R.id.bottom_completed_llayout;
      LinearLayout bottomCompletedLlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCompletedLlayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The same id name is looked up by PalletLiveClassBinding; each lookup searches only beneath
      // the rootView it is given, so each binding finds the view in its own inflated layout.
      id = R.id.chapter_card_view;
      RelativeLayout chapterCardView = ViewBindings.findChildViewById(rootView, id);
      if (chapterCardView == null) {
        break missingId;
      }

      id = R.id.chapter_header;
      LinearLayout chapterHeader = ViewBindings.findChildViewById(rootView, id);
      if (chapterHeader == null) {
        break missingId;
      }

      id = R.id.chapter_progress;
      RelativeLayout chapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.my_submission_btn;
      Button mySubmissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (mySubmissionBtn == null) {
        break missingId;
      }

      id = R.id.publish_test_cardview;
      CardView publishTestCardview = ViewBindings.findChildViewById(rootView, id);
      if (publishTestCardview == null) {
        break missingId;
      }

      id = R.id.scan_upload_btn;
      Button scanUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanUploadBtn == null) {
        break missingId;
      }

      id = R.id.score_feedback_btn;
      Button scoreFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (scoreFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.solutions_btn;
      Button solutionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (solutionsBtn == null) {
        break missingId;
      }

      id = R.id.test_date_time_tv;
      LinearLayout testDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (testDateTimeTv == null) {
        break missingId;
      }

      id = R.id.test_duration;
      TextView testDuration = ViewBindings.findChildViewById(rootView, id);
      if (testDuration == null) {
        break missingId;
      }

      id = R.id.test_marks;
      TextView testMarks = ViewBindings.findChildViewById(rootView, id);
      if (testMarks == null) {
        break missingId;
      }

      id = R.id.test_open_layout;
      LinearLayout testOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (testOpenLayout == null) {
        break missingId;
      }

      id = R.id.test_open_text;
      TextView testOpenText = ViewBindings.findChildViewById(rootView, id);
      if (testOpenText == null) {
        break missingId;
      }

      id = R.id.test_paper_btn;
      Button testPaperBtn = ViewBindings.findChildViewById(rootView, id);
      if (testPaperBtn == null) {
        break missingId;
      }

      id = R.id.test_publishedon;
      TextView testPublishedon = ViewBindings.findChildViewById(rootView, id);
      if (testPublishedon == null) {
        break missingId;
      }

      id = R.id.test_question_count;
      TextView testQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (testQuestionCount == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All 24 locals are non-null here, which is what lets every field carry @NonNull. The cast
      // needs the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new PalletK12SubjectiveTestBinding((RelativeLayout) rootView, bottomAvailLlayout,
          bottomCompletedLlayout, bottomLayout, chapterCardView, chapterHeader, chapterProgress,
          divider, divider1, divider2, mySubmissionBtn, publishTestCardview, scanUploadBtn,
          scoreFeedbackBtn, solutionsBtn, testDateTimeTv, testDuration, testMarks, testOpenLayout,
          testOpenText, testPaperBtn, testPublishedon, testQuestionCount, testTitle, view1);
    }
    // Turns the int id into its resource name, for example "com.britetor:id/test_title", so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached exactly when one lookup returned null, so a binding is either fully built or not
    // built at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
