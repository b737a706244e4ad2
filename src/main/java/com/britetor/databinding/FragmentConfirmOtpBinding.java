/*
 * Wraps the OTP confirmation layout in a holder of typed references to fifteen child views. These
 * include a field input, four single EditTexts otp1 to otp4, the confirm button, the resend and
 * send text views, and their containing layouts. inflate builds the layout and hands its root to
 * bind. bind searches each id in constructor order and throws on the first one absent. The holder
 * only stores references, and no input is read or checked here.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentConfirmOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button confirmOtpButton;

  @NonNull
  public final LinearLayout enterOtpLayout;

  @NonNull
  public final RelativeLayout fieldLayout;

  @NonNull
  public final EditText fieldValue;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView informationTextView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView noOtpTextView;

  /**
   * otp1 through otp4 are four separate EditText views, each found by its own id. Combining their
   * contents is left to the caller.
   */
  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  /**
   * Typed as TextView, not Button, even though a caller may treat it as clickable.
   */
  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView sendOtpButton;

  /**
   * Private, so instances are built only by bind once all fifteen lookups have returned non-null
   * views.
   */
  private FragmentConfirmOtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull Button confirmOtpButton, @NonNull LinearLayout enterOtpLayout,
      @NonNull RelativeLayout fieldLayout, @NonNull EditText fieldValue, @NonNull TextView header,
      @NonNull TextView informationTextView, @NonNull LinearLayout linearLayout2,
      @NonNull TextView noOtpTextView, @NonNull EditText otp1, @NonNull EditText otp2,
      @NonNull EditText otp3, @NonNull EditText otp4, @NonNull TextView resendButton,
      @NonNull TextView sendOtpButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmOtpButton = confirmOtpButton;
    this.enterOtpLayout = enterOtpLayout;
    this.fieldLayout = fieldLayout;
    this.fieldValue = fieldValue;
    this.header = header;
    this.informationTextView = informationTextView;
    this.linearLayout2 = linearLayout2;
    this.noOtpTextView = noOtpTextView;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.resendButton = resendButton;
    this.sendOtpButton = sendOtpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned view tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root, and parent only shapes its layout
    // params. That keeps bind's input the same whether or not it gets attached.
    View root = inflater.inflate(R.layout.fragment_confirm_otp, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so passing null is fine when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmOtpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step writes id before searching, so a break leaves id naming the view that was not
    // found. Success returns from inside the block, so the code after it runs only when a lookup
    // fails.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmOtpButton;
      Button confirmOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmOtpButton == null) {
        break missingId;
      }

      id = R.id.enterOtpLayout;
      LinearLayout enterOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterOtpLayout == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      RelativeLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.fieldValue;
      EditText fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.informationTextView;
      TextView informationTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.noOtpTextView;
      TextView noOtpTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOtpTextView == null) {
        break missingId;
      }

      // The four OTP fields are checked one after another. If otp2 is missing, otp3, otp4,
      // resendButton and sendOtpButton are never looked up.
      id = R.id.otp1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.resendButton;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.sendOtpButton;
      TextView sendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentConfirmOtpBinding((LinearLayout) rootView, backButton, confirmOtpButton,
          enterOtpLayout, fieldLayout, fieldValue, header, informationTextView, linearLayout2,
          noOtpTextView, otp1, otp2, otp3, otp4, resendButton, sendOtpButton);
    }
    // getResourceName converts the int id into its resource name for the message. A missing
    // noOtpTextView produces a message ending in id/noOtpTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
