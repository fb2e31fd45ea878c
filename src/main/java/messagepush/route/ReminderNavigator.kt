/*
 * Opens the two reminder screens through ARouter by route path, sending the sport reminder bean as
 * a serializable extra and the recipe setting type in a Bundle. JvmName exposes these top-level
 * functions to Java callers as ReminderNavigator.
 */
@file:JvmName("ReminderNavigator")

package messagepush.route

import android.content.Context
import android.os.Bundle
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import com.alibaba.android.arouter.launcher.ARouter

// 提醒页面跳转

const val SPORT_REMINDER_ROUTE = "/messagepushmodule/activity/newsportreminder"
const val RECIPE_REMINDER_ROUTE = "/messagepushmodule/activity/recipereminder"

fun openSportReminder(context: Context, bean: SportReminderBean?) {
    ARouter.getInstance()
        .build(SPORT_REMINDER_ROUTE)
        .withSerializable("SPORT_REMINDER_BEAN", bean)
        .navigation(context)
}

fun openRecipeReminder(context: Context, settingType: Int) {
    ARouter.getInstance()
        .build(RECIPE_REMINDER_ROUTE)
        .with(Bundle().apply {
            // The key "setting_type" must match the one the recipe reminder screen reads.
            putInt("setting_type", settingType)
        })
        .navigation(context)
}
