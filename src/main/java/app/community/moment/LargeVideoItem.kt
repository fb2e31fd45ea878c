package app.community.moment

import app.video.BaseVideoItem
import app.video.manager.PlayerItemInfo
import app.video.meta.VideoMetaData
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView

/**
 * Holds the data for RecommendUserHolder.bindRecommendUser. It plays no video, so every callback
 * is empty and the URL is null.
 */
class LargeVideoItem(videoPlayer: BaseVideoItem<VideoMetaData>) : DynamicVideoBaseItem<Any>(videoPlayer) {
    override fun onItemActivated(videoMetaData: VideoMetaData?, videoPlayerView: VideoPlayerView?, playerItemInfo: PlayerItemInfo<VideoMetaData>?) {

    }

    override fun onItemRecycled(optionCode: PlayerItemInfo<*>?) {

    }

    override fun onItemDeactivated(videoMetaData: VideoMetaData?, videoPlayerView: VideoPlayerView?, playerItemInfo: PlayerItemInfo<VideoMetaData>?) {

    }

    override fun getVideoUrl(): String? {
        return null
    }

    /**
     * Type 6, kept apart from the other item types (3, 4 and 7).
     */
    override fun getType(): Int {
        return 6
    }

    override fun bindView(position: Int, holder: BaseVideoHolder?, info: PlayerItemInfo<*>?) {

    }
}
