/*
 * Declares the typed view fields and the view-model slot for the optional-email layout, plus
 * static factories that inflate that layout or bind an existing view. The concrete subclass
 * supplies setViewModel and fills the fields through the protected constructor.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetor.R;
import com.britetor.viewmodels.SignUpViewModel;

/**
 * The view fields are final and set once in the constructor, so callers can use them directly
 * after inflate or bind.
 */
public abstract class ActivityLoginOptionalEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView messageToUserText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Holds the model that setViewModel stores. getViewModel returns it, and it may be null.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots. The view
   * arguments arrive in the subclass's slot order.
   */
  protected ActivityLoginOptionalEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, EditText emailText, ImageView imageView1,
      LinearLayout linearLayout, TextView messageToUserText, TextView textView1, TextView textView3,
      TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.emailText = emailText;
    this.imageView1 = imageView1;
    this.linearLayout = linearLayout;
    this.messageToUserText = messageToUserText;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Implementations must register the model for change tracking as well as store it.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityLoginOptionalEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginOptionalEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login_optional_email and returns its binding. attachToRoot
    // decides whether the root view is added to root.
    return ViewDataBinding.<ActivityLoginOptionalEmailBinding>inflateInternal(inflater, R.layout.activity_login_optional_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginOptionalEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which the two-argument overload below encodes as a null root with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginOptionalEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOptionalEmailBinding>inflateInternal(inflater, R.layout.activity_login_optional_email, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivityLoginOptionalEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOptionalEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base lookup produces a binding for this layout, which is then
    // cast to this type.
    return (ActivityLoginOptionalEmailBinding)bind(component, view, R.layout.activity_login_optional_email);
  }
}
