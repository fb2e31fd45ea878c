/*
 * Holds a wide mix of app settings in one preference file: privacy consent, background-music
 * files, course volumes and search history, sport-plan alerts, weekly goals, binding info, and
 * assorted dialog counters and timestamps. Each accessor goes through getPreferences() to read or
 * write its key. Most keys belong to the current user: a fixed fragment is joined with
 * UserInfoUtil's stored user id, placed before or after the fragment depending on the pair. A few
 * keys, such as privacy consent, the BGM settings and the rope target, are shared by all users on
 * the device.
 */
package com.fenvatia.haoqing.db.preferences.old;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.date.DateUtils2;
import app.date.StringUtil;
import app.device.api.DeviceSettingsApi;
import app.util7.UserInfoUtil;

import com.alibaba.fastjson.JSON;
import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

@Deprecated
public class OldHelpPreferences extends DefaultOuterPreferences implements DeviceSettingsApi {

    /**
     * Public so other code can build the same keys. saveMomentKey and nextPageName go after the
     * stored user id, while the three bbs fragments go before it.
     */
    public static final String saveMomentKey = "sp_save_moment";
    public static final String nextPageName = "nextPageKey";
    public static final String knowledgeLastTime = "bbs_flag_knowledge_lasttime";
    public static final String activitiesLastTime = "bbs_flag_activits_lasttime";
    public static final String followLastTime = "bbs_flag_follow_lasttime";

    /**
     * These are fragments only. The full key of a per-user entry also carries a user id, so a
     * getter must join the id on the same side as its setter, or it reads the default instead of
     * the stored value.
     */
    public interface OldHelpPreferenceKeys {
        //隐私协议相关
        String privacyConsent = "privacy_consent";
        String imeiPrivacyConsent = "imei_privacy_consent";
        // the assistant recipe questionnaire was finished; the user id is the suffix
        String recipeCustomCreated = "assistant_recipe_custom_created";

        //蓝牙连接权限
        String premissionBleConnect = "premission_ble_connect";
        //新目标体测提醒
        String newTargetNewUser = "is_new_target_new_user";
        String needNewTargetGuide = "is_need_new_target_guide";
        //跳绳每日目标
        String ropeDailyTarget = "rope_v2_daily_target";

        //计划
        //运动计划提醒
        String sportPlanAlertTime = "sport_plan_alert_time";
        String sportPlanAlertSwitch = "sport_plan_alert_switch";
        String sportPlanAlertData = "sport_plan_alert_data";

        //视频相关
        String courseSearchHistory = "course_search_history";
        String courseVolumeTip = "course_volume_tip";
        String courseVolumeNum = "course_volume_num";
        String courseVolumeBgm = "course_volume_bgm";
        String courseRecommendTips = "course_recommend_tips";

        //背景音相关
        String bgmFileMd5 = "bgm_file_md5";
        String bgmDefault = "bgm_default";
        String bgmEnable = "bgm_enable";
        String bgmInfoList = "bgm_info_list";

        //目标
        String weekGoalsData = "week_goals_data";
        String weekTargetType = "week_target_type";

        //bgm_has_download
        String bgmHasDownload = "bgm_has_download";

        //expiredTime
        String expiredTimeKey = "expiredTime";
        String lastOpenAppKey = "last_open_app";
        String smartBandMacKey = "smart_band_mac_address";
        String bandBindKey = "is_band_bind";
        String bindPhoneDialogTimeKey = "bind_phone_dialog_time";
        String bindPhoneDialogNumKey = "bind_phone_dialog_num";
        String openAppNumKey = "open_app_num";
        String fatWeighNumKey = "fat_weigh_num";

        String bindPhonePasswordKey = "bind_phone_set_password";
        String bindInfoKey = "bindinfo";
        String bindDataInfoKey = "bind_data_info";

