package com.fenvatia.haoqing.common;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.BleUserBase;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.List;
import java.util.Locale;

import app.util7.UserInfoUtil;

/**
 * The logged-in user's data. The user, its family members and the weight unit live in
 * UserInfoUtil's preferences and the account table; this class reads and writes them there.
 */
public final class UserManager {

    public static final UserManager instance = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    public static UserManager instance() {
        return instance;
    }

    private static UserInfoUtil store() {
        return UserInfoUtil.getInstance();
    }

    // ---- the user

    /** The signed-in user (or the family member measured as that user); never null. */
    public UserBase getCurrentUser() {
        return store().getCurrentUser();
    }

    public UserBase getUser() { return getCurrentUser(); }
    public UserBase getUserBase() { return getCurrentUser(); }
    public UserBase getUserInfo() { return getCurrentUser(); }
    public UserBase getCurUser() { return getCurrentUser(); }
    public UserBase getDefaultUser() { return getCurrentUser(); }
    public UserBase getUserToken() { return getCurrentUser(); }
    public UserBase currentUser() { return getCurrentUser(); }
    public UserBase userBase() { return getCurrentUser(); }

    /** The main account: the parent user when a family member is current. */
    public UserBase getMainUser() {
        return store().getActiveUser();
    }

    public UserBase getCurrentPUser() { return getMainUser(); }

    public int getUserId() {
        return getCurrentUser().getUserId();
    }

    public int getCurrentUserId() { return getUserId(); }
    public int getUid() { return getUserId(); }

    public int getPUId() {
        return store().getCurrentPUId();
    }

    public String getNickname() {
        return getCurrentUser().getRealName();
    }

    public String getUserName() { return getNickname(); }

    public String getToken() {
        return getCurrentUser().getAccessToken();
    }

    public void setCurrentUser(UserBase user) {
        store().setCurrentUser(user);
    }

    public void saveUser(UserBase user) { setCurrentUser(user); }

    /** Stores the id the next getCurrentUser loads. */
    public void setCurrentUserId(int userId) {
        store().getPreferences().edit().putInt("currentUId", userId).apply();
    }

    /** Stores the login: user id, parent id, account name, nickname and weight unit. */
    public void updateLoginInfo(int uid, int puid, String name, String realName, int unit) {
        store().saveCurrentUser(uid, puid, name, realName, unit);
    }

    public void updateUserInfo(int uid, int puid, String name, String realName, int unit) {
        updateLoginInfo(uid, puid, name, realName, unit);
    }

    /** Writes the user row; the cached user is replaced when it is that user. */
    public void updateUserBase(UserBase user) {
        new AccountDBManager(UserInfoUtil.appContext).update(user);
        if (user.getUserId() == getUserId()) {
            setCurrentUser(user);
        }
    }

    /** Drops the cached user, so the next read loads it again. */
    public void refresh() {
        setCurrentUser(null);
    }

    public void refreshUserInfo() { refresh(); }

    /** Signs the user out locally. */
    public void clear() {
        store().deleteCurrentUser();
    }

    // ---- family

    /** The family members under the main account. */
    public List<UserBase> getFamilyUsers() {
        return new AccountDBManager(UserInfoUtil.appContext, AccountDBManager.ACTION_BY_C28,
                new Object[]{store().getEffectiveUId()}).query(UserBase.class);
    }

    public void updateFamilyUser(UserBase user) {
        store().setFamilyUser(user);
    }

    public void clearFamilyUsers() {
        store().clearCurrentUser();
    }

    // ---- weight unit

    public EnumWeightUnit getWeightUnit() {
        return store().getWeightUnit();
    }

    public EnumWeightUnit getUnit() { return getWeightUnit(); }
    public EnumWeightUnit weightUnit() { return getWeightUnit(); }

    public int getUnitType() {
        return getWeightUnit().getVal();
    }

    public boolean isKg() {
        return getWeightUnit() == EnumWeightUnit.UNIT_KG;
    }

    public boolean isMetric() { return isKg(); }

    public String getUnitName() {
        return store().getWeightUnitName();
    }

    public String getUnitLabel() { return getUnitName(); }
    public String getCurrentUnitName() { return getUnitName(); }
    public String getWeightUnitText() { return getUnitName(); }
    public String getUnitStr() { return getUnitName(); }
    public String getUserUnitName() { return getUnitName(); }

    /** Weights show two decimals. */
    public boolean isDecimal() {
        return store().hasTwoDecimalPrecision();
    }

    public boolean isPrecise() { return isDecimal(); }
    public boolean isKeepDecimal() { return isDecimal(); }
    public boolean isUseDecimal() { return isDecimal(); }
    public boolean isDecimalEnabled() { return isDecimal(); }
    public boolean isKgUnitSupportDouble() { return isDecimal(); }
    public boolean isUnitSupportDouble() { return isDecimal(); }

    public boolean isEnglish() {
        return "en".equals(Locale.getDefault().getLanguage());
    }

    public boolean isEnglishVersion() { return isEnglish(); }

    // ---- counts shown on the home page

    public int getDayNum() { return store().getTotalDays(); }
    public void setDayNum(int days) { store().setTotalDays(days); }
    public void setFansCount(int count) { store().setFansCount(count); }
    public void setFollowCount(int count) { store().setFollowCount(count); }
    public void setMomentCount(int count) { store().setCardTotalNum(count); }

    // ---- static helpers

    /** The user as the running module sees it. */
    public static RunningUserInfo getRunningUserInfo() {
        return UserInfoUtil.createRunningUser();
    }

    public static RunningUserInfo runningInfo() { return getRunningUserInfo(); }

    /** {weight, bmi} of the current user from the last weight chart (defaults by sex). */
    public static float[] getUserInfo(Context context) {
        return UserInfoUtil.getWeightAndBmi(context);
    }

    public static float[] getScreenSize(Context context) { return getUserInfo(context); }
    public static float[] getDimensions(Context context) { return getUserInfo(context); }
    public static float[] getWeights(Context context) { return getUserInfo(context); }
    public static float[] getWeightValues(Context context) { return getUserInfo(context); }
    public static float[] getRatios(Context context) { return getUserInfo(context); }
    public static float[] getUserBodyIndexes(Context context) { return getUserInfo(context); }
    public static float[] getUserData(Context context) { return getUserInfo(context); }
    public static float[] weightHistory(Context context) { return getUserInfo(context); }
    public static float[] location(Context context) { return getUserInfo(context); }

    public static WeightChart getWeightChart(int userId) {
        return UserInfoUtil.queryWeightChart(userId);
    }

    /** The user's profile as the scale takes it. */
    public static BleUserBase toBleUserData(UserBase user) {
        return UserInfoUtil.createProfileBean(user);
    }
}
