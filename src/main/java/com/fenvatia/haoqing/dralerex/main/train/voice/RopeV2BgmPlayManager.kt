package com.fenvatia.haoqing.dralerex.main.train.voice

import android.content.Context
import android.os.Handler
import com.fenvatia.haoqing.common.voiceplay.BaseExerciseUseMediaPlayer
import com.fenvatia.haoqing.ui.ActivityStack
import app.registry.ServiceRegistry
import java.lang.ref.WeakReference

/**
 * 描述：v2新产品规则播出逻辑、Bgm播出逻辑
 */

class RopeV2BgmPlayManager(weakContext: WeakReference<Context>) {

  /**
   * Whenever a voice clip starts, the music player drops to 30% volume, and it goes back to full
   * volume when the clip ends. This lambda also creates musicPlayer on first use.
   */
  private val voicePlayer: BaseExerciseUseMediaPlayer by lazy {
    BaseExerciseUseMediaPlayer(weakContext).also { player ->
      player.setIsPlayingCallback { isPlaying ->
        // 播报时降低音量
        musicPlayer.setVolume(if (isPlaying) 0.3f else 1f)
      }
    }
  }
  private val musicPlayer: BaseExerciseUseMediaPlayer by lazy {
    BaseExerciseUseMediaPlayer(weakContext)
  }

  private var lastCountedValue: Int = 0 // 上次已经播报过的值
  private var bpmRunnable: Runnable? = null

  /**
   * 播放bgm 或者 根据bgm的bpm 播放bgm节奏
   */
  fun playBgm() {
    when (ServiceRegistry.getInstance().getRopeV2Config().getBgmMode()) {
      1 -> {
        val bgm = "background/" + ServiceRegistry.getInstance().getRopeV2Config().getBgmName()
        musicPlayer.playAssetLooping(bgm, true) {}
      }
      2 -> {
        // Any previous beat loop is removed first, so repeated calls never leave two clicks
        // running at once.
        bpmRunnable?.apply {
          ActivityStack.getInstance().getHandler().removeCallbacks(this)
        }
        bpmRunnable = Runnable {
          onBeatTick()
        }
        bpmRunnable?.apply {
          ActivityStack.getInstance().getHandler().postDelayed(this, beatIntervalMs())
        }
      }
      3 -> musicPlayer.release()
    }
  }

  /** 每隔 beat 毫秒触发一次（bpm 次/分钟） */
  private fun beatIntervalMs(): Long {
    // A bpm of zero or less falls back to 180, which also avoids division by zero. For example,
    // 180 bpm gives 60000 / 180 = 333 ms.
    val bpm = ServiceRegistry.getInstance().getRopeV2Config().getBgmBpm().takeIf { it > 0 } ?: 180
    return 60_000L / bpm
  }

  /**
   * 每一拍触发
   */
  private fun onBeatTick() {
    musicPlayer.playAsset("dida") {}
    // Each tick posts itself again, so the beat continues until release() removes it. The interval
    // is read again every tick.
    bpmRunnable?.apply {
      ActivityStack.getInstance().getHandler()
          .postDelayed(this, beatIntervalMs())
    }
  }

  /**
   * 训练开始播报
   */
  fun playExerciseStart() {
    voicePlayer.playAsset("dralerex/exercise_start") {}
  }

  /**
   * 训练结束播报
   */
  fun playExerciseEnd() {
    voicePlayer.playAsset("dralerex/exercise_over") {}
  }

  /**
   * 训练休息播报
   */
  fun playExerciseRest() {
    voicePlayer.playAsset("dralerex/rest") {}
  }

  /**
   * 休息结束播报
   */
  fun playRestEnd(listener: () -> Unit) {
    voicePlayer.playAsset("dralerex/rest_end", listener)
  }

  /**
   * 心率燃脂播报
   */
  fun playHeartRateBurn() {
    voicePlayer.playAsset("dralerex/burn") {}
  }

  /**
   * 心率预警播报
   */
  fun playHeartRateWarning() {
    voicePlayer.playAsset("dralerex/warning") {}
  }

  /**
   * 区间播报
   * @param duration 计时值
   * @param count 计数值
   */
  fun playVoiceGap(duration: Int, count: Int) {
    // 语音播报关闭
    if (!ServiceRegistry.getInstance().getRopeV2Config().isVoiceEnabled()) return
    // 正在播报中
    if (voicePlayer.isPlaying()) return

    val isCountVoice: Boolean = ServiceRegistry.getInstance().getRopeV2Config().getCountVoiceInterval() != 0 // 是否计数播报
    val isTimerVoice: Boolean = ServiceRegistry.getInstance().getRopeV2Config().getTimeVoiceInterval() != 0 // 是否计时播报

    // 区间播报同时开启时，优先播报计数，计数播完后播报计时
    if (isTimerVoice && isCountVoice && playCountVoiceMode(count) { playTimeVoiceMode(duration) }) return

    // 计数播报开启
    if (isCountVoice && playCountVoiceMode(count)) return
    // 计时播报开启
    if (isTimerVoice) playTimeVoiceMode(duration)
  }

