/*
 * Shows the recipe module's bottom-sheet dialogs: changing a recipe, stopping recommendations,
 * substitutions, an effect note and a food-sync success notice. Each show method takes the current
 * activity from ActivityStack and returns silently if there is none. It then builds a
 * BottomTipDialog from resource strings or interpolated text and wraps the caller's lambdas in
 * small ConfirmCallback or CancelCallback adapters. The dialog is shown only if that activity is
 * not finishing. The sync-success dialog is the one that, when dismissed, schedules
 * RatingService's prompt one second later through scheduleHomeNavigation.
 */
package health.recipe.api

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.ui.ActivityStack
import app.dialog2.BottomTipDialog
import app.dialog2.CancelCallback
import app.dialog2.ConfirmCallback
import rating.RatingService
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.lib.application.BaseApplication

class DialogHelper private constructor() {

    companion object {
        /** The companion itself, for callers that reach the dialogs through RecipeDialogs.shared. */
        val shared get() = this

        // ============================================================
        // ## 通用辅助方法
        // ============================================================

        private fun navigateHome() {
            // Despite its name, this only asks RatingService to show its rating prompt; no screen
            // is opened here.
            RatingService.getService().showRatingPrompt()
        }

        /**
         * 空操作的 dismiss 回调。
         */
        private fun onDismiss() {

        }

        /**
         * Posts navigateHome through ActivityStack with a 1000 ms delay, so the rating prompt
         * appears about one second after this call rather than immediately.
         */
        fun scheduleHomeNavigation() {
            val task = Runnable { navigateHome() }
            ActivityStack.getInstance().postDelayed(task, 1000L)
        }


        /**
         * These adapters each forward a single onConfirm or cancel call to the wrapped lambda and
         * do nothing else; they differ only by name and by which callback interface they
         * implement.
         */
        private class OnChangeRecipeConfirm(
            private val action: () -> Unit
        ) : ConfirmCallback {

            override fun onConfirm() {
                action.invoke()
            }
        }

        private class OnRecipeChangeConfirm(
            private val action: () -> Unit
        ) : ConfirmCallback {

            override fun onConfirm() {
                action.invoke()
            }
        }

        private class OnStopRecipeCancel(
            private val action: () -> Unit
        ) : CancelCallback {

            override fun cancel() {
                action.invoke()
            }
        }

        private class OnSubstituteConfirm(
            private val action: () -> Unit
        ) : ConfirmCallback {

            override fun onConfirm() {
                action.invoke()
            }
        }

        private class OnSubstituteCancel(
            private val action: () -> Unit
        ) : CancelCallback {

            override fun cancel() {
                action.invoke()
            }
        }

        /**
         * Holds the activity and date given at construction and, on confirm, opens
         * HealthPunchHomeActivity for that date with 0 as the third argument.
         */
        private class OnSyncFoodLookover(
            private val activity: FragmentActivity,
            private val date: CustomDate
        ) : ConfirmCallback {

            override fun onConfirm() {
                HealthPunchHomeActivity.to(activity, date, 0)
            }
        }

        // ============================================================
        // ## 1. 体重目标变化后更换食谱确认弹窗
        // ============================================================

        fun showChangeRecipeDialog(
            fm: FragmentManager,
            recipeName: String,
            isWeightChanged: Boolean,
            aiManaged: Boolean,
            confirmAction: () -> Unit
        ) {
            // Only the isFinishing check uses this activity; the dialog itself is attached to the
            // caller's fm, so fm should belong to the current top activity.
            val activity = ActivityStack.getInstance().currentActivity() ?: return

            val title = BaseApplication.mContext.getString(R.string.newtarget_change_recipe_title)
            // For example, isWeightChanged=false with aiManaged=true yields
            // "你设置了体重目标，…“<recipeName>”已不合适，是否要更换为“AI体重管理食谱”？".
            val changeReason = if (isWeightChanged) "你的体重目标发生了变化" else "你设置了体重目标"
            val effectTarget =
                if (aiManaged) "AI体重管理食谱" else "体重目标定制食谱"
            val content =
                "${changeReason}，现在正在使用的食谱“$recipeName”已不合适，是否要更换为“$effectTarget”？"

            // No cancelCallback is passed, so only the confirm button reaches the caller's code.
            val dialog = BottomTipDialog.newWithCheckListener(
                title = title,
                desc = content,
                confirmText = BaseApplication.mContext.getString(R.string.newtarget_change_recipe_confirm),
                cancelText = BaseApplication.mContext.getString(R.string.newtarget_change_recipe_cancel),
                descGravity = Gravity.START,
                confirmListener = OnChangeRecipeConfirm(confirmAction)
            )
            // Skips showing rather than adding a dialog fragment while the activity is finishing;
            // the caller gets no signal that nothing was shown.
            if (!activity.isFinishing) {
                dialog.show(fm, "NewTargetChangeRecipeDialog")
            }
        }

        // ============================================================
        // ## 2. 食谱切换确认弹窗
        // ============================================================

        fun showRecipeChangeDialog(
            fm: FragmentManager,
            recipeName: String,
            changeRecipeName: String,
            confirmAction: () -> Unit
        ) {
            val activity = ActivityStack.getInstance().currentActivity() ?: return

            val title = BaseApplication.mContext.getString(R.string.recipe_change_recipe_title)
            // Both names are interpolated as given: recipeName is the recipe currently in use, and
            // changeRecipeName is the one whose calculation will drive the daily intake values.
            val content =
                "使用此食谱将会更换正在使用中的“$recipeName”，确定要更换吗？更换后每日饮食的摄入推荐值将根据更换后的“$changeRecipeName”计算方式更新哦"
            val confirmText = BaseApplication.mContext.getString(R.string.recipe_change_recipe_confirm)
            val cancelText = BaseApplication.mContext.getString(R.string.recipe_change_recipe_cancel)

            val dialog = BottomTipDialog.newWithCheckListener(
                title = title,
                desc = content,
                confirmText = confirmText,
                cancelText = cancelText,
                descGravity = Gravity.START,
                confirmListener = OnRecipeChangeConfirm(confirmAction)
            )
            if (!activity.isFinishing) {
                dialog.show(fm, "RecipeChangeDialog")
            }
        }

        // ============================================================
        // ## 3. 食谱效果说明弹窗
        // ============================================================

        fun showRecipeEffectDialog(fm: FragmentManager) {
            val activity = ActivityStack.getInstance().currentActivity() ?: return

            // The title string comes from the base view module's R, unlike the other strings here,
            // which come from com.fenvatia.scale.R.
            val title = BaseApplication.mContext.getString(com.fenvatia.haoqing.base.view.R.string.prompt)
            val content = BaseApplication.mContext.getString(R.string.recipe_effect_desc)
            val confirmText = BaseApplication.mContext.getString(R.string.recipe_effect_confirm)

            // Only confirm text is set, with no listeners, so this dialog is purely informational.
            val dialog = BottomTipDialog.newWithCheckListener(
                title = title,
                desc = content,
                confirmText = confirmText,
                descGravity = Gravity.START
            )
            if (!activity.isFinishing) {
                dialog.show(fm, "RecipeEffectDialog")
            }
        }

        // ============================================================
        // ## 4. 停止推荐食谱确认弹窗
        // ============================================================

        fun showRecipeStopDialog(
            fm: FragmentManager,
            confirmAction: () -> Unit
        ) {
            val activity = ActivityStack.getInstance().currentActivity() ?: return

            val title = BaseApplication.mContext.getString(R.string.fast_diet_stop_recommend_recipe_tip_title)
            val content = BaseApplication.mContext.getString(R.string.fast_diet_stop_recommend_recipe_tip_desc)
            val confirmText = BaseApplication.mContext.getString(R.string.fast_diet_stop_recommend_recipe_tip_confirm)
            val cancelText = BaseApplication.mContext.getString(R.string.fast_diet_stop_recommend_recipe)

            // Here the caller's confirmAction is wired to cancelCallback, whose button carries the
            // fast_diet_stop_recommend_recipe text. The confirm button has no listener.
            val dialog = BottomTipDialog.newWithCheckListener(
                title = title,
                desc = content,
                confirmText = confirmText,
                cancelText = cancelText,
                descGravity = Gravity.START,
                cancelCallback = OnStopRecipeCancel(confirmAction)
            )
            if (!activity.isFinishing) {
                dialog.show(fm, "RecipeStopDialog")
            }
        }

        // ============================================================
        // ## 5. 替换食谱确认弹窗（自定义文案 + cancelAction + dismiss 监听）
        // ============================================================

        fun showSubstituteDialog(
            fm: FragmentManager,
            titleStr: String,
            descStr: String,
            confirmTextStr: String,
            cancelTextStr: String,
            confirmAction: () -> Unit,
            cancelAction: () -> Unit
        ) {
            val activity = ActivityStack.getInstance().currentActivity() ?: return

            // All four texts come from the caller. This is one of two dialogs using
            // Gravity.NO_GRAVITY instead of START, and the only one passing changeCancelStyle =
            // true.
            val dialog = BottomTipDialog.newWithCheckListener(
                title = titleStr,
                desc = descStr,
                confirmText = confirmTextStr,
                cancelText = cancelTextStr,
                descGravity = Gravity.NO_GRAVITY,
                confirmListener = OnSubstituteConfirm(confirmAction),
                cancelCallback = OnSubstituteCancel(cancelAction),
                changeCancelStyle = true
            )
            // The dismiss listener runs the empty onDismiss, so closing the dialog triggers no
            // extra work beyond the confirm or cancel callbacks.
            dialog.setDismissListener { onDismiss() }
            if (!activity.isFinishing) {
                dialog.show(fm, "SubstituteRecipeChangeDialog")
            }
        }

        // ============================================================
        // ## 6. 同步食物成功弹窗（含 dismiss 监听）
        // ============================================================

        fun showSyncFoodSuccessDialog(customDate: CustomDate = CustomDate()) {
            // The safe cast returns early when the top activity is not a FragmentActivity, because
            // its supportFragmentManager is needed below. customDate defaults to a new
            // CustomDate() created at each call.
            val activity = ActivityStack.getInstance().currentActivity() as? FragmentActivity ?: return

            val title = BaseApplication.mContext.getString(R.string.recipe_sync_food_succ)
            val content = BaseApplication.mContext.getString(R.string.recipe_sync_food_succ_desc)
            val confirmText = BaseApplication.mContext.getString(com.fenvatia.haoqing.base.view.R.string.lookover)
            val cancelText = BaseApplication.mContext.getString(com.fenvatia.haoqing.base.view.R.string.close)

            val dialog = BottomTipDialog.newWithCheckListener(
                title = title,
                desc = content,
                confirmText = confirmText,
                cancelText = cancelText,
                descGravity = Gravity.NO_GRAVITY,
                confirmListener = OnSyncFoodLookover(activity, customDate)
            )
            // Whenever the dialog reports a dismiss, the rating prompt is scheduled for one second
            // later.
            dialog.setDismissListener { scheduleHomeNavigation() }
            if (!activity.isFinishing) {
                dialog.show(activity.supportFragmentManager, "SyncFoodSuccessDialog")
            }
        }
    }
}

/** The name the recipe pages call these dialogs by. */
typealias RecipeDialogs = DialogHelper
