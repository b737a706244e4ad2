/*
 * Holds typed references to the seven child views of the pallet_student_subscription layout, whose
 * root is a LinearLayout. Inflating creates the tree and calls bind. bind finds each view by id in
 * a fixed order, throws with the name of the first one missing, and otherwise builds an instance
 * whose final fields never change. The two action buttons are typed as TextView and
 * threeDotActionButton as a plain View, so only those classes' methods are available on them.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletStudentSubscriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView invoiceActionButton;

    @NonNull
    public final TextView subscriptionActionButton;

    @NonNull
    public final CardView subscriptionCardView;

    @NonNull
    public final TextView subscriptionDescription;

    @NonNull
    public final TextView subscriptionName;

    @NonNull
    public final TextView subscriptionValidTill;

    /**
     * Plain View, so any view class under this id satisfies the lookup.
     */
    @NonNull
    public final View threeDotActionButton;

    /**
     * Called only from bind after all seven lookups have found a view.
     */
    private PalletStudentSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView invoiceActionButton,
            @NonNull TextView subscriptionActionButton, @NonNull CardView subscriptionCardView,
            @NonNull TextView subscriptionDescription, @NonNull TextView subscriptionName,
            @NonNull TextView subscriptionValidTill, @NonNull View threeDotActionButton) {
        this.rootView = rootView;
        this.invoiceActionButton = invoiceActionButton;
        this.subscriptionActionButton = subscriptionActionButton;
        this.subscriptionCardView = subscriptionCardView;
        this.subscriptionDescription = subscriptionDescription;
        this.subscriptionName = subscriptionName;
        this.subscriptionValidTill = subscriptionValidTill;
        this.threeDotActionButton = threeDotActionButton;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout; it returns the object that was passed
     * to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PalletStudentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater always gets false, so parent only shapes the root's layout params; addView
     * attaches the root only when attachToParent is true, and then parent must not be null.
     */
    @NonNull
    public static PalletStudentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pallet_student_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PalletStudentSubscriptionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        // Example: if subscriptionName is absent, four lookups succeed, id is
        // R.id.subscriptionName at the break, and subscriptionValidTill and threeDotActionButton
        // are not checked.
        missingId: {
            id = R.id.invoiceActionButton;
            // The result is cast to TextView, so a different view class under this id raises
            // ClassCastException instead of the missing-view error.
            TextView invoiceActionButton = ViewBindings.findChildViewById(rootView, id);
            if (invoiceActionButton == null) {
                break missingId;
            }

            id = R.id.subscriptionActionButton;
            TextView subscriptionActionButton = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionActionButton == null) {
                break missingId;
            }

            id = R.id.subscriptionCardView;
            CardView subscriptionCardView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCardView == null) {
                break missingId;
            }

            id = R.id.subscriptionDescription;
            TextView subscriptionDescription = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDescription == null) {
                break missingId;
            }

            id = R.id.subscriptionName;
            TextView subscriptionName = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionName == null) {
                break missingId;
            }

            id = R.id.subscriptionValidTill;
            TextView subscriptionValidTill = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionValidTill == null) {
                break missingId;
            }

            id = R.id.threeDotActionButton;
            View threeDotActionButton = ViewBindings.findChildViewById(rootView, id);
            if (threeDotActionButton == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is
            // thrown even though every child was found.
            return new PalletStudentSubscriptionBinding((LinearLayout) rootView, invoiceActionButton,
                    subscriptionActionButton, subscriptionCardView, subscriptionDescription, subscriptionName,
                    subscriptionValidTill, threeDotActionButton);
        }
        // Only reached through a break; getResourceName throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
