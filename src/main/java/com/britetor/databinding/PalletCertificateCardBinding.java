/*
 * Wraps the view tree of the pallet_certificate_card layout in an object whose public final fields
 * give typed access to its named child views. Callers either use inflate, which builds the tree
 * from the layout resource and then hands it to bind, or call bind directly on a tree they already
 * hold. bind looks up each required id in a fixed order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find, so a returned
 * binding never holds a null view.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class PalletCertificateCardBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view passed to bind, cast to RelativeLayout, so
   * the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup in bind, so it points into the
   * tree returned by getRoot and stays non-null for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout additionalInfoLayout;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final Button btnMoreDetails;

  @NonNull
  public final Button btnView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView certCard;

  @NonNull
  public final ImageView certificateWaterMark;

  @NonNull
  public final TextView contentInfo;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView quizCountTxt;

  @NonNull
  public final TextView quizPassInfo;

  @NonNull
  public final ProgressBar quizProgress;

  @NonNull
  public final TextView quizText;

  @NonNull
  public final RelativeLayout rellayout;

  @NonNull
  public final ImageView subjectCover;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final LinearLayout txtLinerlay1;

  @NonNull
  public final RelativeLayout view1;

  /**
   * Private so that bind is the only caller, and bind calls it only after all lookups have
   * succeeded.
   */
  private PalletCertificateCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalInfoLayout, @NonNull ImageView btnDownload,
      @NonNull Button btnMoreDetails, @NonNull Button btnView, @NonNull LinearLayout buttonLayout,
      @NonNull CardView certCard, @NonNull ImageView certificateWaterMark,
      @NonNull TextView contentInfo, @NonNull ProgressBar contentProgress,
      @NonNull TextView contentText, @NonNull TextView date, @NonNull TextView quizCountTxt,
      @NonNull TextView quizPassInfo, @NonNull ProgressBar quizProgress, @NonNull TextView quizText,
      @NonNull RelativeLayout rellayout, @NonNull ImageView subjectCover,
      @NonNull TextView subjectName, @NonNull LinearLayout txtLinerlay1,
      @NonNull RelativeLayout view1) {
    this.rootView = rootView;
    this.additionalInfoLayout = additionalInfoLayout;
    this.btnDownload = btnDownload;
    this.btnMoreDetails = btnMoreDetails;
    this.btnView = btnView;
    this.buttonLayout = buttonLayout;
    this.certCard = certCard;
    this.certificateWaterMark = certificateWaterMark;
    this.contentInfo = contentInfo;
    this.contentProgress = contentProgress;
    this.contentText = contentText;
    this.date = date;
    this.quizCountTxt = quizCountTxt;
    this.quizPassInfo = quizPassInfo;
    this.quizProgress = quizProgress;
    this.quizText = quizText;
    this.rellayout = rellayout;
    this.subjectCover = subjectCover;
    this.subjectName = subjectName;
    this.txtLinerlay1 = txtLinerlay1;
    this.view1 = view1;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletCertificateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletCertificateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters; attach is
    // always false here and attaching is done below, so bind always receives this layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.pallet_certificate_card, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletCertificateCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if btnMoreDetails is absent, the first two lookups succeed, id becomes
    // R.id.btnMoreDetails, the null check breaks out, and the code after the block reports that
    // id; when several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.additionalInfoLayout;
      LinearLayout additionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnMoreDetails;
      Button btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The layout id is written with underscores, as button_layout, while the field uses camel
      // case; both refer to the same view.
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cert_card;
      CardView certCard = ViewBindings.findChildViewById(rootView, id);
      if (certCard == null) {
        break missingId;
      }

      id = R.id.certificateWaterMark;
      ImageView certificateWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (certificateWaterMark == null) {
        break missingId;
      }

      id = R.id.contentInfo;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.contentProgress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.quizCountTxt;
      TextView quizCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (quizCountTxt == null) {
        break missingId;
      }

      id = R.id.quizPassInfo;
      TextView quizPassInfo = ViewBindings.findChildViewById(rootView, id);
      if (quizPassInfo == null) {
        break missingId;
      }

      id = R.id.quizProgress;
      ProgressBar quizProgress = ViewBindings.findChildViewById(rootView, id);
      if (quizProgress == null) {
        break missingId;
      }

      id = R.id.quizText;
      TextView quizText = ViewBindings.findChildViewById(rootView, id);
      if (quizText == null) {
        break missingId;
      }

      id = R.id.rellayout;
      RelativeLayout rellayout = ViewBindings.findChildViewById(rootView, id);
      if (rellayout == null) {
        break missingId;
      }

      id = R.id.subjectCover;
      ImageView subjectCover = ViewBindings.findChildViewById(rootView, id);
      if (subjectCover == null) {
        break missingId;
      }

      id = R.id.subjectName;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.txtLinerlay1;
      LinearLayout txtLinerlay1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLinerlay1 == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new PalletCertificateCardBinding((RelativeLayout) rootView, additionalInfoLayout,
          btnDownload, btnMoreDetails, btnView, buttonLayout, certCard, certificateWaterMark,
          contentInfo, contentProgress, contentText, date, quizCountTxt, quizPassInfo, quizProgress,
          quizText, rellayout, subjectCover, subjectName, txtLinerlay1, view1);
    }
    // Runs only after a break, since a full pass returns inside the block; getResourceName turns
    // the numeric id into a name of the form package:id/entry, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
