/*
 * Holds typed references to the views of the pallet_revision layout, which is rooted at a
 * RelativeLayout. bind finds nine child views by id in a fixed order and throws with the resource
 * name of the first one not found. One of them, download_state_layout, is an included sub-layout.
 * After it is found, IncludeDownloadStateWhiteBinding.bind wraps it, and the field keeps that
 * nested binding rather than the raw view. The inflate overloads create the tree and end in bind.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletRevisionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView assetTypeImage;

    @NonNull
    public final ImageView bookmarkUnselected;

    /**
     * A nested binding that wraps the view found under download_state_layout, so the views inside
     * it are reached through this object.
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
    public final RelativeLayout reviseElement;

    @NonNull
    public final TextView reviseTitle;

    private PalletRevisionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView assetTypeImage,
            @NonNull ImageView bookmarkUnselected, @NonNull IncludeDownloadStateWhiteBinding downloadStateLayout,
            @NonNull ImageView isCompleted, @NonNull ImageView moreMenuIcon, @NonNull ImageView noteIcon,
            @NonNull ImageView noteMenuIcon, @NonNull RelativeLayout reviseElement, @NonNull TextView reviseTitle) {
        this.rootView = rootView;
        this.assetTypeImage = assetTypeImage;
        this.bookmarkUnselected = bookmarkUnselected;
        this.downloadStateLayout = downloadStateLayout;
        this.isCompleted = isCompleted;
        this.moreMenuIcon = moreMenuIcon;
        this.noteIcon = noteIcon;
        this.noteMenuIcon = noteMenuIcon;
        this.reviseElement = reviseElement;
        this.reviseTitle = reviseTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PalletRevisionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater always gets false, so parent only supplies layout params; addView attaches
     * the root when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static PalletRevisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pallet_revision, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PalletRevisionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        // Example: if isCompleted is absent, the nested binding has already been built, the break
        // leaves id at R.id.isCompleted, and the nested binding is discarded with the rest.
        missingId: {
            id = R.id.asset_type_image;
            ImageView assetTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (assetTypeImage == null) {
                break missingId;
            }

            id = R.id.bookmark_unselected;
            ImageView bookmarkUnselected = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkUnselected == null) {
                break missingId;
            }

            id = R.id.download_state_layout;
            // Looked up as a plain View because this step only checks that the view is present;
            // the nested binding deals with its contents.
            View downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadStateLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything this call throws escapes unchanged,
            // before the later ids are checked. id is reassigned by the next lookup, so the
            // missing-view message never refers to this step after it succeeds.
            IncludeDownloadStateWhiteBinding binding_downloadStateLayout = IncludeDownloadStateWhiteBinding.bind(downloadStateLayout);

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

            id = R.id.revise_element;
            RelativeLayout reviseElement = ViewBindings.findChildViewById(rootView, id);
            if (reviseElement == null) {
                break missingId;
            }

            id = R.id.revise_title;
            TextView reviseTitle = ViewBindings.findChildViewById(rootView, id);
            if (reviseTitle == null) {
                break missingId;
            }

            // The nested binding, not the raw included view, is passed to the constructor. The
            // cast requires the root to be a RelativeLayout.
            return new PalletRevisionBinding((RelativeLayout) rootView, assetTypeImage, bookmarkUnselected,
                    binding_downloadStateLayout, isCompleted, moreMenuIcon, noteIcon, noteMenuIcon, reviseElement,
                    reviseTitle);
        }
        // Only reached through a break; the message names the last id that was tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
