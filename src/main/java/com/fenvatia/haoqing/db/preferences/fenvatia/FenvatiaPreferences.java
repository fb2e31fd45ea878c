/*
 * Stores app settings and per-user flags as key/value entries through the editor returned by the
 * inherited getPreferences(). Most keys are a PreferenceKeys prefix with a user id or another
 * argument appended, so each id gets its own entry. Setters finish with apply() or commit(), and
 * getters read back with a fixed default, so an entry never written reads as that default. A few
 * methods couple entries: setItemFlag may call setTimedFlag, and isReady reads the time and flag
 * setTimedFlag writes, both using a seven-day window. The generic getStr, getBoolean and getInt
 * read the raw stored map and coerce any stored type through its text form.
 */
package com.fenvatia.haoqing.db.preferences.fenvatia;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import preferences.KeyVauePreferences;
import app.date.DateUtils2;
import app.date.StringUtil;

/**
 * Every accessor reads or writes through getPreferences() from DefaultOuterPreferences; remove
 * alone passes straight to the superclass.
 */
public class FenvatiaPreferences extends DefaultOuterPreferences implements KeyVauePreferences {

    public FenvatiaPreferences(Context context) {
        super(context);
    }

    /**
     * Returns the same text as PreferenceKeys.PREFERENCE_NAME, so the two agree only while both
     * literals are changed together.
     */
    @Override
    public String getPreferenceName() {
        return "YMPreferences";
    }

    /**
     * Key names for stored entries. Those used with an id are prefixes: the final key is the
     * prefix followed by the id's decimal digits, e.g. NEW_USER_ANALYSE_GUIDE_KEY with id 42 gives
     * "key_new_user_analyse_guide42". Renaming a value leaves entries already stored under the old
     * text unread.
     */
    public interface PreferenceKeys {
        String PREFERENCE_NAME = "YMPreferences";
        String NO_NEED_YOUZAN_TIPS_KEY = "noNeedYouzanTips";
        String YOUZAN_TIPS_CONTENT_KEY = "mainYouzanTipsContent";
        String VISITOR_MODE_KEY = "mainVisitorModel";
        String WEIGHT_GUIDE_TIPS_CONTENT_KEY = "mainWeightGuideTipsContent";
        String BUY_SCALES_TIPS_KEY = "mainBuyScalesTips";
        String NEW_USER_CHANGE_INTAKE_KEY = "mainNewUserChangeIntake";
        String LOGIN_USERINFO_TRACK_KEY = "mainLoginUserinfoTrack";
        String BROADCAST_SCALE_COMPATIBLE_MODE_KEY = "broadcastScaleCompatibleMode";
        String DICT_DEVICE_KEY = "key_dict_device";
        /**
         * Kept as text, not as a boolean: isAppScoreEnabled treats only "1" as on, and an entry
         * written by putAll from a string map has that form.
         */
        String AC_APPSCORE_ENABLE_KEY = "AC_appscore_enable";
        String UPGRADE_APP_VERSION_CODE_KEY = "upgrade_app_versioncode";
        String LAST_UPDATE_VERSION_CODE_KEY = "last_upadte_dialog_versioncode";
        String LAST_UPDATE_DIALOG_TIME_KEY = "last_upadte_dialog_time";
        String UPDATE_IN_PROGRESS_KEY = "is_update_ing";
        String RANDOM_KEY_KEY = "random_key";
        String PUBLIC_KEY_KEY = "public_key";
        String ACTIVITY_BIND_KEEP_KEY = "show_activity_bind_keep";
        String ROPE_V2_FIRST_BIND_KEY = "show_dralerex_first_bind";
        /**
         * Prefix for the free-form pairs of putPair and getValueOr; the caller's key string is
         * appended as is, with no separator.
         */
        String SERIAL_NUMBER_KEY = "serial_number";

        String MALE_PERIOD_CARD_SHOW_KEY = "SHOW_MALE_PERIOD_CARD_SHOW";
        String GUIDE_SHOW_KEY = "SHOW_GUIDE_SHOW";

