/*
 * Turns health punch data into labels, calorie targets and calorie counts. Methods without a
 * Context argument get their strings from the application context that AppContextHolder returns.
 * Meal methods split a daily calorie budget into per-meal targets. Sport methods combine BMR, a
 * MET value and the picker wheel values, held in a SparseArray keyed by the picker codes, into
 * SportAddBean records. The text methods then format those records. Many public methods only
 * forward to one implementation, so changing that implementation changes every alias with it.
 */
package com.fenvatia.haoqing.health;

import android.content.Context;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.health.bean.HealthSignInExerciseAttr;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import appcontext.AppContextHolder;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 健康打卡 - 饮食与运动的计算和文案辅助类。
 * Punch types: 6 breakfast, 7 lunch, 8 dinner, 9 snack, 1006/1007/1008 snack after a meal;
 * sport 4 (quantity), 5 (sets), 20 custom, 23-28 device counts (steps, rope ...).
 * Picker keys: 1001 weight, 1002 count, 1003 time, 1005 sets, 1006 custom amount.
 */
public class HealthCalculationHelper {

    /**
     * Source of strings for getMealName, getUnitText and getSportDescription(int, SportBean),
     * which take no Context of their own.
     */
    private static Context app() {
        return AppContextHolder.getApplication();
    }

    // ---- meals ----

    public static String getMealName(int punchType) {
        int res;
        switch (punchType) {
            case 7: res = R.string.health_punch_lunch; break;
            case 8: res = R.string.health_punch_dinner; break;
            case 9: res = R.string.health_punch_snack; break;
            case 1006: res = R.string.health_punch_breakfast_snack; break;
            case 1007: res = R.string.health_punch_lunch_snack; break;
            case 1008: res = R.string.health_punch_dinner_snack; break;
            // Type 6 and any code not listed, such as 0, fall through to the breakfast string.
            default: res = R.string.health_punch_breakfast; break;
        }
        return app().getString(res);
    }

    /**
     * getMealTypeName and getPunchTypeName are aliases of getMealName and use the same codes.
     */
    public static String getMealTypeName(int mealType) {
        return getMealName(mealType);
    }

    public static String getPunchTypeName(int punchType) {
        return getMealName(punchType);
    }

    /** 餐次的推荐热量：早餐30%，午餐40%，晚餐30%，加餐固定50大卡。 */
    public static int getRecommendAmount(int calory, int punchType) {
        // Codes not listed keep quota 0, so the method returns 0 for them.
        float quota = 0.0F;
        switch (punchType) {
            case 6:
            case 8: quota = calory * 0.3F; break;
            case 7: quota = calory * 0.4F; break;
            case 9:
            case 1006:
            case 1007:
            case 1008: quota = 50.0F; break;
            default: break;
        }
        // The cast truncates the value: breakfast with calory 1999 gives 599.7, which is returned
        // as 599.
        return (int) quota;
    }

    public static int getMealCalorieLimit(int calory, int punchType) {
        return getRecommendAmount(calory, punchType);
    }

    /** [0] the meal's recommended calories, [1] status: 3 over (more than 50 above), 2 within, 0 snack. */
    public static int[] getMealTargetAndStatus(float baseCalory, int intake, int punchType) {
        int[] result = new int[2];
        // The fixed 50 kcal snack target and status 0 are the defaults; only the three main meals
        // replace them.
        float target = 50.0F;
        int status = 0;
        if (punchType == 6 || punchType == 8 || punchType == 7) {
            // Example: baseCalory 2000 with lunch (7) gives a target of 800. Intake 851 exceeds
            // 850, so the status is 3; intake 850 stays at 2.
            target = baseCalory * (punchType == 7 ? 0.4F : 0.3F);
            status = intake > target + 50 ? 3 : 2;
        }
        // The target goes through NumberUtils.toInt here, while getRecommendAmount uses a plain
        // cast.
        result[0] = NumberUtils.toInt(target);
        result[1] = status;
        return result;
    }

    public static int[] calculateMealIntakeRange(float baseCalory, int intake, int punchType) {
        return getMealTargetAndStatus(baseCalory, intake, punchType);
    }

