/*
 * Plays one audio item and records how it was listened to. It plays downloaded files when the
 * folder for the download id holds any, and otherwise plays a stream URL fetched from the portal.
 * onCreate reads the intent extras and, once storage permission is settled, calls fetchFile to
 * pick a source and setup to wire the controls; intializePlayer builds the ExoPlayer and its media
 * source. A one-second tick started in onResume refreshes the remaining time and the time bar,
 * while seeks add [start, end] second pairs to segmentsList. onPause closes the session into
 * sessionsDTOList, and onStop writes a usages record through UsagesRepository.
 */
package com.britetor.activity.players;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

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
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.datasource.dto.SessionsDTO;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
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
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION_CODE = 0;
    @BindView(R.id.videoView)
    PlayerView playerView;
    @BindView(R.id.audioHeading)
    TextView audioHeading;
    @BindView(R.id.backButton)
    ImageView btnBack;
    @BindView(R.id.exo_ffwd)
    ImageView btnForwardTenSeconds;
    @BindView(R.id.exo_rew)
    ImageView btnRewindTenSeconds;
    @BindView(R.id.exo_progress)
    DefaultTimeBar exo_progress;
    @BindView(R.id.exo_pause)
    ImageView btnPause;
    @BindView(R.id.exo_play)
    ImageView btnPlay;
    @BindView(R.id.remainingTimeText)
    TextView remainingTimeText;
    @BindView(R.id.exo_position)
    TextView exoPlayerPositionText;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.chapter_title)
    TextView chapterTitle;
    Handler mainHandler;
    DefaultDataSourceFactory dataSourceFactory;
    /**
     * Local HTTP server that serves the decrypted download to the player; a running one is stopped
     * before a new one starts, and onDestroy stops the last.
     */
    EncryptedMediaStreamingServer webServer;
    Player.Listener eventListener;
    private SimpleExoPlayer player;
    /**
     * Snapshot of player state, refreshed on each tick; playbackPosition is also saved in onPause
     * so onResume can seek the rebuilt player back to it.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0, playerDuration = 0, playerBufferedPosition = 0;
    private ProgressBar loading;
    /**
     * Source the player was last built from; onResume rebuilds from it after onPause has released
     * the player.
     */
    private String streamUrl = "";
    private String progressGuid;
    private Context mContext;
    private String downloadId;
    /**
     * Chooses the media source type in intializePlayer, so it must be set before each call to it.
     */
    private boolean isLocal = false;
    /**
     * tryoutContent is the first child of the TOC; when present, btnNext is shown and opens it in
     * AssessmentActivity.
     */
    private Toc assetToc, tryoutContent;
    /**
     * runnable reposts itself through tickHandler every delay milliseconds until onPause removes
     * it.
     */
    private final Handler tickHandler = new Handler();
    private Runnable runnable;
    private final int delay = 1000;
    /**
     * Gains one session per onPause that has a player, and is never cleared during the activity's
     * life.
     */
    private final List<SessionsDTO> sessionsDTOList = new ArrayList<>();
    /**
     * Both are replaced in onResume, so each visible period of the screen gets its own session and
     * segment list.
     */
    private SessionsDTO sessionsDTO = new SessionsDTO();
    private List<List<Double>> segmentsList = new ArrayList<>();
    private final UsagesDTO usagesDTO = new UsagesDTO();
    /**
     * previousPlayerPosition is the start, in ms, of the segment now being listened to; a seek or
     * onPause closes it there.
     */
    private long previousPlayerPosition = 0, playerJumpPosition = 0, playerJumpPosition2 = 0;
    private boolean segmentSaved = true;
    /**
     * Kept so the controls can re-prepare the player with the same source; releasePlayer sets it
     * to null.
     */
    private MediaSource mediaSource;
    /**
     * When true, the title comes from ASSET_NAME and usages report player "audio"; when false,
     * assetToc must be non-null because its name, player and item type are read.
     */
    private boolean typeAsset = false;
    private String superKey = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        ButterKnife.bind(this);

        audioHeading.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        mContext = this;
        downloadId = (String) getIntent().getSerializableExtra("CONTENT_PLAYER_DOWNLOAD_ID");
        progressGuid = (String) getIntent().getSerializableExtra("PROGRESS_GUID");
        typeAsset = getIntent().getExtras().getBoolean("TYPE_ASSET");
        assetToc = (Toc) getIntent().getSerializableExtra("TOC");
        // For example, a TOC with children [A, B] makes A the tryout, while a TOC with no
        // children, or no TOC at all, hides btnNext.
        tryoutContent = (assetToc != null && assetToc.getChilds() != null && assetToc.getChilds().size() > 0) ? assetToc.getChilds().get(0) : null;

        chapterTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        if (!typeAsset) {
            chapterTitle.setText(assetToc.getName());
        } else {
            chapterTitle.setText((String) getIntent().getSerializableExtra("ASSET_NAME"));
        }

        btnNext.setVisibility((tryoutContent != null) ? View.VISIBLE : View.GONE);
        // Start of the usage window in epoch milliseconds; setUsages stamps the end.
        usagesDTO.setStartTime(new Date().getTime());

        // Storage permission is only requested up to API 32.
        if ((Build.VERSION.SDK_INT <= 32) && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        } else {
            // Runs only when permission is already held; otherwise onRequestPermissionsResult runs
            // the same pair after the user answers.
            fetchFile();
            setup();
        }

        // fetchFile has already read the key for the decrypter, from the repository or else the
        // download entity. This reads it again, and leaves superKey as "" rather than null when
        // there is no entity.
        superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);
        if (superKey == null || superKey.isEmpty()) {
            DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
            if (downloadEntity != null)
                superKey = downloadEntity.superKey;
            else
                superKey = "";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty result array, as from a cancelled request, counts as a denial and closes
            // the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                fetchFile();
                setup();
            } else {
                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Copies position, duration and buffered position from the player into the fields and pushes
     * them to the time bar; with no player, the last saved values are shown again.
     */
    private void updateProgressBar() {
        if (player != null) {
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

        String playedTime;
        // Formats minutes and two-digit seconds, e.g. 125000 ms gives 125000/60000 = 2 and
        // (125000/1000)%60 = 5, so "2:05"; zero, negative or very large values give empty text.
        if (playbackPosition > 0 && playbackPosition < 1000000000) {
            playedTime = (playbackPosition / 60000) + ":" +
                    String.format("%02d", ((int) (playbackPosition / 1000) % 60));
        } else {
            playedTime = "";
        }

        exoPlayerPositionText.setText(playedTime);
    }

    private void setup() {

        // Pauses playback and opens the tryout for a result under request code 1234, which
        // onActivityResult matches.
        btnNext.setOnClickListener(view -> {
            btnNext.setEnabled(false);
            if (player != null)
                player.setPlayWhenReady(false);
            Bundle args = new Bundle();
            args.putSerializable("PROGRESS_GUID", tryoutContent.getGuid());
            args.putSerializable("TOC", tryoutContent);
            Intent intent = new Intent(this, AssessmentActivity.class);
            intent.putExtras(args);
            startActivityForResult(intent, 1234);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            btnNext.setEnabled(true);
        });

        btnBack.setOnClickListener(view -> onBackPressed());

        btnRewindTenSeconds.setOnClickListener(view -> {
            if (player != null) {
                // Closes the segment listened to so far before seeking, so the skipped range is
                // not counted as heard.
                updateSessionSegments(previousPlayerPosition, player.getCurrentPosition());

                // For example, at 7000 ms the target is 7000 - 10000 = -3000, which is clamped to
                // 0.
                long backPos = player.getCurrentPosition() - 10000L;
                if (backPos < 0)
                    backPos = 0;
                player.seekTo(backPos);
                previousPlayerPosition = backPos;
                // Re-prepares with the same source while keeping the current position and state,
                // so playback can resume after the seek.
                player.prepare(mediaSource, false, false);
                segmentSaved = false;
            }
        });

        btnForwardTenSeconds.setOnClickListener(view -> {
            // Does nothing once the position has reached the duration.
            if (player != null && player.getCurrentPosition() < player.getDuration()) {
                updateSessionSegments(previousPlayerPosition, player.getCurrentPosition());

                // For example, with a duration of 60000 ms at 55000 ms, the target is 65000, which
                // is clamped to 60000.
                long skipPos = player.getCurrentPosition() + 10000L;
                if (skipPos > player.getDuration())
                    skipPos = player.getDuration();
                player.seekTo(skipPos);
                previousPlayerPosition = skipPos;
                player.prepare(mediaSource, false, false);
                segmentSaved = false;
            }
        });

        btnPlay.setOnClickListener(view -> {
            if (player != null) {
                segmentSaved = false;
                // The player listener sets tag 2 when playback has ended, so play then restarts
                // from the start; the tag is 1 in all other states.
                if ((Integer) btnPlay.getTag() == 2)
                    player.seekTo(0);
                player.setPlayWhenReady(true);
                player.prepare(mediaSource, false, false);
            }
        });

        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    // Pausing does not close a segment; the open one is closed at the next seek or
                    // in onPause.
                    segmentSaved = true;
                }
            }
        });

        exo_progress.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long l) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long l) {

            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (!canceled) {
                    player.seekTo(position);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Result code 4321 from the assessment closes this screen as well.
        if (reqCode == 1234) {
            btnNext.setEnabled(true);
            if (resCode == 4321) {
                onBackPressed();
            }
        }
    }

    /**
     * Tries local content first: a file whose name contains ".m3u8" is played directly, and a file
     * whose name contains "app" is decrypted and served over a local HTTP server. Either case
     * returns early; when the folder is missing or empty, or the listing holds neither kind of
     * name, control falls through to asking the portal for a stream_url. The stream path is
     * asynchronous, so the player may not exist when this returns.
     */
    private void fetchFile() {
        Logger.i("Checking prerequisites for opening player.... ");
        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {
            Logger.i("File folder found");
            File[] files = new File(DownloadUtil.getFileLocation(downloadId)).listFiles();
            if (files != null && files.length > 0) {
                final String hlsContentPath = DownloadUtil.getFileLocation(downloadId);
                // The key is looked up in the superkey repository first and then in the download
                // entity, and it can still be null or empty here.
                superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);
                if (superKey == null || superKey.isEmpty()) {
                    DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                    if (downloadEntity != null)
                        superKey = downloadEntity.superKey;
                }
                // One decrypter serves the whole call and is handed to the streaming server.
                final Decrypter decrypter = new Decrypter(hlsContentPath, "audio/mp3", superKey);
                // The loop stops at the first file that matches either name in listing order;
                // files matching neither are skipped.
                for (final File file : files) {
                    // If stream url is of hls type
                    if (file.getName().contains(".m3u8")) {
                        Logger.i("Audio file found with .m3u8 extension.");
                        String playListFilePath = file.getAbsolutePath();
                        // intializePlayer always builds a new player, so any old one is released
                        // first.
                        releasePlayer();
                        if (playListFilePath.length() > 0) {
                            Logger.i("Playing downloaded content.");
                            isLocal = true;
                            intializePlayer(playListFilePath);
                            return;
                        } else {
                            Logger.i("Playable file not found in downloaded content.");
                            isLocal = false;
                        }
                        break;
                    } else if (file.getName().contains("app")) { // If stream url is of mp3 type
                        Logger.i("Audio file found with .mp3 extension.");
                        if (file.getAbsolutePath().length() > 0) {
                            Logger.i("Playing downloaded content.");
                            // doInBackground starts the server and returns a loopback URL; an
                            // IOException returns "", and onPostExecute then builds no player.
                            AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
                                @Override
                                public String doInBackground(String... strings) {
                                    String value = null;
                                    try {
                                        // Only one server runs at a time; the previous one is
                                        // stopped before being replaced.
                                        if (webServer != null && webServer.isRunning()) {
                                            webServer.stop();
                                            webServer = null;
                                        }
                                        webServer = new EncryptedMediaStreamingServer(decrypter);
                                        webServer.start();

                                        value = decrypter.getLoadingSource();

                                        value = "http://" + webServer.getHost() + ":" + webServer.getServerPort() + value;
                                    } catch (IOException e) {
                                        webServer = null;
                                        value = "";
                                        Logger.i("Error playing audio using webserver. " + e.getMessage());
                                    }
                                    return value;
                                }

                                @Override
                                public void onPostExecute(String path) {
                                    if (path.length() > 0) {
                                        Logger.i("Playing local content.");
                                        releasePlayer();
                                        isLocal = true;
                                        intializePlayer(path);
                                    }
                                }
                            });
                            // Returning here skips the portal request even though the player is
                            // built later.
                            return;
                        } else {
                            Logger.i("Playable file not found in downloaded content.");
                            isLocal = false;
                        }
                        break;
                    }
                }
            }
        } else {
            Logger.i("Downloaded content does not exist");
            // Offline with no download, the user is told, but the portal request below is still
            // made.
            if (!HelperUtil.isNetworkAvailable()) {
                ViewUtils.showToast(this, "Content doesn't exists");
            }
        }
        Logger.i("Streaming audio online....");
        Call<ResponseBody> request;
        request = taskService.getContentJSON(HelperUtil.getHeader(), downloadId);
        Logger.i("Making api request to portal....");
        Logger.i(request.request().url().toString());
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                // check for unauthorized user
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                } else if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A missing key or a non-string value throws, and the catch below only
                            // logs it, leaving the current player in place.
                            streamUrl = (String) jsonObject.get("stream_url");
                            // The screen may have been closed while the request was under way.
                            if (isDestroyed())
                                return;
                            releasePlayer();
                            if (streamUrl != null && !streamUrl.isEmpty()) {
                                Logger.i("Stream url found.");
                                isLocal = false;
                                intializePlayer(streamUrl);
                            } else {
                                Logger.i("Stream url not found.");
                                // An empty URL leaves no player after the release above.
                                isLocal = true;
                            }
                        }
                    } catch (Exception e) {
                        Logger.i("Improper content found." + e.getMessage());
                    }
                } else {
                    Logger.i("Error fetching data.");
                    ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.i("Network call failure. " + t.getMessage());
            }
        });

    }

    /**
     * Builds a new player and source from path and starts it at once; the caller must release any
     * previous player first.
     */
    private void intializePlayer(String path) {
        player = new SimpleExoPlayer.Builder(mContext, new DefaultRenderersFactory(mContext)).setTrackSelector(new DefaultTrackSelector(mContext)).setLoadControl(new DefaultLoadControl()).build();
        Logger.i("Starting player....");
        playerView.setPlayer(player);

        // Produces DataSource instances for loading the media
        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter.Builder(mContext).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "Exo2"), bandwidthMeterA);

        Uri uri = Uri.parse(path);

        // There are three cases: a remote URL becomes an HLS source; a local path ending in
        // ".m3u8" becomes an HLS source from a file URI; any other local path, such as the
        // loopback URL, becomes a progressive source.
        if (!isLocal) {
            MediaItem mediaItem = MediaItem.fromUri(uri);
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        } else {
            streamUrl = path;
            if (streamUrl.lastIndexOf(".") > 0 && streamUrl.substring(streamUrl.lastIndexOf(".")).equals(".m3u8")) {
                MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(path)));
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            } else {
                MediaItem mediaItem = MediaItem.fromUri(uri);
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            }
        }

        player.setMediaSource(mediaSource);

        player.prepare();
        // onResume sets this back to false, so a player built before it waits for the play button,
        // while one built later by the portal callback plays at once.
        player.setPlayWhenReady(true);

        // Shows play or pause to match playWhenReady; at the end it swaps in the replay icon and
        // tag 2. The screen is kept on only while playback is wanted and the player is neither
        // idle nor ended.
        eventListener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    btnPlay.setImageDrawable(mContext.getDrawable(R.drawable.revise_black));
                    btnPlay.setTag(2);
                    if (btnPlay != null)
                        btnPlay.setVisibility(playWhenReady ? View.VISIBLE : View.GONE);
                    if (btnPause != null)
                        btnPause.setVisibility(!playWhenReady ? View.VISIBLE : View.GONE);
                } else {
                    btnPlay.setImageDrawable(mContext.getDrawable(R.drawable.play_button));
                    btnPlay.setTag(1);
                    if (btnPlay != null)
                        btnPlay.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                    if (btnPause != null)
                        btnPause.setVisibility(playWhenReady ? View.VISIBLE : View.GONE);
                }

                if ((playbackState == Player.STATE_IDLE) || (playbackState == Player.STATE_ENDED) || (!playWhenReady)) {
                    playerView.setKeepScreenOn(false);
                } else {
                    playerView.setKeepScreenOn(true);
                }
            }

        };

        player.addListener(eventListener);

    }

    //Code for releasing Player
    private void releasePlayer() {
        // Clears the source and the player, so the null checks in the controls and in onResume see
        // no player; calling it again only repeats the clearing.
        dataSourceFactory = null;
        mediaSource = null;
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.removeListener(eventListener);
            player.release();
            player = null;
        }
        if (mainHandler != null)
            mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Marks the asset complete, fills the usages DTO from the context and the sessions so far, and
     * stores it as a new entity.
     */
    private void setUsages() {
        ProgressRepository.markAsComplete(progressGuid);
        BritetorApp.TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP = progressGuid;
        Logger.i("Asset marked complete");

        Logger.i("Saving usages...");
        // When no session was closed by onPause, one is closed here from the saved fields so the
        // record has at least one session.
        if (sessionsDTOList.size() == 0)
            setSessionData();

        usagesDTO.setAssetGuid(progressGuid);
        usagesDTO.setAssetDownloadId(downloadId);
        // With no concept guid available, the asset's progress guid stands in.
        usagesDTO.setConceptGuid(ContentAndResumeUtil.getConceptGuid() != null ? ContentAndResumeUtil.getConceptGuid() : progressGuid);
        usagesDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
        usagesDTO.setBookId(ContentAndResumeUtil.getBookGuid());
        if (typeAsset) {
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

    @Override
    protected void onStop() {
        // onPause has normally already released the player and closed the session; each stop
        // inserts a new record holding every session closed since creation.
        releasePlayer();
        setUsages();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        releasePlayer();

        // The server is stopped only here, not on pause, so it keeps serving while the player is
        // rebuilt on resume.
        if (webServer != null && webServer.isRunning()) {
            webServer.stop();
            webServer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The asset is marked complete on every pause, not only at the end of playback.
        ProgressRepository.markAsComplete(progressGuid);
        super.onPause();
        // Stops the tick before the player goes away, so it never reads a released player.
        tickHandler.removeCallbacks(runnable);

        if (player != null) {
            // Saves the position for onResume and closes the segment from previousPlayerPosition
            // up to here.
            playbackPosition = player.getCurrentPosition();
            setSessionData();
        }

        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // After onPause this rebuilds from the last source; on the first resume after an
        // asynchronous fetch, it builds from the current streamUrl, and the fetch later releases
        // and replaces that player.
        if (player == null) {
            intializePlayer(streamUrl);
        }

        // A new session starts with each resume, timed from now and with an empty segment list;
        // assigning a new list instead of clearing leaves the list of a saved session untouched.
        sessionsDTO = new SessionsDTO();
        sessionsDTO.setStart_time(new Date());
        segmentsList = new ArrayList<>();
        // The player is non-null here because the branch above builds one.
        player.seekTo(playbackPosition);
        previousPlayerPosition = playbackPosition;
        // Playback resumes paused at the saved position, and the user must press play.
        player.setPlayWhenReady(false);

        // runnable is assigned inside the call so the lambda can repost itself; the first tick
        // comes after 1000 ms.
        tickHandler.postDelayed(runnable = () -> {
            updateRemainingTime();
            tickHandler.postDelayed(runnable, delay);
        }, delay);
    }

    /**
     * Runs on each tick: it shows the time left, then calls updateProgressBar for the time bar and
     * the elapsed text.
     */
    private void updateRemainingTime() {
        try {
            if (player != null) {
                playerJumpPosition2 = playerJumpPosition;
                if (StringUtils.isNotBlank(remainingTimeText.getText().toString())) {
                    playerJumpPosition = player.getCurrentPosition();
                }

                String remainingTime;
                // For example, a duration of 180000 ms at position 65000 leaves 115000 ms, shown
                // as "-1:55"; zero or negative values, as at the end, give empty text.
                long totalTime = player.getDuration() - player.getCurrentPosition();
                if (totalTime > 0 && totalTime < 1000000000) {
                    remainingTime = "-" + (totalTime / 60000) + ":" +
                            String.format("%02d", ((int) (totalTime / 1000) % 60));
                } else {
                    remainingTime = "";
                }
                remainingTimeText.setText(remainingTime);

                updateProgressBar();
            }
        } catch (Exception ex) {
            Logger.e("Error updating remaining time " + ex.getMessage());
        }
    }

    //Save the segment between startTime and playerCurrentPosition
    private void updateSessionSegments(long startTime, long playerCurrentPosition) {
        // Converts milliseconds to seconds, e.g. (7000, 17000) is stored as [7.0, 17.0], and
        // appends the pair to the current session's list without checking that start precedes end.
        List<Double> durationList = new ArrayList<>();
        durationList.add(startTime / (double) 1000);
        durationList.add(playerCurrentPosition / (double) 1000);
        segmentsList.add(durationList);
        segmentSaved = true;
    }

    /**
     * The caller must refresh playbackPosition first, because the closing segment ends there; the
     * session is then stamped and added to the list sent by setUsages.
     */
    private void setSessionData() {
        updateSessionSegments(previousPlayerPosition, playbackPosition);
        sessionsDTO.setEnd_time(new Date());
        sessionsDTO.setSegment(segmentsList);
        sessionsDTOList.add(sessionsDTO);
    }

}
