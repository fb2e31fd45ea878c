package com.fenvatia.haoqing.rope.voice

import android.content.Context
import app.rope.voice.MusicPreferences
import com.fenvatia.haoqing.common.voiceplay.BaseExerciseUseMediaPlayer
import com.fenvatia.haoqing.ui.ActivityStack
import java.lang.ref.WeakReference

class RopeV1VoiceManagerNew(weakContext: WeakReference<Context>) {

    private val voicePlayer by lazy {
        BaseExerciseUseMediaPlayer(weakContext).apply {
            // While a voice prompt plays the music is ducked to 0.3 volume, and it returns to full
            // volume when the prompt ends.
            setIsPlayingCallback { isPlaying ->
                musicPlayer.setVolume(if (isPlaying) 0.3f else 1f)
            }
        }
    }
    private val musicPlayer by lazy { BaseExerciseUseMediaPlayer(weakContext) }

    private var lastCountValue = 0

    // The exercise settings this manager plays by (MusicPreferences, the user's rope settings).
    private val bpm get() = MusicPreferences.bpm
    private val musicType get() = MusicPreferences.bgType
    private val musicSrt get() = MusicPreferences.backgroundMusic
    private val voiceOpen get() = MusicPreferences.isOpen
    private val voiceCount get() = MusicPreferences.countGap
    private val voiceTime get() = MusicPreferences.timeGap

    private var bpmRunnable: Runnable? = null

    private fun getBeatIntervalMs(): Long {
        val bpm = bpm.toLong()
        // bpm must be nonzero. For example, 120 bpm gives 500 ms.
        return 60_000L / bpm
    }

    private fun playBeat() {
        musicPlayer.playAsset("dida") {}
        // Re-posts itself, so the beat keeps going until the runnable is removed from the handler.
        bpmRunnable?.let { ActivityStack.getInstance().getHandler().postDelayed(it, getBeatIntervalMs()) }
    }

    /**
     * Walks digits from the lowest, appending unit then digit, and reverses at the end. A run of
     * zeros becomes one "0" and trailing zeros are dropped: "105" becomes "1百05" and "20" becomes
     * "2十".
     */
    private fun toChineseNumber(voiceNumber: String): String {
        val chines = arrayOf("", "十", "百", "千", "万")

        return buildString {
            var chainIndex: Int
            for (i in voiceNumber.length - 1 downTo 0) {
                val currentCharString = voiceNumber[i]
                if (currentCharString == '0') {
                    if (i != (voiceNumber.length - 1) && voiceNumber[i + 1] != '0') {
                        append("0")
                    }
                } else {
                    chainIndex = voiceNumber.length - 1 - i
                    // Above the 万 position, 万 is added once and the unit index wraps modulo 4.
                    if (chainIndex > 4) {
                        chainIndex %= 4
                        if (!contains(chines[4])) {
                            append(chines[4])
                        }
                    }
                    append(chines[chainIndex])
                    append(currentCharString)
                }
            }
        }.reversed()
    }

    private fun buildTimeVoiceList(time: Int): List<String> {
        if (time == 0) {
            return mutableListOf()
        } else {
            val voiceList = mutableListOf<String>()
            return buildString {
                val hoursInt = time / 3600
                val minInt = (time % 3600) / 60
                // This is just time % 60. For example, 3725 gives 1时2分5秒.
                val secInt = (time % 3600) % 60 % 60

                if (hoursInt != 0) {
                    append(toChineseNumber(hoursInt.toString()))
                    append("时")
                }
                if (minInt != 0) {
                    append(toChineseNumber(minInt.toString()))
                    append("分")
                }
                if (secInt != 0) {
                    append(toChineseNumber(secInt.toString()))
                    append("秒")
                }
            }.run {
                voiceList.add("dralerex/rope")

                (0..<this.length).forEach { i ->
                    voiceList.add("dralerex/number/${this[i]}")
                }
                voiceList
            }
        }
    }

    /**
     * @return 是否播报了语音
     */
    private fun playCountVoiceMode(
        playCount: Int,
        finishListener: () -> Unit = {},
    ): Boolean {
        val voiceIntervalValue = voiceCount
        if (playCount > 0 && playCount / voiceIntervalValue > 0) {
            // Rounds down to the interval. With an interval of 50, a count of 137 is announced as
            // 100, and each milestone is spoken only once because of lastCountValue.
            val voiceCount = playCount - (playCount % voiceIntervalValue)

            if (voiceCount > lastCountValue) {
                val list = mutableListOf<String>()

                buildString {
                    append(toChineseNumber(voiceCount.toString()))
                }.also { voiceSrt ->
                    (0..<voiceSrt.length).forEach { i ->
                        list.add("dralerex/number/${voiceSrt[i]}")
                    }
                }
                voicePlayer.playAssets(list) {
                    finishListener()
                }
                lastCountValue = voiceCount
                return true
            }
        }
        return false
    }

    /**
     * @return 是否播报了语音
     */
    private fun playTimeVoiceMode(
        playTimeSec: Int,
        finishListener: () -> Unit = {},
    ): Boolean {
        val voiceIntervalValue = voiceTime

        // Only exact multiples fire, so a second skipped while another prompt is playing is never
        // announced.
        if (playTimeSec > 0 && playTimeSec % voiceIntervalValue == 0) {
            voicePlayer.playAssets(buildTimeVoiceList(playTimeSec)) {
                finishListener()
            }
            return true
        }
        return false
    }

    fun playExerciseStart() {
        voicePlayer.playAsset("dralerex/exercise_start") {}
    }

    fun playExerciseEnd() {
        voicePlayer.playAsset("dralerex/exercise_over") {}
    }

    fun playByMode() {
        when (musicType) {
            // looping background music
            1 -> {
                musicPlayer.playAssetLooping("background/$musicSrt", true) {}
            }

            // metronome beat
            2 -> {
                // Drops any earlier beat so two loops never run at once.
                bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
                bpmRunnable = Runnable { playBeat() }
                bpmRunnable?.let { ActivityStack.getInstance().getHandler().postDelayed(bpmRunnable!!, getBeatIntervalMs()) }
            }

            // off
            3 -> {
                bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
                musicPlayer.release()
            }
        }
    }


    /**
     * playTime 时间，playCount 计数
     */
    fun playVoiceGap(playTime: Int, playCount: Int) {
        if (!voiceOpen) {
            return
        }
        if (voicePlayer.isPlaying()) {
            return
        }

        val isCountOn = voiceCount != 0
        val isTimeOn = voiceTime != 0

        when {
            // The count is spoken first and the time is queued after it. If no count is spoken,
            // the next branch repeats that check with the same result, and the time is tried after
            // it.
            isCountOn && isTimeOn && playCountVoiceMode(playCount) {
                playTimeVoiceMode(playTime)
            } -> {
            }

            isCountOn && playCountVoiceMode(playCount) -> {
            }

            isTimeOn -> {
                playTimeVoiceMode(playTime)
            }
        }
    }

    fun stop() {
        // Removed first so no pending beat runs on a released musicPlayer.
        bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
        musicPlayer.release()
        voicePlayer.release()
    }
}
