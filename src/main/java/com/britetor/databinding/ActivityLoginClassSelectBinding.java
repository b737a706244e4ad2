/*
 * Declares the view fields and the view-model slot for the class-select login layout, and the
 * static entry points that create a binding for it. The inflate overloads all lead to
 * ViewDataBinding.inflateInternal with activity_login_class_select, and the overloads without a
 * component use the default binding component. bind wraps an already inflated view the same way.
 * Setting the SignUpViewModel is left to a subclass, which must also store it in mViewModel so
 * that getViewModel returns it.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetor.R;
import com.britetor.viewmodels.SignUpViewModel;

public abstract class ActivityLoginClassSelectBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup classesList;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageToUserText;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final View separator;

  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * The views are supplied ready-made by the subclass. _localFieldCount tells the base class how
   * many observable fields it will track.
   */
  protected ActivityLoginClassSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup classesList, Button continueButton, ImageView imageView,
      TextView messageToUserText, ScrollView scrollView2, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classesList = classesList;
    this.continueButton = continueButton;
    this.imageView = imageView;
    this.messageToUserText = messageToUserText;
    this.scrollView2 = scrollView2;
    this.separator = separator;
  }

  /**
   * Abstract, so the concrete binding decides how the view model is stored and how views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. Pass attachToRoot as true only together with a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that matches activity_login_class_select, created by inflateInternal.
    return ViewDataBinding.<ActivityLoginClassSelectBinding>inflateInternal(inflater, R.layout.activity_login_class_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginClassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityLoginClassSelectBinding>inflateInternal(inflater, R.layout.activity_login_class_select, null, false, component);
  }

  public static ActivityLoginClassSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginClassSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view must come from
    // activity_login_class_select.
    return (ActivityLoginClassSelectBinding)bind(component, view, R.layout.activity_login_class_select);
  }
}
