/*
 * Keeps the login screen in sync with a LoginViewModel through dirty flags. setViewModel and
 * property-change notices set bits in mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of those bits and updates only the views they cover. The continue button's background
 * and clickability follow isContinueButtonEnabled. Fonts, click listeners and the text watcher are
 * set only on a full invalidation. Clicks and text edits come back through numbered callbacks and
 * are sent to view-model methods, but only while a view model is set.
 */
package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetor.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.britetor.generated.callback.OnClickListener.Listener, com.britetor.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no expressions to their slots 6 to 9 in the bindings array.
        // Slots 0 to 5 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.liner_lay_user_id_mobile, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array. The private constructor casts each slot to the view
        // type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Slot 0 is used later by updateRegistration
        // for the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tags that marked bound views during mapping.
        this.continueMobile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.signInWithPhoneNumberButton.setTag(null);
        this.signInWithSchoolIDButton.setTag(null);
        this.userOrMobileText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.britetor.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.britetor.generated.callback.AfterTextChanged(this, 1);
        mCallback30 = new com.britetor.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.britetor.generated.callback.OnClickListener(this, 3);
        // Sets only the full-invalidation bit 0x4, so the first executeBindings runs both the
        // view-model block and the one-time setup block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are replaced by 0x4, which the 0x7
                // mask in executeBindings still covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views may not yet match the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.britetor.viewmodels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetor.viewmodels.LoginViewModel ViewModel) {
        // Registers the view model in local field slot 0, so its change notices arrive in
        // onFieldChange with localFieldId 0. Passing null drops the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls in the 0x7 mask, so the continue button is recomputed on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is observed. Notices for any other slot are ignored.
            case 0 :
                return onChangeViewModel((com.britetor.viewmodels.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.britetor.viewmodels.LoginViewModel ViewModel, int fieldId) {
        // 0: any property changed, 4: userInputFieldText changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that a rebind is needed. Unknown field ids return
            // false and leave the flags alone.
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    // For example, typing in the user or mobile field makes the view model report
                    // field 4. That sets 0x2, and the next pass rereads isContinueButtonEnabled.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them under the lock means a change that lands during this
        // pass sets fresh bits and leads to another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsContinueButtonEnabled = false;
        android.graphics.drawable.Drawable continueMobileBackground = null;
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the value stays false, so the button shows the grey
                // background and cannot be clicked.
                if (viewModel != null) {
                    // read viewModel.isContinueButtonEnabled()
                    viewModelIsContinueButtonEnabled = viewModel.isContinueButtonEnabled();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsContinueButtonEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Enabled picks the rounded_button_for_ignitorx_bg drawable and disabled picks
                // rounded_button_grey_bg, both resolved against the button's own context.
                continueMobileBackground = viewModelIsContinueButtonEnabled ? androidx.appcompat.content.res.AppCompatResources.getDrawable(continueMobile.getContext(), R.drawable.rounded_button_for_ignitorx_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(continueMobile.getContext(), R.drawable.rounded_button_grey_bg);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueMobile, continueMobileBackground);
            // The third argument sets clickability along with the listener, so a disabled continue
            // button does not fire callback 2.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.continueMobile, mCallback30, viewModelIsContinueButtonEnabled);
        }
        // These settings do not depend on the view model, so they are applied only after
        // invalidateAll and not on each property change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.britetor.utils.FontUtils.setFont(this.mboundView1, "AVENIR_MEDIUM");
            this.signInWithPhoneNumberButton.setOnClickListener(mCallback32);
            this.signInWithSchoolIDButton.setOnClickListener(mCallback31);
            com.britetor.utils.FontUtils.setFont(this.userOrMobileText, "AVENIR_ROMAN");
            // Only the after-text hook is installed, and it routes every edit to callback 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userOrMobileText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback29, (androidx.databinding.InverseBindingListener)null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Each case reads mViewModel at click time. A click that arrives before setViewModel, or
        // after it was set to null, does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkUserIDOrPhoneContinue();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showLoginAsEmail();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showLoginAsMobile();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The Editable is passed to the view model unchanged, and it is dropped when no view model
        // is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.afterUserIdOrPhoneTextChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
