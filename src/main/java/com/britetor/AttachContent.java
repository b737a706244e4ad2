/*
 * Lets the user pick or capture a file, uploads it as a multipart attachment, and then, through a
 * chain of dialogs, turns the upload into a table-of-contents add-on resource that can also be
 * published to chosen pages and class sections. Nearly all state lives in static fields. The
 * ten-argument constructor fills the book, chapter and asset ids, the page range and the context.
 * The upload stores the returned guid, mime type and title, and the dialogs collect the selected
 * pages and section ids. Control runs from uploadFile to a progress dialog, then a completion
 * dialog, then either createTocAddOnResource(false) or the publish dialog, whose create call
 * chains into publishTocAddOnResource. Results go back through the UploadCallback that the latest
 * successful upload saved.
 */
package com.britetor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.britetor.models.SectionsForBook;
import com.britetor.models.Toc;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.FileChooserUtils;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances hold only the activity. Every other field is static, so building a second instance
 * with the ten-argument constructor overwrites the state seen by any dialog still open from an
 * earlier one.
 */
public class AttachContent {

    /**
     * Request codes handed to startActivityForResult. The calling activity's onActivityResult gets
     * them back and can tell a camera capture from a picked document.
     */
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_PICK_PHOTO = 2;
    /**
     * One shared endpoint object, taken from the Retrofit singleton when the class loads and used
     * by every network call below.
     */
    protected static final LearnflixEndpoints taskService = RetrofitSingleton.getInstance()
            .getLearnflixEndPoints();
    /**
     * Code for the storage or media permission request. The result goes to the activity's
     * onRequestPermissionsResult, and nothing in this class reopens the gallery after a grant.
     */
    private static final int STORAGE_PERMISSION_CODE = 100;
    /**
     * Set only when an upload succeeds. Later create and publish successes report through it, so
     * it is null until one upload has succeeded.
     */
    private static UploadCallback uploadCallback;
    /**
     * The dialog last shown by showNonCancelableDialog(Context, boolean), whether the progress
     * view or the completion view. createTocAddOnResource dismisses it on success.
     */
    private static AlertDialog dialog;
    /**
     * The three-step publish dialog. publishTocAddOnResource dismisses it once the publish request
     * succeeds.
     */
    private static AlertDialog publishDialog;
    /**
     * Set only by the ten-argument constructor. Toasts, the publish dialog, the page picker and
     * the section checkboxes all build on it.
     */
    private static Context mContext;
    /**
     * Guid returned by the upload. It is sent as the single entry of attachment_guids.
     */
    private static String uploadedGuid = "";
    private static String bookGuid = "";
    private static String chapterGuid = "";
    private static String assetGuid = "";
    /**
     * Sent as page_no after adding one, so a value of 4 is sent as 5.
     */
    private static int pageNo = 0;
    /**
     * Holds the raw mime type after an upload, such as image/png, until createTocAddOnResource
     * replaces it with a player category.
     */
    private static String player = "";
    /**
     * Starts as the file name without its extension and is replaced by the text in the title field
     * before each create call.
     */
    private static String title = "";
    private static boolean isRecording = false;
    /**
     * Parallel arrays rebuilt by generateNumbers. numbers[i] is a page label and
     * selectedNumbers[i] says whether that page is ticked.
     */
    static String[] numbers;
    static boolean[] selectedNumbers;
    /**
     * Page numbers kept as strings. They survive closing and reopening the picker and are cleared
     * only after a publish succeeds.
     */
    static ArrayList<String> selectedItemsList = new ArrayList<>();
    /**
     * startPage and endPage bound both the page picker and the arrow stepping. currentPage is the
     * value the arrows move.
     */
    private static int startPage = 0;
    private static int endPage = 0;
    private static int currentPage = 0;
    /**
     * Shown in the start-page field of the publish dialog.
     */
    private static int currentPDFPage = 0;
    /**
     * Id of the add-on resource that was just created. It is filled from the create response and
     * emptied again after a successful publish.
     */
    private static String tocAddOnID = "";
    /**
     * Section ids ticked in the last publish step. When it is empty, publishTocAddOnResource sends
     * the stored selected grade as the only group.
     */
    private static Set<Long> selectedSectionIds = new HashSet<>();
    /**
     * Null until fetchSectionsForBook gets a successful response. populateCheckBoxes refuses to
     * run while it is null.
     */
    private static List<SectionsForBook> availableSectionsList;
    private static List<Integer> pageNumbers = new ArrayList<>();
    private Activity activity;

