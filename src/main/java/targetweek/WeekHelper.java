package targetweek;

import app.date.DateUtils2;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

/**
 * Week arithmetic of a weight-target plan.
 */
public final class WeekHelper {
    private WeekHelper() {
    }

    /**
     * Zero-based index of the plan week that today falls in: whole weeks since the plan's start
     * (seconds). Before the start, 0.
     */
    public static int getCurrentWeekIndex(NewTargetBean targetBean) {
        int now = (int) (System.currentTimeMillis() / 1000L);
        return Math.max(0, (now - targetBean.getPlanStartDate()) / (7 * DateUtils2.SECONDS_PER_DAY));
    }
}
