/*
 * Declares the callbacks a player reports through: pause, start and stop, playback progress with
 * buffer position, video size, track, seek, buffer and playback-state changes, a model change with
 * its start time, ExoPlayer playback errors and loading changes.
 */
package app.exercise.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvatia.haoqing.ui.activity.cydetor.player.FenvatiaPlayerModel;

/* file: PlayerCallback.java
 *
 * description: callback function of player.
 */
public interface PlayerCallback {
    void onPause();
    void onStart();
    void onProgress(long current, long buffer, int progress);
    void onStop();
    void onSizeChanged(int width, int height);
    void onTrackChanged(String trackName);
    void onSeekComplete(int p, int s, boolean fromUser);
    void onBufferChanged(int percent, int model);
    void onStateChanged(boolean playWhenReady, String playbackState);
    void onModelChanged(final long modelStartTime, final FenvatiaPlayerModel mModel);
    void onPlayerError(final ExoPlaybackException e);
    void onLoadingChanged(boolean isLoading);
}
