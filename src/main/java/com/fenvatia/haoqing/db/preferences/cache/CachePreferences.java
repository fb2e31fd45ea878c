/*
 * Persists per-user and app-wide cache values in the preference store named by
 * CacheKeys.httpCacheName, with every DeviceApi method reading or writing keys through
 * getPreferences(). Per-user keys are built by appending the user id to a CacheKeys base key, and
 * per-day values append a date number after that. The knowledge search history alone puts the user
 * id first. Getters return a fixed default when a key is unset, and each reader must build exactly
 * the same key as its writer. Most writes use apply(); the search history writes use commit().
 */
package com.fenvatia.haoqing.db.preferences.cache;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;
import devicecontract.DeviceApi;

public class CachePreferences extends DefaultOuterPreferences implements DeviceApi {

    public CachePreferences(Context context) {
        super(context);
    }

    /**
     * The store that every key in this class lives in; CacheKeys.httpCacheName is a store name,
     * not a key.
     */
    @Override
    public String getPreferenceName() {
        return CacheKeys.httpCacheName;
    }

    /**
     * The key is the base key followed by the user id, e.g. user 42 gives
     * "main_moment_recently_topics42", so each user keeps separate topics.
     */
    @Override
    public void setMainMomentRecentlyTopics(int userId, String topics) {
        getPreferences().putString(CacheKeys.mainMomentRecentlyTopicsKey + userId, topics).apply();
    }

    @Override
    public String getMainMomentRecentlyTopics(int userId) {
        return getPreferences().getString(CacheKeys.mainMomentRecentlyTopicsKey + userId, "");
    }

    /**
     * Returns 0 when no session id was stored for this user.
     */
    @Override
    public long getLastSessionId(int userId) {
        return getPreferences().getLong(CacheKeys.lastSessionIdKey + userId, 0);
    }

    @Override
    public void setLastSessionId(int userId, long sessionId) {
        getPreferences().putLong(CacheKeys.lastSessionIdKey + userId, sessionId).apply();
    }

    /**
     * Reads the per-user boolean under mallNewUserCouponsStatusKey, defaulting to false;
     * setEnabledAt writes the same key.
     */
    @Override
    public boolean isValidIndex(int userId) {
        return getPreferences().getBoolean(CacheKeys.mallNewUserCouponsStatusKey + userId, false);
    }

    @Override
    public void setEnabledAt(int userId, boolean status) {
        getPreferences().putBoolean(CacheKeys.mallNewUserCouponsStatusKey + userId, status).apply();
    }

    @Override
    public List<String> getKnowledgeSearchHistory(int userId) {
        ArrayList<String> emptyList = new ArrayList<>();
        // The user id comes before the base key here, unlike the other per-user keys; addKnowledgeSearchHistory
        // and clearKnowledgeSearchHistory must build the key the same way.
        String json = getPreferences().getString(userId + CacheKeys.knowledgeSearchHistoryKey, "");
        // An empty value, which clearKnowledgeSearchHistory writes, means no history. The caller gets a new empty
        // list.
        if (StringUtil.isNullOrEmpty(json))
            return emptyList;
        // addKnowledgeSearchHistory removes from and adds to the list returned here.
        return JSON.parseArray(json, String.class);
    }

    /**
     * Moves keyword to the end of the stored history. An equal entry is removed first, then the
     * oldest entry is dropped if 10 remain, then keyword is appended. E.g. with 10 entries a..j,
     * adding "c" removes c and appends it, leaving 10 entries, while adding "k" drops a and
     * appends k.
     */
    @Override
    public void addKnowledgeSearchHistory(String keyword, int userId) {
        List<String> history = getKnowledgeSearchHistory(userId);
        for (int index = 0; index < history.size(); index++) {
            if (keyword.equals(history.get(index))) {
                history.remove(index);
                // One removal is enough, since this method never stores the same keyword twice.
                break;
            }
        }
        // keep at most 10 entries, dropping the oldest
        if (history.size() >= 10) {
            history.remove(0);
        }
        history.add(keyword);
        // Saved as a JSON array with commit(), unlike most setters here, which use apply().
        getPreferences().putString(userId + CacheKeys.knowledgeSearchHistoryKey, JSON.toJSONString(history)).commit();
    }

