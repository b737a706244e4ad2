/*
 * Lists the attachment ids from the launching Intent's "attachment_ids" extra in a vertical
 * RecyclerView through SubmissionsAdapter. The back button and the system back both close the
 * screen with a slide-down exit animation.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.SubmissionsAdapter;

import java.util.ArrayList;

public class MySubmissionsActivity extends BaseActivity {

    private View backButton;
    RecyclerView recyclerView;

    private String id;
    private String name;
    private ArrayList<String> attachmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_submissions);

        backButton = this.findViewById(R.id.backButtonMySubmissions);
        recyclerView = (RecyclerView) findViewById(R.id.my_submission_rec_view);
        backButton.setOnClickListener(v -> onBackPressed());

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // The sender must put this extra as a Serializable ArrayList of strings; if the extra is
        // absent, the adapter receives null.
        attachmentList = (ArrayList<String>) getIntent().getSerializableExtra("attachment_ids");

        LinearLayoutManager activitiesLayoutManager = new LinearLayoutManager(MySubmissionsActivity.this);
        recyclerView.setLayoutManager(activitiesLayoutManager);


        SubmissionsAdapter submissionsAdapter = new SubmissionsAdapter(MySubmissionsActivity.this,attachmentList);
        submissionsAdapter.notifyDataSetChanged();
        // Attaching the adapter is what triggers the first bind of the list rows.
        recyclerView.setAdapter(submissionsAdapter);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must come after super.onBackPressed, which finishes the activity; the screen then slides
        // down, and the screen beneath gets no enter animation.
        overridePendingTransition(0,R.anim.slide_down);
    }

}
