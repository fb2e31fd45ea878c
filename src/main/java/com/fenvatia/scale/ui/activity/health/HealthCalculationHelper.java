/*
 * Static helpers for the health home screen that turn exercise entries into calorie numbers and
 * display strings, and pick diet punch-card quotas, titles and images. Calorie work runs through
 * calcExerciseCalories, which scales a MET value by minutes over a day. buildSportAdd and
 * buildCustomSport read picker values from a SparseArray keyed by fixed codes and fill a
 * SportAddBean. formatSportDescriptionOpt later picks one of three formatters for that bean by its
 * punch type and set list. The class keeps no state, so calls may come in any order.
 */
package com.fenvatia.scale.ui.activity.health;

import android.content.Context;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthSignInExerciseAttr;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ValueLimiter;

/**
 * 健康主页 - 运动和饮食计算辅助类
 */

public class HealthCalculationHelper {

    /**
     *
     * @param minute 打卡时长（分钟）
     * @param selectMet 用户选择的速度所对应的MET
     * @param setTime 组别时长
     * @param setCount 组别数量
     * @param sportAttrsSpeed 运动速度
     * @param numberPickerValues 组数，为0时按单组计算
     */

    public static int calcExerciseCalories(int minute, float selectMet, int setTime, int setCount, float sportAttrsSpeed, int numberPickerValues) {
        int calories;
        // selectMetAdd1 is minute/1440*(MET-1), the factor every branch below multiplies; e.g.
        // minute 60 and MET 8 give 60/1440*7 ≈ 0.2917.
        float selectMetAdd1 = minute / (24.0F * 60.0F) * (selectMet - 1);
        // A setTime of 0 selects count mode, where duration comes from count / speed; any other
        // setTime is taken as the duration itself.
        if (setTime == 0) {
            // 如果是次数的运动
            if (sportAttrsSpeed != 0) {
                float amountDividing = setCount / sportAttrsSpeed; // 时长 = 数量 / 速度， 目的：求时长
                // The int product setCount*numberPickerValues is formed before the float division:
                // e.g. 100 counts * 2 sets / speed 50 = 4, times 0.2917 ≈ 1.17 before
                // NumberUtils.toInt.
                if (numberPickerValues != 0) {
                    calories = NumberUtils.toInt(selectMetAdd1 * (setCount * numberPickerValues / sportAttrsSpeed));
                } else {
                    calories = NumberUtils.toInt(selectMetAdd1 * amountDividing); // 算出当前 速度的卡路里
                }
            } else {
                // A zero speed would divide by zero, so count mode returns 0 instead; in time mode
                // speed is never read.
                return 0;
            }
        } else {
            // 代表是时间的运动
            if (numberPickerValues != 0) {
                // Time mode with sets: e.g. 30 minutes * 1 set * 0.2917 ≈ 8.75 before
                // NumberUtils.toInt; a set number of 0 falls to the single-set line below.
                calories = NumberUtils.toInt(selectMetAdd1 * (numberPickerValues * setTime));
            } else {
                calories = NumberUtils.toInt(selectMetAdd1 * setTime);
            }
        }
        return calories;
    }

    public static int calcLimitedCount(float calory, float numberPickerValue2) {
        // hCount is the hours value in seconds divided by 5 and truncated by the int cast, e.g.
        // 0.5 gives 0.5*3600/5 = 360; it goes to ValueLimiter.limit with 5.0F and calory as the
        // other two arguments.
        int hCount = (int)(numberPickerValue2 * 60.0F * 60.0F / 5.0F);
        return ValueLimiter.limit(hCount, 5.0F, calory);
    }

    /**
     * Scales the sport's stored calories per stored quantity to the count under key 1006: e.g.
     * calory 200, quantity 100 and count 50 give 2*50 = 100. SparseArray.get returns null for a
     * missing key, so entry 1006 must exist before .first is read. A quantity of 0 makes the float
     * quotient infinite or NaN before the int cast.
     */
    public static SportAddBean buildCustomSport(SportBean sportBean, SparseArray<Pair<Integer, String>> sparseArray) {
        SportAddBean sportAddBean = new SportAddBean();
        sportAddBean.setExercise(sportBean);
        int num = sparseArray.get(1006).first;
        timber.log.Timber.e("wennysportCustom getCalories num = " + num);
        sportAddBean.setCalory((int)(sportBean.getCalory() * 1.0F / sportBean.getQuantity() * num));
        sportAddBean.setCount(num);
        return sportAddBean;
    }