        //体测推荐数据
        String bodyRecommendDataKey = "body_recommend_data_new";
        String bodyLastEnterTimeKey = "body_last_enter_time";
        String bodyEnterNumberKey = "body_enter_number";

        String newTargetUpgradeKey = "new_target_is_upgrade";
        String newTargetHomeDialogKey = "new_target_home_dialog_is_show";
        String newTargetHomeRemindKey = "new_target_home_remind_dialog";

        String guideRegisterDateKey = "guide_user_register_datenum";

        //称重数据引导提醒是否显示
        String showWeightHistoryGuideKey = "show_weight_history_guide";
        //最后一次进入后台的时间
        String lastBackstageTimeKey = "app_last_into_backstage_time";
        //智能评分最后的显示时间
        String appScoreDialogTimeKey = "appscore_dialog_lase_showtime";

        //权限设置屏蔽 秤是否绑定
        String permissScaleHaveKey = "permiss_scale_is_have_scale";

        //拒绝此号码，不在提醒
        String rejectivePhoneKey = "app_rejective_phone";

        //黑名单mac表
        String blackMacListKey = "black_mac_list";

        //是否需要显示新手使用引导
        String needUseGuideKey = "is_need_use_guide";

        //是否是新用户
        String newUserKey = "is_new_user";
    }

    public OldHelpPreferences(Context context) {
        super(context);
    }

    @Override
    public void resetSaveMoment() {
        // Writes an empty string rather than removing the key, so getSaveMoment then returns ""
        // exactly as if nothing had ever been saved.
        getPreferences().putString(UserInfoUtil.getInstance().getStoredUId()+saveMomentKey,"").commit();
    }

    @Override
    public boolean hasBleConnectPermission() {
        return getPreferences().getBoolean(OldHelpPreferenceKeys.premissionBleConnect,false);
    }

    @Override
    public void setPrivacyConsent(boolean privacyConsent) {
        getPreferences().putBoolean(OldHelpPreferenceKeys.privacyConsent,privacyConsent).commit();
    }

    @Override
    public boolean isPrivacyConsent() {
        // Stored once for the device, not per user, and false until setPrivacyConsent(true) is
        // written.
        return getPreferences().getBoolean(OldHelpPreferenceKeys.privacyConsent,false);
    }

    @Override
    public void setNewUser(boolean isUse) {
        // Keyed with getCurrentUser().getUserId() rather than the stored id used by the other
        // per-user entries, so isNewUser has to use the same source to find the value again.
        getPreferences().putBoolean(OldHelpPreferenceKeys.newUserKey+UserInfoUtil.getInstance().getCurrentUser().getUserId(),isUse).commit();
    }

    @Override
    public boolean isNewUser() {
        return getPreferences().getBoolean(OldHelpPreferenceKeys.newUserKey + UserInfoUtil.getInstance().getCurrentUser().getUserId(), false);
    }

    @Override
    public void setNewTargetUpgrade(boolean isUpgrade) {
        getPreferences().putBoolean(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.newTargetUpgradeKey,isUpgrade).commit();
    }

    @Override
    public boolean isNewTargetUpgrade() {
        // Reads true for a user who has no stored value, unlike most boolean getters here, which
        // default to false.
        return getPreferences().getBoolean(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.newTargetUpgradeKey,true);
    }

    @Override
    public void setNextPageKey(String nextPageKey) {
        getPreferences().putString(UserInfoUtil.getInstance().getStoredUId()+nextPageName,nextPageKey).commit();
    }



    @Override
    public String getNextPageKey() {
        // Per user, with the stored id in front of nextPageKey; reads "" when this user has
        // nothing saved.
        return getPreferences().getString(UserInfoUtil.getInstance().getStoredUId()+nextPageName,"");
    }

    @Override
    public void setBleConnectPermission(boolean success) {
        getPreferences().putBoolean(OldHelpPreferenceKeys.premissionBleConnect,success).commit();
    }

    @Override
    public void setRejectivePhone(String phoneCode) {
        getPreferences().putString(OldHelpPreferenceKeys.rejectivePhoneKey,phoneCode).commit();
    }

