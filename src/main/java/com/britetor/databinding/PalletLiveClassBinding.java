/*
 * Binds the ten child views of the pallet_live_class layout, a card showing a class's subject,
 * topic, teacher and time with a start button and a recording button. Callers inflate the layout
 * or pass an existing root to bind. bind looks up each view by id, in a fixed order, and returns a
 * binding only when all ten are present. Otherwise it throws naming the first id it failed to
 * find. getRoot exposes the RelativeLayout root for adding to a parent or setting as content.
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
 * Only references are held here; text, images and click handling are left to the caller through
 * these fields.
 */
public final class PalletLiveClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnsLayout;

  @NonNull
  public final RelativeLayout chapterCardView;

  @NonNull
  public final ImageView lcLogo;

  @NonNull
  public final Button lcRecordingBtn;

  @NonNull
  public final Button lcStartBtn;

  @NonNull
  public final TextView lcSubjectName;

  @NonNull
  public final TextView lcTeacherName;

  @NonNull
  public final TextView lcTime;

  @NonNull
  public final TextView lcTopicName;

  @NonNull
  public final CardView liveClassCardview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PalletLiveClassBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtnsLayout, @NonNull RelativeLayout chapterCardView,
      @NonNull ImageView lcLogo, @NonNull Button lcRecordingBtn, @NonNull Button lcStartBtn,
      @NonNull TextView lcSubjectName, @NonNull TextView lcTeacherName, @NonNull TextView lcTime,
      @NonNull TextView lcTopicName, @NonNull CardView liveClassCardview) {
    this.rootView = rootView;
    this.bottomBtnsLayout = bottomBtnsLayout;
    this.chapterCardView = chapterCardView;
    this.lcLogo = lcLogo;
    this.lcRecordingBtn = lcRecordingBtn;
    this.lcStartBtn = lcStartBtn;
    this.lcSubjectName = lcSubjectName;
    this.lcTeacherName = lcTeacherName;
    this.lcTime = lcTime;
    this.lcTopicName = lcTopicName;
    this.liveClassCardview = liveClassCardview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the call still
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.pallet_live_class, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletLiveClassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks stop at the first missing view: if lc_time and lc_topic_name are both absent, the
    // break happens at lc_time, so only that id reaches the exception.
    missingId: {
      id = R.id.bottom_btns_layout;
      LinearLayout bottomBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnsLayout == null) {
        break missingId;
      }

      // The same id name is looked up by PalletK12SubjectiveTestBinding; each lookup is limited to
      // the rootView it is given, so the two bindings do not pick up each other's views.
      id = R.id.chapter_card_view;
      RelativeLayout chapterCardView = ViewBindings.findChildViewById(rootView, id);
      if (chapterCardView == null) {
        break missingId;
      }

      id = R.id.lc_logo;
      ImageView lcLogo = ViewBindings.findChildViewById(rootView, id);
      if (lcLogo == null) {
        break missingId;
      }

      id = R.id.lc_recording_btn;
      Button lcRecordingBtn = ViewBindings.findChildViewById(rootView, id);
      if (lcRecordingBtn == null) {
        break missingId;
      }

      id = R.id.lc_start_btn;
      Button lcStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (lcStartBtn == null) {
        break missingId;
      }

      id = R.id.lc_subject_name;
      TextView lcSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (lcSubjectName == null) {
        break missingId;
      }

      id = R.id.lc_teacher_name;
      TextView lcTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (lcTeacherName == null) {
        break missingId;
      }

      id = R.id.lc_time;
      TextView lcTime = ViewBindings.findChildViewById(rootView, id);
      if (lcTime == null) {
        break missingId;
      }

      id = R.id.lc_topic_name;
      TextView lcTopicName = ViewBindings.findChildViewById(rootView, id);
      if (lcTopicName == null) {
        break missingId;
      }

      id = R.id.live_class_cardview;
      CardView liveClassCardview = ViewBindings.findChildViewById(rootView, id);
      if (liveClassCardview == null) {
        break missingId;
      }

      // Every local is non-null by this point. The cast throws ClassCastException if the root is
      // not a RelativeLayout, even though all ten lookups passed.
      return new PalletLiveClassBinding((RelativeLayout) rootView, bottomBtnsLayout,
          chapterCardView, lcLogo, lcRecordingBtn, lcStartBtn, lcSubjectName, lcTeacherName, lcTime,
          lcTopicName, liveClassCardview);
    }
    // Turns the int id into its resource name, such as "com.britetor:id/lc_time", so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
