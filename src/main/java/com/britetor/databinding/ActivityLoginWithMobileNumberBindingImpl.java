/*
 * Keeps a login screen's views in step with a LoginViewModel and sends the screen's clicks,
 * spinner selections and text edits back into that model. Each change is stored as a bit in
 * mDirtyFlags: 0x1 for a new or wholly changed model, 0x2 for signupMode, 0x4 for
 * editTextMobileOrEmail, 0x8 for sendOtpButtonEnabled and 0x10 for a full refresh. requestRebind
 * schedules executeBindings, which takes and clears those bits under the object's lock and updates
 * only the views whose mask they hit. The listener objects built in the constructor call back into
 * the _internalCallback methods with their source id, and those methods forward to the current
 * model when one is set.
 */
package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.britetor.R;
import com.britetor.utils.FontUtils;

public class ActivityLoginWithMobileNumberBindingImpl extends ActivityLoginWithMobileNumberBinding implements com.britetor.generated.callback.OnClickListener.Listener, com.britetor.generated.callback.OnItemSelected.Listener, com.britetor.generated.callback.AfterTextChanged.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have an id but no binding expression a fixed slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // linearLayout and textView6 take slots 8 and 9. The root is at slot 0, and the seven
        // views with expressions take slots 1 to 7.
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.textView6, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback field carries its source id (1 to 4), so the shared _internalCallback methods
     * can tell which view fired.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback2;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityLoginWithMobileNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWithMobileNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // The tags are cleared once the views have been located through them, so no marker stays
        // on the views.
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileNumberText.setTag(null);
        this.sendOtpButton.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView7.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.britetor.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.britetor.generated.callback.OnItemSelected(this, 2);
        mCallback3 = new com.britetor.generated.callback.AfterTextChanged(this, 3);
        mCallback1 = new com.britetor.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners are built so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing because 0x10 alone is enough: every mask in
                // executeBindings includes it, so every view block runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 16 is known here. Any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        // 16: viewModel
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
        // Observes the model in slot 0 so its property changes reach onFieldChange. Passing null
        // drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.britetor.viewmodels.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.britetor.viewmodels.LoginViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole model, and it is handled like a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // signupMode
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // editTextMobileOrEmail
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // sendOtpButtonEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // An unlisted field returns false, which means no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during the pass
        // sets fresh bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEditTextMobileOrEmail = null;
        boolean viewModelSendOtpButtonEnabled = false;
        boolean viewModelSignupModeIsMobile = false;
        android.graphics.drawable.Drawable sendOtpButtonAndroidDrawableRoundedButtonWithOrangeBgSendOtpButtonAndroidDrawableRoundedButtonWithGrayBg = null;
        // The model is read once. With no model the defaults apply: no text, a disabled gray
        // button and mode 0.
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
        int viewModelSignupMode = 0;
        java.lang.String textView4AndroidStringMobileNumberTextView4AndroidStringEmail = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: full refresh, new model, or a change to the button flag.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendOtpButtonEnabled
                        viewModelSendOtpButtonEnabled = viewModel.isSendOtpButtonEnabled();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSendOtpButtonEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // orange background when sending is enabled, gray otherwise
                    sendOtpButtonAndroidDrawableRoundedButtonWithOrangeBgSendOtpButtonAndroidDrawableRoundedButtonWithGrayBg = viewModelSendOtpButtonEnabled ? AppCompatResources.getDrawable(sendOtpButton.getContext(), R.drawable.rounded_button_with_orange_bg) : AppCompatResources.getDrawable(sendOtpButton.getContext(), R.drawable.rounded_button_with_gray_bg);
            }

            // 0x15 is 0x10 | 0x4 | 0x1, so only the text field's value is reread here.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editTextMobileOrEmail
                        viewModelEditTextMobileOrEmail = viewModel.editTextMobileOrEmail;
                    }
            }
            // 0x13 is 0x10 | 0x2 | 0x1. For example, a signupMode change alone sets 0x2. 0x2 &
            // 0x13 is nonzero, but 0x2 & 0x15 and 0x2 & 0x19 are zero, so the text and the button
            // stay untouched.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signupMode
                        viewModelSignupMode = viewModel.signupMode;
                    }


                    // signup mode 0 means mobile number, anything else e-mail
                    viewModelSignupModeIsMobile = viewModelSignupMode == 0;
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSignupModeIsMobile) {
                            dirtyFlags |= 0x5440L;
                    }
                    else {
                            dirtyFlags |= 0x2a20L;
                    }
                }
                    // The label reads mobile_number in mode 0 and email otherwise.
                    textView4AndroidStringMobileNumberTextView4AndroidStringEmail = textView4.getResources().getString(viewModelSignupModeIsMobile ? R.string.mobile_number : R.string.email);
            }
        }
        // Listeners and fonts don't depend on the model, so they are set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView2.setOnClickListener(mCallback1);
            FontUtils.setFont(this.mobileNumberText, "AVENIR_ROMAN");
            // Only the after-change hook is installed; each edit reaches
            // afterMobileOrEmailTextChanged through callback 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileNumberText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback3, (androidx.databinding.InverseBindingListener)null);
            FontUtils.setFont(this.sendOtpButton, "AVENIR_MEDIUM");
            FontUtils.setFont(this.textView3, "AVENIR_MEDIUM");
            FontUtils.setFont(this.textView4, "AVENIR_MEDIUM");
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.textView5, mCallback2, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            FontUtils.setFont(this.textView7, "AVENIR_BOOK");
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The hint switches with the mode the same way as the label.
            this.mobileNumberText.setHint((viewModelSignupModeIsMobile ? this.mobileNumberText.getResources().getString(R.string.please_enter_your_number) : this.mobileNumberText.getResources().getString(R.string.please_enter_your_email)));
            // Mode 0 limits the entry to 10 characters; any other mode allows 1000.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mobileNumberText,
                    (viewModelSignupModeIsMobile ? 10 : 1000));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, textView4AndroidStringMobileNumberTextView4AndroidStringEmail);
            // The spinner position is signupMode itself, so mode values double as item positions.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.textView5, viewModelSignupMode);
            if (getBuildSdkInt() >= 3) {
                // Mode 0 asks for a number keypad; other modes ask for e-mail text.
                this.mobileNumberText.setInputType((viewModelSignupModeIsMobile ? android.text.InputType.TYPE_CLASS_NUMBER : (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)));
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumberText, viewModelEditTextMobileOrEmail);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setBackground(this.sendOtpButton, sendOtpButtonAndroidDrawableRoundedButtonWithOrangeBgSendOtpButtonAndroidDrawableRoundedButtonWithGrayBg);
            // The enabled flag is passed as the clickable flag, so a disabled button keeps its
            // listener but ignores taps.
            ViewBindingAdapter.setOnClick(this.sendOtpButton, mCallback4, viewModelSendOtpButtonEnabled);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (imageView2) calls loadPreviousFragment and source 4 (sendOtpButton) calls
        // sendOtp; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.loadPreviousFragment();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.sendOtp();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
        
        
        if (viewModel != null) {
            viewModel.onSelectItem(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
        
        
        if (viewModel != null) {
            viewModel.afterMobileOrEmailTextChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