        /**
         * Reads picker values by key (1001 weight, 1002 count, 1003 time, 1005 sets), leaving any
         * missing one at 0, then fills a SportAddBean in one of two shapes. With key 1005 present,
         * the values go into a single SetListBean and the bean's count is the set number. Without
         * it, count, weight and time are stored on the bean directly. In every path the
         * sportAttrsSpeed argument is passed to calcExerciseCalories as its minute value.
         */
        public static SportAddBean buildSportAdd(Context context, SportBean sportBean, SparseArray<Pair<Integer, String>> mNPTvValues, int sportAttrsSpeed) {
        SportAddBean sportAddBean = new SportAddBean();
        int weight = 0;
        int setQuantity = 0;
        int time = 0;
        if (mNPTvValues.get(1001) != null) {
            weight = mNPTvValues.get(1001).first;
        }

        // Each of 1002 and 1003 is read whenever it is present, whether both, one or neither is
        // set.
        if (mNPTvValues.get(1002) != null && mNPTvValues.get(1003) != null) {
            Pair<Integer, String> setQuantityKey = mNPTvValues.get(1002);
            Pair<Integer, String> setTimeKey = mNPTvValues.get(1003);
            setQuantity = setQuantityKey.first;
            time = setTimeKey.first;
        } else if (mNPTvValues.get(1002) != null) {
            Pair<Integer, String> setQuantityKey = mNPTvValues.get(1002);
            setQuantity = setQuantityKey.first;
        } else if (mNPTvValues.get(1003) != null) {
            Pair<Integer, String> setTimeKey = mNPTvValues.get(1003);
            time = setTimeKey.first;
        }

        int numberPickerValues = 0;

        // With key 1005 present, the set-list shape is used, and calcExerciseCalories multiplies
        // by the set number.
        if (mNPTvValues.get(1005) != null) {
            Pair<Integer, String> setNumberKey = mNPTvValues.get(1005);
            numberPickerValues = setNumberKey.first;
            timber.log.Timber.d("numberPickerValues set - " + numberPickerValues);
            int totalCalories = HealthCalculationHelper.calcExerciseCalories(sportAttrsSpeed, sportBean.getMet(),
                    time, setQuantity, sportBean.toAttrBean().getSpeed(), numberPickerValues);
            sportAddBean.setExercise(sportBean);
            sportAddBean.setCalory(totalCalories);
            final SportAddBean.SetListBean setListBean = new SportAddBean.SetListBean();
            setListBean.setCount(setQuantity);
            setListBean.setWeight(weight);
            setListBean.setSet(numberPickerValues);
            setListBean.setTime(time);
            sportAddBean.setCount(numberPickerValues);
            // Double-brace initialization builds an anonymous ArrayList subclass holding just this
            // one set.
            sportAddBean.setSetList(new ArrayList<SportAddBean.SetListBean>() {{
                add(setListBean);
            }});
        } else {
            // Only the sport whose name equals this string resource gets its MET adjusted from its
            // own pace. numberPickerValues is still 0 here, so calories use the single-set
            // formulas.
            if (sportBean.getName().equals(context.getString(R.string.exercises_diet_sign_item_slimming_skipping))) {
                // Pace is count per unit of time: e.g. 240 counts over time 2 gives 120, and
                // adjustMetBySpeed(120, 10) = 60/30 + 10 - 2 = 10. A time of 0 gives Infinity,
                // which adjustMetBySpeed turns into MET+3, or NaN when the count is also 0, which
                // returns the unchanged MET.
                float speed = (float) setQuantity / time;
                float sportAddMet = adjustMetBySpeed(speed, sportBean.getMet());
                int totalCalories = calcExerciseCalories(sportAttrsSpeed, sportAddMet,
                        time, setQuantity, sportBean.toAttrBean().getSpeed(), numberPickerValues);
                timber.log.Timber.d("numberPickerValues 2 set - " + numberPickerValues  + " setQuantity = " + setQuantity);
                sportAddBean.setExercise(sportBean);
                sportAddBean.setCount(setQuantity);
                sportAddBean.setWeight(weight);
                sportAddBean.setTime(time);
                sportAddBean.setCalory(totalCalories);
            } else {
                // Other sports keep their stored MET and store the same fields as the branch
                // above.
                int totalCalories = calcExerciseCalories(sportAttrsSpeed, sportBean.getMet(),
                        time, setQuantity, sportBean.toAttrBean().getSpeed(), numberPickerValues);
                timber.log.Timber.d("numberPickerValues 2 set - " + numberPickerValues  + " setQuantity = " + setQuantity);
                sportAddBean.setExercise(sportBean);
                sportAddBean.setCount(setQuantity);
                sportAddBean.setWeight(weight);
                sportAddBean.setTime(time);
                sportAddBean.setCalory(totalCalories);
            }
        }
        return sportAddBean;
    }

