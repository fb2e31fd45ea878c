/*
 * Is handed to playVoices as the last argument by ChallengeModeAction. It opens
 * RopeV2NormalTrainActivity in CHALLENGE mode with the same bean that the COMBINATION branch uses,
 * then closes the start page.
 */
package com.fenvatia.scale.dralerex.main.train.mode
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity

import com.fenvatia.scale.dralerex.main.train.bean.ChallengeTrainBean
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

class ChallengeModeFinishAction(
    private val host: RopeV2TrainStartActivity,
    private val activity: RopeV2TrainStartActivity,
    private val bean: ChallengeTrainBean,
) : () -> Unit {
    override fun invoke() {
        RopeV2NormalTrainActivity.goActivity(
            activity,
            RopeV2Enums.TrainMode.CHALLENGE,
            bean
        )
        // host is finished only after the launch from activity has been requested.
        host.finish()
    }
}
