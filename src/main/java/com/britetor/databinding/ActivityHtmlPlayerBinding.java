/*
 * Binds layout activity_html_player: inflate builds the tree from the layout, bind finds nine
 * named views under the LinearLayout root, and the constructor stores them as final fields. The
 * nine include a WebView, a ProgressBar, and an error screen with its header and info texts. Every
 * lookup is required, so a binding is created only when all nine are present.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityHtmlPlayerBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorHeader;

    @NonNull
    public final TextView errorInfo;

    @NonNull
    public final RelativeLayout errorScreen;

    @NonNull
    public final TextView getReadyText;

    @NonNull
    public final ImageView htmlBackButton;

    @NonNull
    public final LinearLayout htmlHeader;

    @NonNull
    public final TextView playerHeaderTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Called only from bind after all nine lookups succeed. Several neighbouring parameters are
     * TextViews, so their order must match the call in bind exactly.
     */
    private ActivityHtmlPlayerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView errorHeader, @NonNull TextView errorInfo,
            @NonNull RelativeLayout errorScreen, @NonNull TextView getReadyText,
            @NonNull ImageView htmlBackButton, @NonNull LinearLayout htmlHeader,
            @NonNull TextView playerHeaderTitle, @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.errorHeader = errorHeader;
        this.errorInfo = errorInfo;
        this.errorScreen = errorScreen;
        this.getReadyText = getReadyText;
        this.htmlBackButton = htmlBackButton;
        this.htmlHeader = htmlHeader;
        this.playerHeaderTitle = playerHeaderTitle;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHtmlPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHtmlPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params from that
        // parent. addView then attaches it, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_html_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHtmlPlayerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // Lookups run from errorHeader to webView and stop at the first one not found, leaving id
        // set to that view's id. For example, a layout without html_header stops after five
        // successful lookups and reports the id html_header.
        missingId: {
            id = R.id.errorHeader;
            TextView errorHeader = ViewBindings.findChildViewById(rootView, id);
            if (errorHeader == null) {
                break missingId;
            }

            id = R.id.errorInfo;
            TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
            if (errorInfo == null) {
                break missingId;
            }

            id = R.id.errorScreen;
            RelativeLayout errorScreen = ViewBindings.findChildViewById(rootView, id);
            if (errorScreen == null) {
                break missingId;
            }

            id = R.id.getReadyText;
            TextView getReadyText = ViewBindings.findChildViewById(rootView, id);
            if (getReadyText == null) {
                break missingId;
            }

            id = R.id.html_back_button;
            ImageView htmlBackButton = ViewBindings.findChildViewById(rootView, id);
            if (htmlBackButton == null) {
                break missingId;
            }

            id = R.id.html_header;
            LinearLayout htmlHeader = ViewBindings.findChildViewById(rootView, id);
            if (htmlHeader == null) {
                break missingId;
            }

            id = R.id.player_header_title;
            TextView playerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (playerHeaderTitle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            // As with every lookup here, a view of another type under this id surfaces as
            // ClassCastException at this assignment, not as a missing view.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityHtmlPlayerBinding((LinearLayout) rootView, errorHeader, errorInfo,
                    errorScreen, getReadyText, htmlBackButton, htmlHeader, playerHeaderTitle,
                    progressBar, webView);
        }
        // The report uses getResourceName, so it carries the id's full package:type/entry name
        // rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