    /**
     * Maps a pace to a MET in four bands tied to the sport's base MET. With base 10: speed 30
     * gives 30/(60/6)+2 = 5, speed 120 gives 2+8 = 10, speed 290 gives 110/220+12 = 12.5, and
     * speed 500 gives 13. A base of 4 makes the first band's divisor infinite, so any pace under
     * 60 yields 2.
     */
    public static float adjustMetBySpeed(float speed, float sportItemMet) {
        if (speed < 60) {
            return speed / (60 / (sportItemMet - 4)) + 2;
        } else if (60 <= speed && speed < 180) {
            return (speed - 60) / 30 + sportItemMet - 2;
        } else if (180 <= speed && speed < 400) {
            return (speed - 180) / (400 - 180) + sportItemMet + 2;
        } else if (speed >= 400) {
            return sportItemMet + 3;
        }
        // Reached only when speed is NaN, since every other value falls into one of the bands
        // above.
        return sportItemMet;
    }

    public static String formatSportDescription(Context context, SportAddBean sportAddBean) {
        return formatSportDescriptionOpt(context, sportAddBean, true);
    }

    /**
     * Joins the set's non-zero fields as weight * count * time * set, each followed by its unit
     * string. For example, weight 20, count 12 and set 3 give "20<weight unit> * 12<times unit> *
     * 3<set unit>". If every field is 0 the body is empty, so with showCalory the result ends in "
     * / ".
     */
    public static String formatSetDesc(Context context, SportAddBean.SetListBean setListBean, int calory , boolean showCalory) {
        String result = "";
        if (setListBean.getWeight() != 0) {
            result = setListBean.getWeight() + context.getString(R.string.exercise_diet_sign_in_quantity_unit_weight) + " * ";
        }
        if (setListBean.getCount() != 0) {
            result += setListBean.getCount() + context.getString(R.string.exercise_diet_sign_in_quantity_unit_number_of_times) + " * ";
        }

        if (setListBean.getTime() != 0) {
            result += setListBean.getTime() + context.getString(R.string.exercise_diet_sign_in_quantity_unit_time) + " * ";
        }

        if (setListBean.getSet() != 0) {
            result += setListBean.getSet() + context.getString(R.string.exercise_diet_sign_in_quantity_unit_set);
        }
        // Only the set part is added without a trailing " * ", so this trim applies when the set
        // is 0 and some earlier part was added.
        if (result.endsWith(" * ")) {
            result = result.substring(0, result.length() - 3);
        }
        if  (showCalory) {
            result = calory + " " +
                    context.getResources().getString(R.string.health_kcal)+ " / " +  result;
        }
        return result;
    }

    public static boolean isPunchTypeFive(int punchType) {
        return punchType == 5;
    }

    public static boolean isPunchTypeFour(int punchType) {
        return punchType == 4;
    }

    /**
     * True only for punch types 23 through 28.
     */
    public static boolean isSpecialPunchType(int punchType) {
        return punchType == 23 || punchType == 24 || punchType == 25 ||
                punchType == 26 || punchType == 28 || punchType == 27 ;
    }

