/*
 * Feed item that meets the DynamicVideoBaseItem contract with no behaviour. The playback, stop and
 * bind calls do nothing, getVideoUrl returns null and getType returns 0. It can sit in the list
 * without touching a holder or the video player manager.
 */
package app.community.moment;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;

import app.video.BaseVideoItem;

import com.volokh.danylo.video_player_manager.meta.MetaData;

/**
 * 空实现的 DynamicVideoBaseItem
 */
public class NoOpFeedItem extends DynamicVideoBaseItem {
    public NoOpFeedItem(BaseVideoItem videoItem) {
        super(videoItem);
    }

    @Override
    public void playNewVideo(MetaData currentItemMetaData, VideoPlayerView playerView, VideoPlayerManager<MetaData> callback) {
        // no-op
    }

    @Override
    public void replayCurrentVideo(MetaData currentItemMetaData, VideoPlayerView playerView, VideoPlayerManager<MetaData> callback) {
        // no-op
    }

    @Override
    public void stopPlayback(VideoPlayerManager callback) {
        // no-op
    }

    @Override
    public String getVideoUrl() {
        // Callers must cope with a null URL from this item.
        return null;
    }

    @Override
    public int getType() {
        // Type 0 is also the value createViewHolder maps to the header holder.
        return 0;
    }

    @Override
    public void bindView(int playPosition, BaseVideoHolder baseVideoHolder, VideoPlayerManager videoPlayerSingleton) {
        // no-op
    }
}
