/*
 * Binds the background-music rows, showing each file name without ".mp3", a download button while
 * the file is not valid, and a progress bar during download. Tapping the button starts
 * downloadBgm, whose callbacks update this row's views; the item stored in the button's tag stops
 * a recycled row from showing another item's progress. Tapping a downloaded row stops the current
 * music, saves and plays the new choice, calls switchBgmListener and rebinds every row.
 * selectedFileName must be set for selection and playback to happen.
 */
package com.fenvatia.scale.ui.activity.course.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bgm.CourseNewBgmInfoBean
import com.fenvatia.scale.ui.activity.course.bgm.CourseNewBgmModel
import com.fenvatia.scale.ui.activity.course.play.CoursePlayManager
import com.fenvatia.scale.ui.view.ProgressView

class CourseBgmAdapter : BaseQuickAdapter<CourseNewBgmInfoBean, BaseViewHolder>(R.layout.item_bgm, null) {

    /**
     * Key used both to look up and save the chosen file and to play it; while null, rows are not
     * marked selected and a row tap only stops the music.
     */
    var selectedFileName: String? = null
    var switchBgmListener : (bgmInfoBean: CourseNewBgmInfoBean) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: CourseNewBgmInfoBean) {
        holder.setText(R.id.tv_bgm_name, item.fileName.replace(".mp3", ""))
        val downloadImg = holder.getView<ImageView>(R.id.imgDownload)
        // Records which item this reused row now shows, so download callbacks from an earlier
        // binding can tell they are stale.
        downloadImg.tag = item
        val progressView = holder.getView<ProgressView>(R.id.progressView)
        val isDownloaded = CourseNewBgmModel.instance.isBgmFileValid(item) // 是否已下载
        // Views are reused, so progress left from another item's download is cleared here.
        progressView.setMaxValue(100L).reset()
        progressView.visibility = View.GONE
        downloadImg.visibility = if (isDownloaded) View.GONE else View.VISIBLE
        downloadImg.setOnClickListener {
            CourseNewBgmModel.instance.downloadBgm(item, object : CourseNewBgmModel.DownloadListener2 {
                override fun onError() {
                    // The row has been rebound to a different item since the download started, so
                    // its views are left alone.
                    if (downloadImg.tag != item) return
                    progressView.visibility = View.GONE
                    downloadImg.visibility = View.VISIBLE
                }

                override fun onProgress(progress: Int) {
                    if (downloadImg.tag != item) return
                    if (downloadImg.visibility == View.VISIBLE) downloadImg.visibility =
                        View.GONE
                    if (progressView.visibility != View.VISIBLE) progressView.visibility =
                        View.VISIBLE

                    progressView.setCurrentValue(progress.toLong()).reset()
                }

                // Rebinding every row re-runs isBgmFileValid, which hides the download button for
                // the finished file.
                override fun onFinish() {
                    progressView.visibility = View.GONE
                    notifyDataSetChanged()
                }

            })
        }
        // The saved name for this key is compared with the item's file name, ignoring case.
        selectedFileName?.let { holder.itemView.isSelected = CourseUtils.getSelectedBgmName(it).equals(item.fileName, true) }
        holder.itemView.setOnClickListener {
            // isDownloaded is captured at bind time; it only becomes true after a rebind, such as
            // the one onFinish triggers.
            if (!isDownloaded) return@setOnClickListener

            // Stops whatever is playing before the new choice is saved and played.
            CoursePlayManager.stopBgm()
            selectedFileName?.let { bgm ->
                CourseUtils.saveSelectedBgm(bgm, item.fileName)
                CoursePlayManager.playBgm(context, bgm)
                switchBgmListener.invoke(item)
                notifyDataSetChanged()
            }
        }
    }
}
