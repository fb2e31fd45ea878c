/*
 * Keeps local BGM files matched to the server list. requestBgmList fetches the list, then
 * BgmListSubscriber stores it and calls checkDownloadedBgm, which re-downloads entries whose
 * record, file or md5 no longer match. When a download completes, the entry is recorded on the
 * main dispatcher before the listener hears of it.
 */
package com.fenvatia.scale.ui.activity.course.bgm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.fenvatia.scale.ui.activity.course.CourseModel
import com.fenvatia.scale.ui.activity.course.CourseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import java.io.File

class CourseNewBgmModel private constructor() : ViewModel() {

	companion object {
		@JvmStatic
		val instance: CourseNewBgmModel by lazy { CourseNewBgmModel() }

		@JvmStatic
		val TAG = instance.javaClass.simpleName

		private val httpModel by lazy { CourseModel() }
	}

	interface DownloadListener2 {
		fun onProgress(progress: Int)
		fun onFinish()
		fun onError()
	}

	/**
	 * 检查已下载的BGM
	 */
	fun checkDownloadedBgm() {
		try {
			CourseUtils.getCourseBgmInfoList().forEach {
				// The entry named by getBgmFileName() is re-downloaded when invalid and reports
				// through BgmEventListener; return@forEach only moves on to the next entry.
				if (!TextUtils.isEmpty(CourseUtils.getBgmFileName()) && !instance.isBgmFileValid(it) && CourseUtils.getBgmFileName() == it.fileName) {
					instance.downloadBgm(it, BgmEventListener())
					return@forEach
				}

				// Any other entry without a downloaded record is skipped, not fetched.
				val item = CourseUtils.getDownloadedBgmInfo(it.uniqueCode) ?: return@forEach

				val filePath = CourseNewBgmDownloadManager.instance.buildLocalFilePath(it.fileName) ?: return@forEach
				val bgmFile = File(filePath)
				val isNotExist = bgmFile.isDirectory || !bgmFile.isFile || !bgmFile.exists() || !bgmFile.name.endsWith(".mp3")
				// These are the same tests as isBgmFileValid, but this re-download has no
				// listener.
				if (isNotExist || item.md5 != it.md5) {
					Logger.info(TAG, "文件不合法 - ${it.fileName}  重新下载")

					instance.downloadBgm(it, null)
				}
			}
		} catch (e: Exception) {
			Logger.error(TAG, "检查已下载BGM列表合法性异常 ： ${e.message}")
		}
	}

	/**
	 * BGM文件是否合法
	 *
	 * @param infoBean bgm信息
	 */
	fun isBgmFileValid(infoBean: CourseNewBgmInfoBean): Boolean {
		try {
			val item = CourseUtils.getDownloadedBgmInfo(infoBean.uniqueCode) ?: return false

			val filePath = CourseNewBgmDownloadManager.instance.buildLocalFilePath(infoBean.fileName) ?: return false
			val bgmFile = File(filePath)
			val isNotExist = bgmFile.isDirectory || !bgmFile.exists()
			val isNotMp3File = !bgmFile.isFile || !bgmFile.name.endsWith(".mp3")

			// The file is valid only when a record exists, the path is a regular .mp3 file, and
			// both md5 values are equal.
			return if (isNotExist || isNotMp3File || item.md5 != infoBean.md5) {
				false
			} else {
				true
			}
		} catch (e: Exception) {
			Logger.error(TAG, "检查已下载BGM合法性异常 ： ${e.message}")
			return false
		}
	}

	/**
	 * 下载BGM
	 *
	 * @param bean 下载bean
	 * @param listener 监听器
	 */
	fun downloadBgm(bean: CourseNewBgmInfoBean, listener: DownloadListener2?) {
		CourseNewBgmDownloadManager.instance.enqueueDownload(bean, object : FileDownloadListener() {
			override fun progress(task: BaseDownloadTask?, soFar: Int, total: Int) {
				// For example, soFar 512 of total 2048 gives 25.0, and a total of 0 or less gives
				// 0.
				val progress: Float = if (total > 0) soFar * 100f / total else 0f
				Logger.info(TAG, "正在下载 id - ${task?.id ?: "未知"}  进度 - $progress%")

				instance.viewModelScope.launch(Dispatchers.Main) {
					listener?.onProgress(progress.toInt())
				}
			}

			override fun pending(task: BaseDownloadTask?, soFar: Int, total: Int) {}

			override fun paused(task: BaseDownloadTask?, soFar: Int, total: Int) {
				Logger.info(TAG, "下载暂停 id - ${task?.id}")
			}

			override fun warn(task: BaseDownloadTask?) {}

			override fun error(task: BaseDownloadTask?, e: Throwable?) {
				Logger.info(TAG, "下载异常 id - ${task?.id ?: "未知"}  ${e?.message ?: "未知"}")
				instance.viewModelScope.launch(Dispatchers.Main) {
					listener?.onError()
				}
			}

			override fun completed(task: BaseDownloadTask?) {
				// 保存已下载的BGM
				instance.viewModelScope.launch(Dispatchers.Main) {
					// The entry is saved before onFinish, so the record exists when listeners
					// react.
					CourseUtils.saveDownloadedBgm(bean)
					listener?.onFinish()
				}
			}
		}) {
			// This trailing lambda calls onError on the caller's thread, not through
			// viewModelScope.
			listener?.onError()
		}
	}

	/**
	 * 获取课程BGM列表
	 */
	fun requestBgmList() {
		httpModel.getCourseBgmList().subscribe(BgmListSubscriber())
	}
}
