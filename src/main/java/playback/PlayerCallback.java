/*
 * Receives player errors and state changes, together with the path that was being played.
 */
package playback;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface PlayerCallback {

    void onPlayerError(ExoPlaybackException error);

    void onStateChanged(boolean playWhenReady, int playbackState, String currentPath);
}
