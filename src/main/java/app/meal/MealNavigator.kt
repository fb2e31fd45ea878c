package app.meal

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenvatia.haoqing.velrono.main.VelroNoAIHomeActivity

/** Opens the AI weight-loss plan home (type-2 targets), as the target launcher and the target save do. */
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
}
