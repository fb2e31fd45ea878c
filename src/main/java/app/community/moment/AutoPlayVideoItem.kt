/*
 * Wraps a BaseVideoItem as a feed item that tracks whether it is fully visible. onFullyVisible
 * sets isFullyVisible only when it is false. deactivate runs the base deactivate first and then
 * clears the flag, so a later onFullyVisible can set it again. Its playback and bind overrides
 * leave all state as it is, and getVideoUrl returns null.
 */
package app.community.moment

import android.view.View
import app.video.BaseVideoItem
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager as PlayerItemInfo
import com.volokh.danylo.video_player_manager.meta.MetaData as VideoMetaData
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView

class AutoPlayVideoItem(videoPlayer: BaseVideoItem<VideoMetaData>) : DynamicVideoBaseItem<Any>(videoPlayer) {
    override fun playNewVideo(videoMetaData: VideoMetaData, videoPlayerView: VideoPlayerView?, playerItemInfo: PlayerItemInfo<VideoMetaData>?) {

    }

    override fun stopPlayback(optionCode: PlayerItemInfo<*>?) {

    }

    override fun replayCurrentVideo(videoMetaData: VideoMetaData?, videoPlayerView: VideoPlayerView?, playerItemInfo: PlayerItemInfo<VideoMetaData>?) {

    }
    override fun deactivate(view: View?, currentPosition: Int) {
        super.deactivate(view, currentPosition)
        isFullyVisible = false
    }

    override fun getVideoUrl(): String? {
        return null
    }

    override fun getType(): Int {
        // 7 differs from the 3, 6 and 4 returned by the sibling item classes, so this value tells
        // this class apart from them.
        return 7
    }

    override fun onFullyVisible() {
        if (!isFullyVisible) {
            isFullyVisible = true
        }
    }

    override fun bindView(position: Int, holder: BaseVideoHolder?, info: PlayerItemInfo<*>?) {

    }


}
