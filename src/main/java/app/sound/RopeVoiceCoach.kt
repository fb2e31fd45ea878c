package app.sound

import android.content.Context
import app.registry.ServiceRegistry
import app.voiceplay.ExerciseAudioPlayer
import java.lang.ref.WeakReference
import com.fenvatia.haoqing.ui.ActivityStack

/**
 * 跳绳 v2 语音播报与背景音。
 * 跳数/时长播报 + 休息 + 运动开始/结束/燃脂/警告 + 组播报 + 背景模式（音乐/节拍/停止）。
 */
class RopeVoiceCoach(weakContext: WeakReference<Context>) {

    /**
     * Created on first use. Its playing-state callback touches bgPlayer, so it also creates that
     * player if needed.
     */
    private val voicePlayerLazy: Lazy<ExerciseAudioPlayer> = lazy {
        createVoicePlayer(weakContext, this)
    }
    private val bgPlayerLazy: Lazy<ExerciseAudioPlayer> = lazy {
        createBgPlayer(weakContext)
    }

    private val voicePlayer: ExerciseAudioPlayer
        get() = voicePlayerLazy.value
    private val bgPlayer: ExerciseAudioPlayer
        get() = bgPlayerLazy.value

    /** 上次已播报的里程碑（跳数）。 */
    private var lastAnnounced = 0

    /**
     * 进度播报：计数间隔与时间间隔都开启时，先播跳数，播完再播时长；
     * 跳数未播报时只在时间间隔开启时播时长。语音关闭或正在播报时跳过（不排队）。
     */
    fun onProgress(jumpCount: Int, setDoneCount: Int) {
        if (!ServiceRegistry.get().draleRex.isVoiceOn()) return
        // A tick that arrives during playback is dropped, not queued, so a due milestone waits for
        // a later tick.
        if (voicePlayer.isPlaying()) return
        val halfStep = ServiceRegistry.get().draleRex.getVoiceCountGap()
        val intervalSeconds = ServiceRegistry.get().draleRex.getVoiceTimeGap()
        // With both intervals on, the milestone from setDoneCount plays first, and the time check
        // on jumpCount runs from its callback.
        val halfDone = intervalSeconds != 0 && halfStep != 0 && announceMilestone(setDoneCount) {
            announceInterval(jumpCount)
        }
        // The halfStep and intervalSeconds zero checks keep step and interval nonzero before the
        // helpers divide and take modulo.
        val overallDone = !halfDone && halfStep != 0 && announceMilestone(setDoneCount)
        if (!halfDone && !overallDone && intervalSeconds != 0) {
            announceInterval(jumpCount)
        }
    }

    /** 跳数越过新的计数间隔整数倍时播报该数字；返回是否已播报。 */
    private fun announceMilestone(jump: Int, callback: () -> Unit = {}): Boolean {
        val step = ServiceRegistry.get().draleRex.getVoiceCountGap()
        if (jump > 0) {
            // With step 50, jump 137 gives milestone 100 and jump 49 gives nothing. lastAnnounced
            // only grows, so each milestone plays once.
            if (jump / step > 0) {
                val milestone = jump - (jump % step)
                if (milestone > lastAnnounced) {
                    val clips = mutableListOf<String>()
                    val numberText = milestone.toString().toChineseNumber()
                    for (char in numberText) {
                        clips.add("dralerex/number/$char")
                    }
                    voicePlayer.playAll(clips) { callback.invoke() }
                    lastAnnounced = milestone
                    return true
                }
            }
        }
        return false
    }

    /** 时长（秒）为时间间隔的整数倍时播报时长；返回是否已播报。 */
    private fun announceInterval(seconds: Int, callback: () -> Unit = {}): Boolean {
        val interval = ServiceRegistry.get().draleRex.getVoiceTimeGap()
        // With interval 30, this announces at 30, 60 and 90 seconds. A zero interval would throw
        // here.
        if (seconds > 0 && (seconds % interval == 0)) {
            voicePlayer.playAll(buildTimeAnnouncement(seconds)) { callback.invoke() }
            return true
        }
        return false
    }

    /**
     * 时长（秒）转播报资源列表：`dralerex/rope` 后接时/分/秒各字对应的 `dralerex/number/…`。
     */
    private fun buildTimeAnnouncement(time: Int): List<String> {
        // Zero yields an empty list, without the leading dralerex/rope clip.
        if (0 == time) {
            return mutableListOf<String>()
        }
        val resources = mutableListOf<String>()
        val builder = StringBuilder()
        // 3725 s gives 1 h, 2 min, 5 s and the text "1时2分5秒". Zero parts are omitted.
        val hour = time / 3600
        val minute = (time % 3600) / 60
        val second = (time % 3600) % 60 % 60
        if (0 != hour) {
            builder.append(hour.toString().toChineseNumber())
            builder.append("时")
        }
        if (0 != minute) {
            builder.append(minute.toString().toChineseNumber())
            builder.append("分")
        }
        if (0 != second) {
            builder.append(second.toString().toChineseNumber())
            builder.append("秒")
        }
        resources.add("dralerex/rope")
        for (char in builder) {
            resources.add("dralerex/number/$char")
        }
        return resources
    }

