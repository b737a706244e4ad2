/*
 * Runs the home screen. onCreate sets the layout and calls setUpTime, which checks the cached
 * server time and only then calls initialize to bind views, wire click handlers and start
 * independent background requests for certificates, notes, alerts, an app-update flag and
 * subscription status. Bookshelf data comes from the bookshelf endpoint in fetchData or, offline,
 * from SharedPreferencesUtil. populateData renders it into the RecyclerView with a greeting and a
 * resume card built from stored server responses. The shared bookshelves field is written by
 * fetchData, onResume, setFiltersBookshelf and the subscription callback. Teachers also get a
 * grade, section and subject filter driven through a FiltersActivity instance.
 */
package com.britetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.britetor.ApiManager;
import com.britetor.FiltersActivity;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.qr.BooksListwithBuyActivity;
import com.britetor.adapters.BookshelfContentAdapter;
import com.britetor.datasource.dto.SubscriptionStatusResponseDTO;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.model.UserProfileEntity;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.datasource.repository.UserRepository;
import com.britetor.dialogs.ChangePasswordDialog;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.AlertsDTO;
import com.britetor.models.Bookshelf;
import com.britetor.models.CertificateResponse;
import com.britetor.models.Certificates;
import com.britetor.models.Content;
import com.britetor.models.GradesSectionSubjectsBooks;
import com.britetor.models.QrCodeOrBookOptions;
import com.britetor.models.Toc;
import com.britetor.models.UserObject;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.service.SyncService;
import com.britetor.utils.APIServiceUtil;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.ServerTime;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.britetor.viewmodels.LoginViewModel;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends HomeActivity and publishes itself as BritetorApp.homePageContext during initialize, so
 * code holding that reference reaches this screen.
 */
public class HomePageActivity extends HomeActivity {

