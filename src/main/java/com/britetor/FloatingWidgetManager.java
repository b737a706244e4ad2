/*
 * Shows one floating audio player above the current screen through the WindowManager, plays either
 * a downloaded (and possibly decrypted) local file or an online HLS stream, and records listening
 * as usage records. getInstance creates or reuses the single static instance, and the constructor
 * inflates and attaches the view. showFloatingWidget then resolves the source (fetchFile), wires
 * the controls (setup), builds the player and starts a one-second UI tick. Ten-second skips and
 * closing add [from, to] segments to the open session. hideFloatingWidget, or the host screen's
 * destruction, closes that session, saves usages, detaches the view and clears the static
 * instance.
 */
package com.britetor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.britetor.activity.players.BaseActivity;
import com.britetor.datasource.dto.SessionsDTO;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.models.Toc;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.Decrypter;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.EncryptedMediaStreamingServer;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, but the constructor is private, so objects come only from getInstance and
 * are never launched as a screen.
 */
public class FloatingWidgetManager extends BaseActivity {

    private View floatingWidget;

    /**
     * Request code for the storage permission prompt raised in showFloatingWidget.
     */
    private static final int STORAGE_PERMISSION_CODE = 0;

    /**
     * When true, the chapter title is left alone and usages report player "audio" with an empty
     * item type; when false, both come from assetToc.
     */
    private boolean typeAsset = false;

    private Toc assetToc;

    /**
     * downloadId keys the local download folder, the superkey lookup and the content API call;
     * progressGuid is the asset guid that is marked complete and written into usages.
     */
    private String downloadId;
    private String progressGuid;

    /**
     * Snapshot of player state refreshed on every tick by updateProgressBar, so the time bar can
     * still be drawn from these values after the player is released.
     */
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private long playerDuration = 0;
    private long playerBufferedPosition = 0;

    /**
     * streamUrl holds the resolved source (a stream URL, a local playlist path or a local HTTP
     * URL) so the player can be rebuilt from it; isLocal picks the media source type in
     * intializePlayer.
     */
    private String superKey = null;
    private String streamUrl = "";
    private boolean isLocal = false;

    private Context context;
    /**
     * The one live widget, or null once hidden; async callbacks compare against it so results for
     * a closed or replaced widget are dropped.
     */
    private static FloatingWidgetManager instance;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that built this
     * object; the tick runs every delay (1000 ms) on it.
     */
    private final Handler handler = new Handler();
    private Runnable runnable;
    private final int delay = 1000;
    private boolean playWhenReady = true;
    /**
     * Finished sessions gather here until setUsages saves them (and updateParams clears them);
     * sessionsDTO and segmentsList are the open session, replaced on every show and resume.
     */
    private final List<SessionsDTO> sessionsDTOList = new ArrayList<>();
    private SessionsDTO sessionsDTO = new SessionsDTO();
    private List<List<Double>> segmentsList = new ArrayList<>();
    /**
     * Reused for every save; its start time is set in showFloatingWidget and its end time in
     * setUsages.
     */
    private final UsagesDTO usagesDTO = new UsagesDTO();


    @BindView(R.id.videoView)
    PlayerView playerView;

    @BindView(R.id.remainingTimeText)
    TextView remainingTimeText;

    @BindView(R.id.exo_play)
    ImageView btnPlay;

    @BindView(R.id.exo_pause)
    ImageView btnPause;

    @BindView(R.id.chapter_title)
    TextView chapterTitle;

    @BindView(R.id.asset_title)
    TextView assetTitle;

    @BindView(R.id.exo_position)
    TextView exoPlayerPositionText;

    @BindView(R.id.exo_progress)
    DefaultTimeBar exo_progress;

    @BindView(R.id.exo_rew)
    ImageView btnRewindTenSeconds;

    @BindView(R.id.exo_ffwd)
    ImageView btnForwardTenSeconds;

    @BindView(R.id.closeButton)
    ImageView closeButton;

    private SimpleExoPlayer player;
    DefaultDataSourceFactory dataSourceFactory;
    private MediaSource mediaSource;
    EncryptedMediaStreamingServer webServer;
    Handler mainHandler;


    /**
     * previousPlayerPosition is where the open segment began; the two jump positions hold the last
     * two sampled positions; segmentSaved is false after play or a skip and true after pause or a
     * recorded segment.
     */
    private long previousPlayerPosition = 0L;
    private long playerJumpPosition = 0L;
    private long playerJumpPosition2 = 0L;
    private boolean segmentSaved = true;


