/*
 * Plays jump-rope training audio through two media players: one for background music or a
 * metronome click, and one for spoken prompts built as lists of asset paths. While the voice
 * player reports low-volume playback, its callback turns the music player down to 0.3, and back to
 * 1 otherwise. Counts and durations become strings of digits and unit characters, and each
 * character maps to an asset under dralerex/number/. playBgm starts the chosen background mode,
 * playVoiceGap announces progress at configured intervals, and release stops the click loop and
 * both players.
 */
package com.fenvatia.scale.dralerex.main.train.voice

import android.content.Context
import com.fenvatia.scale.common.voiceplay.BaseExerciseUseMediaPlayer
import com.fenvatia.haoqing.ui.ActivityStack
import app.registry.ServiceRegistry
import java.lang.ref.WeakReference

class RopeV2BgmPlayManager(weakContext: WeakReference<Context>) {

    private val musicPlayer by lazy { BaseExerciseUseMediaPlayer(weakContext) }
    private val voicePlayer by lazy { BaseExerciseUseMediaPlayer(weakContext).apply {
        setPlayingCallback { isLowVolume ->
            musicPlayer.setVolume2(if (isLowVolume) 0.3f else 1f)
        }
    } }

    /**
     * Highest count milestone already announced, so each multiple of the count gap is spoken at
     * most once. The shown code never resets it.
     */
    private var lastCountValue = 0


    /**
     * A non-positive configured bpm falls back to 180, giving 60000 / 180 = 333 ms per beat; 120
     * bpm gives 500 ms.
     */
    private fun beatIntervalMillis(): Long {
        val bpm = if (ServiceRegistry.getInstance().getRopeConfig().getBpm() > 0) ServiceRegistry.getInstance().getRopeConfig().getBpm() else 180
        return 60_000L / bpm
    }

    /**
     * Kept so playBgm and release can remove the self-reposting click from the shared handler.
     */
    private var bpmRunnable: Runnable? = null

