package com.britetor.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.britetor.activity.players.BaseActivity;
import com.britetor.databinding.ActivityPrivacyPolicyBinding;
import com.britetor.utils.Constants;
import com.britetor.utils.FontUtils;

/**
 * Shows the privacy policy page of the web app, opened from the profile.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivacyPolicyBinding binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.privacyPolicyName.setText("Privacy Policy");
        binding.privacyPolicyName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        binding.backButtonPrivacyPolicy.setOnClickListener(v -> onBackPressed());
        // Pages linked from the policy open in the same view.
        binding.webviewPrivacyPolicy.setWebViewClient(new WebViewClient());
        binding.webviewPrivacyPolicy.loadUrl((Constants.IS_PROD_APP ? Constants.WEB_BASE_URL_PROD
                : Constants.WEB_BASE_URL_STAGE) + "/privacy-policy");
    }
}
