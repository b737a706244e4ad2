/*
 * Declares the binding type for the mobile-number login layout. It keeps final references to nine
 * views, two of them Spinners, and to the bound LoginViewModel. Its static factories inflate
 * activity_login_with_mobile_number or attach to an existing view of it. The constructor only
 * stores the views it is given; updating them from the view model is left to a subclass through
 * setViewModel. The non-deprecated factories forward to the deprecated overloads with
 * DataBindingUtil's default component, and those delegate to ViewDataBinding.
 */
package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.britetor.R;

public abstract class ActivityLoginWithMobileNumberBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.EditText mobileNumberText;
    @NonNull
    public final android.widget.Button sendOtpButton;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    /**
     * This field and textView6 are typed as Spinner, so TextView text setters do not apply to
     * them.
     */
    @NonNull
    public final android.widget.Spinner textView5;
    @NonNull
    public final android.widget.Spinner textView6;
    @NonNull
    public final android.widget.TextView textView7;
    @Bindable
    protected com.britetor.viewmodels.LoginViewModel mViewModel;

    /**
     * The view arguments must come in this order; each is stored in the field of the same name.
     * The local field count sizes the parent's table of observed fields.
     */
    protected ActivityLoginWithMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView2
        , android.widget.LinearLayout linearLayout
        , android.widget.EditText mobileNumberText
        , android.widget.Button sendOtpButton
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.Spinner textView5
        , android.widget.Spinner textView6
        , android.widget.TextView textView7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.mobileNumberText = mobileNumberText;
        this.sendOtpButton = sendOtpButton;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }
    /**
     * The subclass decides how the model is stored and observed; getViewModel only returns
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable com.britetor.viewmodels.LoginViewModel viewModel);
    @Nullable
    public com.britetor.viewmodels.LoginViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityLoginWithMobileNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app sets one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginWithMobileNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates against root, attaching only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityLoginWithMobileNumberBinding>inflateInternal(inflater, R.layout.activity_login_with_mobile_number, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginWithMobileNumberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginWithMobileNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return androidx.databinding.ViewDataBinding.<ActivityLoginWithMobileNumberBinding>inflateInternal(inflater, R.layout.activity_login_with_mobile_number, null, false, component);
    }
    @NonNull
    public static ActivityLoginWithMobileNumberBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginWithMobileNumberBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the given view was inflated from this layout.
        return (ActivityLoginWithMobileNumberBinding)bind(component, view, R.layout.activity_login_with_mobile_number);
    }
}
