/*
 * The abstract data-binding class for the activity_login layout. It holds one final public field
 * for each view with an id, and the LoginViewModel variable. Static inflate and bind methods
 * produce it, either by inflating the layout or by attaching to a view that was already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call into ViewDataBinding. A caller gets a binding from one of these
 * factories and then hands it a view model through setViewModel.
 */
package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.britetor.R;

/**
 * Holds a final reference to each view with an id in activity_login, plus the LoginViewModel
 * variable. The concrete subclass does the observing and binding.
 */
public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button continueMobile;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout linerLayUserIdMobile;
    @NonNull
    public final android.widget.Button signInWithPhoneNumberButton;
    @NonNull
    public final android.widget.Button signInWithSchoolIDButton;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.EditText userOrMobileText;
    /**
     * A bindable property. Changes are announced with the viewModel variable id, which the
     * subclass passes to notifyPropertyChanged as 16.
     */
    @Bindable
    protected com.britetor.viewmodels.LoginViewModel mViewModel;

    /**
     * Subclasses must pass the views in exactly this parameter order. _localFieldCount is the
     * number of observed slots the binding tracks.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button continueMobile
        , android.widget.ImageView imageView
        , android.widget.LinearLayout linerLayUserIdMobile
        , android.widget.Button signInWithPhoneNumberButton
        , android.widget.Button signInWithSchoolIDButton
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.EditText userOrMobileText
    ) {
        // Java requires the superclass call first; ViewDataBinding receives the root view and the
        // count of observed slots before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // The view fields are final, so they can be assigned only here and stay fixed for the life
        // of the binding.
        this.continueMobile = continueMobile;
        this.imageView = imageView;
        this.linerLayUserIdMobile = linerLayUserIdMobile;
        this.signInWithPhoneNumberButton = signInWithPhoneNumberButton;
        this.signInWithSchoolIDButton = signInWithSchoolIDButton;
        this.textView = textView;
        this.textView2 = textView2;
        this.userOrMobileText = userOrMobileText;
    }
    /**
     * Implementations register the view model for change tracking and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.britetor.viewmodels.LoginViewModel viewModel);
    @Nullable
    public com.britetor.viewmodels.LoginViewModel getViewModel() {
        // Returns whatever mViewModel currently holds, which is null if no view model has been
        // stored.
        return mViewModel;
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_login against root. When attachToRoot is
        // false, root only supplies layout parameters and the returned root view is not added to
        // it.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attachment, so the caller must place getRoot() into a view
        // hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes that view is the root of an activity_login layout, because the lookup
        // is keyed by R.layout.activity_login.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
