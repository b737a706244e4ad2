/*
 * Holds typed references to the twenty-six named child views of the pallet_chapter layout, whose
 * root is a LinearLayout. inflate turns the layout resource into a view tree and passes it to
 * bind, and bind can also be called on a tree the caller already holds. bind resolves the ids one
 * by one in a fixed sequence, stops at the first that is absent and throws a NullPointerException
 * carrying that id's resource name; otherwise it passes every view to the private constructor.
 * Every field is final and set exactly once there.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletChapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so this layout's top
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView chapterCardView;

  @NonNull
  public final TextView chapterIndex;

  @NonNull
  public final RelativeLayout chapterMetaData;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final RelativeLayout chapterProgressBarRlayout;

  @NonNull
  public final TextView conceptCount;

  @NonNull
  public final TextView conceptText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView lessonPlanComplete;

  /**
   * A separate view from lessonPlanComplete, found through its own id lesson_plan_complete1.
   */
  @NonNull
  public final TextView lessonPlanComplete1;

  @NonNull
  public final LinearLayout lessonPlanCompleteLlayout;

  @NonNull
  public final TextView lessonPlanText;

  @NonNull
  public final ImageView listToggleDown;

  @NonNull
  public final ImageView listToggleUp;

  /**
   * Declared as a plain View, so any view class under meta_data_divider satisfies the lookup,
   * while the other fields require the class named in their type or a subclass of it.
   */
  @NonNull
  public final View metaDataDivider;

  @NonNull
  public final TextView popoverMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressApi;

  @NonNull
  public final LinearLayout progressApiLayout;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final TextView questionCount;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView studentProgressTxtvw;

  @NonNull
  public final RelativeLayout topicDownloadState;

  @NonNull
  public final TextView videoCount;

  @NonNull
  public final TextView videoText;

  /**
   * Private; only bind calls it, and only with non-null arguments in field order.
   */
  private PalletChapterBinding(@NonNull LinearLayout rootView, @NonNull CardView chapterCardView,
      @NonNull TextView chapterIndex, @NonNull RelativeLayout chapterMetaData,
      @NonNull TextView chapterName, @NonNull RelativeLayout chapterProgressBarRlayout,
      @NonNull TextView conceptCount, @NonNull TextView conceptText, @NonNull ImageView infoIcon,
      @NonNull TextView lessonPlanComplete, @NonNull TextView lessonPlanComplete1,
      @NonNull LinearLayout lessonPlanCompleteLlayout, @NonNull TextView lessonPlanText,
      @NonNull ImageView listToggleDown, @NonNull ImageView listToggleUp,
      @NonNull View metaDataDivider, @NonNull TextView popoverMessage,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressApi,
      @NonNull LinearLayout progressApiLayout, @NonNull TextView progressPercentage,
      @NonNull TextView questionCount, @NonNull TextView questionText,
      @NonNull TextView studentProgressTxtvw, @NonNull RelativeLayout topicDownloadState,
      @NonNull TextView videoCount, @NonNull TextView videoText) {
    this.rootView = rootView;
    this.chapterCardView = chapterCardView;
    this.chapterIndex = chapterIndex;
    this.chapterMetaData = chapterMetaData;
    this.chapterName = chapterName;
    this.chapterProgressBarRlayout = chapterProgressBarRlayout;
    this.conceptCount = conceptCount;
    this.conceptText = conceptText;
    this.infoIcon = infoIcon;
    this.lessonPlanComplete = lessonPlanComplete;
    this.lessonPlanComplete1 = lessonPlanComplete1;
    this.lessonPlanCompleteLlayout = lessonPlanCompleteLlayout;
    this.lessonPlanText = lessonPlanText;
    this.listToggleDown = listToggleDown;
    this.listToggleUp = listToggleUp;
    this.metaDataDivider = metaDataDivider;
    this.popoverMessage = popoverMessage;
    this.progress = progress;
    this.progressApi = progressApi;
    this.progressApiLayout = progressApiLayout;
    this.progressPercentage = progressPercentage;
    this.questionCount = questionCount;
    this.questionText = questionText;
    this.studentProgressTxtvw = studentProgressTxtvw;
    this.topicDownloadState = topicDownloadState;
    this.videoCount = videoCount;
    this.videoText = videoText;
  }

  /**
   * Returns the LinearLayout given to bind, not a child such as chapterCardView, so adding
   * getRoot() to a container adds the whole item.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout parameters for the root, so its layout_width
    // and layout_height attributes from the layout file are ignored; prefer the three-argument
    // form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, root is this layout's top view; passing true would make inflate
    // return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.pallet_chapter, parent, false);
    // addView comes after inflation so the child already has layout parameters built from parent;
    // a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty-six ids; the views are found below rootView, and
   * rootView itself becomes the root of the binding.
   */
  @NonNull
  public static PalletChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful pass returns from inside this block, so falling out of it always means a break,
    // with id left at the failing lookup. For example, if only chapter_meta_data is absent,
    // chapter_card_view and chapter_index are found, id is set to R.id.chapter_meta_data, that
    // lookup returns null and the block is left with that id, while the remaining twenty-three ids
    // are never looked up.
    missingId: {
      id = R.id.chapter_card_view;
      // The found view is cast to the declared local type, so a view of an unrelated class under
      // this id ends in ClassCastException, not in the missing-view error.
      CardView chapterCardView = ViewBindings.findChildViewById(rootView, id);
      if (chapterCardView == null) {
        break missingId;
      }

      id = R.id.chapter_index;
      TextView chapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (chapterIndex == null) {
        break missingId;
      }

      id = R.id.chapter_meta_data;
      RelativeLayout chapterMetaData = ViewBindings.findChildViewById(rootView, id);
      if (chapterMetaData == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.chapter_progress_bar_rlayout;
      RelativeLayout chapterProgressBarRlayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgressBarRlayout == null) {
        break missingId;
      }

      id = R.id.concept_count;
      TextView conceptCount = ViewBindings.findChildViewById(rootView, id);
      if (conceptCount == null) {
        break missingId;
      }

      id = R.id.concept_text;
      TextView conceptText = ViewBindings.findChildViewById(rootView, id);
      if (conceptText == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.lesson_plan_complete;
      TextView lessonPlanComplete = ViewBindings.findChildViewById(rootView, id);
      if (lessonPlanComplete == null) {
        break missingId;
      }

      id = R.id.lesson_plan_complete1;
      TextView lessonPlanComplete1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonPlanComplete1 == null) {
        break missingId;
      }

      id = R.id.lesson_plan_complete_llayout;
      LinearLayout lessonPlanCompleteLlayout = ViewBindings.findChildViewById(rootView, id);
      if (lessonPlanCompleteLlayout == null) {
        break missingId;
      }

      id = R.id.lesson_plan_text;
      TextView lessonPlanText = ViewBindings.findChildViewById(rootView, id);
      if (lessonPlanText == null) {
        break missingId;
      }

      id = R.id.list_toggle_down;
      ImageView listToggleDown = ViewBindings.findChildViewById(rootView, id);
      if (listToggleDown == null) {
        break missingId;
      }

      id = R.id.list_toggle_up;
      ImageView listToggleUp = ViewBindings.findChildViewById(rootView, id);
      if (listToggleUp == null) {
        break missingId;
      }

      id = R.id.meta_data_divider;
      View metaDataDivider = ViewBindings.findChildViewById(rootView, id);
      if (metaDataDivider == null) {
        break missingId;
      }

      id = R.id.popoverMessage;
      TextView popoverMessage = ViewBindings.findChildViewById(rootView, id);
      if (popoverMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_api;
      ProgressBar progressApi = ViewBindings.findChildViewById(rootView, id);
      if (progressApi == null) {
        break missingId;
      }

      id = R.id.progress_api_layout;
      LinearLayout progressApiLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressApiLayout == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.question_count;
      TextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.student_progress_txtvw;
      TextView studentProgressTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (studentProgressTxtvw == null) {
        break missingId;
      }

      id = R.id.topic_download_state;
      RelativeLayout topicDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (topicDownloadState == null) {
        break missingId;
      }

      id = R.id.video_count;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.video_text;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      // Only reached with all twenty-six views found; the LinearLayout cast is the last check and
      // fails with ClassCastException on any other root type.
      return new PalletChapterBinding((LinearLayout) rootView, chapterCardView, chapterIndex,
          chapterMetaData, chapterName, chapterProgressBarRlayout, conceptCount, conceptText,
          infoIcon, lessonPlanComplete, lessonPlanComplete1, lessonPlanCompleteLlayout,
          lessonPlanText, listToggleDown, listToggleUp, metaDataDivider, popoverMessage, progress,
          progressApi, progressApiLayout, progressPercentage, questionCount, questionText,
          studentProgressTxtvw, topicDownloadState, videoCount, videoText);
    }
    // getResourceName yields a readable name of the form package:id/chapter_meta_data for the
    // example above, which the message appends after a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to handle it; a
    // missing view surfaces as a crash at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
