package app.rope.voice

import android.content.Context
import com.fenvatia.haoqing.ui.ActivityStack
import app.voiceplay.ExerciseAudioPlayer
import java.lang.ref.WeakReference

/**
 * 跳绳语音播报协调类。
 *
 * 负责计数播报、里程碑通知、背景音乐 / BPM 节拍管理。
 *
 * 使用顺序：
 * 1. onPlayStateChanged()             → 设置音乐播放模式（模式/音乐文件变化时也需调）
 * 2. announceExerciseStart()          → 运动开始语音
 * 3. onCountUpdate(count, groupCount) → 计数语音 / 里程碑语音
 * 4. announceExerciseOver()           → 运动结束语音
 * 5. stop()                           → 释放资源
 *
 * 行为说明：
 * - 语音在播时降低背景音乐音量，播完后恢复
 * - BPM 音乐跟随节拍：按 BPM 节拍循环播放 dida 音效
 */
class RopeVoiceCoach(weakContext: WeakReference<Context>) {
    /** 语音播放音频播放器，用于播放计数语音、里程碑语音、开始/结束语音 */
    private val voicePlayer: ExerciseAudioPlayer by lazy { createVoicePlayer(weakContext) }


    /** 背景音乐播放器，用于播放背景音乐和 BPM dida 音效 */
    private val musicPlayer: ExerciseAudioPlayer by lazy { createMusicPlayer(weakContext) }

    /** 上次播报的里程碑整数位，用于去重，避免重复播报 */
    private var lastAnnouncedCount: Int = 0

    /** BPM 节拍循环 Runnable，用于按节拍间隔持续播放 dida */
    private var bpmRunnable: Runnable? = null

    /** BPM 节拍间隔（毫秒），由 MusicPreferences.bpm 控制 */
    private val beatIntervalMs: Long
        get() = (60_000L / MusicPreferences.bpm)


    // ==================== 运动开始/结束 ====================

    /**
     * 播放运动结束语音（dralerex/exercise_over）。
     *
     * 注意：语音播放期间音乐会降低音量（双路降音量），
     * 音乐本身保持播放不停止。
     */
    fun announceExerciseOver() {
        voicePlayer.play(
            "dralerex/exercise_over",
            {}
        )
    }

    /**
     * 播放运动开始语音（dralerex/exercise_start）。
     *
     * 注意：语音播放期间音乐会降低音量（双路降音量），
     * 音乐本身保持播放不停止。
     */
    fun announceExerciseStart() {
        voicePlayer.play(
            "dralerex/exercise_start",
            {}
        )
    }

    // ==================== 计数播报 ====================

    /**
     * 播放计数语音。
     * 如果当前 count 满足 timeGap 的间隔条件，则转换为中文读法并播放音频组合。
     *
     * @param count 当前完成次数（含当前组）
     * @param callback 语音播放完成后的回调，默认为空实现
     * @return 是否成功触发了播放
     */
    fun announceCount(
        count: Int,
        callback: () -> Unit = {},
    ): Boolean {
        val gap = MusicPreferences.timeGap
        // timeGap must be non-zero or % throws. onCountUpdate checks this, but direct callers must
        // check it too.
        if (count > 0 && count % gap == 0) {
            // count is split as seconds: 3725 reads as 1时2分5秒.
            val voiceList = buildNumberVoiceList(count)
            voicePlayer.playAll(
                voiceList,
                { callback() }
            )
            return true
        }
        return false
    }

    /**
     * 外部在 count 变化时调用，统一处理计数相关语音。
     *
     * @param count 当前完成次数（含当前组）
     * @param groupCount 当前组计数
     */
    fun onCountUpdate(count: Int, groupCount: Int) {
        // Counts that arrive while a voice is playing are dropped, not queued. A gap multiple
        // passed during speech is never announced.
        // 组计数回落说明新的一组开始，里程碑去重重新计算
        if (groupCount < lastAnnouncedCount) lastAnnouncedCount = 0
        if (!MusicPreferences.isOpen) return
        
        // 如果语音正在播放，就直接忽略
        if (voicePlayer.isPlaying()) return
        
        val hasCountGap = MusicPreferences.countGap != 0
        val hasTimeGap = MusicPreferences.timeGap != 0

        // 1) 两者都开启 → 播放 countGap 语音 → 播完后补播 timeGap
        if (hasCountGap && hasTimeGap) {
            // announceCount runs as the completion callback, so the time-gap voice follows the
            // milestone rather than overlapping it. If no milestone plays, step 2 also returns
            // false and the time-gap voice plays directly.
            val played = announceMilestone(groupCount, { announceCount(count) })
            if (played) return
        }

        // 2) 开启 countGap
        if (hasCountGap) {
            val played = announceMilestone(groupCount)
            if (played) return
        }
        // 3) 开启 timeGap
        if (hasTimeGap) {
            announceCount(count)
        }
    }

