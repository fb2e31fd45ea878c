/*
 * Message that unmutes the video view: execute calls unMuteVideo without checking the current
 * state, and transitionState and resultState return the fixed UNMUTEING and UNMUTEED, so neither
 * depends on the current state or on the call's outcome.
 */
package player.message;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import player.callback.PlayerListener;

public class UnmutePlayerMessage extends PlayerMessage {
    public UnmutePlayerMessage(VideoPlayerView videoPlayerView, PlayerListener listener) {
        super(videoPlayerView, listener);
    }

    @Override
    public void execute(VideoPlayerView videoPlayerView) {
        videoPlayerView.unMuteVideo();
    }

    @Override
    public PlayerMessageState resultState() {
        return PlayerMessageState.UNMUTEED;
    }

    @Override
    public PlayerMessageState transitionState() {
        return PlayerMessageState.UNMUTEING;
    }
}
