/*
 * Binds the dialog_translation_lang layout, a CardView root containing a close image, a title, a
 * message and a ScrollView, to a holder with one final field per view. inflate creates the view
 * tree and delegates to bind, which requires all four ids to be present under the root and throws
 * with the first missing one's name otherwise.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class DialogTranslationLangBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as CardView because of the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ScrollView scrollview;

  private DialogTranslationLangBinding(@NonNull CardView rootView,
      @NonNull ImageView bottomSheetClose, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.bottomSheetClose = bottomSheetClose;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslationLangBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslationLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_translation_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslationLangBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // These ids use underscores while the fields use camel case; dialog_message is the same id
      // as in DialogPageAccessBinding, which works because each lookup is limited to its own
      // root's subtree.
      id = R.id.bottom_sheet_close;
      ImageView bottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetClose == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // scrollview is checked last, so a layout missing both it and dialog_title reports
      // dialog_title.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // dialogMessage and dialogTitle are both TextView, so their argument order must follow the
      // constructor's; a swap would compile.
      return new DialogTranslationLangBinding((CardView) rootView, bottomSheetClose, dialogMessage,
          dialogTitle, scrollview);
    }
    // Maps the failing int id back to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
