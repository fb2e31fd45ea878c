/*
 * Holds the signed-in user's identity and per-user counters. Ids, name and unit live in a private
 * preferences file named by KEY_EXPIRED_TIME, while full user, weight and setting records come
 * from database managers keyed by user id. The singleton caches the current and family UserBase
 * objects and reloads them from the database whenever a cached copy fails its validity checks, so
 * most getters route through getCurrentUser or getEffectiveUId. Counter keys append a user id to a
 * base key, so each account keeps its own values. Static factories copy a user into EMS, running
 * and BLE profile beans and fill in weight from the latest record or the weight chart.
 */
package app.util7;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ems.EmsUserInfo;
import com.fenvatia.haoqing.logic.bean.BleUserBase;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.UserSettingBean;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.db.UserSettingDBManager;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.logging.FileLogger;
import app.date.NumberUtils;
import app.date.StringUtil;

public class UserInfoUtil {
    /**
     * Opened lazily by getPreferences. Some setters open the same file by name through appContext
     * instead of using this field.
     */
    public SharedPreferences preferences;
    /**
     * Cached family member. getFamilyUser replaces it when it is missing, incomplete or tied to
     * another parent id.
     */
    public UserBase familyUser;
    /**
     * Cached signed-in user. getCurrentUser reloads it whenever its ids or height fail the
     * validity test, and deleteCurrentUser sets it to null.
     */
    public UserBase currentUser;
    public static final String KEY_EXPIRED_TIME = "expiredTime";
    public static final String KEY_USER_TOTAL_DAYS = "usertotalDays";
    public static final String KEY_USER_FANS_COUNT = "userFansCount";
    public static final String KEY_USER_FOLLOW_COUNT = "userFollowCount";
    /**
     * Set from BaseApplication.mContext when INSTANCE is built. The constructor opens preferences
     * through it at once, so that context must already be set when this class first loads.
     */
    public static Context appContext;
    /**
     * Created when the class loads, and getInstance returns this same object every time.
     */
    public static final UserInfoUtil INSTANCE = new UserInfoUtil();
    public static final String KEY_USER_CARD_TOTAL_NUM = "userCardTotalNum";
    public static final String KEY_PREFERENCES_ACCOUNT = "PreferencesAccount";

    /**
     * Reads the application context and opens the preferences file immediately instead of waiting
     * for first use.
     */
    public UserInfoUtil() {
        appContext = BaseApplication.mContext;
        getPreferences();
    }

