/*
 * Declares the data-binding class for the activity_confirm_otp layout, holding its views plus a
 * LoginViewModel slot. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout, and the bind overloads end in ViewDataBinding.bind, both with the default component when
 * none is given. Assigning the view model is left to a subclass through the abstract setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetor.R;
import com.britetor.viewmodels.LoginViewModel;

public abstract class ActivityConfirmOtpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView1;

  @NonNull
  public final Button confirmOtpButton;

  @NonNull
  public final TextView imageView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView mobileNumberText;

  @NonNull
  public final RelativeLayout mobileNumberTextLayout;

  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final TextView resendOtpButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and is not stored here.
   */
  protected ActivityConfirmOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView1, Button confirmOtpButton, TextView imageView2,
      LinearLayout linearLayout2, TextView mobileNumberText, RelativeLayout mobileNumberTextLayout,
      EditText otp1, EditText otp2, EditText otp3, EditText otp4, TextView resendOtpButton,
      TextView textView3, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView1 = backImageView1;
    this.confirmOtpButton = confirmOtpButton;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.mobileNumberText = mobileNumberText;
    this.mobileNumberTextLayout = mobileNumberTextLayout;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.resendOtpButton = resendOtpButton;
    this.textView3 = textView3;
    this.textView9 = textView9;
  }

  /**
   * Abstract, so the concrete subclass decides how a new or null view model is stored and applied
   * to the views.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConfirmOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which keeps this overload consistent with the
    // component-taking one below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_confirm_otp with the given root and attach flag and
    // returns the binding typed as this class.
    return ViewDataBinding.<ActivityConfirmOtpBinding>inflateInternal(inflater, R.layout.activity_confirm_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with no attaching, so the layout's root params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityConfirmOtpBinding>inflateInternal(inflater, R.layout.activity_confirm_otp, null, false, component);
  }

  @NonNull
  public static ActivityConfirmOtpBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_confirm_otp, since that layout id is
    // passed to select the binding.
    return (ActivityConfirmOtpBinding)bind(component, view, R.layout.activity_confirm_otp);
  }
}
