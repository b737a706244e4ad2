/*
 * Holds process-wide state for the app as static fields: the application context and instance, the
 * internal and SD-card content paths, one Fetch download client, per-download listeners and
 * requests, an active-download status map, resume data and several screen-level caches. onCreate
 * must run before any static getter, since it sets the context and instance, then starts the
 * database, PRDownloader, server time and an OkHttp-backed Fetch client, and finally resolves the
 * content paths. Download bookkeeping is keyed by download id: updateActiveDownloadStatus creates
 * or updates a DownloadDTO. Marking an id UNAVAILABLE deletes its file and calls
 * clearFetchRequest, which unregisters the listener and cancels and removes the Fetch download.
 */
package com.britetor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dto.DownloadDTO;
import com.britetor.models.Bookshelf;
import com.britetor.models.K12Assignments;
import com.britetor.models.K12ObjectiveTests;
import com.britetor.models.K12SubjectiveTests;
import com.britetor.models.LiveClasses;
import com.britetor.models.QrCodeOrBookOptions;
import com.britetor.models.Toc;
import com.britetor.models.UserObject;
import com.britetor.retrofit.ServerSettingInterceptor;
import com.britetor.utils.Constants;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.ServerTime;
import com.britetor.utils.SharedPreferencesUtil;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

public class BritetorApp extends MultiDexApplication  {

    private static final String PREFS = "learnflix_prefs";
    private static BritetorApp instance;
    private static Context appContext;
    private static String internalContentLocation;
    private static String sdCardContentLocation;
    private static Fetch fetch;
    /**
     * Keyed by download id; clearFetchRequest removes the entry and treats a missing listener as
     * "nothing to cancel".
     */
    private static Map<String, FetchListener> downloadsFetchersList = new HashMap<>();
    /**
     * Keyed by download id; clearFetchRequest reads the stored Download only to get the Fetch
     * request id for cancel and remove.
     */
    private static Map<String, Download> fetchRequests = new HashMap<>();
    /**
     * Maps an asset to a chapter, one entry per asset.
     */
    private static HashMap<String, String> resumeData = new HashMap<>();
    private static Map<String, DownloadDTO> activeDownloads = new HashMap<>();
    public static final boolean enableNotification = false;
    public static final boolean enableDownload = false;
    public static List<LiveClasses> liveClassesList = new ArrayList<>();
    public static boolean isLiveClassesCalled = false;
    public static boolean isQuizTestsCalled = false;
    public static List<K12ObjectiveTests> publishedObjecTestsList = new ArrayList<>();
    public static List<K12SubjectiveTests> publishedSubjecTestsList = new ArrayList<>();
    public static List<K12Assignments> publishedAssigmentsTestsList = new ArrayList<>();
    public static String takenTestGuidAndPublishId = "";
    public static List<Toc> selfAddedAssetsListByStudTeacher = new ArrayList<>();
    public static Toc currentSubjectToc;
    public static Toc currentChapterToc;
    public static Bookshelf currentBookshelf;
    /**
     * Unlike the other state this map is per instance, so callers reach it through getInstance().
     */
    private Map<String, String> currentChapterGuid = new HashMap<>();
    public static Context homePageContext;
    public static String selectedLangForTranslation = "";
    public static boolean markBookshelfRefetch = false;
    public static String TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP = "";

    public static QrCodeOrBookOptions qrCodeOrBookOptions = null;

    public static Context getHomePageContext() {
        return homePageContext;
    }

    public static Context getAppContext() {
        return appContext;
    }


    public static BritetorApp getInstance() {
        return instance;
    }

    /**
     * Depends on instance, which is only set in onCreate; calling this earlier throws a
     * NullPointerException.
     */
    public static SharedPreferences getSharedPreferences() {
        return BritetorApp.instance.getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    public Map<String, String> getCurrentChapterGuid() {
        return currentChapterGuid;
    }

    /**
     * Stores the caller's map itself, so later changes the caller makes to it are seen here.
     */
    public void setCurrentChapterGuid(Map<String, String> currentChapterGuid) {
        this.currentChapterGuid = currentChapterGuid;
    }

    public static String getInternalContentLocation() {
        return internalContentLocation;
    }

    public static Fetch getDownloadFetchLibrary() {
        return fetch;
    }

    public static Map<String, FetchListener> getDownloadsFetchersList() {
        return downloadsFetchersList;
    }

    public static void setDownloadsFetchersList(Map<String, FetchListener> downloadsFetchersList) {
        BritetorApp.downloadsFetchersList = downloadsFetchersList;
    }

    public static Map<String, Download> getFetchRequests() {
        return fetchRequests;
    }

    public static String getSdCardContentLocation() {
        return sdCardContentLocation;
    }

    public static void setSdCardContentLocation(String sdCardContentLocation) {
        BritetorApp.sdCardContentLocation = sdCardContentLocation;
    }

    /**
     * A later call for the same asset overwrites the earlier chapter.
     */
    public static void updateResumeData(String asset, String chapter) {
        resumeData.put(asset, chapter);
    }

    public static HashMap<String, String> getResumeData() {
        return resumeData;
    }

    public static void clearResumeData() {
        resumeData.clear();
    }

    /**  Returns a map of active downloads
     * @return Active download map
     */
    public static Map<String, DownloadDTO> getActiveDownloads(){
        return activeDownloads;
    }

    /**
     * An unknown id gets a new DTO carrying only its id and status, so later progress updates for
     * it take effect. For UNAVAILABLE the DTO stays in the map with that status, while its file is
     * deleted and its Fetch work is cleared.
     */
    public static void updateActiveDownloadStatus(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE status){
        DownloadDTO downloadDTO = getActiveDownloads().get(downloadId);
        if (downloadDTO != null) {
            downloadDTO.setStatus(status);
         } else {
            DownloadDTO dto = new DownloadDTO();
            dto.setStatus(status);
            dto.setDownloadId(downloadId);
             getActiveDownloads().put(downloadId, dto);
        }
        if (status == Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE) {
            // delete downloaded file
            FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "");
            // clear the fetch request
            clearFetchRequest(downloadId);
        }
    }