    /**
     * The widget is built at once, so context must be able to add windows and assetToc must be a
     * Toc: the cast fails on any other type, and with typeAsset false a null Toc fails at the
     * chapter title.
     */
    private FloatingWidgetManager(Context context, Serializable assetToc, String downloadId, String progressGuid) {
        this.context = context;
        this.assetToc = (Toc) assetToc;
        this.downloadId = downloadId;
        this.progressGuid = progressGuid;
        initializeFloatingWidget();
    }

    /**
     * Returns null when no widget is open, because hideFloatingWidget clears the instance.
     */
    public static FloatingWidgetManager getCurrentInstance() {
        return instance;
    }

    /**
     * When an instance already exists, the context argument is ignored and the existing window is
     * kept; only the asset parameters change, and the caller must still call showFloatingWidget to
     * play the new asset.
     */
    public static FloatingWidgetManager getInstance(Context context, Serializable assetToc, String downloadId, String progressGuid) {
        if (instance == null) {
            instance = new FloatingWidgetManager(context, assetToc, downloadId, progressGuid);
        } else {
            instance.updateParams(assetToc, downloadId, progressGuid);
        }
        return instance;
    }

    private void updateParams(Serializable assetToc, String downloadId, String progressGuid) {
        // The running session belongs to the previous asset, so it is saved under that asset.
        if(player != null){
            playbackPosition = player.getCurrentPosition();
            setSessionData();
            setUsages();
            sessionsDTOList.clear();
        }
        // Cleared so that, until fetchFile resolves the new asset, showFloatingWidget does not
        // rebuild the player from the previous asset's URL.
        this.streamUrl = "";
        this.isLocal = false;
        this.assetToc = (Toc) assetToc;
        this.downloadId = downloadId;
        this.progressGuid = progressGuid;
    }


