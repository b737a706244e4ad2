/*
 * Holds typed references to the views of the pallet_resource_card layout, which is rooted at a
 * RelativeLayout. bind looks up eleven child views by id in order and throws with the resource
 * name of the first missing id. The twelfth reference, alertRlayout, is not looked up; it is the
 * root itself cast to RelativeLayout. When all views are found they go to the private constructor,
 * and its final fields never change afterwards. Both inflate overloads end in bind, so they fail
 * the same way when the layout lacks an id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletResourceCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView alertCard;

    @NonNull
    public final LinearLayout alertLlayout;

    /**
     * Same object as rootView and getRoot(); bind takes it from the root instead of finding it by
     * id.
     */
    @NonNull
    public final RelativeLayout alertRlayout;

    @NonNull
    public final ImageView deleteResourceIcon;

    @NonNull
    public final TextView notifClass;

    @NonNull
    public final ImageView notifClassIcon;

    @NonNull
    public final ImageView notifClockIcon;

    @NonNull
    public final TextView notifDate;

    @NonNull
    public final TextView resAssetPublishedOn;

    @NonNull
    public final TextView resAssetType;

    @NonNull
    public final ImageView resIcon;

    @NonNull
    public final TextView resName;

    /**
     * rootView and alertRlayout arrive as the same view, so both fields point to one object.
     */
    private PalletResourceCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView alertCard,
            @NonNull LinearLayout alertLlayout, @NonNull RelativeLayout alertRlayout,
            @NonNull ImageView deleteResourceIcon, @NonNull TextView notifClass, @NonNull ImageView notifClassIcon,
            @NonNull ImageView notifClockIcon, @NonNull TextView notifDate, @NonNull TextView resAssetPublishedOn,
            @NonNull TextView resAssetType, @NonNull ImageView resIcon, @NonNull TextView resName) {
        this.rootView = rootView;
        this.alertCard = alertCard;
        this.alertLlayout = alertLlayout;
        this.alertRlayout = alertRlayout;
        this.deleteResourceIcon = deleteResourceIcon;
        this.notifClass = notifClass;
        this.notifClassIcon = notifClassIcon;
        this.notifClockIcon = notifClockIcon;
        this.notifDate = notifDate;
        this.resAssetPublishedOn = resAssetPublishedOn;
        this.resAssetType = resAssetType;
        this.resIcon = resIcon;
        this.resName = resName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PalletResourceCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater always gets false, so parent only supplies layout params; the root is added
     * to parent only when attachToParent is true, and that case requires a non-null parent.
     */
    @NonNull
    public static PalletResourceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pallet_resource_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PalletResourceCardBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        // Example: if notif_date is missing, the six earlier lookups succeed, id equals
        // R.id.notif_date at the break, and the res_ views are never looked up.
        missingId: {
            id = R.id.alert_card;
            CardView alertCard = ViewBindings.findChildViewById(rootView, id);
            if (alertCard == null) {
                break missingId;
            }

            id = R.id.alert_llayout;
            LinearLayout alertLlayout = ViewBindings.findChildViewById(rootView, id);
            if (alertLlayout == null) {
                break missingId;
            }

            // This is not a lookup, because findChildViewById searches below the root and cannot
            // return the root itself. No id is set here, so this step can never be reported as
            // missing, and a root that is not a RelativeLayout throws ClassCastException at this
            // point, before the later ids are checked.
            RelativeLayout alertRlayout = (RelativeLayout) rootView;

            id = R.id.deleteResourceIcon;
            ImageView deleteResourceIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteResourceIcon == null) {
                break missingId;
            }

            id = R.id.notif_class;
            TextView notifClass = ViewBindings.findChildViewById(rootView, id);
            if (notifClass == null) {
                break missingId;
            }

            id = R.id.notif_class_icon;
            ImageView notifClassIcon = ViewBindings.findChildViewById(rootView, id);
            if (notifClassIcon == null) {
                break missingId;
            }

            id = R.id.notif_clock_icon;
            ImageView notifClockIcon = ViewBindings.findChildViewById(rootView, id);
            if (notifClockIcon == null) {
                break missingId;
            }

            id = R.id.notif_date;
            TextView notifDate = ViewBindings.findChildViewById(rootView, id);
            if (notifDate == null) {
                break missingId;
            }

            id = R.id.res_asset_published_on;
            TextView resAssetPublishedOn = ViewBindings.findChildViewById(rootView, id);
            if (resAssetPublishedOn == null) {
                break missingId;
            }

            id = R.id.res_asset_type;
            TextView resAssetType = ViewBindings.findChildViewById(rootView, id);
            if (resAssetType == null) {
                break missingId;
            }

            id = R.id.res_icon;
            ImageView resIcon = ViewBindings.findChildViewById(rootView, id);
            if (resIcon == null) {
                break missingId;
            }

            id = R.id.res_name;
            TextView resName = ViewBindings.findChildViewById(rootView, id);
            if (resName == null) {
                break missingId;
            }

            // The root is cast again for rootView; this cast cannot fail, because the earlier cast
            // of the same object has already succeeded.
            return new PalletResourceCardBinding((RelativeLayout) rootView, alertCard, alertLlayout, alertRlayout,
                    deleteResourceIcon, notifClass, notifClassIcon, notifClockIcon, notifDate, resAssetPublishedOn,
                    resAssetType, resIcon, resName);
        }
        // Only reached through a break, so id always holds one of the looked-up ids and never
        // refers to the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