    /**
     * Shows the count and unit, falling back to the time-unit string when the sport's unit is
     * empty; with showCalory the calories and kcal label come first.
     */
    public static String formatCountDesc(Context context, SportAddBean exerciseItem, boolean showCalory) {
        String unit = exerciseItem.getExercise().getUnit();
        if (showCalory) {
            return exerciseItem.getCalory() + " " +
                    context.getResources().getString(R.string.health_kcal)+ " / " +
                    exerciseItem.getCount() + " " +
                    (!StringUtils.isNotEmpty(unit) ?
                            context.getResources().getString(R.string.exercise_diet_sign_in_quantity_unit_time) :
                            unit);
        } else {
            return exerciseItem.getCount() + " " +
                    (!StringUtils.isNotEmpty(unit) ?
                            context.getResources().getString(R.string.exercise_diet_sign_in_quantity_unit_time) :
                            unit);
        }
    }

    /**
     * Builds the weight part only when the attributes say so, then adds parts by quantity unit: 1
     * adds count, 2 adds time, 3 adds time then count, and any other unit adds nothing.
     */
    public static String formatQuantityDesc(Context context, SportAddBean sportAddBean, boolean showCalory) {
        HealthSignInExerciseAttr attrs = sportAddBean.getExercise().toAttrBean();
        String result = "";

        if (attrs.isWeightUnit()) {
            result = (int)sportAddBean.getWeight() + context.getString(R.string.exercise_diet_sign_in_quantity_unit_weight) ;
        }
        if (attrs.getQuantityUnit() == 1) {
           result += " * " + sportAddBean.getCount() + context.getString(R.string.exercise_diet_sign_in_quantity_unit_number_of_times);
        } else if (attrs.getQuantityUnit() == 2) {
            result += " * " + sportAddBean.getTime() + context.getString(R.string.exercise_diet_sign_in_quantity_unit_time);
        } else if (attrs.getQuantityUnit() == 3) {
            result += " * " + sportAddBean.getTime() + context.getString(R.string.exercise_diet_sign_in_quantity_unit_time);
            result += " * " + sportAddBean.getCount() + context.getString(R.string.exercise_diet_sign_in_quantity_unit_number_of_times);
        }

        // Without a weight part the string starts with the separator, e.g. " * 12<times unit>", so
        // its first three characters are dropped.
        if (result.startsWith(" * ")) {
            result = result.substring(3);
        }

        if (showCalory) {
            result = sportAddBean.getCalory() + " " +
                    context.getResources().getString(R.string.health_kcal)+ " / " + result;
        }
        return result;
    }

    /**
     * Type 4 always uses the quantity form. A non-empty set list with type 5 shows only the first
     * set, through formatSetDesc. Every other case uses the count form.
     */
    public static String formatSportDescriptionOpt(Context context, SportAddBean sportAddBean, boolean showCalory) {
        if (HealthCalculationHelper.isPunchTypeFour(sportAddBean.getExercise().getPunchType())) {
            return formatQuantityDesc(context, sportAddBean, showCalory);
        } else if (sportAddBean.getSetList() != null && sportAddBean.getSetList().size() > 0) {
            if (isPunchTypeFive(sportAddBean.getExercise().getPunchType())) {
                SportAddBean.SetListBean setListBean = sportAddBean.getSetList().get(0);
                return formatSetDesc(context, setListBean,sportAddBean.getCalory(), showCalory);
            } else {
                return formatCountDesc(context, sportAddBean, showCalory);
            }
        } else {
            return formatCountDesc(context, sportAddBean, showCalory);
        }
    }

