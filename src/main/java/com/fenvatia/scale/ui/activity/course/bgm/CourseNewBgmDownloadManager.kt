/*
 * Keeps a process-wide set of background-music downloads, each stored as a pair of FileDownloader
 * task id and bean, and starts new tasks that save into the folder given by CourseResourceHelper.
 * enqueueDownload first searches the set by uniqueCode. A match with the same md5 returns without
 * starting anything. A match with a different md5 calls d on the old task id and then goes on. The
 * new task is built inside viewModelScope, and its id is recorded once start returns. A finish
 * callback removes the pair by task id. If there is no folder path, onParamsErrorListener runs
 * instead.
 */
package com.fenvatia.scale.ui.activity.course.bgm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.CourseResourceHelper
import logging.Logger

/**
 * 新的课程背景音乐，下载管理模块。
 * */
object CourseNewBgmDownloadManager : ViewModel() {

    private val TAG: String = CourseNewBgmDownloadManager::class.java.simpleName
    /**
     * Passed to K when each task is built.
     */
    private const val MAX_CONCURRENT_TASKS = 3

    private fun getTag(): String = TAG

    /**
     * Resolved once; Kotlin lazy also caches a null result, so a missing folder keeps every later
     * buildLocalFilePath returning null.
     */
    private val localSaveFolderPathProvider: String? by lazy { CourseResourceHelper.getBgmFolderPath() }

    private fun getLocalSaveFolderPath(): String? = localSaveFolderPathProvider



    /**
     * For example, folder "/x/bgm" and fileName "a.mp3" give "/x/bgm/a.mp3".
     */
    fun buildLocalFilePath(fileName: String): String? {
        return getLocalSaveFolderPath()?.let {
            StringBuilder(it)
                .append("/")
                .append(fileName)
                .toString()
        }
    }

    private val fileDownloaderProvider: FileDownloader by lazy { FileDownloader.getImpl() }

    private fun getFileDownloader(): FileDownloader = fileDownloaderProvider

    /**
     * A copy-on-write set lets the coroutine add and the finish callback remove while find
     * iterates over a snapshot.
     */
    private var downloadingTasks: MutableSet<Pair<Int, CourseNewBgmInfoBean>> = CopyOnWriteArraySet()

    private fun getDownloadingTasks() = downloadingTasks

    fun enqueueDownload(
        newTaskBean: CourseNewBgmInfoBean,
        fileDownloaderListener: FileDownloadListener,
        onParamsErrorListener: () -> Unit,
    ) {
        // Only the first pair with a matching uniqueCode is examined.
        getDownloadingTasks().find {
            it.second.uniqueCode == newTaskBean.uniqueCode
        }.let {
            if (it != null) {
                Logger.log(getTag(), "存在同 uniqueCode 历史任务：文件名 - ${newTaskBean.fileName}")
                // This branch does not remove the old pair from the set itself.
                if (it.second.md5 != newTaskBean.md5) {
                    Logger.log(getTag(), "存在同 uniqueCode 不同 md5 历史任务：文件名 - ${newTaskBean.fileName}")
                    // md5不同，认为与之前不是同一个音频
                    getFileDownloader().d(it.first, getLocalSaveFolderPath())
                } else {
                    Logger.log(getTag(), "存在相同历史任务：文件名 - ${newTaskBean.fileName}")
                    // Leaves enqueueDownload entirely, so the listeners passed in are never
                    // attached.
                    return
                }
            }
        }
        // The pair is added only inside this coroutine after start, so the check above sees only
        // tasks whose coroutine has already run.
        viewModelScope.launch(Dispatchers.c()) {
            buildLocalFilePath(newTaskBean.fileName)?.let { filePath ->
                getFileDownloader().create(newTaskBean.url).U(filePath).setListener(fileDownloaderListener)
                    .K(MAX_CONCURRENT_TASKS)
                    .e0 { preTask ->
                        // 任务结束后从下载中的任务集合移除
                        preTask?.run {
                            // Matching is by task id, so the entry is removed whatever its
                            // uniqueCode.
                            getDownloadingTasks().find { it.first == this.id }?.let {
                                getDownloadingTasks().remove(it)
                            }
                        }
                    }.start().let { taskId ->
                        Logger.log(getTag(), "添加新任务 ：taskId - $taskId 文件名 -  ${newTaskBean.fileName}")
                        getDownloadingTasks().add(Pair(taskId, newTaskBean))
                    }
            } ?: onParamsErrorListener()
        }
    }
}
