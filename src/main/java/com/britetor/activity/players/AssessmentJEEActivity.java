/*
 * Runs an HTML assessment player from the app's assets inside a WebView and feeds it test data,
 * for taking a test, reviewing an attempt, or viewing attempt analytics. onCreate reads the test
 * identity and mode from the intent. On older platform versions it first asks for storage
 * permission. It then either fetches review or analytics data from the server or goes straight to
 * showAssessment, and both fetches call showAssessment when they succeed. showAssessment loads the
 * extracted test package from disk, or downloads and unzips it and then tries again. loadWebView
 * installs MyWebViewClient, whose onPageFinished pushes the JSON, rewritten by replaceKeywords and
 * escaped by jsStringContent, into the page's window functions, while shared flags such as
 * hasRenderedSuccessfully decide whether Back is handed to the page.
 */
package com.britetor.activity.players;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.datasource.model.AssessmentResultsEntity;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.model.FocusAreasEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.AssessmentDataRepository;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.FocusAreaRespository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.models.Toc;
import com.britetor.reciever.AeroPlaneModeConnectivityReceiver;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.britetor.utils.WebViewBridgeJEE;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssessmentJEEActivity extends BaseActivity {

    /**
     * Joined with fileName, this gives the player's entry page that loadWebView loads. The same
     * page is used in every mode; the data pushed after load decides what it shows.
     */
    private static final String folderPath = "file:android_asset/assessmentPlayer2/";
    private static final String fileName = "index.html";
    /**
     * Single instance for the whole screen: the start time is stamped at the end of onCreate, and
     * setUssages fills the rest on each call.
     */
    private final UsagesDTO usagesDTO = new UsagesDTO();
    /**
     * Registered in onCreate and unregistered in onDestroy, so its lifetime matches the activity.
     */
    BroadcastReceiver mAeroPlaneModeReceiver;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.errorScreen)
    View errorScreen;
    @BindView(R.id.backButton2)
    View errorBack;
    @BindView(R.id.errorInfo)
    TextView errorInfo;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.getReadyText)
    TextView getReadyText;
    @BindView(R.id.tryoutStartScreen)
    View tryoutStartScreen;
    @BindView(R.id.backButton)
    ImageView tryoutBack;
    @BindView(R.id.errorHeader)
    TextView errorHeader;
    @BindView(R.id.tryoutInfo)
    TextView tryoutInfoText;
    @BindView(R.id.greatJobText)
    TextView greatJobText;
    /**
     * Comes from the "TOC" extra, or is built from intent values in onCreate. setUssages reads its
     * item type and player, and onPageFinished reads its guid.
     */
    private Toc assessmentToc;
    /**
     * Set from getCallingActivity(), which is non-null only when this screen was started for a
     * result. That switches the loader to the tryout start screen.
     */
    private boolean isTryout;
    /**
     * downloadId is set to guid in onCreate. superKey is read by the MyWebViewClient constructor
     * and by the encrypted-JSON reads in onPageFinished.
     */
    private String downloadId = null, downloadPath = null, superKey = null;
    private String progressGuid;
    /**
     * Becomes true in onPageFinished only when non-empty data was read. While true, onBackPressed
     * forwards Back to the page instead of closing.
     */
    private boolean hasRenderedSuccessfully = false;
    /**
     * This flag and isTimeOut together make sure the tryout start screen stays up for at least two
     * seconds and also until the page loads. Whichever of the two events happens last hides it
     * (see enableProgressLoader).
     */
    private boolean isWebViewLoaded = false;
    private boolean isTimeOut = false;
    private boolean showAnalytics;
    private boolean isMCP;
    private String guid = null;
    /**
     * Passed unchanged as the third argument of window.setQuizDataAndFocusAreas in the offline
     * take-test path.
     */
    public String startTestON = "0";
    private String publishedID = null;
    private boolean isTestDownloaded = false;
    /**
     * Key used with DownloadUtil to find or place the extracted package. For example, guid "abc"
     * gives "abc_tests".
     */
    private String TEST_GUID = "";
    /**
     * Set by loadWebView. replaceKeywords uses it as a prefix to turn relative question image
     * sources into paths inside the package.
     */
    private String TEST_DOWNLOADED_PATH = "";
    private static final int STORAGE_PERMISSION_CODE = 0;
    /**
     * Only one of isReview and isShowAnalytics can be set, from the "test_state" extra. When
     * neither is set, the test is being taken.
     */
    private boolean isReview = false;
    private boolean isShowAnalytics = false;
    /**
     * Raw response bodies from the review and analytics requests, kept until onPageFinished passes
     * them to the page.
     */
    private String reviewData = "";
    private String userAttemptAnalyticsData = "";
    /**
     * Both values are written into the quiz JSON by replaceKeywords. A missing password extra is
     * written as the text null.
     */
    private String testPassword = "";
    private boolean shuffleQuestions = false;
    /**
     * Hex color string, such as "#1a2b3c", passed as the last argument to the page's setReview,
     * setAnalytics and offline setQuizDataAndFocusAreas calls.
     */
    private String playerThemeColor = "";

    /**
     * Shared Retrofit endpoint set used by every server call here except the focus-area fetch,
     * which gets its own reference.
     */
    private static final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment);
        // Listens for Wi-Fi state and airplane-mode broadcasts. The matching unregisterReceiver
        // call is in onDestroy.
        final IntentFilter airPlaneModeFilter = new IntentFilter();
        airPlaneModeFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        airPlaneModeFilter.addAction("android.intent.action.AIRPLANE_MODE");
        mAeroPlaneModeReceiver = new AeroPlaneModeConnectivityReceiver();
        registerReceiver(mAeroPlaneModeReceiver, airPlaneModeFilter);
        // Fills the @BindView fields. It has to run after setContentView and before any of those
        // views is touched below.
        ButterKnife.bind(this);
        isTryout = getCallingActivity() != null;
        tryoutBack.setOnClickListener(v -> onBackPressed());
        // Clearing the flag first makes onBackPressed take the default path and close the screen,
        // instead of asking a page that failed to render.
        errorBack.setOnClickListener(v -> {
            hasRenderedSuccessfully = false;
            onBackPressed();
        });
        tryoutInfoText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        greatJobText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        errorHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        errorInfo.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));

        // Optional extra. When it is absent, the guid is used instead (see the fallback a few
        // lines down).
        progressGuid = (String) getIntent().getSerializableExtra("PROGRESS_GUID");
        // getExtras() must not be null here, so the intent has to carry extras, even when "TOC"
        // itself is absent.
        assessmentToc = (Toc) getIntent().getExtras().get("TOC");
        guid = getIntent().getStringExtra("guid");
        TEST_GUID = guid + "_tests";
        publishedID = getIntent().getStringExtra("publishid");
        // A published test is its own package: its guid is the download id, and the TOC of its
        // usages is made from the intent when none is passed.
        downloadId = guid;
        if (assessmentToc == null) {
            assessmentToc = new Toc();
            assessmentToc.setGuid(guid);
            assessmentToc.setName(getIntent().getStringExtra("testname"));
            assessmentToc.setDownloadId(guid);
            assessmentToc.setItemType("test");
            assessmentToc.setPlayer("assessment");
        }
        progressGuid = progressGuid != null ? progressGuid : guid;
        testPassword = getIntent().getStringExtra("password");
        shuffleQuestions = getIntent().getBooleanExtra("shuffle_questions", false);
        // The "test_state" extra is required: a missing extra gives null, and equalsIgnoreCase
        // would throw. "review" and "analytics" match in any letter case, and any other value
        // means taking the test.
        if (getIntent().getStringExtra("test_state").equalsIgnoreCase("review")) {
            isReview = true;
        } else if (getIntent().getStringExtra("test_state").equalsIgnoreCase("analytics")) {
            isShowAnalytics = true;
        }
        errorScreen.setVisibility(View.GONE);
        // getColor returns an ARGB int. Masking with 0xffffff drops the alpha byte, and %06x pads
        // to six hex digits. For example, 0xFF0000FF becomes "#0000ff".
        playerThemeColor = String.format("#%06x", getResources().getColor(R.color.assessment_player_theme_color) & 0xffffff);

        getReadyText.setText("Loading...");
        // The WebView stays hidden behind the loader until onPageFinished calls
        // enableProgressLoader(false).
        enableProgressLoader(true);
        // On API 32 and below, WRITE_EXTERNAL_STORAGE is checked. If it is not granted, the
        // request is made and the flow picks up again in onRequestPermissionsResult with the same
        // three-way choice.
        if (Build.VERSION.SDK_INT <= 32) {
            if(ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            } else if (isReview) {
                getUserAttemptedData();
            } else if(isShowAnalytics) {
                getUserAttemptAnalytics();
            }
            else{
                showAssessment();
            }
        }else{
            // Permission NOT REQUIRED etc
            if (isReview) {
                getUserAttemptedData();
            } else if(isShowAnalytics) {
                getUserAttemptAnalytics();
            }
            else{
                showAssessment();
            }
        }


        // Milliseconds since the epoch. setUssages stamps the end time, so the recorded span
        // covers the screen from creation onwards.
        usagesDTO.setStartTime(new Date().getTime());
    }

    /**
     * Asks the server for analytics of this guid and published id. It stores the raw body in
     * userAttemptAnalyticsData and calls showAssessment, and onPageFinished later hands that text,
     * without replaceKeywords, to window.setAnalytics.
     */
    private void getUserAttemptAnalytics() {

        // The call object is built before the network check, but it is only enqueued when a
        // network is available.
        Call<ResponseBody> call = taskService.getUserAttemptAnalyticsK12(HelperUtil.getHeader(), guid,publishedID);

        if (HelperUtil.isNetworkAvailable()) {

            Logger.i("---------------------");
            Logger.i("Fetching userAttemptAnalytics tests:");
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // A 401 forces a logout, and the return skips the rest of the handling.
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext().getApplicationContext());
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            // The body can be read only once, so the string is kept in the field
                            // for later use.
                            userAttemptAnalyticsData = response.body().string();
                            showAssessment();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Logger.i("Successful response from user Attempt Analytics tests api k12.", response.body());
                    } else {
                        // Any other non-success status shows a toast and closes the screen.
                        Logger.d("Error fetching data from the userAttemptAnalytics api. Response code: " + response.code());
                        ViewUtils.showToast(getBaseContext().getApplicationContext(), R.string.error_fetching_data_try_again);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.e("Error fetching data from the userAttemptAnalytics api.");
                }
            });
        } else {
            // Without a network, only a toast is shown. Unlike getUserAttemptedData, this branch
            // does not finish the activity.
            ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
            Logger.i("Internet not available. Populating published tests locally.");
        }
    }

    /**
     * Fetches this user's attempt data for review into reviewData, then calls showAssessment.
     * onPageFinished passes both the quiz data and reviewData through replaceKeywords into
     * window.setReview.
     */
    private void getUserAttemptedData() {
        if (HelperUtil.isNetworkAvailable()) {

            Call<ResponseBody> call = taskService.getQuizQuestionAttemptsJEE(HelperUtil.getHeader(),guid, publishedID);

            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Logger.i("Data received with response code: " + response.code());

                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }

                    if (response.isSuccessful()) {
                        try {
                            reviewData = response.body().string();
                            showAssessment();
                        } catch (Exception e) {
                            Logger.e("Error casting super key response. " + e.getMessage());
                        }

                    } else

                    {
                        // On an error status, the server's message is shown both as a toast and on
                        // the error screen, which replaces the WebView.
                        ViewUtils.showToast(getBaseContext(), response.message());
                        Logger.i(response.message());
                        webView.setVisibility(View.GONE);
                        errorScreen.setVisibility(View.VISIBLE);
                        errorInfo.setText(response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error fetching QUIZ ATTEMPT DATA. " + t.getMessage());

                }
            });
        } else {
            ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
            Logger.i("Missing internet connection.");
            // Review needs server data, so a missing network closes the screen.
            finish();
        }
    }

    /**
     * Continues the start-up that onCreate paused for the permission request, with the same
     * review, analytics or take-test choice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        // Checking whether user granted the permission or not.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and closes the screen.
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                Toast
                        .makeText(getApplicationContext(),
                                "Permission granted",
                                Toast.LENGTH_SHORT)
                        .show();
                if (isReview) {
                    getUserAttemptedData();
                } else if (isShowAnalytics) {
                    getUserAttemptAnalytics();
                } else {
                    showAssessment();
                }
            }

            else {
                Toast
                        .makeText(getApplicationContext(),
                                "Permission denied",
                                Toast.LENGTH_SHORT)
                        .show();
                // Permission is denied by the user
                this.finish();
            }
        }
    }

    private void getQuizJson() {

        if (HelperUtil.isNetworkAvailable()) {

            Call<ResponseBody> call = taskService.getQuizJsonJEE(HelperUtil.getHeader(), guid, publishedID);

            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Logger.i("Data received with response code: " + response.code());

                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }

                    if (response.isSuccessful()) {
                        try {
                            loadWebView(response.body().string());
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            superKey = jsonObject.getString("super_key");
                        } catch (JSONException | IOException e) {
                            Logger.e("Error casting super key response. " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });
        } else {
            ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
            Logger.i("Missing internet connection.");
            finish();
        }
    }

    /**
     * With isTestDownloaded set, it fetches the super key for downloadId, saves it with
     * DownloadSuperkeyRepository and enters this method again. Otherwise it opens the extracted
     * package under TEST_GUID, or downloads it first when it is missing.
     */
    private void showAssessment() {

        Logger.i("Checking prerequisites for opening player.... ");
        if (isTestDownloaded) {
            if (HelperUtil.isNetworkAvailable()) {
                // The key has to be in superKey before loadWebView runs, because MyWebViewClient
                // gives it to its decrypter when it is constructed.
                Call<ResponseBody> call = taskService.getSuperKey(HelperUtil.getHeader(), downloadId);
                Logger.i("Making api request to portal....");
                Logger.i(call.request().url().toString());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Logger.i("Data received with response code: " + response.code());
                        if (response.code() == 401) {
                            ActivityUtil.forceLogout(getBaseContext());
                            return;
                        }
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                superKey = jsonObject.getString("super_key");
                                DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(downloadId, superKey);
                                showAssessment();
                            } catch (JSONException | IOException e) {
                                Logger.e("Error casting super key response. " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Logger.d("Error fetching super key. " + t.getMessage());
                    }
                });
            } else {
                ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
                Logger.i("Missing internet connection.");
                finish();
            }
        } else {
            // When the package exists, its location becomes dirPath for loadWebView. The offline
            // branch of onPageFinished appends "assessment.json" to that path directly, so the
            // location needs a trailing separator.
            if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(TEST_GUID))) {
                Logger.i("File found with download id " + TEST_GUID);
                loadWebView(DownloadUtil.getFileLocation(TEST_GUID));
            } else {
                Logger.i("File not found.");
                if (HelperUtil.isNetworkAvailable()) {
                    // The downloadAsset arguments are the source URL, the destination, the file
                    // name guid + ".zip", the id, and a null. After a successful unzip,
                    // showAssessment runs again and takes the file-found branch above.
                    downloadPath = DownloadUtil.getDownloadFileLocation(TEST_GUID);
                    downloadAsset("https://portal.example/content_assets/" + guid + "/original_attachment",
                            downloadPath, guid + ".zip", guid, null);
                } else {
                    // Neither a local package nor a network is available, so there is nothing to
                    // open and the screen closes.
                    ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
                    Logger.i("Missing internet connection.");
                    finish();
                }
            }
        }
    }

    /**
     * When enabled, it hides the WebView and shows either the progress bar with its text or, in
     * tryout, the start screen. When disabled, it hides the loader and shows the WebView.
     */
    private void enableProgressLoader(boolean enable) {
        if (enable) {
            if (isTryout) {
                progressBar.setVisibility(View.GONE);
                getReadyText.setVisibility(View.GONE);
                tryoutStartScreen.setVisibility(View.VISIBLE);
                // Two-second timer. If the page has already loaded by then, the start screen hides
                // here; otherwise onPageFinished hides it, because isTimeOut is now true.
                new Handler().postDelayed(() -> runOnUiThread(() -> {
                    isTimeOut = true;
                    tryoutStartScreen.setVisibility(isWebViewLoaded ? View.GONE : View.VISIBLE);
                }), 2 * 1000);

            } else {
                progressBar.setVisibility(View.VISIBLE);
                getReadyText.setVisibility(View.VISIBLE);
                tryoutStartScreen.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            getReadyText.setVisibility(View.GONE);
            // The tryout screen is left in place if the two seconds have not passed yet; the timer
            // above then hides it.
            if (isTimeOut)
                tryoutStartScreen.setVisibility(View.GONE);
        }
        webView.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    private void loadWebView(String dirPath) {

        // Kept for replaceKeywords, which uses it as a prefix when making image paths absolute.
        TEST_DOWNLOADED_PATH= dirPath;
        Logger.i("Opening webview....");
        webView.getSettings().setJavaScriptEnabled(true);
        // Remote debugging of page content is turned on only in debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);

        // Bridge called by the player's JavaScript
        webView.addJavascriptInterface(new WebViewBridgeJEE(this), "Android");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowContentAccess(true);
        // File access is needed because both the player page and the test package are loaded
        // through file: URLs.
        webView.getSettings().setAllowFileAccess(true);
        // runOnUiThread runs the load at once when already on the UI thread, and posts it
        // otherwise.
        runOnUiThread(() -> webView.loadUrl(folderPath + fileName));
        // Returning true consumes long clicks, so the page shows no selection or context menu.
        webView.setOnLongClickListener(v -> true);
        webView.setWebViewClient(new MyWebViewClient(dirPath));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // A console "SyntaxError" triggers a check of whether the player actually rendered
                // anything.
                if(consoleMessage.message().contains("SyntaxError")){
                    checkToRemoveSavedContent();
                }

                return super.onConsoleMessage(consoleMessage);
            }
        });
    }



    /**
     * Reads the markup of the first app-root element. evaluateJavascript returns it as a
     * JSON-encoded string, and a length under 200 characters is taken to mean the player is empty.
     * In that case it shows the error screen and clears hasRenderedSuccessfully, so that Back
     * closes the screen.
     */
    public void checkToRemoveSavedContent() {

        webView.evaluateJavascript("document.getElementsByTagName('app-root')[0].innerHTML", value -> {

            if(value.length()<200){
                hasRenderedSuccessfully=false;
                webView.setVisibility(View.GONE);
                errorScreen.setVisibility(View.VISIBLE);

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {

        super.onPause();

    }

    /**
     * Shows the airplane-mode dialog on the UI thread when airplane mode is on. onPageFinished
     * calls this only when a test is being taken.
     */
    public void checkforAirplaneMode(String event) {
        if (AeroPlaneModeConnectivityReceiver.isAirplaneModeOn(this)) {
            runOnUiThread(() -> AeroPlaneModeConnectivityReceiver.toDisableAirplaneModeDialog(this, true));
        }
    }

    /**
     * Stores a finished attempt locally whether or not a network is available; a missing network
     * only adds a warning toast. The app-wide taken-test key is guid joined to publishedID with an
     * underscore, such as "abc_17".
     */
    public void setAssessmentResult(JSONObject postData, String message) {
        BritetorApp.takenTestGuidAndPublishId=guid+"_"+publishedID;
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
        }
        Logger.i("Assessment marked complete");
        // Adds identity and device fields to the JSON the page sent, then replaces message with
        // the serialized JSON. If a put fails, message keeps the value the caller passed.
        try {
            postData.put("asset_guid", guid);
            postData.put("asset_download_id", guid);
            postData.put("launch_path", "test/home");
            postData.put("published_id", publishedID);
            HelperUtil.addDeviceInformation(postData);
            message =  postData instanceof JSONObject ? JSONObjectInstrumentation.toString(postData) : postData.toString();
            Logger.i("Recieved assessment data");
        } catch (JSONException e) {
            Logger.e("Error casting assessment data: " + e.getMessage());
        }
        AssessmentResultsEntity assessmentData = new AssessmentResultsEntity(postData, message);
        AssessmentDataRepository.getInstance().insertAssessmentResult(assessmentData);
        // Result code 4321 reaches a caller that started this screen for a result, such as the
        // tryout flow.
        setResult(4321);//Assessment successfully marked complete
    }

    /**
     * Escapes text for placement inside a single-quoted JavaScript string literal. Null becomes
     * the text "null". A backslash that already starts an escape is kept together with the next
     * character, so "it\'s" passes through unchanged. A lone quote becomes \', and line breaks,
     * including U+2028 and U+2029, become escape sequences, because they would otherwise end the
     * literal.
     */
    private static String jsStringContent(String value) {
        String text = String.valueOf(value);
        // Sixteen characters of headroom for escapes; the builder grows on its own if more are
        // needed.
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                // A backslash at the end of the text, or before a line break, cannot start a kept
                // pair, so it is doubled. For example, "x\" becomes "x\\", which JavaScript reads
                // as "x\".
                char next = i + 1 < text.length() ? text.charAt(i + 1) : '\n';
                if (next == '\n' || next == '\r' || next == '\u2028' || next == '\u2029') {
                    sb.append("\\\\");
                } else {
                    sb.append(c).append(next);
                    // Skips the character that was just copied as the second half of the pair.
                    i++;
                }
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '\u2028') {
                sb.append("\\u2028");
            } else if (c == '\u2029') {
                sb.append("\\u2029");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Rewrites raw quiz JSON text into the form the player expects: it fixes image sources,
     * injects the password and shuffle settings, and strips escapes and some inline styles. Text
     * without "description" only goes through the first two steps.
     */
    private String replaceKeywords(String data) {

        // Removes single quotes around relative image paths for the listed extensions. For
        // example, src='question_images/a.png' becomes src=question_images/a.png.
        if(data.contains("'question_images")) {
          data= data.replaceAll("'question_images", "question_images")
                    .replaceAll("jpg\'", "jpg")
                    .replaceAll("JPG\'", "JPG")
                    .replaceAll("jpeg\'", "jpeg")
                    .replaceAll("JPEG\'", "JPEG")
                    .replaceAll("png\'", "png")
                    .replaceAll("PNG\'", "PNG")
                    .replaceAll("gif\'", "gif")
                    .replaceAll("GIF\'", "GIF");
        }
        // CRLF becomes "<p", and every single quote becomes \'. A space followed by an escaped
        // double quote also becomes "<p", and escaped double quotes next to table tags are
        // dropped.
        data = data.replaceAll("\r\n", "<p").replaceAll("'", "\\\\'").replaceAll(" \\\\\"", "<p")
                .replaceAll("</table>\\\\\"", "</table>")
                .replaceAll("\\\\\"<table", "<table");

        if (data.contains("description")) {
            String firstReplacement = data;
            if (data.contains("instructions")) {
                // Cuts from the character before "description" up to the character before
                // "instructions". For example, {"description":"x","instructions":"y"} becomes
                // {"instructions":"y"}.
                firstReplacement = data.substring(0, data.indexOf("description") - 1) + data.substring(data.indexOf("instructions") - 1);
            }
            String passwordReplacement = "";
            // Needs the text to start with "{", because substring(1) drops its first character.
            // For example, password "pw" gives {"description":"test",
            // "password":"pw","instructions":...}.
            passwordReplacement = "{" + "\"description\":\"test\", " + "\"password\":\"" + testPassword + "\"," + firstReplacement.substring(1);

            // Prepends another head in the same way, so the text now starts {"description":"test",
            // "shuffle_questions":"false","description":"test", "password":...
            firstReplacement = "{" + "\"description\":\"test\", " + "\"shuffle_questions\":\"" + shuffleQuestions + "\"," + passwordReplacement.substring(1);
            firstReplacement = firstReplacement.replaceAll("\\\\r", "").replaceAll("\\\\n", "").replaceAll("\\\\t", "").replaceAll("\\\\\"", "")
                    .replaceAll("\\\\\'", "").replaceAll("\\\\", "");
            // These patterns match the inline styles as they look after the quotes were stripped
            // above.
            firstReplacement = firstReplacement.replaceAll("style=font-family: Times New Roman;","");
            firstReplacement = firstReplacement.replaceAll("style=background-color: #;","");
            firstReplacement = firstReplacement.replaceAll("style=font-family:Times New Roman","");
            firstReplacement = firstReplacement.replaceAll("style=background-color:#","");
            // For example, src=question_images/q1.png becomes
            // src=<TEST_DOWNLOADED_PATH>question_images/q1.png. The path is used as a regex
            // replacement, so any $ or backslash in it would be treated as a special character.
            firstReplacement = firstReplacement.replaceAll("src=question_images/", "src="+TEST_DOWNLOADED_PATH+"question_images/");
            // The dot is a regex wildcard, so any character followed by "png/" or "jpg/" loses its
            // trailing slash.
            firstReplacement = firstReplacement.replaceAll(".png/", ".png").replaceAll(".jpg/", ".jpg");
            // An empty alt right before src gets the text "imgalt".
            firstReplacement = firstReplacement.replaceAll("alt= src", "alt=imgalt src");

            if(data.contains("https://portal.example/assessment/question_images/")) {

                // For portal-hosted image URLs, a space before an opening parenthesis is
                // percent-encoded. For example, "a (1).png" becomes "a%20(1).png".
                firstReplacement=  firstReplacement.replaceAll(" \\(", "%20(");
            }
            if(firstReplacement.contains("'question_images")) {
                firstReplacement=  firstReplacement.replaceAll("'", "");
            }
            // Turns the quoted flag injected above into a JSON boolean, so
            // "shuffle_questions":"true" becomes "shuffle_questions":true.
            firstReplacement = firstReplacement.replaceAll("\"shuffle_questions\":\"false\"", "\"shuffle_questions\":false");
            firstReplacement = firstReplacement.replaceAll("\"shuffle_questions\":\"true\"", "\"shuffle_questions\":true");

            return firstReplacement;
        }

        // On this path, single quotes stay as \'. jsStringContent keeps such pairs unchanged, so
        // the page receives them as plain quotes.
        return data;

    }

    /**
     * Fills the shared usagesDTO with the asset, the context from ContentAndResumeUtil, the end
     * time and two values from the page, then stores a new usage row. Every call inserts again,
     * with the same start time.
     */
    public void setUssages(JSONObject jsonObject) {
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
            // getLong throws when "active_duration" is missing. That skips player_subtype as well,
            // and both keep any earlier values.
            usagesDTO.setActiveDuration(jsonObject.getLong("active_duration"));
            usagesDTO.setPlayerSubType(jsonObject.getString("player_subtype"));
        } catch (JSONException e) {
            LogInstrumentation.d("Usage" , "Active duration not found in assessment");
        }
        UsagesEntity usagesEntity = UsagesEntity.getUsageEntityFromDto(usagesDTO);
        UsagesRepository.getInstance().insertUsages(usagesEntity);
    }

    /**
     * Uses params[0] as the source URL, params[1] as the destination, params[2] as the zip file
     * name and params[3] as the id. The whole array is also handed on to AsyncTaskUtil.
     */
    private void downloadAsset(final String... params) {
        getReadyText.setText("Sending request to server...");
        // Require at least 100 MB of free internal storage
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(this, R.string.insufficient_storage);
            finish();
            return;
        }
        Logger.i("Starting asynchronous download ...");
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                try {
                    // doInBackground is not the place to change views, so the status text goes
                    // through runOnUiThread.
                    runOnUiThread(() -> getReadyText.setText("Downloading in progress..."));
                    DownloadUtil.downloadFileWithHeaders(params[0], params[1], params[2], params[3], null, new DownloadUtil.Callback() {

                        @Override
                        public void onQueued(com.tonyodev.fetch2.Download download) {

                        }

                        @Override
                        public void onStarted(com.tonyodev.fetch2.Download download) {

                        }

                        @Override
                        public void onDownloadComplete(String path, String fileName, DownloadEntity download) {
                            // Marks the download as unzipping, then unpacks it. On success,
                            // showAssessment reopens from the extracted files, the fetcher entry
                            // keyed by the zip name is removed, and the status becomes AVAILABLE.
                            getReadyText.setText("Download completed. Unzipping in process...");
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING);
                            HelperUtil.unpackZip(path, fileName, new HelperUtil.UnzipCallback() {
                                @Override
                                public void onComplete() {
                                    showAssessment();
                                    BritetorApp.getDownloadsFetchersList().remove(params[2]);
                                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                                }

                                @Override
                                public void onUnzipError() {
                                    // Progress is reset to 0. onError(null, ...) then shows the
                                    // error screen without a toast.
                                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                    onError(null, 0,0);
                                }
                            });
                        }

                        @Override
                        public void onError(String s, long currentBytes, long totalBytes) {
                            try {
                                // A null message also takes the else branch and shows the error
                                // screen without a toast. Any exception in this block is
                                // swallowed.
                                if (s != null && s.equals("NO_STORAGE_SPACE")) { //WORKAROUND without importing fetch error types.
                                    runOnUiThread(() -> ViewUtils.showToast(AssessmentJEEActivity.this, R.string.insufficient_storage));
                                } else {
                                    if (s != null) {
                                        runOnUiThread(() -> ViewUtils.showToast(AssessmentJEEActivity.this, s.toString()));
                                    }
                                    webView.setVisibility(View.GONE);
                                    errorScreen.setVisibility(View.VISIBLE);
                                }
                            }catch(Exception e){}
                        }

                        @Override
                        public long onProgress(long p) {
                            // The percentage is stored as the download's progress. At 100, the
                            // status switches to UNZIPPING even before onDownloadComplete runs.
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, (int)p);
                            if (p == 100) {
                                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING);
                            }

                            return p;
                        }

                        @Override
                        public void onPause(com.tonyodev.fetch2.Download download) {

                        }

                    });
                } catch (Exception e) {
                    Logger.e("Error download asset" + e.getMessage());
                }
                return null;
            }

            @Override
            public void onPostExecute(String s) {

            }

        }, params);

    }

    /**
     * The percentage is optional: only the first value, if any, is stored. For example, (id,
     * UNAVAILABLE, 0) sets both the status and 0 progress, while (id, UNZIPPING) sets only the
     * status.
     */
    private void updateDownloadStatus(String assetGuid, Constants.OFFLINE_DOWNLOAD_STATE offlineDownloadState, Integer... percentageAray) {
        BritetorApp.updateActiveDownloadStatus(assetGuid, offlineDownloadState);
        if (percentageAray.length > 0) {
            BritetorApp.updateActiveDownloadProgress(assetGuid, percentageAray[0]);
        }
    }

    @Override
    public void onBackPressed() {
        // Once rendered, Back goes to the page through window.setBack() and the screen stays open.
        // The page can close it through the exit URL that shouldOverrideUrlLoading handles.
        if (webView != null && hasRenderedSuccessfully) {
            webView.evaluateJavascript("window.setBack();", null);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        // Must match the registerReceiver call in onCreate.
        unregisterReceiver(mAeroPlaneModeReceiver);
        // The airplane prompt goes with this screen, or the next prompt fails to dismiss it.
        if (AeroPlaneModeConnectivityReceiver.create != null) {
            AeroPlaneModeConnectivityReceiver.create.dismiss();
        }
        // The WebView is destroyed after the dialog is dismissed and before super.onDestroy().
        webView.destroy();
        super.onDestroy();
    }


    /**
     * Serves the package at dirPath to the player. It decrypts file: requests and, once the page
     * loads, pushes data to it. The decrypter gets superKey as it is when this client is built; a
     * later change to the field does not reach it.
     */
    private class MyWebViewClient extends WebViewClient {

        private com.britetor.utils.Decrypter decrypter;
        String dirPath;

        MyWebViewClient(String dirPath) {
            this.dirPath = dirPath;
            decrypter = new com.britetor.utils.Decrypter(dirPath, "", superKey);
        }

        /**
         * Three routes for the data. If focus areas are cached for downloadId, the encrypted JSON
         * is read from the package. Otherwise, with a network and isTestDownloaded, the focus
         * areas are fetched and cached first. Otherwise the plain assessment.json is read and the
         * call depends on the mode. Every route ends by hiding the loader.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.i("Web page loaded successfully.");
            Logger.i("Sending data to player....");
            FocusAreasEntity focusAreasEntity = FocusAreaRespository.getInstance().getFocusAreasByGuid(downloadId);
            if(focusAreasEntity != null) {
                Logger.i("Using focus area available in local database");
                String data = FilesUtil.readEncryptedJSON(dirPath, "application/json", superKey);
                // The screen counts as rendered only if decryption produced text. That flag
                // decides what Back does.
                hasRenderedSuccessfully = (data.length() != 0);
                if(showAnalytics || isMCP){
                    AssessmentResultsEntity assessmentResults = AssessmentDataRepository.getInstance().getAssessmentResult(assessmentToc.getGuid());
                    // Type '2' is used in analytics or MCP mode and type '1' otherwise.
                    // showAnalytics then chooses setAssessmentResult over setLastSessionData for
                    // the stored result.
                    view.evaluateJavascript("window.setType('2');", null);
                    if (assessmentResults != null)
                        view.evaluateJavascript("window." + (showAnalytics ?  "setAssessmentResult" : "setLastSessionData") + "('" + jsStringContent(String.valueOf(assessmentResults.getPostData())) + "');", null);
                    if(isMCP)
                        view.evaluateJavascript("window.setTocChapters('" + jsStringContent(new Gson().toJson(BritetorApp.currentSubjectToc.getChilds())) + "');", null);
                } else {
                    view.evaluateJavascript("window.setType('1');", null);
                }
                view.evaluateJavascript("window.setQuizDataAndFocusAreas('" + jsStringContent(replaceKeywords(data)) + "','android');", null);
            } else {
                if (HelperUtil.isNetworkAvailable() && isTestDownloaded) {
                    Logger.i("Fetching focus areas....");
                    LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
                    taskService.getFocusAreas(HelperUtil.getHeader(), downloadId).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            Logger.i("Data received with response code: " + response.code());
                            if (response.isSuccessful()) {
                                try {
                                    String res = response.body().string();
                                    // Looks the cache up again when the response arrives, then
                                    // either inserts a new row or updates the existing one with
                                    // the fresh text and the current user's id.
                                    FocusAreasEntity focusAreasEntity = FocusAreaRespository.getInstance().getFocusAreasByGuid(downloadId);
                                    if(focusAreasEntity == null) {
                                        focusAreasEntity = new FocusAreasEntity();
                                        focusAreasEntity.downloadId = downloadId;
                                        focusAreasEntity.userId = SharedPreferencesUtil.getUserObject().getId().toString();
                                        focusAreasEntity.focusArea = res;
                                        FocusAreaRespository.getInstance().insertFocusArea(focusAreasEntity);
                                    } else {
                                        focusAreasEntity.downloadId = downloadId;
                                        focusAreasEntity.userId = SharedPreferencesUtil.getUserObject().getId().toString();
                                        focusAreasEntity.focusArea = res;
                                        FocusAreaRespository.getInstance().updateFocusArea(focusAreasEntity);
                                    }
                                } catch (IOException e) {
                                    Logger.e("Error parsing focus area json." + e.getMessage());
                                }
                                String data = FilesUtil.readEncryptedJSON(dirPath, "application/json", superKey);
                                Logger.i("Sending data to player....");
                                hasRenderedSuccessfully = (data.length() != 0);
                                if(showAnalytics || isMCP){
                                    AssessmentResultsEntity assessmentResults = AssessmentDataRepository.getInstance().getAssessmentResult(assessmentToc.getGuid());
                                    view.evaluateJavascript("window.setType('2');", null);
                                    if (assessmentResults != null)
                                        view.evaluateJavascript("window." + (showAnalytics ?  "setAssessmentResult" : "setLastSessionData") + "('" + jsStringContent(String.valueOf(assessmentResults.getPostData())) + "');", null);
                                    if(isMCP)
                                        view.evaluateJavascript("window.setTocChapters('" + jsStringContent(new Gson().toJson(BritetorApp.currentSubjectToc.getChilds())) + "');", null);
                                } else {
                                    view.evaluateJavascript("window.setType('1');", null);
                                }
                                view.evaluateJavascript("window.setQuizDataAndFocusAreas('" + jsStringContent(replaceKeywords(data)) + "','android');", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Logger.e("Error fetching focus areas. " + t.getMessage());
                        }
                    });
                } else {
                    Logger.d("Missing network connection and local availability");
                    String data = "";
                    JsonParser parser = new JsonParser();
                    try {
                        // Parses the file and serializes it again as compact JSON. A missing file
                        // leaves data empty, so hasRenderedSuccessfully stays false.
                        data = String.valueOf(parser.parse(new FileReader(dirPath+"assessment.json")));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    hasRenderedSuccessfully = (data.length() != 0);
                    try {
                        if(showAnalytics || isMCP) {
                            AssessmentResultsEntity assessmentResults = AssessmentDataRepository.getInstance().getAssessmentResult(assessmentToc.getGuid());
                            view.evaluateJavascript("window.setType('2');", null);
                            if (assessmentResults != null)
                                view.evaluateJavascript("window." + (showAnalytics ? "setAssessmentResult" : "setLastSessionData") + "('" + jsStringContent(String.valueOf(assessmentResults.getPostData())) + "');", null);
                            if (isMCP)
                                view.evaluateJavascript("window.setTocChapters('" + jsStringContent(new Gson().toJson(BritetorApp.currentSubjectToc.getChilds())) + "');", null);

                        }

                        // Review passes both the quiz data and reviewData through replaceKeywords.
                        // Analytics passes the raw server text. Taking a test also passes
                        // startTestON and the theme color.
                        if (isReview) {
                            String replacedData = replaceKeywords(data);
                            view.evaluateJavascript("window.setReview('" + jsStringContent(replacedData) + "', '"+jsStringContent(replaceKeywords(reviewData))+"','android', '"+playerThemeColor+"');", null);
                        } else if (isShowAnalytics) {
                            view.evaluateJavascript("window.setAnalytics('" + jsStringContent(userAttemptAnalyticsData) + "','android', '"+playerThemeColor+"');", null);
                        } else {
                            view.evaluateJavascript("window.setQuizDataAndFocusAreas('" + jsStringContent(replaceKeywords(data)) + "','android','"+jsStringContent(startTestON)+"', '"+playerThemeColor+"');", null);
                        }

                    } catch (Exception e){
                        Logger.e("Error in sending data to webview " + e.getMessage());
                        // Any failure while pushing data marks the page as not rendered, so Back
                        // closes the screen instead of calling the page.
                        hasRenderedSuccessfully = false;
                    }

                }
            }
            // Runs on every route. In the fetch route it runs before the response arrives, so the
            // loader is hidden while data is still pending.
            isWebViewLoaded = true;
            enableProgressLoader(false);
            // The airplane-mode prompt appears only when a test is being taken, not in review or
            // analytics.
            if (!isReview && !isShowAnalytics) {
                checkforAirplaneMode("turnoff");
            }
        }

        /**
         * Always returns true, so the WebView never navigates by itself. The exit URL closes the
         * screen, file: URLs are loaded explicitly, and all other URLs are ignored.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("http://exitactivity")) {
                finish();
            } else if (url.startsWith("file:")) {
                view.loadUrl(url);
            }
            return true;
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Each file: request, including the player's own pages, goes to the decrypter by path.
            // If it throws, the default handling loads the file as it is.
            if (request.getUrl().getScheme().startsWith("file")) {
                String path = request.getUrl().getPath();
                try {
                    return decrypter.getWebResourceResponse(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

    }

}
