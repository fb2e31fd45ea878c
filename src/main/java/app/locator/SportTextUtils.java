/*
 * Builds summary text for courses and runs, and reads the user's current weight and BMI. Both
 * describe methods start with formatMinutes of the duration plus a localized minute label and join
 * their parts with " · ". getBodyStats prefers the stored weight chart row over fixed defaults.
 */
package app.locator;

import android.content.Context;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;

import app.util7.UserInfoUtil;
import app.date.NumberUtils;
import app.date.StringUtil;

public class SportTextUtils {
    /**
     * Divides the input by 60 and passes the float quotient to NumberUtils.ceilToInt. For example,
     * 90 gives 1.5 before that call.
     */
    public static String formatMinutes(int minutes) {
        return String.valueOf(NumberUtils.ceilToInt((float) minutes * 1f / 60 * 1.0f));
    }

    public static String describeCourse(Context context, int duration, String level, int calories, int trainedCount) {
        return formatMinutes(duration) + context.getResources().getString(R.string.minute) + " · " + level + " · " + calories + context.getResources().getString(R.string.kilocalorie) + " · " + String.format(context.getResources().getString(com.fenvatia.haoqing.app.export.R.string.course_hasguys_trained_num), NumberUtils.formatCountCn(trainedCount));
    }

    public static String describeRun(Context context, int duration, String level, int calories) {
        // An absent level drops both the level segment and its extra " · " separator, leaving only
        // the time and calories.
        if (StringUtil.isNullOrEmpty(level)) {
            return formatMinutes(duration) + context.getResources().getString(R.string.minute) + " · " + calories + context.getResources().getString(R.string.kilocalorie);
        }

        return formatMinutes(duration) + context.getResources().getString(R.string.minute) + " · " + level + " · " + calories + context.getResources().getString(R.string.kilocalorie);
    }

    public static float[] getBodyStats(Context context) {
        // Without a stored chart, a default weight by sex and a zero BMI are returned
        float weight = UserInfoUtil.getInstance().getCurrentUser().getSex() == 1 ? 75.0f : 58.0f;
        float bmi = 0.0f;
        WeightChart chart = new WeightChartDBManager(context, 4, new Object[]{UserInfoUtil.getInstance().getStoredUId()}).queryOne(WeightChart.class);
        if (chart != null) {
            weight = chart.getWeight();
            bmi = chart.getBmi();
        }
        // Index 0 is weight and index 1 is BMI, each passed through NumberUtils.roundHalfUp with a
        // scale of 2.
        return new float[]{NumberUtils.roundHalfUp(weight, 2), NumberUtils.roundHalfUp(bmi, 2)};
    }
}