    @Override
    public void clearKnowledgeSearchHistory(int userId) {
        // Clears the history by storing an empty string, not by removing the key; getKnowledgeSearchHistory
        // treats that as no history.
        getPreferences().putString(userId + CacheKeys.knowledgeSearchHistoryKey, "").commit();
    }

    /**
     * A single app-wide int, not per user; 0 when unset.
     */
    @Override
    public int getImeiPrivacyPermissionInterval() {
        return getPreferences().getInt(CacheKeys.imeiPrivacyPermissionIntervalKey, 0);
    }

    @Override
    public void setImeiPrivacyPermissionInterval(int interval) {
        getPreferences().putInt(CacheKeys.imeiPrivacyPermissionIntervalKey, interval).apply();
    }

    /**
     * Not per user; getDeviceId reads it back.
     */
    @Override
    public void setDeviceId(String deviceId) {
        getPreferences().putString(CacheKeys.deviceIdKey, deviceId).apply();
    }

    /**
     * Not per user; false until setFirstSaveZendeRaComposePackage stores true.
     */
    @Override
    public boolean isFirstSaveZendeRaComposePackage() {
        return getPreferences().getBoolean(CacheKeys.firstSaveZendeRaComposePackageKey, false);
    }

    @Override
    public void setFirstSaveZendeRaComposePackage(boolean saved) {
        getPreferences().putBoolean(CacheKeys.firstSaveZendeRaComposePackageKey, saved).apply();
    }

    @Override
    public boolean isFoodBarCodeScanGuide() {
        return getPreferences().getBoolean(CacheKeys.foodBarCodeScanGuideKey, false);
    }

    /**
     * Only ever stores true, and nothing in this class writes false back, so
     * isFoodBarCodeScanGuide stays true afterwards.
     */
    @Override
    public void saveFoodBarCodeScanGuide() {
        getPreferences().putBoolean(CacheKeys.foodBarCodeScanGuideKey, true).apply();
    }

    @Override
    public void setAiVoiceParamJson(String paramJson) {
        getPreferences().putString(CacheKeys.aiVoiceParamJsonKey, paramJson).apply();
    }

    @Override
    public String getAiVoiceParamJson() {
        // Returns the JSON that setAiVoiceParamJson stored under the AI voice parameter key, or "" if
        // none was stored.
        return getPreferences().getString(CacheKeys.aiVoiceParamJsonKey, "");
    }

    /**
     * An app-wide long, read back by getYouZanAuthorizationTime, which returns 0 when it is unset.
     */
    @Override
    public void setYouZanAuthorizationTime(long time) {
        getPreferences().putLong(CacheKeys.youZanAuthorizationTimeKey, time).apply();
    }

    @Override
    public long getYouZanAuthorizationTime() {
        return getPreferences().getLong(CacheKeys.youZanAuthorizationTimeKey, 0);
    }

    @Override
    public String getDeviceId() {
        // Returns the value setDeviceId stored under the device id key, or "" if none was stored.
        return getPreferences().getString(CacheKeys.deviceIdKey, "");
    }

    /**
     * Per-user flag keyed as sportRiskStatusKey plus the user id; false when unset.
     */
    @Override
    public boolean getSportRiskStatus(int userId) {
        return getPreferences().getBoolean(CacheKeys.sportRiskStatusKey + userId, false);
    }

    @Override
    public void setSportRiskStatus(int userId, boolean status) {
        getPreferences().putBoolean(CacheKeys.sportRiskStatusKey + userId, status).apply();
    }

    @Override
    public void setPersonalAdStatus(int userId, boolean status) {
        getPreferences().putBoolean(CacheKeys.personalAdStatusKey + userId, status).apply();
    }

    /**
     * Unlike the other per-user flags here, this one defaults to true when nothing was stored.
     */
    @Override
    public boolean getPersonalAdStatus(int userId) {
        return getPreferences().getBoolean(CacheKeys.personalAdStatusKey + userId, true);
    }

