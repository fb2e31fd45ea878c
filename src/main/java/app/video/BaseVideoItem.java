package app.video;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import app.player.BasePlayerItem;
import app.player.PlayerItemParams;

import app.playback.PlayerManager;

public class BaseVideoItem<T> extends BasePlayerItem {

    public String url;

    public BaseVideoItem(PlayerItemParams visibilityItemParams) {
        super(visibilityItemParams);
    }

    @Override
    public PlayerMessageState getPlayerState() {
        return super.getPlayerState();
    }

    public String getUrl() {
        return url;
    }

    /**
     * STARTING counts as playing too, so a video that is still preparing is treated as active.
     */
    public boolean isPlaying() {
        return (getPlayerState() == PlayerMessageState.STARTED)
                || (getPlayerState() == PlayerMessageState.STARTING);
    }

    @Override
    public void playVideo(PlayerManager playerManager, VideoPlayerView videoPlayerView, String url) {
        // The url is stored before delegating, so getUrl returns the latest requested url even
        // while playback is still starting.
        this.url = url;
        super.playVideo(playerManager, videoPlayerView, url);
    }
}