    /**
     * Gives a per-reference calorie label for a sport at the given minute value. The sport named
     * by this literal uses the MET for pace 100 over 30 minutes. Punch type 20, or a null
     * attribute bean, shows the stored calory, quantity and unit. Type 5 uses 100 counts when its
     * quantity unit is 1 or 3, else 10 minutes; all others use 30 minutes.
     */
    public static String getExerciseDescription(int minute, SportBean sportItem) {
        String text = MainApplication.mContext.getString(R.string.health_kcal);
        if ("瘦身跳绳".equals(sportItem.getName())) {
            float addMet = adjustMetBySpeed(100, sportItem.getMet());
            // setTime 30 takes the time-mode path, so the zero speed passed here is never read.
            int calories = HealthCalculationHelper.calcExerciseCalories(minute, addMet,
                    30, 0, 0, 1);
            return calories + " " + text + " / 30 " + MainApplication.mContext.getString(R.string.minute);
        } else {
            if (sportItem.getPunchType() == 20) {
                text = sportItem.getCalory() + " " +
                        text + " / " +
                        sportItem.getQuantity() + " " +
                        sportItem.getUnit();
                return text;
            }
            if (sportItem.toAttrBean() != null) {
                if (HealthCalculationHelper.isPunchTypeFive(sportItem.getPunchType())) {
                    int calories = 0;
                    if (sportItem.toAttrBean().getQuantityUnit() == 1 ||
                            sportItem.toAttrBean().getQuantityUnit() == 3) {
                        // Count mode at the sport's own speed; a speed of 0 makes
                        // calcExerciseCalories return 0, so the label then shows 0 kcal.
                        calories = HealthCalculationHelper.calcExerciseCalories(minute, sportItem.getMet(),
                                0, 100, sportItem.toAttrBean().getSpeed(), 1);
                        return calories + " " +
                                text + " / " +
                                100 + " " +
                                MainApplication.mContext.getString(R.string.exercise_diet_sign_in_quantity_unit_number_of_times);
                    }
                    calories = HealthCalculationHelper.calcExerciseCalories(minute, sportItem.getMet(),
                            10, 0, sportItem.toAttrBean().getSpeed(), 1);
                    return calories + " " +
                            text + " / " +
                            10 + " " +
                            MainApplication.mContext.getString(R.string.minute);
                }

                // e.g. minute 60 and MET 8 give 60/1440*7*30 ≈ 8.75 before NumberUtils.toInt.
                int calories = HealthCalculationHelper.calcExerciseCalories(minute, sportItem.getMet(),
                        30, 0, sportItem.toAttrBean().getSpeed(), 1);
                return calories + " " +
                        text + " / " +
                        30 + " " +
                        MainApplication.mContext.getString(R.string.minute);
            } else {
                text = sportItem.getCalory() + " " +
                        text + " / " +
                        sportItem.getQuantity() + " " +
                        sportItem.getUnit();
                return text;
            }

        }
    }

    /**
     * Checks the numerals one to ten in that order, and the first one contained wins, so "十二" maps
     * to image 2, not 10. An empty title gives image 1, and a title with none of them keeps image
     * 8.
     */
    public static int getFastDrawableRes(String foodFastTitle) {
        int drawableRes = R.drawable.health_diet_fast_8;
        if (StringUtils.isEmpty(foodFastTitle)) {
            drawableRes = R.drawable.health_diet_fast_1;
        } else if (foodFastTitle.contains("一")) {
            drawableRes = R.drawable.health_diet_fast_1;
        } else if (foodFastTitle.contains("二")) {
            drawableRes = R.drawable.health_diet_fast_2;
        } else if (foodFastTitle.contains("三")) {
            drawableRes = R.drawable.health_diet_fast_3;
        } else if (foodFastTitle.contains("四")) {
            drawableRes = R.drawable.health_diet_fast_4;
        } else if (foodFastTitle.contains("五")) {
            drawableRes = R.drawable.health_diet_fast_5;
        } else if (foodFastTitle.contains("六")) {
            drawableRes = R.drawable.health_diet_fast_6;
        } else if (foodFastTitle.contains("七")) {
            drawableRes = R.drawable.health_diet_fast_7;
        } else if (foodFastTitle.contains("八")) {
            drawableRes = R.drawable.health_diet_fast_8;
        } else if (foodFastTitle.contains("九")) {
            drawableRes = R.drawable.health_diet_fast_9;
        } else if (foodFastTitle.contains("十")) {
            drawableRes = R.drawable.health_diet_fast_10;
        }
        return drawableRes;
    }

