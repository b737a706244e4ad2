/*
 * Binds the bottom_sheet_digi_assets_toc layout: a LinearLayout root holding a close ImageView, a
 * title TextView and a RecyclerView. inflate creates the tree and passes its root to bind, which
 * looks up the three children by id and throws if any is absent. The root is exposed both through
 * getRoot and as bottomSheetDigiAssets.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class BottomSheetDigiAssetsTocBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bottomSheetClose;

    @NonNull
    public final LinearLayout bottomSheetDigiAssets;

    @NonNull
    public final TextView bottomSheetTitle;

    /**
     * No adapter or layout manager is set here; callers must attach them before the list can show
     * items.
     */
    @NonNull
    public final RecyclerView digiAssetsRecyclerview;

    private BottomSheetDigiAssetsTocBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bottomSheetClose, @NonNull LinearLayout bottomSheetDigiAssets,
            @NonNull TextView bottomSheetTitle, @NonNull RecyclerView digiAssetsRecyclerview) {
        this.rootView = rootView;
        this.bottomSheetClose = bottomSheetClose;
        this.bottomSheetDigiAssets = bottomSheetDigiAssets;
        this.bottomSheetTitle = bottomSheetTitle;
        this.digiAssetsRecyclerview = digiAssetsRecyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDigiAssetsTocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDigiAssetsTocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, which bind expects; attaching happens
        // below through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_digi_assets_toc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run close button, title, then list; the first null ends the block with id still
     * naming that view, and the root must be a LinearLayout for both casts.
     */
    @NonNull
    public static BottomSheetDigiAssetsTocBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_sheet_close;
            ImageView bottomSheetClose = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetClose == null) {
                break missingId;
            }

            // The root is reused for this field by a cast instead of a lookup, so a root of
            // another class throws ClassCastException here.
            LinearLayout bottomSheetDigiAssets = (LinearLayout) rootView;

            id = R.id.bottom_sheet_title;
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.digi_assets_recyclerview;
            RecyclerView digiAssetsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (digiAssetsRecyclerview == null) {
                break missingId;
            }

            return new BottomSheetDigiAssetsTocBinding((LinearLayout) rootView, bottomSheetClose,
                    bottomSheetDigiAssets, bottomSheetTitle, digiAssetsRecyclerview);
        }
        // Reports only the first missing id, as its full resource name, e.g.
        // "com.britetor:id/bottom_sheet_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
