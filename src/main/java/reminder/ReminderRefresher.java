package reminder;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper;

/**
 * Re-arms the saved reminders (app.throttle.Throttle calls it at most every ten minutes): the sport
 * plan reminder's alarm, from the list SportPlanAlertHelper stored.
 */
public final class ReminderRefresher {
    private ReminderRefresher() {
    }

    public static void refresh(Context context) {
        SportPlanAlertHelper.rescheduleFromSaved(context);
    }
}
