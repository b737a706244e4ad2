/*
 * Declares the typed view fields and the view-model slot for the student-name layout, with static
 * factories that inflate that layout or wrap an existing view. A concrete subclass implements
 * setViewModel and passes the views in through the protected constructor.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * All view fields are final and non-null once constructed, so callers can read them right after
 * inflate or bind.
 */
public abstract class ActivityLoginStudentNameBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final EditText firstNameText;

  @NonNull
  public final EditText lastNameText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Backs getViewModel. setViewModel in the subclass stores here, and the value may be null.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots, and the views
   * arrive in the subclass's slot order.
   */
  protected ActivityLoginStudentNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, EditText firstNameText, EditText lastNameText,
      LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView1, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.firstNameText = firstNameText;
    this.lastNameText = lastNameText;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Implementations must start observing the new model as well as store it.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static ActivityLoginStudentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginStudentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login_student_name. attachToRoot decides whether the result is
    // added to root.
    return ViewDataBinding.<ActivityLoginStudentNameBinding>inflateInternal(inflater, R.layout.activity_login_student_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginStudentNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which becomes a null root and attachToRoot false in the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginStudentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginStudentNameBinding>inflateInternal(inflater, R.layout.activity_login_student_name, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityLoginStudentNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginStudentNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the base lookup build a binding for this layout, which is then
    // cast to this type.
    return (ActivityLoginStudentNameBinding)bind(component, view, R.layout.activity_login_student_name);
  }
}
