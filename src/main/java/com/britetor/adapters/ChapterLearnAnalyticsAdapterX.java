/*
 * Shows how long the user spent on each asset of a chapter. getView reuses or inflates a row,
 * wraps it in a new holder, and setup fills that holder from the asset at the same position. setup
 * chooses the time label, whether the card is enabled and which icon to show from the asset's
 * duration and player type.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.britetor.R;
import com.britetor.models.ChapterAnalyticsLearnX;
import com.britetor.models.Toc;
import com.britetor.utils.FontUtils;

public class ChapterLearnAnalyticsAdapterX extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Overwritten on every getView, so it only ever holds the holder of the row bound last.
     */
    private AssetsAnalyticsViewHolder viewHolder;
    private ChapterAnalyticsLearnX assetsList;
    private Toc chapterToc;
    private String chapterId;

    public ChapterLearnAnalyticsAdapterX(Activity context, ChapterAnalyticsLearnX assetsList, String chapterId, Toc chapterToc) {
        this.chapterId = chapterId;
        this.chapterToc = chapterToc;
        this.assetsList = assetsList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // assetsList and its asset list must be non-null.
        return assetsList.getAssets().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pallet_asset_analytics, parent, false);
        }

        // A new holder is built on every call, even for a reused view. No holder is stored on the
        // view, so the lookups and font setup run again each time.
        viewHolder = new AssetsAnalyticsViewHolder(view);
        this.setup(viewHolder, position);

        return view;
    }

    class AssetsAnalyticsViewHolder {
        CardView assetCardView;
        TextView assetName;
        ImageView assetImage;
        TextView timeSpentonAsset;
        ImageView assetWaterMark;

        AssetsAnalyticsViewHolder(View view) {
            assetCardView = view.findViewById(R.id.asset_card_view);
            assetName = view.findViewById(R.id.assetName);
            assetImage = view.findViewById(R.id.asset_image);
            assetWaterMark = view.findViewById(R.id.assetWaterMark);
            timeSpentonAsset = view.findViewById(R.id.time_spent_on_asset);

            // Fonts are set whenever a holder is built, which is on every bind.
            assetName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            timeSpentonAsset.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        }
    }

    public void setup(AssetsAnalyticsViewHolder viewHolder, int i) {

        // Each element of the asset list must be a ChapterAnalyticsLearnX.Assets, or this cast
        // throws.
        ChapterAnalyticsLearnX.Assets assets = (ChapterAnalyticsLearnX.Assets) assetsList.getAssets().get(i);

        // A duration equal to "0m 0s", ignoring case, counts as not viewed and disables the card.
        // Any other text is shown as it is. Both branches set the enabled state, so reused views
        // never keep an old value.
        if (assets.getDuration().equalsIgnoreCase("0m 0s")) {
            viewHolder.assetCardView.setEnabled(false);
            viewHolder.timeSpentonAsset.setText("Not Viewed");
        } else {
            viewHolder.assetCardView.setEnabled(true);
            viewHolder.timeSpentonAsset.setText(assets.getDuration());
        }

        // String.valueOf turns a null asset name into the text "null" instead of throwing.
        viewHolder.assetName.setText(String.valueOf(assets.getAssetName()));

        // The player type chooses the icon. An unrecognised type gets ic_correct on both the main
        // image and the watermark.
        if (assets.getPlayer().equalsIgnoreCase("html")) {
            viewHolder.assetImage.setImageDrawable(context.getDrawable(R.drawable.ic_lp_interactive));
            viewHolder.assetWaterMark.setImageDrawable(context.getDrawable(R.drawable.ic_lp_interactive));

        } else if (assets.getPlayer().equalsIgnoreCase("assessment")) {
            viewHolder.assetImage.setImageDrawable(context.getDrawable(R.drawable.ic_filter_quiz_color));
            viewHolder.assetWaterMark.setImageDrawable(context.getDrawable(R.drawable.ic_filter_quiz_color));

        } else if (assets.getPlayer().equalsIgnoreCase("video")) {
            viewHolder.assetImage.setImageDrawable(context.getDrawable(R.drawable.pdf_video));
            viewHolder.assetWaterMark.setImageDrawable(context.getDrawable(R.drawable.pdf_video));

        } else if (assets.getPlayer().equalsIgnoreCase("audio")) {
            viewHolder.assetImage.setImageDrawable(context.getDrawable(R.drawable.ic_audio_white));
            viewHolder.assetWaterMark.setImageDrawable(context.getDrawable(R.drawable.ic_audio_white));
        } else {
            viewHolder.assetImage.setImageDrawable(context.getDrawable(R.drawable.ic_correct));
            viewHolder.assetWaterMark.setImageDrawable(context.getDrawable(R.drawable.ic_correct));
        }


        // The same tint is applied to the main image for every player type.
        viewHolder.assetImage.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimaryDark)));

    }
}
