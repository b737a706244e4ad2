/*
 * Walks a new user through three onboarding layouts inside one activity, then opens the login
 * screen. Next on the first two screens swaps the content view and runs setFonts again, which
 * fetches nextButton from the new layout so a fresh listener can be attached to the current
 * screen's button. Skip on the first two screens, or Next on the third, calls moveToLogin. That
 * method ignores repeated taps through a flag and, after a short delay, starts login, stores the
 * installed flag and finishes.
 */
package com.britetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.utils.FontUtils;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;

public class OnboardingActivity extends BaseActivity {

    /**
     * Delay in milliseconds that moveToLogin waits before leaving for the login screen.
     */
    private static int TIME_OUT = 100;
    private Button nextButton;
    private TextView skip1;
    private TextView skip2;
    private TextView skip3;
    /**
     * Set while a move to login is pending, so further taps do nothing until it runs.
     */
    private boolean disableListeners = false;
    private MatomoApp matomoApp = new MatomoApp();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_onboarding1);
        getWindow().setStatusBarColor(getResources().getColor(R.color.gradientStart));
        skip1 = findViewById(R.id.btn_skip);
        // setFonts assigns nextButton here, so the null check below sees the first layout's
        // button.
        setFonts();
        if (nextButton != null) {
            skip1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    matomoApp.setMatomoEvents("Onboading Screen(s)", "OnboardingActivity", "Skip Onboarding Screens", "Click [Skip]", "Click [Skip]","Skip Onboarding Screens");
                    // Disables Next so it cannot advance screens while the delayed move to login
                    // is pending.
                    nextButton.setEnabled(false);
                    moveToLogin();
                }
            });
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    matomoApp.setMatomoEvents("Onboading Screen(s)", "OnboardingActivity", "View next Onboarding Screens", "Click [Next]", "Click [Next]","View next Onboarding Screens");
                    // Replacing the content view discards the old views, so the skip and next
                    // buttons must be looked up again from the new layout.
                    setContentView(R.layout.fragment_onboarding2);
                    setFonts();
                    skip2 = findViewById(R.id.btn_skip);
                    skip2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            matomoApp.setMatomoEvents("Onboading Screen(s)", "OnboardingActivity", "Skip Onboarding Screens", "Click [Skip]", "Click [Skip]","Skip Onboarding Screens");
                            nextButton.setEnabled(false);
                            moveToLogin();
                        }
                    });
                    if (nextButton != null) {
                        nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                matomoApp.setMatomoEvents("Onboading Screen(s)", "OnboardingActivity", "View next Onboarding Screens", "Click [Next]", "Click [Next]","View next Onboarding Screens");
                                setContentView(R.layout.fragment_onboarding3);
                                setFonts();
                                if (nextButton != null) {
                                    nextButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            moveToLogin();
                                        }
                                    });
                                }
                            }
                        });
                    }
                    // A View keeps one click listener, so this registration replaces the one set
                    // just above; both lead to the third layout.
                    if (nextButton != null) {
                        nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                matomoApp.setMatomoEvents("Onboading Screen(s)", "OnboardingActivity", "View next Onboarding Screens", "Click [Next]", "Click [Next]","View next Onboarding Screens");
                                setContentView(R.layout.fragment_onboarding3);
                                setFonts();
                                if (nextButton != null) {
                                    // On the last screen Next records no event and only leaves for
                                    // login; the new layout's skip button gets no listener.
                                    nextButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            moveToLogin();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
        }

    }

    private void setFonts() {
        nextButton = findViewById(R.id.nextButton);
        nextButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
    }

    private void moveToLogin() {
        // Returns early when a move is already scheduled, so several taps within the delay start
        // login only once.
        if (disableListeners)
            return;
        disableListeners = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(OnboardingActivity.this, LoginActivity.class);
                startActivity(intent);
                disableListeners = false;
                // Stores the installed flag in shared preferences, then finishes, so going back
                // from login does not return to this screen.
                SharedPreferencesUtil.setIsInstalled(true);
                finish();
            }
        }, TIME_OUT);

    }
}
