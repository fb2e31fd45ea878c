package app.community.moment

import android.view.View
import app.video.BaseVideoItem
import app.video.manager.PlayerItemInfo
import app.video.meta.VideoMetaData
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView

class AutoPlayVideoItem(videoPlayer: BaseVideoItem<VideoMetaData>) : DynamicVideoBaseItem<Any>(videoPlayer) {
    override fun onItemActivated(videoMetaData: VideoMetaData, videoPlayerView: VideoPlayerView?, playerItemInfo: PlayerItemInfo<VideoMetaData>?) {

    }

    override fun onItemRecycled(optionCode: PlayerItemInfo<*>?) {

    }

    override fun onItemDeactivated(videoMetaData: VideoMetaData?, videoPlayerView: VideoPlayerView?, playerItemInfo: PlayerItemInfo<VideoMetaData>?) {

    }
    /**
     * Clears the flag so the next onFullyVisible marks the item visible again.
     */
    override fun deactivate(view: View?, currentPosition: Int) {
        super.deactivate(view, currentPosition)
        isFullyVisible = false
    }

    override fun getVideoUrl(): String? {
        return null
    }

    /**
     * Type 7, kept apart from types 3, 4 and 6.
     */
    override fun getType(): Int {
        return 7
    }

    /**
     * Only ever turns false into true, so repeated calls while still visible change nothing.
     */
    override fun onFullyVisible() {
        if (!isFullyVisible) {
            isFullyVisible = true
        }
    }

    override fun bindView(position: Int, holder: BaseVideoHolder?, info: PlayerItemInfo<*>?) {

    }


}
