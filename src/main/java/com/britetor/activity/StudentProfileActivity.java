/*
 * Shows the signed-in user's profile screen and links to related screens. onCreate binds the
 * views, picks the student or teacher layout from the stored login type, and hides the reports and
 * certificates entries when the institution's feature list lacks them. It then wires the click
 * handlers and starts three asynchronous requests, for academic years, subjects and classes.
 * onResume fills the profile through fetchData, which renders from the local profile store and,
 * when online, first asks a helper to refresh that store and then renders again. studentProfileDto
 * is the shared state: fetchData writes it, the edit screen receives it, and the academic-year
 * picker updates its year.
 */
package com.britetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.britetor.EditClasssAndSubjectActivity;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.ClassesOrSectionsListProfileAdapter;
import com.britetor.adapters.StudentSubscriptionsAdapter;
import com.britetor.adapters.SubjectListProfileAdapter;
import com.britetor.datasource.model.UserProfileEntity;
import com.britetor.datasource.repository.UserRepository;
import com.britetor.dialogs.AcademicYearsDialog;
import com.britetor.dialogs.ChangePasswordDialog;
import com.britetor.dialogs.FeedbackDialog;
import com.britetor.models.AcademicYears;
import com.britetor.models.ClassesProfile;
import com.britetor.models.StudentInformation;
import com.britetor.models.StudentProfileDto;
import com.britetor.models.StudentSubscriptionDTO;
import com.britetor.models.UserObject;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.net.HttpURLConnection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity showing the student profile. It lets the user log out, edit the profile,
 * change the password and select the academic year, and shows the subscriptions.
 * Teachers also see their classes and subjects. It also lets users give feedback.
 */