    /**
     * 把数字字符串转换成带单位（十、百、千、万）的读法字符串，供语音拼接使用
     */
    fun toChineseNumber(number: String): String {
        val units = arrayOf("", "十", "百", "千", "万")

        val result = StringBuilder()
        // Digits are walked right to left and the result is reversed at the end. "1205" builds
        // "50百2千1", which becomes "1千2百05".
        for (i in number.length - 1 downTo 0) {
            val digit = number[i]
            if (digit != '0') {
                var unitIndex = (number.length - 1 - i)

                // From the sixth digit up, the unit index wraps modulo 4 and 万 is inserted only
                // once.
                if (unitIndex > 4) {
                    unitIndex %= 4
                    if (!result.contains(units[4])) {
                        result.append(units[4])
                    }
                }
                result.append(units[unitIndex])
                result.append(digit)
            } else if (i < number.length - 1 && number[i+1] != '0') {
                result.append("0")
            }
        }

        return result.reverse().toString()
    }

    /**
     * 构建数字语音文件列表（按时、分、秒拆分）
     */
    fun buildNumberVoiceList(i: Int): MutableList<String> {
        // 0不播报
        if (i == 0) return mutableListOf()

        val result = mutableListOf<String>()
        val strBuilder = StringBuilder()

        val hour = i / 3600
        val minute = i % 3600 / 60
        val second = i % 3600 % 60
        if (hour != 0) {
            strBuilder.append(toChineseNumber(hour.toString()))
            strBuilder.append("时")
        }
        if (minute != 0) {
            strBuilder.append(toChineseNumber(minute.toString()))
            strBuilder.append("分")
        }
        if (second != 0) {
            strBuilder.append(toChineseNumber(second.toString()))
            strBuilder.append("秒")
        }

        // Each character, digit or unit alike, maps to one file under dralerex/number.
        result.add("dralerex/rope")
        for (i in 0 until strBuilder.length) {
            result.add("dralerex/number/" + strBuilder[i])
        }

        return result
    }

    // ==================== 停止 ====================

    /**
     * 停止所有音频（语音 + 音乐），移除待执行的 BPM runnable。
     */
    fun stop() {
        bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
        musicPlayer.stop()
        voicePlayer.stop()
    }

    /**
     * 根据背景类型启动对应音乐。
     */
    fun onPlayStateChanged() {
        when (MusicPreferences.bgType) {
            // 背景音乐
            1 -> {
                bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
                val filePath = "background/${MusicPreferences.backgroundMusic}"
                musicPlayer.playLooped(
                    filePath,
                    isLooping = true,
                    {}
                )
            }

            // BPM 节拍
            2 -> {
                // Any earlier loop is removed first, so repeated calls leave a single beat loop
                // running.
                bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
                bpmRunnable = Runnable { tickBpm() }
                // The first beat waits one interval: 120 bpm gives 500 ms. A bpm of 0 throws on
                // division.
                ActivityStack.getInstance().getHandler().postDelayed(bpmRunnable!!, beatIntervalMs)
            }

            // 停止背景音乐
            3 -> {
                bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
                musicPlayer.stop()
            }
        }
    }

    /**
     * 节拍播报：播放一次dida
     */
    private fun tickBpm() {
        musicPlayer.play(
            "dida",
            {}
        )
        // The runnable reposts itself and rereads the interval on every tick, so a bpm change
        // applies from the next beat. stop() removes it.
        bpmRunnable?.let {
            ActivityStack.getInstance().getHandler().postDelayed(it, beatIntervalMs)
        }
    }

    private fun createVoicePlayer(weakContext: WeakReference<Context>): ExerciseAudioPlayer {
        return ExerciseAudioPlayer(weakContext).apply {
            // 语音在播时降低/恢复背景音乐音量
            setIsPlayingCallback { isPlaying ->
                applyMusicVolume(isPlaying)
            }
        }
    }


    private fun createMusicPlayer(weakContext: WeakReference<Context>): ExerciseAudioPlayer {
        return ExerciseAudioPlayer(weakContext)
    }

    /** 降低/恢复背景音乐音量（语音播放状态变化时调用）。*/
    private fun applyMusicVolume(isPlaying: Boolean) {

        // Music drops to 30% volume while any voice plays.
        musicPlayer.setVolume(if (isPlaying) 0.3f else 1.0f)
    }

    // ==================== 里程碑语音播放（countGap 间隔） ====================
    /**
     * 播放 countGap 间隔语音。
     * 由 onCountUpdate 内部调用，不单独对外暴露。
     *
     * @param count 当前组计数
     * @param callback 语音播放完成后的回调，默认为空实现
     * @return 是否成功触发了播放
     */
    private fun announceMilestone(
        count: Int,
        callback: () -> Unit = {},
    ): Boolean {
        val gap = MusicPreferences.countGap
        // countGap must be non-zero. A count below one gap never announces.
        if (count <= 0 || count / gap <= 0) return false
        // Rounds down to a gap multiple: with gap 50, a count of 137 gives 100.
        val milestone = count - count % gap
        // Each milestone plays once. Equal or lower values are skipped.
        if (milestone <= lastAnnouncedCount) return false

        val voiceList = mutableListOf<String>()
        val milestoneStr = (milestone).toString()
        val chineseBuilder = StringBuilder()
        chineseBuilder.append(toChineseNumber(milestoneStr))
        for (i in 0 until chineseBuilder.length) {
            voiceList.add("dralerex/number/" + chineseBuilder[i])
        }

        voicePlayer.playAll(
            voiceList,
            { callback() }
        )

        // The milestone is recorded as soon as playback is requested, not when it finishes.
        lastAnnouncedCount = milestone
        return true
    }
}
