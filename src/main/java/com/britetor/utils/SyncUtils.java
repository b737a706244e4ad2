/*
 * Uploads locally stored usage records, assessment results and notes through the shared Retrofit
 * endpoints, and runs database reads and writes through runInBackground. performSyncAll() reads
 * each pending set for the user on a background task and hands it to the matching post method.
 * Each post method returns early for an empty list or no network, enqueues an asynchronous call,
 * and updates the local records only once the reply arrives. Records stay unsynced after a failure
 * or a non-2xx reply, so a later run sends them again.
 */
package com.britetor.utils;

import com.britetor.ApiManager;
import com.britetor.BritetorApp;
import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.model.AssessmentResultsEntity;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.AssessmentDataRepository;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends what the app recorded offline to the server: usage records, assessment results and notes
 * or bookmarks, each marked as synced once the server took it, and brings the server's notes back.
 * Without a network nothing is sent and the records wait for the next sync.
 */
public class SyncUtils {

    /**
     * Created once, when the class is first used, and shared by every upload.
     */
    private static final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    /**
     * Body of the usage and assessment-result uploads: {"data": [record, ...]}, each record as it
     * is stored, with its JSON payload in postData.
     */
    public static class PostData<T> {
        /**
         * Gson annotation that names the JSON key "data".
         */
        @SerializedName("data")
        private final List<T> data;

        public PostData(List<T> data) {
            this.data = data;
        }

        public List<T> getData() {
            return data;
        }
    }

    /**
     * Uploads every pending record of the signed-in user, then fetches the server's notes once no
     * local note waits for upload (the fetch replaces the local notes).
     */
    public static void performSyncAll() {
        String userId = SharedPreferencesUtil.getUserId();
        // Without a signed-in user nothing is read or sent.
        if (userId == null) {
            return;
        }
        runInBackground(() -> {
            postUsageDetails(MyDatabase.getInstance().getUsagesDao().fetchUnsyncedUsagesByUserId(userId));
            postAssessmentResults(AssessmentDataRepository.getInstance().getAsssesmentResultsToSync(userId));
            List<NotesEntity> notes = NotesRespository.getInstance().getNotesToSync(userId);
            // If any note is still pending, this run uploads it and leaves the fetch to a later
            // run that finds none pending.
            if (notes.isEmpty()) {
                ApiManager.getInstance().fetchNotesAndBookmarks(BritetorApp.getAppContext());
            } else {
                postNotesAndBookmarkData(notes);
            }
        });
    }

    public static void performSyncUsagesOnDemand() {
        String userId = SharedPreferencesUtil.getUserId();
        if (userId != null) {
            runInBackground(() -> postUsageDetails(MyDatabase.getInstance().getUsagesDao().fetchUnsyncedUsagesByUserId(userId)));
        }
    }

    public static void postUsageDetails(List<UsagesEntity> usages) {
        // Returning here marks nothing, so the same records come back from the next unsynced
        // query.
        if (usages == null || usages.isEmpty() || !HelperUtil.isNetworkAvailable()) {
            return;
        }
        Call<ResponseBody> call = taskService.updateUsages(HelperUtil.getHeader(), new PostData<>(usages));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Usages sync response code: " + response.code());
                // The same objects that were sent are flagged and written back, and the write runs
                // on a background task instead of the callback thread.
                if (response.isSuccessful()) {
                    runInBackground(() -> {
                        for (UsagesEntity usage : usages) {
                            usage.setSync(true);
                            MyDatabase.getInstance().getUsagesDao().update(usage);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.d("Usages sync failed. " + t.getMessage());
            }
        });
    }

    public static void postAssessmentResults(List<AssessmentResultsEntity> results) {
        if (results == null || results.isEmpty() || !HelperUtil.isNetworkAvailable()) {
            return;
        }
        // Same flow as the usage upload, with results saved through the assessment repository.
        Call<ResponseBody> call = taskService.updateAssessmentResults(HelperUtil.getHeader(), new PostData<>(results));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Assessment results sync response code: " + response.code());
                // Only a 2xx reply marks the results as synced.
                if (response.isSuccessful()) {
                    runInBackground(() -> {
                        for (AssessmentResultsEntity result : results) {
                            result.setSync(true);
                            AssessmentDataRepository.getInstance().updateTestResult(result);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.d("Assessment results sync failed. " + t.getMessage());
            }
        });
    }

    /**
     * Sends each note or bookmark on its own. While a note is on its way it is marked in progress,
     * so a second call does not send it again; the server's id is kept for a later delete.
     */
    public static void postNotesAndBookmarkData(List<NotesEntity> notes) {
        if (notes == null || notes.isEmpty() || !HelperUtil.isNetworkAvailable()) {
            return;
        }
        NotesRespository repository = NotesRespository.getInstance();
        for (NotesEntity note : notes) {
            // The flag is stored before the request is enqueued, so a query for pending notes made
            // before the reply does not pick this note again.
            note.setSyncInProgress(true);
            repository.updateNoteAfterSync(note);
            taskService.createNotesAndBookmarks(HelperUtil.getHeader(), note).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A missing "id" yields null and leaves the note's id as it was. A
                            // body that cannot be parsed is caught here, and the note is still
                            // marked synced.
                            String noteId = new JSONObject(response.body().string()).optString("id", null);
                            if (noteId != null) {
                                note.setNote_id(noteId);
                            }
                        } catch (Exception e) {
                            Logger.d("Note sync reply without id. " + e.getMessage());
                        }
                        note.setSync(true);
                    }
                    // Cleared on every reply, success or not, so a note the server refused can be
                    // sent on a later run.
                    note.setSyncInProgress(false);
                    repository.updateNoteAfterSync(note);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed request only clears the flag, leaving the note unsynced for a
                    // retry.
                    note.setSyncInProgress(false);
                    repository.updateNoteAfterSync(note);
                }
            });
        }
    }

    /**
     * Deletes the note on the server; a note that never reached the server has nothing to delete.
     */
    public static void deleteNoteOrBookmark(NotesEntity note) {
        // The server id comes from a successful upload. Without it, or without a network, nothing
        // is sent.
        if (note == null || note.getNote_id() == null || !HelperUtil.isNetworkAvailable()) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", note.getNote_id());
        taskService.deletNoteOrBookmark(HelperUtil.getHeader(), body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The reply is only logged and no local record changes.
                Logger.i("Note delete response code: " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.d("Note delete failed. " + t.getMessage());
            }
        });
    }

    private static void runInBackground(Runnable work) {
        // The task's string result is unused; it only moves the work off the calling thread.
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... params) {
                work.run();
                return null;
            }

            @Override
            public void onPostExecute(String result) {
            }
        });
    }
}
