/*
 * Contract for a recorder that can start, stop, pause and resume, and report its state.
 */
package com.britetor;

public interface IAudioRecorder {

    void startRecording();

    void stopRecording();

    void pauseRecording();

    void resumeRecording();

    boolean isPaused();

    boolean isRecording();


}
