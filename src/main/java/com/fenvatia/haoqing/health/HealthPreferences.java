/*
 * Stores the health module's small settings and histories in one private SharedPreferences file,
 * with static getters and setters that each open the file through getPreferences(). Most keys get
 * a user id put in front of the key text, so each user has their own values. The water-alert keys
 * use the current user's id, the sound, reminder, habit-tip, week-report and search-history keys
 * use the stored uid, and food input type takes a uid from the caller. The three "shown once"
 * guide flags have no prefix and are shared by all users of the device. Writes use either apply()
 * (asynchronous) or commit() (written before the call returns).
 */
package com.fenvatia.haoqing.health;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

import utils.UserSession;

public class HealthPreferences {

    /**
     * All keys below live in this one file, opened in private mode.
     */
    public static final String PREFS_NAME = "health_sp";

    /**
     * Each key is used as a suffix; the getter or setter puts the user id in front as text, for
     * example id 42 gives "42health_diet_search_history".
     */
    public static final String DIET_SEARCH_HISTORY_KEY = "health_diet_search_history";
    public static final String SPORT_SEARCH_HISTORY_KEY = "health_sport_search_history";
    public static final String WEEK_REPORT_START_DATE_KEY = "health_week_report_startDate";
    public static final String HABIT_CLOCK_TIPS_INDEX_TIME_KEY = "health_habit_clock_tips_index_time";
    public static final String DRINK_PUNCH_SOUND_SWITCH_KEY = "health_drink_punch_sound_switch";
    public static final String DRINK_NOTIFICATION_REMINDER_KEY = "health_drink_notification_setting_reminder";

    /**
     * The water-alert setters and getters read the id from getCurrentUser() rather than
     * getStoredUId(), so they need a logged-in user object.
     */
    public static final String DRINK_WATER_ALERT_EVERYDAY_TYPE_KEY = "type_drink_water_alert_everyday";
    public static final String DRINK_WATER_ALERT_INTERVAL_TYPE_KEY = "type_drink_water_alert_interval";
    public static final String DRINK_WATER_ALERT_EVERYDAY_VALUE_KEY = "value_drink_water_alert_everyday";
    public static final String DRINK_WATER_ALERT_INTERVAL_VALUE_KEY = "value_drink_water_alert_interval";
    public static final String DRINK_WATER_ALERT_START_TIME_KEY = "value_drink_water_alert_start_time";
    public static final String DRINK_WATER_ALERT_END_TIME_KEY = "value_drink_water_alert_end_time";

    // 输入方式设置
    public static final String FOOD_INPUT_TYPE_SETTING_KEY = "value_food_input_type_setting";
    // 输入引导是否展示过
    public static final String FOOD_INPUT_TYPE_GUIDE_KEY = "value_food_input_type_guide";
    // AI识别食物是否展示过示例
    public static final String AI_RECOGNITION_FOOD_EXAMPLE_KEY = "value_ai_recognition_food_example";
    // 食物详情页示例是否展示过
    public static final String FOOD_DETAIL_LIGHT_EXAMPLE_KEY = "value_food_detail_light_example";

    // 设置 喝水提醒 每日提醒是否开启
    public static void setDrinkWaterAlertEverydayEnabled(boolean enable) {
        getPreferences().edit().putBoolean(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_EVERYDAY_TYPE_KEY, enable).apply();
    }

    // 设置 喝水提醒 每日提醒时间
    public static void setDrinkWaterAlertEverydayTime(int time) {
        getPreferences().edit().putInt(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_EVERYDAY_VALUE_KEY, time).apply();
    }

    // 设置 喝水提醒 结束时间
    public static void setDrinkWaterAlertEndTime(int time) {
        getPreferences().edit().putInt(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_END_TIME_KEY, time).apply();
    }

    /**
     * Turns interval reminders on or off; read back by isDrinkWaterAlertIntervalEnabled, which
     * defaults to false.
     */
    public static void setDrinkWaterAlertIntervalEnabled(boolean enable) {
        getPreferences().edit().putBoolean(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_INTERVAL_TYPE_KEY, enable).apply();
    }

    public static void setDrinkWaterAlertStartTime(int time) {
        getPreferences().edit().putInt(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_START_TIME_KEY, time).apply();
    }

    /**
     * Stored as a float; the getter's default of 30 * 60f = 1800 means 30 minutes if the value is
     * read as seconds.
     */
    public static void setDrinkWaterAlertIntervalValue(float interval) {
        getPreferences().edit().putFloat(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_INTERVAL_VALUE_KEY, interval).apply();
    }

