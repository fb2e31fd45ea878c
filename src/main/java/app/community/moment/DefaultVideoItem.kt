/*
 * Wraps a BaseVideoItem as a feed item whose only behaviour of its own is returning the type value
 * 3. The play, replay, stop and bind overrides leave state unchanged, and getVideoUrl returns
 * null, so the item carries no video address.
 */
package app.community.moment

import app.video.BaseVideoItem
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager as PlayerItemInfo
import com.volokh.danylo.video_player_manager.meta.MetaData as VideoMetaData
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView

class DefaultVideoItem(videoPlayer: BaseVideoItem<VideoMetaData>) : DynamicVideoBaseItem<Any>(videoPlayer) {
    override fun playNewVideo(videoMetaData: VideoMetaData?, videoPlayerView: VideoPlayerView?, playerItemInfo: PlayerItemInfo<VideoMetaData>?) {

    }

    override fun stopPlayback(optionCode: PlayerItemInfo<*>?) {

    }
    override fun replayCurrentVideo(videoMetaData: VideoMetaData?, videoPlayerView: VideoPlayerView?, playerItemInfo: PlayerItemInfo<VideoMetaData>?) {

    }

    override fun getVideoUrl(): String? {
        return null
    }

    override fun getType(): Int {
        return 3
    }

    override fun bindView(position: Int, holder: BaseVideoHolder?, info: PlayerItemInfo<*>?) {

    }
}
