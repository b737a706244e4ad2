/*
 * Gives typed access to the thirteen required views of the
 * dialog_page_no_selection_ques_generation layout, whose root is a CardView. inflate creates the
 * tree and hands it to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * walks the thirteen ids one by one, stopping at the first absent one and throwing with its
 * resource name, so a returned holder always carries thirteen non-null views. The holder keeps no
 * other state and never changes its references after construction.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogPageNoSelectionQuesGenerationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, matching the cast performed in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView assetNameTxtVw;

  @NonNull
  public final ImageView confirmBtnImgVw;

  @NonNull
  public final LinearLayout endPageLayout;

  @NonNull
  public final TextView endPageTxtVw;

  @NonNull
  public final ImageView numberDown;

  @NonNull
  public final ImageView numberUp;

  @NonNull
  public final RelativeLayout pageNumberSetLayout;

  @NonNull
  public final ImageView publishCancelOrBack;

  @NonNull
  public final LinearLayout startPageLayout;

  @NonNull
  public final TextView startPageTxtVw;

  @NonNull
  public final ImageView step1ImgVw;

  @NonNull
  public final RelativeLayout stepOnePublishRelativeLayout;

  @NonNull
  public final TextView toTxtVw;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null; the
   * parameter order must match the call in bind because several share a type, e.g. numberDown and
   * numberUp are both ImageView and swapping them would still compile.
   */
  private DialogPageNoSelectionQuesGenerationBinding(@NonNull CardView rootView,
      @NonNull TextView assetNameTxtVw, @NonNull ImageView confirmBtnImgVw,
      @NonNull LinearLayout endPageLayout, @NonNull TextView endPageTxtVw,
      @NonNull ImageView numberDown, @NonNull ImageView numberUp,
      @NonNull RelativeLayout pageNumberSetLayout, @NonNull ImageView publishCancelOrBack,
      @NonNull LinearLayout startPageLayout, @NonNull TextView startPageTxtVw,
      @NonNull ImageView step1ImgVw, @NonNull RelativeLayout stepOnePublishRelativeLayout,
      @NonNull TextView toTxtVw) {
    this.rootView = rootView;
    this.assetNameTxtVw = assetNameTxtVw;
    this.confirmBtnImgVw = confirmBtnImgVw;
    this.endPageLayout = endPageLayout;
    this.endPageTxtVw = endPageTxtVw;
    this.numberDown = numberDown;
    this.numberUp = numberUp;
    this.pageNumberSetLayout = pageNumberSetLayout;
    this.publishCancelOrBack = publishCancelOrBack;
    this.startPageLayout = startPageLayout;
    this.startPageTxtVw = startPageTxtVw;
    this.step1ImgVw = step1ImgVw;
    this.stepOnePublishRelativeLayout = stepOnePublishRelativeLayout;
    this.toTxtVw = toTxtVw;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageNoSelectionQuesGenerationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not applied against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageNoSelectionQuesGenerationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new layout root, not the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.dialog_page_no_selection_ques_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPageNoSelectionQuesGenerationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups follow the order written: with both assetNameTxtVw and toTxtVw missing, the
      // message names assetNameTxtVw.
      id = R.id.assetNameTxtVw;
      // findChildViewById searches every descendant of rootView but not rootView itself, and its
      // result type is inferred from the local variable.
      TextView assetNameTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (assetNameTxtVw == null) {
        break missingId;
      }

      id = R.id.confirmBtnImgVw;
      ImageView confirmBtnImgVw = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnImgVw == null) {
        break missingId;
      }

      id = R.id.endPageLayout;
      LinearLayout endPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (endPageLayout == null) {
        break missingId;
      }

      id = R.id.endPageTxtVw;
      TextView endPageTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (endPageTxtVw == null) {
        break missingId;
      }

      id = R.id.numberDown;
      ImageView numberDown = ViewBindings.findChildViewById(rootView, id);
      if (numberDown == null) {
        break missingId;
      }

      id = R.id.numberUp;
      ImageView numberUp = ViewBindings.findChildViewById(rootView, id);
      if (numberUp == null) {
        break missingId;
      }

      id = R.id.pageNumberSetLayout;
      RelativeLayout pageNumberSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberSetLayout == null) {
        break missingId;
      }

      id = R.id.publishCancelOrBack;
      ImageView publishCancelOrBack = ViewBindings.findChildViewById(rootView, id);
      if (publishCancelOrBack == null) {
        break missingId;
      }

      id = R.id.startPageLayout;
      LinearLayout startPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPageLayout == null) {
        break missingId;
      }

      // startPageTxtVw and endPageTxtVw are found independently of startPageLayout and
      // endPageLayout, so a text view moved out of its container still binds as long as it stays
      // under the root.
      id = R.id.startPageTxtVw;
      TextView startPageTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (startPageTxtVw == null) {
        break missingId;
      }

      id = R.id.step1ImgVw;
      ImageView step1ImgVw = ViewBindings.findChildViewById(rootView, id);
      if (step1ImgVw == null) {
        break missingId;
      }

      // A layout declaring a different view class under this id would fail with ClassCastException
      // at this assignment, not with the missing-id error below.
      id = R.id.stepOnePublishRelativeLayout;
      RelativeLayout stepOnePublishRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepOnePublishRelativeLayout == null) {
        break missingId;
      }

      id = R.id.toTxtVw;
      TextView toTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (toTxtVw == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the CardView cast is the last check that
      // can still fail.
      return new DialogPageNoSelectionQuesGenerationBinding((CardView) rootView, assetNameTxtVw,
          confirmBtnImgVw, endPageLayout, endPageTxtVw, numberDown, numberUp, pageNumberSetLayout,
          publishCancelOrBack, startPageLayout, startPageTxtVw, step1ImgVw,
          stepOnePublishRelativeLayout, toTxtVw);
    }
    // Converts the failing int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; callers either get a complete holder or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
