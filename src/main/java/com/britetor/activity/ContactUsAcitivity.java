/*
 * Sets a fixed title and the back button, then loads the contact-us path under the production or
 * staging web base URL, chosen by Constants.IS_PROD_APP, into a WebView.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.utils.Constants;
import com.britetor.utils.FontUtils;

/**
 * Shows the contact page of the web app, opened from the profile.
 */
public class ContactUsAcitivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        TextView title = findViewById(R.id.contact_us_name);
        title.setText("Contact Us");
        title.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        findViewById(R.id.backButtonContactUs).setOnClickListener(v -> onBackPressed());
        WebView webView = findViewById(R.id.webview_contactus);
        // With a WebViewClient set, links on the page load inside this WebView instead of opening
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl((Constants.IS_PROD_APP ? Constants.WEB_BASE_URL_PROD : Constants.WEB_BASE_URL_STAGE) + "/contact-us");
    }
}