    /** 轻断食套餐图标：标题里的第一个数字决定图片。 */
    public static int getDietFastIconRes(String title) {
        // An empty title gets the first icon.
        if (StringUtils.isEmpty(title)) return R.drawable.health_diet_fast_1;
        String[] numerals = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        int[] icons = {R.drawable.health_diet_fast_1, R.drawable.health_diet_fast_2, R.drawable.health_diet_fast_3,
                R.drawable.health_diet_fast_4, R.drawable.health_diet_fast_5, R.drawable.health_diet_fast_6,
                R.drawable.health_diet_fast_7, R.drawable.health_diet_fast_8, R.drawable.health_diet_fast_9,
                R.drawable.health_diet_fast_10};
        // Numerals are tested in order from one to ten, so the first numeral in this list wins,
        // not the first one in the title. "十二" contains 二, which is tested before 十, so it gets
        // icon 2.
        for (int i = 0; i < numerals.length; i++) {
            if (title.contains(numerals[i])) return icons[i];
        }
        // A title that contains none of the ten numerals gets icon 8.
        return R.drawable.health_diet_fast_8;
    }

    // ---- food units ----

    public static String getUnitText(String util) {
        // Only "g" and "ml" are swapped for localized unit strings. Any other unit is shown as
        // given, and null becomes an empty string.
        if ("g".equals(util)) return app().getString(R.string.unit_g);
        if ("ml".equals(util)) return app().getString(R.string.unit_ml);
        return util == null ? "" : util;
    }

    /**
     * getUnitName, getUtilName and formatUtil all return getUnitText's result.
     */
    public static String getUnitName(String util) {
        return getUnitText(util);
    }

    public static String getUtilName(String util) {
        return getUnitText(util);
    }

    public static String formatUtil(String util) {
        return getUnitText(util);
    }

    // ---- dates ----

    /** 今天 / 昨天，其它日期显示月日。 */
    public static String getDateLabel(Context context, CustomDate date) {
        // The CustomDate goes through its Calendar to become a Date, so DateUtils2 can count the
        // days to the current time.
        Date day = date.toCalendar().getTime();
        int diff = DateUtils2.daysBetween(day, new Date());
        // A difference of 0 shows today and 1 shows yesterday. Any other difference shows the
        // month and day.
        if (diff == 0) return context.getString(R.string.today);
        if (diff == 1) return context.getString(R.string.yesterday);
        return DateUtils2.formatDate(day, EnumDateFormatter.DATE_MONTH_NUM);
    }

    // ---- sport types ----

    /** 按组/数量录入的运动（带 exercise 的记录）。 */
    public static boolean isCountBasedType(int punchType) {
        // Only type 5 counts here; type 4 has its own check in isTimesPunchType.
        return punchType == 5;
    }

    public static boolean isTimesPunchType(int punchType) {
        return punchType == 4;
    }

    /** 设备记录的运动（步数、跳绳等），显示自身的次数和单位。 */
    public static boolean isCountPunchType(int punchType) {
        // The range is inclusive, so the six codes 23 to 28 qualify.
        return punchType >= 23 && punchType <= 28;
    }

    public static boolean isCountSport(int punchType) {
        return isCountPunchType(punchType);
    }

    // ---- sport calories ----

    /** MET 随跳绳速度（次/分钟）调整，四段首尾相接。 */
    public static float calcMetForSpeed(float speed, float met) {
        // The four pieces meet at the boundaries. At speed 60 both formulas give met - 2, at 180
        // both give met + 2, and at 400 both give met + 3. Example: met 12 and speed 100 give 40 /
        // 30 + 10, about 11.33.
        if (speed < 60) {
            return speed / (60 / (met - 4)) + 2;
        } else if (speed < 180) {
            return (speed - 60) / 30 + met - 2;
        } else if (speed < 400) {
            return (speed - 180) / (400 - 180) + met + 2;
        } else if (speed >= 400) {
            return met + 3;
        }
        // Reached only when speed is NaN, because every comparison above is false for NaN.
        return met;
    }

    public static float getSkippingMet(float speed, float met) {
        return calcMetForSpeed(speed, met);
    }