    /**
     * Not bound by ButterKnife: initialize looks it up inside the filters row, and it shows the
     * teacher's selected grade, section and subject.
     */
    public TextView selectedGradeSecSubjText;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.bookshelfList)
    public RecyclerView bookshelfList;
    /**
     * Also found inside the filters row; it is hidden unless SharedPreferencesUtil reports a
     * teacher login.
     */
    public ImageView filterBooksIcon;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    View layoutInflater;
    /**
     * The list the adapter shows. It is replaced by reference rather than copied, and it can
     * become null when a SharedPreferencesUtil getter returns null, which onResume checks before
     * calling size().
     */
    private List<Bookshelf> bookshelves = new ArrayList<Bookshelf>();
    /**
     * Fetched once, when the activity object is constructed, so every request in this class goes
     * through the same endpoints instance.
     */
    private LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    @BindView(R.id.profile)
    public ImageView profileIcon;
    @BindView(R.id.qrScanner)
    public ImageView qrScannerImgVw;
    @BindView(R.id.homeGreeting)
    public TextView greetingView;
    @BindView(R.id.homeHeading)
    public TextView homeHeading;
    @BindView(R.id.resumeSubject)
    public TextView resumeSubject;
    @BindView(R.id.resumeChapter)
    public TextView resumeChapter;
    @BindView(R.id.resumeTopic)
    public TextView resumeTopic;
    @BindView(R.id.resumeMilestone)
    public TextView resumeMilestone;
    @BindView(R.id.resumeLearning)
    public TextView resumeLearning;
    @BindView(R.id.resumeCard)
    public View resumeCard;
    @BindView(R.id.notification_icon)
    public ImageView notificationIcon;
    @BindView(R.id.subscriptionButton)
    public View subscriptionButton;
    @BindView(R.id.subscriptionButtonTextView)
    public TextView subscriptionButtonTextView;
    @BindView(R.id.certificate_count)
    public TextView certificateCount;
    @BindView(R.id.alert_notify)
    public ImageView alertNotifyIcon;
    @BindView(R.id.cert_rlayout)
    public RelativeLayout certificateRLayout;
    @BindView(R.id.alert_rlayout)
    public RelativeLayout alertRelLayout;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private List<GradesSectionSubjectsBooks> gradesSectionSubjectsBooks = new ArrayList<>();
    /**
     * Set once in initialize from the first stored role. It gates the filter UI, the teacher
     * bookshelf reload in onResume and the extra fetchData after a subscription check.
     */
    private boolean isTeacher = false;
    private int selectedGradePos = 0, selectedSectionPos = 0, selectedSubjectPos = 0;
    private String selectedGrade = "", selectedSection = "", selectedSubject = "";
    /**
     * Analytics helper; each call passes category, screen, action and label strings describing the
     * user's tap.
     */
    private MatomoApp matomoApp = new MatomoApp();

    private LoginViewModel loginViewModel = new LoginViewModel(this);
    /**
     * Created at the end of initialize. populateData shows it when the stored user is flagged for
     * a forced password change and it is not already visible.
     */
    ChangePasswordDialog dialog;
    /**
     * Created with new and used as a plain helper object, not started as an activity; its methods
     * receive this activity, views or a tag such as "home" as arguments.
     */
    FiltersActivity filtersActivity = new FiltersActivity();

    private void devTesting() {
    }

    /**
     * The layout must be set before setUpTime, because initialize binds views to it. The analytics
     * event is still logged when setUpTime has logged out and finished the screen.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        setUpTime();
        matomoApp.setMatomoEvents("Learn", "HomePageActivity", "View Bookshelf", "Click [Learn]", "", "");
    }

    /**
     * Called only from setUpTime. It binds views, sets fonts and click handlers, decides the
     * teacher UI and starts the sync service and the first round of network requests.
     */
    private void initialize() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.gradientStart));
        // Must run before any @BindView field is touched; the font calls below would hit null
        // views otherwise.
        ButterKnife.bind(this);
        layoutInflater = LayoutInflater.from(BritetorApp.getAppContext()).inflate(R.layout.activity_filters, null);
        // The filter icon and selected-filter text both live in this row, so hiding the row for
        // non-teachers hides both.
        View view1 = findViewById(R.id.filters_linear_l);
        filterBooksIcon = view1.findViewById(R.id.filter_books);
        selectedGradeSecSubjText = view1.findViewById(R.id.selected_grade_subj_txtview);
        BritetorApp.homePageContext = this;
        greetingView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        homeHeading.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        resumeLearning.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BLACK));
        resumeSubject.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_ROMAN));
        resumeChapter.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BLACK));
        resumeTopic.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        resumeMilestone.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        subscriptionButtonTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        selectedGradeSecSubjText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        // The button is disabled for 500 ms around the launch so a quick double tap cannot open
        // SubscribeActivity twice.
        subscriptionButton.setOnClickListener(v -> {
            subscriptionButton.setEnabled(false);
            Intent intent = new Intent(this, SubscribeActivity.class);
            ActivityUtil.openNewActivity(this, intent);
            new Handler().postDelayed(() -> runOnUiThread(() -> subscriptionButton.setEnabled(true)), 500);
        });
        certificateRLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificatesActivity.class);
            ActivityUtil.openNewActivity(this, intent);
            overridePendingTransition(R.anim.slide_up, 0);
        });

        // Only the first role is read, compared case-insensitively with "teacher"; the stored user
        // must have at least one role.
        if (SharedPreferencesUtil.getUserObject().getRoles().get(0).equalsIgnoreCase("teacher")) {
            isTeacher = true;
        }
        if (isTeacher) {
            filtersActivity.setFiltersData(HomePageActivity.this);
            selectedGradeSecSubjText.setVisibility(View.VISIBLE);
            // A teacher with no mapped sections whose institution has the edit_class_subject
            // feature gets a prompt from the filter helper. The mapped flag comes from an earlier
            // getTeacherSecSubjMap response.
            if (!SharedPreferencesUtil.getIsTeacherSectionMapped() && SharedPreferencesUtil.getInstFeatures().contains("edit_class_subject")) {
                filtersActivity.showToastDialog(this);
            }
        } else {
            view1.setVisibility(View.GONE);
        }
        profileIcon.setOnClickListener(v -> {
            matomoApp.setMatomoEvents("View Profile", "HomePageActivity", "Open Profile Home", "Click [Profile]", "Click [Profile]", "Open Profile Home");
            Intent intent = new Intent(this, StudentProfileActivity.class);
            ActivityUtil.openNewActivity(this, intent);
            overridePendingTransition(R.anim.slide_up, 0);
        });
        // The QR scanner icon appears only when the institution features include "qr_code".
        // requireNonNull makes a missing feature list throw here instead of later.
        if (Objects.requireNonNull(SharedPreferencesUtil.getInstFeatures()).contains("qr_code")) {
            qrScannerImgVw.setVisibility(View.VISIBLE);
        } else {
            qrScannerImgVw.setVisibility(View.GONE);
        }
        qrScannerImgVw.setOnClickListener(v -> {
            startQRScanner();
        });

        notificationIcon.setOnClickListener(v -> {
            matomoApp.setMatomoEvents("View Alerts", "HomePageActivity", "Open Alerts Home", "Click [Alerts icon]", "Click [Alerts icon]", "Open Alerts Home");
            Intent intent = new Intent(this, AlertsActivity.class);
            ActivityUtil.openNewActivity(this, intent);
            overridePendingTransition(R.anim.slide_up, 0);
        });
        // The sync service is started on every initialize call.
        startService(new Intent(this, SyncService.class));
        // These four requests are enqueued independently and their callbacks may arrive in any
        // order. Each touches only its own views or preference values.
        fetchCertificates();
        fetchNotesAndBookmarks();
        fetchAlerts();
        checKAppUpdate();

        // Runs again from onResume right after onCreate, so on first launch the subscription
        // status is requested twice.
        checkSubscriptionStatus();
        setCrashlyticsData();

        // Uses the stored teacher-login flag, which is separate from isTeacher, so the icon can be
        // hidden even when the filter row is shown.
        if (!SharedPreferencesUtil.isTeacherLogin()) {
            filterBooksIcon.setVisibility(View.GONE);
        }
        filterBooksIcon.setOnClickListener(view -> {
            filtersActivity.filtersIcon(HomePageActivity.this, filterBooksIcon, selectedGradeSecSubjText, "home");
        });
        dialog = ChangePasswordDialog.newInstance(HomePageActivity.this);
    }


    /**
     * Replaces the shown list with the given one and re-renders at once. The list is kept by
     * reference, so later changes to it show up on the next render.
     */
    public void setFiltersBookshelf(List<Bookshelf> filteredBookshelf) {
        this.bookshelves = filteredBookshelf;
        populateData();
    }


    /**
     * Fetches the teacher's section-to-subject map. It stores the raw JSON and a boolean that says
     * whether any mapping exists, which initialize reads on a later launch. It is called from
     * onResume for teachers only.
     */
    public void getTeacherSecSubjMap() {
        Call<ResponseBody> sectionSubjectsCall = RetrofitSingleton.getInstance().getLearnflixEndPoints().getTeacherSectionSubjectsMap(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(sectionSubjectsCall.request().url().toString());
        sectionSubjectsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());

                // Non-success responses change nothing, so the stored map and flag keep their
                // previous values.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String jsonString = "";
                        if (!(jsonObject instanceof JSONObject)) {
                            jsonString = jsonObject.toString();
                        } else {
                            jsonString = JSONObjectInstrumentation.toString(jsonObject);
                        }

                        // The whole response object is stored, not just the map.
                        SharedPreferencesUtil.setTeacherSectionsMapData(jsonString);

                        // The map counts as empty when its string form is "null" (a JSON null) or
                        // "{}". For example {"section_subjects_map":{}} sets false, and any
                        // non-empty object sets true. A missing key throws JSONException after the
                        // raw data has already been saved, and the flag stays unchanged.
                        if (jsonObject.get("section_subjects_map").toString().equalsIgnoreCase("null") ||
                                jsonObject.get("section_subjects_map").toString().equalsIgnoreCase("{}")) {
                            SharedPreferencesUtil.setTeacherSectionsMapped(false);
                        } else {
                            SharedPreferencesUtil.setTeacherSectionsMapped(true);
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only logs; no preference is written on a network failure.
                LogInstrumentation.d("Error", String.valueOf(t.getMessage()));
                Logger.d("Network Error: " + t.getMessage());
            }
        });
    }

    /**
     * Reads the minimum supported version from the app-update endpoint and sets the force-update
     * preference. Offline, on a network failure or on any parse error the flag is set to false. A
     * 401 or any other non-success code leaves it untouched.
     */
    private void checKAppUpdate() {
        if (HelperUtil.isNetworkAvailable()) {
            Call<ResponseBody> notificationList = taskService.appUpdateData("madhubun");
            Logger.i("Making api request to portal....");
            Logger.i(notificationList.request().url().toString());
            notificationList.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // A 401 logs the user out and returns before the flag is written.
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // The cast throws if the key holds something other than an object, and
                            // the broad catch below then sets the flag false.
                            JSONObject madhubun = (JSONObject) jsonObject.get("madhubun");
                           // The comparison below is strict: a min_version equal to the build's
                           // code gives false, and one greater by 1 gives true.
                           int min_version = (Integer) madhubun.get("min_version");
                            // 241036 is the version code of this build
                            if (min_version > 241036){
                                SharedPreferencesUtil.setRequestForceUpdate(true);
                            }else{
                                SharedPreferencesUtil.setRequestForceUpdate(false);
                            }
                        } catch (Exception e) {
                            SharedPreferencesUtil.setRequestForceUpdate(false);
                            LogInstrumentation.d("Notification DTO", "Exception: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogInstrumentation.d("Notification DTO", "Failed to fetch data from server");
                    SharedPreferencesUtil.setRequestForceUpdate(false);
                }
            });
        } else {
            // Offline the user is not forced to update, and a connectivity toast is shown.
            SharedPreferencesUtil.setRequestForceUpdate(false);
            ViewUtils.showToast(this, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }
    }

    /**
     * Downloads the user's notes and bookmarks and hands them to NotesRespository for local
     * storage. Offline it shows a toast and stores nothing.
     */
    private void fetchNotesAndBookmarks() {
        if (HelperUtil.isNetworkAvailable()) {
            Call<List<NotesEntity>> notes = taskService.getNotesAndBookmarks(HelperUtil.getHeader());
            Logger.i("Making api request to portal....");
            Logger.i(notes.request().url().toString());
            notes.enqueue(new Callback<List<NotesEntity>>() {
                @Override
                public void onResponse(Call<List<NotesEntity>> call, Response<List<NotesEntity>> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {

                            List<NotesEntity> notesDTOS = new ArrayList<>();
                            List<NotesEntity> serverNotes = response.body();
                            // A successful response with an empty body makes this loop throw, and
                            // the catch below logs it.
                            for (NotesEntity note : serverNotes) {
                                note.setUserId(SharedPreferencesUtil.getUserId());
                                // Each server note is stamped with the logged-in user's id and
                                // flagged as synced before it is handed to the repository.
                                note.setSync(true);
                            }
                            NotesRespository.insertNotesFromServer(serverNotes, () -> {
                                notesDTOS.clear();
                            });
                            LogInstrumentation.d("NotesDTO DTO", "Exception: ");
                        } catch (Exception e) {
                            LogInstrumentation.d("NotesDTO DTO", "Exception: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<NotesEntity>> call, Throwable t) {
                    LogInstrumentation.d("NotesDTO DTO", "Failed to fetch data from server");
                }
            });
        } else {
            ViewUtils.showToast(this, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }
    }

    /**
     * Public so it can be called again from outside initialize. It does nothing unless the
     * institution has the "certificate" feature. The count and the layout visibility are set only
     * on a successful response; a failure leaves the badge as it was.
     */
    public void fetchCertificates() {
        if (!Objects.requireNonNull(SharedPreferencesUtil.getInstFeatures()).contains("certificate")) {
            return;
        }
        APIServiceUtil.fetchCertificates(this, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String jsonData = response.body().string();
                        CertificateResponse certificateResponse = new Gson().fromJson(jsonData,
                                CertificateResponse.class);
                        // Counts only issued certificates. With three certificates of which two
                        // are issued, the badge reads "2"; with none issued, the badge and its
                        // layout are hidden.
                        int count = 0;
                        for (Certificates cert : certificateResponse.getData()) {
                            if (cert.isCertificate_issued()) {
                                count += 1;
                            }
                        }
                        if (count > 0) {
                            certificateRLayout.setVisibility(View.VISIBLE);
                            certificateCount.setVisibility(View.VISIBLE);
                            certificateCount.setText(String.valueOf(count));
                        } else {
                            certificateRLayout.setVisibility(View.GONE);
                            certificateCount.setVisibility(View.GONE);
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the alert dot only when the server returns at least one alert. A 401 logs out, and
     * offline a toast is shown with the dot left unchanged.
     */
    private void fetchAlerts() {
        if (HelperUtil.isNetworkAvailable()) {
            Call<List<AlertsDTO>> notificationList = taskService.getAlertsData(HelperUtil.getHeader());
            Logger.i("Making api request to portal....");
            Logger.i(notificationList.request().url().toString());
            notificationList.enqueue(new Callback<List<AlertsDTO>>() {
                @Override
                public void onResponse(Call<List<AlertsDTO>> call, Response<List<AlertsDTO>> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            // An empty body throws here and is caught, leaving the dot as it was.
                            if (response.body().size() == 0) {
                                alertNotifyIcon.setVisibility(View.GONE);
                            } else {
                                alertNotifyIcon.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            LogInstrumentation.d("Notification DTO", "Exception: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AlertsDTO>> call, Throwable t) {
                    LogInstrumentation.d("Notification DTO", "Failed to fetch data from server");
                }
            });
        } else {
            ViewUtils.showToast(this, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }
    }

    /**
     * Tags crash reports with "B2C" for retail users and "B2B" otherwise, and returns early when
     * no user is stored.
     */
    private void setCrashlyticsData() {
        UserObject userObject = SharedPreferencesUtil.getUserObject();
        if (userObject == null) return;
        FirebaseCrashlytics.getInstance().setCustomKey("is_retail", userObject.isRetail() ? "B2C" : "B2B");
        // The username is the user id, with the phone number used when the username is empty.
        FirebaseCrashlytics.getInstance().setUserId(StringUtils.isEmpty(userObject.getUsername()) ? userObject.getPhoneNumber() : userObject.getUsername());
    }

    /**
     * Exits only on a second back press within two seconds of the first.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();

        // Example: a press at 0 s shows the toast, a press at 1.5 s exits; a press at 2.5 s
        // instead shows the toast again, because the flag was reset at 2 s.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Refreshes state every time the screen returns: the teacher filter data, the subscription
     * status, the alerts and, when needed, the bookshelf.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Teachers get the saved filtered list back and a fresh section map request.
        if (isTeacher) {
            bookshelves = SharedPreferencesUtil.getTeacherFilteredBookshelf();
            getTeacherSecSubjMap();
        }
        filtersActivity.setFiltersData(HomePageActivity.this);
        checkSubscriptionStatus();
        fetchAlerts();
        // A refetch happens when the global refetch flag is set, when the stored bookshelf is
        // missing or empty, or when the current list is empty. A null current list does not
        // trigger it by itself.
        if (BritetorApp.markBookshelfRefetch || SharedPreferencesUtil.getBookshelf() == null || SharedPreferencesUtil.getBookshelf().size() == 0 || (bookshelves != null && bookshelves.size() == 0)) {
            fetchData();
        }
        updateSubscriptionButton();
    }

    /**
     * Retail users see the subscribe button and no alerts UI; other users get the reverse. With no
     * stored user, the screen falls back to the non-retail layout.
     */
    private void updateSubscriptionButton() {
        UserObject userObject = SharedPreferencesUtil.getUserObject();
        if (userObject != null) {
            subscriptionButton.setVisibility(SharedPreferencesUtil.getUserObject().isRetail() ? View.VISIBLE : View.GONE);
            notificationIcon.setVisibility(SharedPreferencesUtil.getUserObject().isRetail() ? View.GONE : View.VISIBLE);
            alertRelLayout.setVisibility(SharedPreferencesUtil.getUserObject().isRetail() ? View.GONE : View.VISIBLE);
        } else {
            subscriptionButton.setVisibility(View.GONE);
            notificationIcon.setVisibility(View.VISIBLE);
            alertRelLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the button from the stored user first, so the UI is right before any response.
     * Online, it stores the server status and passes its message to SubscriptionUtil.checkLicense,
     * whose isSubscribed callback refetches the bookshelf.
     */
    private void checkSubscriptionStatus() {
        updateSubscriptionButton();
        if (HelperUtil.isNetworkAvailable()) {
            Call<SubscriptionStatusResponseDTO> call = taskService.getSubscriptionStatus(HelperUtil.getHeader());
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<SubscriptionStatusResponseDTO>() {
                @Override
                public void onResponse(Call<SubscriptionStatusResponseDTO> call, Response<SubscriptionStatusResponseDTO> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }
                    // A 200 with an empty body is ignored like any other non-success.
                    if (response.isSuccessful() && response.body() != null) {
                        final SubscriptionStatusResponseDTO statusDTO = response.body();
                        SharedPreferencesUtil.setSubscriptionStatus(statusDTO);
                        SubscriptionUtil.checkLicense(HomePageActivity.this, statusDTO.getMessage(), new SubscriptionDialog.ICallback() {
                            @Override
                            public void isSubscribed() {
                                // Compared after upper-casing, so "new" or "New" also match. In
                                // that case the stored and in-memory bookshelves are cleared
                                // before the refetch.
                                if (statusDTO.getStatus().toUpperCase().equals("NEW")) {
                                    SharedPreferencesUtil.setBookshelf(null);
                                    bookshelves.clear();
                                }
                                fetchData();
                            }

                            @Override
                            public void onDismiss() {

                            }

                            @Override
                            public void onOpenDialog() {

                            }
                        });
                        // Teachers refetch whatever checkLicense does, so a teacher can trigger
                        // two fetchData calls from one status response.
                        if (isTeacher) {
                            fetchData();
                        }
                    }
                }

                // Failures are silent; the button keeps the state set from the stored user.
                @Override
                public void onFailure(Call<SubscriptionStatusResponseDTO> call, Throwable t) {
                }
            });
        } else {
            // Offline, checkLicense still runs with an empty message, but every callback is a
            // no-op, so no bookshelf fetch starts from here.
            SubscriptionUtil.checkLicense(HomePageActivity.this, "", new SubscriptionDialog.ICallback() {
                @Override
                public void isSubscribed() {

                }

                @Override
                public void onDismiss() {

                }

                @Override
                public void onOpenDialog() {

                }
            });
        }
    }

    /**
     * Builds the greeting, attaches a fresh adapter over bookshelves, stops the shimmer and
     * redraws the resume card. Everything inside the try is best-effort: any exception leaves the
     * greeting at its last assigned value.
     */
    private void populateData() {
        String greeting = "Hello!";
        try {
            UserObject userObject = SharedPreferencesUtil.getUserObject();
            // The dialog is shown at most once at a time, checked through isShowing.
            if (userObject.isForceUpdatePassword() && !dialog.isShowing()){
                dialog.show();
            }
            greeting = "Hello " + userObject.getProfile().getFirstName() + "!";
            UserProfileEntity student;
            // The local profile is looked up by username, then by phone number, then by email,
            // using the first non-empty one.
            if (!StringUtils.isEmpty(userObject.getUsername())) {
                student = UserRepository.getInstance().getStudentProfileByUsername(userObject.getUsername());
            } else if (!StringUtils.isEmpty(userObject.getPhoneNumber())) {
                student = UserRepository.getInstance().getStudentProfileByPhoneNumber(userObject.getPhoneNumber());
            } else if (!StringUtils.isEmpty(userObject.getEmail())) {
                student = UserRepository.getInstance().getStudentProfileByEmail(userObject.getEmail());
            } else {
                student = null;
            }
            // A found profile's display name replaces the first-name greeting in both branches.
            // For example, first name "Asha" gives "Hello Asha!", and then a stored display name
            // "Asha K" gives "Hello, Asha K!".
            if (student != null && student.isRetail()) {
                greeting = "Hello, " + student.getDisplayName() + "!";
            } else if (student != null && !student.isRetail()) {
                greeting = "Hello, " + student.getDisplayName() + "!";
            }
            // With no local profile this line throws, the catch swallows it, and
            // updateSubscriptionButton is skipped; the greeting keeps its first-name form.
            userObject.getProfile().setDisplayName(student.getDisplayName());
            updateSubscriptionButton();
        } catch (Exception e) {
        }
        greetingView.setText(greeting);
        // A new layout manager and adapter are created on each call, so a render always reflects
        // the current bookshelves reference.
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomePageActivity.this, LinearLayoutManager.VERTICAL, false);
        BookshelfContentAdapter adapter = new BookshelfContentAdapter(HomePageActivity.this, bookshelves);
        bookshelfList.setLayoutManager(layoutManager);
        bookshelfList.setAdapter(adapter);
        bookshelfList.setNestedScrollingEnabled(false);
        ViewUtils.enableShimmer(shimmerViewContainer, false);
        updateResumeCard();
    }

    /**
     * Fills the resume card from the stored resume guids. Index 0 is read as a subject, index 1 as
     * a topic and index 2 as a milestone, and any further entries are ignored for display.
     */
    private void updateResumeCard() {
        // Read once per render; the click listener below captures this list, so taps use the guids
        // from the last render.
        List<String> guids = ContentAndResumeUtil.getResumeGuids("");
        resumeCard.setOnClickListener(v -> {
            // The click walks every guid. Index 0 opens the subject screen and each later index
            // opens a content player, so up to three screens are launched in that order. A guid
            // with no stored response is skipped, as the card skips it.
            for (int i = 0; i < guids.size(); i++) {
                ServerResponseEntity responseForSubject = ServerResponseRepository.getInstance().getResponseByGuid(guids.get(i));
                if (responseForSubject == null) {
                    continue;
                }
                Gson gson = new Gson();
                if (i == 0) {
                    Bookshelf subject = gson.fromJson(responseForSubject.getStringResponse(), Bookshelf.class);
                    Intent intent = new Intent(HomePageActivity.this, SubjectActivity.class);
                    BritetorApp.currentBookshelf = subject;
                    Bundle bundle = new Bundle();
                    bundle.putString("TAB_TYPE", ContentAndResumeUtil.getTabType());
                    intent.putExtras(bundle);
                    ActivityUtil.openNewActivity(HomePageActivity.this, intent);
                } else {
                    Toc contentItem = gson.fromJson(responseForSubject.getStringResponse(), Toc.class);
                    if (contentItem.getChilds() == null) {
                        Bookshelf item = gson.fromJson(responseForSubject.getStringResponse(), Bookshelf.class);
                        ContentPlayerUtil.openContentPlayer(HomePageActivity.this, item, true);
                    } else {
                        ContentPlayerUtil.openContentPlayer(HomePageActivity.this, contentItem, true, null);
                    }
                }
            }
        });
        // Leaves the listener set but skips the text update when any resume view is missing.
        if (resumeTopic == null || resumeMilestone == null || resumeSubject == null || resumeChapter == null) {
            return;
        }
        // With no guids both the heading and the card are hidden; otherwise both are shown.
        resumeLearning.setVisibility(guids.size() == 0 ? View.GONE : View.VISIBLE);
        resumeCard.setVisibility(guids.size() == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < guids.size(); i++) {
            ServerResponseEntity serverResponse = ServerResponseRepository.getInstance().getResponseByGuid(guids.get(i));
            Gson gson = new Gson();
            switch (i) {
                case 0: {
                    if (serverResponse != null) {
                        Bookshelf subject = gson.fromJson(serverResponse.getStringResponse(), Bookshelf.class);
                        resumeSubject.setText(subject.getName());
                    }
                    Toc content = ContentAndResumeUtil.getChapterToc();
                    if (content != null) {
                        // Matching ignores case, so a title-cased type such as "Ebook" still
                        // produces the label spelled "eBook".
                        if (FontUtils.getTitlecase(content.getItemType()).equalsIgnoreCase("eBook")) {
                            resumeChapter.setText(content.getName() + " | eBook");
                        } else {
                            resumeChapter.setText(content.getName() + " | " + FontUtils.getTitlecase(content.getItemType()));
                        }
                    } else {
                        // With no chapter entry the chapter line is hidden, but the subject line
                        // still shows.
                        resumeChapter.setVisibility(View.GONE);
                    }
                    break;
                }
                case 1: {
                    if (serverResponse != null) {
                        try {
                            Toc topic = gson.fromJson(serverResponse.getStringResponse(), Toc.class);
                            // When the topic is the last guid (two guids in all), it is shown on
                            // the milestone line with its player and the topic line is hidden.
                            // Otherwise it goes on the topic line with its item type.
                            if (i == guids.size() - 1) {
                                resumeMilestone.setText(topic.getName() + " | " + FontUtils.getTitlecase(topic.getPlayer()));
                                resumeTopic.setVisibility(View.GONE);
                            } else {
                                resumeTopic.setText(topic.getName() + " | " + FontUtils.getTitlecase(topic.getItemType()));
                                resumeTopic.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // If the entry does not parse as a Toc, it is read as a Bookshelf, and
                            // text is set only when it is the last guid.
                            Bookshelf bookshelf = gson.fromJson(serverResponse.getStringResponse(), Bookshelf.class);
                            if (i == guids.size() - 1) {
                                resumeTopic.setVisibility(View.GONE);
                                resumeMilestone.setText(bookshelf.getName() + " | " + FontUtils.getTitlecase(bookshelf.getContent().getPlayer()));
                            }
                        }
                    } else {
                        resumeTopic.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2: {
                    if (serverResponse != null) {
                        // Every player value falls into the same case, so the line always reads
                        // "name | Player" in title case.
                        Toc milestone = gson.fromJson(serverResponse.getStringResponse(), Toc.class);
                        String player = milestone.getPlayer();
                        switch (player.toLowerCase()) {
                            case "video":
                            case "html":
                            default:
                                resumeMilestone.setText(milestone.getName() + " | " + FontUtils.getTitlecase(milestone.getPlayer()));
                                break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Loads the bookshelf from the server. It carries over old book versions, applies the teacher
     * filter and renders the result. Offline it renders the stored bookshelf instead.
     */
    private void fetchData() {
        updateSubscriptionButton();
        if (HelperUtil.isNetworkAvailable()) {
            Logger.i("---------------------");
            Logger.i("Fetching bookshelf:");
            Call<List<Bookshelf>> bookshelfData = taskService.getBookshelf(HelperUtil.getHeader());
            Logger.i("Making api request to portal....");
            Logger.i(bookshelfData.request().url().toString());
            bookshelfData.enqueue(new Callback<List<Bookshelf>>() {
                @Override
                public void onResponse(Call<List<Bookshelf>> call, Response<List<Bookshelf>> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }
                    if (response.isSuccessful()) {
                        // The server list replaces the current one before the version carry-over
                        // and the storage step below.
                        bookshelves = response.body();
                        // The previously stored list is read before it is overwritten below, so
                        // the old versions can still be compared.
                        List<Bookshelf> oldBookshelf = SharedPreferencesUtil.getBookshelf();
                        if (oldBookshelf != null) {
                            // Carry over the previously stored version of each book
                            for (Bookshelf folderOrBookshelf : bookshelves) {
                                for (Bookshelf bookOrFolder : folderOrBookshelf.getItems()) {
                                    int oldVersion = 0;
                                    // The break leaves only the inner loop, so when a guid appears
                                    // in several old folders the last match wins. For example, a
                                    // server book with guid g1 that was stored with version 3 gets
                                    // oldVersion 3, and a new book, or one with a null guid, gets
                                    // 0.
                                    for (Bookshelf oldFolder : oldBookshelf) {
                                        for (Bookshelf oldBook : oldFolder.getItems()) {
                                            if (bookOrFolder.getContent().getGuid() != null && bookOrFolder.getContent().getGuid().equals(oldBook.getContent().getGuid())) {
                                                oldVersion = oldBook.getContent().getVersion();
                                                break;
                                            }
                                        }
                                    }
                                    bookOrFolder.getContent().setOldVersion(oldVersion);
                                }
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        bookshelfList.setVisibility(View.VISIBLE);
                        // Stored before teacher filtering, so the preference holds the full
                        // unfiltered list.
                        SharedPreferencesUtil.setBookshelf(bookshelves);
                        if (isTeacher) {
                            if (gradesSectionSubjectsBooks != null) {
                                try {
                                    // A saved filter label is shown, and the list is swapped for
                                    // the saved filtered bookshelf. With no saved filter, the
                                    // helper applies "All".
                                    if (!SharedPreferencesUtil.getTeacherSelectedFilter().equalsIgnoreCase("")) {
                                        selectedGradeSecSubjText.setText(SharedPreferencesUtil.getTeacherSelectedFilter());
                                        bookshelves = SharedPreferencesUtil.getTeacherFilteredBookshelf();
                                    } else {
                                        filtersActivity.setTeacherBookshelf("All", null);
                                    }
                                } catch (Exception e) {
                                    Logger.i(e.getMessage());
                                }
                            } else {
                                selectedGradeSecSubjText.setVisibility(View.GONE);
                            }
                        }
                        populateData();
                        Logger.i("Successful response from bookshelf api.");
                    } else {
                        // On a non-401 error the spinner is hidden and a toast shown, and the list
                        // is neither changed nor re-rendered.
                        progressBar.setVisibility(View.GONE);
                        bookshelfList.setVisibility(View.VISIBLE);
                        Logger.d("Error fetching data from the bookshelf api. Response code: " + response.code());
                        ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
                    }
                }

                @Override
                public void onFailure(Call<List<Bookshelf>> call, Throwable t) {
                    // Network failure hides the spinner without a toast or a re-render.
                    Logger.e("Error fetching data from the bookshelf api.");
                    progressBar.setVisibility(View.GONE);
                    bookshelfList.setVisibility(View.VISIBLE);
                }
            });
        } else {
            Logger.i("Internet not available. Populating bookhshelf locally.");
            // The stored list may be null or empty here; the adapter gets whatever is stored.
            bookshelves = SharedPreferencesUtil.getBookshelf();
            populateData();
            progressBar.setVisibility(View.GONE);
            bookshelfList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Guards the screen on a usable server time, then calls initialize.
     */
    private void setUpTime() {
        long cachedRealTime = BritetorApp.getSharedPreferences().getLong("KEY_CACHED_SERVER_TIME", 0);
        // A cached time stored more than 600000 ms (ten minutes) ago is cleared. Stored nine
        // minutes ago it is kept; eleven minutes ago it is cleared. With no stored value the
        // default 0 always counts as too old.
        boolean cached = System.currentTimeMillis() - cachedRealTime >= 600000L;
        if (cached)
            ServerTime.clearCache();
        // Offline with no cached server time, the user is logged out, initialize() is skipped and
        // the screen finishes, as no view is bound and no listener is set.
        if (!ServerTime.isCached()) {
            boolean isNetworkAvailable = HelperUtil.isNetworkAvailable();
            if (isNetworkAvailable) {
                // Online with no cached time, the server time is initialized, and initialize still
                // runs right after.
                ServerTime.initialize();
            } else {
                ViewUtils.showToast(this, "You have been logged out.");
                ActivityUtil.forceLogout(getBaseContext());
                finish();
                return;
            }
        }
        initialize();
    }

    /**
     * Launches the ZXing capture screen for a result with orientation unlocked; the scanned text
     * comes back through onActivityResult.
     */
    private void startQRScanner() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setPrompt("Scan a QR code");
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setCaptureActivity(CaptureActivity.class);
        intentIntegrator.initiateScan();
    }

    /*
     * Override the onActivityResult method in the calling activity
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ZXing helper returns null for results that do not belong to its scan request, and
        // those go to the else branch below.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (intentResult != null) {
            // Null contents mean the scan was backed out of without reading a code.
            if (intentResult.getContents() == null) {
                ViewUtils.showToast(this, "Cancelled");
            } else {
                // The shimmer runs while the code is looked up and is turned off on each error
                // path and on the book path.
                ViewUtils.enableShimmer(shimmerViewContainer, true);
                ApiManager.getInstance().fetchOptionForQrCodeOrBookGuid(this, intentResult.getContents(), "", new ApiManager.ApiCallback<QrCodeOrBookOptions>() {
                    @Override
                    public void onSuccess(QrCodeOrBookOptions data) {
                        BritetorApp.qrCodeOrBookOptions = data;
                        // The returned options are saved globally before branching. An empty
                        // dataIsFor means invalid, "subscription" opens the buy list and "book"
                        // opens the book directly.
                        if (data.getDataIsFor().equalsIgnoreCase("")) {
                            ViewUtils.showToast(HomePageActivity.this, "Invalid, No Books or Subscriptions data found.");
                            ViewUtils.enableShimmer(shimmerViewContainer, false);
                        } else if (data.getDataIsFor().equalsIgnoreCase("subscription")) {
                            // A subscription with no book data stops here with a toast.
                            if (data.getSubscriptionData().getBooksData() == null) {
                                ViewUtils.showToast(HomePageActivity.this, "Something went wrong. No Subscription data found");
                                ViewUtils.enableShimmer(shimmerViewContainer, false);
                                return;
                            }
                            // The buy screen is opened with no extras.
                            Intent intent = new Intent(HomePageActivity.this, BooksListwithBuyActivity.class);
                            ActivityUtil.openNewActivity(HomePageActivity.this, intent);
                            overridePendingTransition(R.anim.slide_from_left, 0);
                        } else if (data.getDataIsFor().equalsIgnoreCase("book")) {
                            // A book needs a non-empty guid; otherwise a toast is shown and
                            // nothing opens.
                            if (data.getBookData().getGuid() == null || data.getBookData().getGuid().equalsIgnoreCase("")) {
                                ViewUtils.showToast(HomePageActivity.this, "Something went wrong. No book data found.");
                                ViewUtils.enableShimmer(shimmerViewContainer, false);
                                return;
                            }
                            Intent intent = new Intent(HomePageActivity.this, SubjectActivity.class);
                            intent.putExtra("IS_RELATED_BOOKSHELF", true);
                            intent.putExtra("IS_FROM_SUBSCRIPTION_LIST_ITEM_BOOK", true);
                            // Builds a stand-alone bookshelf entry: the book guid goes into the
                            // download id, the content guid is left empty and the player is "toc".
                            Bookshelf bookshelf = new Bookshelf();
                            bookshelf.setName(data.getBookData().getName());
                            Content content = new Content();
                            content.setDownloadId(data.getBookData().getGuid());
                            content.setGuid("");
                            content.setPlayer("toc");
                            bookshelf.setContent(content);

                            // Set as the current bookshelf before the launch, together with the
                            // two related-book flags on the intent.
                            BritetorApp.currentBookshelf = bookshelf;
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, 0);
                            ViewUtils.enableShimmer(shimmerViewContainer, false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error message is logged and shown as a toast, and the shimmer stops.
                        LogInstrumentation.d("QR code", "Error fetching data: " + t.getMessage());
                        ViewUtils.showToast(HomePageActivity.this, t.getMessage());
                        ViewUtils.enableShimmer(shimmerViewContainer, false);
                    }
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Results that are not from the scanner only stop the shimmer.
            ViewUtils.enableShimmer(shimmerViewContainer, false);
        }
    }

}
