/*
 * Wraps the portal's REST calls, made asynchronously through Retrofit. Each public method checks
 * connectivity, builds a call on the shared static endpoint interface with the common header, logs
 * its URL and enqueues it. The endpoint interface is fetched once when the class loads, so the
 * singleton and the two static methods share it and keep no other state. Replies follow one
 * pattern: a 401 forces a logout, a successful body goes to an ApiCallback or to the notes
 * repository, and transport failures are logged or passed to onError. When the network is
 * unavailable, no call is made, a toast is shown and the callback is never invoked.
 */
package com.britetor;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.models.Bookshelf;
import com.britetor.models.QrCodeOrBookOptions;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiManager {

    /**
     * Shared by every method, instance and static alike; only the static initializer assigns it.
     */
    private static LearnflixEndpoints taskService;

    private static ApiManager instance;

    static {
        // Runs once when the class is first loaded, before getInstance or either static method can
        // run, so every request uses the same endpoint interface.
        taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    }

    private ApiManager() {

    }

    /**
     * Lazily creates the single instance. It is synchronized so that two threads calling at once
     * cannot create two instances, though the instance holds no fields of its own.
     */
    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Downloads the user's notes and bookmarks and stores them locally through NotesRespository
     * instead of reporting to a caller, so nothing outside is notified of success or failure.
     */
    public void fetchNotesAndBookmarks(Context context) {
        if (HelperUtil.isNetworkAvailable()) {

            Call<List<NotesEntity>> dto;

            dto = taskService.getNotesAndBookmarks(HelperUtil.getHeader());
            Logger.i("Making api request to portal....");
            // request() on the unexecuted call only builds the request so its URL can be logged;
            // enqueue then sends it in the background and answers through the callback.
            Logger.i(dto.request().url().toString());
            Context finalContext = context;
            dto.enqueue(new Callback<List<NotesEntity>>() {
                @Override
                public void onResponse(Call<List<NotesEntity>> call, Response<List<NotesEntity>> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // A 401 is checked before success: the user is logged out and the body is
                    // never read.
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(finalContext);
                    } else if (response.isSuccessful()) {
                        // Reached only for successful statuses; any other status that is not 401
                        // falls through with nothing done.
                        try {
                            List<NotesEntity> responseList = new ArrayList<>();
                            List<NotesEntity> noteList = response.body();
                            // Each note came from the server, so it is stamped with the current
                            // user id and marked as synced before storing. An empty list stores
                            // nothing, and a null body throws here and is only logged by the catch
                            // below.
                            for (NotesEntity entity : noteList) {
                                entity.setUserId(SharedPreferencesUtil.getUserId());
                                entity.setSync(true);
                            }
                            // Hands the whole list to the repository along with a completion
                            // action.
                            NotesRespository.insertNotesFromServer(noteList, () -> {
                                responseList.clear();
                            });
                        } catch (Exception e) {
                            LogInstrumentation.d("NotesDTO DTO", "Exception: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<NotesEntity>> call, Throwable t) {
                    // A transport failure, meaning no HTTP response at all, is only logged here.
                    LogInstrumentation.d("NotesDTO DTO", "Failed to fetch data from server");
                }
            });
        } else {
            // Offline: the request is skipped entirely and the user only sees a toast.
            ViewUtils.showToast(context, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }


    }

    /**
     * Looks up the options offered for a QR code or a book guid and hands the parsed body to the
     * callback; both identifiers go to the endpoint as given.
     */
    public void fetchOptionForQrCodeOrBookGuid(Context context, String qrCode, String bookGuid, ApiCallback<QrCodeOrBookOptions> callback) {
        if (HelperUtil.isNetworkAvailable()) {

            Call<QrCodeOrBookOptions> dto;

            dto = taskService.getListOfOptionsForQrCodeorBookGuid(HelperUtil.getHeader(), qrCode, bookGuid);
            Logger.i("Making api request to portal....");
            Logger.i(dto.request().url().toString());
            Context finalContext = context;
            dto.enqueue(new Callback<QrCodeOrBookOptions>() {
                @Override
                public void onResponse(Call<QrCodeOrBookOptions> call, Response<QrCodeOrBookOptions> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // On a 401 the caller is logged out and its callback is never called. Any
                    // other error status reaches neither onSuccess nor onError.
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(finalContext);
                    } else if (response.isSuccessful()) {
                        try {
                            QrCodeOrBookOptions embedData = response.body();
                            // If onSuccess itself throws, the catch below passes that exception to
                            // onError, so one response can reach both callback methods.
                            callback.onSuccess(embedData);
                        } catch (Exception e) {
                            LogInstrumentation.d("qr", "Exception: " + e.getMessage());
                            callback.onError(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<QrCodeOrBookOptions> call, Throwable t) {
                    LogInstrumentation.d("QR code", "Failed to fetch data from server");
                    callback.onError(t);
                }
            });
        } else {
            ViewUtils.showToast(context, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }

    }

    /**
     * Fetches the books related to the given book guid. It handles replies the same way as the QR
     * lookup, including no callback on a non-401 error status or when offline.
     */
    public void fetchRelatedBooksByBookGuid(Context context, String bookGuid, ApiCallback<List<Bookshelf>> callback) {
        if (HelperUtil.isNetworkAvailable()) {

            Call<List<Bookshelf>> dto;

            dto = taskService.getRelatedBooksforBook(HelperUtil.getHeader(), bookGuid);
            Logger.i("Making api request to portal....");
            Logger.i(dto.request().url().toString());
            Context finalContext = context;
            dto.enqueue(new Callback<List<Bookshelf>>() {
                @Override
                public void onResponse(Call<List<Bookshelf>> call, Response<List<Bookshelf>> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(finalContext);
                    } else if (response.isSuccessful()) {
                        try {
                            List<Bookshelf> list = response.body();
                            callback.onSuccess(list);
                        } catch (Exception e) {
                            LogInstrumentation.d("qr", "Exception: " + e.getMessage());
                            callback.onError(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Bookshelf>> call, Throwable t) {
                    LogInstrumentation.d("QR code", "Failed to fetch data from server");
                    callback.onError(t);
                }
            });
        } else {
            ViewUtils.showToast(context, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }

    }

    /**
     * Asks the portal to assign a book or a subscription, sending both identifiers as a JSON body.
     */
    public void requestForAssignBookOrSubscription(Context context, String accessType, String bookGuid, String subscriptionId, ApiCallback<ResponseBody> callback) {
        if (HelperUtil.isNetworkAvailable()) {

            JSONObject json = new JSONObject();
            try {
                json.put("book_guid", bookGuid);
                // Android's JSONObject.put removes the key when the value is null, so a null
                // subscriptionId sends a body with only book_guid.
                json.put("subscription_id", subscriptionId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            JsonParser jsonParser = new JsonParser();
            // The endpoint takes a Gson JsonObject, so the org.json object is written to text and
            // parsed again. The cast holds because that text is always a JSON object.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(String.valueOf(json));

            Call<ResponseBody> dto;

            dto = taskService.requestToassignBookOrSubscription(HelperUtil.getHeader(), gsonObject);
            Logger.i("Making api request to portal....");
            Logger.i(dto.request().url().toString());
            Context finalContext = context;
            dto.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(finalContext);
                    } else if (response.isSuccessful()) {
                        try {
                            ResponseBody embedData = response.body();
                            callback.onSuccess(embedData);
                        } catch (Exception e) {
                            LogInstrumentation.d("qr", "Exception: " + e.getMessage());
                            callback.onError(e);
                        }
                    } else {
                        // Unlike the lookups, an error status shows the server's own message. The
                        // error body is read as JSON with a string "message" field, so
                        // {"message":"X"} shows a toast reading X. A body that cannot be read, is
                        // not JSON or lacks the field falls back to the generic toast, and the
                        // callback is not called.
                        try {
                            String errorResponse = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorResponse);
                            String errorMessage = jsonObject.getString("message");
                            ViewUtils.showToast(finalContext, errorMessage);
                        } catch (IOException | JSONException e) {
                            ViewUtils.showToast(finalContext, "Something went wrong");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure both shows a toast and reports to onError.
                    ViewUtils.showToast(finalContext, "Something went wrong");
                    LogInstrumentation.d("QR code", "Failed to fetch data from server");
                    callback.onError(t);
                }
            });
        } else {
            ViewUtils.showToast(context, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }

    }

    /**
     * Static because it only needs the static endpoints, so no instance is required. Unlike the
     * instance methods, a non-401 error status also reaches onError.
     */
    public static void generateQuestionFromPDFPage(Context context, JsonObject jsonObject, ApiCallback<ResponseBody> callback) {
        // The JSON body is built by the caller and sent unchanged.
        if (HelperUtil.isNetworkAvailable()) {

            Call<ResponseBody> dto;

            dto = taskService.searchQuestionsForPDF(HelperUtil.getHeader(), jsonObject);
            Logger.i("Making api request to portal....");
            Logger.i(dto.request().url().toString());
            Context finalContext = context;
            dto.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(finalContext);
                    } else if (response.isSuccessful()) {
                        try {
                            ResponseBody responseBody = response.body();
                            callback.onSuccess(responseBody);
                        } catch (Exception e) {
                            LogInstrumentation.d("qr", "Exception: " + e.getMessage());
                            callback.onError(e);
                        }
                    } else {
                        // Wraps the status in an IOException; for example, a 500 reaches onError
                        // with the message "Response code: 500".
                        callback.onError(new IOException("Response code: " + response.code()));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogInstrumentation.d("QR code", "Failed to fetch data from server");
                    callback.onError(t);
                }
            });
        } else {
            ViewUtils.showToast(context, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }
    }

    /**
     * Static like the question request, but a non-401 error status reaches neither callback
     * method, as in the instance lookups.
     */
    public static void deleteAnTOCAddonResouce(Context context, JsonObject jsonObject, ApiCallback<ResponseBody> callback) {
        if (HelperUtil.isNetworkAvailable()) {

            Call<ResponseBody> dto;

            dto = taskService.deleteTOCAddOnFromResource(HelperUtil.getHeader(), jsonObject);
            Logger.i("Making api request to portal....");
            Logger.i(dto.request().url().toString());
            Context finalContext = context;
            dto.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(finalContext);
                    } else if (response.isSuccessful()) {
                        try {
                            ResponseBody responseBody = response.body();
                            callback.onSuccess(responseBody);
                        } catch (Exception e) {
                            LogInstrumentation.d("Resource", "Exception: " + e.getMessage());
                            callback.onError(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogInstrumentation.d("Resource", "Failed to fetch data from server");
                    callback.onError(t);
                }
            });
        } else {
            ViewUtils.showToast(context, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }
    }

    /**
     * Result channel for the lookups and posts. onSuccess receives response.body(), and onError
     * receives either a transport failure or an exception thrown while handling a successful
     * response.
     */
    public interface ApiCallback<T> {
        void onSuccess(T response);

        void onError(Throwable error);
    }


}
