/*
 * Records microphone audio as AAC in an MPEG-4 container, in the app's music directory or its
 * files directory, and reports progress through the constructor callbacks. startRecording
 * configures and starts a MediaRecorder, then launches a coroutine. Every 100 ms that coroutine
 * reads the peak amplitude on the main thread and passes the elapsed time and a 0–100 level to
 * onRecordingUpdate. A session ends through stopRecording, cancelRecording or the 60-second limit
 * listener. The volatile isRecording flag gates start, stop and cancel, and it ends the sampling
 * loop. A take of at least one second goes to onRecordingComplete, while shorter or cancelled
 * takes are deleted.
 */
package com.fenvatia.haoqing.aiagent.manager

import android.content.Context
import android.media.MediaRecorder
import android.os.Environment
import download.ThreadLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * 语音录制管理器
 *
 * 功能：
 * - 录制音频并保存到文件
 * - 实时获取音量大小（通过 MediaRecorder.getMaxAmplitude()）
 * - 录制时长计时
 * - 资源释放
 */
class VoiceRecordManager(
    private val context: Context,
    private val onRecordingUpdate: (durationMillis: Long, amplitude: Int) -> Unit = { _, _ -> },
    private val onRecordingComplete: (audioFile: File) -> Unit = {},
    private val onRecordingCancel: () -> Unit = {}
) {
    private lateinit var mediaRecorder: MediaRecorder
    private lateinit var audioFile: File
    // Volatile because the sampling coroutine on Dispatchers.Default reads this flag while start,
    // stop and cancel write it from the caller's thread.
    @Volatile
    private var isRecording = false
    private var startTimeMillis: Long = 0L
    private var recordingScope: CoroutineScope? = null

    companion object {

        // 录音参数
        const val SAMPLE_RATE = 44100
        const val BIT_RATE = 128000
        const val CHANNEL_COUNT = 1  // 单声道
        const val MAX_DURATION_MS = 60_000  // 最大录音时长 60 秒
    }

    /**
     * 开始录音
     */
    fun startRecording(): Boolean {
        try {
            // A second start while recording returns false and leaves the running session
            // untouched.
            if (isRecording) {
                return false
            }

            // 创建输出文件
            audioFile = createOutputFile()

            // 初始化 MediaRecorder
            mediaRecorder = MediaRecorder()
            // MediaRecorder needs this order: source, then output format, then encoder and its
            // parameters, then prepare. Setting the encoder before the format throws.
            mediaRecorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(SAMPLE_RATE)
                setAudioEncodingBitRate(BIT_RATE)
                setAudioChannels(CHANNEL_COUNT)
                setOutputFile(audioFile.absolutePath)
                setMaxDuration(MAX_DURATION_MS)
                // When the 60 s cap is reached, routing through stopRecording means a capped take
                // reaches onRecordingComplete, just as a manual stop does.
                setOnInfoListener { _, what, _ ->
                    if (
                        what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                    ) {
                        stopRecording()
                    }
                }
                prepare()
            }

            mediaRecorder.start()
            isRecording = true
            startTimeMillis = System.currentTimeMillis()

            // 启动音量采样
            startAmplitudeSampling()

            ThreadLog.debug("VoiceRecordManager","开始录音")

            return true

        } catch (e: Exception) {
            ThreadLog.error("VoiceRecordManager","开始录音 e:"+e)
            // This covers a failure that happens before mediaRecorder was ever assigned. Once
            // prepare or start has thrown, releasing the recorder frees the microphone.
            if (::mediaRecorder.isInitialized) {
                mediaRecorder.release()
            }
            isRecording = false
            return false
        }
    }

    /**
     * 启动音量采样（在协程中持续获取音量大小）
     * 使用本地协程作用域
     */
    private fun startAmplitudeSampling() {
        // Cancels any leftover scope, so only one sampling loop runs at a time.
        recordingScope?.cancel()
        recordingScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        recordingScope?.launch {
            var lastUpdateTime = 0L
            try {
                while (isRecording && isActive) {
                    val currentTime = System.currentTimeMillis()
                    // lastUpdateTime starts at 0, so the first pass reports at once; after that,
                    // updates come at most once every 100 ms.
                    if (currentTime - lastUpdateTime >= 100) {
                        val durationMillis = currentTime - startTimeMillis
                        // Both the recorder read and the callback run on the main thread, so
                        // onRecordingUpdate can touch the UI directly.
                        withContext(Dispatchers.Main) {
                            val amplitude = mediaRecorder.maxAmplitude
                            ThreadLog.error("VoiceRecordManager","获取音频振幅 amplitude:"+amplitude+"")
                            onRecordingUpdate(
                                durationMillis,
                                AmplitudeConverter.toPercent(amplitude),
                            )
                        }
                        lastUpdateTime = currentTime
                    }
                    // 计算到下一个 100ms 的剩余时间
                    val nextTargetTime = lastUpdateTime + 100
                    // Example: an update stamped at 1000 that finishes at 1004 gives a sleepTime
                    // of 96, so one delay follows. With 1 to 10 ms left the loop polls with
                    // delay(1); with 0 or less it just yields.
                    val sleepTime = nextTargetTime - System.currentTimeMillis()
                    if (sleepTime > 10) {
                        // 如果剩余时间大于 10ms，进行长休眠
                        delay(sleepTime)
                    } else if (sleepTime > 0) {
                        // 轻量级短睡眠
                        delay(1)
                    } else {
                        yield()
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    ThreadLog.debug("VoiceRecordManager","获取音频振幅协程取消")
                } else {
                    ThreadLog.error("VoiceRecordManager","获取音频振幅失败 e:"+e)
                }
            }
        }
    }

    /**
     * 停止录音
     */
    fun stopRecording(): Boolean {
        if (!isRecording) return false

        try {
            recordingScope?.cancel()
            try {
                // stop throws when no valid audio was captured. The partial file is then deleted,
                // finally still releases the recorder, and the rethrow reaches the outer catch,
                // which clears isRecording and returns false.
                mediaRecorder.stop()
            } catch (e: Exception) {
                audioFile.delete()
                throw e
            } finally {
                mediaRecorder.release()
            }
            isRecording = false

            val duration = System.currentTimeMillis() - startTimeMillis

            // 录音时间太短（小于 1 秒），删除文件
            if (duration < 1000) {
                audioFile.delete()
                ThreadLog.debug("VoiceRecordManager","录音时间太短")
                return false
            }

            onRecordingComplete(audioFile)

            ThreadLog.debug("VoiceRecordManager","停止录音")

            return true

        } catch (e: Exception) {
            isRecording = false
            ThreadLog.error("VoiceRecordManager","停止录音 e:"+e)
            return false
        }
    }

    /**
     * 取消录音
     */
    fun cancelRecording() {
        // Does nothing when idle. Otherwise it ends the session like stopRecording, but it deletes
        // the file and fires onRecordingCancel instead.
        if (isRecording) {
            recordingScope?.cancel()
            // A failed stop is only logged, because the file is thrown away in any case.
            try {
                mediaRecorder.stop()
            } catch (e: Exception) {
                ThreadLog.error("VoiceRecordManager","取消录音 e:"+e)
            }
            mediaRecorder.release()
            audioFile.delete()
            isRecording = false
            onRecordingCancel()
            ThreadLog.debug("VoiceRecordManager","取消录音")
        }
    }

    /**
     * 创建输出音频文件
     */
    private fun createOutputFile(): File {
        // The timestamp has one-second resolution, so two starts in the same second produce the
        // same path.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        // getExternalFilesDir returns null when external storage is unavailable; in that case the
        // app's internal filesDir is used.
        val storageDir = (context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
            ?: context.filesDir)
        val audioFile = File(storageDir, "voice_record_${timeStamp}.mp3")
        audioFile.parentFile?.mkdirs()
        return audioFile
    }

    /**
     * 获取当前录音时长（毫秒）
     */
    fun getElapsedMillis(): Long {
        return if (isRecording) {
            System.currentTimeMillis() - startTimeMillis
        } else {
            0L
        }
    }

    /**
     * 获取已录制的文件
     */
    fun getAudioFile(): File? {
        // Returns null until the first startRecording has assigned a file.
        return if (::audioFile.isInitialized) audioFile else null
    }

    /**
     * 释放资源
     */
    fun release() {
        // A live recording is cancelled, not completed, so its file is deleted and
        // onRecordingCancel fires.
        if (isRecording) {
            cancelRecording()
        }
        recordingScope?.cancel()
    }

}