    public final SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = appContext.getSharedPreferences(KEY_EXPIRED_TIME, android.content.Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static UserInfoUtil getInstance() {
        return INSTANCE;
    }


    /**
     * 获取、设置用户卡总数
     */

    public void setCardTotalNum(int totalNum) {
        SharedPreferences.Editor edit = appContext.getSharedPreferences
                (KEY_EXPIRED_TIME, Context.MODE_PRIVATE).edit();
        // The key is the base name followed by the current user's id, e.g. user 42 gives
        // userCardTotalNum42. commit writes synchronously.
        edit.putInt(KEY_USER_CARD_TOTAL_NUM + getCurrentUser().getUserId(), totalNum);
        edit.commit();
    }

    public int getCardTotalNum() {
        // Reads the key that setCardTotalNum wrote for the same user, or 0 if nothing was stored.
        return getPreferences().getInt(UserInfoUtil.KEY_USER_CARD_TOTAL_NUM +
                getCurrentUser().getUserId(), 0);
    }

    /**
     * 获取、设置用户总运动天数
     */

    public void setTotalDays(int totalNum) {
        SharedPreferences.Editor edit = appContext.getSharedPreferences
                (KEY_EXPIRED_TIME, Context.MODE_PRIVATE).edit();
        edit.putInt(KEY_USER_TOTAL_DAYS + getCurrentUser().getUserId(), totalNum);
        edit.commit();
    }

    public int getTotalDays() {
        return getPreferences().getInt(UserInfoUtil.KEY_USER_TOTAL_DAYS +
                getCurrentUser().getUserId(), 0);
    }

    /**
     * Tells a missing value apart from a stored one: -1 when the key is absent, otherwise the
     * stored count, which can be 0.
     */
    public int getTotalDaysIfSet() {
        if (!getPreferences().contains(UserInfoUtil.KEY_USER_TOTAL_DAYS +
                getCurrentUser().getUserId())) {
            return -1;
        }
        return getPreferences().getInt(UserInfoUtil.KEY_USER_TOTAL_DAYS +
                getCurrentUser().getUserId(), 0);
    }

    /**
     * 获取、设置用户的粉丝数量
     */

    public void setFansCount(int count) {
        // Negative counts are dropped, which keeps -1 free as the "not stored" default of the
        // matching getter. Keys use the effective id, not the current user's id.
        if (count >= 0) {
            getPreferences().edit().putInt(KEY_USER_FANS_COUNT + getEffectiveUId(), count).commit();
        }
    }

    public int getFansCount() {
        // Returns -1 when nothing was stored for this effective id.
        return getPreferences().getInt(KEY_USER_FANS_COUNT + getEffectiveUId(), -1);
    }

    /**
     * 获取、设置用户的关注数量
     */

    public void setFollowCount(int count) {
        if (count >= 0) {
            getPreferences().edit().putInt(KEY_USER_FOLLOW_COUNT + getEffectiveUId(), count).commit();
        }
    }

    public int getFollowCount() {
        return getPreferences().getInt(KEY_USER_FOLLOW_COUNT + getEffectiveUId(), -1);
    }

    /**
     * 通过userId获取系统中存在的user ( 存在或者不存在都返回)
     *
     * @param userId
     */
    public UserBase getUserById(int userId) {
        // Id 0 gives an empty UserBase without a query. Any other id returns whatever the account
        // query yields, and callers such as createEmsUser check that result for null.
        if (userId != 0) {
            return queryUserById(userId);
        } else {
            return new UserBase();
        }
    }

    /**
     * @return the uid
     */
    public int getStoredUId() {
        // 0 means no signed-in user. deleteCurrentUser writes 0 here on logout.
        return getPreferences().getInt("currentUId", 0);
    }

    /**
     * 是否登录（通过个人账号数据，判断是否已经登录）
     *
     * @return true表示登录
     */
    public boolean isLoggedIn(Context context) {
        // getCurrentUser never returns null, so in practice the stored id decides. Only when no
        // positive id is stored does the isLogin flag from the account preferences file give the
        // answer.
        if (getCurrentUser() == null || getStoredUId() <= 0) {
            SharedPreferences preferences = context.getSharedPreferences(KEY_PREFERENCES_ACCOUNT, Context.MODE_PRIVATE);
            boolean isLogin = preferences.getBoolean("isLogin", false);
            return isLogin;
        }
        return true;
    }

    public void setLoggedIn(Context context, boolean isLogin) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREFERENCES_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("isLogin", isLogin);
        edit.commit();
    }

    /**
     * 是否设置成2位小数
     */
    public boolean hasTwoDecimalPrecision() {
        return getKgPrecision() == 2;
    }

    public int getKgPrecision() {

        try {
            int accountId = getCurrentUser().getUserId();
            // The guest id that createGuestUser assigns is not looked up in the settings table.
            // Its precision comes from the kgUnitDouble preference instead.
            if (accountId == 199999999) {
                return getKgUnitDouble();
            }
            UserSettingDBManager dbManager = new UserSettingDBManager(appContext,
                    1, new Object[]{accountId});
            UserSettingBean userSetting = dbManager.queryOne(UserSettingBean.class);
            // A missing settings row falls back to precision 1, and so does any exception thrown
            // in this block.
            int kgPrecision = userSetting == null ? 1 : userSetting.getKgPrecision();
            return kgPrecision;
        } catch (Exception e) {

        }
        return 1;

    }


    /**
     * 重量的最高精度
     */
    public int getKgUnitDouble() {
        return getPreferences().getInt("kgUnitDouble", 1);
    }