    /** 组播报：第一组/最后一组/下一组提示，再播跳数（含 one）或时长。 */
    fun playSetAnnounce(
        jump: Int,
        time: Int,
        isFirst: Boolean,
        isLast: Boolean,
        listener: () -> Unit,
    ) {
        val resources = mutableListOf<String>()
        // isFirst takes precedence over isLast.
        if (isFirst) {
            resources.add("dralerex/first")
        } else if (isLast) {
            resources.add("dralerex/last")
        } else {
            resources.add("dralerex/next")
        }
        // A positive jump count wins, and time is announced only when jump is 0 or less.
        if (jump > 0) {
            resources.add("dralerex/rope")
            val numberText = jump.toString().toChineseNumber()
            for (char in numberText) {
                resources.add("dralerex/number/$char")
            }
            resources.add("dralerex/one")
        } else if (time > 0) {
            resources.addAll(buildTimeAnnouncement(time))
        }
        voicePlayer.playAll(resources, listener)
    }

    /** 播报休息。 */
    fun playRest() {
        voicePlayer.play("dralerex/rest") {}
    }

    /** 播报休息结束，播完回调。 */
    fun playRestEnd(listener: () -> Unit) {
        voicePlayer.play("dralerex/rest_end", listener)
    }

    fun playExerciseStart() {
        voicePlayer.play("dralerex/exercise_start") {}
    }

    fun playExerciseOver() {
        voicePlayer.play("dralerex/exercise_over") {}
    }

    fun playBurn() {
        voicePlayer.play("dralerex/burn") {}
    }

    fun playWarning() {
        voicePlayer.play("dralerex/warning") {}
    }

    fun playAsset(assetPath: String) {
        voicePlayer.play(assetPath) {}
    }

    /** 停止全部语音/音乐/节拍。 */
    fun stop() {
        runtimeBpmTask?.let {
            ActivityStack.get().getHandler().removeCallbacks(it)
        }
        bgPlayer.stop()
        voicePlayer.stop()
    }

    /** 按当前背景模式启动：1=背景音乐循环，2=节拍，3=停止背景音。 */
    fun applyMode() {
        // Any earlier beat chain is cancelled first: modes 1 and 3 play no beat, and mode 2 starts
        // a single new one.
        runtimeBpmTask?.let {
            ActivityStack.get().getHandler().removeCallbacks(it)
        }
        when (ServiceRegistry.get().draleRex.getBgmType()) {
            1 -> bgPlayer.playLooped("background/${ServiceRegistry.get().draleRex.getVoiceBgMusic()}", true) {}
            2 -> {
                // The task reschedules itself through the field, so removeCallbacks on
                // runtimeBpmTask stops the chain. The first beat comes one period after start. The
                // period is re-read every beat: bpm 120 gives 500 ms, and an unset bpm gives
                // 60000/180 = 333 ms.
                runtimeBpmTask = Runnable {
                    bgPlayer.play("dida") {}
                    runtimeBpmTask?.let {
                        ActivityStack.get().getHandler()
                            .postDelayed(it, beatPeriodMs())
                    }
                }
                ActivityStack.get().getHandler()
                    .postDelayed(runtimeBpmTask!!, beatPeriodMs())
            }
            3 -> bgPlayer.stop()
        }
    }

    /** 节拍周期（毫秒），未设置节拍时按 180 次/分钟。 */
    private fun beatPeriodMs(): Long = 60000L / (if (ServiceRegistry.get().draleRex.getVoiceBgBpm() > 0) ServiceRegistry.get().draleRex.getVoiceBgBpm() else 180)

    /** 带时延的 handler 节拍播放（字段：可中断）。 */
    private var runtimeBpmTask: Runnable? = null

    /** 数字字符串转中文读法（插入十/百/千/万单位），出错返回空串。 */
    private fun String.toChineseNumber(): String {
        try {
            if (0 != this.length) {
                // Index is the digit's position from the right, and position 0 gets no unit.
                // "12345" becomes "1万2千3百4十5".
                val qian = arrayOf("", "十", "百", "千", "万")
                val sb = StringBuilder()
                var str: String
                // Digits are walked from least significant upward, and the builder is reversed at
                // the end.
                for (i in this.length - 1 downTo -1 + 1) {
                    val char = this[i]
                    if ('0' == char) {
                        // A zero is written only when the next lower digit is nonzero. "105"
                        // becomes "1百05" and "120" becomes "1百2十".
                        if (i < this.length - 1 && this[i + 1] != '0') {
                            sb.append("0")
                        }
                    } else {
                        var v = this.length - 1 - i
                        if (0 > v) {
                            return ""
                        }
                        // Positions above 4 wrap modulo 4, and 万 is inserted once. "123456"
                        // becomes "1十2万3千4百5十6".
                        if (v > 4) {
                            v %= 4
                            if (!sb.contains(qian[4])) {
                                sb.append(qian[4])
                            }
                        }
                        sb.append(qian[v])
                        sb.append(char)
                    }
                }
                str = sb.reverse().toString()
                return str
            } else {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /** 语音播放器：播报时压低背景音音量。 */
    private fun createVoicePlayer(weakContext: WeakReference<Context>, coach: RopeVoiceCoach) =
        ExerciseAudioPlayer(weakContext).also {
            it.setIsPlayingCallback { isPlaying -> duckBgVolume(coach, isPlaying) }
        }

    private fun duckBgVolume(coach: RopeVoiceCoach, isPlaying: Boolean) {
        // The background plays at 30% volume while a voice clip plays and returns to full
        // afterwards.
        coach.bgPlayer.setVolume(if (isPlaying) 0.3f else 1f)
    }

    private fun createBgPlayer(weakContext: WeakReference<Context>) =
        ExerciseAudioPlayer(weakContext)
}