    @Override
    public String getRejectivePhone() {
        return getPreferences().getString(OldHelpPreferenceKeys.rejectivePhoneKey,"");
    }

    @Override
    public void setBlackMacList(JSONArray array) {
        // Saves the array's JSON text. getBlackMacList hands that text back unparsed, or "" when
        // nothing was saved, so callers parse it themselves.
        getPreferences().putString(OldHelpPreferenceKeys.blackMacListKey,array.toString()).commit();
    }

    @Override
    public String getBlackMacList() {
        return getPreferences().getString(OldHelpPreferenceKeys.blackMacListKey,"");
    }



    @Override
    public void setBgmFileMd5(String md5) {
        getPreferences().putString(OldHelpPreferenceKeys.bgmFileMd5, md5).apply();
    }

    @Override
    public String getBgmFileMd5() {
        return getPreferences().getString(OldHelpPreferenceKeys.bgmFileMd5, "");
    }

    @Override
    public void setBgmDownloadPath(String md5, String unZipPath) {
        // One entry per archive hash: the md5 is appended to bgm_has_download, so several unzip
        // paths can be kept side by side, and an unknown hash reads "".
        getPreferences().putString(OldHelpPreferenceKeys.bgmHasDownload + md5, unZipPath).apply();
    }

    @Override
    public String getBgmDownloadPath(String md5) {
        return getPreferences().getString(OldHelpPreferenceKeys.bgmHasDownload + md5, "");
    }

    @Override
    public void setBgmDefault(String json) {
        getPreferences().putString(OldHelpPreferenceKeys.bgmDefault, json).apply();
    }

    @Override
    public String getBgmDefault() {
        return getPreferences().getString(OldHelpPreferenceKeys.bgmDefault, "");
    }

    @Override
    public String getBgmInfoList() {
        return getPreferences().getString(OldHelpPreferenceKeys.bgmInfoList, "");
    }

    @Override
    public void setBgmInfoList(String bgmInfoList) {
        getPreferences().putString(OldHelpPreferenceKeys.bgmInfoList, bgmInfoList).apply();
    }

    @Override
    public Boolean isBgmEnable() {
        // Returns a boxed Boolean that reads true when the flag was never set.
        return getPreferences().getBoolean(OldHelpPreferenceKeys.bgmEnable, true);
    }

    @Override
    public void setBgmEnable(boolean enable) {
        getPreferences().putBoolean(OldHelpPreferenceKeys.bgmEnable, enable).apply();
    }

    @Override
    public void setBindPhoneDialogTime(int time) {
        // The stored id is appended to the fragment. The dialog time and count are separate ints,
        // and both read 0 until set.
        getPreferences().putInt(OldHelpPreferenceKeys.bindPhoneDialogTimeKey + UserInfoUtil.getInstance().getStoredUId(), time).commit();
    }

    @Override
    public int getBindPhoneDialogTime() {
        return getPreferences().getInt(OldHelpPreferenceKeys.bindPhoneDialogTimeKey + UserInfoUtil.getInstance().getStoredUId(), 0);
    }

    @Override
    public void setBindPhoneDialogNum(int number) {
        getPreferences().putInt(OldHelpPreferenceKeys.bindPhoneDialogNumKey + UserInfoUtil.getInstance().getStoredUId(), number).commit();
    }

    @Override
    public int getBindPhoneDialogNum() {
        return getPreferences().getInt(OldHelpPreferenceKeys.bindPhoneDialogNumKey + UserInfoUtil.getInstance().getStoredUId(), 0);
    }

    @Override
    public void setOpenAppNum(int number) {
        getPreferences().putInt(OldHelpPreferenceKeys.openAppNumKey + UserInfoUtil.getInstance().getStoredUId(), number).commit();
    }

