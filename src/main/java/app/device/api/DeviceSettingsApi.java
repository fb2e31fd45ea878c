/*
 * Declares a settings store as paired setters and getters for consent and first-use flags,
 * background-music files, bind prompts, sport-plan alerts, course volumes, search history and
 * several last-update times. The interface holds no state, so how each value is kept is left to
 * the implementation. Several pairs take a key argument, so one method pair covers many stored
 * values.
 */
package app.device.api;

import java.util.List;
import org.json.JSONArray;

/** What OldHelpPreferences offers as a settings store. */
public interface DeviceSettingsApi {

    /**
     * Clears the value that setSaveMoment writes and getSaveMoment reads.
     */
    void resetSaveMoment();

    boolean hasBleConnectPermission();

    void setPrivacyConsent(boolean privacyConsent);

    boolean isPrivacyConsent();

    void setNewUser(boolean isUse);

    boolean isNewUser();

    void setNewTargetUpgrade(boolean isUpgrade);

    boolean isNewTargetUpgrade();

    void setNextPageKey(String nextPageKey);

    String getNextPageKey();

    void setBleConnectPermission(boolean success);

    void setRejectivePhone(String phoneCode);

    String getRejectivePhone();

    /**
     * The setter takes a JSONArray but the getter returns a String, so callers parse the list back
     * themselves.
     */
    void setBlackMacList(JSONArray array);

    String getBlackMacList();

    void setBgmFileMd5(String md5);

    String getBgmFileMd5();

    /**
     * The unzip path is filed under the md5 given here; getBgmDownloadPath must be asked with that
     * same md5 to find it.
     */
    void setBgmDownloadPath(String md5, String unZipPath);

    String getBgmDownloadPath(String md5);

    void setBgmDefault(String json);

    String getBgmDefault();

    String getBgmInfoList();

    void setBgmInfoList(String bgmInfoList);

    /**
     * The return type is a boxed Boolean, so unboxing it at the call site throws
     * NullPointerException if an implementation returns null.
     */
    Boolean isBgmEnable();

    void setBgmEnable(boolean enable);

    void setBindPhoneDialogTime(int time);

    int getBindPhoneDialogTime();

    void setBindPhoneDialogNum(int number);

    int getBindPhoneDialogNum();

    void setOpenAppNum(int number);

    int getOpenAppNum();

    /**
     * Keyed by mType, yet the getter of the same name, getBindDataInfo, takes no key.
     */
    void setBindDataInfo(int mType, String phoneString);

    String getBindInfo(int mType);

    /**
     * Keyed by an int; getBindInfo reads it back with the same number.
     */
    void setBindInfo(int num, String json);

    String getBindDataInfo();

    void setBodyRecommendData(String json);

    String getBodyRecommendData();

    void setBodyLastEnterTime(long recommendLastTime);

    long getBodyLastEnterTime();

    /**
     * Declares no setter for the count; getBodyEnterNumber reads it.
     */
    void increaseBodyEnterNumber();

    int getBodyEnterNumber();

    void setNewTargetNewUser(boolean show);

    boolean isNewTargetHomeDialogShow();

    void setNewTargetHomeDialogShow(boolean show);

    boolean isSportPlanAlertOpen();

    void setSportPlanAlertSwitch(boolean isOpen);

    int getSportPlanAlertTime();

    void setSportPlanAlertTime(int second);

    String getSportPlanAlertData();

    void setSportPlanAlertData(String data);

    int getRopeDailyTarget();

    void setRopeDailyTarget(int totalNum);

    boolean hasRopeDailyTarget();

    void setCourseVolumeBgm(int volume);

    int getCourseVolumeBgm();

    int getCourseVolumeTip();

    void setCourseVolumeTip(int volume);

    int getCourseVolumeNum();

    void setCourseVolumeNum(int volume);

    /**
     * Adds one keyword; getCourseSearchHistory returns all of them and clearCourseSearchHistory
     * empties the list.
     */
    void addCourseSearchHistory(String keyword);

    List<String> getCourseSearchHistory();

    void clearCourseSearchHistory();

    void setBindPhonePassword(String pwd);

    String getBindPhonePassword();

    void saveLastOpenAppTime();

    String getLastOpenAppTime();

    void setWeekTargetType(int type);

    int getWeekTargetType();

    void setSaveMoment(String json);

    String getSaveMoment();

    String getWeekGoalsData();

    void setWeekGoalsData(String data);

    boolean isShowWeightHistoryGuide();

    void setShowWeightHistoryGuide(boolean isShow);

    void setLastIntoBackstageTime(long System);

    /**
     * Declared as a boxed Long, like getAppScoreDialogTime, so the result may be null.
     */
    Long getLastIntoBackstageTime();

    void setAppScoreDialogTime(long System);

    Long getAppScoreDialogTime();

    /**
     * Stores one value per tp key; getUserValue(tp) returns it.
     */
    void saveUserValue(String tp, String timestap);

    String getUserValue(String tp);

    int getRegisterDateNum();

    void saveRegisterDateNum();

    void setFatWeighNum(int num);

    int getFatWeighNum();

    void setActivitiesLastTime(int latestUpdateTime);

    int getActivitiesLastTime();

    void setKnowledgeLastTime(int latestUpdateTime);

    int getKnowledgeLastTime();

    void setFollowLastTime(int latestUpdateTime);

    int getFollowLastTime();

    void setImeiPrivacyConsent(boolean isAgree);

    boolean isImeiPrivacyConsent();
}