        String TRAIN_DETAIL_EXIT_CONFIRM_TIMESTAMP_KEY = "TRAIN_DETAIL_EXIT_CONFIRM_TIMESTAMP";
        String TODAY_SPORT_PLAN_REMIND_DIALOG_KEY = "key_today_has_show_sport_plan_remind_dialog";
        String IS_RETURN_USER_KEY = "key_is_return_user";
        String RETURN_USER_DIALOG_SHOWN_KEY = "key_return_user_has_show_dialog";
        /**
         * Holds a millisecond time written by setTimedFlag; setItemFlag and isReady compare it
         * with System.currentTimeMillis().
         */
        String RETURN_USER_DIALOG_TIME_KEY = "key_return_user_has_show_dialog_time";
        String NEW_USER_PUNCH_CARD_GUIDE_KEY = "key_new_user_punch_card_guide";
        String NEW_USER_ANALYSE_GUIDE_KEY = "key_new_user_analyse_guide";
        String NEW_USER_INTEGRAL_DIALOG_SHOWN_KEY = "key_new_user_integral_dialog_shown";
        String AI_HOME_PAGE_ENABLED_KEY = "key_ai_home_page_enabled";
        String ASSISTANT_HEAD_MODULE_EXPANDED_KEY = "assistant_head_module_expanded";
        String ASSISTANT_PRIVACY_GRANTED_KEY = "assistant_privacy_granted";
        String ASSISTANT_NOT_PUSH_KEY = "assistant_not_push";
        String ASSISTANT_UNREAD_KEY = "assistant_unread";
        String ASSISTANT_AUTO_PROMPT_CLOSED_KEY = "assistant_auto_prompt_closed";
    }

    @Override
    public void setNewUserPunchCardGuide(int userId, boolean b) {
        // Pairs with isNewUserPunchCardGuide, which reads the same prefix+userId key and returns false until this
        // has been called.
        getPreferences().putBoolean(PreferenceKeys.NEW_USER_PUNCH_CARD_GUIDE_KEY+userId,b).apply();
    }

