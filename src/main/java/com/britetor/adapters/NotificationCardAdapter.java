/*
 * Backs an expandable list of notifications, grouped under header strings, and draws each
 * notification as a card with at most one attachment that can be opened, downloaded, cancelled or
 * deleted. Group headers come from a string array resource and are matched by position to the
 * outer list of notification lists. Each attachment card's view holder is stored in a map keyed by
 * its download id, and a Handler loop started in the constructor re-reads the app-wide active
 * download map every second to redraw those cards' icons. Download callbacks write status and
 * progress into that shared map and do not touch views, so their results appear through the poll.
 * onDestroy must be called to stop the loop.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.datasource.dto.Attachment;
import com.britetor.datasource.dto.DownloadDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.DownloadContent;
import com.britetor.models.NotificationDTO;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.util.Log.d;
import static android.util.Log.e;
import static android.util.Log.i;
import static android.util.Log.w;

/**
 * Groups and children are read straight from the list reference given to the constructor, so the
 * list view shows changes to that list once it refreshes.
 */
public class NotificationCardAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The outer index is the group position and the inner index is the child position; the outer
     * size is the group count.
     */
    private List<List<NotificationDTO>> notificationsArray;
    /**
     * getGroup reads this by group position, so it needs one entry for each inner list.
     */
    private List<String> notificationsHeaderGroup;
    private LayoutInflater inflater;
    /**
     * The three typefaces are loaded once per adapter and shared by every group header and view
     * holder.
     */
    private Typeface fontAvenirHeavy = FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY);
    private Typeface fontAvenirMedium = FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM);
    private Typeface fontAvenirBook = FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK);
    /**
     * Maps a download id to the holder of the latest card built for it. A later card with the same
     * id replaces the value but keeps its first insertion slot, and the poll visits entries in
     * that order.
     */
    private LinkedHashMap<String, NotificationViewHolder> viewHolderMap = new LinkedHashMap<>();
    /**
     * Handler() binds to the looper of the thread that builds the adapter, and the poll runs on
     * that thread.
     */
    private Handler handler = new Handler();
    /**
     * Holds the poll task so the lambda can post itself again.
     */
    private Runnable runnable;
    /**
     * Poll interval in milliseconds, used both for the first run and for every repost.
     */
    private int delay = 1000;

    /**
     * Keeps the data and the inflater, resolves the header array, and schedules the first poll one
     * interval later.
     */
    public NotificationCardAdapter(Context context, List<List<NotificationDTO>> notificationsArray) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.notificationsArray = notificationsArray;
        notificationsHeaderGroup = Arrays.asList(context.getResources().getStringArray(R.array.notifications_group));

        // Update download progress every second
        handler.postDelayed(runnable = () -> {
            // The redraw runs before the next tick is scheduled.
            updateDownloadUI();
            // runnable was assigned while the lambda was being passed, so here it refers to this
            // same task. Reposting it keeps the loop alive until onDestroy clears the handler.
            handler.postDelayed(runnable, delay);
        }, delay);
    }

    @Override
    public int getGroupCount() {
        // One group per inner list, so an empty outer list shows no groups.
        return notificationsArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws for a group position outside the outer list.
        return notificationsArray.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        // The header text is taken from the resource array at the same index as the group's inner
        // list.
        return notificationsHeaderGroup.get(groupPosition);
    }

    @Override
    public NotificationDTO getChild(int groupPosition, int childPosition) {
        return notificationsArray.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group reports id 0, and hasStableIds below returns false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child also reports id 0.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent){
        if (view == null) {
            view = inflater.inflate(R.layout.pallet_notif_group, null);
        }
        TextView date = (TextView) view.findViewById(R.id.notif_datetime);
        date.setText(getGroup(groupPosition));
        date.setTypeface(fontAvenirHeavy);

        View collapseButton = view.findViewById(R.id.notif_collapse);
        View expandButton = view.findViewById(R.id.notif_expand);
        // The collapse view is shown while the group is collapsed and the expand view while it is
        // expanded, so exactly one of the two is visible.
        collapseButton.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        expandButton.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {

        // A fresh view per call means listeners from an earlier card never act on another child's
        // data.
        final View convertView = inflater.inflate(R.layout.pallet_notif_card, null);

        final NotificationViewHolder viewHolder = new NotificationViewHolder(convertView);
        final NotificationDTO nData = getChild(groupPosition, childPosition);

        viewHolder.notificationHeader.setText(nData.getHeading());
        // The subject and the sections are joined with " | ". For example, subject "Math" with
        // sections ["6A","6B"] gives "Math | 6A | 6B".
        viewHolder.notificationSubject.setText(nData.getSubject() + " | "+listOfSections(nData.getSections()));
        viewHolder.notificationClass.setText(listOfSections(nData.getSections()));
        // getPublishedOn is in seconds; convertDate turns it into the "by ..." label.
        viewHolder.notificationDate.setText(convertDate(nData.getPublishedOn()));
        // Plain text is set first and is replaced below when the message has a paragraph tag or
        // there is a web URL.
        viewHolder.notificationDetails.setText(nData.getMessage());
        // Only a literal "<p>" switches to HTML rendering; any other markup stays as plain text.
        if(nData.getMessage().contains("<p>"))
        {
            viewHolder.notificationDetails.setText(Html.fromHtml(nData.getMessage()));
            // LinkMovementMethod makes the links in the spanned text tappable.
            viewHolder.notificationDetails.setMovementMethod(LinkMovementMethod.getInstance());
            // onClickListener to avoid expandable list closing after tapping text view
            viewHolder.notificationDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Do nothing
                }
            });
        }
        // When launch data carries a web URL, this replaces any text set above: the message is
        // wrapped in a paragraph, followed by two line breaks and a link whose visible text is the
        // URL itself. A non-null getLaunch_data must also have non-null metadata.
        if(nData.getLaunch_data()!=null && nData.getLaunch_data().getMetadata().getWeb_url()!=null)
        {
            Spanned sp = Html.fromHtml("<p>"+nData.getMessage()+"<br><br><a href=\""+nData.getLaunch_data().getMetadata().getWeb_url()+"\">"
                                      +nData.getLaunch_data().getMetadata().getWeb_url() +"</a></p>");
            viewHolder.notificationDetails.setText(sp);
            viewHolder.notificationDetails.setMovementMethod(LinkMovementMethod.getInstance());
            // onClickListener to avoid expandable list closing after tapping text view
            viewHolder.notificationDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Do nothing
                }
            });
        }

        // The same container that the holder looks up as attachmentLayout.
        LinearLayout attachmentContainer = convertView.findViewById(R.id.notification_attachment_container);

        // Stays null when there are no attachments, which makes the method return early below.
        Attachment attachmentFile = null;

        if (nData.getAttachments() != null) {
            if (nData.getAttachments().size() > 0) {
                // Picks the only attachment when there is exactly one, and otherwise the second in
                // the list. For example, three attachments show index 1.
                attachmentFile = (nData.getAttachments().size() == 1) ? nData.getAttachments().get(0) : nData.getAttachments().get(1);
            }
            if (nData.getAttachments().size() > 0) {
                // Shown only when the picked attachment has a non-null name. A nameless attachment
                // hides the container, but attachmentFile stays set, so its listeners and polling
                // are still wired below.
                attachmentContainer.setVisibility(View.VISIBLE);
                if (attachmentFile.getName() != null) {
                    viewHolder.attachment.setText(attachmentFile.getName());
                }else{
                    attachmentContainer.setVisibility(View.GONE);
                }
            } else {
                attachmentContainer.setVisibility(View.GONE);
            }
        } else {
            attachmentContainer.setVisibility(View.GONE);
        }

        // Cards without an attachment stop here and are never added to viewHolderMap, so the poll
        // never touches them.
        if (attachmentFile == null) {
            return convertView;
        }

        // This id keys the poll map, the local file location and the shared download status.
        final String downloadId = attachmentFile.getDownloadId();
        // Building the same attachment again replaces the holder, so the poll updates the card now
        // on screen.
        viewHolderMap.put(downloadId, viewHolder);

        // The download state row is hidden for a null player, for video and audio, and for pdf
        // with a non-empty download URL; every other case shows it. The pdf test treats a null
        // download URL as empty.
        viewHolder.downloadProgressLayout.setVisibility(attachmentFile.getPlayer() == null || attachmentFile.getPlayer().equalsIgnoreCase("video")
                || attachmentFile.getPlayer().equalsIgnoreCase("audio") || (attachmentFile.getPlayer().equalsIgnoreCase("pdf") && attachmentFile.getDownloadUrl() != null && !attachmentFile.getDownloadUrl().equalsIgnoreCase("")) ? View.GONE : View.VISIBLE);

        // A final copy is needed so the anonymous listeners can capture it.
        final Attachment finalAttachmentFile = attachmentFile;
        viewHolder.attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is disabled while this handler runs and re-enabled at its end. Every
                // branch only starts its work and returns, so the window covers only this call.
                convertView.setEnabled(false);
                // Streamed media: a video or audio attachment whose download URL is exactly empty
                // opens in the player online. A null URL fails "".equalsIgnoreCase(null) and falls
                // to the next branch.
                if ((finalAttachmentFile.getPlayer() != null) && (finalAttachmentFile.getPlayer().equalsIgnoreCase("video") || finalAttachmentFile.getPlayer().equalsIgnoreCase("audio")) && ("".equalsIgnoreCase(finalAttachmentFile.getDownloadUrl()))) {
                    if (!HelperUtil.isNetworkAvailable()) {
                        ViewUtils.showToast(context, R.string.check_your_internet);
                    } else {
                        ContentPlayerUtil.openContentPlayer(context, finalAttachmentFile, null);
                    }
                } else if (finalAttachmentFile.getDownloadUrl() == null || finalAttachmentFile.getDownloadUrl().isEmpty()) {
                    // Without a download URL the attachment can only be opened from local storage
                    DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(finalAttachmentFile.getDownloadId());
                    // Opens only when the stored record is "completed" and the file is present at
                    // its location. Otherwise the toast depends on the network: offline asks to
                    // check the connection, and online asks to download first.
                    if (downloadEntity != null && downloadEntity.status.equalsIgnoreCase("completed")) {
                        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(finalAttachmentFile.getDownloadId()))) {
                            ContentPlayerUtil.openContentPlayer(context, finalAttachmentFile, null);
                        } else {
                            if (!HelperUtil.isNetworkAvailable()) {
                                ViewUtils.showToast(context, R.string.check_your_internet);
                            } else {
                                ViewUtils.showToast(context, R.string.download_the_attachment);
                            }
                        }
                    } else {
                        if (!HelperUtil.isNetworkAvailable()) {
                            ViewUtils.showToast(context, R.string.check_your_internet);
                        } else {
                            ViewUtils.showToast(context, R.string.download_the_attachment);
                        }
                    }
                } else {
                    // Any non-empty URL goes to downloadNotificationAsset, which also handles the
                    // "false" placeholder.
                    downloadNotificationAsset(context, finalAttachmentFile.getName(), finalAttachmentFile.getGuid(), finalAttachmentFile.getDownloadUrl());
                }
                convertView.setEnabled(true);
            }
        });
        // Check if downloaded chapter file exists in device storage
        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {
            // AVAILABLE is passed without a progress value, so the stored progress is kept. If
            // that progress is 0, the poll still treats the download as complete.
            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
        } else {
            // A missing file resets the shared progress to 0, so the first poll shows the download
            // icon.
            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
        }

        // Download button click listener
        viewHolder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            // The checks run in this order: permission, network, free space, then the choice of
            // download path.
            @Override
            public void onClick(View v) {
                // If the storage permission is not granted by user, then we show
                // permission denied dialog and return.
                if (!ActivityUtil.checkStoragePermission(context)) {
                    return;
                }

                // If network available proceed for download else we show check your connection toast
                if (HelperUtil.isNetworkAvailable()) {

                    // if device storage is less than 100MB then we show insufficient space toast
                    if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
                        ViewUtils.showToast(context, R.string.insufficient_storage);
                        return;
                    }
                    // Show the waiting state while the download is prepared
                    updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                    // A non-empty URL takes priority over the download id path.
                    if (finalAttachmentFile.getDownloadUrl() != null && !finalAttachmentFile.getDownloadUrl().equalsIgnoreCase("")) {
                        downloadNotificationAsset(context, finalAttachmentFile.getName(), finalAttachmentFile.getGuid(), finalAttachmentFile.getDownloadUrl());
                    } else if (!FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {
                        if (finalAttachmentFile.getDownloadId() != null) {
                            // downloadFile runs only from isSubscribed. The other two callbacks do
                            // nothing, so a failed check leaves the state to the poll.
                            SubscriptionUtil.checkExpiry(context, new SubscriptionDialog.ICallback() {
                                @Override
                                public void isSubscribed() {
                                    // Submit download task
                                    downloadFile(downloadId, finalAttachmentFile);
                                }

                                @Override
                                public void onOpenDialog() {
                                }

                                @Override
                                public void onDismiss() {
                                }
                            });
                        } else {
                            // Reached only when the attachment has no download id.
                            Toast.makeText(context, "Download Id not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The offline case shows a plain toast and does not change the icon.
                    Toast.makeText(context, R.string.check_your_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Cancel button click listener
        viewHolder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception in this block is only logged.
                try {
                    updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                    // The active map has no entry for an id that was never tracked, so get returns
                    // null and getStatus throws. The catch below then skips clearFetchRequest.
                    // Otherwise the file is removed and the state reset only when the download is
                    // in progress or has no stored record, so a recorded finished download keeps
                    // its files.
                    if (BritetorApp.getActiveDownloads().get(downloadId).getStatus() == Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS || DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId) == null) {
                        // Deletes the whole download location for this id, with an empty second
                        // argument.
                        FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "");
                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                    }
                    // The deleted download's progress is reset to 0, so the poll draws the download
                    // icon. Dropping the fetch request makes hasDownloadRequest false.
                    BritetorApp.clearFetchRequest(downloadId);
                } catch (Exception e) {
                    // Logged when the id has no active entry or the lookup fails.
                    i("Chapter Page", "No request found");
                }
            }
        });

        // Delete button click listener
        viewHolder.deleteIcon.setOnClickListener(v -> {
            // If the storage permission is not granted by user, then we show
            // permission denied dialog and return.
            if (!ActivityUtil.checkStoragePermission(context)) {
                return;
            }
            // Delete Confirmation (Yes or No)
            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                // One listener serves both buttons, and the switch picks the action by button id.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Shows the waiting icon and hands a one-element id list to
                        // DownloadUtil.deleteDownload; the poll redraws the card from the shared
                        // state afterwards.
                        updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                        List<String> list = new ArrayList<>();
                        list.add(downloadId);
                        DownloadUtil.deleteDownload(list);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            };
            // The button labels are literal text, not string resources.
            new AlertDialog.Builder(context).setMessage(R.string.sure_to_delete).setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();

        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, which lets the card take list clicks; the detail text has its
        // own no-op listener.
        return true;
    }

    /**
     * Formats with the pattern day, short month, 12-hour hour and AM/PM marker, using the default
     * locale and time zone, and prefixes "by ".
     */
    private String convertDate(long publishedOn){
        //dd MMM h a
        DateFormat  formatter = new SimpleDateFormat("dd MMM h a");
        // Seconds are converted to milliseconds in long arithmetic, which stays within range for
        // any realistic timestamp.
        long epoch = publishedOn * 1000;
        Date d = new Date(epoch);
        return "by " + formatter.format(d);
    }
    /**
     * Joins the names with " | ", e.g. ["A","B"] gives "A | B". An empty list gives the literal
     * text "null", and a null list throws.
     */
    private String listOfSections(List<String> sectionsNames){
        List<CharSequence> values;
        values = new ArrayList();
        if(!sectionsNames.isEmpty()) {
            for (String s : sectionsNames) {
                values.add(s);
            }
        }else{
            values.add("null");
        }
        return TextUtils.join(" | ", values);
    }

    /**
     * Reached only after the subscription check, for attachments with no URL and no local file. It
     * returns early when the stored record is already "completed" or free space is under 100000000
     * bytes. Video and audio first fetch content JSON for a download URL, and every other type
     * downloads the fixed archive URL directly.
     */
    private void downloadFile(final String downloadId, final Attachment attachmentFile) {
        // The archive URL is built from the download id and is used only by the non-media branch.
        String downloadUrl = "https://login.ignitorlearning.com/content_assets/" + downloadId + "/app_zip_v1";
        String downloadFilePath = DownloadUtil.getDownloadFileLocation(downloadId);
        // A null player throws at the equalsIgnoreCase test below, and the surrounding click
        // handler does not catch it.
        final String mediaType = attachmentFile.getPlayer();

        DownloadEntity downloadedEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);

        if (downloadedEntity != null && downloadedEntity.status.equalsIgnoreCase("completed")) {
            return;
        }

        long availableSpace = DownloadUtil.getAvailableInternalMemorySize();

        // if device storage is less than 100MB then we skip the download
        if (availableSpace < 100000000L) {
            return;
        }

        if (mediaType.equalsIgnoreCase("video") || mediaType.equalsIgnoreCase("audio")) {
            try {
                // Make API end point
                // Here we make call to the Britetor API end point with bearer token
                // to get the values of superkey and dedicated streaming URL
                Call<ResponseBody> getContentJSONCall = ChapterContentExpandableListViewAdapter.taskService.getContentJSON(HelperUtil.getHeader(), downloadId);
                Logger.i("Making api request to portal....");
                Logger.i(getContentJSONCall.request().url().toString());

                // Asynchronously request data
                getContentJSONCall.enqueue(new Callback<ResponseBody>() {
                    // On response received callback method
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Logger.i("Data received with response code: " + response.code());
                        // Logout the user if response code is 401
                        if (response.code() == 401) {
                            ActivityUtil.forceLogout(context);
                            return;
                        }
                        // Checking if response is successful or not
                        if (response.isSuccessful()) {
                            try {
                                // We use Retrofit library to make API call, on success API will return a response body for which we
                                // use JSON parser to extract the values of superkey, stream URL from the body
                                if (response.body() != null) {
                                    // The body is read once as a string, parsed, and re-serialized
                                    // so Gson can map it onto DownloadContent, whose download URL
                                    // downloadVideo then uses.
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(response.body().string());
                                    // Gson library create a DownloadContent object from API response json parsed earlier
                                    Gson gson = new Gson();
                                    DownloadContent downloadContent = gson.fromJson(jsonObject.toString(), DownloadContent.class);
                                    // Start downloading the video archive
                                    downloadVideo(attachmentFile, downloadContent, downloadId);
                                }
                            } catch (IOException | JSONException e) {
                                // Read or parse failures are only logged, so the status stays as
                                // it was.
                                e("ChapterExpListAdap", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure is only logged and does not reset the shared status.
                        e("Error", t.getMessage());
                    }
                });
            } catch (Exception e) {
                e("Error", e.getMessage());
            }
        } else {
            // Every type other than video and audio uses the archive path with headers.
            downloadAssessment(downloadUrl, downloadFilePath, downloadId, attachmentFile);
        }
    }

    /**
     * Downloads the archive with headers to the id's location as "pdf.zip" and unzips it. It then
     * makes sure a super key is known before marking the asset AVAILABLE at 100; guid here is the
     * download id. Progress and errors go to the shared status.
     */
    private void downloadAssessment(final String url, String downloadFilePath, final String guid, final Attachment attachmentFile) {
        DownloadUtil.downloadFileWithHeaders(url, downloadFilePath, "pdf.zip", guid, null, new DownloadUtil.Callback() {
            @Override
            public void onDownloadComplete(String dirPath, final String unpackZipPath, DownloadEntity downloadEntity) {
                HelperUtil.unpackZip(dirPath, unpackZipPath, new HelperUtil.UnzipCallback() {
                    @Override
                    public void onComplete() {
                        // Clear fetcher
                        BritetorApp.clearFetchRequest(guid);
                        try {
                            String superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(guid);
                            // A cached key skips the network call; only a freshly fetched key is
                            // written to the key repository.
                            if (superKey == null || superKey.isEmpty()) {
                                // Here we make call to the Britetor API end point with bearer token to get superkey for the asset.
                                Call<ResponseBody> apiCall = ChapterContentExpandableListViewAdapter.taskService.getSuperKey(HelperUtil.getHeader(), guid);
                                Logger.i("Making api request to portal....");
                                Logger.i(apiCall.request().url().toString());
                                // Asynchronously request data
                                apiCall.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        Logger.i("Data received with response code: " + response.code());
                                        // Logout the user if response code is 401
                                        if (response.code() == 401) {
                                            ActivityUtil.forceLogout(context);
                                            return;
                                        }
                                        // Checking if response is successful or not
                                        if (response.isSuccessful()) {
                                            try {
                                                // API will return a response body for which we use JSON parser to extract the values of superkey
                                                org.json.JSONObject jsonObject = new org.json.JSONObject(response.body().string());
                                                // getString throws JSONException when the field is
                                                // absent, which resets the status to UNAVAILABLE
                                                // with progress 0.
                                                String fetchedSuperKey = jsonObject.getString("super_key");
                                                // Here we add the superkey value to the content DownloadEntity object.
                                                downloadEntity.superKey = fetchedSuperKey;
                                                // The subject name is "attachment_" followed by the
                                                // current time in milliseconds.
                                                downloadEntity.subjectName = "attachment_" + new Date().getTime();
                                                downloadEntity.chapterName = attachmentFile.getName();
                                                downloadEntity.itemType = attachmentFile.getPlayer();
                                                downloadEntity.downloadGuid = attachmentFile.getDownloadId();
                                                downloadEntity.fileName = attachmentFile.getName();
                                                downloadEntity.userId = SharedPreferencesUtil.getUserObject().getId().toString();

                                                // The shared status becomes AVAILABLE at 100 before
                                                // the repositories are written.
                                                updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 100);
                                                DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(guid, fetchedSuperKey);
                                                DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                            } catch (JSONException | IOException e) {
                                                updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                        d("Notification Download", "Failure");
                                    }
                                });
                            } else {
                                // This mirrors the fetched-key branch but skips the key insert,
                                // since the key is already stored.
                                downloadEntity.superKey = superKey;
                                downloadEntity.subjectName = "attachment_" + new Date().getTime();
                                downloadEntity.chapterName = attachmentFile.getName();
                                downloadEntity.itemType = attachmentFile.getPlayer();
                                downloadEntity.downloadGuid = attachmentFile.getDownloadId();
                                downloadEntity.fileName = attachmentFile.getName();
                                downloadEntity.userId = SharedPreferencesUtil.getUserObject().getId().toString();

                                updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 100);
                                DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                            }
                        } catch (Exception e) {
                            d("Notification Download", "Error unzipping");
                            onUnzipError();
                        }
                    }

                    @Override
                    public void onUnzipError() {
                        // A null message makes onError reset the status without the storage toast.
                        onError(null, 0, 0);
                    }
                });

            }

            @Override
            public void onStarted(Download download) {
            }

            @Override
            public void onQueued(Download download) {
            }

            @Override
            public void onError(String error, long offset, long total) {
                // The status is reset first. If context is not an Activity, the cast throws and
                // the empty catch drops the toast.
                try {
                    // Update download status to failed
                    updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                    // We show toast if there is no storage space on device.
                    if (error != null && error.equals("NO_STORAGE_SPACE")) {
                        ((Activity) context).runOnUiThread(() -> ViewUtils.showToast(context, R.string.insufficient_storage));
                    }
                } catch (Exception ignored) {

                }
                d("Notification Download", "Error");
            }

            @Override
            public void onPause(Download download) {

            }

            @Override
            public long onProgress(long percent) {
                // The percent is narrowed to int and stored as IN_PROGRESS. For example, 37 is
                // stored as 37, and the poll reads it back as 0.37.
                updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, (int) percent);
                return percent;
            }
        });
    }

    /**
     * Downloads from the URL in the content JSON, without headers, to the id's location as guid +
     * ".zip". After unzipping, it stores the super key and the entity fields the same way
     * downloadAssessment does.
     */
    private void downloadVideo(final Attachment attachmentFile, final DownloadContent downloadableContent, final String guid) {
        DownloadUtil.downloadFileWithoutHeaders(downloadableContent.getDownloadUrl(), DownloadUtil.getDownloadFileLocation(guid), guid + ".zip", guid, null, new DownloadUtil.Callback() {
            @Override
            public void onStarted(Download download) {
                long availableSpace = DownloadUtil.getAvailableInternalMemorySize();
                long totalSpace = download.getTotal();
            }

            @Override
            public void onQueued(Download download) {

            }

            @Override
            public void onDownloadComplete(String downloadDirPath, final String downloadedFileName, DownloadEntity downloadEntity) {
                w("On Complete", "On complete video for " + downloadDirPath + " " + downloadedFileName);
                HelperUtil.unpackZip(downloadDirPath, downloadedFileName, new HelperUtil.UnzipCallback() {
                    @Override
                    public void onComplete() {
                        // remove the current request from fetcher map
                        BritetorApp.clearFetchRequest(guid);
                        try {
                            String superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(guid);

                            if (superKey == null || superKey.isEmpty()) {
                                // Here we make call to the Britetor API end point with bearer token to get superkey for the asset.
                                Call<ResponseBody> apiCall = ChapterContentExpandableListViewAdapter.taskService.getSuperKey(HelperUtil.getHeader(), guid);
                                Logger.i("Making api request to portal....");
                                Logger.i(apiCall.request().url().toString());
                                // Asynchronously request data
                                apiCall.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        Logger.i("Data received with response code: " + response.code());
                                        // Logout the user if response code is 401
                                        if (response.code() == 401) {
                                            ActivityUtil.forceLogout(context);
                                            return;
                                        }
                                        // Checking if response is successful or not
                                        if (response.isSuccessful()) {
                                            try {
                                                // API will return a response body for which we use JSON parser to extract the values of superkey
                                                org.json.JSONObject jsonObject = new org.json.JSONObject(response.body().string());
                                                String fetchedSuperKey = jsonObject.getString("super_key");
                                                // Here we add the superkey value to the content DownloadEntity object.
                                                downloadEntity.superKey = fetchedSuperKey;
                                                downloadEntity.subjectName = "attachment_" + new Date().getTime();
                                                downloadEntity.chapterName = attachmentFile.getName();
                                                downloadEntity.itemType = attachmentFile.getPlayer();
                                                downloadEntity.downloadGuid = attachmentFile.getDownloadId();
                                                downloadEntity.fileName = attachmentFile.getName();
                                                downloadEntity.userId = SharedPreferencesUtil.getUserObject().getId().toString();

                                                updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 100);
                                                DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(guid, fetchedSuperKey);
                                                DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                            } catch (JSONException | IOException e) {
                                                updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                        d("Notification Download", "Failure");
                                    }
                                });
                            } else {
                                downloadEntity.superKey = superKey;
                                downloadEntity.subjectName = "attachment_" + new Date().getTime();
                                downloadEntity.chapterName = attachmentFile.getName();
                                downloadEntity.itemType = attachmentFile.getPlayer();
                                downloadEntity.downloadGuid = attachmentFile.getDownloadId();
                                downloadEntity.fileName = attachmentFile.getName();
                                downloadEntity.userId = SharedPreferencesUtil.getUserObject().getId().toString();

                                updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 100);
                                DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                            }
                        } catch (Exception e) {
                            d("Notification Download", "Error fetching super key");
                            // A failure while storing the key goes through onUnzipError, which
                            // calls onError and resets the status.
                            onUnzipError();
                        }
                    }

                    @Override
                    public void onUnzipError() {
                        onError(null, 0, 0);
                    }
                });
            }

            @Override
            public void onError(String error, long offset, long total) {
                // Update download status to failed
                updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }

            @Override
            public void onPause(Download download) {

            }

            @Override
            public long onProgress(long percent) {
                // Progress is stored exactly as in the archive path.
                updateDownloadStatus(guid, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, (int) percent);
                return percent;
            }
        });
    }

    /**
     * Handles attachments that have a direct URL. Both callers pass a non-null, non-empty URL.
     * This path shows toasts and never writes the shared download status.
     */
    private void downloadNotificationAsset(Context mContext, String assetName, String guid, String url) {
        // The literal URL "false", compared without case, means the file is not ready yet.
        if (url.equalsIgnoreCase("false")) {
            ViewUtils.showToast(mContext, "The file will be available shortly. Please try again in a couple of minutes.");
            return;
        }
        long availableSpace = DownloadUtil.getAvailableInternalMemorySize();

        // To download k12 assignment the minimal space on device should be 100MB
        if (availableSpace < 104857600L) {
            ViewUtils.showToast(mContext, R.string.insufficient_storage);
            return;
        }
        Logger.i("Starting asynchronous download ...");
        // The download call runs in doInBackground; the task always returns null and onPostExecute
        // does nothing.
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... strings) {
                try {
                    DownloadUtil.downloadK12Assignment(mContext, assetName, guid, url, "", new DownloadUtil.Callback() {
                        @Override
                        public void onStarted(Download download) {

                        }

                        @Override
                        public void onQueued(Download download) {
                        }

                        @Override
                        public void onDownloadComplete(String dirPath, String unpackZipPath, DownloadEntity downloadEntity) {
                            // A fixed success text is shown on completion.
                            ViewUtils.showToast(mContext, "Download Success");
                        }

                        @Override
                        public void onError(String error, long offset, long total) {
                            // Show the error message reported by the download
                            try {
                                // A null error throws on toString, and the catch drops the toast.
                                ViewUtils.showToast(mContext, error.toString());
                            } catch (Exception ignored) {

                            }
                        }

                        @Override
                        public void onPause(Download download) {

                        }

                        @Override
                        public long onProgress(long percent) {
                            // Progress is passed back unchanged and not stored for the card.
                            return percent;
                        }

                    });
                } catch (Exception e) {
                    // Exceptions thrown while starting the download are only logged.
                    Logger.e("Error download asset" + e.getMessage());
                }
                return null;
            }

            @Override
            public void onPostExecute(String s) {
            }
        });
    }


    // Called every second to show current download status
    private void updateDownloadUI() {

        // Visits every registered holder, including those whose cards have scrolled away.
        for (String downloadId : viewHolderMap.keySet()) {

            // Progress is stored as 0–100 and divided by 100 here. A missing entry leaves 0.
            DownloadDTO activeDownload = BritetorApp.getActiveDownloads().get(downloadId);
            double progress = 0;
            if (activeDownload != null) {
                progress += (double) activeDownload.getProgress() / 100;
                // If the download progress of asset is 0 and its downloaded state is AVAILABLE then we treat it as fully downloaded
                if (activeDownload.getProgress() == 0 && activeDownload.getStatus() == Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE) {
                    // An AVAILABLE entry with progress 0 counts as fully done: 0 + 1 gives 1.0,
                    // which becomes 100 below. An AVAILABLE entry at 40 gives 0.4 instead and
                    // lands in the default case.
                    progress += 1;
                }
            }
            // The fetcher list tells a running download apart from a partial one that has stopped.
            boolean hasDownloadRequest = BritetorApp.getDownloadsFetchersList().containsKey(downloadId);
            boolean isSDCardContent = DownloadUtil.isSDCardContent(downloadId);

            // Multiplied progress with 100 to match the progressBar view logic
            int chapterProgress = (int) (Math.ceil((progress) * 100));

            // The cap keeps every full value at exactly 100 so it matches case 100.
            if (chapterProgress > 100) {
                chapterProgress = 100;
            }
            d("ChapterDownload", downloadId + " :: " + chapterProgress);
            NotificationViewHolder notificationViewHolder = viewHolderMap.get(downloadId);

            if (notificationViewHolder != null) {
                // SD card content always gets its fixed state and skips the progress rules.
                if (isSDCardContent) {
                    updateDownloadIcon(notificationViewHolder, Constants.OFFLINE_DOWNLOAD_STATE.IMMUTABLE_SD_CARD_CONTENT, 0);
                    continue;
                }
                // 100 shows the delete icon and 0 the download icon. Any value in between shows
                // the progress ring while a fetch request exists, and otherwise the INCOMPLETE
                // button.
                switch (chapterProgress) {
                    case 100:
                        updateDownloadIcon(notificationViewHolder, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, chapterProgress);
                        break;
                    case 0:
                        updateDownloadIcon(notificationViewHolder, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, chapterProgress);
                        break;
                    default:
                        if (hasDownloadRequest) {
                            updateDownloadIcon(notificationViewHolder, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, chapterProgress);
                        } else {
                            updateDownloadIcon(notificationViewHolder, Constants.OFFLINE_DOWNLOAD_STATE.INCOMPLETE, chapterProgress);
                        }
                }
            }
        }
    }

    /**
     * Hides all six controls first and then shows only those for the state, so no state's controls
     * leak into another. A state not listed, such as IMMUTABLE_SD_CARD_CONTENT, leaves all of them
     * hidden. It must run on the UI thread.
     */
    private void updateDownloadIcon(NotificationViewHolder viewHolder, Constants.OFFLINE_DOWNLOAD_STATE state, int chapterProgress) {
        viewHolder.downloadIcon.setVisibility(View.GONE);
        viewHolder.unzippingProgress.setVisibility(View.GONE);
        viewHolder.deleteIcon.setVisibility(View.GONE);
        viewHolder.cancelIcon.setVisibility(View.GONE);
        viewHolder.cancelIcon.setEnabled(true);
        viewHolder.progressCircular.setVisibility(View.GONE);
        viewHolder.updateButton.setVisibility(View.GONE);

        switch (state) {
            case UNAVAILABLE:
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                break;
            case AVAILABLE:
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                // The ring is hidden and zeroed in this state.
                viewHolder.progressCircular.setProgress(0);
                break;
            case WAITING:
                // The indeterminate spinner and the cancel button together form the waiting state.
                viewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setEnabled(true);
                break;
            case IN_PROGRESS:
                viewHolder.progressCircular.setVisibility(View.VISIBLE);
                // The ring shows the progress that the poll worked out.
                viewHolder.progressCircular.setProgress(chapterProgress);
                viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                break;
            case INCOMPLETE:
                // INCOMPLETE shows only the update button, which has no listener here.
                viewHolder.updateButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Updates the status of the asset and also update progress if its being passed
     * as a parameter
     *
     * @param guid     download id of the asset
     * @param status   new download state
     * @param progress optional download progress
     */
    private void updateDownloadStatus(String guid, Constants.OFFLINE_DOWNLOAD_STATE status, Integer... progress) {
        BritetorApp.updateActiveDownloadStatus(guid, status);
        // With no progress argument only the status changes. For example, an id stored at 0 and
        // set to AVAILABLE this way shows as finished in the poll.
        if (progress.length > 0) {
            BritetorApp.updateActiveDownloadProgress(guid, progress[0]);
        }
    }

    /**
     * Looks up each card's views once and applies the typefaces. The download controls are
     * switched only through updateDownloadIcon.
     */
    private class NotificationViewHolder {

        /**
         * This row is hidden or shown once in getChildView, from the attachment's player and URL.
         */
        View downloadProgressLayout;

        ProgressBar progressCircular;

        ImageView downloadIcon;

        ImageView updateButton;

        ImageView cancelIcon;

        ProgressBar unzippingProgress;

        ImageView deleteIcon;

        TextView notificationHeader, notificationSubject, notificationDetails, notificationDate, notificationClass;
        LinearLayout attachmentLayout ;
        TextView attachment;

        NotificationViewHolder(View view) {
            downloadProgressLayout = view.findViewById(R.id.download_state);

            downloadIcon = view.findViewById(R.id.download_icon);

            progressCircular = view.findViewById(R.id.progress_circular);

            updateButton = view.findViewById(R.id.update_button);

            cancelIcon = view.findViewById(R.id.cancel_icon);

            unzippingProgress = view.findViewById(R.id.unzipping_progress);

            deleteIcon = view.findViewById(R.id.delete_icon);

            notificationHeader = view.findViewById(R.id.notif_heading);
            notificationHeader.setTypeface(fontAvenirHeavy);

            notificationSubject = view.findViewById(R.id.notif_subject);
            notificationSubject.setTypeface(fontAvenirMedium);

            notificationClass = view.findViewById(R.id.notif_class);
            notificationClass.setTypeface(fontAvenirBook);

            notificationDate = view.findViewById(R.id.notif_date);
            notificationDate.setTypeface(fontAvenirBook);

            notificationDetails = view.findViewById(R.id.notif_details);
            notificationDetails.setTypeface(fontAvenirBook);

            attachmentLayout = view.findViewById(R.id.notification_attachment_container);

            attachment = view.findViewById(R.id.notification_attachment_name);
        }
    }

    /**
     * Removes every pending post on the handler, which ends the poll. Without this call the loop
     * keeps reposting, and the queued task keeps a reference to the adapter and its context.
     */
    public void onDestroy(){
        handler.removeCallbacksAndMessages(null);
    }
}