    /**
     * 卡路里 = bmr / 1440 * (MET - 1) * 时长。次数类运动的时长 = 次数 / 速度。
     * @param sets 组数，为0时按单组计算
     */
    public static int calcCalories(int bmr, float met, int minute, int count, float speed, int sets) {
        // bmr spread over 1440 minutes is the resting kcal per minute, and (met - 1) keeps only
        // the part above rest. Example: bmr 1440 and met 8 give 7 kcal per minute.
        float perMinute = bmr / (24.0F * 60.0F) * (met - 1);
        // minute 0 selects the count path, where the duration is count (times sets when sets is
        // not 0) divided by speed. Example: count 100, sets 2 and speed 50 give 4 minutes, which
        // is 28 kcal at 7 per minute. Speed 0 returns 0 before the division.
        if (minute == 0) {
            if (speed == 0) return 0;
            return NumberUtils.toInt(perMinute * ((sets != 0 ? count * sets : count) / speed));
        }
        // With minutes given, count and speed are ignored and sets multiplies the time: 10 minutes
        // with 3 sets count as 30 minutes.
        return NumberUtils.toInt(perMinute * (sets != 0 ? sets * minute : minute));
    }

    public static int calculateCalories(int bmr, float met, int minute, int count, float speed, int sets) {
        return calcCalories(bmr, met, minute, count, speed, sets);
    }

    public static int calcExerciseCalories(int bmr, float met, int minute, int count, float speed, int sets) {
        return calcCalories(bmr, met, minute, count, speed, sets);
    }

    /**
     * A null array, a missing key or a null number all read as 0, so a wheel that was not shown
     * leaves its field at zero.
     */
    private static int pickerInt(SparseArray<Pair<Number, String>> values, int key) {
        Pair<Number, String> p = values == null ? null : values.get(key);
        return p == null || p.first == null ? 0 : p.first.intValue();
    }

    /** 自定义运动：按选择的数量折算卡路里。 */
    public static SportAddBean buildCustomSportBean(SportBean sport, SparseArray<Pair<Number, String>> values) {
        SportAddBean bean = new SportAddBean();
        bean.setExercise(sport);
        // Key 1006 holds the custom amount the user picked.
        int num = pickerInt(values, 1006);
        // Calories scale linearly from the sport's reference calory per quantity: calory 200 per
        // quantity 50 with num 30 gives 120. The division is done in float and then truncated, and
        // quantity 0 gives 0 instead of dividing.
        bean.setCalory(sport.getQuantity() == 0 ? 0 : (int) (sport.getCalory() * 1.0F / sport.getQuantity() * num));
        bean.setCount(num);
        return bean;
    }

    public static SportAddBean createCustomSportAddBean(SportBean sport, SparseArray<Pair<Number, String>> values) {
        return buildCustomSportBean(sport, values);
    }

    public static SportAddBean buildSportAddBean(Context context, SportBean sport, SparseArray<Pair<Number, String>> values, int bmr) {
        SportAddBean bean = new SportAddBean();
        // The weight is read as a float directly, because pickerInt would truncate it to an int.
        Pair<Number, String> weightPair = values == null ? null : values.get(1001);
        float weight = weightPair == null || weightPair.first == null ? 0 : weightPair.first.floatValue();
        int count = pickerInt(values, 1002);
        int time = pickerInt(values, 1003);
        int sets = pickerInt(values, 1005);
        float speed = sport.toAttrBean().getSpeed();
        bean.setExercise(sport);
        // A nonzero set count (key 1005) builds a set-based record. Calories come from time or
        // count multiplied by the sets, one SetListBean holds all the picker values, and the
        // record's count stores the number of sets.
        if (sets != 0) {
            bean.setCalory(calcCalories(bmr, sport.getMet(), time, count, speed, sets));
            SportAddBean.SetListBean set = new SportAddBean.SetListBean();
            set.setCount(count);
            set.setWeight(weight);
            set.setSet(sets);
            set.setTime(time);
            bean.setCount(sets);
            ArrayList<SportAddBean.SetListBean> list = new ArrayList<>();
            list.add(set);
            bean.setSetList(list);
        } else {
            float met = sport.getMet();
            // Only the skipping sport, matched by its localized name, adjusts MET by the speed
            // count / time. A null context or time 0 keeps the base MET, and the time check also
            // guards that division.
            if (context != null && time != 0
                    && context.getString(R.string.exercises_diet_sign_item_slimming_skipping).equals(sport.getName())) {
                met = calcMetForSpeed((float) count / time, met);
            }
            // Passing sets as 0 makes calcCalories use time alone, or count / speed when time is
            // 0.
            bean.setCalory(calcCalories(bmr, met, time, count, speed, 0));
            bean.setCount(count);
            bean.setWeight(weight);
            bean.setTime(time);
        }
        return bean;
    }

