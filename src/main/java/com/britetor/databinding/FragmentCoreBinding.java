/*
 * Inflates the fragment_core layout and keeps typed references to its views, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up each required
 * child by id in a fixed order and passes them all to the private constructor. The root must be a
 * ScrollView, and that one object is stored both as the root and as coreScrollView. If any
 * required child is absent, no binding is returned and a NullPointerException names the first
 * missing id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.NonScrollExpandableListView;
import com.britetor.widgets.NonScrollGridView;

public final class FragmentCoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same instance as coreScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NonScrollExpandableListView chapterList;

  @NonNull
  public final TextView chaptersHeaderTextView;

  /**
   * Not found by id: bind fills it with the root view itself, so it never refers to a separate
   * child view.
   */
  @NonNull
  public final ScrollView coreScrollView;

  @NonNull
  public final NonScrollGridView recommendedEbookList;

  @NonNull
  public final TextView recommendedEbookTextView;

  @NonNull
  public final RelativeLayout resumeCard;

  @NonNull
  public final TextView resumeChapter;

  @NonNull
  public final TextView resumeConcept;

  @NonNull
  public final TextView resumeHeader;

  @NonNull
  public final TextView resumeMilestone;

  @NonNull
  public final TextView trailDaysandMinsTxtVw;

  @NonNull
  public final ImageView videoAudioInfoPopup;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null once a
   * binding exists.
   */
  private FragmentCoreBinding(@NonNull ScrollView rootView,
      @NonNull NonScrollExpandableListView chapterList, @NonNull TextView chaptersHeaderTextView,
      @NonNull ScrollView coreScrollView, @NonNull NonScrollGridView recommendedEbookList,
      @NonNull TextView recommendedEbookTextView, @NonNull RelativeLayout resumeCard,
      @NonNull TextView resumeChapter, @NonNull TextView resumeConcept,
      @NonNull TextView resumeHeader, @NonNull TextView resumeMilestone,
      @NonNull TextView trailDaysandMinsTxtVw, @NonNull ImageView videoAudioInfoPopup) {
    this.rootView = rootView;
    this.chapterList = chapterList;
    this.chaptersHeaderTextView = chaptersHeaderTextView;
    this.coreScrollView = coreScrollView;
    this.recommendedEbookList = recommendedEbookList;
    this.recommendedEbookTextView = recommendedEbookTextView;
    this.resumeCard = resumeCard;
    this.resumeChapter = resumeChapter;
    this.resumeConcept = resumeConcept;
    this.resumeHeader = resumeHeader;
    this.resumeMilestone = resumeMilestone;
    this.trailDaysandMinsTxtVw = trailDaysandMinsTxtVw;
    this.videoAudioInfoPopup = videoAudioInfoPopup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // done by hand below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.fragment_core, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the latest lookup, so a break leaves the block carrying the one
    // that failed. For example, if resumeChapter is absent, id is R.id.resumeChapter and the views
    // after it are never searched.
    missingId: {
      id = R.id.chapter_list;
      NonScrollExpandableListView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.chaptersHeaderTextView;
      TextView chaptersHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (chaptersHeaderTextView == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after the first two
      // lookups have passed but before the rest run.
      ScrollView coreScrollView = (ScrollView) rootView;

      id = R.id.recommended_ebook_list;
      NonScrollGridView recommendedEbookList = ViewBindings.findChildViewById(rootView, id);
      if (recommendedEbookList == null) {
        break missingId;
      }

      id = R.id.recommendedEbookTextView;
      TextView recommendedEbookTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedEbookTextView == null) {
        break missingId;
      }

      id = R.id.resumeCard;
      RelativeLayout resumeCard = ViewBindings.findChildViewById(rootView, id);
      if (resumeCard == null) {
        break missingId;
      }

      id = R.id.resumeChapter;
      TextView resumeChapter = ViewBindings.findChildViewById(rootView, id);
      if (resumeChapter == null) {
        break missingId;
      }

      id = R.id.resumeConcept;
      TextView resumeConcept = ViewBindings.findChildViewById(rootView, id);
      if (resumeConcept == null) {
        break missingId;
      }

      id = R.id.resumeHeader;
      TextView resumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (resumeHeader == null) {
        break missingId;
      }

      id = R.id.resumeMilestone;
      TextView resumeMilestone = ViewBindings.findChildViewById(rootView, id);
      if (resumeMilestone == null) {
        break missingId;
      }

      id = R.id.trailDaysandMinsTxtVw;
      TextView trailDaysandMinsTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (trailDaysandMinsTxtVw == null) {
        break missingId;
      }

      id = R.id.video_audio_info_popup;
      ImageView videoAudioInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (videoAudioInfoPopup == null) {
        break missingId;
      }

      return new FragmentCoreBinding((ScrollView) rootView, chapterList, chaptersHeaderTextView,
          coreScrollView, recommendedEbookList, recommendedEbookTextView, resumeCard, resumeChapter,
          resumeConcept, resumeHeader, resumeMilestone, trailDaysandMinsTxtVw, videoAudioInfoPopup);
    }
    // Turns the numeric id into its full resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
