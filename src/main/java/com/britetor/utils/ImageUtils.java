/*
 * Loads images into ImageViews with Picasso in three layouts (resized to a fixed box, original
 * size, or fitted to the view) and sets drawables from resources. The isCached flag picks between
 * normal memory caching and a load that neither reads from nor writes to the memory cache.
 */
package com.britetor.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class ImageUtils {

    /**
     * Cached loads are scaled down to fit inside 220 by 300 pixels and log success or failure;
     * uncached loads are not resized. In both cases app_logo is shown on error.
     */
    public static void loadImageViewFromUrl(ImageView imageView, String url, boolean isCached) {
        Picasso picasso = Picasso.get();
        if (isCached) {
            picasso.load(url)
                    .resize(220, 300)
                    .centerInside()
                    .error(R.drawable.app_logo)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            LogInstrumentation.d("Picasso", "Image loaded successfully from: " + url);
                        }

                        @Override
                        public void onError(Exception e) {
                            LogInstrumentation.e("Picasso", "Error loading image from: " + url, e);
                        }
                    });
        } else {
            // The two memoryPolicy calls add to each other, so the uncached load both skips the
            // memory cache and does not store its result there.
            picasso.load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .error(R.drawable.app_logo)
                    .into(imageView);
        }
    }

    /**
     * No resize and no error image, so a failed load leaves the view as it was.
     */
    public static void loadImageViewFromUrlWithoutResize(ImageView imageView, String url, boolean isCached) {
        Picasso picasso = Picasso.get();

        if (isCached) {
            picasso.load(url)
                    .into(imageView);
        } else {
            picasso.load(url).memoryPolicy(MemoryPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_STORE)
                    .into(imageView);
        }
    }

    public static void loadEbookInfoImageFromUrl(ImageView imageView, String url, boolean isCached) {
        Picasso picasso = Picasso.get();

        if (isCached) {
            // fit() waits until the view has been measured and scales to its bounds, keeping the
            // aspect ratio through centerInside.
            picasso.load(url)
                    .fit()
                    .centerInside()
                    .error(R.drawable.app_logo)
                    .into(imageView);
        } else {
            picasso.load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .error(R.drawable.app_logo)
                    .into(imageView);
        }
    }

    public static void loadImageFromResource(int resource, ImageView imageView) {
        // Loads synchronously with the application context rather than the view's own context.
        Drawable d = BritetorApp.getAppContext().getDrawable(resource);
        imageView.setImageDrawable(d);
    }

}
