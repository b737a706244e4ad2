/*
 * Remuxes chosen tracks of a media file into an MP4 with MediaExtractor and MediaMuxer, copying
 * compressed samples unchanged. genVideoUsingMuxer selects the matching tracks, maps the
 * extractor's track indices to the muxer's, and sizes one buffer for the largest sample a track
 * reports. It then optionally seeks and copies samples in the extractor's order until the stream
 * ends or passes endMs. Both media objects are released whether the copy succeeds or throws.
 */
package com.britetor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies the audio and/or video tracks of a recording into a new MP4 file without re-encoding,
 * e.g. the voice track of a recorded note.
 */
public class AudioExtractor {

    /**
     * A floor of 1 MiB for the sample buffer, which a larger KEY_MAX_INPUT_SIZE raises.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    /**
     * Copies the samples between startMs and endMs (0 for the start / the end) of the selected
     * track kinds from srcPath to dstPath. A source without such a track writes nothing.
     */
    public void genVideoUsingMuxer(String srcPath, String dstPath, int startMs, int endMs,
                                   boolean useAudio, boolean useVideo) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException | RuntimeException e) {
            // The finally block below is not yet in effect, so a failed setup must release the
            // extractor here.
            extractor.release();
            throw e;
        }
        try {
            // Maps an extractor track index to a muxer track index; the muxer numbers only the
            // tracks added to it, so source track 1 may become muxer track 0.
            Map<Integer, Integer> tracks = new HashMap<>();
            int bufferSize = DEFAULT_BUFFER_SIZE;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (useAudio && mime.startsWith("audio/") || useVideo && mime.startsWith("video/"))) {
                    extractor.selectTrack(i);
                    tracks.put(i, muxer.addTrack(format));
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            // Returns before muxer.start(), so no sample is written; the finally block still
            // releases both objects.
            if (tracks.isEmpty()) {
                return;
            }
            if (startMs > 0) {
                // Converts ms to µs. SEEK_TO_CLOSEST_SYNC lands on the nearest sync sample, which
                // can lie before or after startMs.
                extractor.seekTo(startMs * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            muxer.start();
            while (true) {
                info.offset = 0;
                // readSampleData returns a negative size at the end of the selected tracks, which
                // ends the loop.
                info.size = extractor.readSampleData(buffer, 0);
                info.presentationTimeUs = extractor.getSampleTime();
                // The end bound is computed as a long so it cannot overflow int: endMs 3,000,000
                // times 1000 is far past Integer.MAX_VALUE. A sample exactly at endMs is still
                // copied.
                if (info.size < 0 || endMs > 0 && info.presentationTimeUs > endMs * 1000L) {
                    break;
                }
                info.flags = extractor.getSampleFlags();
                // Samples come only from selected tracks, so the lookup always finds a muxer
                // index.
                muxer.writeSampleData(tracks.get(extractor.getSampleTrackIndex()), buffer, info);
                extractor.advance();
            }
            muxer.stop();
        } catch (IllegalStateException e) {
            // Wraps IllegalStateException from the media APIs as an IOException naming the source
            // path.
            throw new IOException("Could not copy " + srcPath, e);
        } finally {
            muxer.release();
            extractor.release();
        }
    }
}