    @Override
    public boolean isNewUserPunchCardGuide(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.NEW_USER_PUNCH_CARD_GUIDE_KEY+userId,false);
    }

    @Override
    public void setNewUserChangeIntake(int userId, boolean b) {
        // Pairs with isNewUserChangeIntake under the NEW_USER_CHANGE_INTAKE_KEY prefix; unset ids read as
        // false.
        getPreferences().putBoolean(PreferenceKeys.NEW_USER_CHANGE_INTAKE_KEY+userId,b).apply();
    }
    @Override
    public boolean isNewUserChangeIntake(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.NEW_USER_CHANGE_INTAKE_KEY+userId,false);
    }

    /**
     * The key is the prefix, then key, then type, with no separator: key "s" and type 3 give
     * "broadcastScaleCompatibleModes3". isBroadcastScaleCompatibleMode builds it in the same order
     * and reads false when unset.
     */
    @Override
    public void setBroadcastScaleCompatibleMode(int type, String key, boolean b) {
        getPreferences().putBoolean(PreferenceKeys.BROADCAST_SCALE_COMPATIBLE_MODE_KEY+key+type,b).apply();
    }

    @Override
    public boolean isBroadcastScaleCompatibleMode(int type, String key) {
        return getPreferences().getBoolean(PreferenceKeys.BROADCAST_SCALE_COMPATIBLE_MODE_KEY+key+type,false);
    }

    @Override
    public void setWeightGuideTipsContent(int userId, boolean b) {
        getPreferences().putBoolean(PreferenceKeys.WEIGHT_GUIDE_TIPS_CONTENT_KEY+userId,b).apply();
    }

    /**
     * Unlike most flags here this one defaults to true, so an id never written reads as true until
     * setWeightGuideTipsContent stores false.
     */
    @Override
    public boolean isWeightGuideTipsContent(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.WEIGHT_GUIDE_TIPS_CONTENT_KEY+userId,true);
    }

    @Override
    public void setBuyScalesTips(int userId, boolean b) {
        getPreferences().putBoolean(PreferenceKeys.BUY_SCALES_TIPS_KEY+userId,b).apply();
    }

    @Override
    public boolean isBuyScalesTips(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.BUY_SCALES_TIPS_KEY+userId,false);
    }

    @Override
    public void setNewUserAnalyseGuide(int userId, boolean b) {
        getPreferences().putBoolean(PreferenceKeys.NEW_USER_ANALYSE_GUIDE_KEY+userId,b).apply();
    }
    @Override
    public boolean isNewUserAnalyseGuide(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.NEW_USER_ANALYSE_GUIDE_KEY+userId,false);
    }

    /**
     * Sets the four per-id flags read by isBuyScalesTips, isNewUserChangeIntake, isNewUserPunchCardGuide and isNewUserAnalyseGuide to true. Only
     * the final apply() is called, so the puts are persisted through that single call.
     */
    @Override
    public void setFlagFavoriteAll(int favorite) {
        // The argument is appended like a user id, so 7 sets "mainBuyScalesTips7" and the matching
        // entries under the other three prefixes.
        getPreferences().putBoolean(PreferenceKeys.BUY_SCALES_TIPS_KEY+favorite,true);
        getPreferences().putBoolean(PreferenceKeys.NEW_USER_CHANGE_INTAKE_KEY+favorite,true);
        getPreferences().putBoolean(PreferenceKeys.NEW_USER_PUNCH_CARD_GUIDE_KEY+favorite,true);
        getPreferences().putBoolean(PreferenceKeys.NEW_USER_ANALYSE_GUIDE_KEY+favorite,true);
        getPreferences().apply();
    }

    @Override
    public void putPair(String value, String key) {
        // Arguments come value first, then key; getValueOr reads the same SERIAL_NUMBER_KEY plus
        // key entry and returns "" when unset. This write ends with commit(), while most setters
        // here use apply().
        getPreferences().putString(PreferenceKeys.SERIAL_NUMBER_KEY+key,value).commit();
    }

    @Override
    public void setTodaySportPlanRemindDialogShown(int key, boolean value) {
        // The int is appended to the prefix like a user id, so each distinct int gets its own
        // flag, read back by isTodaySportPlanRemindDialogShown with false as default.
        getPreferences().putBoolean(PreferenceKeys.TODAY_SPORT_PLAN_REMIND_DIALOG_KEY+key,value).apply();
    }

    @Override
    public boolean isTodaySportPlanRemindDialogShown(int todaySportPlanRemindDialogKey) {
        return getPreferences().getBoolean(PreferenceKeys.TODAY_SPORT_PLAN_REMIND_DIALOG_KEY+todaySportPlanRemindDialogKey,false);
    }

    @Override
    public boolean isNoNeedYouzanTips() {
        // Reads the flag written by setNoNeedYouzanTips under NO_NEED_YOUZAN_TIPS_KEY; false when
        // unset.
        return getPreferences().getBoolean(PreferenceKeys.NO_NEED_YOUZAN_TIPS_KEY,false);
    }

    @Override
    public boolean isVisitorMode() {
        // Reads the flag written by setVisitorMode under VISITOR_MODE_KEY.
        return getPreferences().getBoolean(PreferenceKeys.VISITOR_MODE_KEY,false);
    }

    @Override
    public void setUpdateInProgress(boolean b) {
        getPreferences().putBoolean(PreferenceKeys.UPDATE_IN_PROGRESS_KEY,b).commit();
    }

    @Override
    public boolean setLoginUserInfoTracked(int userIdsKey, boolean b) {
        // Returns commit()'s result, not the stored flag. isLoginUserInfoTracked reads the value
        // back.
        return getPreferences().putBoolean(PreferenceKeys.LOGIN_USERINFO_TRACK_KEY+userIdsKey,b).commit();
    }

    @Override
    public boolean isLoginUserInfoTracked(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.LOGIN_USERINFO_TRACK_KEY+userId,false);
    }

    @Override
    public void setNoNeedYouzanTips(boolean b) {
        getPreferences().putBoolean(PreferenceKeys.NO_NEED_YOUZAN_TIPS_KEY,b).apply();
    }

    @Override
    public boolean isAppScoreEnabled() {
        // Only the exact text "1" enables it; the default "0", "true" and " 1" all read as false.
        return getPreferences().getString(PreferenceKeys.AC_APPSCORE_ENABLE_KEY,"0").equals("1");
    }

    /**
     * Writes the shown flag and its time under the same id, each finished by its own apply().
     * isReady reads both, and setItemFlag calls this to put the flag back to false with the
     * current time.
     */
    @Override
    public void setTimedFlag(int userId, boolean b, long time) {
        getPreferences().putBoolean(PreferenceKeys.RETURN_USER_DIALOG_SHOWN_KEY+userId,b).apply();
        getPreferences().putLong(PreferenceKeys.RETURN_USER_DIALOG_TIME_KEY+userId,time).apply();
    }

    @Override
    public boolean isUpdateInProgress() {
        // Reads the same UPDATE_IN_PROGRESS_KEY flag that setUpdateInProgress writes.
        return getPreferences().getBoolean(PreferenceKeys.UPDATE_IN_PROGRESS_KEY,false);
    }

    @Override
    public void setItemFlag(int userId, boolean isReturnUser) {
        // Stored first and unconditionally; isOptionSet reads this same entry.
        getPreferences().putBoolean(PreferenceKeys.IS_RETURN_USER_KEY+userId,isReturnUser).apply();

        // Seven days is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. Math.abs makes a
        // stored time in the future count like one in the past. With no stored time the default 0
        // makes the difference the whole current epoch time, so the id counts as expired.
        boolean isUserExpired = Math.abs(getPreferences().getLong(PreferenceKeys.RETURN_USER_DIALOG_TIME_KEY + userId, 0) - System.currentTimeMillis()) >= 7 * 24 * 60 * 60 * 1000;
        // Only a return user whose stored time is under seven days away is reset. E.g. a time
        // stored 2 days ago is replaced by now with the flag set to false, while 8 days ago or
        // never stored leaves the flag and time as they were.
        if (isReturnUser && !isUserExpired) {
            // 标志置为未弹窗
            setTimedFlag(userId, false, System.currentTimeMillis());

        }
    }

    @Override
    public boolean isOptionSet(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.IS_RETURN_USER_KEY+userId,false);
    }

    @Override
    public boolean isReady(int userId) {
        // Same seven-day test as in setItemFlag; the two windows must change together or the
        // methods disagree about which ids are expired.
        boolean isUserExpired = Math.abs(getPreferences().getLong(PreferenceKeys.RETURN_USER_DIALOG_TIME_KEY + userId, 0) - System.currentTimeMillis()) >= 7 * 24 * 60 * 60 * 1000;
        // Inside the window the answer is true whatever the flag says. Past it, including when no
        // time was ever stored, the stored shown flag decides, and it is false by default.
        if (!isUserExpired) {
            return true;
        }
        return getPreferences().getBoolean(PreferenceKeys.RETURN_USER_DIALOG_SHOWN_KEY + userId, false);
    }
    @Override
    public int getTrainDetailExitConfirmTimestamp(int userId) {
        // Reads the int that setTrainDetailExitConfirmTimestamp stores under the same prefix+id; 0 if never set.
        return getPreferences().getInt(PreferenceKeys.TRAIN_DETAIL_EXIT_CONFIRM_TIMESTAMP_KEY+userId,0);
    }

    @Override
    public void setTrainDetailExitConfirmTimestamp(int userId) {
        // Stores whatever int DateUtils2.startOfDaySeconds gives for the current millisecond
        // clock, so the stored value depends on that helper rather than on the caller.
        getPreferences().putInt(PreferenceKeys.TRAIN_DETAIL_EXIT_CONFIRM_TIMESTAMP_KEY+userId, DateUtils2.startOfDaySeconds(System.currentTimeMillis())).apply();
    }

    @Override
    public void setMalePeriodCardShown(int userId, boolean visible) {
        getPreferences().putBoolean(PreferenceKeys.MALE_PERIOD_CARD_SHOW_KEY+userId,visible).apply();
    }

    @Override
    public boolean isMalePeriodCardShown(int userId) {
        // Defaults to true like the weight guide flag, so the card counts as shown for any id
        // until false is stored.
        return getPreferences().getBoolean(PreferenceKeys.MALE_PERIOD_CARD_SHOW_KEY+userId,true);
    }

    @Override
    public void setVisitorMode(boolean b) {
        getPreferences().putBoolean(PreferenceKeys.VISITOR_MODE_KEY,b).commit();
    }

    @Override
    public void setYouzanTipsContent(String toString) {
        // A null or value-less string removes the entry instead of storing it, so getYouzanTipsContent falls
        // back to its default.
        if (toString == null || !StringUtil.hasValue(toString)) {
            getPreferences().remove(PreferenceKeys.YOUZAN_TIPS_CONTENT_KEY).apply();
        } else {
            getPreferences().putString(PreferenceKeys.YOUZAN_TIPS_CONTENT_KEY,toString).apply();
        }
    }

    @Override
    public JSONObject getYouzanTipsContent() {
        // The content stored by setYouzanTipsContent is parsed as a JSON object on each call; nothing is
        // cached.
        return JSON.parseObject(getPreferences().getString(PreferenceKeys.YOUZAN_TIPS_CONTENT_KEY,""));
    }

    @Override
    public void setLastUpdateVersionCode(String versionCode) {
        // The update-record setters from here down end with commit(); their getters return "" or
        // 0L when the entry was never written.
        getPreferences().putString(PreferenceKeys.LAST_UPDATE_VERSION_CODE_KEY,versionCode).commit();
    }

    @Override
    public String getLastUpdateVersionCode() {
        return getPreferences().getString(PreferenceKeys.LAST_UPDATE_VERSION_CODE_KEY,"");
    }

    @Override
    public long getLastUpdateTime() {
        return getPreferences().getLong(PreferenceKeys.LAST_UPDATE_DIALOG_TIME_KEY,0L);
    }

    @Override
    public void setLastUpdateTime(long time) {
        getPreferences().putLong(PreferenceKeys.LAST_UPDATE_DIALOG_TIME_KEY,time).commit();
    }

    @Override
    public void setUpgradeAppVersionCode(String versionCode) {
        getPreferences().putString(PreferenceKeys.UPGRADE_APP_VERSION_CODE_KEY,versionCode).commit();
    }

    @Override
    public String getUpgradeAppVersionCode() {
        return getPreferences().getString(PreferenceKeys.UPGRADE_APP_VERSION_CODE_KEY,"");
    }

    @Override
    public void setKey(String key) {
        // Stored whole under DICT_DEVICE_KEY with no id appended, so one value is shared by all
        // users; getKey returns "" until set.
        getPreferences().putString(PreferenceKeys.DICT_DEVICE_KEY,key).apply();
    }

    @Override
    public String getKey() {
        return getPreferences().getString(PreferenceKeys.DICT_DEVICE_KEY,"");
    }

    @Override
    public void setRandomKey(String mRandomKey) {
        getPreferences().putString(PreferenceKeys.RANDOM_KEY_KEY,mRandomKey).commit();
    }

    @Override
    public String getRandomKey() {
        return getPreferences().getString(PreferenceKeys.RANDOM_KEY_KEY,"");
    }

    @Override
    public String getValueOr(String key) {
        return getPreferences().getString(PreferenceKeys.SERIAL_NUMBER_KEY+key,"");
    }

    /** The server's RSA public key, fetched at start and used to encrypt account requests. */
    public String getPublicKey() {
        return getPreferences().getString(PreferenceKeys.PUBLIC_KEY_KEY,"");
    }

    public void setPublicKey(String key) {
        getPreferences().putString(PreferenceKeys.PUBLIC_KEY_KEY,key).apply();
    }

    /** Online parameters (key to string value) as fetched from the server; they replace the old ones key by key. */
    public void putAll(java.util.Map<String, String> params) {
        // Each map key is used as given, with no prefix, so a map key equal to a PreferenceKeys
        // value overwrites that entry; e.g. "AC_appscore_enable" mapped to "1" turns
        // isAppScoreEnabled on. A null map throws NullPointerException at entrySet().
        for (java.util.Map.Entry<String, String> e : params.entrySet()) {
            getPreferences().putString(e.getKey(), e.getValue());
        }
        getPreferences().apply();
    }

    /** A stored value as text (online parameter or plain entry), "" when absent. */
    public String getStr(String key) {
        // Reads the raw map from getAll() instead of a typed getter, so an entry of any stored
        // type comes back through String.valueOf: a stored boolean true gives "true" and an int 5
        // gives "5". An absent key gives "".
        Object value = getPreferences().getSharedPreferences().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public void putStr(String key, String value) {
        getPreferences().putString(key,value).apply();
    }

    /** A stored boolean, or an online switch kept as "1"/"true" text like AC_appscore_enable. */
    public boolean getBoolean(String key) {
        String value = getStr(key);
        // Text "1" or "true" in any case gives true; "0", "yes" and "" give false. A boolean
        // written by putBoolean arrives from getStr as "true" or "false", so both write forms read
        // correctly.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /** A stored int, or an online number kept as text; 0 when absent or not a number. */
    public int getInt(String key) {
        try {
            // trim() lets " 42 " parse to 42. "" and "abc" throw NumberFormatException and give 0,
            // as does a stored long such as 3000000000, whose text exceeds the int range.
            return Integer.parseInt(getStr(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Writes under the raw key with no prefix; getBoolean reads it back through getStr.
     */
    public void putBoolean(String key, boolean value) {
        getPreferences().putBoolean(key,value).apply();
    }

    public void putInt(String key, int value) {
        // Pairs with getInt: putInt(k, 7) reads back as 7 by way of the text "7".
        getPreferences().putInt(key,value).apply();
    }

    @Override
    public void remove(String key) {
        super.remove(key);
    }

    /** Whether the user set the AI assistant as the home page (the assistant's menu toggles it). */
    public boolean isAiHomePageEnabled(int userId) {
        // Like the other per-user flags, the key is the prefix plus userId and an id never written
        // reads false.
        return getPreferences().getBoolean(PreferenceKeys.AI_HOME_PAGE_ENABLED_KEY + userId, false);
    }

    public void setAiHomePageEnabled(int userId, boolean enabled) {
        getPreferences().putBoolean(PreferenceKeys.AI_HOME_PAGE_ENABLED_KEY + userId, enabled).apply();
    }

    /** Whether the assistant's menu panel was open when the user last left the chat room. */
    public boolean isHeadModuleExpanded(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.ASSISTANT_HEAD_MODULE_EXPANDED_KEY + userId, false);
    }

    public void setHeadModuleExpanded(int userId, boolean expanded) {
        getPreferences().putBoolean(PreferenceKeys.ASSISTANT_HEAD_MODULE_EXPANDED_KEY + userId, expanded).apply();
    }

    /** Marks that the user was shown the new-user points sheet (NewUserGiftDialog). */
    public void setNewUserIntegralDialogShown(int userId, boolean shown) {
        getPreferences().putBoolean(PreferenceKeys.NEW_USER_INTEGRAL_DIALOG_SHOWN_KEY + userId, shown).apply();
    }

    /** Whether the user agreed to the AI assistant's privacy terms. */
    public boolean isPrivacyGranted(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.ASSISTANT_PRIVACY_GRANTED_KEY + userId, false);
    }

    public void setPrivacyGranted(int userId, boolean granted) {
        getPreferences().putBoolean(PreferenceKeys.ASSISTANT_PRIVACY_GRANTED_KEY + userId, granted).apply();
    }

    /** Whether the user turned the assistant's pushes off. */
    public void setNotPush(int userId, boolean notPush) {
        getPreferences().putBoolean(PreferenceKeys.ASSISTANT_NOT_PUSH_KEY + userId, notPush).apply();
    }

    /** Whether the assistant has messages the user has not seen. */
    public void setAssistantUnread(int userId, boolean unread) {
        getPreferences().putBoolean(PreferenceKeys.ASSISTANT_UNREAD_KEY + userId, unread).apply();
    }

    /** Whether the user closed the assistant's automatic prompts. */
    public boolean isAutoPromptClosed(int userId) {
        return getPreferences().getBoolean(PreferenceKeys.ASSISTANT_AUTO_PROMPT_CLOSED_KEY + userId, false);
    }

}
