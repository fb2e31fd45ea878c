package com.fenvatia.scale.logic.bean.report;

import android.content.Context;

import app.date.DateUtils2;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * The older version's week report data check, written from its caller (XGMessageReceiver: a week
 * report notification is shown only when the user has week data). Week data is available when the
 * current user has a weight record in the last seven days up to today (the range chosen here), read
 * from the program's weight chart table as WeekReportModel.queryWeekWeightCount reads it.
 */
public class WeekReportHelper {
    private final Context context;

    public WeekReportHelper(Context context) {
        this.context = context;
    }

    public boolean isWeekDataAvaliable() {
        Calendar calendar = Calendar.getInstance();
        int today = DateUtils2.formatAsInt(new Date(calendar.getTimeInMillis()), EnumDateFormatter.DATE_NUM);
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        int weekStart = DateUtils2.formatAsInt(new Date(calendar.getTimeInMillis()), EnumDateFormatter.DATE_NUM);
        WeightChartDBManager manager = new WeightChartDBManager(context, WeightChartDBManager.ACTION_RANGE,
                UserInfoUtil.getInstance().getStoredUId(), weekStart, today);
        return manager.isExist(WeightChart.class);
    }
}
