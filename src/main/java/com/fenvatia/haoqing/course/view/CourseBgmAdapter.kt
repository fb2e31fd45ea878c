/*
 * Shows background-music entries, lets the user download those not yet on disk, and switches
 * playback to a downloaded entry on click. Each bind reads the downloaded state from
 * CourseNewBgmModel and shows the download button only when the file is missing. A row is marked
 * selected when the stored path matches that entry's path. Download progress is drawn on the row's
 * ProgressView. Finishing a download or switching music rebinds every row, so the downloaded and
 * selected states are recomputed.
 */
package com.fenvatia.haoqing.course.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bgm.CourseNewBgmModel
import com.fenvatia.haoqing.course.export.CourseBgmManager
import com.fenvatia.haoqing.course.play.CourseAudioHelper
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean
import com.fenvatia.haoqing.ui.view.ProgressView
import download.MusicDownloadCallback

/** RecyclerView 配乐 Adapter，负责展示 BGM 列表和处理下载/选中交互。 */
class CourseBgmAdapter : BaseQuickAdapter<CourseNewBgmInfoBean, BaseViewHolder>(R.layout.item_bgm) {
    /**
     * Set from outside through setSelectedBgmPath. Rows compare against it after normalizing it,
     * and a click uses it as the path to save and play.
     */
    private var selectedBgmPath: String? = null
    private var switchBgmListener: ((CourseNewBgmInfoBean) -> Unit) = {}

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: CourseNewBgmInfoBean) {
        // 设置配乐名称（去掉 .mp3 后缀）
        holder.setText(R.id.tv_bgm_name, item.fileName.replace(".mp3", ""))

        val downloadImg = holder.getView<ImageView>(R.id.imgDownload)
        // The tag ties the button to the item it was last bound to, so progress callbacks from an
        // older download can tell that the holder now shows another entry.
        downloadImg.tag = item
        val progressView = holder.getView<ProgressView>(R.id.progressView)

        val isDownloaded = CourseNewBgmModel.isDownloaded(item)

        progressView.setDuration(100L).start()
        progressView.visibility = View.GONE
        downloadImg.visibility = if (!isDownloaded) View.VISIBLE else View.GONE

        downloadImg.setOnClickListener {

            CourseNewBgmModel.download(item, object : MusicDownloadCallback {
                override fun onStart() {
                    downloadImg.visibility = View.VISIBLE
                }

                override fun onProgress(progress: Int) {
                    // Progress for an item this row no longer shows is ignored, so it never draws
                    // on another entry's row.
                    if (downloadImg.tag != item) return
                    if (downloadImg.visibility == View.VISIBLE) {
                        downloadImg.visibility = View.GONE
                    }
                    if (progressView.visibility != View.VISIBLE) {
                        progressView.visibility = View.VISIBLE
                    }
                    progressView.setProgress(progress).start()

                }

                override fun onFinish() {
                    progressView.visibility = View.GONE
                    // Rebinding all rows makes isDownloaded true for the finished entry, which
                    // hides its button and enables its click.
                    notifyDataSetChanged()
                }

            })
        }
        selectedBgmPath?.let { selectedBgmPath ->
            // 规范化选中路径后与当前配乐路径比对
            val normalizedSelectedBgmPath =
                selectedBgmPath.let(CourseBgmManager::normalizePath)
            // Case is ignored, so a selected path and a file path that differ only in letter case
            // still match.
            holder.itemView.isSelected = normalizedSelectedBgmPath.equals(
                CourseBgmManager.getPathForFile(item.fileName),
                ignoreCase = true
            )
        }
        holder.itemView.setOnClickListener {
            // 点击配乐：已下载则切换配乐，未下载不处理
            if (!isDownloaded) {

                return@setOnClickListener
            }

            // Playback stops before the null check below, so a click with no selected path stops
            // the music without starting another track.
            CourseAudioHelper.stop()
            selectedBgmPath?.let {
                val targetPath: String = it
                // 已下载则切换当前配乐
                CourseBgmManager.saveSelectedBgm(targetPath, item.fileName)
                CourseAudioHelper.play(context, targetPath)
                switchBgmListener.invoke(item)
                // Rebinding lets every row recompute its selected state.
                notifyDataSetChanged()
            }
        }
    }

    /** 设置当前选中背景音乐文件路径。 */
    fun setSelectedBgmPath(bgmPath: String?) {
        this.selectedBgmPath = bgmPath
    }

    /** 设置背景音乐切换监听器。 */
    fun setSwitchBgmListener(listener: (CourseNewBgmInfoBean) -> Unit) {
        this.switchBgmListener = listener
    }
}
