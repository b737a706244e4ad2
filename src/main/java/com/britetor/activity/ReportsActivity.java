/*
 * Opens a reports menu whose syllabus completion button is shown only when the institution
 * features include that feature. The button leads to the syllabus completion screen.
 */
package com.britetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.utils.FontUtils;
import com.britetor.utils.SharedPreferencesUtil;

public class ReportsActivity extends BaseActivity {
    View backButton;
    Button syllabusCompletionBtn;
    TextView title;
    private String instFeatures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);

        backButton = findViewById(R.id.report_back_button);
        backButton.setOnClickListener(view -> onBackPressed());
        syllabusCompletionBtn = findViewById(R.id.syllabus_completion_btn);
        title = findViewById(R.id.reports_title);
        title.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        if (SharedPreferencesUtil.getInstFeatures() != null) {
            // The feature list is turned into its string form, so the check below is a substring
            // match on that text rather than an exact match on an element.
            instFeatures = SharedPreferencesUtil.getInstFeatures().toString();
        }
        //Check institution features for Syllabus Completion feature toggle.
        if (instFeatures == null || !instFeatures.contains("syllabus_completion")) {
            // The listener below is still attached, but a button set to gone cannot be tapped.
            syllabusCompletionBtn.setVisibility(View.GONE);
        }
        //Button OnClick listeners
        syllabusCompletionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToSyllabusCompletion();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Gives no enter animation to the screen being returned to, while this one slides down as
        // it leaves.
        overridePendingTransition(0, R.anim.slide_down);
    }

    private void redirectToSyllabusCompletion() {
        Intent intent = new Intent(this, SyllabusCompletionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
