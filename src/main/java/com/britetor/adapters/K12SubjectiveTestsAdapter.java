/*
 * Binds each subjective test to a list row and wires the row's buttons to download, upload,
 * submission, solution and score actions. onBindViewHolder picks the row's layout from the
 * evaluation and completion flags and from the open and close timestamps compared with the current
 * time, then enables each button from the password, submission data and share flags. A download
 * takes two steps: downloadAttachment asks the server for a URL, then downloadAsset checks free
 * storage and fetches the file on a background task. For uploads, the publish and attachment ids
 * are saved to shared preferences and a PDF picker is opened; onActivityResult reads the ids back
 * before uploadPdf posts a multipart request. Score details are fetched per submission and shown
 * in a dialog with a per-question list.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.MySubmissionsActivity;
import com.britetor.activity.UploadAttachmentActivity;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.fragments.K12PublishedTestFragment;
import com.britetor.models.K12SubjectiveTests;
import com.britetor.models.QuestionWiseData;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FileChooserUtils;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each row reads its test from pubTests by adapter position, both when binding and again inside
 * click listeners when they fire.
 */
public class K12SubjectiveTestsAdapter extends RecyclerView.Adapter<K12SubjectiveTestsAdapter.SubjectiveTestVHolder> {

    /**
     * Backing list for the rows; the no-argument constructor leaves it null, so getItemCount would
     * throw unless the two-argument constructor was used.
     */
    private List<K12SubjectiveTests> pubTests;
    /**
     * Used to inflate rows, show toasts, start activities and launch the picker;
     * launchGalleryIntent casts it to Activity, so it must be one for that path.
     */
    Context mContext;
    /**
     * Request code handed to startActivityForResult when the PDF picker is launched.
     */
    private static final int GALLERY_INTENT = 102;
    protected final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Start empty and are overwritten both by uploadAndSubmitAttachmnt and by onActivityResult,
     * which reads them back from shared preferences before uploadPdf sends them.
     */
    private String uploadPublishID = "";
    private String uploadAttchID = "";

    /**
     * filePath is the URI returned by the picker; filepath1 is a Uri parsed from that URI's path
     * and serves only as a fallback when FileChooserUtils cannot resolve a File.
     */
    private Uri filePath;
    private Uri filepath1;

    private long totalFileSize;
    private long uploadedFileSize;

    public K12SubjectiveTestsAdapter() {

    }

    /**
     * Keeps the given list by reference, so changes to it show up after a notify call on this
     * adapter.
     */
    public K12SubjectiveTestsAdapter(Context context, List<K12SubjectiveTests> eachTaskContent) {
        this.mContext = context;
        pubTests = eachTaskContent;
    }

