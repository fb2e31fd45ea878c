package targetplan;

import com.fenvatia.haoqing.ui.activity.newtarge.help.EnumTargetEvaluateType;

import app.date.DateUtils2;

import java.util.Date;

/**
 * Weekly rates and week counts of a weight plan. BMI ranges: under 24, 24 to 28, 28 and over.
 */
public class WeightPlanHelper {

    /** Whole weeks from startSec to endSec with the start day counted, so 7 weeks end 48 days on. */
    public static int weeksBetween(int endSec, int startSec) {
        int days = DateUtils2.daysBetween(endSec, startSec) + 1;
        return (days + 6) / 7;
    }

    /** Weeks from today to the given day: the number and its unit. */
    public static String[] formatWeekRange(int endSec) {
        int weeks = weeksBetween(endSec, DateUtils2.startOfDaySeconds(new Date()));
        return new String[]{String.valueOf(weeks), "\u5468"};
    }

    /** 0 under a BMI of 24, 1 from 24 to under 28, 2 from 28. */
    public static int bmiCategory(float bmi) {
        if (bmi < 24f) {
            return 0;
        }
        return bmi < 28f ? 1 : 2;
    }

    /** Slowest weekly change offered, which sets the latest end date. */
    public static float getRateForBmi(float bmi) {
        return bmi < 28f ? 0.1f : 0.3f;
    }

    /** Fastest weekly change offered, which sets the earliest end date. */
    public static float getRateForBmiUp(boolean isLoseWeight, float bmi) {
        if (!isLoseWeight) {
            return 0.5f;
        }
        switch (bmiCategory(bmi)) {
            case 0:
                return 0.5f;
            case 1:
                return 0.75f;
            default:
                return 1.0f;
        }
    }

    /**
     * Health up to the recommended weekly change (0.3, or 0.75 from a BMI of 28), normal up to the
     * fastest offered one, tonic beyond it.
     */
    public static int evaluateTypeOf(boolean isLoseWeight, int bmiCategory, float weeklySubWeight) {
        float recommended = bmiCategory == 2 ? 0.75f : 0.3f;
        float fastest = getRateForBmiUp(isLoseWeight, bmiCategory == 0 ? 0f : bmiCategory == 1 ? 24f : 28f);
        if (weeklySubWeight <= recommended) {
            return EnumTargetEvaluateType.TARGET_EVALUATE_HEALTH.getType();
        }
        if (weeklySubWeight <= fastest) {
            return EnumTargetEvaluateType.TARGET_EVALUATE_NORMAL.getType();
        }
        return EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType();
    }
}