    @Override
    public int getOpenAppNum() {
        return getPreferences().getInt(OldHelpPreferenceKeys.openAppNumKey + UserInfoUtil.getInstance().getStoredUId(), 0);
    }


    @Override
    public void setBindDataInfo(int userId, String phoneString) {
        // Keyed by the passed userId in front of bind_data_info, while getBindDataInfo builds its
        // key from the stored user id. A value is found again only when both ids produce the same
        // text.
        getPreferences().putString(userId+OldHelpPreferenceKeys.bindDataInfoKey,
                phoneString).commit();
    }

    @Override
    public String getBindInfo(int userId) {
        return getPreferences().getString(userId+OldHelpPreferenceKeys.bindInfoKey,"");
    }

    @Override
    public void setBindInfo(int userId, String json) {
        // Keyed by the userId in front of "bindinfo", not by the stored user. getBindInfo must
        // pass the same id.
        getPreferences().putString(userId+OldHelpPreferenceKeys.bindInfoKey, json).commit();
    }

    @Override
    public String getBindDataInfo() {
        return getPreferences().getString(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.bindDataInfoKey, "");
    }

    @Override
    public void setBodyRecommendData(String json) {
        // The stored user id goes in front of the fragment. The getter below returns "" when this
        // user has no recommendation saved.
        getPreferences().putString(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.bodyRecommendDataKey,json).commit();
    }

    @Override
    public String getBodyRecommendData() {
        return getPreferences().getString(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.bodyRecommendDataKey, "");
    }

    @Override
    public void setBodyLastEnterTime(long recommendLastTime) {
        getPreferences().putLong(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.bodyLastEnterTimeKey,recommendLastTime).commit();
    }

    @Override
    public long getBodyLastEnterTime() {
        return getPreferences().getLong(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.bodyLastEnterTimeKey,0);
    }

    @Override
    public void increaseBodyEnterNumber() {
        // Read-modify-write: reads the current count through getBodyEnterNumber (0 if unset) and
        // stores that value plus one, so the first call stores 1.
        getPreferences().putInt(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.bodyEnterNumberKey,getBodyEnterNumber()+1).commit();
    }

    @Override
    public int getBodyEnterNumber() {
        return getPreferences().getInt(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.bodyEnterNumberKey,0);
    }

    @Override
    public void setNewTargetNewUser(boolean show) {
        getPreferences().putBoolean(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.newTargetNewUser,show).apply();
    }

    @Override
    public boolean isNewTargetHomeDialogShow() {
        return getPreferences().getBoolean(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.newTargetHomeDialogKey,false);
    }

    @Override
    public void setNewTargetHomeDialogShow(boolean show) {
        getPreferences().putBoolean(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.newTargetHomeDialogKey,show).commit();
    }

    @Override
    public boolean isSportPlanAlertOpen() {
        // Per user, with the id appended after the fragment, and false until switched on.
        return getPreferences().getBoolean(OldHelpPreferenceKeys.sportPlanAlertSwitch+UserInfoUtil.getInstance().getStoredUId(),false);
    }

    @Override
    public void setSportPlanAlertSwitch(boolean isOpen) {
        getPreferences().putBoolean(OldHelpPreferenceKeys.sportPlanAlertSwitch+UserInfoUtil.getInstance().getStoredUId(),isOpen).apply();
    }
    @Override
    public int getSportPlanAlertTime() {
        // Per user; reads 70200 when nothing is stored for this user.
        return this.getPreferences().getInt(OldHelpPreferenceKeys.sportPlanAlertTime + UserInfoUtil.getInstance().getStoredUId(), 70200);
    }
    @Override
    public void setSportPlanAlertTime(int second) {
        this.getPreferences().putInt(OldHelpPreferenceKeys.sportPlanAlertTime + UserInfoUtil.getInstance().getStoredUId(), second).apply();
    }

    @Override
    public String getSportPlanAlertData() {
        return getPreferences().getString(OldHelpPreferenceKeys.sportPlanAlertData+UserInfoUtil.getInstance().getStoredUId(),"");
    }

