/*
 * Declares the binding type for the school-credentials login layout. It holds final references to
 * sixteen views and to the bound LoginViewModel, and offers static factories that inflate the
 * activity_login_using_school_credentials layout or attach to an existing view of it. A subclass
 * supplies setViewModel and every view update; this type only stores what its constructor
 * receives. The plain inflate and bind overloads forward to the deprecated ones with
 * DataBindingUtil's default component, and those hand off to ViewDataBinding.
 */
package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.britetor.R;

public abstract class ActivityLoginUsingSchoolCredentialsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnReachOut;
    @NonNull
    public final android.widget.Button continueButton;
    @NonNull
    public final android.widget.Button generateOtpBtn;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loginLayout;
    @NonNull
    public final android.widget.LinearLayout orOtpGenerate;
    @NonNull
    public final android.widget.EditText passwordText;
    @NonNull
    public final android.widget.ImageView showPassEyeIcon;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView textView8;
    @NonNull
    public final android.widget.EditText usernameText;
    @Bindable
    protected com.britetor.viewmodels.LoginViewModel mViewModel;

    /**
     * The local field count tells the parent how many observable fields the subclass may register.
     * The view parameters must arrive in exactly this order, because each is stored in the field
     * of the same name.
     */
    protected ActivityLoginUsingSchoolCredentialsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnReachOut
        , android.widget.Button continueButton
        , android.widget.Button generateOtpBtn
        , android.widget.ImageView imageView2
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout linearLayout2
        , androidx.constraintlayout.widget.ConstraintLayout loginLayout
        , android.widget.LinearLayout orOtpGenerate
        , android.widget.EditText passwordText
        , android.widget.ImageView showPassEyeIcon
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , android.widget.EditText usernameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReachOut = btnReachOut;
        this.continueButton = continueButton;
        this.generateOtpBtn = generateOtpBtn;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.loginLayout = loginLayout;
        this.orOtpGenerate = orOtpGenerate;
        this.passwordText = passwordText;
        this.showPassEyeIcon = showPassEyeIcon;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.usernameText = usernameText;
    }
    /**
     * ActivityLoginUsingSchoolCredentialsBindingImpl implements this by storing the model and
     * registering for its changes. getViewModel only returns the stored field.
     */
    public abstract void setViewModel(@Nullable com.britetor.viewmodels.LoginViewModel viewModel);
    @Nullable
    public com.britetor.viewmodels.LoginViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityLoginUsingSchoolCredentialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginUsingSchoolCredentialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
        // true, and returns the binding for the new view.
        return androidx.databinding.ViewDataBinding.<ActivityLoginUsingSchoolCredentialsBinding>inflateInternal(inflater, R.layout.activity_login_using_school_credentials, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginUsingSchoolCredentialsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginUsingSchoolCredentialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the new view is not attached to
        // anything.
        return androidx.databinding.ViewDataBinding.<ActivityLoginUsingSchoolCredentialsBinding>inflateInternal(inflater, R.layout.activity_login_using_school_credentials, null, false, component);
    }
    @NonNull
    public static ActivityLoginUsingSchoolCredentialsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginUsingSchoolCredentialsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for an already inflated view of this layout. The cast assumes the
        // view really came from that layout.
        return (ActivityLoginUsingSchoolCredentialsBinding)bind(component, view, R.layout.activity_login_using_school_credentials);
    }
}
