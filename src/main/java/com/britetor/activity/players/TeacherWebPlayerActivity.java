/*
 * Shows one web module of the teacher portal in a WebView, chosen by the MODULE_NAME extra, for
 * the grade saved in shared preferences. onCreate sets up the header, back button and WebView
 * client, then calls reloadPage, which builds the URL, resets the error state and shows the
 * progress views. onPageFinished hides those progress views, while a main-frame error hides the
 * WebView and shows the error screen until the next reloadPage resets it. Back steps through the
 * WebView's history before leaving the activity.
 */
package com.britetor.activity.players;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.britetor.FiltersActivity;
import com.britetor.databinding.ActivityTeacherWebPlayerBinding;
import com.britetor.utils.FontUtils;
import com.britetor.utils.GlobalConstants;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;

/**
 * A teacher's module of the web portal (assessments, homework, live classes, notifications,
 * digital resources, analytics: extra MODULE_NAME; without it the portal's start page, the Teach
 * item of the bottom bar). The page is for the class chosen in the filters, which tapping the
 * title opens; closing them reloads the page (reloadPage).
 */
public class TeacherWebPlayerActivity extends BaseActivity {

    private ActivityTeacherWebPlayerBinding binding;
    private String moduleName;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherWebPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        moduleName = getIntent().getStringExtra("MODULE_NAME");
        // Without the extra the header reads "TEACH"; otherwise it shows the module name in upper
        // case.
        binding.playerHeaderTitle.setText(moduleName != null ? moduleName.toUpperCase() : "TEACH");
        binding.playerHeaderTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        // Tapping the title opens the filters with the role string "teacher" and passes in this
        // header view.
        binding.playerHeaderTitle.setOnClickListener(v -> new FiltersActivity().filtersIcon(this, null, binding.playerHeaderTitle, "teacher"));
        binding.htmlBackButton.setOnClickListener(v -> onBackPressed());
        binding.errorScreen.setVisibility(View.GONE);
        // JavaScript and DOM storage are both turned on for the portal's pages.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                binding.getReadyText.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the main page swaps in the error screen; a failed image or
                // script leaves the page shown.
                if (request.isForMainFrame()) {
                    binding.webView.setVisibility(View.GONE);
                    binding.errorInfo.setText(error.getDescription());
                    binding.errorScreen.setVisibility(View.VISIBLE);
                }
            }
        });
        reloadPage();
    }

    /**
     * Loads the module's page for the class now chosen, signed in with the user's authorization.
     */
    public void reloadPage() {
        String base = GlobalConstants.IS_PROD_APP ? GlobalConstants.WEB_BASE_URL_PROD : GlobalConstants.WEB_BASE_URL_STAGE;
        // Spaces become hyphens: module "live classes" loads base +
        // "/live-classes?group_id=<grade>&platform=android", while a missing module gives base +
        // "/?group_id=...".
        String path = moduleName != null ? moduleName.replace(' ', '-') : "";
        // Undoes what onReceivedError set, so a reload after a failure shows the WebView again.
        binding.errorScreen.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.getReadyText.setVisibility(View.VISIBLE);
        // The headers from HelperUtil.getHeader() are sent as extra request headers with this
        // load.
        binding.webView.loadUrl(base + "/" + path + "?group_id=" + SharedPreferencesUtil.getSelectedGrade() + "&platform=android",
                HelperUtil.getHeader());
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and only closes the activity when there is no
        // earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        binding.webView.destroy();
        super.onDestroy();
    }
}