  /**
   * 播报规则：计数播报，播报当前达到的计数值
   * @param value 计数次数
   */
  private fun playCountVoiceMode(value: Int, listener: () -> Unit = {}): Boolean {
    val rule: Int = ServiceRegistry.getInstance().getRopeV2Config().getCountVoiceInterval() // 播报频率(单位：n个/次)
    if (value <= 0 || value / rule <= 0) {
      return false
    }
    // This rounds down to the last multiple of rule. For example, rule 50 and value 120 give 100.
    val currentValue: Int = value - value % rule // 获取当前播报值，满足规则：整除
    // lastCountedValue only ever rises, so each multiple is announced once and lower counts stay
    // silent.
    if (currentValue > lastCountedValue) {
      val list = mutableListOf<String>()
      val voiceNumber: String = toChineseNumber(currentValue.toString())
      // 播报次数
      voiceNumber.forEach { char ->
        list.add("dralerex/number/$char")
      }
      // 动作次数到达播报值，立即播报
      voicePlayer.playAssets(list) { listener() }
      lastCountedValue = currentValue
      return true
    }
    return false
  }

  /**
   * 播报规则：计时播报:"跳绳+执行时间"
   * 注：数值包含单位，例如5分20秒，播报分且播报秒
   * @param time 时长
   */
  private fun playTimeVoiceMode(time: Int, listener: () -> Unit = {}): Boolean {
    val rule: Int = ServiceRegistry.getInstance().getRopeV2Config().getTimeVoiceInterval() // 播报频率(单位：s/次)
    // rule is non-zero here because callers only enter when the interval is not 0.
    if (time > 0 && time % rule == 0) {
      val list = buildTimeVoiceList(time)
      voicePlayer.playAssets(list) { listener() }
      return true
    }
    return false
  }

  /**
   * 播放自定义音频
   */
  fun playDiy(assetPath: String) {
    voicePlayer.playAsset(assetPath) {}
  }

  /**
   * 释放内存
   */
  fun release() {
    // The tick is removed before the players are released, so no click can play on a released
    // player.
    bpmRunnable?.apply {
      ActivityStack.getInstance().getHandler().removeCallbacks(this)
    }
    musicPlayer.release()
    voicePlayer.release()
  }

  /** 数字转汉字 */
  private fun toChineseNumber(number: String): String {
    try {
      if (number.isEmpty()) return ""
      val numList = arrayOf("", "十", "百", "千", "万")
      val result = StringBuilder()
      for (i in number.length - 1 downTo 0) {
        val ch = number[i]
        // Trailing zeros add nothing, and a run of zeros becomes a single "0". For example, "100"
        // gives "1百" and "102" gives "1百02".
        if (ch == '0') {
          // 当前位为0且低一位不为0时，需要补一个0（例如 102），这个0不需要添加单位
          if (i < number.length - 1) {
            val nextCh = number[i + 1]
            if (nextCh != '0') {
              result.append("0")
            }
          }
          continue
        }
        var index = number.length - 1 - i
        if (index < 0) return ""
        // Positions 5 to 7 reuse 十/百/千 after a single 万.
        if (index > 4) {
          index %= 4 // 超过4位无法对应到数组里，这里除以4取余
          if (!result.contains(numList[4])) {
            result.append(numList[4]) // 先接个万，最多只能有一个万
          }
        }
        result.append(numList[index])
        result.append(ch)
      }
      // Digits are built lowest first, so the result is reversed. Each character becomes one asset
      // name under dralerex/number/.
      return result.reverse().toString()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return ""
  }

  /**
   * 拼接跳绳 时分秒 语音列表
   */
  private fun buildTimeVoiceList(time: Int): MutableList<String> {
    if (time == 0) return mutableListOf()
    val list = mutableListOf<String>()
    val voiceTime = StringBuilder()
    val h = time / 3600 // 可以整除的时的个数
    // For example, 320 s gives m = 5 and s = 20, which is spoken as "5分2十秒". Units whose value is
    // zero are left out.
    val m = (time % 3600) / 60 // 可以整除的分的个数
    val s = (time % 3600) % 60 % 60 // 余数的秒数
    if (h != 0) {
      voiceTime.append(toChineseNumber(h.toString())).append("时") // 总小时
    }
    if (m != 0) {
      voiceTime.append(toChineseNumber(m.toString())).append("分") // 总的分钟
    }
    if (s != 0) {
      voiceTime.append(toChineseNumber(s.toString())).append("秒") // 总的秒
    }
    list.add("dralerex/rope") // 该播报总时长了
    voiceTime.forEach { char ->
      list.add("dralerex/number/$char")
    }
    return list
  }

  /**
   * 播放跳绳次数
   * 规则: first/next/last + 跳绳 + [次数/时长] +一下
   * @param count 跳绳计数
   * @param time 跳绳时长 s
   * @param isFirst 是否为第一组
   * @param isLast 是否为最后一组
   * @param listener 播放完成回调
   */
  fun playRopeCountVoice(
      count: Int,
      time: Int,
      isFirst: Boolean,
      isLast: Boolean,
      listener: () -> Unit
  ) {
    val list = mutableListOf<String>()
    when {
      // isFirst wins over isLast.
      isFirst -> list.add("dralerex/first")
      isLast -> list.add("dralerex/last")
      else -> list.add("dralerex/next")
    }
    when {
      // A positive count wins over time. When both are zero, only the first/next/last clip plays.
      count > 0 -> {
        list.add("dralerex/rope")
        val voiceNumber = StringBuilder()
        voiceNumber.append(toChineseNumber(count.toString()))
        voiceNumber.forEach { char ->
          list.add("dralerex/number/$char")
        }
        list.add("dralerex/one")
      }
      time > 0 -> {
        list.addAll(buildTimeVoiceList(time))
      }
      else -> {
      }
    }
    voicePlayer.playAssets(list, listener)
  }
}
