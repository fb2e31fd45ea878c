/*
 * Wraps a MediaPlayer in a TextureView. Each setDataSource or prepare call releases the old
 * player, builds a new one with the current volume, surface and listeners, and prepares it
 * asynchronously. The surface comes from the view's own texture callbacks and is handed to
 * whichever player exists, so a source may be set before or after the texture is available. Video
 * size, view size and mode all feed applyTransform, which rescales the texture with a matrix.
 */
package com.fenvatia.haoqing.ui.activity.target;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays one video on a TextureView with a MediaPlayer. A source given by setDataSource or prepare
 * is prepared at once and starts when ready (after Listener.onPrepared). With setLoop(true) every
 * end is reported by onCompletion and playback starts again from the beginning. Video mode 1
 * fills the view and crops the video; any other mode fits the whole video inside the view.
 */
public class TextureVideoPlayer extends TextureView implements TextureView.SurfaceTextureListener {

    /** Player events. VideoPlayerListenerAdapter implements every one as a no-op. */
    public interface Listener {
        void onStart();

        void onStop();

        void onCompletion();

        void onProgress(int progress, int duration);

        void onError();

        void onPause();

        void onRestart();

        void onVideoSizeChanged(int width, int height);

        /** The source is ready; playback starts right after this call. */
        default void onPrepared() {
        }
    }

    /**
     * Null before the first source and after release; each control method checks for this.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set while the texture is available and handed to each new player.
     */
    private Surface surface;
    private Listener listener;
    /**
     * Read at each completion, so a change takes effect during playback.
     */
    private boolean loop;
    /**
     * Remembered so that a player built later by newPlayer gets the same volume.
     */
    private float volume = 1f;
    private int videoMode;
    /**
     * Zero until the player reports a size, which keeps applyTransform a no-op until then.
     */
    private int videoWidth;
    private int videoHeight;

    public TextureVideoPlayer(Context context) {
        this(context, null);
    }

    public TextureVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own texture so it can create the surface the player draws on.
        setSurfaceTextureListener(this);
    }

    public void setOnVideoPlayingListener(Listener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
        // Takes effect at once, but only once both the view size and the video size are known.
        applyTransform();
    }

    /** Plays the file or url at path. */
    public void setDataSource(String path) {
        try {
            // newPlayer releases any previous player first, so the view plays one source at a
            // time.
            newPlayer().setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onPlayerError();
        }
    }

    /** Plays the video at uri. */
    public void prepare(Context context, Uri uri) {
        try {
            newPlayer().setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onPlayerError();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void start() {
        // An already playing player is not started again, so onStart is not reported twice.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    public void pause() {
        // Nothing happens unless the player is playing, so onPause fires only on a real pause.
        if (isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    /** Pauses a playing video, resumes a paused one. */
    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /** Plays again from the beginning. */
    public void replay() {
        if (mediaPlayer == null) {
            return;
        }
        // After the seek, start reports onStart only if the player was not already playing.
        mediaPlayer.seekTo(0);
        if (listener != null) {
            listener.onRestart();
        }
        start();
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field makes every later control call a no-op until a new source is set.
            mediaPlayer = null;
        }
    }

    private MediaPlayer newPlayer() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(volume, volume);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) {
                listener.onPrepared();
            }
            // onPrepared runs before start, so the listener can adjust things first.
            start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion();
            }
            // With loop on, the end of a clip fires onCompletion, then the player seeks to 0 and
            // starts without onStart or onRestart. The null check skips a player released inside
            // onCompletion.
            if (loop && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onPlayerError();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            // The size is stored before applyTransform, so the matrix uses the new values.
            applyTransform();
            if (listener != null) {
                listener.onVideoSizeChanged(width, height);
            }
        });
        return mediaPlayer;
    }

    private void onPlayerError() {
        if (listener != null) {
            listener.onError();
        }
    }

    /** Scales the video so it fills (mode 1) or fits the view, centred. */
    private void applyTransform() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // With any size at 0 (view not laid out, or video size not yet reported), the current
        // transform stays as it is.
        if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float scaleX = (float) videoWidth / viewWidth;
        float scaleY = (float) videoHeight / viewHeight;
        // For example, a 1920x1080 video in a 1080x1080 view gives scaleX 1.778 and scaleY 1.0.
        // Mode 1 takes scale 1, which fills the height and crops the sides. Any other mode takes
        // 0.5625, which keeps the full width in a centred band 608 px tall.
        float scale = videoMode == 1 ? Math.max(1f / scaleX, 1f / scaleY) : Math.min(1f / scaleX, 1f / scaleY);
        Matrix matrix = new Matrix();
        // TextureView stretches the video to the view. Multiplying by scaleX and scaleY undoes
        // that stretch, and scaling about the centre keeps the video centred.
        matrix.setScale(scaleX * scale, scaleY * scale, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        // A player created before the texture existed gets the surface now.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
        applyTransform();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        applyTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            // The player is detached before the surface is released.
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true tells TextureView that it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
