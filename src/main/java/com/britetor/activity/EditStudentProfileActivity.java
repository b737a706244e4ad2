/*
 * Lets a student view and edit their profile: name, school, grade and section, email, phone and
 * picture. onCreate reads a StudentProfileDto from the launching intent, wires the listeners and
 * starts an asynchronous grade fetch. onResume then fills the views from that DTO and enables
 * fields according to institute feature flags. Saving validates the name and takes one of two
 * paths: a retail or mobile-login path that sends the full profile with a class guid, or a B2B
 * path that sends only the full name. Both paths mirror the result into shared preferences and the
 * local profile table. Email and phone changes go through an OTP dialog, and a picked image is
 * uploaded at once as multipart data.
 */
package com.britetor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.datasource.dto.ClassessDTO;
import com.britetor.datasource.dto.SubscriptionStatusResponseDTO;
import com.britetor.datasource.model.UserProfileEntity;
import com.britetor.datasource.repository.UserRepository;
import com.britetor.dialogs.ConfirmOTPDialog;
import com.britetor.models.StudentInformation;
import com.britetor.models.StudentProfileDto;
import com.britetor.models.UpdateProfile;
import com.britetor.models.UserObject;
import com.britetor.models.UserObjectProfile;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FileChooserUtils;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the chooser listener so that image picks come back through onCameraResult and
 * onGalleryResult below.
 */
public class EditStudentProfileActivity extends BaseActivity implements FileChooserUtils.FileChooserResultListener {

