/*
 * Shows one category of a table of contents' assets. onCreate reads a Toc and a category label
 * from the launching Intent and shows the label with the current bookshelf's image. It then turns
 * the label into an asset-type string and hands that string, with the Toc's children, to an
 * adapter that fills a vertical list.
 */
package com.britetor;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.FilteredAssetChapterListAdapter;
import com.britetor.models.Toc;
import com.britetor.utils.ImageUtils;

public class FilteredAssetsActivity extends BaseActivity {

    @BindView(R.id.backButton)
    ImageView backButton;

    @BindView(R.id.filteredTitle)
    TextView filteredTitle;

    @BindView(R.id.subj_img)
    ImageView subjectImage;

    @BindView(R.id.filter_ch_assets_rcv)
    RecyclerView filterChapAssetRCV;
    /**
     * Both values are set once in onCreate from the Intent extras "TOC" and "ASSET_NAME".
     */
    private Toc currentToc;
    private String assetName;
    private  FilteredAssetChapterListAdapter filteredAssetChapterListAdapter;
    /**
     * Stays at its initial value when the label matches none of the known category names below.
     */
    private String finalAssetName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtered_assets);
        // Must run after setContentView so the bound views exist in the inflated layout; the
        // annotated fields stay null until then.
        ButterKnife.bind(this);
        // Calls the superclass back handling directly.
        backButton.setOnClickListener(v -> super.onBackPressed());

        currentToc = (Toc) getIntent().getExtras().get("TOC");
        assetName = getIntent().getStringExtra("ASSET_NAME");

        // The image comes from the app-wide current bookshelf, not from the Toc passed in.
        ImageUtils.loadImageViewFromUrl(subjectImage, BritetorApp.currentBookshelf.getImgUrl(), true);

        filteredTitle.setText(assetName);
        filterChapAssetRCV.setLayoutManager(new LinearLayoutManager(this));

        // Map the displayed category name to the asset type used for filtering
        if(assetName.toLowerCase().equalsIgnoreCase("videos")) {
            finalAssetName = "video";
        } else if(assetName.toLowerCase().equalsIgnoreCase("audios")) {
            finalAssetName = "audio";
        } else if(assetName.toLowerCase().equalsIgnoreCase("mcqs") || assetName.toLowerCase().equalsIgnoreCase("quiz") ) {
            // Both "MCQs" and "Quiz" labels map to "assessment"; matching ignores case, so "QUIZ"
            // also matches.
            finalAssetName = "assessment";
        } else if(assetName.toLowerCase().equalsIgnoreCase("worksheets") || assetName.toLowerCase().equalsIgnoreCase("reading")) {
            finalAssetName = "pdf";
        } else if(assetName.toLowerCase().equalsIgnoreCase("answer key") ) {
            finalAssetName = "pdf";
        } else if(assetName.toLowerCase().equalsIgnoreCase("interactivity")) {
            finalAssetName = "html";
        } else if(assetName.toLowerCase().equalsIgnoreCase("weblinks")) {
            // Several web types are passed together as one pipe-separated string.
            finalAssetName = "weblink | web youtube | web vimeo";
        } else if(assetName.toLowerCase().equalsIgnoreCase("resources")) {
            finalAssetName = "resources";
        }

        // Any exception while building the adapter is only printed, leaving the list with no
        // adapter and so empty.
        try {
            filteredAssetChapterListAdapter = new FilteredAssetChapterListAdapter(this, currentToc.getChilds(), finalAssetName);
            filterChapAssetRCV.setAdapter(filteredAssetChapterListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
