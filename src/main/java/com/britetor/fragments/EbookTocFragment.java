/*
 * Shows the table of contents of the current e-book and manages the download of its single
 * package. onCreateView reads BritetorApp.currentSubjectToc, picks a grouped layout for a
 * sectionbook or a flat list otherwise, and attaches the same download-state bar to either.
 * Download state lives in BritetorApp, keyed by downloadId: updateDownloadStatus writes status and
 * progress there, and a Runnable reads it back every second to redraw the bar through
 * showDownloadState. A download runs as a chain: permission, network and space checks,
 * subscription check, package download, unzip, then reuse or fetch of the super key before the
 * state becomes AVAILABLE. The class extends the platform android.app.Fragment, not the AndroidX
 * one.
 */
package com.britetor.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.adapters.EbookGroupTocAdapter;
import com.britetor.adapters.EbookTocAdapter;
import com.britetor.databinding.FragmentEbookGroupTocBinding;
import com.britetor.databinding.FragmentEbookTocBinding;
import com.britetor.databinding.IncludeDownloadStateEbookBinding;
import com.britetor.datasource.dto.DownloadDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.Toc;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The contents of an e-book (BritetorApp.currentSubjectToc: an epubbook, pdfbook or sectionbook),
 * shown in SubjectActivity, or inside a book's PDF reader, which then gets the picked chapter's
 * pages through EbookTocAdapter.MyInterface. A sectionbook lists its chapters under their
 * sections (params "section"). The whole book is one package (content.downloadId), downloaded,
 * cancelled and deleted with the controls above the list, since the chapters open only from it.
 */
