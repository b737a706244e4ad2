/*
 * Binds a SignUpViewModel to the student-name layout. Two text fields report each edit to the view
 * model and are filled from the user's profile names. A continue button takes its background and
 * clickability from isGetEmailEnabled. Changes reach the views through bits in mDirtyFlags:
 * setViewModel and onChangeViewModel raise bits under the instance lock, requestRebind schedules
 * executeBindings, and executeBindings takes and clears the bits and updates only the views tied
 * to them. User actions flow the other way: listener objects carry them into the two
 * _internalCallback methods, which forward to whatever view model is set at that moment.
 */
package com.britetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetor.R;
import com.britetor.models.UserObject;
import com.britetor.models.UserObjectProfile;

/**
 * Implements both listener interfaces so that the callback objects built in the constructor can
 * route events back here, each tagged with a numeric source id.
 */
public class ActivityLoginStudentNameBindingImpl extends ActivityLoginStudentNameBinding implements com.britetor.generated.callback.AfterTextChanged.Listener, com.britetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two layout ids to slots 7 and 8 of the bindings array, so mapBindings places
        // those views by id; slots 0 to 6 are filled from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback27;
    /**
     * Click callback with source id 3. Only the continue button receives it, through setOnClick in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Text-change callback with source id 1 for the first-name field. Its counterpart mCallback27
     * carries id 2 for the last-name field.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback26;

    public ActivityLoginStudentNameBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots, indices 0 to 8, and passes the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginStudentNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed view model. Array slots are cast in
        // the order of the parent constructor's view parameters, so slot 6 becomes the continue
        // button and slot 3 the first-name field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags on the views now that they have been found.
        this.continueButton.setTag(null);
        this.firstNameText.setTag(null);
        this.lastNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.britetor.generated.callback.AfterTextChanged(this, 2);
        // Each listener keeps this binding and a source id. The ids 1, 2 and 3 are the values the
        // callback methods branch on.
        mCallback28 = new com.britetor.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.britetor.generated.callback.AfterTextChanged(this, 1);
        // Runs last, so every view field and callback exists before the first pass is requested.
        // It leaves only bit 0x4 set, which makes the next executeBindings apply fonts, text
        // watchers, the button state and the profile names together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone covers every group in executeBindings,
                // because each mask tested there (0x7, 0x4, 0x5) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock used by setViewModel, onChangeViewModel and
        // executeBindings, so a change set on another thread is seen.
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
            setViewModel((com.britetor.viewmodels.SignUpViewModel) variable);
        }
        else {
            // Any other variable id is ignored and reported as not set by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetor.viewmodels.SignUpViewModel ViewModel) {
        // Moves the change listener to this view model as local field 0, so its later property
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside both mask 0x7 and mask 0x5, so the next pass rereads the email
            // flag and the profile names.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property, id 16, has changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.britetor.viewmodels.SignUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.britetor.viewmodels.SignUpViewModel ViewModel, int fieldId) {
        // 0: any property, 7: getEmailEnabled
        if (fieldId == 0) {
            // Id 0 means any property may have changed, so it raises the same bit as a new view
            // model, and both the button and the names are refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // Bit 0x2 lies in mask 0x7 but not in 0x5. For example, flags of 0x2 refresh the
            // button's background and clickability and leave the name fields untouched.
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
            // Takes and clears the bits in one locked step, so a change arriving while the views
            // update triggers a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetEmailEnabledJavaLangBooleanFalse = false;
        // Reads the view model once so the whole pass works on a single instance, even if
        // setViewModel runs meanwhile.
        com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;
        java.lang.String viewModelUserProfileLastName = null;
        java.lang.String viewModelUserProfileFirstName = null;
        android.graphics.drawable.Drawable viewModelGetEmailEnabledJavaLangBooleanFalseContinueButtonAndroidDrawableRoundedButtonWithOrangeBgButtonContinueButtonAndroidDrawableRoundedButtonWithGrayBg = null;
        boolean viewModelGetEmailEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.getEmailEnabled()
                    viewModelGetEmailEnabled = false;
            // A null view model leaves the flag false, which selects the gray background and makes
            // the button not clickable.
            if (viewModel != null) {
                // read viewModel.getEmailEnabled()
                viewModelGetEmailEnabled = viewModel.isGetEmailEnabled();
            }
            viewModelGetEmailEnabledJavaLangBooleanFalse = (viewModelGetEmailEnabled) ? true : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGetEmailEnabledJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Names are reread only for bits 0x1 or 0x4. If the view model, user or profile is
            // null, both names stay null and are passed on as null.
            if ((dirtyFlags & 0x5L) != 0) {
                UserObject viewModelUser = null;
                UserObjectProfile viewModelUserProfile = null;
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                if (viewModelUser != null) {
                    // read viewModel.user.profile
                    viewModelUserProfile = viewModelUser.getProfile();
                }
                if (viewModelUserProfile != null) {
                    // read viewModel.user.profile.firstName
                    viewModelUserProfileFirstName = viewModelUserProfile.getFirstName();
                    // read viewModel.user.profile.lastName
                    viewModelUserProfileLastName = viewModelUserProfile.getLastName();
                }
            }

                // read viewModel.getEmailEnabled() ? @drawable/rounded_button_with_orange_bg : @drawable/rounded_button_with_gray_bg
                viewModelGetEmailEnabledJavaLangBooleanFalseContinueButtonAndroidDrawableRoundedButtonWithOrangeBgButtonContinueButtonAndroidDrawableRoundedButtonWithGrayBg = viewModelGetEmailEnabledJavaLangBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(continueButton.getContext(), R.drawable.rounded_button_with_orange_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(continueButton.getContext(), R.drawable.rounded_button_with_gray_bg);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both drawables are fetched through AppCompatResources using the button's own
            // context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, viewModelGetEmailEnabledJavaLangBooleanFalseContinueButtonAndroidDrawableRoundedButtonWithOrangeBgButtonContinueButtonAndroidDrawableRoundedButtonWithGrayBg);
            // setOnClick attaches mCallback28 and sets clickability from the flag, so the button
            // takes no clicks while getEmailEnabled is false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.continueButton, mCallback28, viewModelGetEmailEnabledJavaLangBooleanFalse);
        }
        // Only invalidateAll raises 0x4 here, so fonts and text watchers are attached on the
        // initial pass and not repeated on later ones.
        if ((dirtyFlags & 0x4L) != 0) {

            com.britetor.utils.FontUtils.setFont(this.continueButton, "AVENIR_MEDIUM");
            com.britetor.utils.FontUtils.setFont(this.firstNameText, "AVENIR_ROMAN");
            // Only the after-text-changed slot is filled; the before, on-change and
            // inverse-binding slots are null. Edits therefore reach the view model only through
            // mCallback26.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback26, (androidx.databinding.InverseBindingListener)null);
            com.britetor.utils.FontUtils.setFont(this.lastNameText, "AVENIR_ROMAN");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback27, (androidx.databinding.InverseBindingListener)null);
            com.britetor.utils.FontUtils.setFont(this.textView1, "AVENIR_MEDIUM");
            com.britetor.utils.FontUtils.setFont(this.textView2, "AVENIR_ROMAN");
            com.britetor.utils.FontUtils.setFont(this.textView3, "AVENIR_ROMAN");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Writes the profile names into the fields. This runs only on passes where bit 0x1 or
            // 0x4 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameText, viewModelUserProfileFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameText, viewModelUserProfileLastName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 comes from the first-name watcher and id 2 from the last-name watcher. With
        // no view model set, the edit is dropped.
        switch(sourceId) {
            case 1: {
                    // viewModel.afterFirstNameChanged(editable)


                    // is viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.afterFirstNameChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                    // viewModel.afterLastNameChanged(editable)


                    // is viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.afterLastNameChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Only the continue button uses this listener, so sourceId is not checked. A click calls
     * showSelectClassesFragment when a view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetor.viewmodels.SignUpViewModel viewModel = mViewModel;



        // viewModel.showSelectClassesFragment()
        // is viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


            viewModel.showSelectClassesFragment();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getEmailEnabled
        flag 2 (0x4L): initial binding
        flag 3 (0x8L): viewModel.getEmailEnabled ? false branch
        flag 4 (0x10L): viewModel.getEmailEnabled ? true branch
    flag mapping end*/
}