    /**
     * Static, so the last chosen URIs are shared by every instance of this activity; uploadFile
     * reads the content of filePath and also uses it to resolve the file name and type.
     */
    private static Uri filePath;
    /**
     * Second URI from the chooser callbacks; uploadFile builds a File from its path only when
     * filePath cannot be resolved to one.
     */
    private static Uri filepath1;
    /**
     * Filled in onCreate by reflection with the focusable EditText fields, so handleCursor can
     * treat them all together.
     */
    List<EditText> editTextFieldList = new ArrayList<>();
    @BindView(R.id.gradeText)
    TextView gradeText;
    @BindView(R.id.sectionText)
    TextView sectionText;
    @BindView(R.id.emailText)
    TextView emailText;
    @BindView(R.id.usernameText)
    TextView usernameText;
    @BindView(R.id.schoolText)
    TextView schoolText;
    @BindView(R.id.full_name_layout)
    LinearLayout fullNameLayout;
    @BindView(R.id.first_name_layout)
    LinearLayout firstNameLayout;
    @BindView(R.id.username_layout)
    LinearLayout userNameLayout;
    @BindView(R.id.last_name_layout)
    LinearLayout lastNameLayout;
    @BindView(R.id.school_layout)
    LinearLayout schoolLayout;
    @BindView(R.id.class_layout)
    LinearLayout classLayout;
    /**
     * Grades returned by fetchGrades. It stays null until that call returns a body, and both
     * updateGradeSpinner and the guid lookup in saveStudentInformation skip their work while it is
     * null.
     */
    List<ClassessDTO> classessDTOS;
    @BindView(R.id.phone_layout)
    LinearLayout phoneNoLayout;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.saveButton)
    TextView saveButton;
    @BindView(R.id.editProfileHeading)
    TextView editProfileHeading;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.upload_progress)
    ProgressBar uploadFileProgress;
    @BindView(R.id.studentName)
    EditText studentName;
    @BindView(R.id.phoneText)
    EditText phoneText;
    @BindView(R.id.studentSchool)
    EditText studentSchool;
    @BindView(R.id.studentEmail)
    EditText studentEmail;
    @BindView(R.id.studentUsername)
    EditText studentUsername;
    @BindView(R.id.studentSection)
    EditText studentSection;
    @BindView(R.id.studentFirstName)
    EditText studentFirstName;
    @BindView(R.id.studentLastName)
    EditText studentLastName;
    @BindView(R.id.studentGrade)
    Spinner studentGrade;
    @BindView(R.id.editProfileButton)
    ImageView editProfile;
    @BindView(R.id.editProfileImage)
    ImageView profileImage;

    /**
     * Taken from the intent extra "STUDENT_INFO" and dereferenced in onCreate without a null
     * check. The save and OTP paths write edited values back into its StudentInformation before
     * mirroring them elsewhere.
     */
    StudentProfileDto studentProfileDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_profile);
        ButterKnife.bind(this);
        studentProfileDto = (StudentProfileDto) getIntent().getSerializableExtra("STUDENT_INFO");

        editProfileHeading.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        saveButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));

        nameText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        schoolText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        gradeText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        sectionText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        usernameText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        emailText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));


        studentName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        studentSchool.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        studentEmail.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        phoneText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        studentSection.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        studentUsername.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));

        // One shared listener: a focus change in any collected field reapplies cursor handling to
        // all of them.
        View.OnFocusChangeListener focusChangeListener = ((view, b) -> {
            handleCursor();
        });

        backButton.setOnClickListener((view) -> {
            onBackPressed();
        });

        saveButton.setOnClickListener((view) -> {
            handleSaveClicked();
        });

        // The split layout (class, first and last name, school, username) stays visible only for a
        // retail student signed in by mobile number; any other combination shows the single
        // full-name row instead.
        if (!SharedPreferencesUtil.isMobileNoLogin() || !studentProfileDto.isRetail()) {
            classLayout.setVisibility(View.GONE);
            fullNameLayout.setVisibility(View.VISIBLE);
            firstNameLayout.setVisibility(View.GONE);
            lastNameLayout.setVisibility(View.GONE);
            schoolLayout.setVisibility(View.GONE);
            userNameLayout.setVisibility(View.GONE);
        }

        editProfile.setOnClickListener(celView -> {
            uploadProfileImage();
        });

        // Not focusable, so a tap opens the OTP dialog instead of the keyboard; the text changes
        // only from the dialog callback once the new email is confirmed.
        studentEmail.setFocusable(false);
        studentEmail.setOnClickListener(celView -> {
            ConfirmOTPDialog.newInstance(EditStudentProfileActivity.this, ConfirmOTPDialog.OTPConfirmationTypes.EMAIL, studentEmail.getText().toString(), email -> {
                studentProfileDto.getStudentInformation().setStudentEmail(email);
                // Uses the same retail or mobile-login test as handleSaveClicked to pick which
                // local save method mirrors the confirmed email.
                if (Boolean.TRUE.equals(SharedPreferencesUtil.isMobileNoLogin()) || Boolean.TRUE.equals(studentProfileDto.isRetail())) {
                    saveInfoToDB();
                } else {
                    saveInfoToDBB2B();
                }
                studentEmail.setText(email);

            }).show();
            studentEmail.clearFocus();
        });

        // As with email, the phone number changes only through OTP; once confirmed it is saved
        // locally and the session is ended, sending the user back to login.
        phoneText.setFocusable(false);
        phoneText.setOnClickListener(celView -> {
            ConfirmOTPDialog.newInstance(EditStudentProfileActivity.this, ConfirmOTPDialog.OTPConfirmationTypes.PHONE_NUMBER, phoneText.getText().toString(), phoneNumber -> {
                studentProfileDto.getStudentInformation().setPhoneNumber(phoneNumber);
                saveInfoToDB();
                phoneText.setText(phoneNumber);
                redirectToLogin();
            }).show();
            phoneText.clearFocus();
        });

        // Runs asynchronously, so the spinner is usually still empty when onResume first selects a
        // grade; updateGradeSpinner repeats the selection once the list arrives.
        fetchGrades();

        // Collect every focusable EditText field of this class to manage its cursor
        Field[] fields = EditStudentProfileActivity.class.getDeclaredFields();
        // Reads each declared field's value, including fields that are not views, before testing
        // its type. Any exception while reading one, such as a null view, skips that field
        // silently.
        for (Field field : fields) {
            try {
                Object fv = EditStudentProfileActivity.class.getDeclaredField(field.getName()).get(this);
                if (field.getType().equals(EditText.class) && ((EditText) fv).isFocusable()) {
                    EditText editText = (EditText) fv;
                    editTextFieldList.add(editText);
                    editText.setOnFocusChangeListener(focusChangeListener);
                    editText.clearFocus();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Passes every collected EditText to ViewUtils each time, not just the one whose focus
     * changed.
     */
    private void handleCursor() {
        for (EditText editText : editTextFieldList) {
            ViewUtils.handleCursorOnEditText(this, editText);
        }
    }

    /**
     * A 401 forces a logout and stops. Any other response stores its body, which may be null, and
     * rebuilds the spinner. A network failure leaves the grade list unset.
     */
    private void fetchGrades() {
        Call<List<ClassessDTO>> taskCall = taskService.getClasses(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(taskCall.request().url().toString());
        taskCall.enqueue(new Callback<List<ClassessDTO>>() {
            @Override
            public void onResponse(Call<List<ClassessDTO>> call, Response<List<ClassessDTO>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                // A non-401 error code still reaches this line, and its null body leaves
                // updateGradeSpinner with nothing to do.
                classessDTOS = response.body();
                Logger.i("Classes list size recieved is " + (classessDTOS != null ? classessDTOS.size() : " null"));
                updateGradeSpinner();
            }

            @Override
            public void onFailure(Call<List<ClassessDTO>> call, Throwable t) {

            }
        });

    }

    /**
     * Rebuilds the spinner from the names in classessDTOS and selects the student's current grade.
     * With a stored class of "5 A", the first token "5" is matched case-insensitively; no match,
     * or no stored class, selects position 0.
     */
    private void updateGradeSpinner() {
        if (classessDTOS == null) {
            return;
        }

        List<String> classList = new ArrayList<>();

        for (ClassessDTO classesDTO : classessDTOS) {
            classList.add(classesDTO.getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, classList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        studentGrade.setAdapter(dataAdapter);

        StudentInformation studentInformation = studentProfileDto.getStudentInformation();
        if (studentInformation != null && studentInformation.getStudentClass() != null && StringUtils.isNotBlank(studentInformation.getStudentClass().trim()) && studentInformation.getStudentClass().trim().split(" ").length > 0) {
            studentGrade.setSelection(getIndexOfSpinner(studentGrade, studentInformation.getStudentClass().trim().split(" ")[0]));
        } else if (classList.size() > 0) {
            studentGrade.setSelection(0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Feature flags are tested by substring against the string form of the stored value. An
        // empty or missing value leaves every flag off, so the fields keep the state set in the
        // layout.
        String inst_features = "";

        if (SharedPreferencesUtil.getInstFeatures() != null) {
            inst_features = SharedPreferencesUtil.getInstFeatures().toString();
        }
        if (inst_features.contains("allow_editing_name")) {
            studentName.setEnabled(true);
        }
        if (inst_features.contains("allow_editing_email")) {
            studentEmail.setEnabled(true);
        }
        if (inst_features.contains("allow_editing_phone_number")) {
            phoneText.setEnabled(true);
        }

        if (inst_features.contains("allow_editing_image")) {
            editProfile.setVisibility(View.VISIBLE);
        }

        if (studentProfileDto != null && studentProfileDto.getStudentInformation() != null) {
            StudentInformation studentInformation = studentProfileDto.getStudentInformation();
            studentName.setText(studentInformation.getDisplayName());
            // The stored class is "grade section" separated by a space. For "7 B", the spinner is
            // set to "7" and the section field to "B"; for "7" alone only the grade is set. For "7
            // B" with two spaces, the second token is empty and the section is left unchanged.
            if (studentInformation.getStudentClass() != null && StringUtils.isNotBlank(studentInformation.getStudentClass().trim())) {

                if (studentInformation.getStudentClass().trim().split(" ").length > 0) {
                    studentGrade.setSelection(getIndexOfSpinner(studentGrade, studentInformation.getStudentClass().trim().split(" ")[0]));
                }

                if (studentProfileDto.getStudentInformation().getStudentClass().trim().split(" ").length > 1) {
                    if (StringUtils.isNotBlank(studentInformation.getStudentClass().trim().split(" ")[1])) {
                        studentSection.setText(studentInformation.getStudentClass().trim().split(" ")[1]);
                    }
                }
            }

            // Section, school and grade are editable only for retail students, while the username
            // row is shown only for non-retail students.
            studentSection.setEnabled(studentProfileDto.isRetail());
            studentSchool.setEnabled(studentProfileDto.isRetail());
            studentGrade.setEnabled(studentProfileDto.isRetail());
            studentUsername.setVisibility(studentProfileDto.isRetail() ? View.GONE : View.VISIBLE);
            usernameText.setVisibility(studentProfileDto.isRetail() ? View.GONE : View.VISIBLE);
            studentSchool.setText(studentInformation.getStudentSchool());
            studentEmail.setText(studentInformation.getStudentEmail());
            phoneText.setText(studentInformation.getPhoneNumber());
            studentUsername.setText(studentInformation.getUserName());

            // The picture is scaled to fit within 120 by 120 pixels before it is shown.
            if (StringUtils.isNotBlank(studentInformation.getDisplayPicUrl())) {
                Picasso.get().load(studentInformation.getDisplayPicUrl())
                        .centerInside().resize(120, 120)
                        .into(profileImage);
            }
        }
        handleCursor();
    }

    /**
     * Returns the first position whose item text equals compString, ignoring case. It returns 0
     * when nothing matches or when reading an item throws, so callers cannot tell a miss from a
     * match at position 0.
     */
    private int getIndexOfSpinner(Spinner sp, String compString) {
        try {
            for (int i = 0; i < sp.getCount(); i++) {
                if (sp.getItemAtPosition(i).toString().equalsIgnoreCase(compString)) {
                    return i;
                }
            }
        } catch (Exception ex) {
            return 0;
        }
        return 0;
    }

    private void uploadProfileImage() {
        FileChooserUtils.showFileChooser(this, this);
    }

    /**
     * FileChooserUtils decodes the chooser or camera result and reports back through
     * onCameraResult or onGalleryResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileChooserUtils.onActivityResult(this, requestCode, resultCode, data, this);
    }

    @Override
    public void onCameraResult(Uri filePath, Uri filepath1) {
        if (filePath != null) {
            this.filePath = filePath;
            this.filepath1 = filepath1;
            uploadFile();
        }
    }

    @Override
    public void onGalleryResult(Uri filePath, Uri filepath1) {
        this.filePath = filePath;
        this.filepath1 = filepath1;
        uploadFile();
    }

    /**
     * Shows the progress bar and hides it again on each exit: missing MIME type, read error, 401,
     * any finished response and network failure. With no network, nothing is read or sent.
     */
    private void uploadFile() {
        if (HelperUtil.isNetworkAvailable()) {
            uploadFileProgress.setVisibility(View.VISIBLE);

            // The File is used only for its name and for the MIME type lookup; the bytes are read
            // from filePath through the content resolver.
            File file = FileChooserUtils.getFile(BritetorApp.getAppContext(), filePath);
            if (file == null) {
                file = new File(String.valueOf(filepath1.getPath()));
            }

            String mimeType = FilesUtil.getMimeType(String.valueOf(file));
            if (mimeType == null) {
                uploadFileProgress.setVisibility(View.GONE);
                Toast.makeText(BritetorApp.getAppContext(), "Upload failed, Please upload file from valid location", Toast.LENGTH_LONG)
                        .show();
                return;
            }

            try {
                InputStream iStream = BritetorApp.getAppContext().getContentResolver().openInputStream(filePath);
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

                // Copies the stream into memory in 16384-byte chunks. A 40000-byte image takes
                // three reads of 16384, 16384 and 7232 bytes, and the whole image is held in
                // memory before sending.
                int bufferSize = 1024 * 16;
                byte[] buffer = new byte[bufferSize];

                int len = 0;
                try {
                    while ((len = iStream.read(buffer, 0, buffer.length)) != -1) {
                        byteBuffer.write(buffer, 0, len);
                    }
                } finally {
                    iStream.close();
                }

                RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), byteBuffer.toByteArray());
                // The part is sent under the form name "image" with the resolved file name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", "" + file.getName(), requestFile);

                // Only the Authorization header is passed here, not the full header map used by
                // the other calls.
                Call<ResponseBody> profileImgCall = taskService.uploadProfileImage(HelperUtil.getHeader().get("Authorization"), body);
                Logger.i("Making api request to portal....");
                Logger.i(profileImgCall.request().url().toString());
                profileImgCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Logger.i("Data received with response code: " + response.code());
                        if (response.code() == 401) {
                            uploadFileProgress.setVisibility(View.GONE);
                            ActivityUtil.forceLogout(getBaseContext());
                            return;
                        }
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.body().string());
                                // Success is decided by the "success" field of the JSON body,
                                // compared as text ignoring case, not by the HTTP status alone. A
                                // false value shows the server's "message". A body that is not
                                // JSON or lacks these keys is only logged.
                                if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                    Picasso.get();
                                    // Refreshes the stored profile so that other screens pick up
                                    // the new picture, then leaves this screen.
                                    SubscriptionUtil.fetchAndSaveProfile(null);
                                    onBackPressed();
                                    Toast.makeText(BritetorApp.getAppContext(), "Successfully uploaded profile image...", Toast.LENGTH_LONG)
                                            .show();

                                } else {
                                    Toast.makeText(BritetorApp.getAppContext(), jsonObject.getString("message"), Toast.LENGTH_LONG)
                                            .show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        uploadFileProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(BritetorApp.getAppContext(), "Failed to upload", Toast.LENGTH_LONG)
                                .show();
                        uploadFileProgress.setVisibility(View.GONE);
                        Logger.d("Error uploading file. " + t.getMessage());

                    }
                });

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                uploadFileProgress.setVisibility(View.GONE);
                Toast.makeText(BritetorApp.getAppContext(), "Failed to upload", Toast.LENGTH_LONG)
                        .show();
            } catch (IOException e) {
                e.printStackTrace();
                uploadFileProgress.setVisibility(View.GONE);
                Toast.makeText(BritetorApp.getAppContext(), "Failed to upload", Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            uploadFileProgress.setVisibility(View.GONE);
            ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
            Logger.i("Missing internet connection.");
        }
    }

    /**
     * Requires a non-blank name made only of ASCII letters, digits and whitespace. "Ann Lee 2"
     * passes, while "Ann-Lee" or "José" shows the alphanumeric toast. The retail or mobile-login
     * test then picks the save path.
     */
    private void handleSaveClicked() {
        Pattern pattern;
        Matcher matcher;
        final String NAME_PATTERN = "[a-zA-Z0-9\\s]{1,}";
        pattern = Pattern.compile(NAME_PATTERN);

        if (studentName.getText() == null || StringUtils.isBlank(studentName.getText().toString().trim())) {
            ViewUtils.showToast(getBaseContext(), "Please enter your name.");
        } else {
            matcher = pattern.matcher(studentName.getText().toString().trim());

            if (!matcher.matches()) {
                ViewUtils.showToast(getBaseContext(), "Please enter only alphanumeric characters");
                return;
            }

            if (Boolean.TRUE.equals(SharedPreferencesUtil.isMobileNoLogin()) || Boolean.TRUE.equals(studentProfileDto.isRetail())) {
                saveStudentInformation();
            } else {
                saveStudentInformationB2B();
            }
        }
    }

    /**
     * Writes username, email and name from the fields into the DTO, then sends only the full name
     * to the server. School, grade and section are not changed on this path.
     */
    private void saveStudentInformationB2B() {

        studentProfileDto.getStudentInformation().setUserName(studentUsername.getText().toString().trim());
        studentProfileDto.getStudentInformation().setStudentEmail(studentEmail.getText().toString().trim());
        studentProfileDto.getStudentInformation().setDisplayName(studentName.getText().toString().trim());

        UpdateProfile updateProfile = new UpdateProfile();

        updateProfile.setClasses(studentProfileDto.getStudentInformation().getStudentClass());
        UserObjectProfile userObjectProfile = new UserObjectProfile();
        String fullname = studentProfileDto.getStudentInformation().getDisplayName();
        // Splits at the first space: "Ann Marie Lee" gives first name "Ann" and last name "Marie
        // Lee", and "Ann" gives an empty last name. These parts are what gets stored in shared
        // preferences on success.
        if (fullname.indexOf(' ') > -1) {
            userObjectProfile.setFirstName(fullname.substring(0, fullname.indexOf(" ")));
            userObjectProfile.setLastName(fullname.substring(fullname.indexOf(" ") + 1));
        } else {
            userObjectProfile.setFirstName(fullname);
            userObjectProfile.setLastName("");
        }
        userObjectProfile.setSchoolName(studentProfileDto.getStudentInformation().getStudentSchool());
        updateProfile.setProfile(userObjectProfile);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("full_name", fullname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The org.json object is re-parsed into a Gson JsonObject because that is the type the
        // service method takes.
        JsonObject object = (JsonObject) new JsonParser().parse(String.valueOf(jsonObject));

        Call<ResponseBody> updateProfileCall = taskService.updateFullNameB2B(HelperUtil.getHeader(), object, "madhubun");
        Logger.i("Making api request to portal....");
        Logger.i(updateProfileCall.request().url().toString());
        updateProfileCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                // The new name parts go into the stored user object first. saveInfoToDBB2B then
                // finds the local row by the identifiers still held there, and finish closes the
                // screen once the local copy is written.
                if (response.isSuccessful()) {
                    UserObject object = SharedPreferencesUtil.getUserObject();
                    object.setProfile(userObjectProfile);
                    SharedPreferencesUtil.setUserObject(object);
                    ViewUtils.showToast(getBaseContext(), "Profile Updated Successfully.");
                    saveInfoToDBB2B();
                    finish();
                } else {
                    Logger.e("There was an error while updating the profile.");
                    ViewUtils.showToast(getBaseContext(), "There was an error while updating the Profile.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ViewUtils.showToast(getBaseContext(), "There was an error while updating the Profile.");
                LogInstrumentation.d("Error", String.valueOf(t.getMessage()));
                Logger.d("Netwokr error " + t.getMessage());
            }
        });

    }

    /**
     * Finds the local profile by the first non-empty identifier in the stored user object:
     * username first, then phone, then email. The lookup uses the identifiers from before this
     * edit, which is why it runs before they are overwritten below. If no row matches, neither the
     * table nor the preferences change.
     */
    private void saveInfoToDBB2B() {
        UserObject object = SharedPreferencesUtil.getUserObject();
        UserProfileEntity userProfileEntity = null;
        if (!StringUtils.isEmpty(object.getUsername())) {
            userProfileEntity = UserRepository.getInstance().getStudentProfileByUsername(object.getUsername());
        } else if (!StringUtils.isEmpty(object.getPhoneNumber())) {
            userProfileEntity = UserRepository.getInstance().getStudentProfileByPhoneNumber(object.getPhoneNumber());
        } else if (!StringUtils.isEmpty(object.getEmail())) {
            userProfileEntity = UserRepository.getInstance().getStudentProfileByEmail(object.getEmail());
        }

        if (userProfileEntity != null) {
            userProfileEntity.setSchool(studentProfileDto.getStudentInformation().getStudentSchool());

            userProfileEntity.setDisplayName(studentProfileDto.getStudentInformation().getDisplayName());
            // Unlike saveInfoToDB, this path copies the academic year and leaves grade and section
            // as they were stored.
            userProfileEntity.setAcademicYear(studentProfileDto.getStudentInformation().getAcademicYear());
            LogInstrumentation.e("profile 2", studentProfileDto.getStudentInformation().getAcademicYear());
            userProfileEntity.setEmail(studentProfileDto.getStudentInformation().getStudentEmail());
            userProfileEntity.setUsername(studentProfileDto.getStudentInformation().getUserName());

            // Identifiers in preferences are replaced only after the row has been found, so later
            // lookups use the new values.
            object.setUsername(studentProfileDto.getStudentInformation().getUserName());
            object.setPhoneNumber(studentProfileDto.getStudentInformation().getPhoneNumber());
            object.setEmail(studentProfileDto.getStudentInformation().getStudentEmail());
            SharedPreferencesUtil.setUserObject(object);
            UserRepository.getInstance().saveStudentProfile(userProfileEntity);
        }
    }

    /**
     * Retail and mobile-login save. It records whether the grade changed, copies the fields into
     * the DTO, swaps the class name for the matching class guid and sends the profile; on success
     * it mirrors the result locally.
     */
    private void saveStudentInformation() {
        // Starts as true, so any failure while comparing, such as a null previous class or one
        // with no space, counts as a change. With a previous class of "5 A" and "5" selected, the
        // result is false. With a previous class of "5", indexOf gives -1, substring throws, and
        // the result stays true.
        boolean hasGradeChanged = true;
        try {
            String prevClass = studentProfileDto.getStudentInformation().getStudentClass();
            String prevGrade = prevClass.substring(0, prevClass.indexOf(" "));
            hasGradeChanged = !prevGrade.equals(studentGrade.getSelectedItem().toString().trim());
        } catch (Exception ex) {
        }
        studentProfileDto.getStudentInformation().setUserName(studentUsername.getText().toString().trim());
        studentProfileDto.getStudentInformation().setStudentSchool(studentSchool.getText().toString().trim());
        if (studentGrade.getSelectedItem() != null) {
            // The class is rebuilt as the grade, a space, then the section when it is editable.
            // Grade "6" and section "B" give "6 B"; with the section disabled the result is "6 "
            // with a trailing space.
            studentProfileDto.getStudentInformation().setStudentClass(studentGrade.getSelectedItem().toString().trim() + " " + (studentSection.isEnabled() ? studentSection.getText().toString().trim() : ""));
        }

        studentProfileDto.getStudentInformation().setStudentEmail(studentEmail.getText().toString().trim());
        studentProfileDto.getStudentInformation().setDisplayName(studentName.getText().toString().trim());

        UpdateProfile updateProfile = new UpdateProfile();

        updateProfile.setClasses(studentProfileDto.getStudentInformation().getStudentClass());
        UserObjectProfile userObjectProfile = new UserObjectProfile();
        String fullname = studentProfileDto.getStudentInformation().getDisplayName();
        if (fullname.indexOf(' ') > -1) {
            userObjectProfile.setFirstName(fullname.substring(0, fullname.indexOf(" ")));
            userObjectProfile.setLastName(fullname.substring(fullname.indexOf(" ") + 1));
        } else {
            userObjectProfile.setFirstName(fullname);
            userObjectProfile.setLastName("");
        }
        userObjectProfile.setSchoolName(studentProfileDto.getStudentInformation().getStudentSchool());
        updateProfile.setProfile(userObjectProfile);

        // Replace the class name with the guid of the matching class
        if (classessDTOS != null) {
            // Compares the selected spinner text, not the stored class string, to each class name;
            // the first equal name wins.
            for (ClassessDTO item : classessDTOS) {
                if (updateProfile.getClasses() != null && studentGrade.getSelectedItem().toString().trim().equals(item.getName())) {
                    updateProfile.setClasses(item.getGuid());
                    break;
                }
            }
        }
        // The length test treats a short value as a class name that found no guid. An unmatched "6
        // B" has three characters and is rejected before any request is sent, while a guid longer
        // than five characters passes.
        if (updateProfile.getClasses() == null || updateProfile.getClasses().trim().length() <= 5) {
            Toast.makeText(this, "Class doesn't exist", Toast.LENGTH_SHORT).show();
            return;
        }

        Call<UserObject> updateProfileCall = taskService.updateProfile(HelperUtil.getHeader(), updateProfile);

        Logger.i("Making api request to portal....");
        Logger.i(updateProfileCall.request().url().toString());
        // Copied into a final local because the anonymous callback can only capture effectively
        // final variables.
        boolean finalHasGradeChanged = hasGradeChanged;
        updateProfileCall.enqueue(new Callback<UserObject>() {
            @Override
            public void onResponse(Call<UserObject> call, Response<UserObject> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    UserObject object = SharedPreferencesUtil.getUserObject();
                    object.setProfile(userObjectProfile);
                    SharedPreferencesUtil.setUserObject(object);
                    ViewUtils.showToast(getBaseContext(), "Profile Updated Successfully.");
                    Logger.d("Profile updated successfully");
                    // A grade change clears the cached bookshelf and starts a subscription status
                    // refresh. That request is enqueued before finish, and its callback still
                    // stores the result.
                    if (finalHasGradeChanged) {
                        SharedPreferencesUtil.setBookshelf(null);
                        updateSubscriptionStatus();
                    }
                    saveInfoToDB();
                    finish();
                } else {
                    Logger.e("There was an error while updating the profile.");
                    ViewUtils.showToast(getBaseContext(), "There was an error while updating the Profile.");
                }
            }

            @Override
            public void onFailure(Call<UserObject> call, Throwable t) {
                ViewUtils.showToast(getBaseContext(), "There was an error while updating the Profile.");
                LogInstrumentation.d("Error", String.valueOf(t.getMessage()));
                Logger.d("Netwokr error " + t.getMessage());
            }
        });
    }

    /**
     * Same lookup-and-copy as saveInfoToDBB2B, but grade and section come straight from the
     * spinner and section field rather than the DTO, and the section is saved even when its field
     * is disabled. The OTP callbacks call this without going through the save path, so grade and
     * section reflect whatever the widgets show at that moment.
     */
    private void saveInfoToDB() {
        UserObject object = SharedPreferencesUtil.getUserObject();
        UserProfileEntity userProfileEntity = null;
        if (!StringUtils.isEmpty(object.getUsername())) {
            userProfileEntity = UserRepository.getInstance().getStudentProfileByUsername(object.getUsername());
        } else if (!StringUtils.isEmpty(object.getPhoneNumber())) {
            userProfileEntity = UserRepository.getInstance().getStudentProfileByPhoneNumber(object.getPhoneNumber());
        } else if (!StringUtils.isEmpty(object.getEmail())) {
            userProfileEntity = UserRepository.getInstance().getStudentProfileByEmail(object.getEmail());
        }

        if (userProfileEntity != null) {
            userProfileEntity.setSchool(studentProfileDto.getStudentInformation().getStudentSchool());

            userProfileEntity.setDisplayName(studentProfileDto.getStudentInformation().getDisplayName());

            if (studentGrade.getSelectedItem() != null) {
                userProfileEntity.setGrade(studentGrade.getSelectedItem().toString().trim());
            }
            userProfileEntity.setSection(studentSection.getText().toString().trim());

            userProfileEntity.setEmail(studentProfileDto.getStudentInformation().getStudentEmail());
            userProfileEntity.setUsername(studentProfileDto.getStudentInformation().getUserName());

            object.setUsername(studentProfileDto.getStudentInformation().getUserName());
            object.setPhoneNumber(studentProfileDto.getStudentInformation().getPhoneNumber());
            object.setEmail(studentProfileDto.getStudentInformation().getStudentEmail());
            SharedPreferencesUtil.setUserObject(object);
            UserRepository.getInstance().saveStudentProfile(userProfileEntity);
        }
    }

    /**
     * Clears the stored session, then opens LoginActivity through ActivityUtil as the only
     * activity.
     */
    private void redirectToLogin() {
        SharedPreferencesUtil.logout();
        Intent intent = new Intent(this, LoginActivity.class);
        ActivityUtil.openNewActivityAsOnlyActivity(this, intent);
    }

    /**
     * Fetches and caches the subscription status. A 401 forces a logout, an empty or unsuccessful
     * response leaves the cache as it was, and a network failure is ignored.
     */
    private void updateSubscriptionStatus() {
        Call<SubscriptionStatusResponseDTO> subscriptionStatusCall = taskService.getSubscriptionStatus(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(subscriptionStatusCall.request().url().toString());
        subscriptionStatusCall.enqueue(new Callback<SubscriptionStatusResponseDTO>() {
            @Override
            public void onResponse(Call<SubscriptionStatusResponseDTO> call, Response<SubscriptionStatusResponseDTO> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    SharedPreferencesUtil.setSubscriptionStatus(response.body());
                }

            }

            @Override
            public void onFailure(Call<SubscriptionStatusResponseDTO> call, Throwable t) {

            }
        });
    }

}
