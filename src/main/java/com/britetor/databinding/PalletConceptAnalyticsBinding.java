/*
 * Wraps one inflated copy of the pallet_concept_analytics layout and exposes its required child
 * views as typed, final fields. Callers either inflate the layout through one of the inflate
 * methods or pass an existing view to bind. Both paths end in bind, which looks up every child by
 * id and only then calls the private constructor. A binding therefore exists only when every
 * listed view was found, and the first missing id stops the process with an exception that names
 * it. The object holds no other state, and its fields never change after construction.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds view references only. It sets no text, listeners or visibility itself, so the caller fills
 * in values and handles clicks through the public fields.
 */
public final class PalletConceptAnalyticsBinding implements ViewBinding {
  /**
   * The view the binding was built from, returned unchanged by getRoot. Every child field below
   * lies somewhere beneath it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Field names mirror the layout ids in camel case (btn_watch_video becomes btnWatchVideo),
   * including this capitalised one. Renaming an id in the layout changes the R.id constant that
   * bind reads, so the field and the lookup must change together.
   */
  @NonNull
  public final RelativeLayout CorrectPercentageRelativeLayout;

  @NonNull
  public final RelativeLayout accuracy;

  @NonNull
  public final RelativeLayout attemptrate;

  /**
   * Typed as a LinearLayout, not a button class. watchVideo further down is a separate TextView
   * field.
   */
  @NonNull
  public final LinearLayout btnWatchVideo;

  @NonNull
  public final TextView conceptName;

  /**
   * The correct, incorrect, skipped and unattempted groups each carry the same five views: a
   * percentage TextView, a second percentage TextView, a percentage RelativeLayout container, a
   * progress View and an outer RelativeLayout ending in View.
   */
  @NonNull
  public final TextView correctPercentage;

  @NonNull
  public final TextView correctPercentageTextView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup. The same holds
   * for the other three progress fields.
   */
  @NonNull
  public final View correctProgress;

  @NonNull
  public final RelativeLayout correctView;

  @NonNull
  public final TextView incorrectPercentage;

  @NonNull
  public final RelativeLayout incorrectPercentageRelativeLayout;

  @NonNull
  public final TextView incorrectPercentageTextView;

  @NonNull
  public final View incorrectProgress;

  @NonNull
  public final RelativeLayout incorrectView;

  @NonNull
  public final RelativeLayout relLayoutScore;

  @NonNull
  public final RelativeLayout score;

  @NonNull
  public final TextView skippedPercentage;

  @NonNull
  public final RelativeLayout skippedPercentageRelativeLayout;

  @NonNull
  public final TextView skippedPercentageTextView;

  @NonNull
  public final View skippedProgress;

  @NonNull
  public final RelativeLayout skippedView;

  @NonNull
  public final RelativeLayout timeperquestion;

  /**
   * Each of the four txt value fields pairs by name with one of the RelativeLayouts accuracy,
   * attemptrate, score and timeperquestion. relLayoutScore is a separate container from score.
   */
  @NonNull
  public final TextView txtAccuracyTextValue;

  @NonNull
  public final TextView txtAttemptrateTextValue;

  @NonNull
  public final TextView txtScoreTextValue;

  @NonNull
  public final TextView txtTimeperquestionTextValue;

  @NonNull
  public final TextView unattemptedPercentage;

  @NonNull
  public final RelativeLayout unattemptedPercentageRelativeLayout;

  @NonNull
  public final TextView unattemptedPercentageTextView;

  @NonNull
  public final View unattemptedProgress;

  @NonNull
  public final RelativeLayout unattemptedView;

  @NonNull
  public final TextView watchVideo;

  private PalletConceptAnalyticsBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout CorrectPercentageRelativeLayout,
      @NonNull RelativeLayout accuracy, @NonNull RelativeLayout attemptrate,
      @NonNull LinearLayout btnWatchVideo, @NonNull TextView conceptName,
      @NonNull TextView correctPercentage, @NonNull TextView correctPercentageTextView,
      @NonNull View correctProgress, @NonNull RelativeLayout correctView,
      @NonNull TextView incorrectPercentage,
      @NonNull RelativeLayout incorrectPercentageRelativeLayout,
      @NonNull TextView incorrectPercentageTextView, @NonNull View incorrectProgress,
      @NonNull RelativeLayout incorrectView, @NonNull RelativeLayout relLayoutScore,
      @NonNull RelativeLayout score, @NonNull TextView skippedPercentage,
      @NonNull RelativeLayout skippedPercentageRelativeLayout,
      @NonNull TextView skippedPercentageTextView, @NonNull View skippedProgress,
      @NonNull RelativeLayout skippedView, @NonNull RelativeLayout timeperquestion,
      @NonNull TextView txtAccuracyTextValue, @NonNull TextView txtAttemptrateTextValue,
      @NonNull TextView txtScoreTextValue, @NonNull TextView txtTimeperquestionTextValue,
      @NonNull TextView unattemptedPercentage,
      @NonNull RelativeLayout unattemptedPercentageRelativeLayout,
      @NonNull TextView unattemptedPercentageTextView, @NonNull View unattemptedProgress,
      @NonNull RelativeLayout unattemptedView, @NonNull TextView watchVideo) {
    this.rootView = rootView;
    this.CorrectPercentageRelativeLayout = CorrectPercentageRelativeLayout;
    this.accuracy = accuracy;
    this.attemptrate = attemptrate;
    this.btnWatchVideo = btnWatchVideo;
    this.conceptName = conceptName;
    this.correctPercentage = correctPercentage;
    this.correctPercentageTextView = correctPercentageTextView;
    this.correctProgress = correctProgress;
    this.correctView = correctView;
    this.incorrectPercentage = incorrectPercentage;
    this.incorrectPercentageRelativeLayout = incorrectPercentageRelativeLayout;
    this.incorrectPercentageTextView = incorrectPercentageTextView;
    this.incorrectProgress = incorrectProgress;
    this.incorrectView = incorrectView;
    this.relLayoutScore = relLayoutScore;
    this.score = score;
    this.skippedPercentage = skippedPercentage;
    this.skippedPercentageRelativeLayout = skippedPercentageRelativeLayout;
    this.skippedPercentageTextView = skippedPercentageTextView;
    this.skippedProgress = skippedProgress;
    this.skippedView = skippedView;
    this.timeperquestion = timeperquestion;
    this.txtAccuracyTextValue = txtAccuracyTextValue;
    this.txtAttemptrateTextValue = txtAttemptrateTextValue;
    this.txtScoreTextValue = txtScoreTextValue;
    this.txtTimeperquestionTextValue = txtTimeperquestionTextValue;
    this.unattemptedPercentage = unattemptedPercentage;
    this.unattemptedPercentageRelativeLayout = unattemptedPercentageRelativeLayout;
    this.unattemptedPercentageTextView = unattemptedPercentageTextView;
    this.unattemptedProgress = unattemptedProgress;
    this.unattemptedView = unattemptedView;
    this.watchVideo = watchVideo;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CardView type. The cast in bind guarantees
   * this before construction.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no parent-generated layout params.
   * The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PalletConceptAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PalletConceptAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attach false, so the parent only supplies LayoutParams for the
    // root. With attach true, the inflater would return the parent instead of the layout root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.pallet_concept_analytics, parent, false);
    // Adding the view by hand after inflation keeps root as the returned view while still
    // honouring the caller's request to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout and runs 32 lookups in a fixed order.
   * findChildViewById searches the root's descendants, not the root itself, so every id must sit
   * below rootView.
   */
  @NonNull
  public static PalletConceptAnalyticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the value that failed. Reaching the return inside the block is the only way out without
    // an exception.
    missingId: {
      id = R.id.CorrectPercentageRelativeLayout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but a different class throws ClassCastException here instead of
      // being reported as missing.
      RelativeLayout CorrectPercentageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the search at once, so later ids are never checked and only the first
      // missing view is reported.
      if (CorrectPercentageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.accuracy;
      RelativeLayout accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.attemptrate;
      RelativeLayout attemptrate = ViewBindings.findChildViewById(rootView, id);
      if (attemptrate == null) {
        break missingId;
      }

      id = R.id.btn_watch_video;
      LinearLayout btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.conceptName;
      TextView conceptName = ViewBindings.findChildViewById(rootView, id);
      if (conceptName == null) {
        break missingId;
      }

      id = R.id.correctPercentage;
      TextView correctPercentage = ViewBindings.findChildViewById(rootView, id);
      if (correctPercentage == null) {
        break missingId;
      }

      id = R.id.correctPercentageTextView;
      TextView correctPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctPercentageTextView == null) {
        break missingId;
      }

      id = R.id.correctProgress;
      View correctProgress = ViewBindings.findChildViewById(rootView, id);
      if (correctProgress == null) {
        break missingId;
      }

      id = R.id.correctView;
      RelativeLayout correctView = ViewBindings.findChildViewById(rootView, id);
      if (correctView == null) {
        break missingId;
      }

      id = R.id.incorrectPercentage;
      TextView incorrectPercentage = ViewBindings.findChildViewById(rootView, id);
      if (incorrectPercentage == null) {
        break missingId;
      }

      id = R.id.incorrectPercentageRelativeLayout;
      RelativeLayout incorrectPercentageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incorrectPercentageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.incorrectPercentageTextView;
      TextView incorrectPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (incorrectPercentageTextView == null) {
        break missingId;
      }

      id = R.id.incorrectProgress;
      View incorrectProgress = ViewBindings.findChildViewById(rootView, id);
      if (incorrectProgress == null) {
        break missingId;
      }

      id = R.id.incorrectView;
      RelativeLayout incorrectView = ViewBindings.findChildViewById(rootView, id);
      if (incorrectView == null) {
        break missingId;
      }

      id = R.id.relLayoutScore;
      RelativeLayout relLayoutScore = ViewBindings.findChildViewById(rootView, id);
      if (relLayoutScore == null) {
        break missingId;
      }

      // Example: if a layout variant lacked the score view, the fifteen earlier lookups would
      // pass, id would be left at R.id.score, and the exception message would end in id/score.
      id = R.id.score;
      RelativeLayout score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.skippedPercentage;
      TextView skippedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (skippedPercentage == null) {
        break missingId;
      }

      id = R.id.skippedPercentageRelativeLayout;
      RelativeLayout skippedPercentageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (skippedPercentageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.skippedPercentageTextView;
      TextView skippedPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (skippedPercentageTextView == null) {
        break missingId;
      }

      id = R.id.skippedProgress;
      View skippedProgress = ViewBindings.findChildViewById(rootView, id);
      if (skippedProgress == null) {
        break missingId;
      }

      id = R.id.skippedView;
      RelativeLayout skippedView = ViewBindings.findChildViewById(rootView, id);
      if (skippedView == null) {
        break missingId;
      }

      id = R.id.timeperquestion;
      RelativeLayout timeperquestion = ViewBindings.findChildViewById(rootView, id);
      if (timeperquestion == null) {
        break missingId;
      }

      id = R.id.txt_accuracy_text_value;
      TextView txtAccuracyTextValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracyTextValue == null) {
        break missingId;
      }

      id = R.id.txt_attemptrate_text_value;
      TextView txtAttemptrateTextValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAttemptrateTextValue == null) {
        break missingId;
      }

      id = R.id.txt_score_text_value;
      TextView txtScoreTextValue = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreTextValue == null) {
        break missingId;
      }

      id = R.id.txt_timeperquestion_text_value;
      TextView txtTimeperquestionTextValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeperquestionTextValue == null) {
        break missingId;
      }

      id = R.id.unattemptedPercentage;
      TextView unattemptedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (unattemptedPercentage == null) {
        break missingId;
      }

      id = R.id.unattemptedPercentageRelativeLayout;
      RelativeLayout unattemptedPercentageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (unattemptedPercentageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.unattemptedPercentageTextView;
      TextView unattemptedPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (unattemptedPercentageTextView == null) {
        break missingId;
      }

      id = R.id.unattemptedProgress;
      View unattemptedProgress = ViewBindings.findChildViewById(rootView, id);
      if (unattemptedProgress == null) {
        break missingId;
      }

      id = R.id.unattemptedView;
      RelativeLayout unattemptedView = ViewBindings.findChildViewById(rootView, id);
      if (unattemptedView == null) {
        break missingId;
      }

      id = R.id.watch_video;
      TextView watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. A root that is not a CardView fails at this
      // cast with ClassCastException rather than producing a binding.
      return new PalletConceptAnalyticsBinding((CardView) rootView, CorrectPercentageRelativeLayout,
          accuracy, attemptrate, btnWatchVideo, conceptName, correctPercentage,
          correctPercentageTextView, correctProgress, correctView, incorrectPercentage,
          incorrectPercentageRelativeLayout, incorrectPercentageTextView, incorrectProgress,
          incorrectView, relLayoutScore, score, skippedPercentage,
          skippedPercentageRelativeLayout, skippedPercentageTextView, skippedProgress, skippedView,
          timeperquestion, txtAccuracyTextValue, txtAttemptrateTextValue, txtScoreTextValue,
          txtTimeperquestionTextValue, unattemptedPercentage,
          unattemptedPercentageRelativeLayout, unattemptedPercentageTextView, unattemptedProgress,
          unattemptedView, watchVideo);
    }
    // Runs only after a break. At that point id holds the failed lookup's id, which
    // getResourceName turns into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that catches other exception types will not
    // intercept a layout missing one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
