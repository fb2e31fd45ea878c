/*
 * Message that stops the video view: execute calls stop without checking the current state, and
 * transitionState and resultState return the fixed STOPPING and STOPPED, so neither depends on the
 * current state or on what stop did.
 */
package player.message;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import player.callback.PlayerListener;

public class StopPlayerMessage extends PlayerMessage {
    public StopPlayerMessage(VideoPlayerView videoPlayerView, PlayerListener listener) {
        super(videoPlayerView, listener);
    }

    @Override
    public void execute(VideoPlayerView videoPlayerView) {
        videoPlayerView.stop();
    }

    @Override
    public PlayerMessageState resultState() {
        return PlayerMessageState.STOPPED;
    }

    @Override
    public PlayerMessageState transitionState() {
        return PlayerMessageState.STOPPING;
    }
}
