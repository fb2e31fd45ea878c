/*
 * Declares getters and setters for cached values of several kinds: per-user values, app-wide flags
 * and one-off guide markers. Per-day health values are keyed by both userId and dateNum, so each
 * day's drink and calorie figures are stored apart.
 */
package devicecontract;

import java.util.List;

/** What CachePreferences offers as a settings store. */
public interface DeviceApi {

    void setMainMomentRecentlyTopics(int userId, String topics);

    String getMainMomentRecentlyTopics(int userId);

    long getLastSessionId(int userId);

    void setLastSessionId(int userId, long sessionId);

    boolean isValidIndex(int userId);

    void setEnabledAt(int userId, boolean status);

    List<String> getKnowledgeSearchHistory(int userId);

    /**
     * The keyword comes before userId here, while the other per-user methods take userId first.
     */
    void addKnowledgeSearchHistory(String keyword, int userId);

    void clearKnowledgeSearchHistory(int userId);

    int getImeiPrivacyPermissionInterval();

    void setImeiPrivacyPermissionInterval(int interval);

    void setDeviceId(String deviceId);

    boolean isFirstSaveZendeRaComposePackage();

    void setFirstSaveZendeRaComposePackage(boolean saved);

    boolean isFoodBarCodeScanGuide();

    void saveFoodBarCodeScanGuide();

    void setAiVoiceParamJson(String paramJson);

    String getAiVoiceParamJson();

    void setYouZanAuthorizationTime(long time);

    long getYouZanAuthorizationTime();

    String getDeviceId();

    boolean getSportRiskStatus(int userId);

    void setSportRiskStatus(int userId, boolean status);

    void setPersonalAdStatus(int userId, boolean status);

    boolean getPersonalAdStatus(int userId);

    void setHomeDataHidden(int userId, boolean hidden);

    boolean isHomeDataHidden(int userId);

    void setFirstSaveZendeRaAddCollect(boolean saved);

    boolean isFirstSaveZendeRaAddCollect();

    /**
     * Count and goal for one day are written together; getDrinkCount and getDrinkGoal read them
     * back with the same userId and dateNum.
     */
    void setDrinkCountAndGoal(int userId, int dateNum, int count, int goal);

    /**
     * Stores a day's whole calorie summary in one call. Each getHealthCalorie getter and
     * isHealthCalorieShowOver reads back one of these fields for the same userId and dateNum.
     */
    void setHealthCalorie(int userId, int dateNum, int diet, int sport, int recommend, int remain, float progress, boolean showOver);

    int getDrinkCount(int userId, int dateNum);

    int getHealthCalorieSport(int userId, int dateNum);

    int getHealthCalorieRecommend(int userId, int dateNum);

    int getHealthCalorieDiet(int userId, int dateNum);

    int getDrinkGoal(int userId, int dateNum);

    int getHealthCalorieRemain(int userId, int dateNum);

    float getHealthCalorieProgress(int userId, int dateNum);

    boolean isHealthCalorieShowOver(int userId, int dateNum);

    String getRunningDistance(int userId);

    void setRunningDistance(int userId, String distance);

    int getMainHasCustomSort();

    boolean isCoursePlayFoldControlTip();

    void setCoursePlayFoldControlTip(boolean shown);

    void setMainHasCustomSort(int sort);

    String getMainList();

    void setMainList(String mainList);

    String getXiaoqingAiName(int userId, String defaultName);

    void setXiaoqingAiName(int userId, String name);
}
