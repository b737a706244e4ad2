/*
 * Records microphone audio to an MP4 file with AAC audio, reports elapsed recording time through a
 * TimerCallback, and plays that file back. startRecording sets up the MediaRecorder and starts a
 * once-per-second tick on the main looper. Pausing and resuming on API 24 and up add each finished
 * segment to an accumulator, so the callback counts only time spent recording. stopRecording
 * releases the recorder and passes the MP4 to AudioExtractor, which writes audioFilePath. Playback
 * uses a separate MediaPlayer on the same MP4, and a null recorder or player means that side is
 * idle.
 */
package com.britetor;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private Context context;
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    public String audioFilePath;
    public String audioFilePathForReplay;
    /**
     * The recorder writes this file and the player reads it; audioFilePath is made from it only
     * when stopRecording succeeds.
     */
    public String videoFilePath;
    private boolean isRecording = false;
    private boolean isPaused = false;
    /**
     * Wall-clock start of the current recording segment; startTimer sets it again on each start
     * and resume.
     */
    private long startTime = 0;
    /**
     * Milliseconds recorded in earlier segments: each pause adds the segment just ended, and start
     * and stop reset it to 0.
     */
    private long pausedTime = 0;
    private Handler handler;
    private TimerCallback timerCallback;
    private Runnable updateTimerRunnable;


    private boolean isTimerRunning = false;
    private boolean isRecordedAudioPaused = false;
    /**
     * Playback position in ms saved by pauseAudioRecordingPlay and used by playRecording to
     * resume.
     */
    private int currentPosition = 0;


    public interface TimerCallback {
        void onTimeUpdate(long time);
    }

    /**
     * Both API branches resolve to the same app-specific Downloads paths. This constructor builds
     * them from BritetorApp's context rather than the one passed in.
     */
    public AudioRecorder(Context context) {
        this.context = context;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) { // API level 28 is Android 9
            File externalStorage = BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            audioFilePath = String.valueOf(new File(externalStorage, "audio_record.mp3"));
            videoFilePath = String.valueOf(new File(externalStorage, "my_audio_record.mp4"));
        } else { // API level 29 and above
            audioFilePath = String.valueOf(new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "audio_record.mp3"));
            videoFilePath = String.valueOf(new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "my_audio_record.mp4"));

        }

    }


    /**
     * Builds the same two paths from the given context. Only this constructor sets timerCallback,
     * so with the other one the timer ticks without reporting.
     */
    public AudioRecorder(Context context, TimerCallback timerCallback) {
        this.context = context;

        this.timerCallback = timerCallback;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) { // API level 28 is Android 9
            File externalStorage = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            audioFilePath = String.valueOf(new File(externalStorage, "audio_record.mp3"));
            videoFilePath = String.valueOf(new File(externalStorage, "my_audio_record.mp4"));
        } else { // API level 29 and above
            audioFilePath = String.valueOf(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "audio_record.mp3"));
            videoFilePath = String.valueOf(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "my_audio_record.mp4"));

        }
    }

    /**
     * The Handler is created once on the context's main looper, so ticks and callbacks run on the
     * main thread whichever thread calls this. Resetting startTime here makes each new segment
     * count from zero.
     */
    private void startTimer() {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
        startTime = System.currentTimeMillis();
        handler.post(updateTimerThread);
    }


    /**
     * Removing pending posts stops the ticks at once after a pause or stop.
     */
    private void stopTimer() {
        if (handler != null) {
            handler.removeCallbacks(updateTimerThread);
        }
    }

    /**
     * Reports now - startTime + pausedTime and reposts itself every 1000 ms while recording and
     * not paused. Once either flag changes, the next run does not repost. Example: after 10 s of
     * recording, pause sets pausedTime to 10000; 5 s after resume the callback gets 15000.
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            if (isRecording && !isPaused) {
                long currentTime = System.currentTimeMillis();
                long elapsedTime = currentTime - startTime + pausedTime;
                if (timerCallback != null) {
                    timerCallback.onTimeUpdate(elapsedTime);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };


    public void startRecording() {
        // Acts only when no recorder exists, so a second call while recording does nothing.
        // MediaRecorder needs source, format, encoder and output file set in this order before
        // prepare.
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(videoFilePath);

            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
                // The flags change only after start() returns, so a failed prepare leaves the
                // object idle.
                isRecording = true;
                isPaused = false;
                pausedTime = 0;
                startTimer();
                showToast("Recording started");
            } catch (IOException e) {
                e.printStackTrace();
                // Releasing and nulling the recorder lets a later call retry with a fresh one.
                mediaRecorder.release();
                mediaRecorder = null;
                showToast("Recording failed to start");
            }
        }
    }

    public void pauseRecording() {
        // On API 24 and up, a call while not recording or already paused does nothing; below API
        // 24 only a toast is shown.
        if (isRecording && !isPaused && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  // API level 24 is Android 7.0
            mediaRecorder.pause();
            isPaused = true;
            stopTimer();
            // This must be read before resume overwrites startTime; it adds the segment that just
            // ended.
            pausedTime += System.currentTimeMillis() - startTime;
            showToast("Recording paused");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showToast("Pause is not supported on this device");
        }
    }

    public void resumeRecording() {
        if (isRecording && isPaused && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  // API level 24 is Android 7.0
            mediaRecorder.resume();
            isPaused = false;
            // startTimer sets startTime again right after, so the new segment counts from the
            // resume.
            startTime = System.currentTimeMillis();
            startTimer();
            showToast("Recording resumed");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showToast("Resume is not supported on this device");
        }
    }

    /**
     * The recorder is released even if stop() fails; stop() throws when no valid data was recorded
     * yet; then no MP3 is made. All flags go back to idle before the MP4 and MP3 paths are
     * handed to AudioExtractor.
     */
    public void stopRecording() {
        if (mediaRecorder != null) {
            boolean stopped = true;
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                stopped = false;
                showToast("Error stopping recording");
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
            isPaused = false;
            stopTimer();
            pausedTime = 0;

            if (!stopped) {
                // No valid recording: drop an earlier MP3 so it is not uploaded in its place.
                new File(audioFilePath).delete();
                return;
            }
            AudioExtractor audioExtractor = new AudioExtractor();
            try {
                // The MP4 just written is the input and audioFilePath the output.
                audioExtractor.genVideoUsingMuxer(videoFilePath, audioFilePath, 0, 0, true,
                        false);
            } catch (IOException e) {
                // A muxing failure is rethrown unchecked, after the recorder and flags have
                // already been reset.
                throw new RuntimeException(e);
            }
        }
    }

    private PlaybackCompleteListener playbackCompleteListener;

    public interface PlaybackCompleteListener {
        void onPlaybackComplete();
    }

    public void setPlaybackCompleteListener(PlaybackCompleteListener listener) {
        this.playbackCompleteListener = listener;
    }

    /**
     * A new player always starts the MP4 from 0. An existing player resumes only after
     * pauseAudioRecordingPlay, and a call while it is playing does nothing.
     */
    public void playRecording() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(videoFilePath);
                mediaPlayer.prepare();
                mediaPlayer.start();
                isRecordedAudioPaused = false;

                // On natural completion the player frees itself and resets the position, so the
                // next call builds a fresh player.
                mediaPlayer.setOnCompletionListener(mp -> {
                    mp.release();
                    mediaPlayer = null;
                    currentPosition = 0;
                    if (playbackCompleteListener != null) {
                        playbackCompleteListener.onPlaybackComplete();
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                // On a failed data source or prepare the player is dropped, so a later call starts
                // over.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (isRecordedAudioPaused) {
            mediaPlayer.seekTo(currentPosition);
            mediaPlayer.start();
            isRecordedAudioPaused = false;
        }
    }


    public void pauseAudioRecordingPlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // The position is saved before pausing, and only while playing, so a paused or absent
            // player keeps the earlier value.
            currentPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            isRecordedAudioPaused = true;
        }
    }

    /**
     * Drops the player without stopping it first and clears the saved position.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentPosition = 0;
        }
    }


    public void stopPlaying() {
        if (mediaPlayer != null) {
            try {
                // isPlaying can throw IllegalStateException in some player states; the finally
                // still releases and nulls the player. currentPosition is kept, but the next
                // playRecording builds a new player that starts at 0.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    public boolean isPaused() {
        return isPaused;
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
