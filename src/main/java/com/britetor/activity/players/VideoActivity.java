/*
 * Plays one video on a single screen, taking it from one of three sources: an HLS playlist
 * downloaded to disk, an encrypted downloaded MP4 that a local HTTP server decrypts and serves, or
 * a stream URL fetched from the portal. ExoPlayer is built in intializePlayer and torn down in
 * releasePlayer on pause, stop and destroy. onResume rebuilds it on streamUrl, which each source
 * path sets. The orientation listener, the fullscreen button, configuration changes and the portal
 * response all set currentOrientation and then call setScreenOrientation, which moves the
 * PlayerView between the inline layout and a fullscreen dialog. Watched ranges are collected per
 * session as second-based segments, and onStop saves them as a usage record.
 */
package com.britetor.activity.players;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.britetor.BritetorApp;
import com.britetor.R;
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
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the inherited taskService for the portal request in startStreaming. The bound views below
 * are valid only after ButterKnife.bind in onCreate.
 */
public class VideoActivity extends BaseActivity {

    /**
     * The exo_ ids are the player controller's buttons; setup gives them the rewind, forward,
     * play, pause and fullscreen behaviour described there.
     */
    @BindView(R.id.exo_rew)
    ImageButton btnRewindTenSeconds;
    @BindView(R.id.exo_ffwd)
    ImageButton btnForwardTenSeconds;
    @BindView(R.id.exo_play)
    ImageButton btnPlay;
    @BindView(R.id.exo_pause)
    ImageButton btnPause;
    @BindView(R.id.remainingTimeText)
    TextView remainingTimeText;
    @BindView(R.id.videoHeading)
    TextView videoHeader;
    @BindView(R.id.conceptTitle)
    TextView conceptTitle;
    @BindView(R.id.conceptDescription)
    TextView conceptDescription;
    @BindView(R.id.videoHeader)
    RelativeLayout videoHeaderLayout;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.videoView)
    PlayerView playerView;

    @BindView(R.id.exo_fullscreen_icon)
    ImageButton btnToggleFullScreen;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.backButton)
    ImageView backBtn;
    /**
     * Set in onCreate and used as the context for the player, track selector, bandwidth meter and
     * data source factory.
     */
    private Context mContext;

    /**
     * Only cleared in releasePlayer; intializePlayer builds its own local factory of the same
     * name.
     */
    DefaultDataSourceFactory dataSourceFactory;
    private SimpleExoPlayer player;

    /**
     * Request code that onRequestPermissionsResult matches for the storage permission request.
     */
    private static final int STORAGE_PERMISSION_CODE = 0;

    /**
     * Position in milliseconds, captured in onPause and sought to in onResume, so playback
     * continues where it stopped after the player is rebuilt.
     */
    private long playbackPosition = 0;
    Handler mainHandler;
    /**
     * URL or path the current player was built from; onResume passes it to intializePlayer
     * whenever no player exists.
     */
    private String streamUrl = "";
    /**
     * Created by initFullscreenDialog; setScreenOrientation moves playerView into it for either
     * landscape orientation.
     */
    private Dialog mFullScreenDialog;
    Player.Listener eventListener;
    private MediaSource mediaSource;
    private String downloadId;
    /**
     * Copied from the portal's landscape_mode flag; when true the content opens in landscape, and
     * a back press in the dialog finishes the activity.
     */
    private boolean landscapeMode = false;
    /**
     * Chooses how intializePlayer builds the media source: false means an online HLS stream, true
     * means a local file path or a local server URL.
     */
    private boolean isLocal = false;
    /**
     * First child of the asset TOC; when present, the Next button opens it in AssessmentActivity.
     */
    private Toc tryoutContent;
    private Toc chapterToc;
    private Toc assetToc;
    private String conceptName;
    private String progressGuid;
    /**
     * Completed sessions; onPause appends one each time, and setUsages stores the whole list.
     */
    private List<SessionsDTO> sessionsDTOList = new ArrayList<>();
    private SessionsDTO sessionsDTO = new SessionsDTO();
    /**
     * Watched ranges of the current session, each a two-element [start, end] list in seconds.
     */
    private List<List<Double>> segmentsList = new ArrayList<List<Double>>();

    private UsagesDTO usagesDTO = new UsagesDTO();

    /**
     * previousPlayerPosition is where the running segment started, in milliseconds; every seek
     * closes that segment and moves this start to the seek target. playerJumpPosition and
     * playerJumpPosition2 hold the current and previous positions sampled by updateRemainingTime.
     */
    private long previousPlayerPosition = 0, playerJumpPosition = 0, playerJumpPosition2 = 0;
    /**
     * Runs runnable every delay milliseconds to refresh the remaining-time label; posting starts
     * in onResume and stops in onPause.
     */
    private Handler timerHandler = new Handler();
    private Runnable runnable;
    private int delay = 1000;
    /**
     * Cleared by play, pause and seek actions, and set again by updateSessionSegments.
     */
    private boolean segmentSaved = true;
    /**
     * Last raw sensor angle in degrees; the fullscreen button uses it to choose which landscape
     * side to enter.
     */
    int orientationAngle;
    /**
     * Degrees by which the band edges are widened or narrowed around the current orientation, so
     * small tilts near a boundary do not flip the screen back and forth.
     */
    static int ANGLE_RANGE = 20;
    // Set once auto-rotation is found switched off in the system settings.
    private boolean autoRotateDisabled = false;
    OrientationEventListener mOrientationListener;
    /**
     * The ActivityInfo orientation that setScreenOrientation applies.
     */
    int currentOrientation;
    /**
     * From the TYPE_ASSET extra, which reads as false when absent; when true, the title comes from
     * ASSET_NAME and usages record the player as "video" with an empty item type.
     */
    private boolean typeAsset = false;

    /**
     * Serves decrypted MP4 bytes over HTTP; fetchFile replaces it each time it takes the encrypted
     * MP4 path, and onDestroy stops it.
     */
    EncryptedMediaStreamingServer webServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // The screen size is read so the inline video area can be sized from the shorter side.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPx = displayMetrics.widthPixels;
        int heightPx = displayMetrics.heightPixels;

        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
        // The inline height is three quarters of the shorter screen side, so it is the same in
        // either orientation; for example, 1080 by 2400 gives 810 px.
        params.height = (int) ((widthPx < heightPx ? widthPx : heightPx) * 0.75);
        videoLayout.setLayoutParams(params);
        videoHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK ));
        conceptTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM ));
        conceptDescription.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY ));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mContext = this;

        // The download id locates the content on disk and on the portal.
        downloadId = (String) getIntent().getSerializableExtra("CONTENT_PLAYER_DOWNLOAD_ID");
        assetToc = (Toc) getIntent().getSerializableExtra("TOC");
        conceptName = getIntent().getStringExtra("CONCEPT_NAME");

        // Only the first child is used as the tryout. A null TOC, a null child list or an empty
        // one leaves tryoutContent null, and the Next button stays hidden.
        tryoutContent = assetToc != null && assetToc.getChilds() != null && assetToc.getChilds().size() > 0 ? assetToc.getChilds().get(0) : null;

        progressGuid = (String) getIntent().getSerializableExtra("PROGRESS_GUID");
        typeAsset = getIntent().getExtras().getBoolean("TYPE_ASSET");
        btnNext.setVisibility(tryoutContent != null ? View.VISIBLE : View.GONE);


        chapterToc = ContentAndResumeUtil.getChapterToc();
        if (null != chapterToc){
            conceptDescription.setText(chapterToc.getName());
        }
        conceptTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM ));

        // The title is "concept | asset" when both names exist, the asset name alone when the
        // concept name is null, and the concept name alone when there is no TOC; for typeAsset,
        // the ASSET_NAME extra replaces all of these.
        String title = conceptName;

        if (assetToc != null) {
            title = (conceptName == null) ? assetToc.getName() : conceptName + " | " + assetToc.getName();
        }

        if (typeAsset) {
            title = (String) getIntent().getSerializableExtra("ASSET_NAME");
        }

        conceptTitle.setText(title);

        // On API 32 and lower, loading waits for the write storage permission;
        // onRequestPermissionsResult runs the same fetchFile and setup pair once it is granted.
        // Newer levels load at once.
        if (Build.VERSION.SDK_INT <= 32) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, STORAGE_PERMISSION_CODE);
            } else {
                fetchFile();
                setup();
            }
        } else {
            fetchFile();
            setup();
        }
        // Starts the usage window; setUsages records its end.
        usagesDTO.setStartTime(new Date().getTime());

        // Turns the sensor angle into one of three orientations, keeping the current one until the
        // angle leaves a widened band, and stops reacting while the system auto-rotate setting is
        // off.
        mOrientationListener = new OrientationEventListener(getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                orientationAngle = orientation;
                // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; the default of 0 treats a
                // missing value as off.
                boolean _autoRotateOFF = Settings.System.getInt(VideoActivity.this.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) != 1;// check phone rotation settings.
                if (_autoRotateOFF) {
                    // When auto-rotate is switched off during fullscreen, the screen returns to
                    // portrait once. Later callbacks return early until auto-rotate comes back on
                    // and clears the flag.
                    if (!autoRotateDisabled) {// handle the switch-off only once
                        if (mExoPlayerFullscreen) {
                            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                            setScreenOrientation();
                        }
                        autoRotateDisabled = true;
                    }
                    return;
                }
                autoRotateDisabled = false;
                // Base bands: angles in (45, 135] map to reverse landscape, angles in (225, 315)
                // map to landscape, and all others map to portrait.
                int rotationDeviationAngle = 45;
                int targetOrientation;
                int portraitLower = rotationDeviationAngle;
                int portraitHigher = 180 - rotationDeviationAngle;
                int landscapeLower = 180 + rotationDeviationAngle;
                int landscapeHigher = 360 - rotationDeviationAngle;
                // The current orientation's band is widened by ANGLE_RANGE, and in portrait both
                // landscape bands are narrowed. In portrait, reverse landscape needs (65, 115] and
                // landscape needs (245, 295); in landscape, its own band becomes (205, 335).
                switch (currentOrientation) {
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        landscapeLower = landscapeLower - ANGLE_RANGE;
                        landscapeHigher = landscapeHigher + ANGLE_RANGE;
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        portraitLower = portraitLower - ANGLE_RANGE;
                        portraitHigher = portraitHigher + ANGLE_RANGE;
                        break;
                    default:
                        portraitLower = portraitLower + ANGLE_RANGE;
                        portraitHigher = portraitHigher - ANGLE_RANGE;
                        landscapeLower = landscapeLower + ANGLE_RANGE;
                        landscapeHigher = landscapeHigher - ANGLE_RANGE;
                        break;
                }

                // Example: in portrait, an angle of 100 falls in (65, 115] and gives reverse
                // landscape, while 60 stays portrait.
                if (portraitLower < orientation && orientation <= portraitHigher) {
                    targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (landscapeLower < orientation && orientation < landscapeHigher) {
                    targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }

                // After a forced change, sensor results are ignored until the device reaches the
                // requested orientation; the flag then clears and the sensor takes over again.
                // Without a force, an unchanged target returns early so the view is not moved
                // again.
                if (isLayoutForced && targetOrientation == getRequestedOrientation()) {
                    isLayoutForced = false;
                } else if (!isLayoutForced) {
                    if (targetOrientation == getRequestedOrientation()) {
                        return;
                    }
                    currentOrientation = targetOrientation;
                    setScreenOrientation();
                }
            }
        };
        // The listener is enabled only when a sensor can report orientation; onDestroy disables
        // it.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    /**
     * Set when the orientation comes from the button, the dialog's back press or the portal
     * response rather than from the sensor.
     */
    private boolean isLayoutForced = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both landscape directions report ORIENTATION_LANDSCAPE, so a reverse landscape already
        // requested is kept and any other is recorded here as SCREEN_ORIENTATION_LANDSCAPE.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // Applied again so the player view sits in the right container for the new configuration.
        setScreenOrientation();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the storage request is handled here; a denial closes the screen, since on these API
        // levels nothing has been loaded without the permission.
        if (requestCode == STORAGE_PERMISSION_CODE) {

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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The immersive flags apply while the window has focus; losing focus drops them and keeps
        // only LAYOUT_STABLE.
        if (hasFocus) {
            hideSystemUI();
        } else {
            showSystemUI();
        }
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Every handler checks player for null, because the player does not exist while a source is
     * being resolved or after releasePlayer.
     */
    private void setup() {

        // Closes the running segment at the current position, then starts a new one at the target.
        // From 4,000 ms, the target of -6,000 is clamped to 0.
        btnRewindTenSeconds.setOnClickListener(view -> {
            if (player != null) {
                updateSessionSegments(previousPlayerPosition, player.getCurrentPosition());
                long position = player.getCurrentPosition();
                long goBack = position - 10 * 1000;
                goBack = (goBack < 0) ? 0 : goBack;
                player.seekTo(goBack);
                previousPlayerPosition = goBack;
                // resetPosition false keeps the seek target while the same media source is
                // prepared again.
                player.prepare(mediaSource, false, false);
                segmentSaved = false;
            }
        });

        btnForwardTenSeconds.setOnClickListener(view -> {
            // Ignored once the position reaches the duration; the target is clamped, so 55,000 ms
            // in a 60,000 ms video goes to 60,000.
            if (player != null && player.getCurrentPosition() < player.getDuration()) {
                updateSessionSegments(previousPlayerPosition, player.getCurrentPosition());
                long position = player.getCurrentPosition();
                long goForward = position + 10 * 1000;
                long duration = player.getDuration();
                goForward = (goForward > duration) ? duration : goForward;
                player.seekTo(goForward);
                previousPlayerPosition = goForward;
                player.prepare(mediaSource, false, false);
                segmentSaved = false;
            }
        });

        btnPlay.setOnClickListener(view -> {
            if (player != null) {
                segmentSaved = false;
                // Tag 2 is set by the player listener when playback has ended, so play restarts
                // from 0; tag 1 resumes in place.
                if ((int)btnPlay.getTag() == 2) {
                    player.seekTo(0);
                }
                player.setPlayWhenReady(true);
                player.prepare(mediaSource, false, false);
            }
        });

        btnPause.setOnClickListener(view -> {
            if (player != null) {
                player.setPlayWhenReady(false);
                segmentSaved = false;
            }
        });

        // Pauses playback and opens the tryout for a result with request code 1234; the button is
        // shown only when tryoutContent exists.
        btnNext.setOnClickListener(view -> {

            btnNext.setEnabled(false);

            if (player != null) {
                player.setPlayWhenReady(false);
            }

            Bundle bundle = new Bundle();

            bundle.putSerializable("PROGRESS_GUID", tryoutContent.getGuid());
            bundle.putSerializable("TOC", tryoutContent);

            Intent intent = new Intent(this, AssessmentActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1234);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            btnNext.setEnabled(true);
        });

        initFullscreenDialog();
        // From any non-portrait orientation this returns to portrait. From portrait, the last
        // sensor angle picks the side: (45, 135] gives reverse landscape and anything else gives
        // landscape. isLayoutForced keeps the listener from overriding the choice.
        btnToggleFullScreen.setOnClickListener( view -> {
            isLayoutForced = true;
            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                // code for fullscreen
                if (45 < orientationAngle && orientationAngle <= 135) {
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
            }
            setScreenOrientation();
        });
    }

    /**
     * In fullscreen without landscape mode, back forces portrait and then lets the dialog close;
     * in landscape mode it finishes the activity without calling super.
     */
    private void initFullscreenDialog() {
        mFullScreenDialog = new Dialog(this, android.R.style. Theme_Black_NoTitleBar_Fullscreen){
            @Override
            public void onBackPressed() {
                if (mExoPlayerFullscreen && !landscapeMode) {
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    isLayoutForced = true;
                    setScreenOrientation();
                } else if (landscapeMode) {
                    finish();
                    return;
                }
                super.onBackPressed();
            }
        };
    }

    /**
     * True while playerView is inside the dialog; read by the orientation listener, the dialog's
     * back handler, updateOrientationUI and the player listener.
     */
    private boolean mExoPlayerFullscreen = false;

    /**
     * Applies currentOrientation to the activity, then reparents playerView: either landscape goes
     * into the dialog with fit resizing, portrait goes back into videoLayout with fixed-width
     * resizing, and any other value only refreshes the labels.
     */
    private void setScreenOrientation() {

        // Guards late callers, such as the portal response or the orientation listener, after the
        // activity is gone.
        if (this.isDestroyed())
            return;


        setRequestedOrientation(currentOrientation);

        switch (currentOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                ((ViewGroup) playerView.getParent()).removeView(playerView);
                mFullScreenDialog.addContentView(playerView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mExoPlayerFullscreen = true;
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                mFullScreenDialog.show();
                btnToggleFullScreen.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video_exit_full_screen));
                updateOrientationUI();
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((ViewGroup) playerView.getParent()).removeView(playerView);
                videoLayout.addView(playerView);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                mExoPlayerFullscreen = false;
                mFullScreenDialog.dismiss();
                btnToggleFullScreen.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shape));
                updateOrientationUI();
                break;
            default:
                updateOrientationUI();
                break;
        }

    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {

        // 1234 is the Next button's request; a result of 4321 from the assessment makes this
        // screen go back as well. Next is re-enabled for any result.
        if (reqCode == 1234) {
            btnNext.setEnabled(true);
            if (resCode == 4321) {
                onBackPressed();
            }
        }
    }

    /**
     * Allocates an array of the file's length and fills it with a single read call; if an
     * exception occurs, the stack trace is printed and the array is still returned.
     */
    private static byte[] readContentIntoByteArray(File file)
    {
        FileInputStream fileInputStream = null;
        byte[] bFile = new byte[(int) file.length()];
        try
        {
            //convert file into array of bytes
            fileInputStream = new FileInputStream(file);
            fileInputStream.read(bFile);
            fileInputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bFile;
    }

    /**
     * Tries sources in order: a playlist in the download's hls720p folder, then in the nested
     * folder named by the download id, then the download itself as an encrypted MP4 with a stored
     * superkey, and otherwise online streaming. Only the first file with ".m3u8" in its name is
     * played.
     */
    private void fetchFile() {

        Logger.i("Checking prerequisites for opening player.... ");

        boolean flag = false;

        // When nothing is downloaded for this id, the content is streamed online.
        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {

            Logger.i("Downloaded content found.");

            // listFiles gives null for a missing directory, which sends the search on to the
            // nested folder.
            File[] fileList = new File(DownloadUtil.getFileLocation(downloadId) + File.separator + "hls720p").listFiles();
            Logger.i("Trying file path with /hls720p/");
            if (fileList != null && fileList.length > 0) {
                for (File file: fileList) {

                    if (file.getName().contains(".m3u8")) {
                        Logger.i("File found with extension .m3u8");
                        String filePath = file.getAbsolutePath();
                        releasePlayer();
                        if (filePath.length() > 0) {
                            Logger.i("Playing video from downloaded content");
                            isLocal = true;
                            // The key file is trimmed before the player reads the playlist that
                            // refers to it.
                            fixKeyFile(fileList);
                            intializePlayer(filePath);
                            flag = true;
                        } else {
                            isLocal = false;
                            Logger.i("Could not play .m3u8 content.");
                        }
                        break;
                    }
                }
            } else {
                // The nested folder is searched only when the first folder is missing or empty.
                File[] fileList1 = new File(DownloadUtil.getFileLocation(downloadId) + File.separator + downloadId + File.separator + "hls720p").listFiles();
                Logger.i("Trying file path with download/hls720p/");
                if (fileList1 != null && fileList1.length > 0) {
                    for (File file: fileList1) {

                        if (file.getName().contains(".m3u8")) {
                            Logger.i("File found with extension .m3u8");
                            String filePath = file.getAbsolutePath();
                            releasePlayer();
                            if (filePath.length() > 0) {
                                Logger.i("Playing video from downloaded content");
                                isLocal = true;
                                fixKeyFile(fileList1);
                                intializePlayer(filePath);
                                flag = true;
                            } else {
                                isLocal = false;
                                Logger.i("Could not play .m3u8 content.");
                            }
                            break;
                        }
                    }
                }
            }


            // When no playlist was played, the download location itself is treated as an encrypted
            // MP4, which needs a superkey stored for this download.
            if (!flag) {

                String filePath = new File(DownloadUtil.getFileLocation(downloadId)).getAbsolutePath();

                Logger.i("Looking for downloaded mp4 content.");


                String superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);

                if (superKey == null) {
                    Logger.i("Super key not found.");
                    startStreaming();
                } else {

                    Logger.i("Starting to play mp4 using local webserver...");

                    // Decryption setup and server start run in the background; onPostExecute
                    // builds the player only when a URL came back.
                    AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
                        @Override
                        public String doInBackground(String... params) {

                            String url = "";

                            try {
                                Decrypter decrypter = new Decrypter(filePath, "video/mp4", superKey);
                                // A server from an earlier call is stopped before a new one binds
                                // the same port, 8578.
                                if (null != webServer
                                        && webServer.isRunning()) {
                                    // Stop it
                                    webServer.stop();
                                    webServer = null;
                                }
                                // Create a new webserver
                                webServer = new EncryptedMediaStreamingServer(decrypter, 8578);
                                webServer.start();

                                String segmentUrl = decrypter.getLoadingSource();
                                // The player is pointed at the local server's host and port plus
                                // the decrypter's loading source path.
                                url = "http://" + webServer.getHost() + ":8578" + segmentUrl;

                            } catch (IOException e) {
                                Logger.i("Error playing video using webserver. " +  e.getMessage());
                                // After an IOException the URL stays empty, so onPostExecute does
                                // nothing and the online stream takes over.
                                startStreaming();
                            }

                            return url;
                        }

                        @Override
                        public void onPostExecute(String url) {
                            if (url.length() > 0) {
                                Logger.i("Playing local content.");
                                releasePlayer();
                                isLocal = true;
                                intializePlayer(url);
                            }
                        }
                    });
                }
            }

        } else {
            Logger.i("Cannot play offline.");

            startStreaming();
        }

    }

    /**
     * Examines only the first file whose name contains ".key": a 17-byte key is rewritten without
     * its last byte, any other length is left alone, and the loop ends after that file either way.
     */
    private void fixKeyFile(File[] fileList) {

        if (null == fileList) {
            return;
        }

        for (File f : fileList) {
            String fileName = f.getName();

            if (fileName.contains(".key")) {
                String path = f.getAbsolutePath();

                byte[] b = readContentIntoByteArray(f);

                if (b.length != 17) {
                    // no need to fix
                    break;
                }

                Logger.i("Fixing key file with 17 bytes to 16 bytes");

                byte[] newb = Arrays.copyOf(b, b.length - 1);

                try (FileOutputStream fos = new FileOutputStream(path);) {
                    fos.write(newb);
                } catch (FileNotFoundException e) {
                    Logger.i("Could not fix key file bytes.");
                    e.printStackTrace();
                } catch (IOException e) {
                    Logger.i("Could not fix key file bytes.");
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    /**
     * Asks the portal for the content JSON of downloadId. The callback sets the orientation from
     * landscape_mode and builds the player on stream_url; a 401 response logs the user out.
     */
    public void startStreaming() {

        Logger.i("Streaming video online....");

        Call<ResponseBody> callToc = taskService.getContentJSON(HelperUtil.getHeader(), downloadId);

        Logger.i("Making api request to portal....");
        Logger.i(callToc.request().url().toString());

        callToc.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i( "Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                } else if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {

                            // Both keys are read with get and a cast, so a missing key or a wrong
                            // type throws into the catch, which shows the error toast.
                            JSONObject jsonObject = new JSONObject(response.body().string());

                            streamUrl = (String) jsonObject.get("stream_url");
                            landscapeMode = (Boolean) jsonObject.get("landscape_mode");

                            // Both branches force the layout. In landscape mode, setting
                            // autoRotateDisabled stops the listener's one-time return to portrait
                            // while the system auto-rotate setting is off.
                            if (landscapeMode) {
                                isLayoutForced = true;
                                autoRotateDisabled = true;
                                currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                setScreenOrientation();
                            } else {
                                isLayoutForced = true;
                                autoRotateDisabled = false;
                                currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                setScreenOrientation();
                            }

                            // The screen may have been closed while the request was under way.
                            if (isDestroyed())
                                return;

                            releasePlayer();

                            // With a null or empty stream_url, no player is built here.
                            if (streamUrl != null && !streamUrl.isEmpty()) {
                                Logger.i("Stream url found.");
                                isLocal = false;
                                intializePlayer(streamUrl);
                            } else {
                                Logger.i("Stream url not found.");
                                isLocal = true;
                            }
                        }
                    } catch (Exception e) {
                        Logger.i("Improper content found." + e.getMessage());
                        ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
                    }
                } else {
                    Logger.i("Error fetching data.");
                    ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
                Logger.i("Network call failure. " + t.getMessage());
            }
        });
    }

    /**
     * The controller's videoTitle, if its layout has one, shows the combined title from onCreate
     * without the ASSET_NAME override. It is visible only in fullscreen, while the inline header,
     * title and description are shown only outside it.
     */
    private void updateOrientationUI() {
        TextView videoTitle = playerView.findViewById(R.id.videoTitle);

        if (videoTitle != null) {
            videoTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

            String title = conceptName;

            if (assetToc != null) {
                title = (conceptName == null) ? assetToc.getName() : conceptName + " | " + assetToc.getName();
            }

            videoTitle.setText(title);
        }

        if (mExoPlayerFullscreen) {
            videoHeaderLayout.setVisibility(View.GONE);
            conceptTitle.setVisibility(View.GONE);
            conceptDescription.setVisibility(View.GONE);
            if (videoTitle != null) {
                videoTitle.setVisibility(View.VISIBLE);
            }

        } else {
            videoHeaderLayout.setVisibility(View.VISIBLE);
            conceptTitle.setVisibility(View.VISIBLE);
            conceptDescription.setVisibility(View.VISIBLE);
            if (videoTitle != null) {
                videoTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a fresh player for url and attaches it to playerView; callers release any earlier
     * player first. isLocal decides the source type: remote URLs are HLS, local paths ending in
     * .m3u8 are HLS loaded from a file URI, and other local URLs, such as the local server's, are
     * progressive.
     */
    private void intializePlayer(String url) {

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext);
        player = new SimpleExoPlayer.Builder(mContext, new DefaultRenderersFactory(mContext))
                .setTrackSelector(trackSelector)
                .setLoadControl(new DefaultLoadControl())
                .build();

        Logger.i("Starting player....");

        playerView.setPlayer(player);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(mContext).build();

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "Exo2"), bandwidthMeter);

        Uri uri = Uri.parse(url);

        mainHandler = new Handler();

        if (!isLocal) {
            MediaItem mediaItem = MediaItem.fromUri(uri);
            HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
            mediaSource = hlsMediaSourceFactory.createMediaSource(mediaItem);
        } else {
            // Recording the local URL lets onResume rebuild on the same source after a release.
            streamUrl = url;
            // "/d/hls720p/index.m3u8" has ".m3u8" after its last dot and is treated as HLS; a
            // string with no dot gives -1, fails the check and is treated as progressive.
            if (url.lastIndexOf(".") > 0 && url.substring(url.lastIndexOf(".")).equals(".m3u8")) {
                MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(url)));
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
                mediaSource = hlsMediaSourceFactory.createMediaSource(mediaItem);
            } else {
                MediaItem mediaItem = MediaItem.fromUri(uri);
                ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
            }
        }

        player.prepare(mediaSource);
        player.setPlayWhenReady(true);

        eventListener = new Player.Listener() {

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            // An ended state switches the play button to the replay icon with tag 2, which the
            // play handler uses to restart from 0; other states restore tag 1. The screen stays on
            // only while playback is active and wanted.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                if (playbackState == ExoPlayer.STATE_ENDED) {
                    btnPlay.setImageDrawable(mContext.getDrawable(R.drawable.revise_white));
                    btnPlay.setTag(2);
                } else {
                    btnPlay.setImageDrawable(mContext.getDrawable(R.drawable.play_button));
                    btnPlay.setTag(1);
                }

                if (playbackState == ExoPlayer.STATE_IDLE || playbackState == ExoPlayer.STATE_ENDED || !playWhenReady) {
                    playerView.setKeepScreenOn(false);
                } else {
                    playerView.setKeepScreenOn(true);
                }

                if (findViewById(R.id.videoTitle) != null) {
                    findViewById(R.id.videoTitle).setVisibility(mExoPlayerFullscreen ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }
        };

        player.addListener(eventListener);
        // After the listener is attached, the source is prepared again with resetPosition true and
        // playback is requested again.
        player.prepare(mediaSource, true, false);
        player.setPlayWhenReady(true);
    }

    /**
     * Clears the source fields even when no player exists, and removes every pending callback and
     * message from mainHandler.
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
     * Marks the asset complete, then saves one usage record holding the sessions collected so far;
     * if none was recorded, the current segment state is closed into a session first.
     */
    private void setUsages() {

        ProgressRepository.markAsComplete(progressGuid);
        BritetorApp.TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP = progressGuid;
        Logger.i("Asset marked complete");

        Logger.i("Saving usages...");

        if (sessionsDTOList.size() == 0) {
            setSessionData();
        }


        usagesDTO.setAssetGuid(progressGuid);
        usagesDTO.setAssetDownloadId(downloadId);
        // The concept guid falls back to the asset's progressGuid when none is stored.
        usagesDTO.setConceptGuid((null != ContentAndResumeUtil.getConceptGuid()) ? ContentAndResumeUtil.getConceptGuid() : progressGuid);
        usagesDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
        usagesDTO.setBookId(ContentAndResumeUtil.getBookGuid());
        // Asset launches record the fixed player name "video" with an empty item type; TOC
        // launches take both values from assetToc.
        if (typeAsset) {
            usagesDTO.setPlayer("video");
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
     * The local server keeps running until onDestroy, so the player that onResume rebuilds on
     * streamUrl can still reach it.
     */
    @Override
    protected void onStop() {
        releasePlayer();
        // sessionsDTOList is never cleared, so each stop inserts a record holding every session
        // since the activity was created.
        setUsages();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        if (null != webServer
                && webServer.isRunning()) {
            // Stop it
            webServer.stop();
            webServer = null;
        }
        // Disabled so that sensor callbacks stop calling setScreenOrientation after destruction.
        mOrientationListener.disable();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ProgressRepository.markAsComplete(progressGuid);
        super.onPause();
        // The timer stops before release, so the remaining-time label stops updating.
        timerHandler.removeCallbacks(runnable);
        if (player != null) {
            // The position is captured before the player is released, so onResume can seek back to
            // it; the session is closed with a last segment ending there.
            playbackPosition = player.getCurrentPosition();
            setSessionData();
        }
        releasePlayer();
    }

    @Override
    public void onResume() {

        super.onResume();
        // onPause released the player, so it is normally rebuilt here on the last recorded source.
        if (this.player == null) {
            intializePlayer(streamUrl);
        }
        // Each resume opens a new session with its own segment list, so sessions stored earlier
        // keep their own lists.
        sessionsDTO = new SessionsDTO();
        sessionsDTO.setStart_time(new Date());
        segmentsList = new ArrayList<List<Double>>();
        player.seekTo(playbackPosition);
        previousPlayerPosition = playbackPosition;
        // Restores the saved position and leaves playback paused until the user presses play.
        player.setPlayWhenReady(false);

        // The runnable posts itself again after each run, which gives one label update per second
        // until onPause removes it.
        runnable = () -> {
            updateRemainingTime();
            timerHandler.postDelayed(runnable, delay);
        };

        timerHandler.postDelayed(runnable, delay);

    }

    /**
     * Shows the time left as "-m:ss"; 125,000 ms left gives "-2:05". Values that are not positive,
     * or that reach 1,000,000,000 ms, blank the label.
     */
    private void updateRemainingTime() {
        try {
            if (this.player != null) {
                playerJumpPosition2 = playerJumpPosition;
                // The current position is sampled only after a previous tick has put a non-blank
                // remaining time in the label.
                if (StringUtils.isNotBlank(remainingTimeText.getText().toString())) {
                    playerJumpPosition = this.player.getCurrentPosition();
                }
                long remainingTime = this.player.getDuration() - this.player.getCurrentPosition();
                String add = "";
                if (remainingTime > 0 && remainingTime < 1000000000L) {
                    add = "-" + remainingTime / (1000 * 60) + ":" + String.format("%02d", (int) (remainingTime / 1000) % 60);
                }
                remainingTimeText.setText(add);
            }
        } catch(Exception e) {
            Logger.e("Error updating remaining time " + e.getMessage());
        }
    }


    /**
     * Converts a millisecond range into seconds and appends it; 5,000 to 12,500 becomes [5.0,
     * 12.5].
     */
    private void updateSessionSegments(long start, long end) {
        List<Double> list = new ArrayList<>();
        list.add( (double) start / 1000);
        list.add( (double) end / 1000);
        segmentsList.add(list);
        segmentSaved = true;
    }

    /**
     * Closes the current session: a last segment from the running segment start to
     * playbackPosition, then the end time and the segment list, and appends the session to the
     * list.
     */
    private void setSessionData() {
        updateSessionSegments(previousPlayerPosition, this.playbackPosition);
        sessionsDTO.setEnd_time(new Date());
        sessionsDTO.setSegment(segmentsList);
        sessionsDTOList.add(sessionsDTO);
    }
}