    /**
     * Wraps the inflated view so that its margins apply inside a window that spans the full width.
     */
    private FrameLayout floatingWidgetContainer;
    private void initializeFloatingWidget() {
        // Inflated with no parent, so the layout's root parameters are not applied; the params
        // below supply the size and position instead.
        floatingWidget = LayoutInflater.from(context).inflate(R.layout.floating_audio_widget, null);
        // Fills every @BindView field from the inflated view; setup, the tick and the player
        // listener all use those fields, so binding must come first.
        ButterKnife.bind(this, floatingWidget);
        floatingWidgetContainer = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        );
        params.bottomMargin = (int)context.getResources().getDimension(R.dimen.xxxlarge_padding);
        params.leftMargin = (int)context.getResources().getDimension(R.dimen.small_paddding);
        params.rightMargin = (int)context.getResources().getDimension(R.dimen.small_paddding);
        floatingWidgetContainer.addView(floatingWidget, params);
        // The window is an application window type, so context must be an Activity;
        // showFloatingWidget casts it to Activity as well.
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        // FLAG_NOT_FOCUSABLE leaves key input with the screen underneath, and TRANSLUCENT lets the
        // container's empty area stay see-through.
        WindowManager.LayoutParams params2 = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.LAST_APPLICATION_WINDOW,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        params2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // With bottom gravity, y lifts the window up from the bottom edge by the padding
        // dimension.
        params2.y = (int)context.getResources().getDimension(R.dimen.xxxlarge_padding);
        params2.x = (int)context.getResources().getDimension(R.dimen.xxxlarge_padding);
        windowManager.addView(floatingWidgetContainer, params2);
        // The widget is made with new, so its own lifecycle never runs: it follows the screen that
        // shows it, and closes (saving its usage) when that screen goes away.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // Only closes the widget while this object is still the live instance, so the
                    // observer of a widget that was already hidden does nothing.
                    if (instance == FloatingWidgetManager.this) {
                        hideFloatingWidget();
                    }
                }
            });
        }

        if(!typeAsset)
            chapterTitle.setText(assetToc.getName());


        // Closing by button takes the same path as closing with the host screen, so the usage is
        // saved either way.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFloatingWidget();
            }
        });

    }

    public void showFloatingWidget() {
        // On API 32 and below without write-storage permission, only the prompt is raised:
        // fetchFile and setup are skipped, so the controls get no listeners and the player below
        // is built from whatever streamUrl holds.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        } else {
            fetchFile();
            setup();
        }
        // A player made synchronously by fetchFile is released and rebuilt from streamUrl, which
        // intializePlayer stored for local sources. On the async paths streamUrl is still empty
        // here, and the later callback replaces this player.
        releasePlayer();
        // Each show starts from the beginning; the seek and the first segment's start below both
        // use this zero.
        playbackPosition = 0L;
        if(!typeAsset)
            chapterTitle.setText(assetToc.getName());
        // Milliseconds since the epoch; setUsages later stamps the end time the same way.
        usagesDTO.setStartTime(new Date().getTime());
        floatingWidgetContainer.setVisibility(View.VISIBLE);
        if(player == null)
            intializePlayer(streamUrl);
        // Opens a fresh session whose first segment starts at previousPlayerPosition, here 0.
        sessionsDTO = new SessionsDTO();
        sessionsDTO.setStart_time(new Date());
        segmentsList = new ArrayList<>();
        player.seekTo(playbackPosition);
        previousPlayerPosition = playbackPosition;
        // Overrides the autoplay set in intializePlayer, so the widget appears paused until Play
        // is pressed.
        player.setPlayWhenReady(false);
        // The runnable reposts itself after each tick, so it keeps running until
        // hideFloatingWidget removes every callback from the handler.
        runnable = () -> {
            updateRemainingTime();
            handler.postDelayed(runnable, delay);
        };
        handler.postDelayed(runnable, delay);
    }

    public void hideFloatingWidget() {
        // The position must be read before releasePlayer nulls the player, and the session must be
        // closed before setUsages so that it is included in the save.
        if(player != null){
            playbackPosition = player.getCurrentPosition();
            setSessionData();
        }
        releasePlayer();
        // A null token removes every pending callback, which stops the self-reposting tick.
        handler.removeCallbacksAndMessages(null);
        setUsages();
        // The view is removed only while attached, so a second hide does not ask the WindowManager
        // to remove a view it no longer holds.
        if(floatingWidgetContainer.getParent() != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
            windowManager.removeView(floatingWidgetContainer);
        }
        if(floatingWidgetContainer.getVisibility() == View.VISIBLE) {
            floatingWidgetContainer.setVisibility(View.GONE);
        }
        floatingWidgetContainer.setVisibility(View.GONE);
        if (webServer != null && webServer.isRunning()) {
            webServer.stop();
            webServer = null;
        }
        // Clearing the instance makes the next getInstance build a new window and makes pending
        // network and server callbacks ignore their results.
        instance = null;
    }

    @Override
    protected void onStop() {
        // Unlike hideFloatingWidget, this saves usages without closing a session first; setUsages
        // then adds the open session only if no finished session is stored.
        releasePlayer();
        if (webServer != null && webServer.isRunning()) {
            webServer.stop();
            webServer = null;
        }
        setUsages();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        if (webServer != null && webServer.isRunning()) {
            webServer.stop();
            webServer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Marks the asset complete, closes the open session at the current position, then releases
        // the player so onResume can rebuild it.
        ProgressRepository.markAsComplete(progressGuid);
        super.onPause();
        if(player != null){
            playbackPosition = player.getCurrentPosition();
            setSessionData();
        }
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the player from streamUrl, then opens a new session at the saved position with
        // playback paused, as showFloatingWidget does.
        if(player == null)
            intializePlayer(streamUrl);
        sessionsDTO = new SessionsDTO();
        sessionsDTO.setStart_time(new Date());
        segmentsList = new ArrayList<>();
        player.seekTo(playbackPosition);
        previousPlayerPosition = playbackPosition;
        player.setPlayWhenReady(false);
        runnable = () -> {
            updateRemainingTime();
            handler.postDelayed(runnable, delay);
        };
        handler.postDelayed(runnable, delay);
    }

    /**
     * Shows the time left as "-m:ss". Example: duration 185000 ms and position 60000 ms give
     * 125000 ms remaining, which is 125000/60000 = 2 minutes and (125000/1000) % 60 = 5 seconds,
     * so the text is "-2:05". Values outside 0 to 1,000,000,000 ms, as produced by an unknown
     * duration, leave the text blank.
     */
    private void updateRemainingTime() {
        try {
            long remainingTime = 0;
            if(player != null) {
                playerJumpPosition2 = playerJumpPosition;
                // The sampled position is taken only once the text is non-blank, that is after a
                // tick in which the remaining time was known.
                if(StringUtils.isNotBlank(remainingTimeText.getText().toString())) {
                    playerJumpPosition = player.getCurrentPosition();
                }
                remainingTime = player.getDuration() - player.getCurrentPosition();
                String hms = "";
                if (remainingTime > 0 && remainingTime < 1000000000) {
                    hms = "-" + remainingTime / 60000 + ":" + String.format("%02d", ((int) (remainingTime / 1000) % 60) );
                }
                remainingTimeText.setText(hms);
                updateProgressBar();
            }
        } catch (Exception e) {
            Logger.e("Error updating remaining time " + e.getMessage());
        }
    }

    /**
     * Copies the player state into the snapshot fields when a player exists and then always draws
     * from the snapshot. Example: position 75400 ms shows "1:15"; a position of 0 leaves the text
     * blank.
     */
    private void updateProgressBar() {
        if(player != null) {
            playerJumpPosition2 = playerJumpPosition;
            playerJumpPosition = player.getCurrentPosition();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            playerDuration = player.getDuration();
            playerBufferedPosition = player.getBufferedPosition();
        }
        exo_progress.setDuration(playerDuration);
        exo_progress.setBufferedPosition(playerBufferedPosition);
        exo_progress.setPosition(playbackPosition);
        String hms = "";
        if (playbackPosition > 0 && playbackPosition < 1000000000) {
            hms = playbackPosition / 60000 + ":" + String.format("%02d", ((int) (playbackPosition / 1000) % 60) );
        }
        exoPlayerPositionText.setText(hms);
    }

    private void setup() {
        // Before seeking, the stretch just played is stored as a segment; the new segment then
        // starts at the target. Example: at 4000 ms the target is -6000, which is clamped to 0.
        btnRewindTenSeconds.setOnClickListener((view -> {
            if(player != null){
                updateSessionSegments(previousPlayerPosition, player.getCurrentPosition());
                long newPosition = player.getCurrentPosition() - 10000;
                if (newPosition < 0) newPosition = 0;
                player.seekTo(newPosition);
                previousPlayerPosition = newPosition;
                // Re-prepares the same source without resetting the position or the player state,
                // so the seek above is kept.
                player.prepare(mediaSource, false, false);
                segmentSaved = false;
            }
        }));

        btnForwardTenSeconds.setOnClickListener((view -> {
            if(player != null){
                // Only moves while short of the end, and the target is clamped to the duration.
                // Example: 25000 ms of a 30000 ms track jumps to 30000, not 35000.
                if(player.getCurrentPosition() < player.getDuration()) {
                    updateSessionSegments(previousPlayerPosition, player.getCurrentPosition());
                    long newPosition = player.getCurrentPosition() + 10000;
                    if (newPosition > player.getDuration()) newPosition = player.getDuration();
                    player.seekTo(newPosition);
                    previousPlayerPosition = newPosition;
                    player.prepare(mediaSource, false, false);
                    segmentSaved = false;
                }
            }
        }));

        btnPlay.setOnClickListener((view -> {
            if (player != null) {
                segmentSaved = false;
                // Tag 2 is set by the player listener when playback ends, so pressing Play after
                // the end restarts from 0.
                if ((int) btnPlay.getTag() == 2) {
                    player.seekTo(0);
                }
                player.setPlayWhenReady(true);
                player.prepare(mediaSource, false, false);
            }
        }));
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    segmentSaved = true;
                }
            }
        });

        exo_progress.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // A scrub seeks without recording a segment or moving previousPlayerPosition, so
                // the next recorded segment runs from the last skip point to the position at the
                // next skip or close.
                if(!canceled && player != null) {
                    player.seekTo(position);
                }
            }
        });
    }

    /**
     * Tries local content first and falls back to the content API. The first .m3u8 file found
     * starts the player at once; otherwise a file whose name contains "app" is served decrypted
     * through a local HTTP server started in the background. Files come in listFiles order, which
     * the platform does not define.
     */
    private void fetchFile() {
        Logger.i("Checking prerequisites for opening player.... " );
        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {
            Logger.i("File folder found");
            File[] files = new File(DownloadUtil.getFileLocation(downloadId)).listFiles();
            if (files != null && files.length > 0) {
                String fileLocation = DownloadUtil.getFileLocation(downloadId);
                superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);
                // Built from the download folder and its stored superkey before the loop; only the
                // local HTTP server below uses it.
                final Decrypter decrypter = new Decrypter(fileLocation, "audio/mp3", superKey);
                for (File file : files) {
                    if (file.getName().contains(".m3u8")) {
                        Logger.i("Audio file found with .m3u8 extension.");
                        String path = file.getAbsolutePath();
                        releasePlayer();
                        // Playing returns here, so the online request is skipped; an empty path
                        // breaks out and falls through to streaming.
                        if (path.length() > 0) {
                            Logger.i("Playing downloaded content.");
                            isLocal = true;
                            intializePlayer(path);
                            return;
                        }
                        Logger.i("Playable file not found in downloaded content.");
                        isLocal = false;
                        break;
                    }
                    if (file.getName().contains("app")) {
                        Logger.i("Audio file found with .mp3 extension.");
                        if (file.getAbsolutePath().length() > 0) {
                            Logger.i("Playing downloaded content.");
                            AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
                                @Override
                                public String doInBackground(String... strings) {
                                    String url = "";
                                    try {
                                        // Any earlier server is stopped first, because the new one
                                        // is started on the same fixed port, 8578, which also
                                        // appears in the URL.
                                        if (webServer != null && webServer.isRunning()) {
                                            webServer.stop();
                                            webServer = null;
                                        }
                                        webServer = new EncryptedMediaStreamingServer(decrypter, 8578);
                                        webServer.start();
                                        String localPath = decrypter.getLoadingSource();
                                        url = "http://" + webServer.getHost() + ":8578" + localPath;
                                    } catch (IOException e) {
                                        webServer = null;
                                        Logger.i("Error playing audio using webserver. " + e.getMessage());
                                    }
                                    return url;
                                }

                                @Override
                                public void onPostExecute(String url) {
                                    // Plays only if the server produced a URL and this widget is
                                    // still the live instance.
                                    if (url.length() > 0 && instance == FloatingWidgetManager.this) {
                                        Logger.i("Playing local content.");
                                        releasePlayer();
                                        isLocal = true;
                                        intializePlayer(url);
                                    }
                                }
                            });
                            // Returns right away so the online request is skipped; playback starts
                            // later in onPostExecute.
                            return;
                        }
                        Logger.i("Playable file not found in downloaded content.");
                        isLocal = false;
                        break;
                    }
                }
            }
        } else {
            Logger.i("Downloaded content does not exist");
        }
        Logger.i("Streaming audio online....");
        Call<ResponseBody> response = taskService.getContentJSON(HelperUtil.getHeader(), downloadId);
        Logger.i("Making api request to portal....");
        Logger.i(response.request().url().toString());
        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 forces logout before the instance check, so it happens even when the
                // widget has already been closed.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(BritetorApp.getAppContext());
                    return;
                }
                if (instance != FloatingWidgetManager.this) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            JSONObject jsonResponse = new JSONObject(response.body().string());
                            // A missing key throws, and a JSON null fails the String cast; both
                            // are caught below and shown as a connection toast.
                            streamUrl = (String) jsonResponse.get("stream_url");
                            releasePlayer();
                            if (streamUrl == null || streamUrl.isEmpty()) {
                                Logger.i("Stream url not found.");
                                // No player is started in this case, and isLocal set to true makes
                                // any later rebuild from streamUrl use a progressive source.
                                isLocal = true;
                            } else {
                                Logger.i("Stream url found.");
                                isLocal = false;
                                intializePlayer(streamUrl);
                            }
                        }
                    } catch (Exception e) {
                        Logger.i("Improper content found." + e.getMessage());
                        ViewUtils.showToast(BritetorApp.getAppContext(), R.string.check_your_internet);
                    }
                } else {
                    Logger.i("Error fetching data.");
                    ViewUtils.showToast(BritetorApp.getAppContext(), R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ViewUtils.showToast(BritetorApp.getAppContext(), R.string.check_your_internet);
                Logger.i("Network call failure. " + t.getMessage());
            }
        });
    }

    private void intializePlayer(String uri) {

        floatingWidgetContainer.setVisibility(View.VISIBLE);
        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context))
                .setTrackSelector(new DefaultTrackSelector(context))
                .setLoadControl(new DefaultLoadControl())
                .build();
        Logger.i("Starting player....");
        playerView.setPlayer(player);
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();

        // This local factory, not the field of the same name, feeds the media source built below.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Exo2"), defaultBandwidthMeter);
        MediaItem mediaItem;
        MediaItem.Builder builder;
        Uri videoUri = Uri.parse(uri);
        if (!isLocal) {
            builder = new MediaItem.Builder();
            mediaItem = builder.setUri(videoUri).build();
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        } else {
            // Stored so that showFloatingWidget and onResume can rebuild the player from the same
            // local source.
            streamUrl = uri;
            if (uri.lastIndexOf(".") > 0 && uri.substring(uri.lastIndexOf(".")).equals(".m3u8")) {
                builder = new MediaItem.Builder();
                mediaItem = builder.setUri(Uri.fromFile(new File(uri))).build();
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            } else {
                builder = new MediaItem.Builder();
                mediaItem = builder.setUri(videoUri).build();
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            }
        }
        player.setMediaSource(mediaSource);
        player.prepare();
        // Starts playing at once; showFloatingWidget and onResume pause it again right after
        // building.
        player.setPlayWhenReady(true);
        eventListener = new Player.Listener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // At the end of the track Play shows the replay icon with tag 2, which the Play
                // handler reads to seek back to 0; in every other state it shows the play icon
                // with tag 1.
                if (playbackState == Player.STATE_ENDED) {
                    btnPlay.setImageDrawable(context.getDrawable(R.drawable.revise_black));
                    btnPlay.setTag(2);
                    if (btnPlay != null) {
                        btnPlay.setVisibility(playWhenReady ? View.VISIBLE : View.GONE);
                    }
                    if (btnPause != null) {
                        btnPause.setVisibility(!playWhenReady ? View.VISIBLE : View.GONE);
                    }
                } else {
                    btnPlay.setImageDrawable(context.getDrawable(R.drawable.play_button));
                    btnPlay.setTag(1);
                    if (btnPlay != null) {
                        btnPlay.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                    }
                    if (btnPause != null) {
                        btnPause.setVisibility(playWhenReady ? View.VISIBLE : View.GONE);
                    }
                }

                // keep the screen on only while playback is actively running
                if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && playWhenReady) {
                    playerView.setKeepScreenOn(true);
                } else {
                    playerView.setKeepScreenOn(false);
                }
            }
        };
        player.addListener(eventListener);
    }

    /**
     * Kept as a field so that releasePlayer can detach the same listener before releasing.
     */
    Player.Listener eventListener;

    /**
     * Can run when no player exists: it then only clears the source references and pending handler
     * messages, so callers may invoke it repeatedly.
     */
    private void releasePlayer() {
        dataSourceFactory = null;
        mediaSource = null;
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.removeListener(eventListener);
            player.release();
            player = null;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Marks the asset complete and saves the gathered sessions as a usage entity. If no session
     * has been stored yet, the open one is closed first so a save is never empty. The concept guid
     * falls back to progressGuid when none is set.
     */
    private void setUsages() {
        ProgressRepository.markAsComplete(progressGuid);
        // The asset guid is also kept in an app-wide static field, which the app can read after
        // this widget is gone.
        BritetorApp.TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP = progressGuid;
        Logger.i("Asset marked complete");
        Logger.i("Saving usages...");
        if (sessionsDTOList.size() == 0) {
            setSessionData();
        }
        usagesDTO.setAssetGuid(progressGuid);
        usagesDTO.setAssetDownloadId(downloadId);
        usagesDTO.setConceptGuid(ContentAndResumeUtil.getConceptGuid() != null ? ContentAndResumeUtil.getConceptGuid() : progressGuid);
        usagesDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
        usagesDTO.setBookId(ContentAndResumeUtil.getBookGuid());
        if(typeAsset){
            usagesDTO.setPlayer("audio");
            usagesDTO.setItemType("");
        } else {
            usagesDTO.setPlayer(assetToc.getPlayer());
            usagesDTO.setItemType(assetToc.getItemType());
        }
        usagesDTO.setSessions(sessionsDTOList);
        usagesDTO.setLaunchPath(ContentAndResumeUtil.getLaunchPathForUsages());
        usagesDTO.setEndTime(new Date().getTime());
        UsagesEntity usagesEntity = UsagesEntity.getUsageEntityFromDto(usagesDTO);
        UsagesRepository.getInstance().insertUsages(usagesEntity);
    }

    /**
     * Stores one [from, to] pair in seconds. Example: 0 ms and 12500 ms give [0.0, 12.5].
     */
    private void updateSessionSegments(long previousPostion, long currentPosition) {
        List<Double> segmentMap = new ArrayList<>();
        segmentMap.add(previousPostion / 1000.0);
        segmentMap.add(currentPosition / 1000.0);
        this.segmentsList.add(segmentMap);
        segmentSaved = true;
    }

    /**
     * The closing segment ends at playbackPosition, so callers read the player position into it
     * first, as hideFloatingWidget, onPause and updateParams do.
     */
    private void setSessionData() {
        updateSessionSegments(previousPlayerPosition, playbackPosition);
        sessionsDTO.setEnd_time(new Date());
        sessionsDTO.setSegment(segmentsList);
        sessionsDTOList.add(sessionsDTO);
    }
}