    @Override
    public void setSportPlanAlertData(@NonNull String data) {
        getPreferences().putString(OldHelpPreferenceKeys.sportPlanAlertData+UserInfoUtil.getInstance().getStoredUId(),data).apply();
    }

    @Override
    public int getRopeDailyTarget() {
        // Shared by all users and reads 800 when unset. That is why hasRopeDailyTarget uses
        // contains(): it tells a stored 800 apart from the default.
        return this.getPreferences().getInt(OldHelpPreferenceKeys.ropeDailyTarget, 800);
    }
    @Override
    public void setRopeDailyTarget(int totalNum) {
        this.getPreferences().putInt(OldHelpPreferenceKeys.ropeDailyTarget, totalNum).apply();
    }

    @Override
    public boolean hasRopeDailyTarget() {
        return this.getPreferences().contains(OldHelpPreferenceKeys.ropeDailyTarget);
    }

    @Override
    public void setCourseVolumeBgm(@IntRange(from = 0L, to = 100L) int volume) {
        // The @IntRange bounds are annotations for tooling only. The value is stored as given,
        // with no clamping to 0..100.
        this.getPreferences().putInt(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.courseVolumeBgm, volume).apply();
    }

    @Override
    public int getCourseVolumeBgm() {
        // The bgm volume defaults to 30, while the tip and num volumes below default to 50 each.
        // All three are kept per user.
        return this.getPreferences().getInt(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.courseVolumeBgm, 30);
    }

    @Override
    public int getCourseVolumeTip() {
        return this.getPreferences().getInt(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.courseVolumeTip, 50);
    }

    @Override
    public void setCourseVolumeTip(@IntRange(from = 0L, to = 100L) int volume) {
        this.getPreferences().putInt(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.courseVolumeTip, volume).commit();
    }

    @Override
    public int getCourseVolumeNum() {
        return this.getPreferences().getInt(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.courseVolumeNum, 50);
    }

    @Override
    public void setCourseVolumeNum(@IntRange(from = 0L, to = 100L) int volume) {
        this.getPreferences().putInt(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.courseVolumeNum, volume).commit();
    }

    /**
     * Keeps a most-recent-last list of at most ten distinct keywords per user, stored as a JSON
     * array. Example with ten entries a..j: adding c removes the old c, leaving nine, then appends
     * c to give a,b,d..j,c. Adding k instead removes nothing in the loop, drops a at index 0, and
     * appends k.
     */
    @Override
    public void addCourseSearchHistory(String keyword) {
        List<String> dataList = getCourseSearchHistory();
        // Only the first equal entry is removed, because every earlier add already cleared repeats
        // before appending. The keyword is dereferenced here, so it must not be null once the
        // history has entries.
        for (int i = 0; i < dataList.size(); i++) {
            if (keyword.equals(dataList.get(i))) {
                dataList.remove(i);
                break;
            }
        }
        // Checked after any repeat has been removed, so searching again for an existing keyword
        // never evicts the oldest entry.
        if (dataList.size() >= 10) {
            dataList.remove(0);
        }
        dataList.add(keyword);
        // Serialized with fastjson; getCourseSearchHistory parses the same key back into a list of
        // strings.
        getPreferences().putString(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.courseSearchHistory, JSON.toJSONString(dataList)).commit();
    }

    @Override
    public List<String> getCourseSearchHistory() {
        List<String> dataList = new ArrayList<>();
        String josn = getPreferences().getString(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.courseSearchHistory, "");
        // A missing value or an empty string both give a fresh empty list. An empty string is what
        // clearCourseSearchHistory writes.
        if (StringUtil.isNullOrEmpty(josn)) {
            return dataList;
        }
        dataList = JSON.parseArray(josn, String.class);
        return dataList;
    }

    @Override
    public void clearCourseSearchHistory() {
        this.getPreferences().putString(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.courseSearchHistory, "").commit();
    }

