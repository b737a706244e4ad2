package com.britetor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.ConceptAdapter;
import com.britetor.databinding.ActivityConceptBinding;
import com.britetor.models.Toc;
import com.britetor.utils.FontUtils;

/**
 * A concept (topic) of a chapter, opened by ContentPlayerUtil for a node of itemType "concept"
 * (extra TOC). Its items (milestones, revision, practice) are listed by ConceptAdapter, each row
 * opening its player.
 */
public class ConceptActivity extends BaseActivity {

    private ActivityConceptBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConceptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toc concept = (Toc) getIntent().getSerializableExtra("TOC");
        binding.conceptTitle.setText(concept.getName());
        binding.conceptTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.conceptContentList.setLayoutManager(new LinearLayoutManager(this));
        binding.conceptContentList.setAdapter(new ConceptAdapter(this, concept));
    }

    /**
     * Back from a player, the rows are bound again so that completion and notes are current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.conceptContentList.getAdapter().notifyDataSetChanged();
    }
}
