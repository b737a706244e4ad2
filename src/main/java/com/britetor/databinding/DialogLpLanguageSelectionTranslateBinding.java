/*
 * Inflates or wraps the dialog_lp_language_selection_translate layout and holds typed references
 * to six of its views, so callers need not look each one up by id. Both inflate overloads end in
 * bind, which finds every required child under the root, casts the root to CardView and builds the
 * holder. All fields are final, so the references are fixed once bind returns. A layout lacking
 * any of the six ids makes bind throw rather than return a partly filled object.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class DialogLpLanguageSelectionTranslateBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; typed as CardView because bind casts the root
   * to that class before construction.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView finalPublishBack;

  @NonNull
  public final RelativeLayout firstLangSelectionRLayout;

  @NonNull
  public final GridLayout radioGroupContainer;

  @NonNull
  public final ImageView setLangImgVw;

  @NonNull
  public final TextView txtVw1FinalPublish;

  @NonNull
  public final TextView txtVw2FinalPublish;

  private DialogLpLanguageSelectionTranslateBinding(@NonNull CardView rootView,
      @NonNull ImageView finalPublishBack, @NonNull RelativeLayout firstLangSelectionRLayout,
      @NonNull GridLayout radioGroupContainer, @NonNull ImageView setLangImgVw,
      @NonNull TextView txtVw1FinalPublish, @NonNull TextView txtVw2FinalPublish) {
    this.rootView = rootView;
    this.finalPublishBack = finalPublishBack;
    this.firstLangSelectionRLayout = firstLangSelectionRLayout;
    this.radioGroupContainer = radioGroupContainer;
    this.setLangImgVw = setLangImgVw;
    this.txtVw1FinalPublish = txtVw1FinalPublish;
    this.txtVw2FinalPublish = txtVw2FinalPublish;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLpLanguageSelectionTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not resolved against any container and
    // nothing is attached, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLpLanguageSelectionTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the new root and bind would then search the wrong view; the
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_lp_language_selection_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when bind throws, the inflated root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogLpLanguageSelectionTranslateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order written, so if several ids are absent the message names the
      // earliest, e.g. finalPublishBack rather than txtVw2FinalPublish.
      id = R.id.finalPublishBack;
      // findChildViewById searches the root's descendants, not the root itself, so a view nested
      // at any depth matches but an id set on the CardView would not.
      ImageView finalPublishBack = ViewBindings.findChildViewById(rootView, id);
      if (finalPublishBack == null) {
        break missingId;
      }

      id = R.id.firstLangSelectionRLayout;
      RelativeLayout firstLangSelectionRLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLangSelectionRLayout == null) {
        break missingId;
      }

      id = R.id.radioGroupContainer;
      GridLayout radioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupContainer == null) {
        break missingId;
      }

      id = R.id.setLangImgVw;
      ImageView setLangImgVw = ViewBindings.findChildViewById(rootView, id);
      if (setLangImgVw == null) {
        break missingId;
      }

      id = R.id.txtVw1FinalPublish;
      TextView txtVw1FinalPublish = ViewBindings.findChildViewById(rootView, id);
      if (txtVw1FinalPublish == null) {
        break missingId;
      }

      id = R.id.txtVw2FinalPublish;
      TextView txtVw2FinalPublish = ViewBindings.findChildViewById(rootView, id);
      if (txtVw2FinalPublish == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other root class fails
      // here with ClassCastException even after all six lookups succeed.
      return new DialogLpLanguageSelectionTranslateBinding((CardView) rootView, finalPublishBack,
          firstLangSelectionRLayout, radioGroupContainer, setLangImgVw, txtVw1FinalPublish,
          txtVw2FinalPublish);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message shows
    // a readable name such as com.britetor:id/setLangImgVw instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it returns a fully populated holder or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
