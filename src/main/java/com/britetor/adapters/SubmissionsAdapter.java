/*
 * Lists submission attachments as numbered rows. When a row is tapped, it fetches that
 * attachment's download URL from the server and hands the URL to a background download. The list
 * holds attachment IDs only, and the row label comes from the position rather than the ID. A tap
 * runs downloadAttachment, which makes an asynchronous Retrofit call; on a usable URL it calls
 * downloadAsset, which checks free storage before starting the download on a background task.
 * Outcomes reach the user as toasts, and failures before the download starts are only logged.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmissionsAdapter extends RecyclerView.Adapter<SubmissionsAdapter.SubmissionViewHolder> {

    private Context mContext;
    /**
     * Attachment IDs in display order; each ID is sent to the server as-is when its row is tapped.
     */
    private List<String> attachmentList;
    /**
     * Shared endpoint interface from the Retrofit singleton, obtained once when the adapter is
     * constructed.
     */
    protected final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    public SubmissionsAdapter(Context mContext, List<String> attachmentList) {
        this.mContext = mContext;
        this.attachmentList = attachmentList;
    }

    @NonNull
    @Override
    public SubmissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubmissionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.pallet_attachment_submission_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubmissionViewHolder holder, int position) {

        // Labels are one-based: position 0 shows "Attachment - 1", and the same label is passed on
        // as the download's name.
        int pos = position + 1;

        //Typeface
        holder.attachment_name.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        //Set text
        holder.attachment_name.setText("Attachment - " + pos + "");

        // The listener captures this bind's position and label, so a tap looks up the ID at that
        // index in attachmentList.
        holder.attachmentLLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadAttachment(attachmentList.get(position), "Attachment - " + pos);
            }
        });

    }

    @Override
    public int getItemCount() {
        return attachmentList.size();
    }

    //Downloading the attachments from the server
    private void downloadAttachment(String attID, String testName) {
        // Without a network the tap has no visible effect; it is only logged.
        if (HelperUtil.isNetworkAvailable()) {
            Call<ResponseBody> call;
            call = taskService.getDownloadAttachment(HelperUtil.getHeader(), attID);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            // enqueue runs the request off the main thread, and Retrofit on Android delivers
            // onResponse and onFailure on the main thread, which lets the callbacks show toasts
            // directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull
                        Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());

                    // Non-2xx responses are only logged by the line above; no toast is shown.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A JSON null url becomes an empty string, and a missing url key makes
                            // get throw JSONException, which is caught below. Any other value is
                            // stringified, so a boolean false arrives as "false".
                            String url = jsonObject.get("url") == JSONObject.NULL ? "" : String.valueOf(jsonObject.get("url"));
                            // Three outcomes: "false" in any letter case, an empty string, or
                            // anything else, which is treated as the download URL.
                            if (url.equalsIgnoreCase("false")) {
                                Toast.makeText(mContext, "No data available - URL is false", Toast.LENGTH_LONG).show();
                            } else if (url.equalsIgnoreCase("") || url == null) {
                                Toast.makeText(mContext, "No solution available", Toast.LENGTH_LONG).show();
                            } else {
                                downloadAsset(mContext, testName, attID, url);
                            }
                        } catch (JSONException e) {
                            // Parse and read errors are only printed to the stack trace; the user
                            // sees nothing.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });
        } else {
            Logger.i("Missing internet connection.");
        }
    }

    //Download the asset
    private void downloadAsset(Context mContext, String testName, String attID, String url) {
        // Refuses to start unless at least 104857600 bytes (100 MiB) of internal memory are free.
        // For example, 80 MiB free shows the insufficient-storage toast and returns.
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(mContext, R.string.insufficient_storage);
            return;
        }
        Logger.i("Starting asynchronous download ...");

        //Call download manager for content download
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... strings) {

                // The download is started from the background callback, and its results arrive
                // through the DownloadUtil callbacks rather than through the return value, which
                // is always null.
                try {
                    DownloadUtil.downloadK12Assignment(mContext, testName, attID, url, "", new DownloadUtil.Callback() {
                        @Override
                        public void onQueued(Download download) {

                        }

                        @Override
                        public void onStarted(Download download) {

                        }

                        @Override
                        public long onProgress(long progress) {
                            // Progress is returned unchanged; nothing here displays it.
                            return progress;
                        }

                        @Override
                        public void onDownloadComplete(String dirPath, String fileName, DownloadEntity downloadEntity) {
                            ViewUtils.showToast(mContext, "Download Success");
                        }

                        @Override
                        public void onError(String errorMsg, long currentBytes, long totalBytes) {
                            // Any exception raised while showing the error toast is swallowed, so
                            // it cannot escape the callback.
                            try {
                                ViewUtils.showToast(mContext, errorMsg.toString());
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onPause(Download download) {

                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown while starting the download are logged, and the task still
                    // returns null.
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
     * Holds the label and the clickable row of one attachment card.
     */
    public class SubmissionViewHolder extends RecyclerView.ViewHolder {

        private TextView attachment_name;
        private LinearLayout attachmentLLayout;

        public SubmissionViewHolder(View itemView) {
            super(itemView);

            attachment_name = (TextView) itemView.findViewById(R.id.attachment_name);
            attachmentLLayout = (LinearLayout) itemView.findViewById(R.id.pallet_attch_submission);

        }

    }
}
