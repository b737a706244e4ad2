/*
 * Connects a card layout built from R.layout.pallet_k12_card_test to typed references for the
 * views inside it. Both inflate overloads end in bind. bind looks up each required child by id and
 * stops at the first one that is absent. If every lookup succeeds, it hands all the views to the
 * private constructor. A binding therefore exists only when the whole layout tree is present, and
 * its fields never change afterwards. Callers reach the views through the public fields and reach
 * the top-level card through getRoot.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Every reference is final and is set once in the constructor. To work with another inflated copy
 * of the layout, call bind again on that copy's root.
 */
public final class PalletK12CardTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that bind received and
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnsLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout chapterCardView;

  @NonNull
  public final LinearLayout chapterHeader;

  @NonNull
  public final RelativeLayout chapterProgress;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView marksText;

  @NonNull
  public final View omrDivider;

  @NonNull
  public final ImageView omrSolutionsIcon;

  @NonNull
  public final Button omrSolutionsbtn;

  @NonNull
  public final Button pubTestAnalyticsBtn;

  @NonNull
  public final Button pubTestRetakeTestBtn;

  @NonNull
  public final Button pubTestReviewBtn;

  @NonNull
  public final CardView publishTestCardview;

  @NonNull
  public final TextView quesText;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final LinearLayout startBtnLLyt;

  /**
   * Typed as LinearLayout, not TextView, so code that uses it must treat it as a container and
   * cannot call setText on it directly.
   */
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
  public final TextView testPublishedon;

  @NonNull
  public final TextView testQuestionCount;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final View view1;

  /**
   * Private, so the only way to get an instance is through bind, which passes every argument only
   * after checking it for null.
   */
  private PalletK12CardTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtnsLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout chapterCardView, @NonNull LinearLayout chapterHeader,
      @NonNull RelativeLayout chapterProgress, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView durationText, @NonNull TextView marksText, @NonNull View omrDivider,
      @NonNull ImageView omrSolutionsIcon, @NonNull Button omrSolutionsbtn,
      @NonNull Button pubTestAnalyticsBtn, @NonNull Button pubTestRetakeTestBtn,
      @NonNull Button pubTestReviewBtn, @NonNull CardView publishTestCardview,
      @NonNull TextView quesText, @NonNull Button startBtn, @NonNull LinearLayout startBtnLLyt,
      @NonNull LinearLayout testDateTimeTv, @NonNull TextView testDuration,
      @NonNull TextView testMarks, @NonNull LinearLayout testOpenLayout,
      @NonNull TextView testOpenText, @NonNull TextView testPublishedon,
      @NonNull TextView testQuestionCount, @NonNull TextView testTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomBtnsLayout = bottomBtnsLayout;
    this.bottomLayout = bottomLayout;
    this.chapterCardView = chapterCardView;
    this.chapterHeader = chapterHeader;
    this.chapterProgress = chapterProgress;
    this.divider = divider;
    this.divider2 = divider2;
    this.durationText = durationText;
    this.marksText = marksText;
    this.omrDivider = omrDivider;
    this.omrSolutionsIcon = omrSolutionsIcon;
    this.omrSolutionsbtn = omrSolutionsbtn;
    this.pubTestAnalyticsBtn = pubTestAnalyticsBtn;
    this.pubTestRetakeTestBtn = pubTestRetakeTestBtn;
    this.pubTestReviewBtn = pubTestReviewBtn;
    this.publishTestCardview = publishTestCardview;
    this.quesText = quesText;
    this.startBtn = startBtn;
    this.startBtnLLyt = startBtnLLyt;
    this.testDateTimeTv = testDateTimeTv;
    this.testDuration = testDuration;
    this.testMarks = testMarks;
    this.testOpenLayout = testOpenLayout;
    this.testOpenText = testOpenText;
    this.testPublishedon = testPublishedon;
    this.testQuestionCount = testQuestionCount;
    this.testTitle = testTitle;
    this.view1 = view1;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters from the XML are not resolved against any
   * container. A caller that attaches the view later must supply suitable parameters itself.
   */
  @NonNull
  public static PalletK12CardTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletK12CardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params that suit
    // the parent's type without adding the view. The root itself is returned, not the parent, so
    // bind always sees the card root.
    View root = inflater.inflate(R.layout.pallet_k12_card_test, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. If a required view is missing, the root is
    // already attached to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere from this same layout. The argument must be the layout
   * root, since lookups search below it and the constructor call casts it.
   */
  @NonNull
  public static PalletK12CardTestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the error reports the earliest missing id. For
      // example, if both chapter_header and test_title are absent, the message names
      // chapter_header because it is checked first.
      id = R.id.bottom_btns_layout;
      LinearLayout bottomBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnsLayout == null) {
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

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.marks_text;
      TextView marksText = ViewBindings.findChildViewById(rootView, id);
      if (marksText == null) {
        break missingId;
      }

      id = R.id.omrDivider;
      View omrDivider = ViewBindings.findChildViewById(rootView, id);
      if (omrDivider == null) {
        break missingId;
      }

      id = R.id.omrSolutionsIcon;
      ImageView omrSolutionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (omrSolutionsIcon == null) {
        break missingId;
      }

      id = R.id.omrSolutionsbtn;
      Button omrSolutionsbtn = ViewBindings.findChildViewById(rootView, id);
      if (omrSolutionsbtn == null) {
        break missingId;
      }

      id = R.id.pub_test_analytics_btn;
      Button pubTestAnalyticsBtn = ViewBindings.findChildViewById(rootView, id);
      if (pubTestAnalyticsBtn == null) {
        break missingId;
      }

      id = R.id.pub_test_retake_test_btn;
      Button pubTestRetakeTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (pubTestRetakeTestBtn == null) {
        break missingId;
      }

      id = R.id.pub_test_review_btn;
      Button pubTestReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (pubTestReviewBtn == null) {
        break missingId;
      }

      id = R.id.publish_test_cardview;
      CardView publishTestCardview = ViewBindings.findChildViewById(rootView, id);
      if (publishTestCardview == null) {
        break missingId;
      }

      id = R.id.ques_text;
      TextView quesText = ViewBindings.findChildViewById(rootView, id);
      if (quesText == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.startBtnLLyt;
      LinearLayout startBtnLLyt = ViewBindings.findChildViewById(rootView, id);
      if (startBtnLLyt == null) {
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

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if the root is not a RelativeLayout, even though all children were found.
      return new PalletK12CardTestBinding((RelativeLayout) rootView, bottomBtnsLayout, bottomLayout,
          chapterCardView, chapterHeader, chapterProgress, divider, divider2, durationText,
          marksText, omrDivider, omrSolutionsIcon, omrSolutionsbtn, pubTestAnalyticsBtn,
          pubTestRetakeTestBtn, pubTestReviewBtn, publishTestCardview, quesText, startBtn,
          startBtnLLyt, testDateTimeTv, testDuration, testMarks, testOpenLayout, testOpenText,
          testPublishedon, testQuestionCount, testTitle, view1);
    }
    // Turns the numeric id left in id by the last failed check into its full resource name, of the
    // form package:type/entry, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind. No partially filled
    // binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
