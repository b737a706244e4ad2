/*
 * Runs an assessment or analytics player: a local HTML page shown in a WebView, whose content
 * comes from an encrypted package downloaded per download id. onCreate resolves the package's
 * super key from the two local repositories, and showAssessment gets a missing key from the
 * server, or downloads and unzips a missing package, then calls itself again until it can open the
 * WebView. When the page finishes loading, MyWebViewClient decrypts the content JSON, gets focus
 * areas from the cache, the network or an empty list, and pushes both into the page through window
 * functions. File requests from the page are served by a Decrypter, and the public
 * setAssessmentResult and setUssages methods store what the player reports.
 */
package com.britetor.activity.players;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.datasource.model.AssessmentResultsEntity;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.model.FocusAreasEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.AssessmentDataRepository;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.datasource.repository.FocusAreaRespository;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.models.Toc;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.Decrypter;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.britetor.utils.WebViewBridge;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssessmentActivity extends BaseActivity {

    /**
     * Static, so every instance shares one endpoints object, built when the class is first loaded.
     */
    private static final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tryoutStartScreen)
    View tryoutStartScreen;

    @BindView(R.id.getReadyText)
    TextView getReadyText;

    @BindView(R.id.errorScreen)
    View errorScreen;

    @BindView(R.id.greatJobText)
    TextView greatJobText;

    @BindView(R.id.backButton2)
    View errorBack;

    @BindView(R.id.backButton)
    ImageView tryoutBack;

    @BindView(R.id.tryoutInfo)
    TextView tryoutInfoText;

    @BindView(R.id.errorHeader)
    TextView errorHeader;


    @BindView(R.id.errorInfo)
    TextView errorInfo;

    /**
     * Set from getCallingActivity, which is non-null only when the activity was started for a
     * result. When true, the loading state shows the tryout start screen instead of the progress
     * bar.
     */
    private boolean isTryout;

    /**
     * The page URL is built from these two parts. shouldInterceptRequest strips the same asset
     * folder prefix, so file paths under it are looked up relative to the package directory.
     */
    private static final String folderPath = "file:android_asset/assessmentPlayer/";
    private static final String fileName = "index.html";
    private Toc assessmentToc;

    private String progressGuid;
    private boolean showAnalytics;

    private static final int STORAGE_PERMISSION_CODE = 0;

    /**
     * downloadPath is the download target that checkToRemoveSavedContent deletes. superKey is ""
     * when no key is known locally, which makes showAssessment fetch one, and it must be non-null
     * before showAssessment runs.
     */
    private String downloadId = null;
    private String downloadPath = null;
    private String superKey = null;

    /**
     * The start time is set in onCreate, and setUssages fills in the other fields and the end time
     * before saving.
     */
    private final UsagesDTO usagesDTO = new UsagesDTO();
    /**
     * Becomes true once onPageFinished reads non-empty content, and makes onBackPressed hand the
     * back press to the page. The error paths and the error screen's back button reset it to
     * false.
     */
    private boolean hasRenderedSuccessfully = false;

    /**
     * These two flags coordinate the 2-second tryout start screen. Whichever finishes last hides
     * it: the timer hides it if the page has loaded, and enableProgressLoader(false) hides it if
     * the timer has fired.
     */
    private boolean isWebViewLoaded = false;
    private boolean isTimeOut = false;

    /**
     * True only for the item type "multi_chapter_test", compared after trimming and ignoring case.
     * It makes onPageFinished send the last session data and the subject's chapters.
     */
    private boolean isMCP;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment);
        ButterKnife.bind(this);

        // This must be decided before enableProgressLoader(true) runs below, because that call
        // picks the start screen or the progress bar from it.
        isTryout = getCallingActivity() != null;

        tryoutBack.setOnClickListener(view -> onBackPressed());

        errorBack.setOnClickListener(view -> {
            // Clearing the flag makes onBackPressed take the normal back path, so the page's back
            // handler is never called from the error screen.
            hasRenderedSuccessfully = false;
            onBackPressed();
        });

        tryoutInfoText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        greatJobText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        errorHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        errorInfo.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));

        // The caller must supply the PROGRESS_GUID, TOC and ANALYTICS extras. Without TOC, the
        // getDownloadId call below fails.
        progressGuid = (String) getIntent().getSerializableExtra("PROGRESS_GUID");
        assessmentToc = (Toc) getIntent().getExtras().get("TOC");
        errorScreen.setVisibility(View.GONE);
        downloadId = assessmentToc.getDownloadId().trim();
        // Key lookup order: the super key repository first, then the superKey of the stored
        // download entity, and otherwise "" so that showAssessment requests it from the server.
        superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);
        if (superKey==null || superKey.isEmpty()){
            DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
            if (downloadEntity!=null){
                superKey = downloadEntity.superKey;
            }else {
                superKey = "";
            }

        }

        showAnalytics = getIntent().getExtras().getBoolean("ANALYTICS");

        isMCP = assessmentToc.getItemType()!=null && assessmentToc.getItemType().trim().equalsIgnoreCase("multi_chapter_test");

        String getReady = "Loading content...";

        if(showAnalytics) {
            getReady = "Loading your Analytics";
        }

        getReadyText.setText(getReady);
        // Shows the loading state and keeps the WebView hidden until onPageFinished calls
        // enableProgressLoader(false).
        enableProgressLoader(true);

        //Request runtime permission
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PERMISSION_CODE);
        } else {
            showAssessment();
        }
        // The usage start time is taken here, right after the permission request or the start of
        // loading, not when the content appears.
        usagesDTO.setStartTime(new Date().getTime());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If the request is denied, or cancelled so that grantResults is empty, the activity
        // closes, because the assessment cannot open.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                showAssessment();
            } else {
                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Resolves the prerequisites in stages and calls itself again after each asynchronous step.
     * With no key it fetches and stores the key, then re-enters. With a key but no package on disk
     * it downloads and unzips, then re-enters. With both it opens the WebView. Any failure along
     * the way finishes the activity.
     */
    private void showAssessment() {
        Logger.i("Checking prerequisites for opening player.... ");
        if (superKey.isEmpty()) {
            if (HelperUtil.isNetworkAvailable()) {
                Call<ResponseBody> call = taskService.getSuperKey(HelperUtil.getHeader(), downloadId);
                Logger.i("Making api request to portal....");
                Logger.i(call.request().url().toString());

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        Logger.i("Data received with response code: " + response.code());
                        // A 401 forces a logout. Any other non-success code just closes the
                        // activity.
                        if (response.code() == 401) {
                            ActivityUtil.forceLogout(getBaseContext());
                        } else if (response.isSuccessful()) {
                            String responseString = null;
                            try {
                                // The body must be a JSON object with a "super_key" field. Storing
                                // the key lets later opens skip this request. A missing field
                                // throws JSONException and the activity finishes.
                                responseString = new JSONObject(response.body().string()).getString("super_key");
                                superKey = responseString;
                                DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(downloadId,superKey);
                                showAssessment();
                            } catch (JSONException | IOException e) {
                                Logger.e("Error casting super key response. " + e.getMessage());
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        Logger.d("Error fetching super key. " + t.getMessage());
                        finish();
                    }
                });
            } else {
                ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
                Logger.i("Missing internet connection.");
                finish();
            }
        } else {
            // The two DownloadUtil locations play different roles. getFileLocation is checked for
            // existence and passed to the WebView client for decryption. getDownloadFileLocation
            // is the download target and what gets deleted on failure.
            if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {
                Logger.i("File found with download id " + downloadId);
                downloadPath = DownloadUtil.getDownloadFileLocation(downloadId);
                loadWebView(DownloadUtil.getFileLocation(downloadId));
            } else {
                Logger.i("File not found.");
                downloadPath = DownloadUtil.getDownloadFileLocation(downloadId);
                String url = "https://portal.example/content_assets/" + downloadId + "/app_zip_v1";
                // The argument order must match params[0..4] in doInBackground: url, directory,
                // zip file name, download id and TOC. The TOC is sent as JSON because every
                // parameter is a String.
                downloadAsset(url, downloadPath, downloadId + ".zip", downloadId, new Gson().toJson(assessmentToc));
            }
        }
    }

    /**
     * true shows a loading state and hides the WebView; false shows the WebView. In tryout mode
     * the start screen replaces the progress bar and stays up for at least 2000 ms. A delayed task
     * then hides it, but only if the page has already loaded.
     */
    private void enableProgressLoader(boolean value) {
        if (!value) {
            progressBar.setVisibility(View.GONE);
            getReadyText.setVisibility(View.GONE);

            if (isTimeOut) {
                tryoutStartScreen.setVisibility(View.GONE);
            }
        } else {
            if (isTryout) {
                progressBar.setVisibility(View.GONE);
                getReadyText.setVisibility(View.GONE);

                tryoutStartScreen.setVisibility(View.VISIBLE);

                new Handler().postDelayed(() -> runOnUiThread(() ->  {
                    isTimeOut = true;
                    tryoutStartScreen.setVisibility(isWebViewLoaded ? View.GONE : View.VISIBLE);
                }), 2000);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                getReadyText.setVisibility(View.VISIBLE);

                tryoutStartScreen.setVisibility(View.GONE);
            }
        }
        webView.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    private void loadWebView(String path) {
        Logger.i("Opening webview....");
        webView.getSettings().setJavaScriptEnabled(true);

        //Enable console logging for debug builds
        if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The page reaches this activity through the object registered under the name "Android".
        webView.addJavascriptInterface(new WebViewBridge(this), "Android");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.loadUrl(folderPath + fileName);
        // Consuming the long click stops the WebView's default text selection and context menu.
        webView.setOnLongClickListener(v -> true);

        // The path given here is the directory the Decrypter reads from for every file request and
        // for the content JSON.
        webView.setWebViewClient(new MyWebViewClient(path));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // A SyntaxError in the page's console starts a check for whether the player
                // rendered at all.
                if (consoleMessage.message().contains("SyntaxError")) {
                    checkToRemoveSavedContent();
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    /**
     * evaluateJavascript returns the innerHTML of the first app-root element as a JSON-encoded
     * string. Under 200 characters counts as a failed render. In that case it deletes the
     * downloaded files, the stored super key and the download record so that the next open
     * downloads and fetches the key again, then shows the error screen.
     */
    public void checkToRemoveSavedContent() {
        webView.evaluateJavascript("document.getElementsByTagName('app-root')[0].innerHTML", value -> {
            if (value.length() < 200) {
                hasRenderedSuccessfully = false;
                FilesUtil.deleteFile(downloadPath, "");
                DownloadSuperkeyRepository.getInstance().deleteSuperkeyByDownloadId(downloadId);
                DownloadsRepository.getInstance().deleteDownloadEntityByDownloadId(downloadId);
                webView.setVisibility(View.GONE);
                errorScreen.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Marks the progress item complete, adds context fields and a random uid to the player's
     * result, and saves the result with its final JSON text. If any put throws, json keeps its
     * starting value widgetsData. Result code 4321 tells a caller started for result that a result
     * was stored.
     */
    public void setAssessmentResult(@Nullable JSONObject assessmentResultItem, @NonNull String widgetsData) {
        ProgressRepository.markAsComplete(progressGuid);
        Logger.i("Assessment marked complete");
        String json = widgetsData;
        try {
            assessmentResultItem.put("asset_guid", progressGuid);
            assessmentResultItem.put("asset_download_id", downloadId);
            assessmentResultItem.put("chapter_guid", ContentAndResumeUtil.getChapterGuid());
            assessmentResultItem.put("launch_path", ContentAndResumeUtil.getLaunchPathForUsages());
            assessmentResultItem.put("book_id", ContentAndResumeUtil.getBookGuid());
            assessmentResultItem.put("item_type", assessmentToc.getItemType());
            assessmentResultItem.put("concept_guid", ContentAndResumeUtil.getConceptGuid());
            assessmentResultItem.put("player",assessmentToc.getPlayer());
            assessmentResultItem.put("uid",UUID.randomUUID().toString());
            HelperUtil.addDeviceInformation(assessmentResultItem);
            json = assessmentResultItem.toString();
            Logger.i("Recieved assessment data");
        } catch (JSONException e) {
            Logger.e("Error casting assessment data: " + e.getMessage());
        }
        AssessmentResultsEntity assessmentResultEntity = new AssessmentResultsEntity(assessmentResultItem, json);
        AssessmentDataRepository.getInstance().insertAssessmentResult(assessmentResultEntity);
        setResult(4321);
    }

    /**
     * Prepares a JSON string for embedding in a single-quoted JS literal. Depending on the label,
     * it renames player values. For example, with label PRACTICE, "player": "Subjective Test"
     * becomes "player": "subjective_practice". (?i) ignores case, and [ ]{0,} allows any number of
     * spaces after the colon.
     */
    private String replaceKeywords(String postData) {
        if(assessmentToc.getLabel().equals("PRACTICE")) {
            postData = postData.replaceAll("(?i)player\":[ ]{0,}\"subjective test\"", "player\": \"subjective_practice\"")
                    .replaceAll("(?i)player\":[ ]{0,}\"subjective\"", "player\": \"subjective_practice\"");
        }
        else if(assessmentToc.getLabel().equals("TEST")) {
            postData = postData.replaceAll("(?i)player\":[ ]{0,}\"subjective test\"", "player\": \"subjective\"");
        }
        // When both keys are present, it cuts from the quote before the first "description" to the
        // quote before the first "instructions". For example,
        // {"description":"x","instructions":"y"} becomes {"instructions":"y"}. This assumes
        // description appears first.
        if (postData.contains("description")) {
            if (postData.contains("instructions")) {
                String startPart = postData.substring(0, postData.indexOf("description") - 1);
                String endPart = postData.substring(postData.indexOf("instructions") - 1);
                postData = startPart + endPart;
            }
            // Replaces the leading character, expected to be "{", with a fixed description entry.
            // It then removes every single quote, which would end the single-quoted JS literal. It
            // also removes the escaped \r, \n, \t, \" and \' sequences.
            postData = ("{\"description\":\"test\"," + postData.substring(1)).replaceAll("'", "")
                    .replaceAll("\\\\r", "").replaceAll("\\\\n", "").replaceAll("\\\\t", "")
                    .replaceAll("\\\\\"", "").replaceAll("\\\\'", "");
            // Uses a literal contains check for two backslashes followed by u. If the question
            // text does not start with that sequence, one of two clean-ups follows. With such
            // sequences elsewhere, one fixed paragraph and span markup and its closing tags are
            // removed. Without them, every backslash and every "alt= " is removed.
            if (!postData.contains("question_text\":\"\\\\u")) {
                if (postData.contains("\\\\u")) {
                    postData = postData.replaceAll("\\\\<p style=\\\\\\\\margin:0in;margin-bottom:.0001pt;line-height:200%\\\\\\\\><span lang=\\\\\\\\EN-IN\\\\\\\\ style=\\\\\\\\font-size:14.0pt;line-height:200%;font-family:&quot;CambriaMath&quot;,&quot;serif&quot;;\\\\\\\\>", "")
                            .replaceAll("</span></p>\\\\\\\\\\\\", "");
                } else {
                    postData = postData.replaceAll("\\\\", "").replaceAll("alt= ", "");
                }
            }
        }
        return postData;
    }

    /**
     * Completes the usage record started in onCreate with context fields and the end time, then
     * saves it. If "active_duration" is missing, the JSONException skips player_subtype too, but
     * the record is still saved without both values.
     */
    public void setUssages(JSONObject usages) {
        Logger.i("Saving usages...");
        usagesDTO.setAssetGuid(progressGuid);
        usagesDTO.setAssetDownloadId(downloadId);
        usagesDTO.setConceptGuid(ContentAndResumeUtil.getConceptGuid());
        usagesDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
        usagesDTO.setBookId(ContentAndResumeUtil.getBookGuid());
        usagesDTO.setItemType(assessmentToc.getItemType());
        usagesDTO.setLaunchPath(ContentAndResumeUtil.getLaunchPathForUsages());
        usagesDTO.setEndTime(new Date().getTime());
        usagesDTO.setPlayer(assessmentToc.getPlayer());

        try {
            usagesDTO.setActiveDuration(usages.getLong("active_duration"));
            usagesDTO.setPlayerSubType(usages.getString("player_subtype"));
        } catch (JSONException e) {
            Log.d("Usage", "Active duration not found in assessment");
        }

        UsagesEntity usageEntity = UsagesEntity.getUsageEntityFromDto(usagesDTO);
        UsagesRepository.getInstance().insertUsages(usageEntity);
    }

    private void downloadAsset(String... urls) {
        // Needs at least 100 MiB (104,857,600 bytes) of free internal storage before starting.
        // Otherwise it shows a toast and closes.
        if (DownloadUtil.getAvailableInternalMemorySize() < 100 * 1024 * 1024) {
            ViewUtils.showToast(this, R.string.insufficient_storage);
            finish();
            return;
        }

        Logger.i("Starting asynchronous download ...");
        // The urls array becomes the params seen in doInBackground, in the order built by
        // showAssessment.
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... params) {
                try {
                    // This local TOC, rebuilt from params[4], hides the field of the same name
                    // inside this callback.
                    Toc assessmentToc = new Gson().fromJson(params[4], Toc.class);
                    DownloadUtil.downloadFileWithHeaders(params[0], params[1], params[2], params[3], assessmentToc,
                            new DownloadUtil.Callback() {
                                @Override
                                public void onStarted(Download download) {

                                }

                                @Override
                                public void onQueued(Download download) {

                                }

                                @Override
                                public void onDownloadComplete(String downloadPath, String downloadId, DownloadEntity entity) {
                                    // Unzips the finished download. On success it saves the super
                                    // key into the download entity, so that onCreate can find it
                                    // there later, and then re-enters showAssessment, which now
                                    // finds the file. It also removes params[2], the zip file
                                    // name, from the app's downloads fetcher list.
                                    HelperUtil.unpackZip(downloadPath, downloadId, new HelperUtil.UnzipCallback() {
                                        @Override
                                        public void onComplete() {
                                            entity.superKey = superKey;
                                            DownloadsRepository.getInstance().updateDownloadEntity(entity);
                                            showAssessment();
                                            BritetorApp.getDownloadsFetchersList().remove(params[2]);
                                        }

                                        @Override
                                        public void onUnzipError() {
                                            // An unzip failure takes the same path as a download
                                            // error with no message, so the activity closes
                                            // without the storage toast.
                                            onError(null, 0, 0);
                                        }
                                    });
                                }

                                @Override
                                public void onError(String error, long downloadedBytes, long totalBytes) {
                                    try {
                                        // Only the "NO_STORAGE_SPACE" error adds a toast. Every
                                        // error closes the activity, with both UI actions posted
                                        // to the UI thread.
                                        if (error != null && error.equals("NO_STORAGE_SPACE")) {
                                            runOnUiThread(() -> ViewUtils.showToast(AssessmentActivity.this, R.string.insufficient_storage));
                                        }
                                        runOnUiThread(AssessmentActivity.this::finish);
                                    } catch (Exception ignored) {
                                    }
                                }

                                @Override
                                public long onProgress(long progress) {
                                    // Progress is passed through unchanged, since this screen
                                    // shows no download progress.
                                    return progress;
                                }

                                @Override
                                public void onPause(Download download) {

                                }
                            });
                } catch (Exception e) {
                    // An exception while starting the download is only logged; the activity is not
                    // closed here.
                    Logger.e("Error download asset" + e.getMessage());
                }
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        }, urls);
    }

    @Override
    public void onBackPressed() {
        // Once content has rendered, back is handed to the page's window.setBack() and the
        // activity does not close here. Closing is left to the page, for example through the
        // exitactivity URL handled in shouldOverrideUrlLoading.
        if (webView != null && hasRenderedSuccessfully) {
            webView.evaluateJavascript("window.setBack();", null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Serves the page's file requests through a Decrypter keyed with superKey. After the page
     * loads, it decides the player mode and sends the content and focus areas to it.
     */
    private class MyWebViewClient extends WebViewClient {
        String dirPath;
        private Decrypter decrypter;

        MyWebViewClient(String dirPath) {
            this.dirPath = dirPath;
            // The current superKey is read here. That is safe to rely on because showAssessment
            // only reaches loadWebView once the key is non-empty. prepare runs before any request
            // can be intercepted.
            setDecrypter(new Decrypter(this.dirPath, "", superKey));
        }

        void setDecrypter(Decrypter decrypter) {
            this.decrypter = decrypter;
            this.decrypter.prepare();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL containing the exitactivity marker closes the activity, and file: URLs load in
            // the same view. Returning true cancels every other navigation.
            if (url.contains("http://exitactivity")) {
                finish();
            } else if (url.startsWith("file:")) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.i("Web page loaded successfully.");
            Logger.i("Sending data to player....");

            // Focus areas are cached per download id. There are three paths: a cached copy; a
            // network fetch that is cached and then sent; or, when offline with no cache, an empty
            // list "[]".
            FocusAreasEntity focusAreasEntity = FocusAreaRespository.getInstance().getFocusAreasByGuid(downloadId);

            if (focusAreasEntity!= null) {
                Logger.i("Using focus area available in local database");
                String contentData = FilesUtil.readEncryptedJSON(dirPath, "application/json", superKey);
                // Whether the page counts as rendered depends only on whether the decrypted
                // content JSON is non-empty.
                hasRenderedSuccessfully = contentData.length() != 0;
                // Type 2 is used for analytics and multi-chapter tests. Analytics receives the
                // stored result through setAssessmentResult; multi-chapter tests receive it as
                // setLastSessionData, plus the current subject's chapters. JSONObject.quote turns
                // the stored text into a valid JS string literal.
                if (showAnalytics || isMCP) {
                    AssessmentResultsEntity result = AssessmentDataRepository.getInstance().getAssessmentResult(assessmentToc.getGuid());
                    view.evaluateJavascript("window.setType('2');", null);
                    if(result!=null) {
                        view.evaluateJavascript("window." + (showAnalytics ? "setAssessmentResult" : "setLastSessionData") + "(" + JSONObject.quote(result.getPostData()) + ");", null);
                    }
                    if(isMCP) {
                        view.evaluateJavascript("window.setTocChapters('" + new Gson().toJson(BritetorApp.currentSubjectToc.getChilds()) + "');", null);
                    }
                } else {
                    view.evaluateJavascript("window.setType('1');", null);
                }
                String postData = contentData;
                String widgetData = focusAreasEntity.focusArea;
                // Both values are run through replaceKeywords before being placed inside
                // single-quoted JS literals.
                view.evaluateJavascript("window.setQuizDataAndFocusAreas('" + replaceKeywords(postData) + "','" + replaceKeywords(widgetData) + "');", null);

            } else {
                if (HelperUtil.isNetworkAvailable()) {
                    Logger.i("Fetching focus areas....");
                    RetrofitSingleton.getInstance().getLearnflixEndPoints()
                            .getFocusAreas(HelperUtil.getHeader(), downloadId)
                            .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            Logger.i("Data received with response code: " + response.code());
                            if (response.isSuccessful()) {
                                String responseString = null;
                                try {
                                    responseString = response.body().string();

                                    // The cache is read again to decide between insert and update.
                                    // The row belongs to the stored user's id.
                                    FocusAreasEntity dbFocusArea = FocusAreaRespository.getInstance().getFocusAreasByGuid(downloadId);
                                    if(dbFocusArea == null) {
                                        FocusAreasEntity focusArea = new FocusAreasEntity();
                                        focusArea.downloadId = downloadId;
                                        focusArea.userId = SharedPreferencesUtil.getUserObject().getId().toString();
                                        focusArea.focusArea = responseString;
                                        FocusAreaRespository.getInstance().insertFocusArea(focusArea);
                                    } else {
                                        dbFocusArea.downloadId = downloadId;
                                        dbFocusArea.userId = SharedPreferencesUtil.getUserObject().getId().toString();
                                        dbFocusArea.focusArea = responseString;
                                        FocusAreaRespository.getInstance().updateFocusArea(dbFocusArea);
                                    }

                                } catch (IOException e) {
                                    Logger.e("Error parsing focus area json." + e.getMessage());
                                    // If reading the body fails, nothing is cached and the page
                                    // receives an empty focus-area list.
                                    responseString = "[]";
                                }

                                String contentData = FilesUtil.readEncryptedJSON(dirPath, "application/json", superKey);

                                Logger.i("Sending data to player....");

                                hasRenderedSuccessfully = contentData.length() != 0;

                                if (showAnalytics || isMCP) {
                                    AssessmentResultsEntity result = AssessmentDataRepository.getInstance().getAssessmentResult(assessmentToc.getGuid());
                                    view.evaluateJavascript("window.setType('2');", null);
                                    if(result!=null) {
                                        view.evaluateJavascript("window." + (showAnalytics ? "setAssessmentResult" : "setLastSessionData") + "(" + JSONObject.quote(result.getPostData()) + ");", null);
                                    }
                                    if(isMCP) {
                                        view.evaluateJavascript("window.setTocChapters('" + new Gson().toJson(BritetorApp.currentSubjectToc.getChilds()) + "');", null);
                                    }
                                } else {
                                    view.evaluateJavascript("window.setType('1');", null);
                                }
                                String postData = contentData;
                                String widgetData = responseString;
                                view.evaluateJavascript("window.setQuizDataAndFocusAreas('" + replaceKeywords(postData) + "','" + replaceKeywords(widgetData) + "');", null);

                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            // On a network failure nothing is sent to the page, and
                            // hasRenderedSuccessfully keeps its previous value.
                            Logger.e("Error fetching focus areas. " + t.getMessage());
                        }
                    });
                } else {
                    Logger.d("Focus areas not found. Missing network connection and local availability");

                    String contentData = FilesUtil.readEncryptedJSON(dirPath, "application/json", superKey);

                    hasRenderedSuccessfully = contentData.length() != 0;
                    try {
                        if (showAnalytics || isMCP) {
                            AssessmentResultsEntity result = AssessmentDataRepository.getInstance().getAssessmentResult(assessmentToc.getGuid());
                            view.evaluateJavascript("window.setType('2');", null);
                            if(result != null) {
                                view.evaluateJavascript("window." + (showAnalytics ? "setAssessmentResult" : "setLastSessionData") + "(" + JSONObject.quote(result.getPostData()) + ");", null);
                            }
                            if(isMCP) {
                                view.evaluateJavascript("window.setTocChapters('" + new Gson().toJson(BritetorApp.currentSubjectToc.getChilds()) + "');", null);
                            }
                        } else {
                            view.evaluateJavascript("window.setType('1');", null);
                        }
                        String postData = contentData;
                        // Offline with no cached copy, the player still receives the content with
                        // an empty focus-area list.
                        String widgetData = "[]";
                        view.evaluateJavascript("window.setQuizDataAndFocusAreas('" + replaceKeywords(postData) + "','" + replaceKeywords(widgetData) + "');", null);
                    } catch (Exception e) {
                        Logger.e("Error in sending data to webview " + e.getMessage());
                        hasRenderedSuccessfully = false;
                    }
                }
            }
            // This is set before enableProgressLoader(false) so that a pending tryout timer sees
            // the page as loaded. In the network path, this runs before the focus areas arrive.
            isWebViewLoaded = true;
            enableProgressLoader(false);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Every file: request is answered by the Decrypter. For example, a request for
            // /android_asset/assessmentPlayer/main.js is looked up as /main.js. If decryption
            // throws, or the scheme is not file, default handling applies.
            if (request.getUrl().getScheme().startsWith("file")) {
                String localFilePath = request.getUrl().getPath().replace("/android_asset/assessmentPlayer", "");
                try {
                    return decrypter.getWebResourceResponse(localFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    }
}
