package app.meal

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.locator.IntentKeys
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.velrono.main.VelroNoAIHomeActivity
import com.fenvatia.haoqing.velrono.set.step.VelroNoQuestionActivity

/**
 * Opens the AI weight-loss plan home (type-2 targets), as the target launcher and the target save do, and the
 * questionnaire that makes an AI plan of a target.
 */
object MealNavigator {

    /**
     * fromType and the change-tip flag go under the keys the target home reads them by (key_from_type,
     * key_need_show_change_tip). The AI home has no reader for the lose-weight flag, so it is not passed on.
     */
    @JvmStatic
    fun openMealPlan(context: Context, fromType: Int, isNeedShowChangeTip: Boolean = false, isLoseWeight: Boolean = false) {
        val intent = Intent(context, VelroNoAIHomeActivity::class.java)
            .putExtra("key_from_type", fromType)
            .putExtra("key_need_show_change_tip", isNeedShowChangeTip)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The AI-plan branch of the target set, keep and Plus upgrade pages: the questionnaire for [target], saved as a
     * kept (maintained) target, a change of the current plan, a forced new plan or an upgrade of the basic plan.
     */
    @JvmStatic
    fun openNewTargetSet(
        context: Context, target: NewTargetBean, isMaintain: Boolean, isChange: Boolean, isForceCreate: Boolean,
        isUpgrade: Boolean, sourceName: NewTargetSetSourceEnum,
    ) {
        val intent = Intent(context, VelroNoQuestionActivity::class.java)
            .putExtra(IntentKeys.NEW_TARGET_BEAN, target)
            .putExtra(IntentKeys.KEY_IS_FROM_KEEP, isMaintain)
            .putExtra(IntentKeys.KEY_IS_CHANGE, isChange)
            .putExtra(IntentKeys.KEY_IS_FORCE_CREATE, isForceCreate)
            .putExtra(IntentKeys.KEY_IS_UPGRADE_AI_WEIGHT_TARGET, isUpgrade)
            .putExtra(IntentKeys.KEY_FROM_SOURCE, sourceName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