    /**
     * 设置当前的familyUid
     *
     * @param currentFamilyUid
     */
    public void setCurrentFamilyUId(int currentFamilyUid) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putInt("currentFamilyUId", currentFamilyUid);
        edit.commit();
    }

    /***
     * 通过userid
     *
     * @param uid
     */
    public UserBase queryUserById(int uid) {
        AccountDBManager dbManager = new AccountDBManager(appContext, 1, new Object[]{uid});
        return dbManager.queryOne(UserBase.class);
    }

    /**
     * 当前家庭成员用户
     */
    @Nullable
    public UserBase getFamilyUser() {
        // The cache is rebuilt when it is missing, when its user id, height, row id or parent id
        // is not positive, or when its parent id differs from the effective id, e.g. after
        // switching accounts.
        if (familyUser == null || familyUser.getUserId() <= 0 || familyUser
                .getHeight() <= 0 || familyUser.getId() <= 0 || familyUser.getPUId() <= 0 || familyUser.getPUId() != getEffectiveUId()) {

            // With no stored family id, the stale or null cache is returned as is, which is why
            // this getter can return null.
            if (getCurrentFamilyUId() > 0) {
                familyUser = queryUserById(getCurrentFamilyUId());
            }
        }
        return familyUser;
    }

    /** The current user's id (0 when no user loads). */
    public int getUserId() {
        return getCurrentUser().getUserId();
    }

    /**
     * 当前登录用户
     */
    public UserBase getCurrentUser() {
        // A cached user counts as valid with a positive user id, a positive height and a positive
        // row id. The one exception is row id 0 on the guest id from createGuestUser, which stays
        // cached without a database row.
        if (currentUser == null || currentUser.getUserId() <= 0 || currentUser
                .getHeight() <= 0 || (currentUser.getId() <= 0 &&
                (currentUser.getId() != 0 || currentUser
                        .getUserId() != 199999999))) {

            // With no positive stored id, the invalid cached object is kept unchanged.
            if (getStoredUId() > 0) {
                currentUser = queryUserById(getStoredUId());
            }
            // An empty UserBase is substituted and logged instead of returning null, so callers
            // can dereference the result directly.
            if (currentUser == null) {
                currentUser = new UserBase();
                String args = "UserInfoUtil (currentUser null): ";
                FileLogger.logDebug(args);
            }
        }
        return currentUser;
    }

    /** Whether the current user's sex is 1 (male). */
    public boolean isMale() {
        return getCurrentUser().getSex() == 1;
    }


    /**
     * @param weightUnit the weightUnit to set
     */
    public void saveCurrentUser(int uid, int puid, String name, String realName, int
            weightUnit) {
        saveCurrentUserDetail(uid, puid, name, realName, weightUnit, 1);
    }

    public void saveCurrentUserDetail(int uid, int puid, String name, String realName, int
            weightUnit, int kgUnitDouble) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(KEY_EXPIRED_TIME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        // Compares against the unit stored before this save and sets isEditUnit only when it
        // changes, e.g. stored 3 and new 1.
        if (getWeightUnit().getVal() != weightUnit) {
            edit.putBoolean("isEditUnit", true);
        }

        // All identity fields go into one editor and one synchronous commit, so readers see the
        // new values together.
        edit.putInt("currentUId", uid);
        edit.putInt("currentPUID", puid);
        edit.putString("currentName", name);
        edit.putString("currentRealName", realName);
        edit.putInt("currentUnit", weightUnit);
        edit.putInt("kgUnitDouble", kgUnitDouble);

        edit.commit();
    }

    /**
     * 获取pid
     */
    public int getCurrentPUId() {
        return getPreferences().getInt("currentPUID", 0);
    }

    /**
     * 获取当前的活动用户信息
     */
    public UserBase getActiveUser() {
        return getUserById(getEffectiveUId());
    }

    /**
     * real id
     *
     * @return if there is no filed user id then return real uid
     */
    public int getEffectiveUId() {
        // A non-zero parent id wins. The user's own stored id is used only when the parent id is
        // 0.
        if (getCurrentPUId() == 0) {
            return getStoredUId();
        } else {
            return getCurrentPUId();
        }
    }


    /**
     * 获取当前的familyUid
     */
    public int getCurrentFamilyUId() {
        return getPreferences().getInt("currentFamilyUId", 0);
    }

    /***
     * 获取当前的用户公制英制单位
     */
    public EnumWeightUnit getWeightUnit() {
        // 3 applies only when the key is absent. After deleteCurrentUser the stored value is 0,
        // not this default.
        EnumWeightUnit weightUnit = EnumWeightUnit.get(getPreferences().getInt
                ("currentUnit", 3));
        return weightUnit;
    }

    public String getWeightUnitName() {
        EnumWeightUnit weightUnit = EnumWeightUnit.get(getPreferences().getInt
                ("currentUnit", 3));
        return StringUtil.getStringRes(weightUnit.getName(),
                BaseApplication.mContext);
    }

    /**
     * 存储当前用户
     */
    public void setCurrentUser(UserBase currentUser) {
        this.currentUser = currentUser;
    }

    public void deleteCurrentUser() {
        SharedPreferences sp = appContext.getSharedPreferences(KEY_EXPIRED_TIME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putInt("currentUId", 0);
        editor.putInt("currentPUID", 0);
        editor.putString("currentName", "");
        editor.putString("currentRealName", "");
        editor.putInt("currentUnit", 0);
        // Computed before the cache is cleared and before the commit, so it resets the counter of
        // the user who is logging out. getCurrentUser can still reload that user here from the old
        // stored id.
        editor.putInt(KEY_USER_TOTAL_DAYS + getCurrentUser().getUserId(), 0);
        editor.commit();

        // Clearing the cache after the commit makes the next getCurrentUser see stored id 0 and
        // return an empty UserBase.
        setCurrentUser(null);
        FileLogger.logDebug("BaseActivity(delCurrentUser): " +
                        "currentUId - " + sp.getInt("currentUId", 0)
                        + ", currentName - " + sp.getString("currentName", "")
        );

        // Also clears the isLogin flag, so isLoggedIn reports false once the stored id is 0.
        setLoggedIn(appContext, false);
    }

    public void clearCurrentUser() {
        familyUser = null;
        // Clears only the cached family member and its stored id. The signed-in user stays as it
        // is.
        setFamilyUser(familyUser);
        setCurrentFamilyUId(0);
    }

    public void setFamilyUser(UserBase familyUser) {
        this.familyUser = familyUser;
    }

    public static WeightInfo queryLastWeightInfo(int userId) {
        WeightInfoDBManager dbManager = new WeightInfoDBManager(appContext,
                9, userId);
        return dbManager.queryLast(WeightInfo.class);
    }

    public static WeightChart queryWeightChart(int userId) {
        WeightChartDBManager dbManager = new WeightChartDBManager(appContext,
                4, userId);
        return dbManager.queryOne(WeightChart.class);
    }

    public static EmsUserInfo createEmsUser() {
        // Uses the effective id, so the parent account is chosen when a parent id is stored. When
        // that id is 0 the result is an empty UserBase, so the null check below only catches a
        // failed lookup.
        UserBase user = UserInfoUtil.getInstance().getActiveUser();
        EmsUserInfo userInfo = new EmsUserInfo();
        if (user != null) {
            userInfo.setAvatarUrl(user.getAvatarUrl());
            userInfo.setUserId(user.getUserId());
            userInfo.setAccessToken(user.getAccessToken());
            userInfo.setRefreshToken(user.getRefreshToken());
            userInfo.setRandomKey(user.getRandomKey());
            userInfo.setNickName(user.getRealName());
            // Weight comes from the latest weight record first and falls back to the weight chart.
            // With neither, the bean keeps its default weight.
            WeightInfo weightInfo = queryLastWeightInfo(user.getUserId());
            if (weightInfo != null) {
                String prefix = "jdoe: createEmsUser:";
                FileLogger.logDebug(prefix + weightInfo.getWeight());
                userInfo.setWeight(weightInfo.getWeight());
            } else {
                WeightChart weightChart = queryWeightChart(user.getUserId());
                if (weightChart != null) {
                    userInfo.setWeight(weightChart.getWeight());
                }
            }
            userInfo.setRegisterType(user.getRegisterType());
        }
        return userInfo;
    }

    public static RunningUserInfo createRunningUser() {
        UserBase user = UserInfoUtil.getInstance().getActiveUser();
        RunningUserInfo userInfo = new RunningUserInfo();
        if (user != null) {
            userInfo.setAvatarUrl(user.getAvatarUrl());
            userInfo.setUserId(user.getUserId());
            userInfo.setAccessToken(user.getAccessToken());
            userInfo.setRefreshToken(user.getRefreshToken());
            userInfo.setRandomKey(user.getRandomKey());
            userInfo.setNickName(user.getRealName());
            userInfo.setSex(user.getSex());
            WeightInfo weightInfo = queryLastWeightInfo(user.getUserId());
            if (weightInfo != null) {
                String prefix = "jdoe: createEmsUser:";
                FileLogger.logDebug(prefix + weightInfo.getWeight());
                userInfo.setWeight(weightInfo.getWeight());
            } else {
                WeightChart weightChart = queryWeightChart(user.getUserId());
                if (weightChart != null) {
                    userInfo.setWeight(weightChart.getWeight());
                }
            }
            userInfo.setRegisterType(user.getRegisterType());
            // Only the running profile carries this key, read through the native config class with
            // the application context.
            String serviceGpsEncryptKey = ClientConfigJNI.getServiceGpsEncryptKey(appContext);
            userInfo.setKey(serviceGpsEncryptKey);
        }
        return userInfo;
    }

    public static UserBase createGuestUser() {
        UserBase userInfo = new UserBase();
        // getCurrentUser and getKgPrecision treat this id specially.
        userInfo.setUserId(199999999);
        userInfo.setPassword("");
        userInfo.setIsSetPassword(0);
        userInfo.setAvatarUrl("");
        userInfo.setBasisWeight(58f);
        userInfo.setBirthday(19910115);
        userInfo.setHeight(160);
        userInfo.setFirstWeight(58f);
        userInfo.setDescription("");
        userInfo.setIndexImgUrl("");
        userInfo.setPhoneNo("");
        userInfo.setRealName("未登录");
        userInfo.setAccessToken("sdfsdfsdfsdfsdfsd");
        userInfo.setRefreshToken("sdfsdfsdfsdfsdfsd");
        userInfo.setRandomKey("sdfsdfsdfsdfsdfsd");
        userInfo.setLoginToken("");
        userInfo.setRegisterType((short) 3);
        userInfo.setSex((short) 2);
        userInfo.setStatus((short) 0);
        userInfo.setUnit((short) 3);
        userInfo.setUserName("");
        userInfo.setBindInfo("");
        userInfo.setBindInfo("");
        // Both timestamps are seconds since the epoch.
        userInfo.setUpdateTime(System.currentTimeMillis() / 1000);
        userInfo.setCreateTime(System.currentTimeMillis() / 1000);
        userInfo.setPUId(0);
        userInfo.setRelevanceName((short) 88);
        userInfo.setExitDevice((short) 0);
        return userInfo;
    }

    public static BleUserBase createCurrentProfileBean() {
        // Uses the signed-in user, not the active one. getCurrentUser never returns null, so no
        // check is needed before the copy.
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        BleUserBase userBase = new BleUserBase();
        userBase.setAge(user.getAge());
        userBase.setUnit(user.getUnit());
        userBase.setUserId(user.getUserId());
        userBase.setBasisWeight(user.getBasisWeight());
        userBase.setSex(user.getSex());
        userBase.setSyncBle(user.isSyncBle());
        userBase.setHeight(user.getHeight());
        return userBase;
    }

    public static BleUserBase createProfileBean(UserBase user) {
        BleUserBase userBase = new BleUserBase();
        userBase.setAge(user.getAge());
        userBase.setUnit(user.getUnit());
        userBase.setUserId(user.getUserId());
        userBase.setBasisWeight(user.getBasisWeight());
        userBase.setSex(user.getSex());
        userBase.setSyncBle(user.isSyncBle());
        userBase.setHeight(user.getHeight());
        return userBase;
    }

    public static float[] getWeightAndBmi(Context context) {
        // The default weight is 75 for sex 1 and 58 otherwise, with BMI 0. These defaults are used
        // when the stored id has no weight chart.
        float weight = getInstance().getCurrentUser().getSex() == 1 ? 75 : 58;
        float bmi = 0;
        WeightChartDBManager dbManager = new WeightChartDBManager
                (context, 4,
                        UserInfoUtil.getInstance().getStoredUId());
        WeightChart weightChart = dbManager.queryOne(WeightChart.class);
        if (weightChart != null) {
            weight = weightChart.getWeight();
            bmi = weightChart.getBmi();
        }
        // The result holds weight then BMI, each passed through NumberUtils.roundHalfUp with 2.
        return new float[]{NumberUtils.roundHalfUp(weight, 2), NumberUtils.roundHalfUp(bmi, 2)};
    }

}
