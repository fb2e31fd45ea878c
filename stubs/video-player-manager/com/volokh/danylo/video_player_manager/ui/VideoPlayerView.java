// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager): a texture view that
// plays video with the platform MediaPlayer.
package com.volokh.danylo.video_player_manager.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.volokh.danylo.video_player_manager.PlayerMessageState;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows video on a texture. Each player call works on the current MediaPlayerWrapper (made by
 * createNewPlayerInstance, dropped by clearPlayerInstance); failures are logged and put the player
 * in the ERROR state.
 */
public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "VideoPlayerView";

    private MediaPlayerWrapper player;
    private Surface surface;
    private final List<MediaPlayerWrapper.MainThreadMediaPlayerListener> listeners = new ArrayList<>();
    private String videoUrl;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public synchronized void createNewPlayerInstance() {
        clearPlayerInstance();
        player = new MediaPlayerWrapper();
        for (MediaPlayerWrapper.MainThreadMediaPlayerListener l : listeners) {
            player.addMediaPlayerListener(l);
        }
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    public synchronized void clearPlayerInstance() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private MediaPlayerWrapper player() {
        if (player == null) {
            createNewPlayerInstance();
        }
        return player;
    }

    public synchronized PlayerMessageState getCurrentState() {
        return player == null ? PlayerMessageState.PLAYER_INSTANCE_CLEARED : player.getCurrentState();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public synchronized void setDataSource(String url) {
        videoUrl = url;
        try {
            player().setDataSource(url);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "setDataSource " + url, e);
        }
    }

    /** Plays a local copy (open descriptor) of the video at url, stored at path. */
    public synchronized void setDataSource(FileDescriptor fd, String url, String path) {
        videoUrl = url;
        try {
            player().setDataSource(fd);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "setDataSource " + path, e);
        }
    }

    /**
     * Runs on whatever thread calls it, the main thread included; the library's view checks the
     * thread and throws when its player calls come from the main thread.
     */
    public synchronized void prepare() {
        try {
            player().prepare();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "prepare", e);
        }
    }

    public synchronized void setLooping(boolean looping) {
        player().setLooping(looping);
    }

    public synchronized void start() {
        try {
            player().start();
        } catch (RuntimeException e) {
            Log.e(TAG, "start", e);
        }
    }

    public synchronized void pause() {
        try {
            player().pause();
        } catch (RuntimeException e) {
            Log.e(TAG, "pause", e);
        }
    }

    public synchronized void stop() {
        try {
            player().stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop", e);
        }
    }

    public synchronized void muteVideo() {
        player().setMuted(true);
    }

    public synchronized void unMuteVideo() {
        player().setMuted(false);
    }

    public synchronized void reset() {
        player().reset();
    }

    public synchronized void release() {
        clearPlayerInstance();
    }

    public synchronized void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        listeners.add(listener);
        if (player != null) {
            player.addMediaPlayerListener(listener);
        }
    }

    @Override
    public synchronized void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