    /**
     * putLong takes a primitive, so a null mid fails on unboxing; commit() writes the value before
     * returning.
     */
    public static void setDrinkNotificationReminder(Long mid) {
        getPreferences().edit().putLong(UserSession.getInstance().getStoredUId() + DRINK_NOTIFICATION_REMINDER_KEY, mid).commit();
    }

    public static void setDrinkPunchSoundSwitch(boolean enable) {
        getPreferences().edit().putBoolean(UserSession.getInstance().getStoredUId() + DRINK_PUNCH_SOUND_SWITCH_KEY, enable).commit();
    }

    /**
     * Global flag with no user prefix: once set, the guide counts as shown for every account on
     * the device.
     */
    public static void markFoodInputTypeGuideShown() {
        getPreferences().edit().putBoolean(FOOD_INPUT_TYPE_GUIDE_KEY, true).apply();
    }

    /**
     * The caller passes the uid, so the key is built from that number rather than from the
     * session; the getter must be called with the same uid to read it back.
     */
    public static void setFoodInputTypeSetting(int uid, int type) {
        getPreferences().edit().putInt(uid + FOOD_INPUT_TYPE_SETTING_KEY, type).apply();
    }

    public static void markFoodDetailLightExampleShown() {
        getPreferences().edit().putBoolean(FOOD_DETAIL_LIGHT_EXAMPLE_KEY, true).apply();
    }

    /**
     * Stores the string for the stored uid; the getter returns "" until this has been called.
     */
    public static void setHabitClockTipsIndexTime(String habitnami) {
        getPreferences().edit().putString(UserSession.getInstance().getStoredUId() + HABIT_CLOCK_TIPS_INDEX_TIME_KEY, habitnami).commit();
    }

    /**
     * Keeps at most 10 sports, newest last; synchronized so that two adds cannot both read the old
     * list and one overwrite the other's write.
     */
    public static synchronized void addSportSearchHistory(SportBean bean) {
        List<SportBean> sportBeans = getSportSearchHistory();
        for (int i = 0; i < sportBeans.size(); i++) {
            // Ids are compared with ==, and at most one match is removed, so a repeated sport
            // moves from its old place to the end.
            if (bean.getId() == sportBeans.get(i).getId()) {// 避免重复item 删除并结尾添加
                sportBeans.remove(i);
                break;
            }
        }
        // Runs only when no duplicate was removed and the list is full. Example: 10 items plus a
        // new id drops index 0 (the oldest), then the append brings it back to 10.
        if (sportBeans.size() >= 10) { // 超过上限，删除头部
            sportBeans.remove(0);
        }
        sportBeans.add(bean);
        // The whole list is written back as a JSON array, replacing what was stored.
        getPreferences().edit().putString(UserSession.getInstance().getStoredUId() + SPORT_SEARCH_HISTORY_KEY, JSON.toJSONString(sportBeans)).commit();
    }

    public static void setWeekReportStartDate(int date) {
        getPreferences().edit().putInt(UserSession.getInstance().getStoredUId() + WEEK_REPORT_START_DATE_KEY, date).commit();
    }

    /**
     * An empty string is written instead of removing the key; getDietSearchHistory treats "" as an
     * empty list.
     */
    public static void clearDietSearchHistory() {
        getPreferences().edit().putString(UserSession.getInstance().getStoredUId() + DIET_SEARCH_HISTORY_KEY, "").commit();
    }

    public static void clearSportSearchHistory() {
        getPreferences().edit().putString(UserSession.getInstance().getStoredUId() + SPORT_SEARCH_HISTORY_KEY, "").commit();
    }

    public static boolean isAiRecognitionFoodExample() {
        return getPreferences().getBoolean(AI_RECOGNITION_FOOD_EXAMPLE_KEY, false);
    }

    /**
     * Returns a new empty list when nothing or "" is stored; otherwise fastjson parses the JSON
     * array into FoodBean objects.
     */
    public static List<FoodBean> getDietSearchHistory() {
        String string = getPreferences().getString(UserSession.getInstance().getStoredUId() + DIET_SEARCH_HISTORY_KEY, "");
        return StringUtil.isNullOrEmpty(string) ? new ArrayList<>() : JSON.parseArray(string, FoodBean.class);
    }

    // 喝水提醒每日提醒是否开启
    public static Boolean isDrinkWaterAlertEverydayEnabled() {
        return getPreferences().getBoolean(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_EVERYDAY_TYPE_KEY, false);
    }

