package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.britetor.R;
import com.britetor.utils.FontUtils;

/**
 * Data-binding implementation of activity_confirm_otp. Tagged views: binding_1 backImageView1,
 * binding_2 mobileNumberText, binding_3 to binding_6 otp1 to otp4, binding_7 resendOtpButton,
 * binding_8 confirmOtpButton; the root (a ConstraintLayout) carries layout/activity_confirm_otp_0.
 * The dirty bits are: 0x1 for the model being replaced or changing as a whole, 0x2 for
 * userMobileOrEmail, 0x4 for confirmOtpButtonEnabled, 0x8 for resendOtpButtonEnabled, and 0x10
 * for a full rebind.
 */
public class ActivityConfirmOtpBindingImpl extends ActivityConfirmOtpBinding implements com.britetor.generated.callback.OnClickListener.Listener, com.britetor.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, in slots 9 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.mobileNumberTextLayout, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.textView9, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback19;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback20;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback21;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivityConfirmOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slots 0-8 hold the tagged views and slots 9-13
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // mapBindings found these views by their binding tags, which are cleared once mapped.
        this.backImageView1.setTag(null);
        this.confirmOtpButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileNumberText.setTag(null);
        this.otp1.setTag(null);
        this.otp2.setTag(null);
        this.otp3.setTag(null);
        this.otp4.setTag(null);
        this.resendOtpButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.britetor.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.britetor.generated.callback.AfterTextChanged(this, 2);
        mCallback20 = new com.britetor.generated.callback.AfterTextChanged(this, 3);
        mCallback21 = new com.britetor.generated.callback.AfterTextChanged(this, 4);
        mCallback22 = new com.britetor.generated.callback.AfterTextChanged(this, 5);
        mCallback23 = new com.britetor.generated.callback.OnClickListener(this, 6);
        mCallback24 = new com.britetor.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls within every mask in executeBindings, so this runs every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.britetor.viewmodels.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.britetor.viewmodels.LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // userMobileOrEmail
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // confirmOtpButtonEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // resendOtpButtonEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserMobileOrEmail = null;
        boolean viewModelConfirmOtpButtonEnabled = false;
        boolean viewModelResendOtpButtonEnabled = false;
        android.graphics.drawable.Drawable confirmOtpButtonAndroidDrawableRoundedButtonWithOrangeBgConfirmOtpButtonAndroidDrawableRoundedButtonWithGrayBg = null;
        // With a null model the defaults apply: no number and both buttons off.
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is full rebind | model | userMobileOrEmail.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userMobileOrEmail
                        viewModelUserMobileOrEmail = viewModel.getUserMobileOrEmail();
                    }
            }
            // 0x15 is full rebind | model | confirmOtpButtonEnabled.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmOtpButtonEnabled
                        viewModelConfirmOtpButtonEnabled = viewModel.isConfirmOtpButtonEnabled();
                    }


                    // orange background when confirming is enabled, gray otherwise
                    confirmOtpButtonAndroidDrawableRoundedButtonWithOrangeBgConfirmOtpButtonAndroidDrawableRoundedButtonWithGrayBg = viewModelConfirmOtpButtonEnabled ? AppCompatResources.getDrawable(confirmOtpButton.getContext(), R.drawable.rounded_button_with_orange_bg) : AppCompatResources.getDrawable(confirmOtpButton.getContext(), R.drawable.rounded_button_with_gray_bg);
            }
            // 0x19 is full rebind | model | resendOtpButtonEnabled.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendOtpButtonEnabled
                        viewModelResendOtpButtonEnabled = viewModel.isResendOtpButtonEnabled();
                    }
            }
        }
        // Runs only on a full rebind: listeners and fonts do not depend on the model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backImageView1.setOnClickListener(mCallback18);
            FontUtils.setFont(this.confirmOtpButton, "AVENIR_MEDIUM");
            FontUtils.setFont(this.mobileNumberText, "AVENIR_HEAVY");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otp1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback19, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otp2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback20, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otp3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback21, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otp4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback22, (androidx.databinding.InverseBindingListener)null);
            FontUtils.setFont(this.resendOtpButton, "AVENIR_MEDIUM");
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumberText, viewModelUserMobileOrEmail);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ViewBindingAdapter.setBackground(this.confirmOtpButton, confirmOtpButtonAndroidDrawableRoundedButtonWithOrangeBgConfirmOtpButtonAndroidDrawableRoundedButtonWithGrayBg);
            // Until all four digits are in, the button is gray and clicks do not reach verifyOtp.
            ViewBindingAdapter.setOnClick(this.confirmOtpButton, mCallback23, viewModelConfirmOtpButtonEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // While a send is in flight the resend link is not clickable.
            ViewBindingAdapter.setOnClick(this.resendOtpButton, mCallback24, viewModelResendOtpButtonEnabled);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is backImageView1, 6 is confirmOtpButton and 7 is resendOtpButton.
        // localize variables for thread safety
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
        // Clicks that arrive while no model is bound are dropped.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.loadPreviousFragment();
                break;
            }
            case 6: {
                viewModel.verifyOtp();
                break;
            }
            case 7: {
                viewModel.resendOtp();
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        com.britetor.viewmodels.LoginViewModel viewModel = mViewModel;
        
        
        // Sources 2 to 5 are the four OTP boxes, passed on as box numbers 1 to 4.
        if (viewModel != null) {
            viewModel.afterOtpTextChanged(callbackArg_0, sourceId - 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
