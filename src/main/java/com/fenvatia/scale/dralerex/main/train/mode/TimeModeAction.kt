/*
 * Starts timed training with a target when invoked. Under COMBINATION it opens
 * RopeV2NormalTrainActivity with TIME and target right away. In any other mode it shows
 * host.countDownFragment and plays the configured countdown voices. TimeModeCountDownCallback
 * updates the display during playback, and TimeModeFinishAction performs the launch afterwards.
 */
package com.fenvatia.scale.dralerex.main.train.mode
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity

import com.fenvatia.scale.R
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import app.AppManager

class TimeModeAction(
    private val host: RopeV2TrainStartActivity,
    private val activity: RopeV2TrainStartActivity,
    private val target: Int
) : () -> Unit {
    override fun invoke() {
        ViewAnimUtil.animateOut(host.titleLayout, null)
        if (host.trainMode == RopeV2Enums.TrainMode.COMBINATION) {
            RopeV2NormalTrainActivity.goActivity(
                activity,
                RopeV2Enums.TrainMode.TIME,
                target
            )
            host.finish()
        } else {
            host.fragmentManagerLazy.beginTransaction().replace(
                R.id.trainModeFragmentLayout,
                host.countDownFragment
            ).commitAllowingStateLoss()
            // Skipped when the fragment has not yet created its view.
            host.countDownFragment.view?.let { ViewAnimUtil.animateIn(it, null) }
            val countdown = AppManager.getInstance().getRopeSettings().getCountDownNum()
            // Voice files counting down from the configured number to 1
            val byteArrayList: ArrayList<String> = ArrayList<String>().apply {
                (countdown downTo 1).forEach {
                    // A countdown of 3 gives number/3, number/2, number/1, and values under 1 give
                    // an empty list.
                    add("dralerex/number/$it")
                }
            }
            host.voicePlayer.playVoices(
                byteArrayList,
                1000,
                TimeModeCountDownCallback(host, countdown),
                TimeModeFinishAction(
                    host,
                    activity,
                    target
                )
            )
        }
    }
}
