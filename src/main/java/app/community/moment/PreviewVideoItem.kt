/*
 * A list item with no video URL and empty bind, play, stop and replay hooks. It adds nothing to
 * DynamicVideoBaseItem beyond its null URL and its type code.
 */
package app.community.moment

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager as VideoItemHolder
import com.volokh.danylo.video_player_manager.meta.MetaData as VideoItem
import app.video.BaseVideoItem

class PreviewVideoItem : DynamicVideoBaseItem<Any> {

    constructor(videoPlayer: BaseVideoItem<VideoItem>) : super(videoPlayer)

    override fun getVideoUrl(): String? = null
    /**
     * Type code 5 sets this item kind apart from MomentVideoItem, which returns 100.
     */
    override fun getType(): Int = 5

    override fun bindView(position: Int, holder: BaseVideoHolder?, videoHolder: VideoItemHolder<*>?) {

    }

    override fun playNewVideo(
        videoItem: VideoItem?,
        videoPlayerView: VideoPlayerView?,
        holder: VideoItemHolder<VideoItem>?
    ) {

    }

    override fun stopPlayback(holder: VideoItemHolder<*>?) {

    }

    override fun replayCurrentVideo(
        videoItem: VideoItem?,
        videoPlayerView: VideoPlayerView?,
        holder: VideoItemHolder<VideoItem>?
    ) {

    }
}
