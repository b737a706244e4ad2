/*
 * onCreate chooses between loading an address and opening an encrypted content package.
 * showPackage drives the package case and calls itself again once each missing piece arrives.
 * First comes the super key, from the local repository or else from the server, and then the
 * unpacked files, downloaded and unzipped when absent. With both present it sets decrypter and
 * packageFolder, which PlayerWebViewClient reads to answer the page's file requests. The loading
 * overlay and error screen are shared by every path. Back walks the WebView history before the
 * screen records usage and closes.
 */
package com.britetor.activity.players;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.databinding.ActivityHtmlPlayerBinding;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.models.Toc;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.Decrypter;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.tonyodev.fetch2.Download;

import org.json.JSONObject;

import java.util.Date;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays web content in a WebView. Web links (PLAYER_TYPE "weblink", "web youtube", "web vimeo")
 * open their address: the "url" extra, else the TOC's src. An "html" asset is a content package
 * (index.html and its files): it is downloaded like the other packages when it is not on the
 * device, and its files are served decrypted to the page. Leaving marks the asset complete and
 * records a usage.
 */
public class HTMLPlayerActivity extends BaseActivity {

    private ActivityHtmlPlayerBinding binding;
    private Toc toc;
    /**
     * player falls back to "html" when PLAYER_TYPE is absent. downloadId names both the package on
     * disk and its stored super key. progressGuid decides whether leaving records anything.
     * superKey stays null or empty until it is known.
     */
    private String player, downloadId, progressGuid, superKey;
    /**
     * Both stay null until a package is open. The web client checks decrypter for null before
     * using packageFolder.
     */
    private Decrypter decrypter;
    private String packageFolder;
    private final UsagesDTO usagesDTO = new UsagesDTO();
    /**
     * startTime is taken when the activity object is built, so the recorded duration includes time
     * spent loading or downloading.
     */
    private final long startTime = new Date().getTime();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHtmlPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toc = (Toc) getIntent().getSerializableExtra("TOC");
        player = getIntent().getStringExtra("PLAYER_TYPE") != null ? getIntent().getStringExtra("PLAYER_TYPE") : "html";
        downloadId = (String) getIntent().getSerializableExtra("CONTENT_PLAYER_DOWNLOAD_ID");
        progressGuid = (String) getIntent().getSerializableExtra("PROGRESS_GUID");
        // The TOC name wins over ASSET_NAME. With neither present, the header shows an empty title
        // rather than null.
        String title = toc != null ? toc.getName() : getIntent().getStringExtra("ASSET_NAME");
        binding.playerHeaderTitle.setText(title != null ? title : "");
        binding.playerHeaderTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        binding.htmlBackButton.setOnClickListener(v -> onBackPressed());
        binding.errorScreen.setVisibility(View.GONE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        // All page events of this WebView go through the inner client, including the decrypted
        // file answers.
        binding.webView.setWebViewClient(new PlayerWebViewClient());
        // The overlay stays until onPageFinished or showError hides it.
        showLoading("Loading...");

        String url = getIntent().getStringExtra("url");
        // An explicit url extra wins for every player. The TOC src is used only when the player is
        // not "html". For example, PLAYER_TYPE "weblink" with no url extra opens toc.getSrc().
        // Player "html" with no url extra goes to the package path.
        if (url == null && toc != null && !"html".equalsIgnoreCase(player)) {
            url = toc.getSrc();
        }
        if (url != null) {
            binding.webView.loadUrl(url);
        } else {
            // Looks up the key stored for this download, if any. showPackage fetches it from the
            // server when this is null or empty.
            superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);
            showPackage();
        }
    }

    /**
     * Opens the package once its super key is known and it is on the device, fetching what is
     * missing first.
     */
    private void showPackage() {
        // The key is needed before anything can be decrypted, so it is fetched first, even when
        // the files are already on the device.
        if (superKey == null || superKey.isEmpty()) {
            if (!HelperUtil.isNetworkAvailable()) {
                showError(getString(R.string.check_your_internet));
                return;
            }
            taskService.getSuperKey(HelperUtil.getHeader(), downloadId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // A 401 logs the user out and leaves this screen on its loading overlay.
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }
                    try {
                        // A missing body, bad JSON or a missing super_key field all fall into the
                        // catch and show the error screen.
                        superKey = new JSONObject(response.body().string()).getString("super_key");
                        // The key is stored before showPackage runs again, so later opens skip
                        // this request.
                        DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(downloadId, superKey);
                        showPackage();
                    } catch (Exception e) {
                        showError(getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    showError(getString(R.string.something_went_wrong));
                }
            });
        } else if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {
            // Trailing slashes are trimmed so the prefix check and substring in
            // shouldInterceptRequest line up with request paths. For example, "/x/123//" becomes
            // "/x/123".
            packageFolder = DownloadUtil.getFileLocation(downloadId).replaceAll("/+$", "");
            decrypter = new Decrypter(packageFolder, "text/html", superKey);
            // This is the entry page's path inside the package. A null value means no page can be
            // opened, and the generic error is shown.
            String source = decrypter.getLoadingSource();
            if (source == null) {
                showError(getString(R.string.something_went_wrong));
            } else {
                // The page's own files are answered by shouldInterceptRequest from the package.
                binding.webView.loadUrl("file://" + packageFolder + source);
            }
        } else if (!HelperUtil.isNetworkAvailable()) {
            showError(getString(R.string.check_your_internet));
        } else if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            // Reached when getAvailableInternalMemorySize reports less than 104857600. No download
            // is tried.
            showError(getString(R.string.insufficient_storage));
        } else {
            showLoading("Downloading in progress...");
            // The archive is saved as <downloadId>.zip under the download location and then
            // unpacked.
            DownloadUtil.downloadFileWithHeaders("https://portal.example/content_assets/" + downloadId + "/app_zip_v1",
                    DownloadUtil.getDownloadFileLocation(downloadId), downloadId + ".zip", downloadId, toc, new DownloadUtil.Callback() {
                        @Override
                        public void onDownloadComplete(String dirPath, String fileName, DownloadEntity downloadEntity) {
                            HelperUtil.unpackZip(dirPath, fileName, new HelperUtil.UnzipCallback() {
                                @Override
                                public void onComplete() {
                                    // The key is also recorded on the download record, and the
                                    // pending fetch request is cleared. showPackage then finds the
                                    // files and opens them.
                                    downloadEntity.superKey = superKey;
                                    DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                    BritetorApp.clearFetchRequest(downloadId);
                                    showPackage();
                                }

                                @Override
                                public void onUnzipError() {
                                    showError(getString(R.string.something_went_wrong));
                                }
                            });
                        }

                        @Override
                        public void onError(String error, long downloadedBytesPerSecond, long totalBytes) {
                            // The result is moved onto the UI thread because showError changes
                            // views. NO_STORAGE_SPACE gets the storage message; every other error
                            // gets the generic one.
                            runOnUiThread(() -> showError("NO_STORAGE_SPACE".equals(error) ? getString(R.string.insufficient_storage) : getString(R.string.something_went_wrong)));
                        }

                        @Override
                        public long onProgress(long progress) {
                            // Progress is passed through unchanged, since this screen shows no
                            // percentage.
                            return progress;
                        }

                        @Override
                        public void onStarted(Download download) {
                        }

                        @Override
                        public void onPause(Download download) {
                        }

                        @Override
                        public void onQueued(Download download) {
                        }
                    });
        }
    }

    private void showLoading(String message) {
        binding.getReadyText.setText(message);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.getReadyText.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the WebView along with the overlay. Nothing on this screen shows the WebView again
     * afterwards.
     */
    private void showError(String message) {
        binding.progressBar.setVisibility(View.GONE);
        binding.getReadyText.setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);
        binding.errorInfo.setText(message);
        binding.errorScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history. Only on the first page does the screen record
        // usage and close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            setUsages();
            super.onBackPressed();
        }
    }

    /**
     * Only content opened from a TOC or a resource (with a progress guid) counts.
     */
    private void setUsages() {
        if (progressGuid == null) {
            return;
        }
        // The asset is marked complete before the usage row is built. Since the screen then
        // finishes, each opening records at most one usage.
        ProgressRepository.markAsComplete(progressGuid);
        long endTime = new Date().getTime();
        usagesDTO.setAssetGuid(progressGuid);
        usagesDTO.setAssetDownloadId(downloadId);
        // Without a concept from ContentAndResumeUtil, the asset's own progress guid is used as
        // the concept.
        usagesDTO.setConceptGuid(ContentAndResumeUtil.getConceptGuid() != null ? ContentAndResumeUtil.getConceptGuid() : progressGuid);
        usagesDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
        usagesDTO.setBookId(ContentAndResumeUtil.getBookGuid());
        usagesDTO.setPlayer(player);
        // The item type is empty when the screen was opened without a TOC.
        usagesDTO.setItemType(toc != null ? toc.getItemType() : "");
        usagesDTO.setLaunchPath(ContentAndResumeUtil.getLaunchPathForUsages());
        usagesDTO.setEndTime(endTime);
        usagesDTO.setStartTime(startTime);
        // Whole seconds, truncated. A stay from 10000 to 95500 ms gives 85.
        usagesDTO.setActiveDuration((endTime - startTime) / 1000);
        UsagesRepository.getInstance().insertUsages(UsagesEntity.getUsageEntityFromDto(usagesDTO));
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }

    private class PlayerWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressBar.setVisibility(View.GONE);
            binding.getReadyText.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a failing main page replaces the screen with the error screen. A missing image
            // or script inside the page does not.
            if (request.isForMainFrame()) {
                showError(String.valueOf(error.getDescription()));
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String path = request.getUrl().getPath();
            if (decrypter != null && "file".equals(request.getUrl().getScheme()) && path != null && path.startsWith(packageFolder)) {
                WebResourceResponse response = decrypter.getWebResourceResponse(path.substring(packageFolder.length()));
                if (response != null) {
                    return response;
                }
            }
            // A null answer from the decrypter, or any other request, falls back to the WebView's
            // default loading.
            return super.shouldInterceptRequest(view, request);
        }
    }
}
