package com.britetor.models;

import java.util.List;

/**
 * Time spent on each asset of a chapter (first element of get_chapter_asset_usages).
 */
public class ChapterAnalyticsLearnX {
    private List<Assets> assets;

    public List<Assets> getAssets() {
        return assets;
    }

    /**
     * An asset, its player and the time spent on it as text ("0m 0s" when never viewed).
     */
    public static class Assets {
        private String assetName;
        private String player;
        private String duration;

        public String getAssetName() {
            return assetName;
        }

        public String getPlayer() {
            return player;
        }

        public String getDuration() {
            return duration;
        }
    }
}