public class EbookTocFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares one endpoint object.
     */
    private static final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    View view;
    View infoForvideoAudioInfoPopup;
    /**
     * Set by the constructor or taken from the host activity; when still null the flat adapter is
     * built without the chapter callback.
     */
    private EbookTocAdapter.MyInterface listener;
    private EbookTocAdapter tocAdapter;
    /**
     * Bound on both layout paths in onCreateView, so showDownloadState can rely on it once the
     * view exists.
     */
    private IncludeDownloadStateEbookBinding downloadState;
    private Toc toc;
    /**
     * Key into BritetorApp's active-download and fetch-request maps, and to the package location
     * on disk; set in onCreateView.
     */
    private String downloadId;
    private final Handler handler = new Handler();
    /**
     * Reschedules itself every 1000 ms whether or not a download is known, and stops only when
     * onDestroyView clears the handler; with no entry for downloadId the bar is left as it is.
     */
    private final Runnable updateDownloadUI = new Runnable() {
        @Override
        public void run() {
            DownloadDTO download = BritetorApp.getActiveDownloads().get(downloadId);
            if (download != null) {
                showDownloadState(download.getStatus(), download.getProgress());
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * The no-argument constructor lets the system recreate the fragment; listener is then taken
     * from the activity in onCreateView.
     */
    public EbookTocFragment() {
    }

    public EbookTocFragment(EbookTocAdapter.MyInterface listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A listener from the constructor wins; otherwise the host activity is used if it
        // implements the interface.
        if (listener == null && getActivity() instanceof EbookTocAdapter.MyInterface) {
            listener = (EbookTocAdapter.MyInterface) getActivity();
        }
        toc = BritetorApp.currentSubjectToc;
        // Prefers content.downloadId and falls back to the Toc's own downloadId when there is no
        // content.
        downloadId = toc.getContent() != null ? toc.getContent().getDownloadId() : toc.getDownloadId();
        // Only itemType sectionbook, in any case, is grouped; every other type uses the flat list.
        if ("sectionbook".equalsIgnoreCase(toc.getItemType())) {
            FragmentEbookGroupTocBinding binding = FragmentEbookGroupTocBinding.inflate(inflater, container, false);
            view = binding.getRoot();
            binding.ebooksTOCHeader.setText(toc.getName());
            binding.ebooksTOCHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            List<String> sections = new ArrayList<>();
            Map<String, List<Toc>> chapters = new LinkedHashMap<>();
            for (Toc chapter : toc.getChilds()) {
                // Chapters lacking params or groupBy share one unnamed section.
                String section = chapter.getParams() != null && chapter.getParams().getGroupBy() != null ? chapter.getParams().getGroupBy() : "";
                // The LinkedHashMap and the sections list keep sections in order of first
                // appearance; e.g. chapters grouped A, B, A give sections [A, B], with A holding
                // the first and third.
                if (!chapters.containsKey(section)) {
                    sections.add(section);
                    chapters.put(section, new ArrayList<>());
                }
                chapters.get(section).add(chapter);
            }
            binding.groupTocItems.setAdapter(new EbookGroupTocAdapter(getActivity(), sections, chapters, toc));
            binding.groupTocItems.setOnGroupExpandListener(new EbookTocFragmentGroupExpandListener(this));
            // Inflated into the list's frame and attached at once, so the bar exists on this path
            // before the listeners below use it.
            downloadState = IncludeDownloadStateEbookBinding.inflate(inflater, binding.ebookTocListFrag, true);
        } else {
            FragmentEbookTocBinding binding = FragmentEbookTocBinding.inflate(inflater, container, false);
            view = binding.getRoot();
            binding.ebooksTOCHeader.setText(toc.getName());
            binding.ebooksTOCHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            // The two constructors differ only in whether picked chapters are passed to a
            // listener.
            tocAdapter = listener != null ? new EbookTocAdapter(getActivity(), toc, listener) : new EbookTocAdapter(getActivity(), toc);
            binding.tocChapterList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.tocChapterList.setAdapter(tocAdapter);
            infoForvideoAudioInfoPopup = binding.videoAudioInfoPopup;
            infoForvideoAudioInfoPopup.setOnClickListener(new EbookTocFragmentInfoPopupClickListener(this));
            CoreLibraryFragment.showTrialLeft(binding.trailDaysandMinsTxtVw);
            downloadState = IncludeDownloadStateEbookBinding.inflate(inflater, binding.ebookTocListFrag, true);
        }
        downloadState.downloadIcon.setOnClickListener(v -> startDownload());
        // Bound to this page's downloadId when created, so the click cancels that package.
        downloadState.cancelIcon.setOnClickListener(new EbookTocFragmentCancelDownloadClickListener(this, downloadId));
        downloadState.deleteIcon.setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setMessage(R.string.sure_to_delete)
                .setPositiveButton("Yes", (dialog, which) -> deleteDownload())
                .setNegativeButton("No", null).show());
        // The first state comes from disk: an existing package shows AVAILABLE, or the SD-card
        // state when the content is on the card. With no file and no running fetch request the
        // state is reset to UNAVAILABLE; a running request is left for the poller to show.
        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {
            showDownloadState(DownloadUtil.isSDCardContent(downloadId) ? Constants.OFFLINE_DOWNLOAD_STATE.IMMUTABLE_SD_CARD_CONTENT
                    : Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
        } else if (!BritetorApp.getFetchRequests().containsKey(downloadId)) {
            updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            showDownloadState(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
        }
        // First poll one second after the view is created.
        handler.postDelayed(updateDownloadUI, 1000);
        return view;
    }

    /**
     * Back from a chapter, its notes and bookmarks are shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (tocAdapter != null) {
            tocAdapter.updateData();
        }
    }

    @Override
    public void onDestroyView() {
        // Removing every pending callback stops the self-rescheduling poller, which would
        // otherwise keep updating the bar of a destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void startDownload() {
        // Each guard returns early; the download is queued only when all pass and the subscription
        // check grants access.
        if (!ActivityUtil.checkStoragePermission(getActivity())) {
            return;
        }
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(getActivity(), R.string.check_your_internet);
            return;
        }
        // Requires at least 100 * 1024 * 1024 bytes, i.e. 100 MiB, of free internal memory.
        if (DownloadUtil.getAvailableInternalMemorySize() < 100 * 1024 * 1024) {
            ViewUtils.showToast(getActivity(), R.string.insufficient_storage);
            return;
        }
        // downloadPackage runs only from isSubscribed; the dialog hooks are left empty.
        SubscriptionUtil.checkExpiry(getActivity(), new SubscriptionDialog.ICallback() {
            @Override
            public void isSubscribed() {
                // WAITING is recorded first so the poller shows the spinner and cancel before the
                // fetch reports the download as queued.
                updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                downloadPackage();
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onOpenDialog() {
            }
        });
    }

    private void downloadPackage() {
        // Fetches the package zip for downloadId into its download folder as pdf.zip, with the
        // request keyed by downloadId.
        DownloadUtil.downloadFileWithHeaders("https://portal.example/content_assets/" + downloadId + "/app_zip_v1",
                DownloadUtil.getDownloadFileLocation(downloadId), "pdf.zip", downloadId, null, new DownloadUtil.Callback() {
                    @Override
                    public void onQueued(Download download) {
                        // Status only; the stored progress keeps its last value.
                        updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS);
                    }

                    @Override
                    public void onStarted(Download download) {
                    }

                    @Override
                    public void onPause(Download download) {
                    }

                    @Override
                    public long onProgress(long percent) {
                        // E.g. 42 records IN_PROGRESS at 42 percent; 100 switches the bar to
                        // UNZIPPING before onDownloadComplete arrives.
                        updateDownloadStatus(percent == 100 ? Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING : Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, (int) percent);
                        return percent;
                    }

                    @Override
                    public void onDownloadComplete(String dirPath, String fileName, DownloadEntity downloadEntity) {
                        updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING);
                        // Only a successful unzip goes on to the key step; a failed one resets the
                        // state to UNAVAILABLE.
                        HelperUtil.unpackZip(dirPath, fileName, new HelperUtil.UnzipCallback() {
                            @Override
                            public void onComplete() {
                                // Clearing the fetch request means cancel and onCreateView no
                                // longer treat the package as downloading.
                                BritetorApp.clearFetchRequest(downloadId);
                                // Labels the stored record as an e-book named after the book, with
                                // no subject.
                                downloadEntity.chapterName = toc.getName();
                                downloadEntity.subjectName = "";
                                downloadEntity.itemType = "ebooks";
                                saveSuperKey(downloadEntity);
                            }

                            @Override
                            public void onUnzipError() {
                                updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                            }
                        });
                    }

                    @Override
                    public void onError(String error, long downloadedBytesPerSecond, long totalBytes) {
                        // Only this error gets its own toast, posted to the UI thread and only
                        // while the fragment has an activity; every error resets the state to
                        // UNAVAILABLE.
                        if ("NO_STORAGE_SPACE".equals(error) && getActivity() != null) {
                            getActivity().runOnUiThread(() -> ViewUtils.showToast(getActivity(), R.string.insufficient_storage));
                        }
                        updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                    }
                });
    }

    /**
     * The package opens with its super key, kept with the download; one already stored (from the
     * book's keys) is used as it is.
     */
    private void saveSuperKey(DownloadEntity downloadEntity) {
        // The stored key is looked up by downloadId; null or empty means it has to be fetched from
        // the server.
        String superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);
        if (superKey != null && !superKey.isEmpty()) {
            downloadEntity.superKey = superKey;
            DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
            updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
            return;
        }
        Call<ResponseBody> call = taskService.getSuperKey(HelperUtil.getHeader(), downloadId);
        Logger.i("Making api request to portal....");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 401) {
                    // Logs out through the application context rather than the fragment's
                    // activity; the download status is left unchanged.
                    ActivityUtil.forceLogout(BritetorApp.getAppContext());
                    return;
                }
                try {
                    // The body is parsed as JSON and super_key read from it; a null body, bad JSON
                    // or a missing field throws into the catch, leaving the package UNAVAILABLE.
                    downloadEntity.superKey = new JSONObject(response.body().string()).getString("super_key");
                    // Kept for reuse, so a later download of the same package skips this request.
                    DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(downloadId, downloadEntity.superKey);
                    DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                    updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                } catch (Exception e) {
                    updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }
        });
    }

    /**
     * Stops a download of the package that is still running.
     */
    void cancelDownload(String downloadId) {
        // Acts only while a fetch request is recorded for the id; otherwise the click does
        // nothing.
        if (BritetorApp.getFetchRequests().containsKey(downloadId)) {
            BritetorApp.clearFetchRequest(downloadId);
            updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            showDownloadState(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
        }
    }

    private void deleteDownload() {
        // The database row is removed first, then the status change clears the files.
        DownloadsRepository.getInstance().deleteDownloadEntityByDownloadId(downloadId);
        // UNAVAILABLE deletes the package folder.
        updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
        showDownloadState(Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
    }

    /**
     * percent is optional varargs: with none only the status changes, so later stages keep the
     * last progress value.
     */
    private void updateDownloadStatus(Constants.OFFLINE_DOWNLOAD_STATE status, Integer... percent) {
        BritetorApp.updateActiveDownloadStatus(downloadId, status);
        if (percent.length > 0) {
            BritetorApp.updateActiveDownloadProgress(downloadId, percent[0]);
        }
    }

    /**
     * Maps one state to the bar: UNAVAILABLE shows download, AVAILABLE delete, IN_PROGRESS the
     * circular progress, WAITING or UNZIPPING the spinner; cancel shows for those last three but
     * is disabled while UNZIPPING. IMMUTABLE_SD_CARD_CONTENT matches none, so it shows no control,
     * and the update button is hidden in every state.
     */
    private void showDownloadState(Constants.OFFLINE_DOWNLOAD_STATE status, int percent) {
        downloadState.downloadIcon.setVisibility(status == Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE ? View.VISIBLE : View.GONE);
        downloadState.deleteIcon.setVisibility(status == Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE ? View.VISIBLE : View.GONE);
        downloadState.progressCircular.setVisibility(status == Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS ? View.VISIBLE : View.GONE);
        downloadState.progressCircular.setProgress(percent);
        boolean waiting = status == Constants.OFFLINE_DOWNLOAD_STATE.WAITING || status == Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING;
        downloadState.unzippingProgress.setVisibility(waiting ? View.VISIBLE : View.GONE);
        downloadState.cancelIcon.setVisibility(waiting || status == Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS ? View.VISIBLE : View.GONE);
        downloadState.cancelIcon.setEnabled(status != Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING);
        downloadState.updateButton.setVisibility(View.GONE);
    }
}
