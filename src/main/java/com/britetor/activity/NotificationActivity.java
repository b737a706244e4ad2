/*
 * Shows the user's notifications in a tabbed ViewPager backed by the shared
 * NotificationRespository, which this screen refills from the server. With no search subjects and
 * no search text it posts a subject filter (the spinner's choice, or all subjects) with a time
 * window ending now; otherwise it posts the search parameters that NotificationsSearchFragment
 * hands back through searchParameters. Either way, a successful reply clears the repository and
 * inserts the new list, and the insert callback gives the pager a new
 * NotificationManagementAdapter. A 401 reply forces a logout on both paths.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.NotificationManagementAdapter;
import com.britetor.datasource.dto.NotificationSearchParametersDTO;
import com.britetor.datasource.repository.NotificationRespository;
import com.britetor.fragments.NotificationsSearchFragment;
import com.britetor.models.AssessmentBySubjectFilter;
import com.britetor.models.LNPSubjectFilters;
import com.britetor.models.NotificationDTO;
import com.britetor.models.NotificationSearchResponseDTO;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity implements NotificationsSearchFragment.NotificationSearchResultsListener {

    /**
     * BindView fields stay null until ButterKnife.bind runs in onCreate, and they cannot be
     * private because the binding class assigns them directly.
     */
    @BindView(R.id.notification_back_button)
    ImageView backButton;
    @BindView(R.id.notification_pager)
    ViewPager viewPager;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_search)
    ImageView searchNotification;
    @BindView(R.id.notification_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.subject_spinner)
    Spinner subjectSpinner;
    @BindView(R.id.notification_activity_layout)
    LinearLayout notificationActivityLayout;
    private NotificationManagementAdapter notificationManagementAdapter;
    /**
     * A shared instance from getInstance; each successful fetch clears it before inserting the new
     * list.
     */
    private NotificationRespository notificationRespository = NotificationRespository.getInstance();
    /**
     * Spinner position i maps to lnpSubjectFilters.get(i - 1), because position 0 holds the added
     * "All" entry.
     */
    List<LNPSubjectFilters> lnpSubjectFilters;
    /**
     * Replaced whole by each searchParameters call; onCreate tests the instance created here.
     */
    private NotificationSearchParametersDTO searchParameters = new NotificationSearchParametersDTO();
    /**
     * An empty string means all subjects, and fetchNotificationsfromUrl then sends an empty guid
     * list.
     */
    private String selectedSubjectGuid = "";
    private String ModuleName ="";
    private String Notification_Publish_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must run straight after setContentView, so that the bound views exist before
        // setOnScreenKeyBoard, setup and setSpinner use them.
        ButterKnife.bind(this);
        setOnScreenKeyBoard(notificationActivityLayout);
        // The publish id is read only when the module extra is present; otherwise both fields keep
        // their empty defaults.
        if(getIntent().getStringExtra("NOTIFICATION_LAUNCH_MODULE")!=null) {
            ModuleName = getIntent().getStringExtra("NOTIFICATION_LAUNCH_MODULE");
            Notification_Publish_ID = getIntent().getStringExtra("NOTIFICATION_LAUNCH_PUB_ID");
        }

        setup();
        // Attaching the adapter makes the spinner report its initial position 0 through
        // onItemSelected once it is laid out, which issues a subject fetch of its own.
        setSpinner();
        // Each empty filter adds one, so 2 means both are empty; for example, subjects [] with
        // search text "maths" counts 1 and goes to the search request.
        int searchParamsEmptyCount = 0;
        if ( searchParameters.getSubjects() == null || searchParameters.getSubjects().isEmpty()){
            searchParamsEmptyCount++;
        }
        if (searchParameters.getSearchString() == null || searchParameters.getSearchString().isEmpty()){
            searchParamsEmptyCount++;
        }

        // No search filters set: load notifications by subject instead of searching
        if (searchParamsEmptyCount == 2){
            fetchNotificationsfromUrl();
        } else {
            searchResultsDataset();
        }


        // Set after the requests are enqueued; their main-thread callbacks arrive later and swap
        // the adapter through refreshAdapter.
        notificationManagementAdapter = new NotificationManagementAdapter(getSupportFragmentManager());

        viewPager.setAdapter(notificationManagementAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps following
        // the pager when refreshAdapter sets a new adapter.
        tabLayout.setupWithViewPager(viewPager);


    }

    private void setSpinner() {
        // May be null, in which case the spinner offers only "All".
        lnpSubjectFilters = SharedPreferencesUtil.getStudentSubjectFilters();
        List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add("All");
        if(lnpSubjectFilters!=null) {
            for (LNPSubjectFilters subjectFilters : lnpSubjectFilters) {
                spinnerArray.add(subjectFilters.getName());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.spinner_item_subject, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        subjectSpinner.setAdapter(adapter);
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 clears the subject filter; position 2, for example, selects
                // lnpSubjectFilters.get(1), the second stored subject.
                if(i==0) {
                    selectedSubjectGuid = "";
                } else {
                    selectedSubjectGuid = lnpSubjectFilters.get(i-1).getGuid();
                }
                // Every selection refetches by subject alone, without the stored search
                // parameters.
                fetchNotificationsfromUrl();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void fetchNotificationsfromUrl() {
        AssessmentBySubjectFilter obj = new AssessmentBySubjectFilter();
        // The window runs from the constant start time to now in whole seconds; dividing by 1000L
        // drops the milliseconds, so 5999 ms becomes 5.
        obj.setStart_time(Constants.SUBJECT_FILTER_START_TIME);
        obj.setEnd_time(new Date().getTime()/1000L);
        List<String> subjGuid = new ArrayList<>();
        // A null or empty selection sends an empty guid list instead of a single guid.
        if(selectedSubjectGuid!=null && !selectedSubjectGuid.equalsIgnoreCase("")) {
            subjGuid.add(selectedSubjectGuid);
            obj.setSubject_guids(subjGuid);
        } else {
            obj.setSubject_guids(new ArrayList<>());
        }

        // taskService is inherited from BaseActivity; the filter object goes with the same header
        // as the other requests.
        Call<List<NotificationDTO>> call = taskService.getNotificationsBySubject(HelperUtil.getHeader(), obj);

        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<NotificationDTO>>() {
            @Override
            public void onResponse(Call<List<NotificationDTO>> call, Response<List<NotificationDTO>> response) {
                Logger.i("Data received with response code: " + response.code());
                // The 401 check comes before isSuccessful; it hands the base context to
                // forceLogout and stores nothing.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                } else if (response.isSuccessful()) {
                    try {
                        List<NotificationDTO> notificationList = response.body();
                        // Stamps each item with the current user id before storing it; a null body
                        // throws here and is only logged by the catch.
                        for (NotificationDTO dto : notificationList){
                            dto.setUserId(SharedPreferencesUtil.getUserId());
                        }
                        // refreshAdapter is passed to insert as its callback rather than called
                        // here, so the repository decides when the pager rebuilds.
                        notificationRespository.clear();
                        notificationRespository.insert(notificationList, () -> refreshAdapter());
                    }catch (Exception ex){
                        LogInstrumentation.d("Notification DTO","Exception: "+ ex.getMessage());
                    }
                }


            }
            @Override
            public void onFailure(Call<List<NotificationDTO>> call, Throwable t) {
                // Transport failures are only logged, and the pager keeps its current data.
                LogInstrumentation.d("Notification DTO","Failed to fetch data from server");
            }
        });


    }

    private void setup() {
        notificationTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        backButton.setOnClickListener(view -> onBackPressed());
        searchNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the search icon when the search panel opens; nothing in this class makes
                // it visible again.
                searchNotification.setVisibility(View.GONE);
                // Created with the application context and added to the
                // notification_search_content container with no back-stack entry.
                NotificationsSearchFragment searchFragment = NotificationsSearchFragment.newInstance(getApplicationContext());
                getSupportFragmentManager().beginTransaction().add(R.id.notification_search_content,searchFragment).commit();
            }
        });
    }


    private void refreshAdapter() {
        // Called only from the insert callbacks of both fetch paths, each time with a new adapter
        // instance.
        viewPager.setAdapter(new NotificationManagementAdapter(getSupportFragmentManager()));
    }

    public void setOnScreenKeyBoard(View view) {

        // Only views that are not EditText get the listener, and it is set only on the view passed
        // in, here the root layout, not on its children.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    ViewUtils.hide_keyboard_from(NotificationActivity.this, view);
                    // Returning false leaves the touch unconsumed, so the view's normal touch
                    // handling still runs.
                    return false;
                }

            });
        }
    }

    @Override
    public void searchParameters(NotificationSearchParametersDTO searchParameters) {
        // Stored before the check, so the search path posts exactly these parameters; the same
        // empty-count rule as in onCreate picks the request.
        this.searchParameters = searchParameters;
        int searchParamsEmptyCount = 0;
        if ( searchParameters.getSubjects() == null || searchParameters.getSubjects().isEmpty()){
            searchParamsEmptyCount++;
        }
        if (searchParameters.getSearchString() == null || searchParameters.getSearchString().isEmpty()){
            searchParamsEmptyCount++;
        }

        if (searchParamsEmptyCount == 2){
            fetchNotificationsfromUrl();
        } else {
            searchResultsDataset();
        }
    }

    private void searchResultsDataset() {
        Call<List<NotificationSearchResponseDTO>> call = taskService.sendSearchParameters(HelperUtil.getHeader(), searchParameters);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<NotificationSearchResponseDTO>>() {
            @Override
            public void onResponse(Call<List<NotificationSearchResponseDTO>> call, Response<List<NotificationSearchResponseDTO>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {

                    ActivityUtil.forceLogout(getBaseContext());

                } else if (response.isSuccessful()) {
                    try {
                        List<NotificationSearchResponseDTO> notificationSearchDTOS = response.body();
                        List<NotificationDTO> notificationList = new ArrayList<>();
                        // Each search result becomes a NotificationDTO, so both paths store the
                        // same type in the repository.
                        for(NotificationSearchResponseDTO dto : notificationSearchDTOS) {
                            NotificationDTO result = new NotificationDTO();
                            result.setStudents(dto.getStudents());
                            result.setHeading(dto.getHeading());
                            result.setMessage(dto.getMessage());
                            result.setSubject(dto.getSubject());
                            result.setSections(dto.getSections());
                            result.setId(dto.getId());
                            // publishedOn is set to the current time in seconds instead of being
                            // taken from the result.
                            result.setPublishedOn(new Date().getTime()/1000);
                            result.setUserId(SharedPreferencesUtil.getUserId());
                            notificationList.add(result);
                        }
                        notificationRespository.clear();
                        notificationRespository.insert(notificationList, () -> refreshAdapter());

                    } catch (Exception ex){
                        LogInstrumentation.d("Notification DTO","Exception: "+ ex.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<List<NotificationSearchResponseDTO>> call, Throwable t) {
                LogInstrumentation.d("Notification DTO","Failed to fetch data from server");
            }
        });
    }
}
