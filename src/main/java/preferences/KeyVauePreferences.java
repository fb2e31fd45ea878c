/*
 * Interface of a settings store. Most members are boolean setter and getter pairs keyed by a user
 * id, next to a few app-wide values such as visitor mode, update state, keys and tips content.
 * Only the signatures are given here, so where and how the values are kept depends on the class
 * that implements it.
 */
package preferences;

import com.alibaba.fastjson.JSONObject;

/** What FenvatiaPreferences offers as a settings store. */
public interface KeyVauePreferences {

    void setNewUserPunchCardGuide(int userId, boolean b);

    boolean isNewUserPunchCardGuide(int userId);

    void setNewUserChangeIntake(int userId, boolean b);

    boolean isNewUserChangeIntake(int userId);

    /**
     * The compatible-mode flag is keyed by both an int type and a string key.
     */
    void setBroadcastScaleCompatibleMode(int type, String key, boolean b);

    boolean isBroadcastScaleCompatibleMode(int type, String key);

    void setWeightGuideTipsContent(int userId, boolean b);

    boolean isWeightGuideTipsContent(int userId);

    void setBuyScalesTips(int userId, boolean b);

    boolean isBuyScalesTips(int userId);

    void setNewUserAnalyseGuide(int userId, boolean b);

    boolean isNewUserAnalyseGuide(int userId);

    void setFlagFavoriteAll(int favorite);

    /**
     * Takes the value before the key.
     */
    void putPair(String value, String key);

    void setTodaySportPlanRemindDialogShown(int key, boolean value);

    boolean isTodaySportPlanRemindDialogShown(int todaySportPlanRemindDialogKey);

    boolean isNoNeedYouzanTips();

    boolean isVisitorMode();

    void setUpdateInProgress(boolean b);

    /**
     * The only setter that returns a boolean.
     */
    boolean setLoginUserInfoTracked(int userIdsKey, boolean b);

    boolean isLoginUserInfoTracked(int userId);

    void setNoNeedYouzanTips(boolean b);

    boolean isAppScoreEnabled();

    /**
     * Stores a time alongside the per-user flag.
     */
    void setTimedFlag(int userId, boolean b, long time);

    boolean isUpdateInProgress();

    void setItemFlag(int userId, boolean isReturnUser);

    boolean isOptionSet(int userId);

    boolean isReady(int userId);

    int getTrainDetailExitConfirmTimestamp(int userId);

    /**
     * Takes only the value, while its getter takes a user id.
     */
    void setTrainDetailExitConfirmTimestamp(int s);

    void setMalePeriodCardShown(int userId, boolean b);

    boolean isMalePeriodCardShown(int userId);

    void setVisitorMode(boolean b);

    void setYouzanTipsContent(String toString);

    /**
     * Returns a fastjson JSONObject, while the setter takes the content as a String.
     */
    JSONObject getYouzanTipsContent();

    void setLastUpdateVersionCode(String versionCode);

    String getLastUpdateVersionCode();

    long getLastUpdateTime();

    void setLastUpdateTime(long time);

    void setUpgradeAppVersionCode(String versionCode);

    String getUpgradeAppVersionCode();

    void setKey(String key);

    String getKey();

    void setRandomKey(String mRandomKey);

    String getRandomKey();

    /**
     * Reads a value by key alone.
     */
    String getValueOr(String key);
}