    /**
     * Progress for an id with no DTO is silently dropped, so updateActiveDownloadStatus must have
     * created the entry first.
     */
    public static void updateActiveDownloadProgress(String downloadId, int progress){
        DownloadDTO downloadDTO = getActiveDownloads().get(downloadId);
        if (downloadDTO != null) {
            downloadDTO.setProgress(progress);
        }
    }

    /**
     * The listener entry is removed before the null check, so the map is cleaned even when nothing
     * was registered. When no listener exists, the method returns before any cancel, even if a
     * Download is stored for the id. Otherwise the listener is detached first, then the request is
     * cancelled and removed by its Fetch id.
     */
    public static void clearFetchRequest(String downloadId){
        FetchListener fetchListener = getDownloadsFetchersList().get(downloadId);
        getDownloadsFetchersList().remove(downloadId);
        if(fetchListener == null){
            return;
        }
        getDownloadFetchLibrary().removeListener(fetchListener);
        Download download = BritetorApp.getFetchRequests().get(downloadId);
        if (download != null) {
            int currentId = download.getRequest().getId();
            getDownloadFetchLibrary().cancel(currentId);
            getDownloadFetchLibrary().remove(currentId);
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Builds the internal content location + "/" + user id + "/logs". When no user object or user
     * id is stored, it returns a File with an empty path instead of null, so callers cannot assume
     * a per-user directory.
     */
    public static File getLogDirectory() {
        String dirPath = "";
        UserObject userObject = SharedPreferencesUtil.getUserObject();
        if (userObject != null && userObject.getId() != null) {
            dirPath = BritetorApp.getInternalContentLocation() + File.separator + userObject.getId() + File.separator + "logs";
        }
        File logDir = new File(dirPath);
        return logDir;
    }

    public static void clearAllFetchRequest(){
        try {
            // clearFetchRequest never changes activeDownloads, so iterating its key set here is
            // not disturbed by the loop body. Any exception stops the loop, skips the remaining
            // keys and is only logged with a fixed message.
            Set<String> currentDownloads = (BritetorApp.getActiveDownloads()).keySet();
            for(String key:currentDownloads) {
                clearFetchRequest(key);
            }
        } catch (Exception e){
            LogInstrumentation.e("Clear Requests", "Clearing fetch requests");
        }
    }

    /**
     * getExternalFilesDirs returns one entry per storage volume, including null entries for
     * unavailable ones, so two or more entries means a volume beyond primary storage.
     */
    public static boolean hasRealRemovableSdCard(Context context) {
        return ContextCompat.getExternalFilesDirs(context, null).length >= 2;
    }

    private void setInternalPathLocation() {

        // Concatenating a separator with "/content1/" gives a doubled slash before content1, which
        // File path handling treats as one.
        String path = appContext.getApplicationInfo().dataDir + File.separator + "/content1/";
        internalContentLocation = path;
        PackageManager m = getPackageManager();
        String s = getPackageName();
        try {
            // The returned package info is not used; the only effect of this lookup is the warning
            // logged when the name is not found.
            m.getPackageInfo(s, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogInstrumentation.w("yourtag", "Error Package name not found ", e);
        }
    }

    /**
     * Both branches end in setInternalPathLocation, so the internal path is always set, while the
     * SD-card path is set only when a content1 folder is found. For example,
     * "/storage/ABCD-1234/Android/data/pkg/files" is split at "/Android" to the volume root
     * "/storage/ABCD-1234", and "/storage/ABCD-1234/content1/" is checked. If several volumes
     * match, the last one wins.
     */
    private void getAssetLocation() {
        if (hasRealRemovableSdCard(getAppContext())) {
            //Real external SD card present
            for (File path : this.getExternalFilesDirs("")) {
                if (path != null) {
                    String pathStr = path.getAbsolutePath();
                    // Paths containing "emulated" belong to primary shared storage, so only other
                    // volumes are considered.
                    if (!pathStr.contains("emulated") && pathStr.contains("Android")) {
                        String[] arr = path.getAbsolutePath().split("/Android");
                        File conFileSd = new File(arr[0] + "/content1/");
                        if (conFileSd.exists()) {
                            sdCardContentLocation = conFileSd.getAbsolutePath();
                            sdCardContentLocation = (sdCardContentLocation).replace(".", File.separator);
                        }
                    }
                }
            }
            setInternalPathLocation();
        } else {
            setInternalPathLocation();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because getSharedPreferences, getAppContext and the later
        // getAssetLocation step read these statics.
        appContext = this;
        instance = this;
        MyDatabase.getInstance();
        // PRDownloader keeps its download state in its own database and uses a 6000 ms connect
        // timeout.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setConnectTimeout(6000)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);

        //  Initialize server time client
        ServerTime.initialize();

        // Every Fetch request passes through ServerSettingInterceptor via this client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ServerSettingInterceptor())
                .build();

        // Fetch runs at most 10 downloads at once, with its logging on.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(this)
                .setDownloadConcurrentLimit(10)
                .enableLogging(true)
                .setHttpDownloader(new OkHttpDownloader(okHttpClient))
                .build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        MultiDex.install(this);
        // Runs last, after the context is set, because it reads getAppContext().
        getAssetLocation();
    }

}