    @Override
    public void setBindPhonePassword(String pwd) {
        getPreferences().putString(OldHelpPreferenceKeys.bindPhonePasswordKey,pwd).commit();
    }

    @Override
    public String getBindPhonePassword() {
        // Unlike the other string getters here, the default is null, so callers must handle a
        // missing password as null rather than "".
        return getPreferences().getString(OldHelpPreferenceKeys.bindPhonePasswordKey,null);
    }

    @Override
    public void saveLastOpenAppTime() {
        // Stores whole seconds as a decimal string. Integer division drops the milliseconds, so
        // 12345678 ms is saved as "12345".
        getPreferences().putString(OldHelpPreferenceKeys.lastOpenAppKey + UserInfoUtil.getInstance().getStoredUId(), System.currentTimeMillis() / 1000 + "").commit();
    }

    @Override
    public String getLastOpenAppTime() {
        return  getPreferences().getString(OldHelpPreferenceKeys.lastOpenAppKey + UserInfoUtil.getInstance().getStoredUId(), "");
    }

    @Override
    public void setWeekTargetType(int type) {
        this.getPreferences().putInt(OldHelpPreferenceKeys.weekTargetType +  UserInfoUtil.getInstance().getStoredUId(), type).apply();
    }

    @Override
    public int getWeekTargetType() {
        // -1 marks a user for whom no type was ever stored, keeping it apart from any stored 0.
        return this.getPreferences().getInt(OldHelpPreferenceKeys.weekTargetType +  UserInfoUtil.getInstance().getStoredUId(), -1);
    }

    @Override
    public void setSaveMoment(String json) {
        getPreferences().putString(UserInfoUtil.getInstance().getStoredUId() + saveMomentKey, json).commit();
    }

    @Override
    public String getSaveMoment() {
        return getPreferences().getString(UserInfoUtil.getInstance().getStoredUId() + saveMomentKey,"");
    }

    @Override
    public String getWeekGoalsData() {
      return  this.getPreferences().getString(OldHelpPreferenceKeys.weekGoalsData +  UserInfoUtil.getInstance().getStoredUId(), "");
    }

    @Override
    public void setWeekGoalsData(@NonNull String data) {
        this.getPreferences().putString(OldHelpPreferenceKeys.weekGoalsData +  UserInfoUtil.getInstance().getStoredUId(), data).apply();
    }

    @Override
    public boolean isShowWeightHistoryGuide() {
        // Per user, with the id in front, and false until set.
        return getPreferences().getBoolean(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.showWeightHistoryGuideKey, false);
    }

    @Override
    public void setShowWeightHistoryGuide(boolean isShow) {
        getPreferences().putBoolean(UserInfoUtil.getInstance().getStoredUId() + OldHelpPreferenceKeys.showWeightHistoryGuideKey, isShow).commit();
    }

    @Override
    public void setLastIntoBackstageTime(long System) {
        getPreferences().putLong(OldHelpPreferenceKeys.lastBackstageTimeKey,System).commit();
    }

    @Override
    public Long getLastIntoBackstageTime() {
        // Device-wide rather than per user. The value is returned boxed and reads 0 when never
        // saved; the app-score time below behaves the same way.
        return getPreferences().getLong(OldHelpPreferenceKeys.lastBackstageTimeKey,0);
    }

    @Override
    public void setAppScoreDialogTime(long System) {
        getPreferences().putLong(OldHelpPreferenceKeys.appScoreDialogTimeKey,System).commit();
    }

    @Override
    public Long getAppScoreDialogTime() {
        return getPreferences().getLong(OldHelpPreferenceKeys.appScoreDialogTimeKey,0);
    }

    /**
     * 按当前用户保存以tp为键的值
     */
    @Override
    public void saveUserValue(String tp, String timestap) {
        // The key is the stored user id followed by whatever tp the caller passes. A tp equal to
        // one of this class's suffix fragments, such as sp_save_moment, would therefore share that
        // entry with its own accessor.
        getPreferences().putString(UserInfoUtil.getInstance().getStoredUId() + tp, timestap).apply();
    }