    public static String getDateLabel(Context context, CustomDate selectCustomDate) {
        String dateLabel = "";
        // Day difference between the selected date and now: 0 gives the today label, 1 the
        // yesterday label, and any other value, negative ones included, a month-day formatted
        // date.
        int dayDiff = DateUtils2.daysBetween(selectCustomDate.toCalendar().getTime(), new Date());
                        if (dayDiff == 0) {
                            dateLabel = context.getResources().getString(R.string.today);
                        } else if (dayDiff == 1) {
                            dateLabel = context.getResources().getString(R.string.yesterday);
                        } else {
                            dateLabel = DateUtils2.formatDate(selectCustomDate.toCalendar().getTime(), EnumDateFormatter.DATE_MONTH_NUM);
                        }
        return dateLabel;
    }

    /**
     * Types 6 to 9 each pick their own title string, and any other type keeps the first default;
     * the card suffix is appended in every case.
     */
    public static String getPunchCardTitle(int punchType, Context context)  {
        String title = context.getResources().getString(R.string.health_punch_breakfast);
        switch (punchType) {
            case 6:
                title = context.getResources().getString(R.string.health_punch_breakfast);
                break;
            case 7:
                title = context.getResources().getString(R.string.health_punch_lunch);
                break;
            case 8:
                title = context.getResources().getString(R.string.health_punch_dinner);
                break;
            case 9:
                title =context.getResources().getString(R.string.health_punch_snack);
                break;
            default:
                break;
        }
        title += context.getResources().getString(R.string.health_card);
        return title;
    }

    // 获取打卡的指标（打卡总额、是否超过）
    public static int[] calcFoodPunchValues(float punchBaseValue, HealthHomeBean.FoodsTypeBean foodsTypeBean) {
        // result[0] is the quota and result[1] a status. For types 6 and 8 the quota is 30% of
        // punchBaseValue, and for 7 it is 40%; status is 3 when intake exceeds quota + 50, else 2.
        // Example: base 2000 and type 7 give a quota of 800, and an intake of 900 > 850 returns
        // {800, 3}. Other types keep the fixed 50 and status 0.
        int[] result = new int[2];
        float punchValue = 50.0F;
        int statue = 0;
        float baseValue = 50.0F; // 固定的  50大卡

        int calory = foodsTypeBean.getIntake();
        if (foodsTypeBean.getPunchType() == 6) {
            baseValue = punchBaseValue * 0.3F;
            if (calory > baseValue + 50) {
                statue = 3;
            } else {
                statue = 2;
            }
            punchValue = baseValue;
        } else if (foodsTypeBean.getPunchType() == 7) {
            baseValue = punchBaseValue * 0.4F;
            if (calory > baseValue + 50) {
                statue = 3;
            } else {
                statue = 2;
            }
            punchValue = baseValue;
        } else if (foodsTypeBean.getPunchType() == 8) {
            baseValue = punchBaseValue * 0.3F;
            if (calory > baseValue + 50) {
                statue = 3;
            } else {
                statue = 2;
            }
            punchValue = baseValue;
        }

        result[0] = NumberUtils.toInt(punchValue);
        result[1] = statue;

        return result;
    }

    /**
     *  获取打卡类型对应的配额
     * @param calory 目标卡路里
     * @param punchType 打卡类型
     * @return 配额
     */
    public static int getPunchQuota(int calory, int punchType) {
        // Types 6 and 8 get 30% of calory and type 7 gets 40%, the same shares as
        // calcFoodPunchValues. Types 9, 1006, 1007 and 1008 get a flat 50, and any other type gets
        // 0. The int cast truncates, e.g. 1999*0.3 = 599.7 gives 599.
        float quota = 0.0F;
        switch (punchType) {
            case 6:
                quota = calory * 0.3F;
                break;
            case 7:
                quota = calory * 0.4F;
                break;
            case 8:
                quota = calory * 0.3F;
                break;
            case 9:
                quota = 50.0F;
                break;
            case 1006:
                quota = 50.0F;
                break;
            case 1007:
                quota = 50.0F;
                break;
            case 1008:
                quota = 50.0F;
                break;
            default:
                break;
        }
        return (int)quota;
    }
}