    /**
     * Alias of buildSportAddBean.
     */
    public static SportAddBean createSportAddBean(Context context, SportBean sport, SparseArray<Pair<Number, String>> values, int bmr) {
        return buildSportAddBean(context, sport, values, bmr);
    }

    // ---- sport texts ----

    /** 运动项目的参考消耗，例如 "120 千卡 / 30 分钟"。 */
    public static String getSportDescription(int bmr, SportBean sport) {
        Context c = app();
        String kcal = c.getString(R.string.health_kcal);
        HealthSignInExerciseAttr attr = sport.toAttrBean();
        // Custom sports (type 20) and sports without attributes show their stored calory per
        // stored quantity and unit. For example, calory 200, quantity 50 and unit u give "200 kcal
        // / 50 u", with the localized kcal word.
        if (sport.getPunchType() == 20 || attr == null) {
            return sport.getCalory() + " " + kcal + " / " + sport.getQuantity() + " " + sport.getUnit();
        }
        String minute = c.getString(R.string.minute);
        if (c.getString(R.string.exercises_diet_sign_item_slimming_skipping).equals(sport.getName())) {
            // Skipping is priced at a reference speed of 100 per minute for 30 minutes, using the
            // MET adjusted for that speed.
            return calcCalories(bmr, calcMetForSpeed(100, sport.getMet()), 30, 0, 0, 1) + " " + kcal + " / 30 " + minute;
        }
        // Set-based sports with quantity unit 1 or 3 are priced per 100 counts at the attribute
        // speed; minute 0 selects the count path in calcCalories.
        if (sport.getPunchType() == 5 && (attr.getQuantityUnit() == 1 || attr.getQuantityUnit() == 3)) {
            return calcCalories(bmr, sport.getMet(), 0, 100, attr.getSpeed(), 1) + " " + kcal + " / 100 "
                    + c.getString(R.string.exercise_diet_sign_in_quantity_unit_number_of_times);
        }
        // Other set-based sports use a 10-minute reference and all remaining sports use 30
        // minutes; sets 1 leaves the time unscaled.
        int minutes = sport.getPunchType() == 5 ? 10 : 30;
        return calcCalories(bmr, sport.getMet(), minutes, 0, attr.getSpeed(), 1) + " " + kcal + " / " + minutes + " " + minute;
    }

    /**
     * getSportCaloriesDesc and getSportCalorieText are aliases of the reference-calorie text
     * above.
     */
    public static String getSportCaloriesDesc(int bmr, SportBean sport) {
        return getSportDescription(bmr, sport);
    }

    public static String getSportCalorieText(int bmr, SportBean sport) {
        return getSportDescription(bmr, sport);
    }

