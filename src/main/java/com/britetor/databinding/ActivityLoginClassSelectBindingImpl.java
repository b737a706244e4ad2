/*
 * Binds the class-selection screen's layout to a SignUpViewModel. It caches the views found in the
 * inflated layout, wires the back image and the continue button to view-model actions, and keeps
 * the radio-group listener, the continue button's background and clickability, and the message
 * text in step with the model. setViewModel and onFieldChange only OR bits into mDirtyFlags and
 * schedule a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose masks they hit. Clicks return through _internalCallbackOnClick, keyed by the id each
 * callback was built with.
 */
package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetor.R;

/**
 * Implementing the OnClickListener.Listener interface lets both click callbacks built in the
 * constructor route back into _internalCallbackOnClick with their source id.
 */
public class ActivityLoginClassSelectBindingImpl extends ActivityLoginClassSelectBinding implements com.britetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills: scrollView2 goes to
        // slot 5 and separator to slot 6, matching the casts in the private constructor. sIncludes
        // is null because the layout includes no other layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelSelectedClassChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects seven views (slots 0 to 6) from root, and the private constructor casts
     * them into the typed fields.
     */
    public ActivityLoginClassSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginClassSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and setViewModel uses slot 0 for the view
        // model. The slot index cast to each view decides which field that view lands in, so it
        // must match the layout's order.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Once each mapped view has been captured in its field, its tag is reset to null.
        this.classesList.setTag(null);
        this.continueButton.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageToUserText.setTag(null);
        // Associates this binding with root so later lookups on that view find this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new com.britetor.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the source ids that _internalCallbackOnClick switches on: 1 for the
        // image view and 2 for the continue button.
        mCallback6 = new com.britetor.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8, so the first executeBindings also runs the one-time setup block (fonts and
        // the image click listener).
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x8 alone. Every refresh mask (0xd, 0xb, 0x9) includes 0x8,
     * so this one bit redoes all bindings.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is written by setViewModel, onChangeViewModel and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment any change sets a bit until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 16, the same id setViewModel passes to notifyPropertyChanged, and returns
     * false for any other id so the caller knows the variable was not taken. A non-SignUpViewModel
     * object under id 16 fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.britetor.viewmodels.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model in observable slot 0, which drops the old one's registration. It
     * then sets bit 0x1, which lies in all three refresh masks, and schedules a rebind. A null
     * model is allowed: the reads in executeBindings then keep their defaults of false or null.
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

    /**
     * Only local slot 0 is ever registered, so any other slot returns false and marks nothing
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.britetor.viewmodels.SignUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property change into a dirty bit: field 0 sets 0x1 (the same bit a new model
     * sets, so everything refreshes), field 14 sets 0x2 and field 11 sets 0x4. Returning true asks
     * the base class to rebind. Unknown fields return false and are ignored.
     */
    private boolean onChangeViewModel(com.britetor.viewmodels.SignUpViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and zeroes the flags under the lock. A change that arrives during this
        // pass then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIsShowDashboardEnabledViewDrawableContinueButtonContextViewDrawableContinueButtonContextR_drawableRounded_button_with_gray_bgViewDrawableContinueButtonContextR_drawableRounded_button_with_orange_bg = null;
        java.lang.String viewModelUserMessageInSelectClassFragment = null;
        com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelSelectedClassChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        boolean viewModelIsShowDashboardEnabled = false;

        // 0xf covers bits 0x1 to 0x8. If none is set, all model reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1|0x4|0x8: a new model, field 11 or a full invalidate re-reads
                // isShowDashboardEnabled. For example, a lone field-14 change gives 0x2, and 0x2 &
                // 0xd = 0, so the button's background stays as it is.
                if ((dirtyFlags & 0xdL) != 0) {
                    // With no model the flag stays false, which selects the gray background and
                    // leaves the button unclickable below.
                    if (viewModel != null) {
                        // read viewModel.isShowDashboardEnabled
                        viewModelIsShowDashboardEnabled = viewModel.isShowDashboardEnabled();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsShowDashboardEnabled) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read viewModel.isShowDashboardEnabled ? @drawable/rounded_button_with_orange_bg : @drawable/rounded_button_with_gray_bg
                        viewModelIsShowDashboardEnabledViewDrawableContinueButtonContextViewDrawableContinueButtonContextR_drawableRounded_button_with_gray_bgViewDrawableContinueButtonContextR_drawableRounded_button_with_orange_bg = viewModelIsShowDashboardEnabled ? androidx.appcompat.content.res.AppCompatResources.getDrawable(continueButton.getContext(), R.drawable.rounded_button_with_orange_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(continueButton.getContext(), R.drawable.rounded_button_with_gray_bg);
                }
                // 0xb is 0x1|0x2|0x8, so the message is re-read on a new model, a field-14 change
                // or an invalidate.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userMessageInSelectClassFragment
                        viewModelUserMessageInSelectClassFragment = viewModel.getUserMessageInSelectClassFragment();
                    }
                }
                // 0x9 is 0x1|0x8, because the listener depends only on which model is bound. One
                // OnCheckedChangeListenerImpl is created lazily and re-pointed at the current
                // model. With no model the local stays null.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::selectedClassChanged
                        viewModelSelectedClassChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mViewModelSelectedClassChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelSelectedClassChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelSelectedClassChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel));
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // A null listener leaves the radio group with no checked-change listener. The null
            // third argument means no inverse-binding listener is attached.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.classesList, viewModelSelectedClassChangedAndroidWidgetRadioGroupOnCheckedChangeListener, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, viewModelIsShowDashboardEnabledViewDrawableContinueButtonContextViewDrawableContinueButtonContextR_drawableRounded_button_with_gray_bgViewDrawableContinueButtonContextR_drawableRounded_button_with_orange_bg);
            // Attaches mCallback6 and sets clickable to the same flag that picks the background,
            // so a gray button ignores taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.continueButton, mCallback6, viewModelIsShowDashboardEnabled);
        }
        // Only invalidateAll sets 0x8, so fonts and the image listener are applied at construction
        // or after invalidateAll, never on a plain model change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.britetor.utils.FontUtils.setFont(this.continueButton, "AVENIR_MEDIUM");
            this.imageView.setOnClickListener(mCallback5);
            com.britetor.utils.FontUtils.setFont(this.messageToUserText, "AVENIR_MEDIUM");
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageToUserText, viewModelUserMessageInSelectClassFragment);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback6;
    /**
     * mCallback6 and this field are created in the constructor before the first invalidateAll, so
     * executeBindings can always attach them.
     */
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Forwards radio-group changes to the model held in value. The instance is reused across
     * rebinds.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.britetor.viewmodels.SignUpViewModel value;
        /**
         * Returns null for a null model, so a caller can pass the result straight on as "no
         * listener".
         */
        public OnCheckedChangeListenerImpl setValue(com.britetor.viewmodels.SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and its new checked id to the model unchanged. This relies on
            // setValue having stored a non-null model.
            this.value.selectedClassChanged(arg0, arg1)            ;
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time: id 1 (image) calls loadPreviousFragment and id 2
        // (continue) calls showEmailFragment. While no model is bound, clicks do nothing, and
        // unknown ids fall through.
        switch(sourceId) {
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
            case 2: {
                com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;


                boolean viewModelNonNull = false;
                // viewModel != null
                viewModelNonNull = viewModel != null;


                // viewModel.showEmailFragment()
                if (viewModelNonNull) {
                    viewModel.showEmailFragment();
                }
                break;
            }
        }
    }
}
