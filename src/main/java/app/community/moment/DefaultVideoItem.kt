package app.community.moment

import app.video.BaseVideoItem
import app.video.manager.PlayerItemInfo
import app.video.meta.VideoMetaData
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView

/**
 * Every callback is empty and there is no video URL, so this item only marks a row by its type
 * code.
 */
class DefaultVideoItem(videoPlayer: BaseVideoItem<VideoMetaData>) : DynamicVideoBaseItem<Any>(videoPlayer) {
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
     * Type 3, kept apart from SmallVideoItem (4), LargeVideoItem (6) and AutoPlayVideoItem (7).
     */
    override fun getType(): Int {
        return 3
    }

    override fun bindView(position: Int, holder: BaseVideoHolder?, info: PlayerItemInfo<*>?) {

    }
}