    // 喝水提醒每日提醒时间
    public static int getDrinkWaterAlertEverydayTime() {
        // Default 13 * 3600 = 46800, which is 13 hours counted in seconds.
        return getPreferences().getInt(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_EVERYDAY_VALUE_KEY, 13 * 3600);
    }

    // 喝水提醒结束时间
    public static int getDrinkWaterAlertEndTime() {
        // Default 23 * 3600 = 82800, which is 23 hours counted in seconds.
        return getPreferences().getInt(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_END_TIME_KEY, 23 * 3600);
    }

    // 喝水提醒间隔提醒是否开启
    public static Boolean isDrinkWaterAlertIntervalEnabled() {
        return getPreferences().getBoolean(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_INTERVAL_TYPE_KEY, false);
    }

    // 喝水提醒开始时间
    public static int getDrinkWaterAlertStartTime() {
        // Default 7 * 3600 = 25200, which is 7 hours counted in seconds.
        return getPreferences().getInt(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_START_TIME_KEY, 7 * 3600);
    }

    // 喝水提醒间隔时间
    public static float getDrinkWaterAlertIntervalValue() {
        return getPreferences().getFloat(UserSession.getInstance().getCurrentUser().getUserId() + DRINK_WATER_ALERT_INTERVAL_VALUE_KEY, 30 * 60f);
    }

    public static Long getDrinkNotificationReminder() {
        // 0L is returned when no reminder value has been saved for this user.
        return getPreferences().getLong(UserSession.getInstance().getStoredUId() + DRINK_NOTIFICATION_REMINDER_KEY, 0L);
    }

    public static boolean isDrinkPunchSoundSwitch() {
        // Defaults to true, so the sound counts as on until it is turned off.
        return getPreferences().getBoolean(UserSession.getInstance().getStoredUId() + DRINK_PUNCH_SOUND_SWITCH_KEY, true);
    }

    public static boolean isFoodInputTypeGuide() {
        return getPreferences().getBoolean(FOOD_INPUT_TYPE_GUIDE_KEY, false);
    }

    public static int getFoodInputTypeSetting(int uid) {
        // Defaults to input type 1 when this uid has saved nothing.
        return getPreferences().getInt(uid + FOOD_INPUT_TYPE_SETTING_KEY, 1);
    }

    public static boolean isFoodDetailLightExample() {
        return getPreferences().getBoolean(FOOD_DETAIL_LIGHT_EXAMPLE_KEY, false);
    }

    public static String getHabitClockTipsIndexTime() {
        return getPreferences().getString(UserSession.getInstance().getStoredUId() + HABIT_CLOCK_TIPS_INDEX_TIME_KEY, "");
    }

    /**
     * Every call goes through the application context, so it works without an Activity; Android
     * caches the instance for each file name.
     */
    public static SharedPreferences getPreferences() {
        return BaseApplication.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Same steps as addSportSearchHistory: remove a matching id, drop the oldest if 10 remain,
     * append, and write the JSON back.
     */
    public static synchronized void addDietSearchHistory(FoodBean bean) {
        List<FoodBean> foodBeans = getDietSearchHistory();
        for (int i = 0; i < foodBeans.size(); i++) {
            if (bean.getId() == foodBeans.get(i).getId()) {// 避免重复item 删除并结尾添加
                foodBeans.remove(i);
                break;
            }
        }
        if (foodBeans.size() >= 10) { // 超过上限，删除头部
            foodBeans.remove(0);
        }
        foodBeans.add(bean);
        getPreferences().edit().putString(UserSession.getInstance().getStoredUId() + DIET_SEARCH_HISTORY_KEY, JSON.toJSONString(foodBeans)).commit();
    }

    public static List<SportBean> getSportSearchHistory() {
        String string = getPreferences().getString(UserSession.getInstance().getStoredUId() + SPORT_SEARCH_HISTORY_KEY, "");
        // Parses the stored JSON into SportBean objects, or returns a new empty list when the
        // value is empty.
        return StringUtil.isNullOrEmpty(string) ? new ArrayList<>() : JSON.parseArray(string, SportBean.class);
    }

    public static int getWeekReportStartDate() {
        // 0 means no start date has been saved yet.
        return getPreferences().getInt(UserSession.getInstance().getStoredUId() + WEEK_REPORT_START_DATE_KEY, 0);
    }

    public static void markAiRecognitionFoodExampleShown() {
        getPreferences().edit().putBoolean(AI_RECOGNITION_FOOD_EXAMPLE_KEY, true).apply();
    }
}