    /**
     * Values are written through this into static fields, so they apply to every instance and
     * every static method.
     */
    public AttachContent(Context context, String bookGuid, String chapterGuid, String assetGuid, int pageNo,
                         boolean isRecording, int startPage, int endPage, int currentPDFPage) {
        this.bookGuid = bookGuid;
        this.chapterGuid = chapterGuid;
        this.assetGuid = assetGuid;
        this.pageNo = pageNo;
        this.isRecording = isRecording;
        this.startPage = startPage;
        this.endPage = endPage;
        // Starts at the end of the range, so the first press of the up arrow moves one page below
        // endPage.
        currentPage = endPage;
        mContext = context;
        this.currentPDFPage = currentPDFPage;
    }

    /**
     * The picker methods below dereference activity, so they need an instance built with this
     * constructor.
     */
    public AttachContent(Activity activity) {
        this.activity = activity;
    }

    public void showFileChooser() {
        // onClick compares the tapped label against these literal strings, so any change to a
        // label must be made in both places.
        final CharSequence[] items = {"Choose from Library", "Take Photo"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select source");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    launchCameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    launchGalleryIntent();
                }
            }
        });
        builder.show();
    }

    private void launchCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is null when no app can take a picture, and in that case nothing
        // happens.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    public void launchGalleryIntent() {

        // From API 33 the media permissions are checked, below that the storage ones. A request is
        // made only when both are denied, so granting either one is enough to open the gallery.
        if (Build.VERSION.SDK_INT > 32) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO)
                            != PackageManager.PERMISSION_GRANTED) {
                // Returns after asking. The gallery opens only on a later call once a permission
                // is granted.
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO
                        },
                        STORAGE_PERMISSION_CODE
                );
            } else {
                openGallery();
            }
        } else if (Build.VERSION.SDK_INT <= 32) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        STORAGE_PERMISSION_CODE
                );
            } else {
                openGallery();
            }
        }
    }

    private void openGallery() {
        Intent intent;
        // Uses ACTION_GET_CONTENT up to API 28 and ACTION_OPEN_DOCUMENT after that. Both accept
        // any openable file type.
        if (Build.VERSION.SDK_INT <= 28) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        // Any file type can be chosen here, even though the result arrives under
        // REQUEST_PICK_PHOTO.
        activity.startActivityForResult(Intent.createChooser(intent, "Select File"), REQUEST_PICK_PHOTO);
    }

    /**
     * Without a network it returns without calling the callback. Otherwise it resolves a File
     * (used only for the name and mime type), reads the bytes from fileUri through the content
     * resolver, and posts them. Every failure path dismisses the progress dialog and calls
     * callback.onFailure. A success opens the completion dialog instead.
     */
    public static void uploadFile(Context context, Uri fileUri, Uri docUri, ProgressBar uploadFileProgress, UploadCallback callback) {
        if (!HelperUtil.isNetworkAvailable()) {
            Logger.i("Missing internet connection.");
            return;
        }

        // FileChooserUtils is tried first. When it returns null, the raw path of docUri is used as
        // the file.
        File file = FileChooserUtils.getFile(BritetorApp.getAppContext(), fileUri);

        if (file == null)
            file = new File(String.valueOf(docUri.getPath()));

        // A null mime type from the first path triggers a second attempt through
        // getFilePathFromUri. If that also yields null or an empty string, the upload stops with a
        // toast and no callback.
        String filePickedPath = FilesUtil.getMimeType(String.valueOf(file));

        if (filePickedPath == null) {
            file = new File(FilesUtil.getFilePathFromUri(context, fileUri));
            filePickedPath = FilesUtil.getMimeType(String.valueOf(FilesUtil.getFilePathFromUri(context, fileUri)));
            if (filePickedPath == null || filePickedPath.equalsIgnoreCase("")) {
                Toast.makeText(BritetorApp.getAppContext(),
                        "Upload failed, Please upload file from valid location", Toast.LENGTH_LONG).show();
                return;
            }
        }

        String LPFileAssetPlayer = filePickedPath;

        player = LPFileAssetPlayer;

        title = FilesUtil.removeExtension(file.getName());

        // Shown before the file is read, so it covers both the read and the network request.
        AlertDialog uploadDialog = showNonCancelableDialog(context, false);
        try {
            // The whole file is buffered in memory in 16 KB chunks before the request is built.
            // The request body is a single byte array.
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            try (InputStream iStream = BritetorApp.getAppContext().getContentResolver().openInputStream(fileUri)) {
                int bufferSize = 16 * 1024; // 16KB
                byte[] buffer = new byte[bufferSize];

                int len;
                while ((len = iStream.read(buffer, 0, bufferSize)) != -1) {
                    byteBuffer.write(buffer, 0, len);
                }
            }

            // The part is named attachment, keeps the original file name, and is typed with the
            // mime type resolved above.
            RequestBody requestBody = RequestBody.create(MediaType.parse(filePickedPath), byteBuffer.toByteArray());
            MultipartBody.Part formData = MultipartBody.Part.createFormData("attachment", file.getName(), requestBody);

            // Only the Authorization value is sent here, while the create, publish and sections
            // calls pass the full header map.
            Call<ResponseBody> responseBodyCall = taskService.uploadAttachmentFromLivePageOrPDF(
                    HelperUtil.getHeader().get("Authorization"), formData);
            Logger.i("Making api request to portal....");
            Logger.i(responseBodyCall.request().url().toString());
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // A 401 dismisses the progress dialog and reports the failure through the
                    // callback.
                    if (response.code() == 401) {
                        uploadDialog.dismiss();
                        callback.onFailure("Failed to upload");
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            // The success field is read with getString, so both a JSON boolean
                            // true and the string "true" pass the check.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                uploadedGuid = jsonObject.getString("guid");
                                // Saved only here, so later create and publish results reach the
                                // caller of the most recent successful upload.
                                uploadCallback = callback;
                                uploadDialog.dismiss();
                                // The progress dialog is swapped for the completion dialog, which
                                // the call also stores in the static dialog field.
                                showNonCancelableDialog(context, true);
                            } else {
                                uploadDialog.dismiss();
                                Toast.makeText(BritetorApp.getAppContext(), jsonObject.getString("message"),
                                        Toast.LENGTH_LONG).show();
                                callback.onFailure(jsonObject.getString("message"));
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            uploadDialog.dismiss();
                            callback.onFailure("Failed to upload");
                        }

                    } else {
                        uploadDialog.dismiss();
                        callback.onFailure("Failed to upload");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(BritetorApp.getAppContext(),
                            "Failed to upload", Toast.LENGTH_LONG).show();
                    Logger.d("Error uploading file. " + t.getMessage());
                    uploadDialog.dismiss();
                    callback.onFailure("Failed to upload");
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            uploadDialog.dismiss();
            callback.onFailure("File not found: " + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            uploadDialog.dismiss();
            callback.onFailure("IO Error: " + e.getMessage());
        }
    }

    /**
     * This overload shows the progress layout as is and does not touch the static dialog field.
     */
    private static AlertDialog showNonCancelableDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.dialog_upload_progress);
        builder.setCancelable(false); // Make the dialog non-cancelable

        AlertDialog dialog = builder.create();
        dialog.show();

        return dialog;
    }

    /**
     * Always stores the new dialog in the static field. When isComplete is false only the progress
     * view shows. When it is true the progress view is hidden and the title editor and action
     * buttons are shown.
     */
    private static AlertDialog showNonCancelableDialog(Context context, boolean isComplete) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_upload_progress, null);
        builder.setView(dialogView);
        builder.setCancelable(false); // Make the dialog non-cancelable

        dialog = builder.create();
        dialog.show();

        if (isComplete) {
            LinearLayout uploadProgress = dialog.findViewById(R.id.uploadProgressLayout);
            uploadProgress.setVisibility(View.GONE);
            Button buttonSave = dialog.findViewById(R.id.button_save);
            Button buttonClose = dialog.findViewById(R.id.button_close);
            RelativeLayout studentsButtonsLayout = dialog.findViewById(R.id.studentsButtons);
            ImageView shareWithStudentsImgVw = dialog.findViewById(R.id.shareWithStudentsImgVw);
            ImageView keepYourSelfImgVw = dialog.findViewById(R.id.keepYourSelfImgVw);
            LinearLayout teacherLayout = dialog.findViewById(R.id.teacherLayout);
            EditText title_edittext = dialog.findViewById(R.id.title_edittext);
            // Prefilled from the static title, so reopening this dialog from the publish back
            // button shows the last text that was entered.
            title_edittext.setText(title);
            LinearLayout buttonsLayout = dialog.findViewById(R.id.buttons_layout);
            buttonsLayout.setVisibility(View.VISIBLE);
            // Teachers get teacherLayout: keep for yourself, or share with students (the publish
            // dialog, which uses the teacher's grade and sections). Other users get the save and
            // close buttons of studentsButtons.
            if (SharedPreferencesUtil.isTeacherLogin()) {
                studentsButtonsLayout.setVisibility(View.GONE);
                teacherLayout.setVisibility(View.VISIBLE);
            } else {
                studentsButtonsLayout.setVisibility(View.VISIBLE);
                teacherLayout.setVisibility(View.GONE);
            }

            // Creates the resource without publishing it. The success path dismisses this dialog
            // and reports through uploadCallback.
            keepYourSelfImgVw.setOnClickListener(view -> {
                title = title_edittext.getText().toString();
                if (title.equalsIgnoreCase("") || title == null) {
                    ViewUtils.showToast(mContext, "Please enter title");
                } else {
                    createTocAddOnResource(false);
                }
            });

            // The section fetch starts before the title is checked, so the list can arrive while
            // the user moves through the publish steps. It is asynchronous, so choosing multiple
            // classes too early reaches populateCheckBoxes with a null list.
            shareWithStudentsImgVw.setOnClickListener(view -> {
                fetchSectionsForBook();
                title = title_edittext.getText().toString();
                if (title.equalsIgnoreCase("") || title == null) {
                    ViewUtils.showToast(mContext, "Please enter title");
                } else {
                    // The completion dialog is closed before the publish dialog opens. The publish
                    // dialog's first back button builds a fresh completion dialog.
                    dialog.dismiss();
                    showPublishDialog(mContext);
                }
            });

            buttonSave.setOnClickListener(view -> {
                title = title_edittext.getText().toString();
                if (title.equalsIgnoreCase("") || title == null) {
                    ViewUtils.showToast(mContext, "Please enter title");
                } else {
                    // Save data
                    createTocAddOnResource(false);

                }
            });

            // Closing creates no resource for the uploaded guid.
            buttonClose.setOnClickListener(view -> {
                dialog.dismiss();

            });
        } else {
            LinearLayout uploadProgress = dialog.findViewById(R.id.uploadProgressLayout);
            uploadProgress.setVisibility(View.VISIBLE);
        }


        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * Three steps share one layout and are switched by visibility. stepOne picks pages, stepTwo
     * chooses between the current class and several classes, and finalLayout lists section
     * checkboxes. Each path ends in createTocAddOnResource(true).
     */
    private static AlertDialog showPublishDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_lp_assets_publish, null);
        builder.setView(dialogView);
        builder.setCancelable(false); // Make the dialog non-cancelable


        publishDialog = builder.create();
        publishDialog.show();

        TextView assetNameTxtVw = publishDialog.findViewById(R.id.assetNameTxtVw);
        TextView startPageTxtVw = publishDialog.findViewById(R.id.startPageTxtVw);
        TextView endPageTxtVw = publishDialog.findViewById(R.id.endPageTxtVw);
        ImageView numberUP = publishDialog.findViewById(R.id.numberUp);
        ImageView numberDown = publishDialog.findViewById(R.id.numberDown);

        ImageView nextBtn = publishDialog.findViewById(R.id.nextBtnImgVw);

        RelativeLayout stepOne = publishDialog.findViewById(R.id.stepOnePublishRelativeLayout);

        ImageView cancelOrBack = publishDialog.findViewById(R.id.publishCancelOrBack);
        // Back from step one closes the publish dialog and reopens the completion dialog.
        cancelOrBack.setOnClickListener(v -> {
            publishDialog.dismiss();
            showNonCancelableDialog(mContext, true);
        });

        RelativeLayout stepTwo = publishDialog.findViewById(R.id.stepTwoPublishRelativeLayout);
        TextView assetNameTxtVw1 = publishDialog.findViewById(R.id.assetNameTxtVwStepTwo);
        ImageView currentClassImgVw = publishDialog.findViewById(R.id.currentClassImgVw);
        ImageView multiClassImgVw = publishDialog.findViewById(R.id.multiClassImgVw);
        ImageView cancelOrBack1 = publishDialog.findViewById(R.id.publishCancelOrBackStepTwo);

        RelativeLayout finalLayout = publishDialog.findViewById(R.id.finalPublishRelativeLayout);
        LinearLayout radioGroup = publishDialog.findViewById(R.id.radioGroupContainer);
        ImageView finishPublishingImgVw = publishDialog.findViewById(R.id.finishPublishingImgvw);
        ImageView cancelOrBackF = publishDialog.findViewById(R.id.finalPublishBack);

        cancelOrBack1.setOnClickListener(v -> {
            stepOne.setVisibility(View.VISIBLE);
            stepTwo.setVisibility(View.GONE);
            finalLayout.setVisibility(View.GONE);

        });

        // Going back from the section list also clears the chosen sections, so a later
        // current-class choice publishes to the stored grade.
        cancelOrBackF.setOnClickListener(v -> {
            stepOne.setVisibility(View.GONE);
            stepTwo.setVisibility(View.VISIBLE);
            finalLayout.setVisibility(View.GONE);
            selectedSectionIds = new HashSet<>();
        });

        // The end field shows the range, so startPage 3 and endPage 7 display as 3-7.
        startPageTxtVw.setText(String.valueOf(currentPDFPage));
        endPageTxtVw.setText(startPage + "-" + endPage);

        // The picker opened here fills selectedItemsList, which the next button checks and the
        // publish request sends.
        endPageTxtVw.setOnClickListener(view -> {
            showMultiSelectDialog();
        });

        // The arrows move currentPage within startPage and endPage. With range 3-7, currentPage
        // starts at 7 and one tap up shows 6. Only the label changes, because the request uses
        // selectedItemsList.
        numberUP.setOnClickListener(view -> {
            if (startPage < currentPage) {
                --currentPage;
                endPageTxtVw.setText(String.valueOf(currentPage));
            }
        });
        numberDown.setOnClickListener(view -> {
            if (currentPage < endPage) {
                ++currentPage;
                endPageTxtVw.setText(String.valueOf(currentPage));
            }
        });

        // Step two is reached only when at least one page is ticked.
        nextBtn.setOnClickListener(view -> {
            if (!selectedItemsList.isEmpty()) {
                stepOne.setVisibility(View.GONE);
                stepTwo.setVisibility(View.VISIBLE);
                finalLayout.setVisibility(View.GONE);
            } else {
                ViewUtils.showToast(mContext, "Please select a page number to continue.");
            }
        });

        // Clearing the sections makes the publish body fall back to the selected grade.
        currentClassImgVw.setOnClickListener(view -> {
            selectedSectionIds = new HashSet<>();
            createTocAddOnResource(true);
        });

        // The checkboxes are built from the list fetched when share was tapped.
        multiClassImgVw.setOnClickListener(view -> {
            stepOne.setVisibility(View.GONE);
            stepTwo.setVisibility(View.GONE);
            finalLayout.setVisibility(View.VISIBLE);
            populateCheckBoxes(radioGroup);
        });

        // At least one section must be ticked before create and publish run.
        finishPublishingImgVw.setOnClickListener(view -> {
            ArrayList<Long> list = new ArrayList<>(selectedSectionIds);
            if (selectedSectionIds.size() > 0) {
                createTocAddOnResource(true);
            } else {
                ViewUtils.showToast(mContext, "Please select a class/section to publish");
            }
        });

        // Unless a create call has already mapped it, player still holds the raw mime type here,
        // giving text such as "Assign “Notes” image/png to One/Multiple Pages of this Chapter".
        // The first occurrence of the title is made bold.
        String fullText = "Assign " + "\u201c" + title + "\u201d " + player + " to One/Multiple Pages of this Chapter";
        SpannableString spannableString = new SpannableString(fullText);
        int startIndex = fullText.indexOf(title);
        int endIndex = startIndex + title.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        assetNameTxtVw.setText(spannableString);
        // toString drops the bold span, so the step-two text is plain, with Assign replaced by
        // Publish.
        String newText = spannableString.toString().replace("Assign", "Publish");
        assetNameTxtVw1.setText(newText);

        publishDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return publishDialog;
    }

    /**
     * Sends the page numbers and groups that the new add-on resource is published to. On success
     * it closes the publish dialog, hands the parsed Toc to uploadCallback, and resets the
     * selected pages.
     */
    private static void publishTocAddOnResource(String tocAddOnId) {
        // The guard reads the static tocAddOnID. The only caller passes that same value.
        if (tocAddOnID.equalsIgnoreCase("")) {
            ViewUtils.showToast(mContext, "Something is wrong. Id is null");
            return;
        }
        if (HelperUtil.isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("toc_add_on_id", tocAddOnId);
                // user_ids is always an empty array, so targeting is done only through group_ids.
                jsonObject.put("user_ids", new JSONArray());
                ArrayList<Long> list = new ArrayList<>(selectedSectionIds);
                // group_ids holds the ticked section ids, or when none are ticked a one-element
                // array with the selected grade.
                if (selectedSectionIds.size() > 0)
                    jsonObject.put("group_ids", new JSONArray(list));
                else {
                    JSONArray array = new JSONArray();
                    array.put(SharedPreferencesUtil.getSelectedGrade());
                    jsonObject.put("group_ids", array);
                }
                jsonObject.put("book_guid", bookGuid);
                jsonObject.put("chapter_guid", chapterGuid);
                jsonObject.put("asset_guid", assetGuid);
                JSONArray pageNumbersArray = new JSONArray();
                // Labels are parsed back to integers, so ["3","5"] becomes [3,5]. They come from
                // generateNumbers, so they are always numeric.
                for (String pageNumberStr : selectedItemsList) {
                    int pageNumber = Integer.parseInt(pageNumberStr);
                    pageNumbersArray.put(pageNumber);
                }
                try {
                    jsonObject.put("page_nos", pageNumbersArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The org.json body is reparsed into a Gson JsonObject because the endpoint takes the
            // Gson type.
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(String.valueOf(jsonObject));
            LogInstrumentation.e("json", String.valueOf(jsonObject));
            LogInstrumentation.d("JSON", String.valueOf(gsonObject));
            Call<ResponseBody> responseBodyCall = taskService.publishTocAddOnResourceFromLivepageOrPDF(
                    HelperUtil.getHeader(), gsonObject);
            Logger.i("Making api request to portal....");
            Logger.i(responseBodyCall.request().url().toString());
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // A 401 returns with no toast, and the publish dialog stays open.
                    if (response.code() == 401) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (publishDialog != null) {
                                publishDialog.dismiss();
                            }

                            JSONObject jsonResponse = new JSONObject(response.body().string());

                            JSONObject dObject = jsonResponse.getJSONObject("data");
                            // The id is emptied after success, so publishing again without a new
                            // create stops at the guard.
                            tocAddOnID = "";

                            Gson gson = new Gson();
                            Toc addedItem = gson.fromJson(dObject.toString(), Toc.class);
                            LogInstrumentation.d("publish 1", jsonResponse.toString());

                            uploadCallback.onSuccessData(addedItem);
                            // Pages are reset only on success. After a failure they stay ticked
                            // for a retry.
                            selectedItemsList = new ArrayList<>();
                            ViewUtils.showToast(mContext, "Resource has been published");
                        } catch (Exception e) {
                            LogInstrumentation.d("upload", "Exception: " + e.getMessage());
                        }
                    } else {
                        // The message field of the error body is shown, or a generic toast when
                        // the body is missing or not JSON.
                        try {
                            // Get JSON response
                            String errorJson = response.errorBody().string();
                            // Use a JSON library to parse and extract the error message
                            JSONObject jsonObject = new JSONObject(errorJson);
                            String errorMessage = jsonObject.getString("message");
                            ViewUtils.showToast(BritetorApp.getAppContext(),
                                    errorMessage);
                        } catch (IOException | JSONException e) {
                            ViewUtils.showToast(BritetorApp.getAppContext(),
                                    "Something went wrong");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ViewUtils.showToast(BritetorApp.getAppContext(),
                            "Something went wrong");
                    LogInstrumentation.d("QR code", "Failed to fetch data from server");
                }
            });
        } else {
            ViewUtils.showToast(BritetorApp.getAppContext(),
                    R.string.check_your_internet);
            Logger.i("Internet not available.");
        }
    }

    /**
     * Creates the add-on resource from the uploaded guid and title. When isAdd is true the new id
     * is passed straight to publishTocAddOnResource. Otherwise the Toc goes to uploadCallback.
     */
    private static void createTocAddOnResource(boolean isAdd) {
        if (HelperUtil.isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("label", "");
                jsonObject.put("name", title);
                // The first match wins, so image/jpeg maps to other, video/mp4 to video and
                // application/pdf to pdf. Mapped values map to themselves, so a retry after a
                // failed create sends the same player.
                if (player.contains("image"))
                    player = "other";
                else if (player.contains("video"))
                    player = "video";
                else if (player.contains("audio"))
                    player = "audio";
                else if (player.contains("weblink"))
                    player = "weblink";
                else if (player.contains("pdf"))
                    player = "pdf";
                else if (player.contains("other"))
                    player = "other";
                else
                    player = "other";

                jsonObject.put("player", player);
                JSONArray array = new JSONArray();
                array.put(uploadedGuid);
                jsonObject.put("attachment_guids", array);
                jsonObject.put("web_link", "");
                jsonObject.put("is_recording", isRecording);
                jsonObject.put("book_guid", bookGuid);
                jsonObject.put("chapter_guid", chapterGuid);
                jsonObject.put("asset_guid", assetGuid);
                jsonObject.put("page_no", pageNo + 1);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(String.valueOf(jsonObject));
            LogInstrumentation.d("JSON", String.valueOf(gsonObject));
            Call<ResponseBody> responseBodyCall = taskService.createTocAddOnResourceFromLivepageOrPDF(
                    HelperUtil.getHeader(), gsonObject);
            Logger.i("Making api request to portal....");
            Logger.i(responseBodyCall.request().url().toString());
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {

                            JSONObject jsonResponse = new JSONObject(response.body().string());

                            JSONObject dObject = jsonResponse.getJSONObject("data");
                            // The id comes from the top level of the response, while the Toc is
                            // built from its data object.
                            tocAddOnID = jsonResponse.getString("id");

                            Gson gson = new com.google.gson.Gson();
                            Toc addedItem = gson.fromJson(dObject.toString(), Toc.class);
                            LogInstrumentation.d("publish", jsonResponse.toString());

                            if (isAdd) {
                                publishTocAddOnResource(tocAddOnID);
                            } else {
                                if (SharedPreferencesUtil.isTeacherLogin())
                                    ViewUtils.showToast(mContext, "Successfully resource is created");
                                uploadCallback.onSuccessData(addedItem);
                            }
                            // Closes the completion dialog in both branches. In the publish branch
                            // the publish dialog is closed later by publishTocAddOnResource.
                            if (dialog != null)
                                dialog.dismiss();
                        } catch (Exception e) {
                            LogInstrumentation.d("upload", "Exception: " + e.getMessage());
                        }
                    } else {
                        try {
                            // Get JSON response
                            String errorJson = response.errorBody().string();
                            // Use a JSON library to parse and extract the error message
                            JSONObject jsonObject = new JSONObject(errorJson);
                            String errorMessage = jsonObject.getString("message");
                            ViewUtils.showToast(BritetorApp.getAppContext(),
                                    errorMessage);
                        } catch (IOException | JSONException e) {
                            ViewUtils.showToast(BritetorApp.getAppContext(),
                                    "Something went wrong");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ViewUtils.showToast(BritetorApp.getAppContext(),
                            "Something went wrong");
                    LogInstrumentation.d("QR code", "Failed to fetch data from server");
                }
            });
        } else {
            ViewUtils.showToast(BritetorApp.getAppContext(),
                    R.string.check_your_internet);
            Logger.i("Internet not available.");
        }
    }

    /**
     * Stores the sections for the current book. A 401, an error response or a network failure
     * leaves availableSectionsList unchanged, and only the network check shows a toast.
     */
    private static void fetchSectionsForBook() {
        if (HelperUtil.isNetworkAvailable()) {
            Call<List<SectionsForBook>> sectionsForBook = taskService.getSectionsForBook(
                    HelperUtil.getHeader(), bookGuid);
            Logger.i("Making api request to portal....");
            Logger.i(sectionsForBook.request().url().toString());
            sectionsForBook.enqueue(new Callback<List<SectionsForBook>>() {
                @Override
                public void onResponse(Call<List<SectionsForBook>> call, Response<List<SectionsForBook>> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            availableSectionsList = response.body();

                        } catch (Exception e) {
                            LogInstrumentation.d("sections", "Exception: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<SectionsForBook>> call, Throwable t) {
                    LogInstrumentation.d("QR code", "Failed to fetch data from server");
                }
            });
        } else {
            ViewUtils.showToast(mContext,
                    R.string.check_your_internet);
            Logger.i("Internet not available.");
        }
    }

    /**
     * Old checkboxes are removed first, so entering the last step again does not duplicate them.
     * New boxes start unchecked whatever selectedSectionIds holds.
     */
    private static void populateCheckBoxes(LinearLayout checkBoxContainer) {
        if (availableSectionsList == null) {
            ViewUtils.showToast(mContext, "Something went wrong");
            return;
        }
        checkBoxContainer.removeAllViews();
        for (SectionsForBook section : availableSectionsList) {
            CheckBox checkBox = new CheckBox(mContext);

            checkBox.setId(View.generateViewId());
            checkBox.setText(section.getName());
            // The id is stored as a Long tag, so the listener's cast and the set's add and remove
            // compare Long values.
            checkBox.setTag(Long.valueOf(section.getId()));

            checkBox.setButtonDrawable(R.drawable.custom_publish_checkbox_selector);
            checkBox.setTextColor(mContext.getResources().getColorStateList(R.color.white));
            checkBox.setPadding(16, 16, 16, 16); // Adjust padding as needed

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Long position = (Long) buttonView.getTag();
                if (isChecked) {
                    // Define the text appearance for ON state
                    checkBox.setTextColor(Color.BLACK);
                    selectedSectionIds.add(position);
                } else {
                    // Define the text appearance for OFF state
                    checkBox.setTextColor(Color.WHITE);
                    selectedSectionIds.remove(position);
                }
            });

            checkBoxContainer.addView(checkBox);
        }
    }

    /**
     * Shows a recording dialog. Tapping the record image starts the recorder. Pause reveals the
     * done and cancel icons and continue hides them again, so both are reachable only while
     * paused. Done stops the recorder, closes the dialog and calls uploadFile with a callback that
     * ignores every result.
     */
    private static AlertDialog showAudioRecordDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(R.layout.dailog_lp_audio_record);
        builder.setCancelable(false); // Make the dialog non-cancelable

        AudioRecorder audioRecorder = new AudioRecorder(mContext);
        AlertDialog dialog = builder.create();
        dialog.show();

        RelativeLayout tapToRecordLayout = dialog.findViewById(R.id.tapToRecordRelativeLayout);
        ImageView tapToRecordImage = dialog.findViewById(R.id.tapToRecordImageView);
        RelativeLayout recordingLayout = dialog.findViewById(R.id.recordingAudioRelativeLayout);
        ImageView tapToRecordBack = dialog.findViewById(R.id.tapToRecordRelativeLayoutBackbtn);
        ImageView recordingIcon = dialog.findViewById(R.id.recordingIconImgvw);
        TextView counterTxtVw = dialog.findViewById(R.id.timerOfrecordingTxtVw);
        ImageView waveImgVw = dialog.findViewById(R.id.waveImgVw);
        ImageView recordDone = dialog.findViewById(R.id.recordDone);
        ImageView pauseIcon = dialog.findViewById(R.id.pauseRecordIcon);
        ImageView continueIcon = dialog.findViewById(R.id.continueRecordIcon);
        ImageView recordCancel = dialog.findViewById(R.id.recordCancel);

        tapToRecordBack.setOnClickListener(view -> {
            dialog.dismiss();
        });

        recordCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        pauseIcon.setOnClickListener(view -> {
            audioRecorder.pauseRecording();
            waveImgVw.setBackgroundResource(R.drawable.lp_recording_wave_disable);
            recordingIcon.setBackgroundResource(R.drawable.lp_recording_play);
            pauseIcon.setVisibility(View.GONE);
            continueIcon.setVisibility(View.VISIBLE);
            recordDone.setVisibility(View.VISIBLE);
            recordCancel.setVisibility(View.VISIBLE);
        });

        continueIcon.setOnClickListener(view -> {
            audioRecorder.resumeRecording();
            waveImgVw.setBackgroundResource(R.drawable.lp_recording_wave_enable);
            recordingIcon.setBackgroundResource(R.drawable.lp_recording_icon);
            pauseIcon.setVisibility(View.VISIBLE);
            continueIcon.setVisibility(View.GONE);
            recordDone.setVisibility(View.GONE);
            recordCancel.setVisibility(View.GONE);
        });

        recordDone.setOnClickListener(view -> {
            audioRecorder.stopRecording();
            dialog.dismiss();
            uploadFile(mContext, null, null, null, new UploadCallback() {
                @Override
                public void onSuccess(String uploadedGuid) {

                }

                @Override
                public void onSuccessData(Toc audio) {
                }

                @Override
                public void onFailure(String errorMessage) {
                }
            });
        });

        tapToRecordImage.setOnClickListener(view -> {
            tapToRecordLayout.setVisibility(View.GONE);
            recordingLayout.setVisibility(View.VISIBLE);
            audioRecorder.startRecording();
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * With startPage 3 and endPage 5 this builds ["3","4","5"], each flagged when
     * selectedItemsList already holds it. The length is endPage - startPage + 1, so endPage must
     * be at least startPage - 1.
     */
    private static void generateNumbers() {
        int length = endPage - startPage + 1;
        numbers = new String[length];
        selectedNumbers = new boolean[length];
        for (int i = 0; i < length; i++) {
            numbers[i] = String.valueOf(startPage + i);
            selectedNumbers[i] = selectedItemsList.contains(numbers[i]);
        }
    }

    /**
     * The arrays are rebuilt on every call, so pages chosen earlier reappear ticked.
     */
    public static void showMultiSelectDialog() {
        generateNumbers();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_multi_select_numbers, null
        );
        LinearLayout checkBoxContainer = view.findViewById(R.id.checkBoxContainer);
        checkBoxContainer.removeAllViews();

        LogInstrumentation.d("numbers", "numbers " + numbers.length);

        for (int i = 0; i < numbers.length; i++) {
            CheckBox checkBox = new CheckBox(mContext);
            checkBox.setText(numbers[i]);
            checkBox.setTag(numbers[i]);
            // The checked state is set before the listener is attached, so preselected pages are
            // not added to the list a second time.
            checkBox.setChecked(selectedNumbers[i]);

            checkBox.setButtonDrawable(R.drawable.custom_publish_checkbox_selector);
            checkBox.setTextColor(mContext.getResources().getColorStateList(R.color.audio_player_bg_color));
            checkBox.setPadding(16, 16, 16, 16);

            int index = i;

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    selectedNumbers[index] = isChecked;
                    if (isChecked) {
                        selectedItemsList.add(numbers[index]);
                    } else {
                        selectedItemsList.remove(numbers[index]);
                    }
                }
            });

            checkBoxContainer.addView(checkBox);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        builder.setCancelable(false); // Make the dialog non-cancelable

        AlertDialog dialog = builder.create();
        dialog.show();

        Button okButton = view.findViewById(R.id.okBtn);
        // The listeners apply choices as they are made, so OK only shows a summary and cancel does
        // not undo any ticks.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedItemsList.isEmpty()) {
                    String selectedItems = "Selected Numbers: " + String.join(", ", selectedItemsList);
                    Toast.makeText(mContext, selectedItems, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "No numbers selected", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        Button cancelButton = view.findViewById(R.id.cancelBtn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * onFailure carries an upload error message. onSuccessData carries the Toc parsed from a
     * create response when publishing is skipped, or from a publish response.
     */
    public interface UploadCallback {
        void onSuccess(String message);

        void onSuccessData(Toc message);

        void onFailure(String errorMessage);
    }

}
