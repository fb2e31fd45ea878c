/*
 * Lists background-music tracks for a course, showing a download icon for tracks not yet on disk
 * and a progress bar while one downloads. Tapping a downloaded row stops playback, stores and
 * plays the track at currentPath, and reports the item to the listener set through
 * setOnBgmSelectedListener. It then redraws the whole list so the selection highlight follows
 * currentPath. Each row's download icon is tagged with its bean, and download callbacks check that
 * tag so a recycled row ignores progress meant for another track.
 */
package app.course

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bgm.CourseNewBgmModel
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean
import com.fenvatia.haoqing.ui.view.ProgressView
import course.router.CourseHelper
import course.listener.DownloadProgressListener
import app.common2.BackgroundMusicPlayer

class CourseBgmAdapter : BaseQuickAdapter<com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean, BaseViewHolder> {
    constructor() : super(R.layout.item_bgm)

    /**
     * While null, convert leaves each row's selected state as it was.
     */
    var currentPath: String? = null

    /**
     * Defaults to a no-op, so rows can be tapped before any listener is set.
     */
    private var onBgmSelected: (CourseNewBgmInfoBean) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean) {
        // Every literal ".mp3" is removed, e.g. "rain.mp3" shows "rain"; other extensions stay as
        // they are.
        holder.setText(
            R.id.tv_bgm_name,
            item.fileName.replace(".mp3", "")
        )

        val imgDownload = holder.getView<ImageView>(R.id.imgDownload)
        val progressView = holder.getView<ProgressView>(R.id.progressView)

        // Read once per bind, and the click handler uses this captured value, so a track becomes
        // playable only after a rebind such as the refresh in onFinish.
        val downloaded = CourseNewBgmModel.isDownloaded(item)
        progressView.setMaxValue(100L).initPaint()
        progressView.visibility = View.GONE
        imgDownload.visibility =
            if (downloaded) View.GONE else View.VISIBLE
        // The tag records which bean this recycled icon currently shows, and the download
        // callbacks compare against it.
        imgDownload.setTag(R.id.imgDownload, item)
        imgDownload.setOnClickListener {
            onDownloadClick(item, imgDownload, progressView)
        }

        currentPath?.let {
            // Matches ignoring case, comparing the name derived from currentPath with the file
            // name stripped of its extension.
            holder.itemView.isSelected =
                CourseHelper.getCourseBgmName(it).equals(CourseHelper.trimExtension(item.fileName), true)
        }

        holder.itemView.setOnClickListener {
            if (downloaded) {
                BackgroundMusicPlayer.stop()
                currentPath?.let { mp3 ->
                    CourseHelper.setBgm(mp3, item.fileName)

                    BackgroundMusicPlayer.play(
                        context,
                        mp3
                    )
                    onBgmSelected.invoke(item)
                    // A full refresh re-runs convert on every row, updating each row's selected
                    // state against currentPath.
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun onDownloadClick(
        bean: com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean,
        imgDownload: ImageView,
        progressView: ProgressView
    ) {
        CourseNewBgmModel.downloadBgm(bean, object : DownloadProgressListener {

            // Hides the progress view and shows the icon again so the download can be retried.
            override fun onError() {
                if (imgDownload.getTag(R.id.imgDownload) != bean) return
                progressView.visibility = View.GONE
                imgDownload.visibility = View.VISIBLE
            }

            override fun onFinish() {
                // Progress is hidden only if the row still shows this bean, but the list is
                // refreshed either way so every row re-reads its downloaded state.
                if (imgDownload.getTag(R.id.imgDownload) == bean)
                    progressView.visibility = View.GONE
                notifyDataSetChanged()
            }

            override fun onProgress(progress: Int) {
                if (imgDownload.getTag(R.id.imgDownload) != bean) return
                // The visibility checks skip redundant changes on repeated ticks, and progress is
                // set against the maximum of 100 given in convert.
                if (imgDownload.visibility == View.VISIBLE)
                    imgDownload.visibility = View.GONE

                if (progressView.visibility != View.VISIBLE) {
                    progressView.visibility = View.VISIBLE
                }
                progressView.setProgressValue(progress.toLong()).initPaint()
            }
        })
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnBgmSelectedListener(listener: (CourseNewBgmInfoBean) -> Unit) {
        onBgmSelected = listener
    }
}
