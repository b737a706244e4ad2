/*
 * Gives typed access to the views of one inflated dialog_lp_assets_publish layout, whose root is a
 * CardView. The inflate overloads create the tree and pass it to bind. bind checks twenty-six
 * child ids one after another, each result typed by the variable it is stored in, and calls the
 * private constructor only when all of them are found. On the first missing id it throws a
 * NullPointerException carrying that id's resource name, so a partially bound object never exists.
 * The instance keeps plain references into the tree and holds no other state.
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

/**
 * A view binding class for the layout file R.layout.dialog_lp_assets_publish.
 */
public final class DialogLpAssetsPublishBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, and the only field not taken from an id lookup; bind obtains
   * it by casting the argument to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field below, assigned once in the constructor and read-only afterwards;
   * callers may change the view's contents but not which view the field names.
   */
  @NonNull
  public final TextView assetNameTxtVw;

  @NonNull
  public final TextView assetNameTxtVwStepTwo;

  @NonNull
  public final LinearLayout classSelectionLayout;

  @NonNull
  public final ImageView currentClassImgVw;

  @NonNull
  public final LinearLayout endPageLayout;

  @NonNull
  public final TextView endPageTxtVw;

  @NonNull
  public final ImageView finalPublishBack;

  @NonNull
  public final RelativeLayout finalPublishRelativeLayout;

  @NonNull
  public final ImageView finishPublishingImgvw;

  @NonNull
  public final ImageView multiClassImgVw;

  @NonNull
  public final ImageView nextBtnImgVw;

  @NonNull
  public final ImageView numberDown;

  @NonNull
  public final ImageView numberUp;

  @NonNull
  public final RelativeLayout pageNumberSetLayout;

  @NonNull
  public final ImageView publishCancelOrBack;

  @NonNull
  public final ImageView publishCancelOrBackStepTwo;

  @NonNull
  public final LinearLayout radioGroupContainer;

  @NonNull
  public final LinearLayout startPageLayout;

  @NonNull
  public final TextView startPageTxtVw;

  @NonNull
  public final ImageView step1ImgVw;

  @NonNull
  public final ImageView step2ImgVw;

  @NonNull
  public final RelativeLayout stepOnePublishRelativeLayout;

  @NonNull
  public final RelativeLayout stepTwoPublishRelativeLayout;

  @NonNull
  public final TextView toTxtVw;

  @NonNull
  public final TextView txtVw1FinalPublish;

  @NonNull
  public final TextView txtVw2FinalPublish;

  /**
   * Private so that bind's checks cannot be bypassed. Argument order matches the order in which
   * bind finds the views; swapping two parameters of the same type, such as any of the ImageViews,
   * would compile but bind the wrong views.
   */
  private DialogLpAssetsPublishBinding(@NonNull CardView rootView,
      @NonNull TextView assetNameTxtVw, @NonNull TextView assetNameTxtVwStepTwo,
      @NonNull LinearLayout classSelectionLayout, @NonNull ImageView currentClassImgVw,
      @NonNull LinearLayout endPageLayout, @NonNull TextView endPageTxtVw,
      @NonNull ImageView finalPublishBack, @NonNull RelativeLayout finalPublishRelativeLayout,
      @NonNull ImageView finishPublishingImgvw, @NonNull ImageView multiClassImgVw,
      @NonNull ImageView nextBtnImgVw, @NonNull ImageView numberDown, @NonNull ImageView numberUp,
      @NonNull RelativeLayout pageNumberSetLayout, @NonNull ImageView publishCancelOrBack,
      @NonNull ImageView publishCancelOrBackStepTwo, @NonNull LinearLayout radioGroupContainer,
      @NonNull LinearLayout startPageLayout, @NonNull TextView startPageTxtVw,
      @NonNull ImageView step1ImgVw, @NonNull ImageView step2ImgVw,
      @NonNull RelativeLayout stepOnePublishRelativeLayout,
      @NonNull RelativeLayout stepTwoPublishRelativeLayout, @NonNull TextView toTxtVw,
      @NonNull TextView txtVw1FinalPublish, @NonNull TextView txtVw2FinalPublish) {
    this.rootView = rootView;
    this.assetNameTxtVw = assetNameTxtVw;
    this.assetNameTxtVwStepTwo = assetNameTxtVwStepTwo;
    this.classSelectionLayout = classSelectionLayout;
    this.currentClassImgVw = currentClassImgVw;
    this.endPageLayout = endPageLayout;
    this.endPageTxtVw = endPageTxtVw;
    this.finalPublishBack = finalPublishBack;
    this.finalPublishRelativeLayout = finalPublishRelativeLayout;
    this.finishPublishingImgvw = finishPublishingImgvw;
    this.multiClassImgVw = multiClassImgVw;
    this.nextBtnImgVw = nextBtnImgVw;
    this.numberDown = numberDown;
    this.numberUp = numberUp;
    this.pageNumberSetLayout = pageNumberSetLayout;
    this.publishCancelOrBack = publishCancelOrBack;
    this.publishCancelOrBackStepTwo = publishCancelOrBackStepTwo;
    this.radioGroupContainer = radioGroupContainer;
    this.startPageLayout = startPageLayout;
    this.startPageTxtVw = startPageTxtVw;
    this.step1ImgVw = step1ImgVw;
    this.step2ImgVw = step2ImgVw;
    this.stepOnePublishRelativeLayout = stepOnePublishRelativeLayout;
    this.stepTwoPublishRelativeLayout = stepTwoPublishRelativeLayout;
    this.toTxtVw = toTxtVw;
    this.txtVw1FinalPublish = txtVw1FinalPublish;
    this.txtVw2FinalPublish = txtVw2FinalPublish;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLpAssetsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built detached, and the caller
    // adds getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLpAssetsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the CardView root, which bind needs; attaching,
    // when asked, happens on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_lp_assets_publish, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree that was inflated elsewhere, as long as it holds every id below and its
   * root is a CardView; each call repeats all twenty-six lookups.
   */
  @NonNull
  public static DialogLpAssetsPublishBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each check below sets id before searching, so at any break id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.assetNameTxtVw;
      // The variable's declared type fixes the expected class; a view with this id but another
      // class throws ClassCastException here, which is not caught and not turned into the
      // missing-view message.
      TextView assetNameTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (assetNameTxtVw == null) {
        break missingId;
      }

      id = R.id.assetNameTxtVwStepTwo;
      TextView assetNameTxtVwStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (assetNameTxtVwStepTwo == null) {
        break missingId;
      }

      id = R.id.classSelectionLayout;
      LinearLayout classSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (classSelectionLayout == null) {
        break missingId;
      }

      id = R.id.currentClassImgVw;
      ImageView currentClassImgVw = ViewBindings.findChildViewById(rootView, id);
      if (currentClassImgVw == null) {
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

      id = R.id.finalPublishBack;
      ImageView finalPublishBack = ViewBindings.findChildViewById(rootView, id);
      if (finalPublishBack == null) {
        break missingId;
      }

      id = R.id.finalPublishRelativeLayout;
      // A view whose class in the layout is RelativeLayout or any subclass of it passes this typed
      // lookup; only an unrelated class fails the cast.
      RelativeLayout finalPublishRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalPublishRelativeLayout == null) {
        break missingId;
      }

      id = R.id.finishPublishingImgvw;
      ImageView finishPublishingImgvw = ViewBindings.findChildViewById(rootView, id);
      if (finishPublishingImgvw == null) {
        break missingId;
      }

      id = R.id.multiClassImgVw;
      ImageView multiClassImgVw = ViewBindings.findChildViewById(rootView, id);
      if (multiClassImgVw == null) {
        break missingId;
      }

      id = R.id.nextBtnImgVw;
      ImageView nextBtnImgVw = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnImgVw == null) {
        break missingId;
      }

      // Lookup order also decides what gets reported: with both numberDown and toTxtVw absent, the
      // chain stops at numberDown and toTxtVw is never searched.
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

      id = R.id.publishCancelOrBackStepTwo;
      ImageView publishCancelOrBackStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (publishCancelOrBackStepTwo == null) {
        break missingId;
      }

      id = R.id.radioGroupContainer;
      LinearLayout radioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupContainer == null) {
        break missingId;
      }

      id = R.id.startPageLayout;
      LinearLayout startPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPageLayout == null) {
        break missingId;
      }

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

      id = R.id.step2ImgVw;
      ImageView step2ImgVw = ViewBindings.findChildViewById(rootView, id);
      if (step2ImgVw == null) {
        break missingId;
      }

      id = R.id.stepOnePublishRelativeLayout;
      // Every id costs one tree search, and all of them are done up front in bind rather than when
      // a field is first read.
      RelativeLayout stepOnePublishRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepOnePublishRelativeLayout == null) {
        break missingId;
      }

      id = R.id.stepTwoPublishRelativeLayout;
      RelativeLayout stepTwoPublishRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoPublishRelativeLayout == null) {
        break missingId;
      }

      id = R.id.toTxtVw;
      TextView toTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (toTxtVw == null) {
        break missingId;
      }

      id = R.id.txtVw1FinalPublish;
      TextView txtVw1FinalPublish = ViewBindings.findChildViewById(rootView, id);
      if (txtVw1FinalPublish == null) {
        break missingId;
      }

      // Last check; passing it means all twenty-six views were found under this root.
      id = R.id.txtVw2FinalPublish;
      TextView txtVw2FinalPublish = ViewBindings.findChildViewById(rootView, id);
      if (txtVw2FinalPublish == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child is found, so a missing child is
      // reported before a wrong root type would be.
      return new DialogLpAssetsPublishBinding((CardView) rootView, assetNameTxtVw,
          assetNameTxtVwStepTwo, classSelectionLayout, currentClassImgVw, endPageLayout,
          endPageTxtVw, finalPublishBack, finalPublishRelativeLayout, finishPublishingImgvw,
          multiClassImgVw, nextBtnImgVw, numberDown, numberUp, pageNumberSetLayout,
          publishCancelOrBack, publishCancelOrBackStepTwo, radioGroupContainer, startPageLayout,
          startPageTxtVw, step1ImgVw, step2ImgVw, stepOnePublishRelativeLayout,
          stepTwoPublishRelativeLayout, toTxtVw, txtVw1FinalPublish, txtVw2FinalPublish);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a missing
    // startPageTxtVw yields a message ending in id/startPageTxtVw.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
