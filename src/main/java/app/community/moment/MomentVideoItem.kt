/*
 * A list item that plays no video: its URL is null and its play, stop, replay and bind hooks are
 * empty. Its one behavior is reporting a show event the first time it becomes fully visible. The
 * isFullyVisible flag guards that event, and deactivate clears the flag so the event fires again
 * on the next full view.
 */
package app.community.moment

import android.view.View
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView
import com.fenvatia.haoqing.community.export.bean.MomentBean
import analytics2.SensorsTracker
import app.video.BaseVideoItem
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager as VideoItemHolder
import com.volokh.danylo.video_player_manager.meta.MetaData as VideoItem

class MomentVideoItem : DynamicVideoBaseItem<Any> {

    constructor(mVideoPlayerManager: BaseVideoItem<VideoItem>) : super(mVideoPlayerManager)

    override fun getVideoUrl(): String? = null
    /**
     * Type code 100 sets this item apart from other item kinds; PreviewVideoItem in this package
     * returns 5.
     */
    override fun getType(): Int = 100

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

    override fun bindView(position: Int, holder: BaseVideoHolder?, videoHolder: VideoItemHolder<*>?) {

    }

    override fun onFullyVisible() {
        val momentBean = data as MomentBean?
        if(!isFullyVisible) {
            isFullyVisible = true
            SensorsTracker.getInstance().trackDboInterfereShow()
        }

    }
    override fun deactivate(container: View?, position: Int) {
        // The superclass runs first, then the flag is reset so that the next onFullyVisible
        // reports again.
        super.deactivate(container, position)
        isFullyVisible = false
    }
}