    /**
     * Digits stay as Arabic characters and only the units are Chinese. It walks from the lowest
     * digit, appending the unit before the digit, then reverses the result: "25" builds "5十2" and
     * becomes "2十5", while "120" becomes "1百2十". Any exception yields an empty string.
     */
    private fun convertToChineseNumber(number: String): String {
        try {
            if (number.isEmpty())
                return ""
            val units = arrayOf("", "十", "百", "千", "万")
            val result = StringBuilder()
            for (i in number.length - 1 downTo 0) {
                // 处理当前数字
                if (number[i] == '0') {
                    // 当前数字是零且还有更低位数字，只添加一个零
                    if (i < number.length - 1 && number[i + 1] != '0') {
                        // A zero is written only when the next lower digit is nonzero, so trailing
                        // zeros and runs of zeros add nothing: "105" gives "1百05".
                        result.append("0")
                    }
                    // 是万位，在万位补充一个"万"字
                    if (number.length - 1 - i == 4) {
                        // A zero in the ten-thousands place still emits 万, so "100000" becomes
                        // "1十万".
                        result.append(units[4])
                    }
                } else {
                    val index = number.length - 1 - i
                    if (index < 0) return ""
                    // 不要超过"万"单位
                    var newIndex = index
                    // Places above 4 wrap modulo 4, so place 5 reuses 十.
                    if (index > 4) newIndex = index % 4
                    result.append(units[newIndex])
                    result.append(number[i])
                }
            }
            return result.reverse().toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Example: 3725 s gives 1 hour, 2 minutes and 5 seconds, so "1时2分5秒", with dralerex/rope
     * first. Zero parts are skipped, and 0 s returns an empty list without the prefix.
     */
    private fun buildTimeVoiceList(totalSeconds: Int): MutableList<String> {
        if (totalSeconds == 0) {
            return mutableListOf()
        }
        val mList = mutableListOf<String>()
        val timeChinese = StringBuilder()
        val hour = totalSeconds / (60 * 60)
        val min = totalSeconds % (60 * 60) / 60
        val sec = totalSeconds % (60 * 60) % 60
        if (hour != 0) {
            timeChinese.append(convertToChineseNumber(hour.toString() + "")).append("时")
        }
        if (min != 0) {
            timeChinese.append(convertToChineseNumber(min.toString() + "")).append("分")
        }
        if (sec != 0) {
            timeChinese.append(convertToChineseNumber(sec.toString() + "")).append("秒")
        }
        mList.add("dralerex/rope")
        for (index in 0 until timeChinese.length) {
            mList.add("dralerex/number/" + timeChinese[index])
        }
        return mList
    }

    /**
     * Plays one click, then reposts itself one beat later for as long as bpmRunnable is set.
     */
    private fun tickBpm() {
        musicPlayer.playAsset("dida") {
        }
        bpmRunnable?.let { ActivityStack.getInstance().getHandler().postDelayed(it, beatIntervalMillis()) }
    }


    /**
     * @return 如果有这个需播放，返回true
     */
    private fun playCountVoiceMode(
        totalCount: Int,
        finishListener: () -> Unit = {}
    ): Boolean {
        val countTotal = ServiceRegistry.getInstance().getRopeConfig().getCountVoiceGap()
        // playVoiceGap calls this only when the gap is nonzero. With a gap of 50 and a count of
        // 137, 137 / 50 = 2, so the milestone is 137 - 37 = 100.
        if (totalCount > 0 && (totalCount / countTotal > 0)) {
            val countValue = totalCount - totalCount % countTotal
            if (countValue > lastCountValue) {
                val mList = mutableListOf<String>()
                val countChinese = StringBuilder().append(convertToChineseNumber(countValue.toString() + ""))
                for (index in 0 until countChinese.length) {
                    mList.add("dralerex/number/" + countChinese[index])
                }
                voicePlayer.playAssetList(mList) {
                    finishListener()
                }
                lastCountValue = countValue
                return true
            }
        }
        return false
    }

    /**
     * @return 如果有这个需播放，返回true
     */
    private fun playTimeVoiceMode(duration: Int, finishListener: () -> Unit): Boolean {
        val timeTotal = ServiceRegistry.getInstance().getRopeConfig().getTimeVoiceGap()
        // Fires only on exact multiples of the time gap: with a gap of 30, 60 s is announced and
        // 61 s is not.
        if (duration > 0 && duration % timeTotal == 0) {
            voicePlayer.playAssetList(buildTimeVoiceList(duration)) {
                finishListener()
            }
            return true
        }
        return false
    }

    /** 设置背景音乐类型 */
    fun playBgm() {
        // Cancels any pending click before switching modes, so the metronome does not keep running
        // under looped music or after type 3 releases the music player.
        bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
        when (ServiceRegistry.getInstance().getRopeConfig().getBgmType()) {
            1 -> musicPlayer.playAssetLooping("background/${ServiceRegistry.getInstance().getRopeConfig().getBgmName()}", true) { }
            2 -> {
                bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
                bpmRunnable = Runnable { tickBpm() }
                bpmRunnable?.let { ActivityStack.getInstance().getHandler().postDelayed(it, beatIntervalMillis()) }
            }
            3 -> musicPlayer.release()
        }
    }

    fun playExerciseEnd() {
        voicePlayer.playAsset("dralerex/exercise_over") {

        }
    }

    fun playExerciseRest() {
        voicePlayer.playAsset("dralerex/rest") { }
    }

    fun playRestEnd(onFinish: () -> Unit) {
        voicePlayer.playAsset("dralerex/rest_end", onFinish)
    }

    fun playExerciseStart() {
        voicePlayer.playAsset("dralerex/exercise_start") { }
    }

    fun playHeartRateBurn() {
        voicePlayer.playAsset("dralerex/burn") { }
    }

    fun playHeartRateWarning() {
        voicePlayer.playAsset("dralerex/warning") {

        }
    }

    fun playRopeCount(
        totalCount: Int,
        duration: Int,
        isFirst: Boolean,
        isLast: Boolean,
        onComplete: () -> Unit,
    ) {
        val mList = mutableListOf<String>()
        // The prefix is first, last or next, then the count. For example, 120 gives rope, 1, 百, 2,
        // 十 and one. A positive count takes precedence over duration.
        if (isFirst) {
            mList.add("dralerex/first")
        } else if (isLast) {
            mList.add("dralerex/last")
        } else {
            mList.add("dralerex/next")
        }
        if (totalCount > 0) {
            mList.add("dralerex/rope")
            val countChinese = StringBuilder().append(convertToChineseNumber(totalCount.toString() + ""))
            for (index in 0 until countChinese.length) {
                mList.add("dralerex/number/" + countChinese[index])
            }
            mList.add("dralerex/one")
        } else if (duration > 0) {
            mList.addAll(buildTimeVoiceList(duration))
        }
        voicePlayer.playAssetList(mList) {
            onComplete()
        }
    }

    fun playDiy(assetPath: String) {
        voicePlayer.playAsset(assetPath) { }
    }

    /**
     * 个数/时间语音播报
     */
    fun playVoiceGap(duration: Int, totalCount: Int) {
        if (!ServiceRegistry.getInstance().getRopeConfig().isVoiceGapEnabled()) {
            return
        }
        // Nothing is queued while a prompt is playing. A count milestone missed here is still
        // spoken on a later call, because it stays above lastCountValue, but an exact time
        // multiple missed here is lost.
        if (voicePlayer.isPlaying()) {
            return
        }
        val hasCount = ServiceRegistry.getInstance().getRopeConfig().getCountVoiceGap() != 0
        val hasTime = ServiceRegistry.getInstance().getRopeConfig().getTimeVoiceGap() != 0
        if (hasTime && hasCount) {
            // 如果个数和时间都满足，先播放个数，在播放时间
            if (playCountVoiceMode(totalCount) {
                    // Time is spoken only after the count prompt finishes, using the duration
                    // captured at this call.
                    playTimeVoiceMode(duration) { }
                }) {
                return
            }
        }
        // Reached again after a failed combined attempt; the count check returns false a second
        // time and the code falls through to time.
        if (hasCount && playCountVoiceMode(totalCount)) {
            return
        }
        if (hasTime) {
            playTimeVoiceMode(duration) { }
        }
    }


    fun release() {
        bpmRunnable?.let { ActivityStack.getInstance().getHandler().removeCallbacks(it) }
        musicPlayer.release()
        voicePlayer.release()
    }
}