    @Override
    public void setHomeDataHidden(int userId, boolean hidden) {
        getPreferences().putBoolean(CacheKeys.homeDataHiddenKey + userId, hidden).apply();
    }

    @Override
    public boolean isHomeDataHidden(int userId) {
        return getPreferences().getBoolean(CacheKeys.homeDataHiddenKey + userId, false);
    }

    @Override
    public void setFirstSaveZendeRaAddCollect(boolean saved) {
        getPreferences().putBoolean(CacheKeys.firstSaveZendeRaAddCollectKey, saved).apply();
    }

    @Override
    public boolean isFirstSaveZendeRaAddCollect() {
        return getPreferences().getBoolean(CacheKeys.firstSaveZendeRaAddCollectKey, false);
    }

    /**
     * Both ints are appended as text, not added, e.g. user 7 with dateNum 3 gives
     * "key_drink_count73". Count and goal are written in one editor chain and saved by a single
     * apply().
     */
    @Override
    public void setDrinkCountAndGoal(int userId, int dateNum, int count, int goal) {
        getPreferences().putInt(CacheKeys.drinkCountKey + userId + dateNum, count).putInt(CacheKeys.drinkGoalKey + userId + dateNum, goal).apply();
    }

    /**
     * All six values go into one apply() under keys of the form base + userId + dateNum. Progress
     * is stored as its String.valueOf text, e.g. 0.75f becomes "0.75", and
     * getHealthCalorieProgress parses it back.
     */
    @Override
    public void setHealthCalorie(int userId, int dateNum, int diet, int sport, int recommend, int remain, float progress, boolean showOver) {
        getPreferences().putInt(CacheKeys.healthCalorieDietKey + userId + dateNum, diet).putInt(CacheKeys.healthCalorieSportKey + userId + dateNum, sport).putInt(CacheKeys.healthCalorieRecommendKey + userId + dateNum, recommend).putInt(CacheKeys.healthCalorieRemainKey + userId + dateNum, remain).putString(CacheKeys.healthCalorieProgressKey + userId + dateNum, String.valueOf(progress)).putBoolean(CacheKeys.healthCalorieShowOverKey + userId + dateNum, showOver).apply();
    }

    /**
     * Returns 0 for a user and date with no stored count, as the other int per-date getters below
     * do.
     */
    @Override
    public int getDrinkCount(int userId, int dateNum) {
        return getPreferences().getInt(CacheKeys.drinkCountKey + userId + dateNum, 0);
    }

    @Override
    public int getHealthCalorieSport(int userId, int dateNum) {
        return getPreferences().getInt(CacheKeys.healthCalorieSportKey + userId + dateNum, 0);
    }

    @Override
    public int getHealthCalorieRecommend(int userId, int dateNum) {
        return getPreferences().getInt(CacheKeys.healthCalorieRecommendKey + userId + dateNum, 0);
    }

    @Override
    public int getHealthCalorieDiet(int userId, int dateNum) {
        return getPreferences().getInt(CacheKeys.healthCalorieDietKey + userId + dateNum, 0);
    }

    @Override
    public int getDrinkGoal(int userId, int dateNum) {
        return getPreferences().getInt(CacheKeys.drinkGoalKey + userId + dateNum, 0);
    }

    @Override
    public int getHealthCalorieRemain(int userId, int dateNum) {
        return getPreferences().getInt(CacheKeys.healthCalorieRemainKey + userId + dateNum, 0);
    }

    /**
     * Parses the stored text with Float.parseFloat; the "0" default yields 0.0f when nothing was
     * stored for that user and date.
     */
    @Override
    public float getHealthCalorieProgress(int userId, int dateNum) {
        return Float.parseFloat(getPreferences().getString(CacheKeys.healthCalorieProgressKey + userId + dateNum, "0"));
    }

    @Override
    public boolean isHealthCalorieShowOver(int userId, int dateNum) {
        return getPreferences().getBoolean(CacheKeys.healthCalorieShowOverKey + userId + dateNum, false);
    }

    /**
     * The distance is kept as a String, and "0" is returned when it is unset.
     */
    @Override
    public String getRunningDistance(int userId) {
        return getPreferences().getString(CacheKeys.runningDistanceKey + userId, "0");
    }