    @Override
    public SubjectiveTestVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView requires, so the parent supplies only
        // layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.pallet_k12_subjective_test, parent, false);
        return new SubjectiveTestVHolder(itemView);
    }

    // 10-digit timestamps are in seconds; convert them to milliseconds
    private long setTime(long timeVal) {
        // Only a value with exactly 10 digits is scaled: 1600000000 becomes 1600000000000, while a
        // 13-digit millisecond value passes through unchanged. That lets second-based server times
        // be compared with System.currentTimeMillis().
        long ans = String.valueOf(timeVal).length() == 10 ? timeVal * 1000L : timeVal;
        return ans;
    }

    @Override
    public void onBindViewHolder(final SubjectiveTestVHolder pubTestsVHodler, final int position) {
        // Fonts and every visibility and enabled state are set on each bind because holders are
        // recycled and would otherwise keep the previous row's state.
        pubTestsVHodler.testName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.testStartEndtime.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        pubTestsVHodler.testPaperBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.scanAndUploadBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.mySubmissionBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.solutionsBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.scoreAndFeedBackBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        long timestamp = System.currentTimeMillis();
        pubTestsVHodler.testName.setText(pubTests.get(position).getName());
        // The open and close times are floats; when both are 0 the row shows a fixed message
        // instead of two formatted dates, and each time is cast to long before formatting.
        if (pubTests.get(position).getTime_open() == 0.0f && pubTests.get(position).getTime_close() == 0.0f) {
            pubTestsVHodler.testStartEndtime.setText("No start time and end time");
        } else {
            pubTestsVHodler.testStartEndtime.setText(getLocalTime((long) pubTests.get(position).getTime_open()) + " to " + getLocalTime((long) pubTests.get(position).getTime_close()));
        }

        // Both bottom layouts are reset to GONE first, so every branch below only has to turn on
        // the layout it needs.
        pubTestsVHodler.availableBottomLLayout.setVisibility(View.GONE);
        pubTestsVHodler.completedBottomLLayout.setVisibility(View.GONE);
        // Evaluated or completed tests always get the completed layout, whatever their time
        // window.
        if (pubTests.get(position).getIs_evaluated() || pubTests.get(position).getCompleted()) {

            pubTestsVHodler.viewTwo.setVisibility(View.VISIBLE);
            pubTestsVHodler.viewOne.setVisibility(View.GONE);
            pubTestsVHodler.completedBottomLLayout.setVisibility(View.VISIBLE);


        } else {
            // The close time is tested first: a close time of 0 becomes 0 after setTime and is
            // always earlier than now, so an open-ended test that is not completed falls here and
            // shows neither divider nor bottom layout.
            if (setTime((long) pubTests.get(position).getTime_close()) < setTime(timestamp)) {
                pubTestsVHodler.viewTwo.setVisibility(View.GONE);
                pubTestsVHodler.viewOne.setVisibility(View.GONE);
                pubTestsVHodler.availableBottomLLayout.setVisibility(View.GONE);
            } else if (setTime((long) pubTests.get(position).getTime_open()) < setTime(timestamp)) {
                pubTestsVHodler.viewTwo.setVisibility(View.VISIBLE);
                pubTestsVHodler.viewOne.setVisibility(View.GONE);
                pubTestsVHodler.availableBottomLLayout.setVisibility(View.VISIBLE);

            }
        }

        pubTestsVHodler.testPaperBtn.setOnClickListener(view -> {
            // A null or empty password downloads the test paper straight away; any other value
            // first asks for the password in a dialog.
            if (pubTests.get(position).getPassword() != null && !pubTests.get(position).getPassword().equalsIgnoreCase("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // Inflated with a null parent because the view goes into the dialog through
                // setView.
                final View dialogView = inflater.inflate(R.layout.fragment_k12_password_dialog, null);

                TextView errorMessage = dialogView.findViewById(R.id.errorMSG);
                EditText enterPwd = dialogView.findViewById(R.id.edttxtpwd);
                TextView submitBtn = dialogView.findViewById(R.id.pwdsubmit);
                ImageView closeBtn = dialogView.findViewById(R.id.dialog_sr_close);

                final AlertDialog alertDialog = builder.create();
                alertDialog.setView(dialogView);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                // Tapping the input field hides an error label left over from an earlier wrong
                // attempt.
                enterPwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        errorMessage.setVisibility(View.GONE);
                    }
                });
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Compares the stored password with the typed text case-insensitively; on
                        // a match the test paper attachment downloads under the test name and the
                        // dialog closes, otherwise a toast appears and the error label stays
                        // visible.
                        if (pubTests.get(position).getPassword().equalsIgnoreCase(String.valueOf(enterPwd.getText()))) {
                            downloadAttachment(pubTests.get(position).getAttachment_id(), pubTests.get(position).getName());
                            errorMessage.setVisibility(View.GONE);
                            alertDialog.dismiss();
                        } else {
                            Toast.makeText(mContext, "Enter correct password", Toast.LENGTH_LONG).show();
                            errorMessage.setVisibility(View.VISIBLE);
                        }

                    }
                });
            } else {
                downloadAttachment(pubTests.get(position).getAttachment_id(), pubTests.get(position).getName());
            }
        });

        // Upload is offered only while the test has no submission data; once a submission exists
        // the button is disabled and dimmed to 40% opacity.
        if (pubTests.get(position).getSubmission_data() == null) {
            pubTestsVHodler.scanAndUploadBtn.setEnabled(true);
            pubTestsVHodler.scanAndUploadBtn.setAlpha(1f);
            pubTestsVHodler.scanAndUploadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, UploadAttachmentActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", pubTests.get(position).getId());
                    intent.putExtra("publish_id", pubTests.get(position).getPublished_id());
                    intent.putExtra("name", pubTests.get(position).getName());
                    // The extras carry the test id, its published id, its name and the fixed type
                    // "subjective" to the upload screen.
                    intent.putExtra("test_type", "subjective");
                    mContext.startActivity(intent);
                }
            });
        } else {
            pubTestsVHodler.scanAndUploadBtn.setEnabled(false);
            pubTestsVHodler.scanAndUploadBtn.setAlpha(0.4f);
        }

        // The submissions button follows the opposite rule to upload: it is enabled only when
        // submission data exists.
        if (pubTests.get(position).getSubmission_data() != null) {
            pubTestsVHodler.mySubmissionBtn.setEnabled(true);
            pubTestsVHodler.mySubmissionBtn.setAlpha(1f);
            pubTestsVHodler.mySubmissionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // A null or empty attachment id list shows a toast instead of opening the
                    // submissions screen.
                    if (pubTests.get(position).getSubmission_data().getAttachment_ids() == null || pubTests.get(position).getSubmission_data().getAttachment_ids().size() <= 0) {
                        Toast.makeText(mContext, "No attachments data available", Toast.LENGTH_LONG).show();
                    } else {

                        Intent intent = new Intent(mContext, MySubmissionsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The submission id is passed as a string, together with the attachment
                        // ids and the test name.
                        intent.putExtra("id", pubTests.get(position).getSubmission_data().getId().toString());
                        intent.putExtra("attachment_ids", pubTests.get(position).getSubmission_data().getAttachment_ids());
                        intent.putExtra("name", pubTests.get(position).getName());
                        mContext.startActivity(intent);
                    }

                }
            });
        } else {
            pubTestsVHodler.mySubmissionBtn.setEnabled(false);
            pubTestsVHodler.mySubmissionBtn.setAlpha(0.4f);
        }

        // Solutions go through the same URL-then-file download as the test paper, but use the
        // solutions attachment id.
        if (pubTests.get(position).getShare_solutions()) {
            pubTestsVHodler.solutionsBtn.setEnabled(true);
            pubTestsVHodler.solutionsBtn.setAlpha(1f);
            pubTestsVHodler.solutionsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadAttachment(pubTests.get(position).getSolutions_attachment_id(), pubTests.get(position).getName());
                }
            });
        } else {
            pubTestsVHodler.solutionsBtn.setEnabled(false);
            pubTestsVHodler.solutionsBtn.setAlpha(0.4f);
        }

        // Score and feedback need both the share flag and a submission, because
        // fetchQuestionWiseMarks is keyed by the submission id and reads its remarks.
        if (pubTests.get(position).getShare_score_remarks() && pubTests.get(position).getSubmission_data() != null) {
            pubTestsVHodler.scoreAndFeedBackBtn.setEnabled(true);
            pubTestsVHodler.scoreAndFeedBackBtn.setAlpha(1f);
            pubTestsVHodler.scoreAndFeedBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fetchQuestionWiseMarks(pubTests.get(position).getSubmission_data().getId(), view, pubTests.get(position));
                }
            });
        } else {
            pubTestsVHodler.scoreAndFeedBackBtn.setEnabled(false);
            pubTestsVHodler.scoreAndFeedBackBtn.setAlpha(0.4f);
        }
    }

    /**
     * Asks for any openable PDF document through a system chooser; the result goes to the host
     * Activity's onActivityResult under GALLERY_INTENT.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_GET_CONTENT);

        ((Activity) mContext).startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_INTENT);

    }

    /**
     * Shows a one-item source dialog; choosing "Choose from Library" opens the PDF picker.
     */
    private void showFileChooser() {
        final CharSequence[] items = {"Choose from Library"};

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle("Select source");
        alertDialogBuilder.setItems(items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (items[which].equals("Take Photo")) {

                        } else if (items[which].equals("Choose from Library")) {
                            launchGalleryIntent();
                        }

                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * Has to be forwarded from the host Activity, since adapters do not receive activity results
     * themselves.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The ids are read back from shared preferences because the result can arrive after the
        // adapter's fields were reset; a missing key yields null.
        uploadPublishID = BritetorApp.getSharedPreferences().getString("pubID", null);
        uploadAttchID = BritetorApp.getSharedPreferences().getString("attID", null);

        // Only a successful result carrying a data URI starts an upload; cancelled or empty
        // results change nothing except the two id fields.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {

            filePath = data.getData();
            String pp = data.getData().getPath();
            filepath1 = Uri.parse(pp);
            uploadPdf();
        }
    }

    /**
     * Step one of a download: asks the server for the attachment's URL and passes it, with the
     * test name and attachment id, to downloadAsset.
     */
    private void downloadAttachment(String attID, String testName) {
        // With no network the request is not made and only a log line is written, so the user sees
        // no feedback.
        if (HelperUtil.isNetworkAvailable()) {
            Call<ResponseBody> call = taskService.getDownloadAttachment(HelperUtil.getHeader(), attID);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    int statusCode = response.code();
                    // Unsuccessful responses are only logged by the line above; nothing is shown
                    // to the user.
                    if (response.isSuccessful()) {
                        try {
                            // Expects a JSON body whose "url" field holds the file location; a
                            // parse or read error shows a generic retry toast.
                            String resultMessage = (String) new JSONObject(response.body().string()).get("url");
                            downloadAsset(mContext, testName, attID, resultMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ViewUtils.showToast(mContext, "Something went wrong. Please try again after sometime.");
                        } catch (IOException e) {
                            e.printStackTrace();
                            ViewUtils.showToast(mContext, "Something went wrong. Please try again after sometime.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });
        } else {
            Logger.i("Missing internet connection.");
        }
    }


    /**
     * Saves the ids both to fields and to shared preferences before opening the picker, so
     * onActivityResult can recover them when the result arrives.
     */
    private void uploadAndSubmitAttachmnt(String pubID, String id) {
        uploadPublishID = pubID;
        uploadAttchID = id;
        BritetorApp.getSharedPreferences().edit().putString("pubID", uploadPublishID).apply();
        BritetorApp.getSharedPreferences().edit().putString("attID", uploadAttchID).apply();

        showFileChooser();
    }

    /**
     * Resolves the picked file, checks that its content type can be detected, then posts it with
     * the publish and attachment ids as a multipart request.
     */
    private void uploadPdf() {
        if (HelperUtil.isNetworkAvailable()) {
            File originalFile = FileChooserUtils.getFile(BritetorApp.getAppContext(), filePath);
            // When the content URI cannot be resolved to a File, a File is built from the path of
            // filepath1 instead.
            if (originalFile == null) {
                originalFile = new File(String.valueOf(filepath1.getPath()));
            }
            try {
                // A null probe result aborts with a toast; an IOException from the probe is only
                // printed and the upload goes ahead.
                String ft = Files.probeContentType(originalFile.toPath());
                if (ft == null) {
                    Toast.makeText(BritetorApp.getAppContext(), "Please upload valid file", Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The file is always sent as application/pdf, whatever type the probe reported.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/pdf"), originalFile);

            // Create MultipartBody.Part using file request-body,file name and part name
            MultipartBody.Part part = MultipartBody.Part.createFormData("attachment", "file\"; \"" +  originalFile.getName() + "\"", requestFile);
            // Both ids travel as plain text parts; either may be null if onActivityResult found no
            // stored value.
            RequestBody pubId = RequestBody.create(MediaType.parse("multipart/form-data"), uploadPublishID);
            RequestBody attId = RequestBody.create(MediaType.parse("multipart/form-data"), uploadAttchID);
            // Only the Authorization value from the header map is passed, not the full map used by
            // the other calls.
            Call<ResponseBody> call = taskService.postSubjectiveTest(HelperUtil.getHeader().get("Authorization"), pubId, attId, part);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // A 401 ends handling silently, before the success check.
                    if (response.code() == 401) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // The "success" field is compared with "true" ignoring case; on
                            // success a new K12PublishedTestFragment's fetchData is called and a
                            // toast confirms, otherwise the server's "message" is shown.
                            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                new K12PublishedTestFragment().fetchData();
                                Toast.makeText(BritetorApp.getAppContext(), "Successfully uploaded file...", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(BritetorApp.getAppContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });
        } else {
            Logger.i("Missing internet connection.");
        }
    }

    /**
     * Step two of a download; the mContext parameter shadows the field, and the callbacks below
     * use this parameter.
     */
    private void downloadAsset(Context mContext, String testName, String attID, String resultMessage) {

        // Requires at least 104857600 bytes, that is 100 × 1024 × 1024, of free internal storage
        // before starting; otherwise a toast explains and nothing downloads.
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(mContext, R.string.insufficient_storage);
            return;
        }
        Logger.i("Starting asynchronous download ...");
        // The download call runs inside doInBackground; results come back only through the
        // DownloadUtil callbacks, and onPostExecute does nothing.
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... objects) {
                try {
                    DownloadUtil.downloadPDFK12Subjective(mContext, testName, attID, resultMessage, new DownloadUtil.Callback() {
                        @Override
                        public void onQueued(com.tonyodev.fetch2.Download download) {

                        }

                        @Override
                        public void onStarted(com.tonyodev.fetch2.Download download) {

                        }

                        @Override
                        public void onPause(com.tonyodev.fetch2.Download download) {

                        }

                        // Returns the percent it receives unchanged; no progress is shown.
                        @Override
                        public long onProgress(long percent) {
                            return percent;
                        }

                        @Override
                        public void onDownloadComplete(String dir, String localPath, DownloadEntity entity) {
                            ViewUtils.showToast(mContext, "Download Success");
                        }

                        @Override
                        public void onError(String errorMessage, long currentBytes, long totalBytes) {
                            // Any exception raised while showing the error toast is swallowed, so
                            // an error callback cannot crash the download thread.
                            try {

                                ViewUtils.showToast(mContext, errorMessage.toString());

                            } catch (Exception ignore) {
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.e("Error download asset" + e.getMessage());
                }
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });
    }

    /**
     * Counts the backing list on every call, so the row count always reflects the list's current
     * size.
     */
    @Override
    public int getItemCount() {
        return pubTests.size();
    }

    /**
     * Holds the row views found once at creation; viewOne is the first divider and viewTwo the
     * second, and onBindViewHolder toggles them.
     */
    public static class SubjectiveTestVHolder extends RecyclerView.ViewHolder {
        private TextView testName;
        private TextView testStartEndtime;
        private ListView listViewQuestionData;
        private View viewTwo;
        private View viewOne;
        private LinearLayout availableBottomLLayout;
        private LinearLayout completedBottomLLayout;
        private Button testPaperBtn;
        private Button scanAndUploadBtn;
        private Button mySubmissionBtn;
        private Button solutionsBtn;
        private Button scoreAndFeedBackBtn;


        public SubjectiveTestVHolder(View v) {
            super(v);
            testName = v.findViewById(R.id.test_title);
            testStartEndtime = v.findViewById(R.id.test_publishedon);
            viewOne = v.findViewById(R.id.divider1);
            viewTwo = v.findViewById(R.id.divider2);
            availableBottomLLayout = v.findViewById(R.id.bottom_avail_llayout);
            completedBottomLLayout = v.findViewById(R.id.bottom_completed_llayout);
            testPaperBtn = v.findViewById(R.id.test_paper_btn);
            scanAndUploadBtn = v.findViewById(R.id.scan_upload_btn);
            mySubmissionBtn = v.findViewById(R.id.my_submission_btn);
            solutionsBtn = v.findViewById(R.id.solutions_btn);
            scoreAndFeedBackBtn = v.findViewById(R.id.score_feedback_btn);
        }
    }

    /**
     * Uses the same 10-digit seconds rule as setTime, then formats in the device's default time
     * zone and locale with a 24-hour pattern.
     */
    private String getLocalTime(long timestamp) {
        Date netDate = (String.valueOf(timestamp).length() == 10) ? new Date(timestamp * 1000L) : new Date(timestamp);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(netDate);
    }

    /**
     * Fetches the per-question evaluation for a submission and shows totals, score, remarks and a
     * per-question list in a dialog; unlike the other calls it does not check for network first.
     */
    private void fetchQuestionWiseMarks(String subID, View view, K12SubjectiveTests singleTest) {

        Call<QuestionWiseData> call = taskService.getQuestionWiseEvaluationData(HelperUtil.getHeader(), subID);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<QuestionWiseData>() {
            @Override
            public void onResponse(Call<QuestionWiseData> call, Response<QuestionWiseData> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful()) {
                    try {
                        // Any exception while building the dialog, such as a null response body,
                        // is caught and logged, and no dialog appears.
                        QuestionWiseData questionWiseData = new QuestionWiseData();
                        questionWiseData = response.body();

                        // The builder uses the clicked view's context, so the dialog attaches to
                        // the screen that holds the row.
                        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        final View dialogView = inflater.inflate(R.layout.fragment_score_remarks_dialog, null);

                        TextView score_text = dialogView.findViewById(R.id.score_text_sr);
                        TextView total_marks = dialogView.findViewById(R.id.total_marks_sr);
                        TextView feed_back = dialogView.findViewById(R.id.feedback_sr);
                        TextView test_name = dialogView.findViewById(R.id.test_name_sr);
                        ImageView close_btn = dialogView.findViewById(R.id.dialog_sr_close);
                        TableLayout tableLayout = dialogView.findViewById(R.id.table_Layout);

                        RecyclerView recyclerView_question = dialogView.findViewById(R.id.question_wise_rcv);

                        test_name.setText(singleTest.getName());
                        total_marks.setText("Total Marks - " + questionWiseData.getTotal_marks());
                        score_text.setText("Score - " + questionWiseData.getTotal_score());
                        // The remarks come from the test's cached submission data, not from this
                        // response.
                        feed_back.setText("Feedback: " + singleTest.getSubmission_data().getRemarks());

                        QuestionWiseDataAdapter questionWiseDataAdapter = new QuestionWiseDataAdapter(mContext, questionWiseData.getQuestion_wise_evaluation_data());
                        recyclerView_question.setLayoutManager(new LinearLayoutManager(mContext));
                        questionWiseDataAdapter.notifyDataSetChanged();
                        recyclerView_question.setAdapter(questionWiseDataAdapter);
                        // When the per-question list is empty the table layout is hidden, leaving
                        // only the totals and the feedback.
                        if (questionWiseData.getQuestion_wise_evaluation_data().size() == 0) {
                            tableLayout.setVisibility(View.GONE);
                        }

                        final AlertDialog alertDialog = builder.create();
                        alertDialog.setView(dialogView);
                        close_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } catch (Exception ex) {
                        LogInstrumentation.d("Get question wise data", "Exception: " + ex.getMessage());
                    }

                } else {
                    // A non-successful response shows a generic retry toast; a network failure
                    // below is only logged.
                    ViewUtils.showToast(mContext, "Something went wrong. Please try again after sometime.");
                }
            }

            @Override
            public void onFailure(Call<QuestionWiseData> call, Throwable t) {
                LogInstrumentation.d("Download report ", "Failed to fetch data from server");
            }
        });
    }

}
