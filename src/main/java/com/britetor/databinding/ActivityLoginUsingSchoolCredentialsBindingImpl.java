/*
 * Binds a LoginViewModel to the school-credentials login layout. The username and password fields
 * report each edit to the view model, five clickable views each call one view-model action, and
 * the continue button's background and clickability follow isContinueButtonEnabled. setViewModel
 * and onChangeViewModel record state changes as bits in mDirtyFlags under the instance lock;
 * executeBindings takes and clears those bits to decide which views to update. Each listener is a
 * small object holding this binding and a source id; the two _internalCallback methods switch on
 * that id and forward to the current view model, doing nothing when none is set.
 */
package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetor.R;

public class ActivityLoginUsingSchoolCredentialsBindingImpl extends ActivityLoginUsingSchoolCredentialsBinding implements com.britetor.generated.callback.OnClickListener.Listener, com.britetor.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 15 of the bindings array receive views located by id; slots 0 to 12 come
        // from tagged views.
        sViewsWithIds.put(R.id.linearLayout2, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.or_otp_generate, 15);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityLoginUsingSchoolCredentialsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 16 slots, indices 0 to 15, from mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginUsingSchoolCredentialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the parent's parameter list, not the slot numbers. For example, slot
        // 10 is btnReachOut, 11 the continue button, 12 generateOtpBtn, and the root
        // ConstraintLayout in slot 0 becomes loginLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the lookup tags on the found views.
        this.btnReachOut.setTag(null);
        this.continueButton.setTag(null);
        this.generateOtpBtn.setTag(null);
        this.imageView2.setTag(null);
        this.loginLayout.setTag(null);
        this.passwordText.setTag(null);
        this.showPassEyeIcon.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.usernameText.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.britetor.generated.callback.OnClickListener(this, 7);
        // Source ids: 1 sends imageView2 to loadPreviousFragment, 4 the eye icon to showPassword,
        // 5 btnReachOut to reachOutToUsClicked, 6 the continue button to loginUsingEmail, and 7
        // generateOtpBtn to generateOTPForNewLoginFlow. Text ids 2 and 3 serve the username and
        // password fields.
        mCallback11 = new com.britetor.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.britetor.generated.callback.AfterTextChanged(this, 2);
        mCallback12 = new com.britetor.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.britetor.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.britetor.generated.callback.AfterTextChanged(this, 3);
        mCallback7 = new com.britetor.generated.callback.OnClickListener(this, 1);
        // Called after every callback exists. The 0x4 bit it sets makes the first pass attach all
        // listeners and fonts and set the button state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 falls inside every mask executeBindings
                // tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: viewModel variable id
        if (16 == variableId) {
            // Variable id 16 is the only one this binding accepts.
            setViewModel((com.britetor.viewmodels.LoginViewModel) variable);
        }
        else {
            // Any other id is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetor.viewmodels.LoginViewModel ViewModel) {
        // Registers the new view model as local field 0, so its later notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x7, so the next pass rereads continueButtonEnabled.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.britetor.viewmodels.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.britetor.viewmodels.LoginViewModel ViewModel, int fieldId) {
        // 0: any property, 4: continueButtonEnabled
        if (fieldId == 0) {
            // A change with id 0 may affect any property, so it raises the same bit as a new view
            // model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // Id 4 sets 0x2. That bit lies only in mask 0x7, which here covers the continue button
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits atomically, so changes arriving during the pass start
            // another pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelContinueButtonEnabledJavaLangBooleanFalse = false;
        boolean viewModelContinueButtonEnabled = false;
        // Uses one snapshot of the view model for the whole pass.
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelContinueButtonEnabledJavaLangBooleanFalseContinueButtonAndroidDrawableRoundedButtonWithOrangeBgButtonContinueButtonAndroidDrawableRoundedButtonWithGrayBg = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.continueButtonEnabled
                    viewModelContinueButtonEnabled = false;
            // With no view model the flag stays false, so the gray background is chosen and the
            // button is not clickable.
            if (viewModel != null) {
                // read viewModel.continueButtonEnabled
                viewModelContinueButtonEnabled = viewModel.isContinueButtonEnabled();
            }
            viewModelContinueButtonEnabledJavaLangBooleanFalse = (viewModelContinueButtonEnabled) ? true : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelContinueButtonEnabledJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.continueButtonEnabled ? @drawable/rounded_button_with_orange_bg : @drawable/rounded_button_with_gray_bg
                viewModelContinueButtonEnabledJavaLangBooleanFalseContinueButtonAndroidDrawableRoundedButtonWithOrangeBgButtonContinueButtonAndroidDrawableRoundedButtonWithGrayBg = viewModelContinueButtonEnabledJavaLangBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(continueButton.getContext(), R.drawable.rounded_button_with_orange_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(continueButton.getContext(), R.drawable.rounded_button_with_gray_bg);
        }
        // With any of bits 0x1, 0x2 or 0x4 set, the button is updated. For example, 0x2 after
        // continueButtonEnabled turns true gives the orange drawable and makes it clickable; false
        // gives gray and no clicks.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, viewModelContinueButtonEnabledJavaLangBooleanFalseContinueButtonAndroidDrawableRoundedButtonWithOrangeBgButtonContinueButtonAndroidDrawableRoundedButtonWithGrayBg);
            // Reattaches mCallback12 and sets clickability from the same flag that chose the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.continueButton, mCallback12, viewModelContinueButtonEnabledJavaLangBooleanFalse);
        }
        // Listeners for the other four clickable views, the fonts and both text watchers are set
        // only on the initial pass. The callbacks read mViewModel at event time, so a later
        // setViewModel needs no rebinding of them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnReachOut.setOnClickListener(mCallback11);
            com.britetor.utils.FontUtils.setFont(this.btnReachOut, "AVENIR_BOOK");
            com.britetor.utils.FontUtils.setFont(this.continueButton, "AVENIR_MEDIUM");
            this.generateOtpBtn.setOnClickListener(mCallback13);
            this.imageView2.setOnClickListener(mCallback7);
            com.britetor.utils.FontUtils.setFont(this.passwordText, "AVENIR_ROMAN");
            // Fills only the after-text-changed slot, so password edits reach the view model only
            // through mCallback9 (id 3).
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback9, (androidx.databinding.InverseBindingListener)null);
            this.showPassEyeIcon.setOnClickListener(mCallback10);
            com.britetor.utils.FontUtils.setFont(this.textView3, "AVENIR_MEDIUM");
            com.britetor.utils.FontUtils.setFont(this.textView4, "AVENIR_MEDIUM");
            com.britetor.utils.FontUtils.setFont(this.textView6, "AVENIR_ROMAN");
            com.britetor.utils.FontUtils.setFont(this.textView7, "AVENIR_BOOK");
            com.britetor.utils.FontUtils.setFont(this.textView8, "AVENIR_ROMAN");
            com.britetor.utils.FontUtils.setFont(this.usernameText, "AVENIR_ROMAN");
            // Username edits go through mCallback8 (id 2).
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback8, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;



        // Ids 2 and 3 belong to the text callbacks and do not arrive here. Any id without a case
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.loadPreviousFragment()
                if (viewModelJavaLangObjectNull) {


                    viewModel.loadPreviousFragment();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.showPassword()
                if (viewModelJavaLangObjectNull) {


                    viewModel.showPassword();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.reachOutToUsClicked()
                if (viewModelJavaLangObjectNull) {


                    viewModel.reachOutToUsClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.loginUsingEmail()
                if (viewModelJavaLangObjectNull) {


                    // executeBindings ties the continue button's clickability to
                    // continueButtonEnabled.
                    viewModel.loginUsingEmail();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.generateOTPForNewLoginFlow()
                if (viewModelJavaLangObjectNull) {


                    viewModel.generateOTPForNewLoginFlow();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;



        // Id 2 is the username watcher, forwarded to afterEmailTextChanged; id 3 is the password
        // watcher. A null view model drops the edit.
        switch(sourceId) {
            case 2: {
                    // viewModel.afterEmailTextChanged(editable)


                    // is viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.afterEmailTextChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                    // viewModel.afterPasswordTextChanged(editable)


                    // is viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.afterPasswordTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.continueButtonEnabled
        flag 2 (0x4L): initial binding
        flag 3 (0x8L): viewModel.continueButtonEnabled ? false branch
        flag 4 (0x10L): viewModel.continueButtonEnabled ? true branch
    flag mapping end*/
}
