// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager): a texture view that
// plays video with the platform MediaPlayer.
package com.volokh.danylo.video_player_manager.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.volokh.danylo.video_player_manager.PlayerMessageState;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A MediaPlayer with its state; its events go to listeners on the main thread. */
public class MediaPlayerWrapper {

    /** Player events, told on the main thread. */
    public interface MainThreadMediaPlayerListener {
        void onVideoSizeChangedMainThread(int width, int height);

        void onVideoPreparedMainThread();

        void onVideoCompletionMainThread();

        void onErrorMainThread(int what, int extra);

        void onBufferingUpdateMainThread(int percent);

        void onVideoStoppedMainThread();

        void onVideoStartMainThread();

        void onVideoDownloadingMainThread();
    }

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MainThreadMediaPlayerListener> listeners = new CopyOnWriteArrayList<>();
    private volatile PlayerMessageState state = PlayerMessageState.IDLE;

    public MediaPlayerWrapper() {
        mediaPlayer.setOnPreparedListener(mp -> notifyListeners(MainThreadMediaPlayerListener::onVideoPreparedMainThread));
        mediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> notifyListeners(l -> l.onVideoSizeChangedMainThread(w, h)));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> notifyListeners(l -> l.onBufferingUpdateMainThread(percent)));
        mediaPlayer.setOnCompletionListener(mp -> {
            state = PlayerMessageState.PLAYBACK_COMPLETED;
            notifyListeners(MainThreadMediaPlayerListener::onVideoCompletionMainThread);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            state = PlayerMessageState.ERROR;
            notifyListeners(l -> l.onErrorMainThread(what, extra));
            return true;
        });
    }

    private interface Call {
        void on(MainThreadMediaPlayerListener listener);
    }

    private void notifyListeners(Call call) {
        mainHandler.post(() -> {
            for (MainThreadMediaPlayerListener l : listeners) {
                call.on(l);
            }
        });
    }

    public void addMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        listeners.add(listener);
    }

    public void removeMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        listeners.remove(listener);
    }

    public PlayerMessageState getCurrentState() {
        return state;
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void setDataSource(String url) throws IOException {
        if (url != null && url.startsWith("http")) {
            notifyListeners(MainThreadMediaPlayerListener::onVideoDownloadingMainThread);
        }
        mediaPlayer.setDataSource(url);
        state = PlayerMessageState.INITIALIZED;
    }

    public void setDataSource(FileDescriptor fd) throws IOException {
        mediaPlayer.setDataSource(fd);
        state = PlayerMessageState.INITIALIZED;
    }

    public void prepare() throws IOException {
        state = PlayerMessageState.PREPARING;
        mediaPlayer.prepare();
        state = PlayerMessageState.PREPARED;
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    /**
     * Starts from any state here; the library's wrapper checks its state first and throws
     * IllegalStateException when started from one such as IDLE or PREPARING.
     */
    public void start() {
        mediaPlayer.start();
        state = PlayerMessageState.STARTED;
        notifyListeners(MainThreadMediaPlayerListener::onVideoStartMainThread);
    }

    public void pause() {
        mediaPlayer.pause();
        state = PlayerMessageState.PAUSED;
    }

    public void stop() {
        mediaPlayer.stop();
        state = PlayerMessageState.STOPPED;
        notifyListeners(MainThreadMediaPlayerListener::onVideoStoppedMainThread);
    }

    public void setMuted(boolean muted) {
        float volume = muted ? 0f : 1f;
        mediaPlayer.setVolume(volume, volume);
        state = muted ? PlayerMessageState.MUTEED : PlayerMessageState.UNMUTEED;
    }

    public void reset() {
        mediaPlayer.reset();
        state = PlayerMessageState.IDLE;
    }

    public void release() {
        mediaPlayer.release();
        state = PlayerMessageState.END;
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }
}
