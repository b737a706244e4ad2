/*
 * Binds the pallet_multi_chapter_practice layout, whose root is a LinearLayout, to typed fields
 * for the chapter name, the bottom shadow image and the root layout itself. inflate builds the
 * tree and calls bind, which looks up the two children and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletMultiChapterPracticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chapterName;

    @NonNull
    public final ImageView mcpBottomShadow;

    @NonNull
    public final LinearLayout mcpLayout;

    private PalletMultiChapterPracticeBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterName,
            @NonNull ImageView mcpBottomShadow, @NonNull LinearLayout mcpLayout) {
        this.rootView = rootView;
        this.chapterName = chapterName;
        this.mcpBottomShadow = mcpBottomShadow;
        this.mcpLayout = mcpLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PalletMultiChapterPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PalletMultiChapterPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's own root; a true attachToParent
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.pallet_multi_chapter_practice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PalletMultiChapterPracticeBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            // Checked before mcp_bottom_shadow, so when both are missing only chapter_name is
            // named in the exception.
            id = R.id.chapter_name;
            TextView chapterName = ViewBindings.findChildViewById(rootView, id);
            if (chapterName == null) {
                break missingId;
            }

            id = R.id.mcp_bottom_shadow;
            ImageView mcpBottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (mcpBottomShadow == null) {
                break missingId;
            }

            // The root is taken by cast instead of by child lookup, because that lookup searches
            // only below rootView; mcpLayout and the private rootView field are therefore the same
            // object.
            LinearLayout mcpLayout = (LinearLayout) rootView;

            // Both casts throw ClassCastException if the root is not a LinearLayout.
            return new PalletMultiChapterPracticeBinding((LinearLayout) rootView, chapterName, mcpBottomShadow,
                    mcpLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
