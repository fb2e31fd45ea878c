/*
 * Drives the audio of a rope exercise: one player carries background music or a metronome tick,
 * and another speaks start and end cues plus periodic count and time announcements. Settings are
 * read from RopeSettingsStore on each call. While the voice player is playing, its callback lowers
 * the music volume to 0.3, then restores it to 1. The metronome is a self-reposting Runnable on
 * the ActivityStack handler, which stopVoice removes before releasing both players.
 */
package com.fenvatia.scale.rope.voice

import android.content.Context
import com.fenvatia.scale.common.voiceplay.BaseExerciseUseMediaPlayer
import com.fenvatia.haoqing.ui.ActivityStack
import java.lang.ref.WeakReference

/**
 * - 背景音乐 / 节拍器：musicPlayer
 * - 报数 / 报时：voicePlayer，播放时降低背景音量
 */
class RopeV1VoiceManagerNew(weakContext: WeakReference<Context>) {

    /** 背景音乐与节拍器播放器 **/
    private val musicPlayer: BaseExerciseUseMediaPlayer by lazy {
        BaseExerciseUseMediaPlayer(weakContext)
    }

    /** 语音播报播放器，播放时把背景音量降到 0.3 **/
    private val voicePlayer: BaseExerciseUseMediaPlayer by lazy {
        BaseExerciseUseMediaPlayer(weakContext).apply {
            setPlayingCallback {
                // The flag is true while speech plays, so the music is ducked under the voice.
                musicPlayer.setVolume2(if (it) 0.3F else 1F)
            }
        }
    }

    private var bpmRunnable: Runnable? = null
    /**
     * Highest count already announced; playCountVoice speaks only counts above it, so each
     * multiple is spoken once.
     */
    private var lastCountValue = 0

    private fun getBeatInterval(): Long {
        // At 120 bpm this gives 60000 / 120 = 500 ms between ticks.
        return 60_000L / RopeSettingsStore.getBpm()
    }

    private fun tickBpm() {
        musicPlayer.playAsset("dida") {}
        // Reposts the same runnable, so ticks keep coming until removeCallbacks is called on it.
        bpmRunnable?.let {
            ActivityStack.getInstance().getHandler().postDelayed(it, getBeatInterval())
        }
    }

    fun playByMode() {
        when (RopeSettingsStore.getPlayMode()) {
            1 -> {
                val name = RopeSettingsStore.getBgmName()
                musicPlayer.playAssetLooping("background/$name", true) { }
            }
            2 -> {
                // Removing any earlier runnable first keeps a repeated call from running two tick
                // chains at once.
                bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
                bpmRunnable = Runnable { tickBpm() }
                ActivityStack.getInstance().getHandler().postDelayed(bpmRunnable!!, getBeatInterval())
            }
            3 -> {
                musicPlayer.release()
            }
        }
    }

    fun playExerciseStart() {
        voicePlayer.playAsset("dralerex/exercise_start") {}
    }

    fun playExerciseOver() {
        voicePlayer.playAsset("dralerex/exercise_over") {}
    }

    /**
     * 报数和报时共用 voicePlayer，
     * 两者都开启时，报数结束后再报时
     */
    fun playGapVoice(gapTimeSeconds: Int, gapCount: Int) {
        if (!RopeSettingsStore.isVoiceEnabled()) return
        // An announcement that arrives while the voice player is busy is skipped, not queued.
        if (voicePlayer.isPlaying()) return

        val hasCount = RopeSettingsStore.getCountGap() != 0
        val hasTime = RopeSettingsStore.getTimeGap() != 0

        if (hasCount && hasTime) {
            // Time is chained into the count's finish callback so the two never overlap on the
            // shared player; if no count is spoken, control falls through to the single cases
            // below.
            val playedCount = playCountVoice(gapCount) { playTimeVoice(gapTimeSeconds) {} }
            if (playedCount) return
        }
        if (hasCount && playCountVoice(gapCount, {})) return
        if (hasTime) playTimeVoice(gapTimeSeconds, {})
    }

    /** 时间 */
    private fun playTimeVoice(seconds: Int, onFinish: () -> Unit = {}): Boolean {
        val gap = RopeSettingsStore.getTimeGap()
        // Speaks only on exact multiples of the time gap, e.g. with gap 30 at 30, 60 and 90
        // seconds.
        if (seconds <= 0 || seconds % gap != 0) return false
        voicePlayer.playAssetList(buildTimeVoiceList(seconds)){ onFinish() }
        return true
    }

    private fun buildTimeVoiceList(seconds: Int): List<String> {
        if (seconds == 0) return arrayListOf()
        val result = ArrayList<String>()
        val time = StringBuilder()
        val hour = seconds / 3600
        val min = seconds % 3600 / 60
        // For example, 3725 s gives 1 h 2 min 5 s, text "1时2分5秒", played as dralerex/rope followed
        // by one asset per character.
        val second = seconds % 3600 % 60 % 60
        if (hour != 0) {
            time.append(toChineseNumber(hour.toString()))
            time.append("时")
        }
        if (min != 0) {
            time.append(toChineseNumber(min.toString()))
            time.append("分")
        }
        if (second != 0) {
            time.append(toChineseNumber(second.toString()))
            time.append("秒")
        }
        result.add("dralerex/rope")
        // Digits and unit characters alike each map to their own asset file.
        for (index in 0 until time.length) {
            result.add("dralerex/number/${time[index]}")
        }
        return result
    }

    /** 报数 */
    private fun playCountVoice(totalCount: Int, onFinish: () -> Unit = {}): Boolean {
        val gap = RopeSettingsStore.getCountGap()
        // Nothing is spoken before the first full gap is reached.
        if (totalCount <= 0 || totalCount / gap <= 0) return false
        // Rounds down to a gap multiple; with gap 10, a total of 127 gives 120, spelled "1百2十" and
        // played as four assets.
        val count = totalCount - totalCount % gap
        if (count <= lastCountValue) return false
        val result = ArrayList<String>()
        val countStr = StringBuilder().append(toChineseNumber(count.toString()))
        for (index in 0 until countStr.length) {
            result.add("dralerex/number/${countStr[index]}")
        }
        voicePlayer.playAssetList(result){ onFinish() }
        lastCountValue = count
        return true
    }

    fun stopVoice() {
        // Callbacks are removed first so no pending tick plays on the released music player.
        bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
        musicPlayer.release()
        voicePlayer.release()
    }

    private fun toChineseNumber(number: String): String {
        // Builds the text from the lowest digit up, appending the unit before the digit, then
        // reverses it; "25" grows as "5", then "5十2", giving "2十5".
        val units = arrayOf("", "十", "百", "千", "万")

        val result = StringBuilder()

        for (index in number.length - 1 downTo 0) {
            val digit = number[index]

            if (digit == '0') {
                // A zero is kept only when the next lower digit is nonzero, so "105" gives "1百05",
                // while "120" gives "1百2十" with the trailing zero dropped.
                if (index < number.length -1  && number[index + 1] != '0') {
                    result.append("0")
                }
                // The 万 position keeps its unit even when its digit is zero.
                if (number.length - 1 - index == 4) {
                    result.append(units[4])
                }
            } else {
                var i =number.length - 1 - index
                // Positions past 4 wrap around to reuse units, e.g. position 5 takes 十.
                if (i > 4) i %= 4
                result.append(units[i])
                result.append(digit)
            }
        }
        return result.reverse().toString()
    }
}
