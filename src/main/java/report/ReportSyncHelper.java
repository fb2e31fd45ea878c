package report;

import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.haoqing.integral.IntegralTaskHelper;

import appcontext.AppContextHolder;

/**
 * Reports the body-share task at once when a body report was shared (ShareCount 15, the count
 * MainListFragmentNew also reports as TASK_SHARE_BODY).
 */
public final class ReportSyncHelper {

    private ReportSyncHelper() {
    }

    public static void syncNow() {
        IntegralTaskHelper.reportTask(AppContextHolder.getContext(), EnumIntegralTask.TASK_SHARE_BODY);
    }
}
