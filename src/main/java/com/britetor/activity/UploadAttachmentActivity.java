/*
 * Lets the student pick PDFs or images, uploads each one as soon as it is picked, and submits the
 * collected attachment ids for the test. The upload button opens the system picker;
 * onActivityResult passes the chosen Uri to upload, whose success appends to two parallel lists
 * that FilesAdapter shows and its delete icon trims. submit posts the ids as JSON to the
 * assignment or subjective endpoint and closes the screen on success. Both requests use
 * ReplyCallback, which hides the progress bar, logs out on 401 and calls onSuccess only when the
 * reply says success.
 */
package com.britetor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.databinding.PalletUploadedFileCardBinding;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FileChooserUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads the student's answer files for a pen-and-paper test or an assignment (extras id,
 * publish_id, name, test_type "subjective" or "assignment"), one file at a time, then submits
 * them together.
 */
public class UploadAttachmentActivity extends BaseActivity {

    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int PICK_FILE = 103;
    private String id, publishId, testType;
    /**
     * Parallel lists: index i of each is the same upload, so every add and remove touches both, in
     * the same order.
     */
    private final List<String> attachmentIds = new ArrayList<>(), fileNames = new ArrayList<>();
    private RecyclerView filesRecyclerView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_attachment);
        id = getIntent().getStringExtra("id");
        publishId = getIntent().getStringExtra("publish_id");
        testType = getIntent().getStringExtra("test_type");
        ((TextView) findViewById(R.id.test_name_attchmnts)).setText(getIntent().getStringExtra("name"));
        progressBar = findViewById(R.id.upload_progress);
        filesRecyclerView = findViewById(R.id.item_list_rcv);
        filesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filesRecyclerView.setAdapter(new FilesAdapter());
        findViewById(R.id.backButton).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.upload_file_btn).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FILE);
        });
        findViewById(R.id.submit_test_btn).setOnClickListener(view -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri uploads nothing.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null)
            upload(data.getData());
    }

    /**
     * Sends the file as the "attachment" part for this test; the reply's attachment_id is kept
     * for the submission.
     */
    private void upload(Uri uri) {
        // No usable local file for the Uri ends here with a toast and no request.
        File file = FileChooserUtils.getFile(this, uri);
        if (file == null || !file.exists()) {
            ViewUtils.showToast(this, "Please upload valid file");
            return;
        }
        String type = getContentResolver().getType(uri);
        // When the content resolver reports no type, the file is sent as application/octet-stream.
        RequestBody fileBody = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("attachment", file.getName(), fileBody);
        progressBar.setVisibility(View.VISIBLE);
        // Only the Authorization value of the header map is sent; the test id travels as its own
        // form part next to the file.
        taskService.uploadAttachmentK12(HelperUtil.getHeader().get("Authorization"),
                RequestBody.create(MediaType.parse("multipart/form-data"), id), part).enqueue(new ReplyCallback() {
            @Override
            void onSuccess(JSONObject reply) {
                attachmentIds.add(reply.optString("attachment_id"));
                fileNames.add(file.getName());
                // The whole list is redrawn to show the new file at the end.
                filesRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    private void submit() {
        if (attachmentIds.isEmpty()) {
            ViewUtils.showToast(this, "Please upload at least one file");
            return;
        }
        JsonObject body = new JsonObject();
        // Both test types send the same body: the publish id as published_id, the test id as
        // assignment_id and the ids in upload order.
        body.addProperty("published_id", publishId);
        body.addProperty("assignment_id", id);
        JsonArray ids = new JsonArray();
        for (String attachmentId : attachmentIds) ids.add(attachmentId);
        body.add("attachment_ids", ids);
        String auth = HelperUtil.getHeader().get("Authorization");
        // A test_type of "assignment" in any letter case goes to submitAssignment; any other
        // value, null included, goes to submitSubjective.
        progressBar.setVisibility(View.VISIBLE);
        ("assignment".equalsIgnoreCase(testType) ? taskService.submitAssignment(auth, body) : taskService.submitSubjective(auth, body))
                .enqueue(new ReplyCallback() {
                    @Override
                    void onSuccess(JSONObject reply) {
                        ViewUtils.showToast(getBaseContext(), "Submitted successfully");
                        // Finishing after a successful reply closes the screen and its lists with
                        // it.
                        finish();
                    }
                });
    }

    /**
     * Reads the JSON reply; a "success" other than true shows the reply's message.
     */
    private abstract class ReplyCallback implements Callback<ResponseBody> {

        abstract void onSuccess(JSONObject reply);

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            Logger.i("Data received with response code: " + response.code());
            // The bar is hidden before any branch, so it clears on logout and on errors too.
            progressBar.setVisibility(View.GONE);
            if (response.code() == 401) {
                ActivityUtil.forceLogout(getBaseContext());
                return;
            }
            try {
                // An error status is read as an empty object, whose missing success leads to the
                // fallback message.
                JSONObject reply = new JSONObject(response.isSuccessful() ? response.body().string() : "{}");
                // success is read as a string, so a JSON true and the text "true" both pass, in
                // any letter case.
                if (reply.optString("success").equalsIgnoreCase("true")) onSuccess(reply);
                else ViewUtils.showToast(getBaseContext(), reply.optString("message", "Something went wrong. Please try again after sometime."));
            } catch (Exception e) {
                Logger.e("Error reading reply. " + e.getMessage());
                ViewUtils.showToast(getBaseContext(), R.string.something_went_wrong);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            progressBar.setVisibility(View.GONE);
            ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
        }
    }

    /**
     * The uploaded files; the delete icon drops a file from the submission.
     */
    private class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(PalletUploadedFileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.card.attachmentName.setText(fileNames.get(position));
            // Rows here are uploads, so the download state area is hidden.
            holder.card.downloadStateLayout.getRoot().setVisibility(View.GONE);
            holder.card.deleteUploadedFile.setOnClickListener(view -> {
                // The position is read at click time, since removals shift rows after bind;
                // NO_POSITION means the row is already leaving the list.
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) return;
                attachmentIds.remove(at);
                fileNames.remove(at);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return fileNames.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final PalletUploadedFileCardBinding card;

            ViewHolder(PalletUploadedFileCardBinding card) {
                super(card.getRoot());
                this.card = card;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_down);
    }
}