public class StudentProfileActivity extends BaseActivity {

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phone_no)
    TextView phone_no;
    @BindView(R.id.editProfileButton)
    Button editProfileButton;
    @BindView(R.id.studentRollNo)
    TextView studentRollNo;
    @BindView(R.id.profileImage)
    ImageView profileImage;
    @BindView(R.id.studentClass)
    TextView studentClass;
    @BindView(R.id.help)
    TextView helpText;
    @BindView(R.id.profileHeading)
    TextView profileHeadingText;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.schoolText)
    TextView schoolText;
    @BindView(R.id.emailText)
    TextView emailText;
    @BindView(R.id.studentName)
    TextView studentName;
    @BindView(R.id.studentUsername)
    TextView username;
    @BindView(R.id.usernameText)
    TextView usernameText;
    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.badgesTextView)
    TextView badgesTextView;
    @BindView(R.id.certificates)
    TextView certificatesText;
    @BindView(R.id.badgesDescription)
    TextView badgesDescriptionText;
    @BindView(R.id.studentInformationText)
    TextView studentInformationText;
    @BindView(R.id.studentSubscriptionText)
    TextView studentSubscriptionText;
    @BindView(R.id.feedback)
    TextView giveFeedbackText;
    @BindView(R.id.badgesLayout)
    LinearLayout badgesLayout;
    @BindView(R.id.studentSubscriptionRecyclerView)
    RecyclerView studentSubscriptionRecyclerView;
    @BindView(R.id.btnDeleteAll)
    TextView btnDeleteAllDownloadedContent;
    @BindView(R.id.appVersion)
    TextView appVersion;
    @BindView(R.id.btnLogout)
    TextView btnLogout;
    @BindView(R.id.btn_notifications)
    TextView btnNotifications;
    @BindView(R.id.btnPrivacyPolicy)
    TextView btnPrivacyPolicy;
    @BindView(R.id.btnContactUs)
    TextView btnContactUs;
    @BindView(R.id.reports)
    TextView reportsText;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.changePassword)
    TextView changePassword;
    @BindView(R.id.academi_year_edit)
    ImageView academicYearEdit;
    @BindView(R.id.academic_year)
    TextView academicYear;
    @BindView(R.id.subscriptionLayout)
    View subscriptionLayout;
    @BindView(R.id.edit_class_subject_teacher)
    TextView editClassAndSubjectsTeacher;
    @BindView(R.id.classesRCV)
    RecyclerView classesRCV;
    @BindView(R.id.subjectRCV)
    RecyclerView subjectRCV;
    @BindView(R.id.class_cv)
    CardView classCardView;
    @BindView(R.id.classes_subjects_layout)
    LinearLayout classesSubjectsLayout;
    /**
     * Text form of the stored institution features, read once in onCreate. It stays null when none
     * are stored, and then the reports and certificates entries both stay visible.
     */
    private String instFeatures;
    /**
     * Latest subject names from the profile subjects request; replaced on each successful
     * response.
     */
    private List<String> subjects;
    /**
     * Latest class or section entries; replaced each time getClasses succeeds, including after the
     * academic year changes.
     */
    private List<ClassesProfile> classes;
    /**
     * Null until setupSubscriptionLayout builds it for a retail user with at least one
     * subscription; hideFloaters checks for that null.
     */
    StudentSubscriptionsAdapter subscriptionsAdapter;

    /**
     * Shared profile state: it starts empty, is filled by the offline branch of fetchData, is sent
     * to the edit screen, and its year is changed by the picker. Tapping edit before it is filled
     * sends this empty object.
     */
    private StudentProfileDto studentProfileDto = new StudentProfileDto();
    private UserObject userObject = new UserObject();
    private MatomoApp matomoApp = new MatomoApp();
    /**
     * Null until the academic years request succeeds; passed to the picker dialog as it stands at
     * the moment the edit icon is tapped.
     */
    List<AcademicYears> academicYears;

    /**
     * Static, so a single endpoint proxy from the Retrofit singleton is obtained when the class
     * loads and is shared by every instance of this screen.
     */
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    /**
     * Sets up the profile screen.
     * @param savedInstanceState the savedinstancestate
     */
   @Override
   protected void onCreate(Bundle savedInstanceState){
       super.onCreate(savedInstanceState);
       setContentView(R.layout.fragment_student_profile);
       // Binding must follow setContentView, because each @BindView field is looked up in the
       // inflated layout; a view field used before this call is still null.
       ButterKnife.bind(this);
       // Students see the single class card; teachers see the classes and subjects lists instead.
       // The edit link for classes and subjects is hidden only for students, so teachers keep its
       // visibility from the layout.
       if(!SharedPreferencesUtil.isTeacherLogin()) {
           classCardView.setVisibility(View.VISIBLE);
           classesSubjectsLayout.setVisibility(View.GONE);
           editClassAndSubjectsTeacher.setVisibility(View.GONE);
       }else if(SharedPreferencesUtil.isTeacherLogin()){
           classesSubjectsLayout.setVisibility(View.VISIBLE);
           classCardView.setVisibility(View.GONE);
       }


       // The version label is a fixed literal rather than a value read from package info, so it
       // changes only when this string is edited.
       appVersion.setText("App Version 1.8.56 (241036)");
       // Each label gets its typeface from FontUtils: headings use the heavier weights, while body
       // text and menu entries use the medium weight.
       profileHeadingText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
       studentName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
       studentClass.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       badgesTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BLACK));
       badgesDescriptionText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       studentInformationText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BLACK));
       username.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       usernameText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       studentRollNo.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       schoolText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       school.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       phone_no.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       phoneText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       emailText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       email.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       helpText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       studentSubscriptionText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BLACK));
       giveFeedbackText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       btnDeleteAllDownloadedContent.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       btnPrivacyPolicy.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       btnContactUs.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       btnLogout.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       btnNotifications.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       reportsText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       certificatesText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
       editClassAndSubjectsTeacher.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        // The notifications entry is hidden for every role, although its click handler is still
        // set below.
        btnNotifications.setVisibility(View.GONE);

        changePassword.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        academicYear.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));


        //Remove Badges and Help from the UI
        badgesLayout.setVisibility(View.GONE);
        helpText.setVisibility(View.GONE);


        // The academic years request starts early so that the list can arrive before the user
        // opens the year picker.
        getAcademicYears();

        changePassword.setVisibility(View.VISIBLE);

       // Features are matched by substring on the string form. For example, any string containing
       // "reports" keeps the reports entry, while a non-null string without "certificate" hides
       // the certificates entry.
       if (SharedPreferencesUtil.getInstFeatures() != null ) {
           instFeatures = SharedPreferencesUtil.getInstFeatures().toString();
       }
        //Checking the institution features
        if(null != instFeatures && !instFeatures.contains("reports")){
            reportsText.setVisibility(View.GONE);
        }
        if (null != instFeatures && !instFeatures.contains("certificate"))
            certificatesText.setVisibility(View.GONE);


       // Opens the certificates screen with no extras; the entry may already be hidden by the
       // feature check above.
       certificatesText.setOnClickListener(view -> {
           Intent intent = new Intent(this, CertificatesActivity.class);
           ActivityUtil.openNewActivity(this, intent);
       });

        // Editing needs the network: a tap while offline shows a toast and returns without opening
        // the editor. The current studentProfileDto goes along as the STUDENT_INFO extra, so the
        // editor sees whatever fetchData last loaded.
        editProfileButton.setOnClickListener(view -> {
            if (!HelperUtil.isNetworkAvailable()) {
                ViewUtils.showToast(this, R.string.check_your_internet);
                return;
            }
            Intent editIntent = new Intent(this, EditStudentProfileActivity.class);
            editIntent.putExtra("STUDENT_INFO", studentProfileDto);

            ActivityUtil.openNewActivity(this, editIntent);
        });

        backButton.setOnClickListener(view -> onBackPressed());

        // log out
        btnLogout.setOnClickListener(view -> {
            // The session is logged out through the preferences helper first, and only then is the
            // login screen opened through the helper for a sole activity.
            SharedPreferencesUtil.logout();
            Intent logoutIntent = new Intent(this, LoginActivity.class);
            ActivityUtil.openNewActivityAsOnlyActivity(this, logoutIntent);
        });

        btnPrivacyPolicy.setOnClickListener(v -> {
            Intent privacyPolicyIntent = new Intent(this, PrivacyPolicyActivity.class);
            ActivityUtil.openNewActivity(this, privacyPolicyIntent);
        });

        btnContactUs.setOnClickListener(v ->{
            Intent intent = new Intent(this, ContactUsAcitivity.class);
            ActivityUtil.openNewActivity(this, intent);
        });

        // Deleting downloaded content happens on a separate screen; this entry only opens it.
        btnDeleteAllDownloadedContent.setOnClickListener(v-> {
            Intent deleteFilesIntent = new Intent(this, DeleteActivity.class);
            ActivityUtil.openNewActivity(this, deleteFilesIntent);
        });

       btnNotifications.setOnClickListener(v -> {
           Intent notificationIntent = new Intent(this, NotificationActivity.class);
           ActivityUtil.openNewActivity(this, notificationIntent);
       });

       // Reports open with no extras; the entry may already be gone because of the feature check.
       reportsText.setOnClickListener(view -> {
           Intent intent = new Intent(this, ReportsActivity.class);
           ActivityUtil.openNewActivity(this, intent);
       });

        // As with profile editing, editing classes and subjects is blocked while offline.
        editClassAndSubjectsTeacher.setOnClickListener(view -> {
            if(!HelperUtil.isNetworkAvailable()){
                ViewUtils.showToast(this,R.string.check_your_internet);
                return;
            }
            Intent editClassesAndSujects = new Intent(this, EditClasssAndSubjectActivity.class);
            ActivityUtil.openNewActivity(this, editClassesAndSujects);
        });

       // Password changes run in a dialog over this screen rather than in a new activity.
       changePassword.setOnClickListener(view -> {
           ChangePasswordDialog.newInstance(this).show();
       });
       // Changing the year needs the network because the callback reloads the profile and the
       // classes from the server.
       academicYearEdit.setOnClickListener(view -> {
           if(!HelperUtil.isNetworkAvailable()){
               ViewUtils.showToast(this,R.string.check_your_internet);
               return;
           }
           // The callback receives the chosen year s. It writes s into the profile state, calls
           // fetchData(false) while online so the profile is refreshed, and reloads the classes.
           // It sets the label to s last, so a synchronous local re-render inside fetchData cannot
           // overwrite what is shown.
           AcademicYearsDialog.newInstance(this, academicYears, s -> {
               studentProfileDto.getStudentInformation().setAcademicYear(s);
               fetchData(!HelperUtil.isNetworkAvailable());
               getClasses();
               academicYear.setText(s);
           }).show();
       });

        // Subjects and classes are requested for every user, including students, whose lists are
        // hidden.
        getSubjects();
        getClasses();
       // To the Give Feedback Link
       giveFeedbackText.setOnClickListener((view) -> {
           FeedbackDialog.newInstance(this).show();
       });

       // Any tap on the root view hides the invoice buttons of the subscription rows.
       rootView.setOnClickListener((v) -> {
            hideFloaters();
       });
    }

    private void onLogsClicked(View view) {
        openLogs();
    }

    /**
     * Requests the teacher's subjects with the auth header and shows them as wrapping items. A 401
     * response forces a logout and stops; any other non-success logs and shows a toast; a network
     * failure is only logged, and the list stays as it was.
     */
    private void getSubjects(){
        Call<List<String>> getTeacherSamplesList = taskService.getTeacherSubjectsForProfile(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        // request() exposes the built request without sending it, so its URL can be logged before
        // enqueue.
        Logger.i(getTeacherSamplesList.request().url().toString());

        // enqueue sends the call in the background, and Retrofit on Android delivers callbacks on
        // the main thread by default, so onResponse can touch views directly.
        getTeacherSamplesList.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                Logger.i("Data received with response code: " + response.code());
                // The 401 check comes before isSuccessful so that an expired session ends in a
                // forced logout instead of the generic error toast.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    subjects = response.body();
                    // A new adapter and layout manager are built on each success, replacing any
                    // earlier list.
                    SubjectListProfileAdapter subjectListProfileAdapter = new SubjectListProfileAdapter(StudentProfileActivity.this, subjects);
                    subjectRCV.setHasFixedSize(true);
                    // Flexbox in ROW direction with FLEX_START lays items out left to right, wraps
                    // them onto new lines, and packs them toward the start.
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(StudentProfileActivity.this);
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    subjectRCV.setLayoutManager(layoutManager);
                    subjectRCV.setAdapter(subjectListProfileAdapter);
                    Logger.e("fetching the subjects is successful.");
                } else {

                    Logger.e("There was an error while fetching the subjects for profile.");
                    ViewUtils.showToast(getBaseContext(), "There was an error while fetching the data.");

                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                Logger.d("Network error "+t.getMessage());
            }
        });
    }

    /**
     * Works the same way as getSubjects, but for the teacher's sections, rendered in classesRCV.
     * It runs again after the academic year changes.
     */
    private void getClasses(){
        Call<List<ClassesProfile>> getTeacherSamplesList = taskService.getTeacherSectionsForProfile(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(getTeacherSamplesList.request().url().toString());

        getTeacherSamplesList.enqueue(new Callback<List<ClassesProfile>>() {
            @Override
            public void onResponse(Call<List<ClassesProfile>> call, Response<List<ClassesProfile>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    classes = response.body();
                    ClassesOrSectionsListProfileAdapter classesListProfileAdapter = new ClassesOrSectionsListProfileAdapter(StudentProfileActivity.this, classes);
                    classesRCV.setHasFixedSize(true);
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(StudentProfileActivity.this);
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    classesRCV.setLayoutManager(layoutManager);
                    classesRCV.setAdapter(classesListProfileAdapter);
                    Logger.e("fetching the sections is successful.");
                } else {

                    Logger.e("There was an error while fetching the sections for profile.");
                    ViewUtils.showToast(getBaseContext(), "There was an error while fetching the data.");

                }
            }

            @Override
            public void onFailure(Call<List<ClassesProfile>> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                Logger.d("Network error "+t.getMessage());
            }
        });
    }

    /**
     * Hides the invoice action button in every view holder the adapter has recorded in its map.
     * Before the subscription list exists, it does nothing.
     */
    private void hideFloaters() {
        if (subscriptionsAdapter != null) {
            for (StudentSubscriptionsAdapter.ViewHolder viewHolder : subscriptionsAdapter.getViewHolderMap().values()) {
                viewHolder.invoiceActionButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs each time the screen returns, so changes made in the editor show up here. Online, both
     * calls run: fetchData(true) renders the local profile at once, and fetchData(false) refreshes
     * it from the server and renders again. Offline, only the local render runs, because the first
     * guard fails and the second call receives true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(HelperUtil.isNetworkAvailable())
            fetchData(true);
        fetchData(! HelperUtil.isNetworkAvailable());
        hideFloaters();
    }


    /**
     * Fills the screen from the locally stored profile, or first refreshes the profile from the server
     * @param offline whether to load only the locally stored profile
     * */
    private void fetchData(boolean offline) {
        // Offline branch: reads the stored profile and fills the views from it. When no stored
        // profile matches, it changes nothing.
        if (offline) {
           // This local userObject shadows the field of the same name and is read from shared
           // preferences.
           UserObject userObject = SharedPreferencesUtil.getUserObject();
           UserProfileEntity userProfileEntity = null;

           // The lookup key is chosen in priority order: username, then phone number, then email.
           // The first non-empty one is used; when all three are empty, no entity is loaded.
           if (!StringUtils.isEmpty(userObject.getUsername())) {
               userProfileEntity = UserRepository.getInstance().getStudentProfileByUsername(userObject.getUsername());
           } else if (!StringUtils.isEmpty(userObject.getPhoneNumber())){
               userProfileEntity = UserRepository.getInstance().getStudentProfileByPhoneNumber(userObject.getPhoneNumber());
           } else if (!StringUtils.isEmpty(userObject.getEmail())) {
               userProfileEntity = UserRepository.getInstance().getStudentProfileByEmail(userObject.getEmail());
           }

            if (userProfileEntity != null) {
                StudentInformation information = new StudentInformation();
                information.setDisplayName(userProfileEntity.getDisplayName());
                information.setDisplayPicUrl(userProfileEntity.getDisplayPicUrl());
                information.setStudentEmail(userProfileEntity.getEmail());
                information.setUserName(userProfileEntity.getUsername());
                // The school ID shown as the roll number comes from the preferences user, not from
                // the stored profile entity.
                information.setSchoolID(userObject.getRollNo());
                information.setAcademicYear(userProfileEntity.getAcademicYear());
                // The class label joins grade and section with a space: grade "8" and section "B"
                // give "8 B", while a blank section leaves only "8".
                if (StringUtils.isNotBlank(userProfileEntity.getSection()))
                    information.setStudentClass(userProfileEntity.getGrade() + " " + userProfileEntity.getSection());
                else
                    information.setStudentClass(userProfileEntity.getGrade());
                information.setStudentSchool(userProfileEntity.getSchool());
                information.setPhoneNumber(userProfileEntity.getPhoneNumber());

                studentProfileDto.setRetail(userProfileEntity.isRetail());
                studentProfileDto.setStudentInformation(information);
                studentProfileDto.setSubscriptionExpiryDate(userProfileEntity.getSubscriptionExpiry());
                // The subscription package is stored as JSON text and parsed with Gson into a
                // typed list through a TypeToken. Any exception while parsing or building the list
                // hides the subscription section; a null package leaves the section untouched.
                if (userProfileEntity.getSubscriptionPackage() != null) {
                    try {
                        final List<StudentSubscriptionDTO> subscriptionDTOList = new Gson().fromJson(userProfileEntity.getSubscriptionPackage(), new TypeToken<List<StudentSubscriptionDTO>>(){}.getType());
                        studentProfileDto.setSubscriptions(subscriptionDTOList);
                        setupSubscriptionLayout(subscriptionDTOList);
                    } catch (Exception e) {
                        subscriptionLayout.setVisibility(View.GONE);
                    }
                }

                // When the stored class is null, the class label keeps its previous text.
                if (studentProfileDto.getStudentInformation().getStudentClass() != null){
                    studentClass.setText(studentProfileDto.getStudentInformation().getStudentClass());
                }

                school.setText(studentProfileDto.getStudentInformation().getStudentSchool());
                email.setText(studentProfileDto.getStudentInformation().getStudentEmail());
                phone_no.setText(studentProfileDto.getStudentInformation().getPhoneNumber());
                academicYear.setText(studentProfileDto.getStudentInformation().getAcademicYear());

                // The account label falls back from username to phone number to email; each
                // fallback is used only when the value before it is null or empty.
                String userNameString = information.getUserName();
                if (StringUtils.isEmpty(userNameString)) {
                    userNameString = information.getPhoneNumber();
                }

                if (StringUtils.isEmpty(userNameString)) {
                    userNameString = information.getStudentEmail();
                }
                username.setText(userNameString);
                studentRollNo.setText(studentProfileDto.getStudentInformation().getSchoolID());
                studentName.setText(studentProfileDto.getStudentInformation().getDisplayName());
                // The picture loads only for a non-blank URL and is scaled by Picasso to fit
                // inside 150 by 150 pixels; with a blank URL, the current image stays.
                if (StringUtils.isNotBlank(studentProfileDto.getStudentInformation().getDisplayPicUrl())) {
                    Picasso.get().load(studentProfileDto.getStudentInformation().getDisplayPicUrl())
                            .centerInside()
                            .resize(150, 150)
                            .into(profileImage);
                }
            }
        } else {
            // Online branch: the helper fetches and saves the profile, and its callback runs the
            // offline branch to render what was stored.
            SubscriptionUtil.fetchAndSaveProfile(() -> fetchData(true));
        }


    }

    /**
     * Builds the subscription list only for a retail user with at least one subscription;
     * otherwise it hides the section. The retail check reads the preferences user, not
     * studentProfileDto.
     */
    private void setupSubscriptionLayout(List<StudentSubscriptionDTO> subscriptionDTOList) {
        if (subscriptionDTOList == null || subscriptionDTOList.size() == 0 || !SharedPreferencesUtil.getUserObject().isRetail()) {
            subscriptionLayout.setVisibility(View.GONE);
            return;
        }
        subscriptionLayout.setVisibility(View.VISIBLE);
        // Row taps report a position and a status. Trial or expired rows open the subscribe screen
        // for that package; active or future rows download the invoice by order number; other
        // statuses do nothing.
        subscriptionsAdapter = new StudentSubscriptionsAdapter(this, subscriptionDTOList, (position, status) -> {
            switch (status) {
                case TRIAL:
                case SUBSCRIPTION_EXPIRED:
                    Intent intent = new Intent(this, SubscribeActivity.class);
                    // Takes the first tag GUID of the package, so this path needs a non-empty tag
                    // list on that subscription.
                    intent.putExtra("CLASS_TAG_GUID", (String) subscriptionDTOList.get(position).getTagGuids().get(0));
                    ActivityUtil.openNewActivity(this, intent);
                    break;
                case SUBSCRIPTION_ACTIVE:
                case FUTURE_SUBSCRIPTION:
                    DownloadUtil.downloadInvoice(this, subscriptionDTOList.get(position).getOrderNumber());
                    break;
            }

        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false );
        studentSubscriptionRecyclerView.setAdapter(subscriptionsAdapter);
        studentSubscriptionRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls with the page instead of on its own.
        studentSubscriptionRecyclerView.setNestedScrollingEnabled(false);

    }
    /**
     * Loads the academic years for the picker. Responses are handled as in the other requests: a
     * 401 forces a logout, other errors show a toast, and network failures are only logged,
     * leaving academicYears at its earlier value.
     */
    private void getAcademicYears(){
        Call<List<AcademicYears>> getTeacherSamplesList = taskService.getAcademicYears(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(getTeacherSamplesList.request().url().toString());
        getTeacherSamplesList.enqueue(new Callback<List<AcademicYears>>() {
            @Override
            public void onResponse(Call<List<AcademicYears>> call, Response<List<AcademicYears>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    academicYears = response.body();
                    Logger.e("fetching the academic years is successful.");
                } else {

                    Logger.e("There was an error while fetching the academic years.");
                    ViewUtils.showToast(getBaseContext(), "There was an error while fetching the data.");

                }
            }

            @Override
            public void onFailure(Call<List<AcademicYears>> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                Logger.d("Network error "+t.getMessage());
            }
        });
    }


    /**
     * Finishes as usual, then replaces the transition: the revealed screen gets no enter
     * animation, and this screen slides down as it leaves.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_down);
    }

    private void openLogs() {
        Intent intent = new Intent(this, LoggerActivity.class);
        ActivityUtil.openNewActivity(this, intent);
    }



}