    @Override
    public String getUserValue(String tp) {
        return getPreferences().getString(UserInfoUtil.getInstance().getStoredUId()+ tp, "");
    }

    @Override
    public int getRegisterDateNum() {
        return getPreferences().getInt(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.guideRegisterDateKey,0);
    }

    @Override
    public void saveRegisterDateNum() {
        // Stores the int that DateUtils2.startOfDaySeconds returns for the current moment.
        // getRegisterDateNum reads 0 when nothing was saved.
        getPreferences().putInt(UserInfoUtil.getInstance().getStoredUId()+OldHelpPreferenceKeys.guideRegisterDateKey,DateUtils2.startOfDaySeconds(new Date())).commit();
    }

    @Override
    public void setFatWeighNum(int num) {
        getPreferences().putInt(OldHelpPreferenceKeys.fatWeighNumKey + UserInfoUtil.getInstance().getStoredUId(), num).commit();
    }

    @Override
    public int getFatWeighNum() {
        return getPreferences().getInt(OldHelpPreferenceKeys.fatWeighNumKey + UserInfoUtil.getInstance().getStoredUId(), 0);
    }

    @Override
    public String getPreferenceName() {
        // The file name comes from expiredTimeKey, so every entry in this class lives in a
        // preference file named expiredTime.
        return OldHelpPreferenceKeys.expiredTimeKey;
    }

    @Override
    public void setActivitiesLastTime(int latestUpdateTime) {
        // These three bbs timestamps put the fragment before the stored user id, the reverse of
        // the body-recommend entries, and each reads 0 until first set.
        getPreferences().putInt(activitiesLastTime+UserInfoUtil.getInstance().getStoredUId(),latestUpdateTime).apply();
    }

    @Override
    public int getActivitiesLastTime() {
        return getPreferences().getInt(activitiesLastTime+UserInfoUtil.getInstance().getStoredUId(),0);
    }

    @Override
    public void setKnowledgeLastTime(int latestUpdateTime) {
        getPreferences().putInt(knowledgeLastTime+UserInfoUtil.getInstance().getStoredUId(),latestUpdateTime).apply();
    }

    @Override
    public int getKnowledgeLastTime() {
            return getPreferences().getInt(knowledgeLastTime+UserInfoUtil.getInstance().getStoredUId(),0);
    }

    @Override
    public void setFollowLastTime(int latestUpdateTime) {
        getPreferences().putInt(followLastTime+UserInfoUtil.getInstance().getStoredUId(),latestUpdateTime).apply();
    }

    @Override
    public int getFollowLastTime() {
        return getPreferences().getInt(followLastTime+UserInfoUtil.getInstance().getStoredUId(),0);
    }

    @Override
    public void setImeiPrivacyConsent(boolean isAgree) {
        // Device-wide like privacyConsent, and false until set.
        getPreferences().putBoolean(OldHelpPreferenceKeys.imeiPrivacyConsent, isAgree).commit();
    }

    @Override
    public boolean isImeiPrivacyConsent() {
        return getPreferences().getBoolean(OldHelpPreferenceKeys.imeiPrivacyConsent, false);
    }

    /**
     * Marks that this user has made an assistant recipe (the recipe questionnaire was finished);
     * the key takes the user id as a suffix.
     */
    public void setRecipeCustomCreated(int userId, boolean created) {
        getPreferences().putBoolean(OldHelpPreferenceKeys.recipeCustomCreated + userId, created).apply();
    }

    public boolean isRecipeCustomCreated(int userId) {
        // Reads the key written by setRecipeCustomCreated for the same id, and false when never
        // set.
        return getPreferences().getBoolean(OldHelpPreferenceKeys.recipeCustomCreated + userId, false);
    }
}
