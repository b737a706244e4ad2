/*
 * Binds the bottom_sheet_with_webview layout, whose root is a CoordinatorLayout holding a close
 * ImageView, a title TextView, a LinearLayout and a WebView. inflate builds it and calls bind,
 * which finds those four children by id and throws on the first one absent. Unlike the
 * LinearLayout-rooted sheets, the root is reachable only through getRoot and not as a public
 * field.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class BottomSheetWithWebviewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView bottomSheetClose;

    @NonNull
    public final TextView bottomSheetTitle;

    @NonNull
    public final LinearLayout questionsLayout;

    /**
     * Looked up by R.id.webView; no settings or content are applied here, so both are left to the
     * caller.
     */
    @NonNull
    public final WebView webView;

    private BottomSheetWithWebviewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView bottomSheetClose, @NonNull TextView bottomSheetTitle,
            @NonNull LinearLayout questionsLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.bottomSheetClose = bottomSheetClose;
        this.bottomSheetTitle = bottomSheetTitle;
        this.questionsLayout = questionsLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetWithWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetWithWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the CoordinatorLayout root, which bind casts; attaching, if
        // asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_with_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run close, title, questions_layout, then webView; id keeps the last one tried, so
     * the thrown message names the first missing view. rootView must be a CoordinatorLayout, or
     * the final cast throws ClassCastException.
     */
    @NonNull
    public static BottomSheetWithWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_sheet_close;
            ImageView bottomSheetClose = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetClose == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_title;
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.questions_layout;
            LinearLayout questionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionsLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new BottomSheetWithWebviewBinding((CoordinatorLayout) rootView, bottomSheetClose,
                    bottomSheetTitle, questionsLayout, webView);
        }
        // Full resource name for the message, e.g. "com.britetor:id/questions_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
