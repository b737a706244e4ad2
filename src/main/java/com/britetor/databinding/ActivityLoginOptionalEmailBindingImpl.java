/*
 * Binds the optional email-or-phone screen to a SignUpViewModel. The model's signupMode picks one
 * of two input setups. Mode 1 gives the R.string._91 label, the number hint, a 10-character limit,
 * numeric input and the user's phone number. Any other mode, including a missing model, gives the
 * email label and hint, a 1000-character limit, email input and the user's email. setViewModel and
 * onFieldChange OR bits into mDirtyFlags, and executeBindings takes and clears them and updates
 * only the matching views. Clicks and text edits return through the two _internalCallback methods
 * by source id.
 */
package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetor.R;

/**
 * Implements both listener interfaces so the three click callbacks and the text callback can all
 * route back to this instance.
 */
public class ActivityLoginOptionalEmailBindingImpl extends ActivityLoginOptionalEmailBinding implements com.britetor.generated.callback.OnClickListener.Listener, com.britetor.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only linearLayout is found by id, at slot 9. The other slots come from the layout's own
        // order.
        sViewsWithIds.put(R.id.linearLayout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginOptionalEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots (0 to 9) are collected from root, matching the highest index cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginOptionalEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (slot 0) is reserved for the view model. Each bindings index decides
        // which field receives which view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.continueButton.setTag(null);
        this.emailText.setTag(null);
        this.imageView1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageToUserText.setTag(null);
        this.textView1.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.britetor.generated.callback.OnClickListener(this, 4);
        mCallback15 = new com.britetor.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.britetor.generated.callback.AfterTextChanged(this, 3);
        // Callback ids: 1 for imageView1, 2 for textView1, 3 for the email field's text watcher
        // and 4 for the continue button.
        mCallback14 = new com.britetor.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10 so the first pass also runs the one-time setup block.
        invalidateAll();
    }

    /**
     * Bit 0x10 is part of every refresh mask (0x13, 0x15, 0x19), so setting it alone redoes all
     * bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted, the same id setViewModel notifies with. Any other id returns
        // false.
        if (16 == variableId) {
            setViewModel((com.britetor.viewmodels.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves change tracking in slot 0 to the new model, sets bit 0x1 (part of every mask) and
     * schedules a rebind. Null is allowed and yields the email setup with empty values.
     */
    public void setViewModel(@Nullable com.britetor.viewmodels.SignUpViewModel ViewModel) {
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
        // Only slot 0 is registered, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.britetor.viewmodels.SignUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property changes become dirty bits: field 0 sets 0x1 (as a new model would), 13 sets 0x2, 12
     * sets 0x4 and 9 sets 0x8. Other fields return false and schedule nothing.
     */
    private boolean onChangeViewModel(com.britetor.viewmodels.SignUpViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 9) {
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
        // Snapshot and clear under the lock, so bits set during this pass are kept for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int signupModeON = 0;
        java.lang.String signupModeONResourceStringEmailResourceString91 = null;
        java.lang.String viewModelUserPhoneNumber = null;
        java.lang.String viewModelUserMessageInEmailFragment = null;
        com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;
        java.lang.String viewModelUserEmail = null;
        android.graphics.drawable.Drawable ViewModelEnableShowDashboardViewDrawableContinueButtonContextViewDrawableContinueButtonContextR_drawableRounded_button_with_gray_bgViewDrawableContinueButtonContextR_drawableRounded_button_with_orange_bg = null;
        int signupModeONTextViewT91TextViewTEmail = 0;
        boolean signupModeON_1 = false;
        com.britetor.models.UserObject viewModelUser = null;
        java.lang.String signupModeONEmailTextGetResourcesGetStringRIdPleaseEnterYourEmailSignupModeONEmailTextGetResourcesGetStringRIdPleaseEnterYourNumber = null;
        boolean viewModelEnableSelectClasses = false;
        int signupModeInt0 = 0;
        java.lang.String signupModeONViewModelUserPhoneNumberViewModelUserEmail = null;

        // 0x1f spans every source bit. If none is set, no model reads happen.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x13 is 0x1|0x2|0x10: field 13 alone refreshes only the message.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userMessageInEmailFragment
                        viewModelUserMessageInEmailFragment = viewModel.getUserMessageInEmailFragment();
                    }
                }
                // 0x15 is 0x1|0x4|0x10: field 12 re-reads signupMode. Without a model
                // signupModeInt0 stays 0, so signupModeON_1 is false and the email setup is used.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.signupMode
                        signupModeInt0 = viewModel.signupMode;
                    }


                        // read viewModel.signupMode == 1
                        signupModeON_1 = (signupModeInt0) == (1);
                    // The extra bits tell the block below which user field to read. 0x15500 &
                    // 0x180 = 0x100 (phone) and 0xaa80 & 0x180 = 0x80 (email). For mode 1, only
                    // getPhoneNumber is called.
                    if((dirtyFlags & 0x15L) != 0) {
                        if(signupModeON_1) {
                                dirtyFlags |= 0x15500L;
                        }
                        else {
                                dirtyFlags |= 0xaa80L;
                        }
                    }
                        // read viewModel.signupMode == 1 ? @string/_91 : @string/email
                        signupModeONResourceStringEmailResourceString91 = signupModeON_1 ? textView3.getResources().getString(R.string._91) : textView3.getResources().getString(R.string.email);
                        // read viewModel.signupMode == 1 ? 10 : 1000
                        signupModeON = signupModeON_1 ? 10 : 1000;
                        // read viewModel.signupMode == 1 ? TYPE_CLASS_NUMBER : TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        signupModeONTextViewT91TextViewTEmail = signupModeON_1 ? 2 : 33;
                        // read viewModel.signupMode == 1 ? @string/please_enter_your_number : @string/please_enter_your_email
                        signupModeONEmailTextGetResourcesGetStringRIdPleaseEnterYourEmailSignupModeONEmailTextGetResourcesGetStringRIdPleaseEnterYourNumber = signupModeON_1 ? emailText.getResources().getString(R.string.please_enter_your_number) : emailText.getResources().getString(R.string.please_enter_your_email);
                }
                // 0x19 is 0x1|0x8|0x10: field 9 re-reads isSelectClassesEnabled, which alone
                // drives the continue button's background and clickability.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectClassesEnabled
                        viewModelEnableSelectClasses = viewModel.isSelectClassesEnabled();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelEnableSelectClasses) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read viewModel.selectClassesEnabled ? @drawable/rounded_button_with_orange_bg : @drawable/rounded_button_with_gray_bg
                        ViewModelEnableShowDashboardViewDrawableContinueButtonContextViewDrawableContinueButtonContextR_drawableRounded_button_with_gray_bgViewDrawableContinueButtonContextR_drawableRounded_button_with_orange_bg = viewModelEnableSelectClasses ? androidx.appcompat.content.res.AppCompatResources.getDrawable(continueButton.getContext(), R.drawable.rounded_button_with_orange_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(continueButton.getContext(), R.drawable.rounded_button_with_gray_bg);
                }
        }
        // 0x80 and 0x100 are set only inside the 0x15 branch, so the user is read only when the
        // mode-dependent views are refreshed.
        if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }


                    // A null user yields a null email rather than an exception, and likewise for
                    // the phone number below.
                    if ((dirtyFlags & 0x80L) != 0) {
                            // read viewModel.user.email
                            viewModelUserEmail = (viewModelUser) == null ? null : viewModelUser.getEmail();
                    }
                    if ((dirtyFlags & 0x100L) != 0) {
                            // read viewModel.user.phoneNumber
                            viewModelUserPhoneNumber = (viewModelUser) == null ? null : viewModelUser.getPhoneNumber();
                    }
        }
        // Picks the phone number in mode 1, otherwise the email. The result feeds the email
        // field's text below.
        if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.signupMode == 1 ? viewModel.user.phoneNumber : viewModel.user.email
                signupModeONViewModelUserPhoneNumberViewModelUserEmail = signupModeON_1 ? viewModelUserPhoneNumber : viewModelUserEmail;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, ViewModelEnableShowDashboardViewDrawableContinueButtonContextViewDrawableContinueButtonContextR_drawableRounded_button_with_gray_bgViewDrawableContinueButtonContextR_drawableRounded_button_with_orange_bg);
            // Clickable follows isSelectClassesEnabled, so a gray button ignores taps even though
            // mCallback17 stays attached.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.continueButton, mCallback17, viewModelEnableSelectClasses);
        }
        // Only invalidateAll sets 0x10, so fonts, listeners and the text watcher are installed at
        // construction or after invalidateAll, not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.britetor.utils.FontUtils.setFont(this.continueButton, "AVENIR_MEDIUM");
            com.britetor.utils.FontUtils.setFont(this.emailText, "AVENIR_ROMAN");
            // Only the after-change hook is installed. It calls back with id 3, so each edit
            // reaches afterEmailChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback16, (androidx.databinding.InverseBindingListener)null);
            this.imageView1.setOnClickListener(mCallback14);
            com.britetor.utils.FontUtils.setFont(this.messageToUserText, "AVENIR_MEDIUM");
            com.britetor.utils.FontUtils.setFont(this.textView1, "AVENIR_BLACK");
            this.textView1.setOnClickListener(mCallback15);
            com.britetor.utils.FontUtils.setFont(this.textView3, "AVENIR_ROMAN");
            com.britetor.utils.FontUtils.setFont(this.textView4, "AVENIR_BOOK");
            com.britetor.utils.FontUtils.setFont(this.textView5, "AVENIR_BOOK");
        }
        // Hint, label, length limit, text and input type always change together, because all of
        // them derive from signupMode.
        if ((dirtyFlags & 0x15L) != 0) {

            this.emailText.setHint(signupModeONEmailTextGetResourcesGetStringRIdPleaseEnterYourEmailSignupModeONEmailTextGetResourcesGetStringRIdPleaseEnterYourNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, signupModeONResourceStringEmailResourceString91);
            // Limit is 10 characters in mode 1, otherwise 1000.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.emailText, signupModeON);
            // Rewrites the field with the stored user value whenever the mode or the model
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, signupModeONViewModelUserPhoneNumberViewModelUserEmail);
            // Input type is 2 in mode 1, otherwise 33 (TYPE_CLASS_TEXT 1 |
            // TYPE_TEXT_VARIATION_EMAIL_ADDRESS 32). It is applied only when the build SDK int is
            // 3 or higher.
            if (getBuildSdkInt() >= 3) {
                this.emailText.setInputType(signupModeONTextViewT91TextViewTEmail);
            }
        }
        // The message is refreshed on a new model, on field 13 or on an invalidate.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageToUserText, viewModelUserMessageInEmailFragment);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Created in the constructor with id 3 and installed once as the email field's after-change
     * hook.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback16;
    // Listeners
	@Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    	// Reads mViewModel at click time: 2 (textView1) skips email and shows the dashboard, 4
    	// (continue) shows the dashboard, and 1 (image) goes back. All of them are ignored while
    	// no model is bound.
    	switch(sourceId) {
    		case 2: {
    			 com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;


		    	 boolean viewModelNonNull = false;
    			 // viewModel != null
    			 viewModelNonNull = viewModel != null;


    			 // viewModel.skipEmailAndShowDashboard()
    			 if (viewModelNonNull) {
    			 	viewModel.skipEmailAndShowDashboard();
    			 }
    			 break;
    		 }
    		case 4: {
    			 com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;


		    	 boolean viewModelNonNull = false;
    			 // viewModel != null
    			 viewModelNonNull = viewModel != null;


    			 // viewModel.showDashboard()
    			 if (viewModelNonNull) {
    			 	viewModel.showDashboard();
    			 }
    			 break;
    		 }
    		case 1: {
    			 com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;


		    	 boolean viewModelNonNull = false;
    			 // viewModel != null
    			 viewModelNonNull = viewModel != null;


    			 // viewModel.loadPreviousFragment()
    			 if (viewModelNonNull) {
    			 	viewModel.loadPreviousFragment();
    			 }
    			 break;
    		 }
    	}
    }
    /**
     * No switch on sourceId is made; only the id-3 callback uses this listener. The edited
     * Editable goes to afterEmailChanged, and edits are dropped while the model is null.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
    	com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;
    	boolean viewModelJavaLangObjectNull = false;
    	// viewModel != null
    	viewModelJavaLangObjectNull = (viewModel) != (null);
    	// viewModel.afterEmailChanged(text)
    	if (viewModelJavaLangObjectNull) {
    		viewModel.afterEmailChanged(callbackArg_0);
    	}
    }
}
