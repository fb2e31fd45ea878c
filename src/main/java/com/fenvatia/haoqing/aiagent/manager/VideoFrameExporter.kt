/*
 * Takes the frame at time zero of a local video and saves it as a full-quality JPEG in the app's
 * external Pictures directory, falling back to internal files, returning the saved path.
 */
package com.fenvatia.haoqing.aiagent.manager

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 视频帧导出工具类
 * 用于从视频中提取帧并保存为图片文件
 */
object VideoFrameExporter {

    /**
     * 从视频路径中提取第一帧并导出为图片文件
     *
     * @param videoPath 视频文件路径
     * @param context 上下文，用于获取文件存储目录
     * @return 导出的图片文件路径，失败返回null
     */
    fun exportVideoFrame(videoPath: String, context: Context): String? {
        // Null only when extraction fails; write errors below are not caught.
        val bitmap = extractVideoFrame(videoPath) ?: return null

        val file = createImageFile(context)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The caller receives only the path, so the bitmap is freed here.
        bitmap.recycle()
        return file.absolutePath
    }

    /**
     * 从视频中提取第一帧
     *
     * @param videoPath 视频文件路径
     * @return 提取的Bitmap，失败返回null
     */
    private fun extractVideoFrame(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            // An unreadable path makes this throw, which is caught below and turns into null.
            retriever.setDataSource(videoPath)
            
            // 获取第一帧，参数：时间（微秒），0表示第一帧
            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                // Released in finally so that every outcome frees the retriever; a failing release
                // is ignored.
                retriever.release()
            } catch (e: Exception) {
                // 忽略释放时的异常
            }
        }
    }

    /**
     * 创建图片文件
     *
     * @param context 上下文，用于获取文件存储目录
     * @return 目标图片文件（仅确保父目录存在）
     */
    private fun createImageFile(context: Context): File {
        // 按时间戳生成文件名
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Names have one-second resolution, so two exports in the same second write to the same
        // path and the later replaces the earlier.
        val fileName = "image_${timeStamp}.jpg"

        // 获取外部存储目录
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: context.filesDir

        return File(storageDir, fileName).apply {
            // 确保父目录存在
            parentFile?.mkdirs()
        }
    }
}
