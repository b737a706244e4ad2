/*
 * Wraps the content_home layout, whose ConstraintLayout root is the only view held: no child is
 * looked up by id, so bind never fails for a missing view.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britetor.R;

public final class ContentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ContentHomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the result the ConstraintLayout root; addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no lookups to fail on a null, the explicit check is what rejects a null rootView, with
     * message "rootView"; a non-null view that is not a ConstraintLayout throws
     * ClassCastException.
     */
    @NonNull
    public static ContentHomeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContentHomeBinding((ConstraintLayout) rootView);
    }
}
