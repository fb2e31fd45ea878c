/*
 * Wraps a BaseVideoItem as a feed item with type value 4. Its play, stop, replay and bind
 * overrides change nothing, and getVideoUrl returns null. RecommendFollowHolder.bindFollowItem
 * receives this class and reads its data as a MomentBean whose recommendUserList fills the follow
 * list.
 */
package app.community.moment

import app.video.BaseVideoItem
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager as PlayerItemInfo
import com.volokh.danylo.video_player_manager.meta.MetaData as VideoMetaData
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView

/**
 * 描述 推荐关注
 */
class SmallVideoItem(videoPlayer: BaseVideoItem<VideoMetaData>) : DynamicVideoBaseItem<Any>(videoPlayer) {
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
        return 4
    }

    override fun bindView(position: Int, holder: BaseVideoHolder?, info: PlayerItemInfo<*>?) {

    }
}
