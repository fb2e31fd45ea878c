/*
 * Shows a bottom tip dialog about the number of weekdays chosen for a sport plan, using
 * checkManyDay to pick the many-days or fewer-days title and description. The caller's lambda is
 * wrapped in CancelCallback and handed to the dialog as its cancel callback. show does nothing
 * when ActivityStack has no current activity, and it skips showing when that activity is
 * finishing.
 */
package train.dialog

import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.ui.ActivityStack
import appcontext.AppContextHolder
import com.fenvatia.haoqing.cydetor.R
import app.dialog2.BottomTipDialog
import app.dialog2.CancelCallback as TipDialogListener

class WeekdayDialog {

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            checkManyDay: Boolean,
            confirm: () -> Unit
        ) {
            val activity = ActivityStack.getInstance().getCurrentActivity() ?: return

            val fragmentTransaction = fragmentManager.beginTransaction()
            // Every dialog shown here uses the tag TrainSetWeekdayDialog, which is how an earlier
            // instance is found.
            val exits = fragmentManager.findFragmentByTag("TrainSetWeekdayDialog")

            if (exits != null) {
                fragmentTransaction.remove(exits)
            }

            val dialogTitle = if (checkManyDay) {
                AppContextHolder.getContext().getString(R.string.sport_plan_weekday_many_title)
            } else {
                AppContextHolder.getContext().getString(R.string.sport_plan_weekday_less_title)
            }

            val dialogContent = if (checkManyDay) {
                AppContextHolder.getContext().getString(R.string.sport_plan_weekday_many_desc)
            } else {
                AppContextHolder.getContext().getString(R.string.sport_plan_weekday_less_desc)
            }

            val dialog = BottomTipDialog.newWithCheckListener(
                title = dialogTitle,
                desc = dialogContent,
                cancelText = AppContextHolder.getContext().getString(R.string.sport_plan_weekday_cancel),
                confirmText = AppContextHolder.getContext().getString(R.string.sport_plan_weekday_confirm),
                cancelCallback = CancelCallback(confirm)
            )

            // When the activity is finishing, nothing is shown, so the lambda is never run.
            if (!activity.isFinishing) {
                dialog.show(fragmentManager, "TrainSetWeekdayDialog")
            }
        }

        private class CancelCallback(
            val confirmCallback: () -> Unit
        ) : TipDialogListener {
            /**
             * The supplied lambda runs each time the dialog calls cancel().
             */
            override fun cancel() {
                confirmCallback.invoke()
            }
        }
    }
}
