package com.britetor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetor.activity.HomePageActivity;
import com.britetor.activity.players.BaseActivity;
import com.britetor.utils.FontUtils;

/**
 * Shown once a teacher's classes and subjects are saved. The button starts the home page as a
 * fresh task, which then loads the books of the mapped classes.
 */
public class DriveIntoClassesActivity extends BaseActivity {

    @BindView(R.id.drive_into_classes)
    Button driveIntoClassesBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_into_classes);
        ButterKnife.bind(this);
        driveIntoClassesBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        driveIntoClassesBtn.setOnClickListener(view -> {
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
