package targetplan;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

import app.date.DateUtils2;

import java.util.Date;

/**
 * Where a weight plan stands in time.
 */
public class NewTargetHelper {

    /**
     * 0 while the plan has not run a full day yet (it starts today or later), 1 while it runs, 2 once its end date
     * has passed.
     */
    public static int getTargetState(NewTargetBean bean) {
        int today = DateUtils2.startOfDaySeconds(new Date());
        if (bean.getPlanStartDate() >= today) {
            return 0;
        }
        return bean.getPlanEndDate() < today ? 2 : 1;
    }
}
