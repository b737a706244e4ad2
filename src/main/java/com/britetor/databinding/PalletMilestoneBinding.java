/*
 * Holds typed references to the views of one pallet_milestone layout, so callers reach them
 * without repeated lookups. Instances come only from bind, which is called either on an existing
 * view tree or by inflate after it builds the tree. bind resolves every required child in a fixed
 * order. It then either returns a binding with every field set or throws, naming the first view it
 * could not find, so no partly filled binding is ever returned. The download-state area is kept as
 * its own nested binding, not as a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletMilestoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView assetTypeImage;

    @NonNull
    public final TextView assetTypeLabel;

    @NonNull
    public final ImageView bookmarkUnselected;

    /**
     * A nested binding wrapped around the included download-state view, so the views inside that
     * area are reached through this object.
     */
    @NonNull
    public final IncludeDownloadStateWhiteBinding downloadStateLayout;

    @NonNull
    public final ImageView isCompleted;

    @NonNull
    public final ImageView moreMenuIcon;

    @NonNull
    public final ImageView noteIcon;

    @NonNull
    public final ImageView noteMenuIcon;

    @NonNull
    public final TextView tryoutCheck;

    @NonNull
    public final LinearLayout videoElement;

    @NonNull
    public final TextView videoTitle;

    /**
     * Private, so every instance passes through bind, which has already checked that each argument
     * exists; each field is set once here and never changes.
     */
    private PalletMilestoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView assetTypeImage,
            @NonNull TextView assetTypeLabel, @NonNull ImageView bookmarkUnselected,
            @NonNull IncludeDownloadStateWhiteBinding downloadStateLayout, @NonNull ImageView isCompleted,
            @NonNull ImageView moreMenuIcon, @NonNull ImageView noteIcon, @NonNull ImageView noteMenuIcon,
            @NonNull TextView tryoutCheck, @NonNull LinearLayout videoElement, @NonNull TextView videoTitle) {
        this.rootView = rootView;
        this.assetTypeImage = assetTypeImage;
        this.assetTypeLabel = assetTypeLabel;
        this.bookmarkUnselected = bookmarkUnselected;
        this.downloadStateLayout = downloadStateLayout;
        this.isCompleted = isCompleted;
        this.moreMenuIcon = moreMenuIcon;
        this.noteIcon = noteIcon;
        this.noteMenuIcon = noteMenuIcon;
        this.tryoutCheck = tryoutCheck;
        this.videoElement = videoElement;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view bind received, typed as the RelativeLayout it was cast to.
        return rootView;
    }

    @NonNull
    public static PalletMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, so the caller
        // must set them when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PalletMilestoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, because the parent should only supply layout
        // params; inflating with true would return the parent, and bind needs the layout's own
        // root.
        View root = inflater.inflate(R.layout.pallet_milestone, parent, false);
        // A true attachToParent with a null parent fails at addView with NullPointerException, so
        // a parent is required whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PalletMilestoneBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        // A break jumps past the return to the throw below; the return inside the block runs only
        // when every lookup succeeds.
        missingId: {
            // Lookups run in this order and stop at the first failure, so if asset_type_image and
            // video_title are both absent, only asset_type_image is named.
            id = R.id.asset_type_image;
            // The result is cast to the declared type on assignment, so a view of another class
            // under this id throws ClassCastException instead of taking the missing-view path.
            ImageView assetTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (assetTypeImage == null) {
                break missingId;
            }

            id = R.id.asset_type_label;
            TextView assetTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (assetTypeLabel == null) {
                break missingId;
            }

            id = R.id.bookmark_unselected;
            ImageView bookmarkUnselected = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkUnselected == null) {
                break missingId;
            }

            id = R.id.download_state_layout;
            View downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadStateLayout == null) {
                break missingId;
            }
            // The included view is wrapped in its own binding before the remaining lookups run, so
            // anything that binding's bind raises comes out before isCompleted and the later views
            // are checked.
            IncludeDownloadStateWhiteBinding binding_downloadStateLayout = IncludeDownloadStateWhiteBinding
                    .bind(downloadStateLayout);

            id = R.id.isCompleted;
            ImageView isCompleted = ViewBindings.findChildViewById(rootView, id);
            if (isCompleted == null) {
                break missingId;
            }

            id = R.id.more_menu_icon;
            ImageView moreMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreMenuIcon == null) {
                break missingId;
            }

            id = R.id.note_icon;
            ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
            if (noteIcon == null) {
                break missingId;
            }

            id = R.id.note_menu_icon;
            ImageView noteMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (noteMenuIcon == null) {
                break missingId;
            }

            id = R.id.tryout_check;
            TextView tryoutCheck = ViewBindings.findChildViewById(rootView, id);
            if (tryoutCheck == null) {
                break missingId;
            }

            id = R.id.video_element;
            LinearLayout videoElement = ViewBindings.findChildViewById(rootView, id);
            if (videoElement == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            // rootView is cast, not looked up, so bind requires a RelativeLayout root and throws
            // ClassCastException for any other type.
            return new PalletMilestoneBinding((RelativeLayout) rootView, assetTypeImage, assetTypeLabel,
                    bookmarkUnselected, binding_downloadStateLayout, isCompleted, moreMenuIcon, noteIcon, noteMenuIcon,
                    tryoutCheck, videoElement, videoTitle);
        }
        // getResourceName turns the numeric id into a package:id/entry name; when only the last
        // lookup fails, the message ends in id/video_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never get a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
