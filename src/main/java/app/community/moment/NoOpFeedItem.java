package app.community.moment;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import videomanager.ItemCallback;

import app.video.BaseVideoItem;

import videometa.VideoMeta;

/**
 * 空实现的 DynamicVideoBaseItem
 */
public class NoOpFeedItem extends DynamicVideoBaseItem {
    public NoOpFeedItem(BaseVideoItem videoItem) {
        super(videoItem);
    }

    @Override
    public void playVideo(VideoMeta currentItemMetaData, VideoPlayerView playerView, ItemCallback<VideoMeta> callback) {
        // no-op
    }

    @Override
    public void resumeVideo(VideoMeta currentItemMetaData, VideoPlayerView playerView, ItemCallback<VideoMeta> callback) {
        // no-op
    }

    @Override
    public void stopPlayback(ItemCallback callback) {
        // no-op
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getViewType() {
        // 0 is the type createViewHolder maps to the DynamicHeaderHolder layout.
        return 0;
    }

    @Override
    public void bindHolder(int playPosition, BaseVideoHolder baseVideoHolder, ItemCallback videoPlayerSingleton) {
        // no-op
    }
}
