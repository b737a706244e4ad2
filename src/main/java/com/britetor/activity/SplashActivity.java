package com.britetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.databinding.ActivitySplashBinding;
import com.britetor.utils.SharedPreferencesUtil;

/**
 * Launcher. Shows the logo, then opens onboarding on the first run (until onboarding records the
 * installed flag) and the login screen on later runs; login routes a logged-in user onward.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before leaving the splash.
     */
    private static final int TIME_OUT = 1500;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        getWindow().setStatusBarColor(getResources().getColor(R.color.splash_status_bar));
        handler.postDelayed(() -> {
            Class<?> next = SharedPreferencesUtil.isInstalled() ? LoginActivity.class : OnboardingActivity.class;
            startActivity(new Intent(SplashActivity.this, next));
            // Finishing keeps the splash off the back stack.
            finish();
        }, TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
