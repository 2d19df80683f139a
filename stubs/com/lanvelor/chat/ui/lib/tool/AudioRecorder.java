/* Stand-in for the UI library's AudioRecorder. */
package com.lanvelor.chat.ui.lib.tool;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records AMR-NB audio from the microphone with MediaRecorder, one recording at a time, with
 * a time limit. Durations given to the listener are whole seconds.
 */
public class AudioRecorder {

    public interface AudioRecorderListener {
        void onStart();

        void onSucc(String savePath, long duration);

        void onCancel();

        void onFail();

        void onTimeOut(String savePath, long duration, int maxDuration);
    }

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioRecorderListener listener;
    private volatile MediaRecorder recorder;
    private volatile boolean isRecording;
    private String savePath;
    private long startTime;
    private TimeoutTask timeout;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void setListener(AudioRecorderListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void record(String path, int maxDurationMs) {
        if (isRecording) {
            cancel();
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(path);
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            recorder = null;
            isRecording = false;
            if (listener != null) {
                listener.onFail();
            }
            return;
        }
        recorder = r;
        savePath = path;
        startTime = SystemClock.elapsedRealtime();
        isRecording = true;
        if (listener != null) {
            listener.onStart();
        }
        if (isRecording && recorder == r && maxDurationMs > 0) {
            timeout = new TimeoutTask(this, r, maxDurationMs);
            handler.postDelayed(timeout, maxDurationMs);
        }
    }

    public void finish() {
        if (!isRecording) {
            return;
        }
        String path = savePath;
        long seconds = stopRecorder();
        if (listener != null) {
            listener.onSucc(path, seconds);
        }
    }

    public void cancel() {
        if (!isRecording) {
            return;
        }
        String path = savePath;
        stopRecorder();
        if (path != null) {
            new File(path).delete();
        }
        if (listener != null) {
            listener.onCancel();
        }
    }

    public int getAmplitude() {
        MediaRecorder r = recorder;
        if (!isRecording || r == null) {
            return 0;
        }
        try {
            return r.getMaxAmplitude();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Ends the current recording and returns its length in whole seconds. */
    private long stopRecorder() {
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
        MediaRecorder r = recorder;
        isRecording = false;
        recorder = null;
        if (r != null) {
            try {
                r.stop();
            } catch (RuntimeException e) {
                // nothing usable was recorded
            }
            r.release();
        }
        return (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    void onTimeout(MediaRecorder r, int maxDurationMs) {
        if (!isRecording || recorder != r) {
            return;
        }
        timeout = null;
        String path = savePath;
        long seconds = stopRecorder();
        if (listener != null) {
            listener.onTimeOut(path, seconds, maxDurationMs);
        }
    }

    static class TimeoutTask implements Runnable {
        private final AudioRecorder owner;
        private final MediaRecorder recorder;
        private final int maxDurationMs;

        TimeoutTask(AudioRecorder owner, MediaRecorder recorder, int maxDurationMs) {
            this.owner = owner;
            this.recorder = recorder;
            this.maxDurationMs = maxDurationMs;
        }

        @Override
        public void run() {
            owner.onTimeout(recorder, maxDurationMs);
        }
    }
}
