/*
 * Shows a list of K12Assignments as cards and wires each card's buttons to network actions.
 * onBindViewHolder fills a card from the list entry, picks which bottom button row to show from
 * the completion flags and the open and close times, and sets click handlers. Download buttons go
 * through downloadAttachment, which asks the endpoint for a URL and passes it to downloadAsset for
 * a background download. Uploading is a chain: uploadAndSubmitAttachmnt saves the publish and
 * attachment IDs, showFileChooser and launchGalleryIntent open a picker, and onActivityResult
 * reads the IDs back and calls uploadPdf. The shared IDs and picked URIs live in fields, so they
 * must be set before uploadPdf runs.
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
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.MySubmissionsActivity;
import com.britetor.activity.UploadAttachmentActivity;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.fragments.K12HomeWorkFragment;
import com.britetor.models.K12Assignments;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FileChooserUtils;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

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

public class K12AssignmentTestsAdapter extends RecyclerView.Adapter<K12AssignmentTestsAdapter.SubjectiveTestVHolder> {
    /**
     * Used for inflating, toasts and starting activities, and cast to Activity by
     * launchGalleryIntent, so the picker works only when this is an Activity.
     */
    Context mContext;
    /**
     * The rows being shown; each bind and click handler reads the entry at its position from here.
     */
    private List<K12Assignments> pubTests;
    private long totalFileSize;
    private long uploadedFileSize;
    /**
     * Retrofit endpoints from the app-wide singleton, used for both the attachment URL lookup and
     * the multipart upload.
     */
    protected final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Publish and attachment IDs sent as the two text parts of the upload; set by
     * uploadAndSubmitAttachmnt and reloaded from shared preferences in onActivityResult.
     */
    private String uploadPublishID = "";
    private String uploadAttchID = "";
    /**
     * Request code passed with the picker intent; onActivityResult does not check it.
     */
    private static final int GALLERY_INTENT = 102;
    /**
     * Content URI returned by the picker, resolved to a File in uploadPdf.
     */
    private Uri filePath;
    /**
     * URI built from the picker URI's path, used by uploadPdf only when the content URI cannot be
     * resolved to a file.
     */
    private Uri filepath1;


    /**
     * Leaves the context and list null, so binding, counting or clicking needs the two-argument
     * constructor.
     */
    public K12AssignmentTestsAdapter() {

    }

    public K12AssignmentTestsAdapter(Context context, List<K12Assignments> publishedTests) {
        this.mContext = context;
        this.pubTests = publishedTests;
    }

    @NonNull
    @Override
    public SubjectiveTestVHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent but attachToRoot false, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pallet_k12_assignment_test, viewGroup, false);
        SubjectiveTestVHolder subjectiveTestVHolder = new SubjectiveTestVHolder(view);
        return subjectiveTestVHolder;
    }

    // Timestamps with 10 digits are in seconds and get converted to milliseconds
    private long setTime(long timeinmillis) {
        String timestamp = String.valueOf(timeinmillis);
        if (timestamp.length() == 10) {
            timeinmillis = timeinmillis * 1000;
        } else {
            return timeinmillis;
        }
        return timeinmillis;
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectiveTestVHolder pubTestsVHodler, int position) {

        pubTestsVHodler.testName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.testStartEndtime.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        pubTestsVHodler.testPaperBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.scanAndUploadBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.mySubmissionBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.solutionsBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.scoreAndFeedBackBtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));


        // Current time in milliseconds, compared against the normalised open and close times
        // below.
        long timestamp = System.currentTimeMillis();

        pubTestsVHodler.testName.setText(pubTests.get(position).getName());

        // Only when both times are zero is the placeholder text shown; if just one is zero,
        // getLocalTime formats it as the epoch.
        if (pubTests.get(position).getTime_open() == 0.0 && pubTests.get(position).getTime_close() == 0.0) {
            pubTestsVHodler.testStartEndtime.setText("No start time and end time");
        } else {
            pubTestsVHodler.testStartEndtime.setText(getLocalTime((long) pubTests.get(position).getTime_open())
                    + " to " + getLocalTime((long) pubTests.get(position).getTime_close()));
        }

        // Default state: both dividers visible and both button rows hidden. The branches below
        // switch to one row.
        pubTestsVHodler.viewOne.setVisibility(View.VISIBLE);
        pubTestsVHodler.viewTwo.setVisibility(View.VISIBLE);
        pubTestsVHodler.availableBottomLLayout.setVisibility(View.GONE);
        pubTestsVHodler.completedBottomLLayout.setVisibility(View.GONE);

        // Evaluated or completed rows get the completed button row, whatever the time window says.
        if (pubTests.get(position).getIs_evaluated() || pubTests.get(position).getCompleted()) {

            pubTestsVHodler.viewTwo.setVisibility(View.VISIBLE);
            pubTestsVHodler.viewOne.setVisibility(View.GONE);
            pubTestsVHodler.completedBottomLLayout.setVisibility(View.VISIBLE);

        } else {

            // Both sides go through setTime so that second-based server times compare with the
            // millisecond clock; a closing time already past still shows the available row.
            long subjectiveTestClosingTime = setTime((long) pubTests.get(position).getTime_close());
            if (subjectiveTestClosingTime < (setTime(timestamp))) {
                pubTestsVHodler.viewTwo.setVisibility(View.VISIBLE);
                pubTestsVHodler.viewOne.setVisibility(View.GONE);
                pubTestsVHodler.availableBottomLLayout.setVisibility(View.VISIBLE);

            } else {
                // Reached only while the closing time is still ahead. If the window has opened the
                // available row shows; if it has not, both rows stay hidden. A zero opening time
                // normalises to 0, which is always earlier than now.
                long subjectiveTestOpeningTime = setTime((long) pubTests.get(position).getTime_open());
                if (subjectiveTestOpeningTime < (setTime(timestamp))) {
                    pubTestsVHodler.viewTwo.setVisibility(View.VISIBLE);
                    pubTestsVHodler.viewOne.setVisibility(View.GONE);
                    pubTestsVHodler.availableBottomLLayout.setVisibility(View.VISIBLE);
                }
            }
        }


        pubTestsVHodler.testPaperBtn.setOnClickListener(view ->
        {

            // A non-empty password on the assignment puts a prompt in front of the download; a
            // null or empty one downloads straight away.
            if (pubTests.get(position).getPassword() != null && !pubTests.get(position).getPassword().equalsIgnoreCase("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.fragment_k12_password_dialog, null);

                TextView errorMessage = (TextView) dialogView.findViewById(R.id.errorMSG);
                EditText enterPwd = (EditText) dialogView.findViewById(R.id.edttxtpwd);
                TextView submitBtn = (TextView) dialogView.findViewById(R.id.pwdsubmit);
                ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.dialog_sr_close);

                // The dialog is created before setView and show, so the close handler can capture
                // alertDialog and dismiss it.
                AlertDialog alertDialog = builder.create();
                alertDialog.setView(dialogView);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

                // Tapping the field hides the error text left from a previous wrong attempt.
                enterPwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorMessage.setVisibility(View.GONE);
                    }
                });

                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed text is compared with the stored password ignoring case. On a
                        // match the paper download starts and the dialog closes; otherwise the
                        // toast and inline error both show and the dialog stays open.
                        if (pubTests.get(position).getPassword().equalsIgnoreCase(String.valueOf(enterPwd.getText()))) {
                            downloadAttachment(pubTests.get(position).getAttachment_id(),
                                    pubTests.get(position).getName());
                            errorMessage.setVisibility(View.GONE);
                            alertDialog.dismiss();

                        } else {
                            Toast.makeText(mContext, "Enter correct password", Toast.LENGTH_LONG).show();
                            errorMessage.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                downloadAttachment(pubTests.get(position).getAttachment_id(),
                        pubTests.get(position).getName());

            }

        });

        // Upload is offered only while no submission exists. Once there is one, the button is
        // dimmed to 0.4 alpha and disabled.
        if (pubTests.get(position).getSubmission_data() == null) {
            pubTestsVHodler.scanAndUploadBtn.setEnabled(true);
            pubTestsVHodler.scanAndUploadBtn.setAlpha(1f);

            pubTestsVHodler.scanAndUploadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent i = new Intent(mContext, UploadAttachmentActivity.class);

                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("id", pubTests.get(position).getId());
                    i.putExtra("publish_id", pubTests.get(position).getPublished_id());
                    i.putExtra("name", pubTests.get(position).getName());
                    // The fixed test_type value tells the upload screen this is an assignment. The
                    // id, publish_id and name extras come from the row.
                    i.putExtra("test_type", "assignment");
                    mContext.startActivity(i);

                }
            });
        } else {
            pubTestsVHodler.scanAndUploadBtn.setEnabled(false);
            pubTestsVHodler.scanAndUploadBtn.setAlpha(0.4f);
        }

        if (pubTests.get(position).getSubmission_data() != null) {

            pubTestsVHodler.mySubmissionBtn.setEnabled(true);
            pubTestsVHodler.mySubmissionBtn.setAlpha(1f);
            pubTestsVHodler.mySubmissionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The submissions screen opens only when the submission has at least one
                    // attachment ID; a null or empty list shows a toast instead.
                    if (pubTests.get(position).getSubmission_data().getAttachment_ids() != null && pubTests.get(position).getSubmission_data().getAttachment_ids().size() > 0) {
                        Intent i = new Intent(mContext, MySubmissionsActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The submission id is passed as a string through toString, so the
                        // submission must have a non-null id here.
                        i.putExtra("id", pubTests.get(position).getSubmission_data().getId().toString());
                        i.putExtra("attachment_ids", pubTests.get(position).getSubmission_data().getAttachment_ids());
                        i.putExtra("name", pubTests.get(position).getName());
                        mContext.startActivity(i);
                    } else {
                        Toast.makeText(mContext, "No attachments data available", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            pubTestsVHodler.mySubmissionBtn.setEnabled(false);
            pubTestsVHodler.mySubmissionBtn.setAlpha(0.4f);
        }
        // The solutions button reuses downloadAttachment with the solutions attachment ID and the
        // assignment name as the file name.
        if (pubTests.get(position).getShare_solutions()) {
            pubTestsVHodler.solutionsBtn.setEnabled(true);
            pubTestsVHodler.solutionsBtn.setAlpha(1f);
            pubTestsVHodler.solutionsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    downloadAttachment(pubTests.get(position).getSolutions_attachment_id(),
                            pubTests.get(position).getName());
                }
            });
        } else {
            pubTestsVHodler.solutionsBtn.setEnabled(false);
            pubTestsVHodler.solutionsBtn.setAlpha(0.4f);
        }


        // Score and feedback need both the share flag and an existing submission, because the
        // dialog reads score and remarks from the submission data.
        if (pubTests.get(position).getShare_score_remarks() && pubTests.get(position).getSubmission_data() != null) {
            pubTestsVHodler.scoreAndFeedBackBtn.setEnabled(true);
            pubTestsVHodler.scoreAndFeedBackBtn.setAlpha(1f);

            pubTestsVHodler.scoreAndFeedBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                    View dialogView = LayoutInflater.from(mContext).inflate(R.layout.fragment_score_remarks_dialog, null);

                    TextView scoreText = (TextView) dialogView.findViewById(R.id.score_text_sr);
                    TextView feedBack = (TextView) dialogView.findViewById(R.id.feedback_sr);
                    TextView testname = (TextView) dialogView.findViewById(R.id.test_name_sr);

                    LinearLayout scoreMarksLayout = (LinearLayout) dialogView.findViewById(R.id.score_marks_layout);
                    TableLayout tableLayout = (TableLayout) dialogView.findViewById(R.id.table_Layout);
                    ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.dialog_sr_close);

                    testname.setText(pubTests.get(position).getName());
                    scoreText.setText("Score - " + pubTests.get(position).getSubmission_data().getScore());

                    // This dialog layout is shared; the per-mark section and table are hidden so
                    // that only the total score and the remarks line show for assignments.
                    scoreMarksLayout.setVisibility(View.GONE);
                    tableLayout.setVisibility(View.GONE);
                    feedBack.setText("Feedback: " + pubTests.get(position).getSubmission_data().getRemarks());


                    AlertDialog alertDialog = builder.create();
                    alertDialog.setView(dialogView);
                    closeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
        } else {
            pubTestsVHodler.scoreAndFeedBackBtn.setEnabled(false);
            pubTestsVHodler.scoreAndFeedBackBtn.setAlpha(0.4f);
        }


    }

    private void launchGalleryIntent() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        ((Activity) mContext).startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_INTENT);
    }


    private void showFileChooser() {
        // The list has a single entry, Choose from Library, and picking it launches the file
        // picker.
        final CharSequence[] items = {"Choose from Library"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Select source");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {

                } else if (items[item].equals("Choose from Library")) {
                    launchGalleryIntent();
                }
            }
        });
        builder.show();
    }

    /**
     * The IDs are read back from shared preferences rather than trusted from the fields, so they
     * match what uploadAndSubmitAttachmnt last stored. With no stored value they become null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        uploadPublishID = BritetorApp.getSharedPreferences().getString("pubID", null);
        uploadAttchID = BritetorApp.getSharedPreferences().getString("attID", null);

        // -1 is Activity.RESULT_OK. A cancelled pick or an empty result leaves the fields
        // untouched and uploads nothing.
        if (resultCode == -1 && data != null && data.getData() != null) {
            filePath = data.getData();
            filepath1 = Uri.parse(data.getData().getPath());
            uploadPdf();

        }
    }

    /**
     * Gets a download URL for an attachment and passes it to downloadAsset. Without a network
     * connection it only logs, and the user sees nothing.
     */
    private void downloadAttachment(String attchID, String name) {
        if (HelperUtil.isNetworkAvailable()) {

            // Sends the common auth headers from HelperUtil with the attachment ID; the call is
            // async, so the result arrives in the callback below.
            Call<ResponseBody> subjectiveTestPaperCall = taskService.getDownloadAttachment(HelperUtil.getHeader(), attchID);
            Logger.i("Making api request to portal....");
            Logger.i(subjectiveTestPaperCall.request().url().toString());

            subjectiveTestPaperCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    response.code();

                    // Only successful responses are handled; any other status code is logged above
                    // and otherwise ignored.
                    if (response.isSuccessful()) {
                        try {
                            // The body is read once as a string and parsed as JSON. A missing url
                            // key throws JSONException and shows the Unable to download file
                            // toast.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            String attachmentURL = (String) jsonObject.get("url");
                            // An empty URL is treated as no file to download and shows the No
                            // solution available toast, which is also what the test paper button
                            // shows.
                            if (!(attachmentURL.equalsIgnoreCase("")) && attachmentURL != null) {
                                downloadAsset(mContext, name, attchID, attachmentURL);
                            } else {
                                Toast.makeText(mContext, "No solution available", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "Unable to download file", Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "Unable to download file", Toast.LENGTH_LONG).show();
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
     * Saves the IDs both in fields and in shared preferences before showing the chooser, so
     * onActivityResult can reload them after the picker returns.
     */
    private void uploadAndSubmitAttachmnt(String pubID, String attchID) {
        uploadPublishID = pubID;
        uploadAttchID = attchID;
        BritetorApp.getSharedPreferences().edit().putString("pubID", uploadPublishID).apply();
        BritetorApp.getSharedPreferences().edit().putString("attID", uploadAttchID).apply();
        showFileChooser();
    }


    /**
     * Uploads the picked file with the saved publish and attachment IDs as a multipart POST. It
     * needs filePath, filepath1 and the two ID fields set first, which onActivityResult does.
     */
    private void uploadPdf() {
        if (HelperUtil.isNetworkAvailable()) {
            // FileChooserUtils resolves the content URI to a File. If it returns null, the raw URI
            // path is used as a file path instead.
            File file = FileChooserUtils.getFile(BritetorApp.getAppContext(), filePath);

            if (file == null) {
                file = new File(String.valueOf(filepath1.getPath()));

            }

            try {
                // A file whose content type cannot be detected is rejected with a toast before any
                // request is built. An IOException here is only printed and the upload carries on.
                if (Files.probeContentType(file.toPath()) == null) {

                    Toast.makeText(BritetorApp.getAppContext(), "Please upload valid file", Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = null;

            try {
                // The same probed content type becomes the media type of the file part; if probing
                // throws, requestBody stays null.
                requestBody = RequestBody.create(MediaType.parse(Files.probeContentType(file.toPath())), file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The file goes in the attachment form field, with a filename string built around the
            // local file name.
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("attachment", "file\"; \"" + file.getName() + "\"", requestBody);
            // Publish ID and attachment ID are sent as separate text parts, in the order
            // postAssignment takes them after the Authorization value.
            RequestBody part = RequestBody.create(MediaType.parse("multipart/form-data"), uploadPublishID);
            RequestBody part2 = RequestBody.create(MediaType.parse("multipart/form-data"), uploadAttchID);
            Call<ResponseBody> subjectiveTestPaperCall = taskService.postAssignment(HelperUtil.getHeader().get("Authorization"),
                    part, part2, fileToUpload);
            Logger.i("Making api request to portal....");
            Logger.i(subjectiveTestPaperCall.request().url().toString());
            subjectiveTestPaperCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    int NOT_FOUND_ERROR_CODE = 401;
                    int responseCode = response.code();

                    // A 401 response returns silently with no toast.
                    if (responseCode == NOT_FOUND_ERROR_CODE) {
                        return;
                    }

                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // The server's success field is read as a string and compared to true
                            // ignoring case. Success calls fetchData on a newly created
                            // K12HomeWorkFragment and shows a toast; any other value shows the
                            // server's message.
                            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                new K12HomeWorkFragment().fetchData();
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
     * Starts a background download of the file at the given URL, saved under the test name and
     * attachment ID through DownloadUtil.
     */
    private void downloadAsset(Context mContext, String testName, String attID, String attchmentURL) {

        // Refuses to download when less than 100 MiB (104857600 bytes) of internal storage is
        // free, and shows the insufficient storage message instead.
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(mContext, R.string.insufficient_storage);
            return;
        } else {
            Logger.i("Starting asynchronous download ...");
            AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
                @Override
                public String doInBackground(String... strings) {
                    try {
                        // Runs inside the AsyncTaskUtil background callback. The empty string is
                        // passed as the fifth argument, and results come back through the
                        // DownloadUtil.Callback methods.
                        DownloadUtil.downloadK12Assignment(mContext, testName, attID, attchmentURL, "", new DownloadUtil.Callback() {
                            @Override
                            public void onDownloadComplete(String absolutePath, String fileName, DownloadEntity downloadEntity) {
                                ViewUtils.showToast(mContext, "Download Success");

                            }

                            @Override
                            public void onError(String errorCode, long downloadId, long processedSize) {
                                try {
                                    // Any exception from showing the error toast, including a null
                                    // error code, is swallowed so that a failure report cannot
                                    // crash the download callback.
                                    ViewUtils.showToast(mContext, errorCode.toString());
                                } catch (Exception ex) {
                                }
                            }

                            @Override
                            public void onQueued(Download download) {
                            }

                            @Override
                            public void onStarted(Download download) {
                            }

                            @Override
                            public long onProgress(long percent) {
                                return percent;
                            }

                            @Override
                            public void onPause(Download download) {
                            }
                        });
                    } catch (Exception e) {
                        // Exceptions thrown while starting the download are only logged; the user
                        // gets no toast for them.
                        Logger.e("Error download asset" + e.getMessage());
                    }
                    // The result string is unused; onPostExecute below does nothing with it.
                    return null;
                }

                @Override
                public void onPostExecute(String result) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with the no-argument constructor, because pubTests is
        // then null.
        return pubTests.size();
    }

    /**
     * Holds the row's views looked up once by id, so binding does not search the layout again.
     */
    public static class SubjectiveTestVHolder extends RecyclerView.ViewHolder {
        private TextView testName;
        private TextView testStartEndtime;
        private LinearLayout availableBottomLLayout;
        private LinearLayout completedBottomLLayout;
        private Button testPaperBtn;
        private Button scanAndUploadBtn;
        private Button mySubmissionBtn;
        private Button solutionsBtn;
        private Button scoreAndFeedBackBtn;
        /**
         * Dividers toggled by onBindViewHolder: divider1 shows only for rows with neither button
         * row, and divider2 shows in every state.
         */
        private View viewOne;
        private View viewTwo;


        public SubjectiveTestVHolder(@NonNull View itemView) {
            super(itemView);

            testName = (TextView) itemView.findViewById(R.id.test_title);
            testStartEndtime = (TextView) itemView.findViewById(R.id.test_publishedon);
            viewOne = (View) itemView.findViewById(R.id.divider1);
            viewTwo = (View) itemView.findViewById(R.id.divider2);
            availableBottomLLayout = (LinearLayout) itemView.findViewById(R.id.bottom_avail_llayout);
            completedBottomLLayout = (LinearLayout) itemView.findViewById(R.id.bottom_completed_llayout);
            testPaperBtn = (Button) itemView.findViewById(R.id.test_paper_btn);
            scanAndUploadBtn = (Button) itemView.findViewById(R.id.scan_upload_btn);
            mySubmissionBtn = (Button) itemView.findViewById(R.id.my_submission_btn);
            solutionsBtn = (Button) itemView.findViewById(R.id.solutions_btn);
            scoreAndFeedBackBtn = (Button) itemView.findViewById(R.id.score_feedback_btn);
        }

    }

    /**
     * Formats an open or close time for display using the same ten-digit rule as setTime:
     * 1234567890 is multiplied by 1000 before building the Date, while a 13-digit value is used
     * as-is.
     */
    private String getLocalTime(long assignmentTme) {
        Date date;
        String timestamp = String.valueOf(assignmentTme);

        if (timestamp.length() == 10) {
            date = new Date((assignmentTme * 1000L));
        } else {
            date = new Date((assignmentTme));
        }
        // Uses the device's default time zone and locale, because SimpleDateFormat is built
        // without either.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        return formattedDate;
    }
}
