/*
 * Binds the trail_confirmation_popup_layout layout, whose CardView root holds cancel and confirm
 * Buttons and a message TextView. inflate reads the layout detached and hands its root to bind.
 * bind resolves the three children in the order cancel, confirm, message, and constructs the
 * binding only when all are present. The first absent child stops the lookups, and its resource
 * name goes into the thrown NullPointerException. Callers therefore get either a complete binding
 * or an exception, never partly filled fields.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class TrailConfirmationPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelTrailBtn;

  @NonNull
  public final Button confirmTrailBtn;

  @NonNull
  public final TextView trailPeroidwithMsgTxtVW;

  private TrailConfirmationPopupLayoutBinding(@NonNull CardView rootView,
      @NonNull Button cancelTrailBtn, @NonNull Button confirmTrailBtn,
      @NonNull TextView trailPeroidwithMsgTxtVW) {
    this.rootView = rootView;
    this.cancelTrailBtn = cancelTrailBtn;
    this.confirmTrailBtn = confirmTrailBtn;
    this.trailPeroidwithMsgTxtVW = trailPeroidwithMsgTxtVW;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrailConfirmationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrailConfirmationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The CardView root is inflated unattached so bind sees it directly; addView below attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.trail_confirmation_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrailConfirmationPopupLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    // Each lookup assigns id first. For example, if both buttons exist but the message view does
    // not, id ends at trailPeroidwithMsgTxtVW and that name is reported.
    missingId: {
      Button cancelTrailBtn = ViewBindings.findChildViewById(rootView, id = R.id.cancelTrailBtn);
      if (cancelTrailBtn == null) {
        break missingId;
      }

      Button confirmTrailBtn = ViewBindings.findChildViewById(rootView, id = R.id.confirmTrailBtn);
      if (confirmTrailBtn == null) {
        break missingId;
      }

      TextView trailPeroidwithMsgTxtVW = ViewBindings.findChildViewById(rootView, id = R.id.trailPeroidwithMsgTxtVW);
      if (trailPeroidwithMsgTxtVW == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, or ClassCastException is thrown.
      return new TrailConfirmationPopupLayoutBinding((CardView) rootView, cancelTrailBtn,
          confirmTrailBtn, trailPeroidwithMsgTxtVW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