    @Override
    public void setRunningDistance(int userId, String distance) {
        getPreferences().putString(CacheKeys.runningDistanceKey + userId, distance).apply();
    }

    @Override
    public int getMainHasCustomSort() {
        // Reads the int that setMainHasCustomSort stores under the custom sort key, with 0 when unset.
        return getPreferences().getInt(CacheKeys.mainHasCustomSortKey, 0);
    }

    @Override
    public boolean isCoursePlayFoldControlTip() {
        return getPreferences().getBoolean(CacheKeys.coursePlayFoldControlTipKey, false);
    }

    @Override
    public void setCoursePlayFoldControlTip(boolean shown) {
        getPreferences().putBoolean(CacheKeys.coursePlayFoldControlTipKey, shown).apply();
    }

    @Override
    public void setMainHasCustomSort(int sort) {
        getPreferences().putInt(CacheKeys.mainHasCustomSortKey, sort).apply();
    }

    /**
     * An app-wide string written by setMainList; "" when unset.
     */
    @Override
    public String getMainList() {
        return getPreferences().getString(CacheKeys.mainListKey, "");
    }

    @Override
    public void setMainList(String mainList) {
        getPreferences().putString(CacheKeys.mainListKey, mainList).apply();
    }

    /**
     * The caller's defaultName is returned when this user has no stored name.
     */
    @Override
    public String getXiaoqingAiName(int userId, String defaultName) {
        return getPreferences().getString(CacheKeys.xiaoqingAiNameKey + userId, defaultName);
    }

    @Override
    public void setXiaoqingAiName(int userId, String name) {
        getPreferences().putString(CacheKeys.xiaoqingAiNameKey + userId, name).apply();
    }

    /**
     * Holds the base keys and the store name; interface fields are implicitly public static final.
     * Most keys are prefixes that callers extend with a user id and sometimes a date number, so
     * changing a value stops existing data stored under the old key from being read.
     */
    public interface CacheKeys {
        String xiaoqingAiNameKey = "key_xiaoqing_ai_name";
        String personalAdStatusKey = "KEY_PERSONAL_AD_STATUS";
        String mainListKey = "main_list";
        String mainHasCustomSortKey = "main_has_custom_sort";
        String mainMomentRecentlyTopicsKey = "main_moment_recently_topics";
        /**
         * Used with the user id in front, as userId + this key.
         */
        String knowledgeSearchHistoryKey = "knowledge_search_history";
        String homeDataHiddenKey = "is_hide_home_data";
        /**
         * The store name returned by getPreferenceName, not a key.
         */
        String httpCacheName = "http_cache";
        String firstSaveZendeRaComposePackageKey = "first_save_food_rank_compose_package";
        String firstSaveZendeRaAddCollectKey = "first_save_food_rank_add_collect";
        String sportRiskStatusKey = "sport_risk_status";
        String mallNewUserCouponsStatusKey = "mall_new_user_coupons_status";
        String imeiPrivacyPermissionIntervalKey = "imei_privacy_permission_interval";
        String drinkCountKey = "key_drink_count";
        String drinkGoalKey = "key_drink_goal";
        String healthCalorieDietKey = "key_health_calorie_diet";
        String healthCalorieSportKey = "key_health_calorie_sport";
        String healthCalorieRecommendKey = "key_health_calorie_recommend";
        String healthCalorieRemainKey = "key_health_calorie_remain";
        String healthCalorieProgressKey = "key_health_calorie_progress";
        String healthCalorieShowOverKey = "key_health_calorie_show_over";
        String runningDistanceKey = "key_running_distance";
        String coursePlayFoldControlTipKey = "course_play_fold_control_tip";
        String foodBarCodeScanGuideKey = "key_food_bar_code_scan_guide";
        String aiVoiceParamJsonKey = "key_ai_voice_param_json";
        String youZanAuthorizationTimeKey = "key_you_zan_authorization_time";
        String deviceIdKey = "key_device_id";
        String lastSessionIdKey = "key_last_session_id";
    }
}
