/*
 * Binds the pallet_k12_assignment_test layout, whose RelativeLayout root contains 24 required
 * child views: layouts, dividers, buttons, text views and a CardView. inflate creates the tree and
 * passes the root to bind, which looks the children up one by one. bind stops at the first missing
 * child and reports its id name. Only when all 24 are found does the private constructor store
 * them in public final fields, so callers read them directly without further lookups or null
 * checks.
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

public final class PalletK12AssignmentTestBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed RelativeLayout because bind casts the given root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomAvailLlayout;

  @NonNull
  public final LinearLayout bottomCompletedLlayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Held as a RelativeLayout, the type bind uses for R.id.chapter_card_view. The only CardView
   * field is publishTestCardview.
   */
  @NonNull
  public final RelativeLayout chapterCardView;

  @NonNull
  public final LinearLayout chapterHeader;

  @NonNull
  public final RelativeLayout chapterProgress;

  /**
   * The three divider fields and view1 are plain View references, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * One of five Button fields. The binding sets no listeners, so click handling is left to the
   * code that holds the binding.
   */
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

  /**
   * A LinearLayout, not a TextView: bind looks it up with that type, so TextView methods are not
   * available on this field.
   */
  @NonNull
  public final LinearLayout testDateTimeTv;

  /**
   * testDuration, testMarks, testOpenText, testPublishedon, testQuestionCount and testTitle are
   * the six TextView fields, and bind requires each of them.
   */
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
   * Only bind calls this, after all 24 lookups have returned non-null views. The constructor
   * therefore does no checks of its own, and its parameter order must match the call in bind.
   */
  private PalletK12AssignmentTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomAvailLlayout, @NonNull LinearLayout bottomCompletedLlayout,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout chapterCardView,
      @NonNull LinearLayout chapterHeader, @NonNull RelativeLayout chapterProgress,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2,
      @NonNull Button mySubmissionBtn, @NonNull CardView publishTestCardview,
      @NonNull Button scanUploadBtn, @NonNull Button scoreFeedbackBtn, @NonNull Button solutionsBtn,
      @NonNull LinearLayout testDateTimeTv, @NonNull TextView testDuration,
      @NonNull TextView testMarks, @NonNull LinearLayout testOpenLayout,
      @NonNull TextView testOpenText, @NonNull Button testPaperBtn,
      @NonNull TextView testPublishedon, @NonNull TextView testQuestionCount,
      @NonNull TextView testTitle, @NonNull View view1) {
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
    // Returns the same root that was passed to bind, so adding it to a container shows the whole
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static PalletK12AssignmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletK12AssignmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params without
    // attaching it. Attaching is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pallet_k12_assignment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout missing a required id still throws even after its root
    // has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static PalletK12AssignmentTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checks follow the field order, and only the first missing view is reported. For example,
      // if both divider1 and view1 are absent, the message names divider1.
      id = R.id.bottom_avail_llayout;
      // findChildViewById searches below the root but not the root itself, so a view found here
      // may sit at any depth under the RelativeLayout.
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

      // This is the last lookup; once it passes, only the cast below can still fail before
      // construction.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout, even
      // though every child was found.
      return new PalletK12AssignmentTestBinding((RelativeLayout) rootView, bottomAvailLlayout,
          bottomCompletedLlayout, bottomLayout, chapterCardView, chapterHeader, chapterProgress,
          divider, divider1, divider2, mySubmissionBtn, publishTestCardview, scanUploadBtn,
          scoreFeedbackBtn, solutionsBtn, testDateTimeTv, testDuration, testMarks, testOpenLayout,
          testOpenText, testPaperBtn, testPublishedon, testQuestionCount, testTitle, view1);
    }
    // id holds whichever assignment ran last before the break, so the reported name matches the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
