/*
 * Lists resource cards from one of two sources. When the library list is non-null it is used;
 * otherwise raw publisher entries are each turned into a PublisherResources through a Gson round
 * trip. Tapping a card's icon reads a player name from the resource, or from the first item's
 * content when the resource has none. Assets whose player is "other" get their link fetched and
 * are downloaded to storage; any other known player opens an activity with a Bundle of ids.
 * Unpublished publisher entries show a delete icon. Its confirmation dialog sends the id to the
 * server and drops the row when the reply reports success.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.britetor.ApiManager;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.SubjectActivity;
import com.britetor.activity.players.AssessmentActivity;
import com.britetor.activity.players.AudioActivity;
import com.britetor.activity.players.HTMLPlayerActivity;
import com.britetor.activity.players.PdfActivity;
import com.britetor.activity.players.TcePlayerActivity;
import com.britetor.activity.players.VideoActivity;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.models.Bookshelf;
import com.britetor.models.Resources;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.ResourceViewHolder> {

    /**
     * Used only for the Activity-only transition call after startActivity and for the dialogs, so
     * it must be an Activity for the tap and delete paths to work.
     */
    private Context mcontext;
    /**
     * When non-null this list decides everything, in both onBindViewHolder and getItemCount, and
     * the publisher list is ignored.
     */
    private List<Resources.Library.SchoolResources> libraryResourcesList;
    /**
     * Raw entries; an entry that is an ArrayList is reduced to its first element by getAssetModel.
     */
    private List<Object> pubResourcesList;
    private MatomoApp matomoApp = new MatomoApp();
    /**
     * Static, so it is fetched once when the class loads and is shared by every adapter instance
     * for the download-link request.
     */
    static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();


    /**
     * At least one list must be non-null. If both are null, getItemCount throws.
     */
    public ResourcesAdapter(Context mcontext,
                            List<Resources.Library.SchoolResources> libraryResourcesList,
                            List<Object> pubResourcesList) {
        this.mcontext = mcontext;
        this.libraryResourcesList = libraryResourcesList;
        this.pubResourcesList = pubResourcesList;
    }

    @NonNull
    @Override
    public ResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResourceViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.pallet_resource_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResourceViewHolder holder, int position) {

        holder.resAssetPublishedOn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.resAssetType.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.resTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        // Stays null in library mode; the delete icon is hidden there, so the delete handler that
        // reads it is never reached for library rows.
        Resources.Library.PublisherResources assetModel = null;
        if (libraryResourcesList != null) {
            holder.resTitle.setText(libraryResourcesList.get(position).getName());
            holder.resAssetType.setText("Asset Type: " + libraryResourcesList.get(position).getPlayer());
            // setTime accepts both second and millisecond timestamps, as traced at that method.
            holder.resAssetPublishedOn.setText("Published on: " + setTime(libraryResourcesList.get(position).getPublished_at()));
            holder.deleteResourceIcon.setVisibility(View.GONE);
        } else {
            assetModel = getAssetModel(pubResourcesList.get(position));
            holder.resTitle.setText(assetModel.getName());
            // A publisher asset with a null player must have at least one item whose content
            // carries the player, or this line throws.
            holder.resAssetType.setText("Asset Type: " + (assetModel.getPlayer() != null ? assetModel.getPlayer() : assetModel.getItems().get(0).getContent().getPlayer()));
            holder.resAssetPublishedOn.setText("");
            // Only unpublished publisher assets can be deleted; published ones hide the icon
            // because recycled holders may still show it from an earlier bind.
            if (!assetModel.getIs_published())
                holder.deleteResourceIcon.setVisibility(View.VISIBLE);
            else
                holder.deleteResourceIcon.setVisibility(View.GONE);
        }

        // Exactly one of these two is non-null, matching the mode chosen above. The click lambda
        // captures them, so each bind sets up its own handler with the current row's data.
        Resources.Library.SchoolResources schoolResources = libraryResourcesList != null ? libraryResourcesList.get(position) : null;
        Resources.Library.PublisherResources publisherResourceItem = libraryResourcesList != null ? null : getAssetModel(pubResourcesList.get(position));

        holder.resIcon.setOnClickListener(view -> {
            // The player is lowercased so that the switch below matches regardless of the case the
            // server sent.
            String player;
            if (schoolResources != null)
                player = schoolResources.getPlayer().toLowerCase();
            else if (publisherResourceItem.getPlayer() != null)
                player = publisherResourceItem.getPlayer().toLowerCase();
            else
                player = publisherResourceItem.getItems().get(0).getContent().getPlayer().toLowerCase();

            // The bundle is filled from the same source the player was read from. The first-item
            // branch supplies only the download id and guid, with no ITEM_TYPE or ASSET_NAME.
            Bundle bundle = new Bundle();
            if (schoolResources != null) {
                bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", schoolResources.getDownloadId());
                bundle.putSerializable("PROGRESS_GUID", schoolResources.getGuid());
                bundle.putString("ITEM_TYPE", schoolResources.getItemType());
                bundle.putString("ASSET_NAME", schoolResources.getName());
            } else if (publisherResourceItem.getPlayer() != null) {
                bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", publisherResourceItem.getDownloadId());
                bundle.putSerializable("PROGRESS_GUID", publisherResourceItem.getGuid());
                bundle.putString("ITEM_TYPE", publisherResourceItem.getItemType());
                bundle.putString("ASSET_NAME", publisherResourceItem.getName());
            } else {
                bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", publisherResourceItem.getItems().get(0).getContent().getDownloadId());
                bundle.putSerializable("PROGRESS_GUID", publisherResourceItem.getItems().get(0).getContent().getGuid());
            }

            // TYPE_ASSET is set on every path that opens a player activity.
            bundle.putBoolean("TYPE_ASSET", true);

            Intent intent;

            // Assets with the "other" player are downloaded instead of opened
            if (schoolResources != null) {
                if (schoolResources.getPlayer().equalsIgnoreCase("other")) {
                    downloadAttachment("", schoolResources.getDownloadId(), schoolResources.getGuid());
                    return;
                }
            }
            if (publisherResourceItem != null) {
                if (publisherResourceItem.getPlayer() != null) {
                    if (publisherResourceItem.getPlayer().equalsIgnoreCase("other")) {
                        downloadAttachment("", publisherResourceItem.getDownloadId(), publisherResourceItem.getGuid());
                        return;
                    }
                } else {
                    if (publisherResourceItem.getItems().get(0).getContent().getPlayer().equalsIgnoreCase("other")) {
                        downloadAttachment("", publisherResourceItem.getItems().get(0).getContent().getDownloadId(), publisherResourceItem.getItems().get(0).getContent().getGuid());
                        return;
                    }
                }
            }

            // Stays null for any player name the switch does not list, and the tap then does
            // nothing.
            Class<?> class1 = null;
            switch (player) {
                case "pdf":
                    bundle.putString("PLAYER_TYPE", "pdf");
                    class1 = PdfActivity.class;
                    break;

                // All four web-style players share HTMLPlayerActivity and pass their own name as
                // PLAYER_TYPE. A url is added only for library rows.
                case "html":
                case "web vimeo":
                case "web youtube":
                case "weblink":
                    bundle.putString("PLAYER_TYPE", player);
                    if (schoolResources != null) bundle.putString("url", schoolResources.getSrc());
                    class1 = HTMLPlayerActivity.class;
                    break;

                // Video and audio get no PLAYER_TYPE key; their activities are picked by class
                // alone.
                case "video":
                    class1 = VideoActivity.class;
                    break;

                case "tce":
                    bundle.putString("PLAYER_TYPE", player);
                    class1 = TcePlayerActivity.class;
                    break;

                case "assessment":
                    // AssessmentActivity reads the asset as its TOC
                    bundle.putSerializable("TOC", new Gson().fromJson(new Gson().toJson(schoolResources != null ? schoolResources : publisherResourceItem), com.britetor.models.Toc.class));
                    class1 = AssessmentActivity.class;
                    break;
                case "audio":
                    class1 = AudioActivity.class;
                    break;
                // The publisher asset is converted through JSON into a Bookshelf, and its first
                // item is stored in the static BritetorApp.currentBookshelf before SubjectActivity
                // is started.
                case "toc":
                    class1 = SubjectActivity.class;
                    Gson gson = new Gson();
                    Type type = TypeToken.getParameterized(Object.class, Resources.Library.PublisherResources.class).getType();
                    String jsonCartList = gson.toJson(publisherResourceItem, type);
                    Bookshelf bookshelf = gson.fromJson(jsonCartList, Bookshelf.class);
                    // A library row has no items to open as a book, so its tap does nothing.
                    if (bookshelf == null || bookshelf.getItems() == null || bookshelf.getItems().isEmpty()) return;
                    BritetorApp.currentBookshelf = bookshelf.getItems().get(0);
                    break;
            }
            // Reached only with a known player; the bundle becomes the intent's extras.
            if (class1 == null) return;
            intent = new Intent(mcontext, class1);
            intent.putExtras(bundle);
            // NEW_TASK is set on every launch regardless of the context type.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Logger.i("Opening screen: " + class1.getName());
            Logger.i("----------------------------");
            mcontext.startActivity(intent);
            ((Activity) mcontext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });


        // An effectively final copy lets the delete lambda capture the asset built during this
        // bind.
        Resources.Library.PublisherResources finalAssetModel = assetModel;
        holder.deleteResourceIcon.setOnClickListener(v -> {
            // A fresh dialog is built on each tap, and its views are looked up from its own
            // content layout.
            Dialog dialog = new Dialog(mcontext);
            dialog.setContentView(R.layout.dialog_delete_cancel_confirmation);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            Button btnDeleteRes = dialog.findViewById(R.id.btn_delete);
            Button btnCancelRes = dialog.findViewById(R.id.btn_cancel);
            TextView txtVwDialogTitle = dialog.findViewById(R.id.dialog_title);

            txtVwDialogTitle.setText("Are you sure you want to delete the resource - " + finalAssetModel.getName() + "?");
            txtVwDialogTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

            btnDeleteRes.setOnClickListener(v1 -> {
                // The id is wrapped with org.json and then re-parsed into a Gson JsonObject,
                // because ApiManager takes the Gson type.
                JSONObject object = new JSONObject();
                try {
                    object.put("id", finalAssetModel.getId());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(String.valueOf(object));
                // The dialog is dismissed only when the reply's "success" field is true. A false
                // reply, or any error, leaves it open with no message.
                ApiManager.deleteAnTOCAddonResouce(mcontext, jsonObject, new ApiManager.ApiCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            // The body can be read only once, so it is kept as a string before
                            // parsing. A body that is not JSON, or that lacks "success", rethrows
                            // as a RuntimeException.
                            String strResp = response.string();
                            JSONObject jsonObjDeleteRes = new JSONObject(strResp);
                            if (jsonObjDeleteRes.getBoolean("success")) {
                                // position is the value captured at bind time.
                                // notifyDataSetChanged rebinds every row, so each later row's
                                // handlers pick up its new, shifted position.
                                pubResourcesList.remove(position);
                                notifyDataSetChanged();
                                ViewUtils.showToast(mcontext, "Resource deleted successfully");
                                dialog.dismiss();
                            }
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
            });
            btnCancelRes.setOnClickListener(v12 -> dialog.dismiss());
            dialog.show();
        });
    }


    /**
     * Converts one raw entry into a PublisherResources. If the entry's class name contains
     * "ArrayList", its first element is used, so an empty list throws. The entry is then
     * serialized with Gson and read back as PublisherResources, which copies over the fields whose
     * names match.
     */
    private Resources.Library.PublisherResources getAssetModel(Object response) {
        if (response.getClass().getCanonicalName().contains("ArrayList"))
            response = ((ArrayList) response).get(0);
        Type type = TypeToken.getParameterized(Object.class, Resources.Library.PublisherResources.class).getType();
        Gson gson = new Gson();
        String jsonCartList = gson.toJson(response, type);
        return gson.fromJson(jsonCartList, Resources.Library.PublisherResources.class);
    }

    @Override
    public int getItemCount() {
        // Follows the same mode rule as onBindViewHolder: the library list counts whenever it is
        // non-null.
        return (libraryResourcesList == null ? pubResourcesList.size() : libraryResourcesList.size());
    }

    public class ResourceViewHolder extends RecyclerView.ViewHolder {

        private TextView resAssetType;
        private TextView resAssetPublishedOn;
        private TextView resTitle;
        private ImageView resIcon;
        private CardView alertCard;
        private ImageView deleteResourceIcon;

        /**
         * Each view is looked up once here and reused on every bind of this holder.
         */
        public ResourceViewHolder(@NonNull View itemView) {
            super(itemView);
            resAssetType = itemView.findViewById(R.id.res_asset_type);
            resAssetPublishedOn = itemView.findViewById(R.id.res_asset_published_on);
            resTitle = itemView.findViewById(R.id.res_name);
            resIcon = itemView.findViewById(R.id.res_icon);
            alertCard = itemView.findViewById(R.id.alert_card);
            deleteResourceIcon = itemView.findViewById(R.id.deleteResourceIcon);
        }

    }

    /**
     * Works only when the network is available; otherwise it just logs. It records an analytics
     * event, asks the server for the asset link by attID, and hands a usable link to
     * downloadAsset. Non-success response codes and request failures are only logged, so the user
     * sees nothing.
     */
    private void downloadAttachment(final String testName, final String attID, final String guid) {
        if (HelperUtil.isNetworkAvailable()) {
            matomoApp.setMatomoEvents("Resources", "ResourceAdapter", "Download Asset", "Download Resource Asset", "Download Resource Asset", "Download Resource Asset");
            Call<ResponseBody> call = taskService.getTOCAddOnDownload(HelperUtil.getHeader(), attID, false);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    int responseCode = response.code();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // String.valueOf turns a JSON false into the text "false", which the
                            // next check treats as "no link". A missing "url" key throws a
                            // JSONException that is printed and ignored.
                            String assetLink = String.valueOf(jsonObject.get("url"));
                            if (assetLink.equalsIgnoreCase("false"))
                                Toast.makeText(mcontext, "No data available... URL is false", Toast.LENGTH_LONG).show();
                            else if (!(assetLink.equalsIgnoreCase("")) && assetLink != null) {
                                // Only a non-empty link that is not "false" reaches the download;
                                // the empty case shows its own toast.
                                downloadAsset(mcontext, "", attID, assetLink, guid);
                            } else
                                Toast.makeText(mcontext, "No data available... URL is empty", Toast.LENGTH_LONG).show();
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
     * Returns early with a toast when free internal storage is under the threshold: 100 × 1024 ×
     * 1024 = 104857600 bytes. Otherwise the download is started from AsyncTaskUtil's background
     * callback. Completion and errors are reported through toasts from DownloadUtil's callbacks.
     */
    private void downloadAsset(Context mContext, String testName, String attID,
                               String url, String guid) {
        // Require at least 100 MB of free internal storage
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(mContext, R.string.insufficient_storage);
            return;
        }
        Logger.i("Starting asynchronous download ...");

        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public void onPostExecute(String param) {

            }

            @Override
            public String doInBackground(String... params) {
                try {
                    DownloadUtil.downloadK12Assignment(mContext, testName, attID,
                            url, guid, new DownloadUtil.Callback() {
                                @Override
                                public void onPause(Download download) {

                                }

                                @Override
                                public void onQueued(Download download) {

                                }

                                @Override
                                public void onStarted(Download download) {

                                }

                                @Override
                                public void onDownloadComplete(String dirPath,
                                                               String fileName,
                                                               DownloadEntity downloadEntity) {
                                    // Show download complete message.
                                    ViewUtils.showToast(mContext, "Download Success");
                                }

                                @Override
                                public void onError(String errorEnum,
                                                    long writtenBytes,
                                                    long totalBytes) {
                                    try {
                                        // Any exception while showing the error toast is
                                        // swallowed, so a failure here cannot break the download
                                        // callback.
                                        ViewUtils.showToast(mContext, errorEnum.toString());
                                    } catch (Exception e) {
                                        // not handling the exception
                                    }
                                }

                                @Override
                                public long onProgress(long progress) {
                                    // Progress is passed back unchanged; nothing in this adapter
                                    // tracks it.
                                    return progress;
                                }
                            });
                } catch (Exception e) {
                    // A failure to start the download is only logged. The null return is ignored,
                    // since onPostExecute does nothing.
                    Logger.e("Error download asset" + e.getMessage());
                }
                return null;
            }
        });
    }

    /**
     * Formats a timestamp as day-month-year in the device's default time zone. A value with
     * exactly 10 digits, such as 1234567890, is read as seconds and becomes 1234567890000 ms. A
     * 13-digit value is used as milliseconds unchanged.
     */
    private String setTime(long time) {

        // Timestamps with 10 digits are in seconds
        Long timeVal = time;
        // Only a length of exactly 10 digits counts as seconds; any other length, including a
        // negative value, is passed to Date as milliseconds.
        if (String.valueOf(time).length() == 10) {
                timeVal = time * 1000;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        return formatter.format(new Date(timeVal));
    }

}
