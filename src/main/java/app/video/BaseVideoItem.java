package app.video;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import app.player.BasePlayerItem;
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.meta.MetaData;

public class BaseVideoItem<T> extends BasePlayerItem {

    public String url;

    public BaseVideoItem(PlayerItemChangeListener visibilityItemParams) {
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
    public void playNewVideo(MetaData playerManager, VideoPlayerView videoPlayerView, String url) {
        // The url is stored before delegating, so getUrl returns the latest requested url even
        // while playback is still starting.
        this.url = url;
        super.playNewVideo(playerManager, videoPlayerView, url);
    }
}
