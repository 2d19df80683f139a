/* Stand-in for the UI library's AudioPlayer. */
package com.lanvelor.chat.ui.lib.tool;

import android.media.MediaPlayer;

/**
 * Plays one audio file at a time with MediaPlayer. Stop, completion and failure of a playback
 * are reported to the listener that was set when that playback started.
 */
public class AudioPlayer {

    public interface AudioPlayerListener {
        void onStart();

        void onStop();

        void onCompletion();

        void onFail();
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private AudioPlayerListener listener;
    /** Listener of the current playback. */
    private AudioPlayerListener playbackListener;
    private MediaPlayer player;
    private volatile boolean playing;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play(String path) {
        stop();
        AudioPlayerListener l = listener;
        MediaPlayer p = new MediaPlayer();
        try {
            p.setDataSource(path);
            EndHandler endHandler = new EndHandler(this, p);
            p.setOnCompletionListener(endHandler);
            p.setOnErrorListener(endHandler);
            p.prepare();
            p.start();
        } catch (Exception e) {
            p.release();
            if (l != null) {
                l.onFail();
            }
            return;
        }
        player = p;
        playbackListener = l;
        playing = true;
        if (l != null) {
            l.onStart();
        }
    }

    public void stop() {
        if (!playing || player == null) {
            return;
        }
        MediaPlayer p = player;
        AudioPlayerListener l = end();
        try {
            p.stop();
        } catch (IllegalStateException e) {
            // already stopped
        }
        p.release();
        if (l != null) {
            l.onStop();
        }
    }

    /** Forgets the current playback and returns its listener. */
    private AudioPlayerListener end() {
        AudioPlayerListener l = playbackListener;
        player = null;
        playbackListener = null;
        playing = false;
        return l;
    }

    /** A playback ended by itself: completed, or failed when failed is true. */
    void ended(MediaPlayer p, boolean failed) {
        if (p != player) {
            return;
        }
        AudioPlayerListener l = end();
        p.release();
        if (l == null) {
            return;
        }
        if (failed) {
            l.onFail();
        } else {
            l.onCompletion();
        }
    }

    /** Completion or failure of one playback. */
    static class EndHandler implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
        private final AudioPlayer owner;
        private final MediaPlayer player;

        EndHandler(AudioPlayer owner, MediaPlayer player) {
            this.owner = owner;
            this.player = player;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            owner.ended(player, false);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            owner.ended(player, true);
            return true;
        }
    }
}
