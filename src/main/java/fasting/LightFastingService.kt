package fasting

import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.health.recipe.detail.fastdiet.RecipeFastDietEnum
import com.fenvatia.haoqing.ui.ActivityStack
import fasting.dialog.LightFastingStyle2SettingDialog

/**
 * Light fasting for the weight-loss methods: opens the 5+2 fasting-day setting dialog on the top
 * screen. The dialog's confirm leads to RecipeEvents.FastDietSettingChanged with the days chosen.
 */
class LightFastingService private constructor() {

    /** The dialog shown, or null when no screen is on top to show it. */
    fun showSettingDialog(): BaseDialogFragment? {
        val activity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity ?: return null
        return LightFastingStyle2SettingDialog.newInstance(activity, RecipeFastDietEnum.FIVE_AND_TWO.recipeCategory)
    }

    companion object {
        internal val instance by lazy { LightFastingService() }
    }
}

fun LightFastingService.Companion.getInstance(): LightFastingService = instance