    /** "重量 * 次数 * 时长 * 组数"，为0的项不显示；isKcal 时前面加 "卡路里 千卡 / "。 */
    public static String getSportValueForSet(Context context, SportAddBean.SetListBean set, int calory, boolean isKcal) {
        StringBuilder sb = new StringBuilder();
        // Each nonzero field appends " * value unit" in the order weight, count, time, sets. The
        // weight is shown as an int through NumberUtils.toInt.
        if (set.getWeight() != 0) sb.append(" * ").append(NumberUtils.toInt(set.getWeight())).append(context.getString(R.string.exercise_diet_sign_in_quantity_unit_weight));
        if (set.getCount() != 0) sb.append(" * ").append(set.getCount()).append(context.getString(R.string.exercise_diet_sign_in_quantity_unit_number_of_times));
        if (set.getTime() != 0) sb.append(" * ").append(set.getTime()).append(context.getString(R.string.exercise_diet_sign_in_quantity_unit_time));
        if (set.getSet() != 0) sb.append(" * ").append(set.getSet()).append(context.getString(R.string.exercise_diet_sign_in_quantity_unit_set));
        // substring(3) drops the leading " * ". Weight 20, count 12 and sets 3 give "20<weight> *
        // 12<times> * 3<set>".
        String result = sb.length() > 0 ? sb.substring(3) : "";
        // When every field is 0 the result is empty, so with isKcal the text ends right after " /
        // ".
        return isKcal ? calory + " " + context.getString(R.string.health_kcal) + " / " + result : result;
    }

    private static String countText(Context context, SportAddBean bean, boolean showCalory) {
        String unit = bean.getExercise().getUnit();
        // The count is shown with the sport's own unit; an empty unit falls back to the localized
        // time-unit string.
        String text = bean.getCount() + " " + (StringUtils.isNotEmpty(unit) ? unit
                : context.getString(R.string.exercise_diet_sign_in_quantity_unit_time));
        return showCalory ? bean.getCalory() + " " + context.getString(R.string.health_kcal) + " / " + text : text;
    }

    private static String quantityText(Context context, SportAddBean bean, boolean showCalory) {
        HealthSignInExerciseAttr attr = bean.getExercise().toAttrBean();
        StringBuilder sb = new StringBuilder();
        String times = context.getString(R.string.exercise_diet_sign_in_quantity_unit_number_of_times);
        String time = context.getString(R.string.exercise_diet_sign_in_quantity_unit_time);
        // A weight unit adds the truncated weight first. Quantity unit 2 then adds the time, 1
        // adds the count, and 3 adds both, time before count.
        if (attr.isWeightUnit()) sb.append(" * ").append((int) bean.getWeight()).append(context.getString(R.string.exercise_diet_sign_in_quantity_unit_weight));
        if (attr.getQuantityUnit() == 2 || attr.getQuantityUnit() == 3) sb.append(" * ").append(bean.getTime()).append(time);
        if (attr.getQuantityUnit() == 1 || attr.getQuantityUnit() == 3) sb.append(" * ").append(bean.getCount()).append(times);
        String result = sb.length() > 0 ? sb.substring(3) : "";
        return showCalory ? bean.getCalory() + " " + context.getString(R.string.health_kcal) + " / " + result : result;
    }

    /** 一条运动记录的数量文案（类型4按数量，类型5按第一组，其它按次数）。 */
    public static String getExerciseDescription(Context context, SportAddBean bean, boolean showCalory) {
        int punchType = bean.getExercise().getPunchType();
        // Type 4 uses the quantity text and type 5 uses only the first set. Type 5 with a null or
        // empty set list, and every other type, fall back to the count text.
        if (punchType == 4) return quantityText(context, bean, showCalory);
        if (punchType == 5 && bean.getSetList() != null && !bean.getSetList().isEmpty()) {
            return getSportValueForSet(context, bean.getSetList().get(0), bean.getCalory(), showCalory);
        }
        return countText(context, bean, showCalory);
    }

    /**
     * getSportDescription(Context, ...), getSportCountText and getSportAmountText all forward
     * unchanged to getExerciseDescription.
     */
    public static String getSportDescription(Context context, SportAddBean bean, boolean showCalory) {
        return getExerciseDescription(context, bean, showCalory);
    }

    public static String getSportCountText(Context context, SportAddBean bean, boolean showCalory) {
        return getExerciseDescription(context, bean, showCalory);
    }

    public static String getSportAmountText(Context context, SportAddBean bean, boolean showCalory) {
        return getExerciseDescription(context, bean, showCalory);
    }

    /**
     * Same as getExerciseDescription with the calories always put in front.
     */
    public static String getSummaryText(Context context, SportAddBean bean) {
        return getExerciseDescription(context, bean, true);
    }
}
