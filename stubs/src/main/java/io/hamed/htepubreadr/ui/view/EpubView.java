// Stand-in for the missing parts of the HTEpubReader library (not served here): a WebView that shows a chapter.
package io.hamed.htepubreadr.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.hamed.htepubreadr.util.EpubUtil;

import java.io.IOException;

/**
 * Shows a chapter's HTML, resolved against the book folder. A tap on a link is reported to the
 * OnHrefClickListener; a link into the book is then opened through the DecryptPathProvider, which
 * names the file to read and rewrites its HTML. The page's script reports image taps with
 * Android.onImageClicked(url, id) to the OnImageClickListener.
 */
public class EpubView extends WebView {

    /**
     * Hears image taps reported by the page's script.
     */
    public interface OnImageClickListener {

        void onImageClicked(String url, String id);
    }

    /**
     * Finds the readable file behind a link's address and rewrites the HTML read from it.
     */
    public interface DecryptPathProvider {

        /**
         * The path of the file to read for url, or "" if there is none.
         */
        String getDecryptedPath(String url);

        /**
         * The HTML to show for href, made from the HTML read for it.
         */
        String getImagesAndLinksEncpath(String href, WebView view, String data);
    }

    private String baseUrl = "";
    private OnHrefClickListener onHrefClickListener;
    private OnImageClickListener onImageClickListener;
    private DecryptPathProvider decryptPathProvider;

    public EpubView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public EpubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        addJavascriptInterface(new ImageBridge(), "Android");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openHref(url);
            }
        });
    }

    /**
     * The script side of image taps.
     */
    private class ImageBridge {

        @JavascriptInterface
        public void onImageClicked(String url, String id) {
            if (onImageClickListener != null) {
                onImageClickListener.onImageClicked(url, id);
            }
        }
    }

    /**
     * The book folder the chapter's relative addresses are resolved against.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setFontSize(int size) {
        getSettings().setDefaultFontSize(size);
    }

    /**
     * Shows the given chapter HTML.
     */
    public void setUp(String html) {
        loadDataWithBaseURL("file://" + baseUrl + "/", html != null ? html : "", "text/html", "UTF-8", null);
    }

    public void setOnHrefClickListener(OnHrefClickListener listener) {
        onHrefClickListener = listener;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        onImageClickListener = listener;
    }

    public void setDecryptPathProvider(DecryptPathProvider provider) {
        decryptPathProvider = provider;
    }

    /**
     * Reports the link, then opens a link into the book here; true when it was handled.
     */
    private boolean openHref(String url) {
        if (onHrefClickListener != null) {
            onHrefClickListener.onClick(url);
        }
        if (decryptPathProvider == null || !url.startsWith("file:")) {
            return false;
        }
        String path = decryptPathProvider.getDecryptedPath(url);
        if (path == null || path.isEmpty()) {
            return false;
        }
        try {
            setUp(decryptPathProvider.getImagesAndLinksEncpath(url, this, EpubUtil.getHtmlContent(path)));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
