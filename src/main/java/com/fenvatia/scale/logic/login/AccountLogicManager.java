/*
 * Singleton that drives login and registration flows and passes database change events on to UI
 * listeners. init binds the application context, creates fresh static listener lists and registers
 * three DAO listeners with DatabaseConfig. release removes those DAO listeners and drops the
 * lists. logout clears user state, then runs release followed by init, so the manager works again
 * with empty listener lists. Each login method builds a params object, creates the AccountView for
 * the chosen register type and keeps it in loginTask, so onActivityResult reaches the flow that is
 * running. Because the listener lists are CopyOnWriteArrayLists, a listener may add or remove
 * itself while a notify loop is iterating.
 */
package com.fenvatia.scale.logic.login;

import android.content.Context;
import android.content.Intent;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import app.util7.AlertAlarmHelper;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import analytics2.SensorsAnalytics;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper;
import skin.SkinManager;
import com.fenvatia.utils.common.StringUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BleEvent;
import com.fenvatia.haoqing.logic.db.EntityClassHolder;
import app.storage.DatabaseConfig;
import logging.Logger;
import app.login.AccountCallback;
import app.login.AccountView;
import app.login.DefaultLoginAccount;
import app.login.QqAccount;
import app.login.RegisterParams;
import app.login.VerifyParams;
import app.login.WeiboAuth;
import app.login.WeChatAccount;

public class AccountLogicManager {

    private static final String LOG_TAG = "AccountLogicManager";

    /**
     * ADD is sent before a user row is inserted and RESET after a user row is deleted. RESET also
     * posts a UserResetEvent on the default EventBus.
     */
    public enum USER_ACTION_TYPE {
        RESET, ADD, DETELE, RESETDATA,DELETE_WEIGHT_DATA
    }

    /**
     * getInstance fills this field and release sets it back to null.
     */
    private static AccountLogicManager instance;

    /**
     * Application context taken in init. release sets it to null, so DatabaseConfig calls need it
     * set again by init.
     */
    private Context context;

    private LoginHelper loginHelper = null;
    /**
     * The most recent login or registration flow. Every login call replaces it, and
     * onActivityResult forwards to it.
     */
    private AccountView loginTask = null;
    /**
     * The three lists are static and shared by every instance. The clear helpers set a list to
     * null only when it is non-empty, so an empty list survives release.
     */
    private static CopyOnWriteArrayList<AccountChangeListener> accountChangeListeners;
    private static CopyOnWriteArrayList<WeightTypeListener> weightTypeListeners;
    private static CopyOnWriteArrayList<AccountChangeListener2> redDotListeners;
    /**
     * Newest chart of the current user, loaded once in init. It stays null when no user is signed
     * in.
     */
    private WeightChart latestWeightChart;
    private AccountUserListener userListener;
    /**
     * Listens to the WeightChart table and reports every batch insert or delete as a weightChar
     * change.
     */
    EntityClassHolder<WeightChart> weightChartListener = new EntityClassHolder<WeightChart>() {
        // Create time of the newest chart seen in onAfterDelete, used to filter which single
        // deletes raise a notification.
        private WeightChart latestChart;

        @Override
        public void onBatchInserted(List<WeightChart> list) {
            super.onBatchInserted(list);
            // Notifies even for an empty batch, unlike the WeightInfo listener below.
            notifyWeightTypeChanged(WeightType.weightChar);
        }

        @Override
        public void onBatchDeleted(List<WeightChart> list) {
            super.onBatchDeleted(list);
            notifyWeightTypeChanged(WeightType.weightChar);
        }

        @Override
        public void onBeforeInsert(WeightChart objectInfo) {
            super.onBeforeInsert(objectInfo);
        }

        @Override
        public void onAfterDelete(WeightChart obj) {
            super.onAfterDelete(obj);
            // An exception from getCreateTime, such as a null Date, is printed and swallowed, so
            // the delete callback never throws.
            try {
                // Notifies only when the deleted chart is newer than every earlier deleted one.
                // Example: deletes at times 100 and then 50 notify once, at 100.
                if (obj != null && (latestChart == null || latestChart.getCreateTime().getTime() < obj.getCreateTime().getTime())) {
                    latestChart = obj;
                    notifyWeightTypeChanged(WeightType.weightChar);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Listens to the WeightInfo table and reports batch inserts as weightInfo changes.
     */
    EntityClassHolder<WeightInfo> weightInfoListener = new EntityClassHolder<WeightInfo>() {
        @Override
        public void onBatchInserted(List<WeightInfo> list) {
            super.onBatchInserted(list);
            // Skips null or empty batches, so no change event is sent when nothing was inserted.
            if (list != null && list.size() > 0)
                notifyWeightTypeChanged(WeightType.weightInfo);
        }

        @Override
        public void onBeforeInsert(WeightInfo obj) {
            super.onBeforeInsert(obj);
        }
    };

    public AccountLogicManager() {
        init();
    }

    /**
     * Once a list is null, the add and notify methods skip it until init builds a new list.
     */
    private void clearWeightTypeListeners() {
        if (weightTypeListeners != null && weightTypeListeners.size() > 0) {
            weightTypeListeners.clear();
            weightTypeListeners = null;
        }
    }

    private void clearRedDotListeners() {
        if (redDotListeners != null && redDotListeners.size() > 0) {
            redDotListeners.clear();
            redDotListeners = null;
        }
    }

    private void clearAccountChangeListeners() {
        if (accountChangeListeners != null && accountChangeListeners.size() > 0) {
            accountChangeListeners.clear();
            accountChangeListeners = null;
        }
    }

    /**
     * Class loading creates SingletonHolder.INSTANCE once, so every call returns that same object,
     * even after release has set instance to null.
     */
    public static AccountLogicManager getInstance() {
        if (instance == null)
            instance = loadInstance();
        return instance;
    }

    private static AccountLogicManager loadInstance() {
        return AccountLogicManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AccountLogicManager INSTANCE = new AccountLogicManager();
    }

    public static void syncUserPuId(UserBase sourceUserInfo) {

        if (sourceUserInfo == null) {
            return;
        }
        if (sourceUserInfo.getPUId() != 0
                && UserManager.getInstance().getCurrentUser() != null) {
            UserManager.getInstance().getCurrentUser();
        }
    }

    /**
     * Forwards the host screen's resume and pause to LoginHelper. Both calls are skipped when no
     * helper exists.
     */
    public void notifyResume() {
        if (this.loginHelper != null)
            this.loginHelper.onResume();
    }

    public void notifyPause() {
        if (this.loginHelper != null)
            this.loginHelper.onPause();
    }

    /**
     * Ignores duplicates. It also ignores the call while the list is null after release, until
     * init runs.
     */
    public void addWeightTypeListener(WeightTypeListener weightTypeListener) {
        if (weightTypeListeners != null && !weightTypeListeners.contains(weightTypeListener)) {
            weightTypeListeners.add(weightTypeListener);
        }
    }

    public void addRedDotListener(AccountChangeListener2 redDotListener) {
        if (redDotListeners != null && !redDotListeners.contains(redDotListener)) {
            redDotListeners.add(redDotListener);
        }
    }

    public void addAccountChangeListener(AccountChangeListener accountChangeListener) {
        if (accountChangeListeners != null && !accountChangeListeners.contains(accountChangeListener)) {
            accountChangeListeners.add(accountChangeListener);
        }
    }

    /**
     * The order matters here. DatabaseConfig.getInstance(context) needs context, so context is set to
     * null only after the three removals. userListener is set by init(), which the constructor
     * always runs.
     */
    public void release() {
        // Clears the listener lists before the DAO listeners are removed, so no UI callback runs
        // while the manager is being torn down.
        clearAccountChangeListeners();
        clearWeightTypeListeners();
        clearRedDotListeners();
        DatabaseConfig.getInstance(context).removeDaoListener(userListener);
        DatabaseConfig.getInstance(context).removeDaoListener(weightChartListener);
        DatabaseConfig.getInstance(context).removeDaoListener(weightInfoListener);
        // Zeroes the counters and token on the user listener that init created. The next init
        // replaces that listener anyway.
        userListener.reset();
        context = null;
        instance = null;
        // Drops the current login flow, so a later onActivityResult does nothing.
        loginTask = null;
    }

    /**
     * 【注册】手机密码注册
     *
     * @param userIndex        唯一索引号
     * @param passWord         用户的密码
     * @param enumRegisterType 注册类型
     * @param callback         返回处理
     */
    public void registerWithCode(int userIndex, String passWord,
                                 EnumRegisterType enumRegisterType,
                                 AccountCallback callback) {
        // The password is passed as the auth code of VerifyParams. Creating a new
        // DefaultLoginAccount drops any earlier flow.
        loginTask = new DefaultLoginAccount(callback);
        VerifyParams requestParams = new VerifyParams();
        requestParams.setUserId(userIndex);
        requestParams.setAuthCode(passWord);
        requestParams.setRegisterType(enumRegisterType);
        this.loginTask.onEvent(requestParams);
    }

    public void loginByAccount(String phone, String passWord, AccountCallback callback) {
        // Phone login uses no bind flags and source user 0.
        login(phone, passWord, EnumRegisterType.PHONE_REGITSTER, false, false, 0, callback);
    }

    /**
     * Returns the parent user id when one is set, otherwise the user's own id. Example: PUId 0 and
     * userId 42 return 42.
     */
    public int getUserPuId() {
        if(UserManager.getInstance().getPUId()!=0)
            return  UserManager.getInstance().getPUId();
        return UserManager.getInstance().getUserId();
    }

    public void logout() {
        //退出登录
        SkinManager.getInstance().clearSkin(UserManager.getInstance().getUserId());
        SportPlanAlertHelper.clearSportPlanState(context);

        SensorsTracker.getInstance().setSkin(MainApplication.mContext.getString(R.string.classic_skin));
        UserManager.getInstance().clear();

        UserManager.getInstance().clearFamilyUsers();
        AlertAlarmHelper.cancelAllAlerts(context);
        // Running release and then init gives fresh, empty listener lists and re-registers the DAO
        // listeners. Any listener added before logout is dropped.
        release();
        init();
        this.loginTask = null;
        // Runs after init, which has already restored context from MainApplication.
        SensorsAnalytics.initSensors(context);
        YouzanManagerExtKt.getInstance(YouzanConfig.INSTANCE).clear();
    }

    public void login(String userName, String passWord, EnumRegisterType enumRegisterType, boolean isBind, boolean isBindCancel, int sourceUser, AccountCallback callback) {
        // Phone login needs both fields. When either is empty, it logs and returns without calling
        // the callback and leaves loginTask unchanged.
        if (enumRegisterType == EnumRegisterType.PHONE_REGITSTER) {
            if (StringUtils.isEmpty(userName)
                    || StringUtils.isEmpty(passWord)) {
                Logger.e(LOG_TAG, "login userName or passWord is null!");
                return;
            }
            RegisterParams classicLoginParams = new RegisterParams();
            classicLoginParams.setUserName(userName);
            classicLoginParams.setPassword(passWord);
            classicLoginParams.setRegisterType(enumRegisterType);
            loginTask = new DefaultLoginAccount(callback);
            loginTask.onEventReceived(classicLoginParams);
        } else if (enumRegisterType == EnumRegisterType.QQ_REGITSTER) {
            // The QQ, Weibo and WeChat flows take the source user and start through
            // onSwitchChanged with the bind and cancel-bind flags.
            loginTask = new QqAccount(callback, sourceUser);
            loginTask.onSwitchChanged(isBind, isBindCancel);
        } else if (enumRegisterType == EnumRegisterType.WEIBO_REGITSTER) {
            loginTask = new WeiboAuth(callback, sourceUser);
            loginTask.onSwitchChanged(isBind, isBindCancel);
        } else if (enumRegisterType == EnumRegisterType.WEIXIN_REGITSTER) {
            loginTask = new WeChatAccount(callback, sourceUser);
            loginTask.onSwitchChanged(isBind, isBindCancel);
        } else if (enumRegisterType == EnumRegisterType.KEEP_AUTH) {

        }
    }

    /**
     * The SMS code travels in the password field of RegisterParams, the token as its valid code.
     */
    public void loginBySms(String phone, String code, String token, AccountCallback lifeCycleListener) {
        RegisterParams classicLoginParams = new RegisterParams();
        classicLoginParams.setUserName(phone);
        classicLoginParams.setPassword(code);
        classicLoginParams.setValidCode(token);
        // Marks the request as SMS login, so DefaultLoginAccount handles it apart from a password
        // login with the same params type.
        classicLoginParams.setRegisterType(EnumRegisterType.SMS_LOGIN);
        loginTask = new DefaultLoginAccount(lifeCycleListener);
        loginTask.onEventReceived(classicLoginParams);
    }

    /**
     * Iterates over a snapshot of the copy-on-write list, so a listener that removes itself does
     * not disturb the loop.
     */
    public void notifyWeightTypeListeners(boolean isNeedRefreshUI) {
        if (weightTypeListeners != null && weightTypeListeners.size() > 0) {
            Iterator<WeightTypeListener> iterator = weightTypeListeners.iterator();
            while (iterator.hasNext()) {
                WeightTypeListener listener = iterator.next();
                listener.onWeightTypeRefresh(isNeedRefreshUI);
            }
        }
    }

    public void notifyRedDotListeners() {
        if (redDotListeners == null)
            return;
        for (AccountChangeListener2 listener : redDotListeners) {
            listener.RefreshUIForRedDot();
        }
    }

    public void notifyUserAction(UserBase userBase, USER_ACTION_TYPE user_action_type) {
        // userBase must not be null. Users with status 3 raise no notification.
        if (userBase.getStatus() == 3) {
            return;
        }
        if (accountChangeListeners != null) {
            for (AccountChangeListener listener : accountChangeListeners) {
                listener.onUserAction(userBase, user_action_type);
            }
            // The reset event is posted only while the listener list exists, and only after every
            // listener has been called.
            if(user_action_type== USER_ACTION_TYPE.RESET)
                org.greenrobot.eventbus.EventBus.getDefault().post(new BleEvent.UserResetEvent());
        }
    }

    /**
     * Sends weight changes to the account change listeners, not to weightTypeListeners.
     */
    public void notifyWeightTypeChanged(WeightType weightType) {
        if (accountChangeListeners != null) {
            for (AccountChangeListener listener : accountChangeListeners) {
                listener.onWeightTypeChanged(weightType);
            }
        }
    }

    public void removeWeightTypeListener(WeightTypeListener weightTypeListener) {
        if (weightTypeListeners != null && weightTypeListeners.contains(weightTypeListener)) {
            weightTypeListeners.remove(weightTypeListener);
        }
    }

    public void removeRedDotListener(AccountChangeListener2 redDotListener) {
        if (redDotListeners != null && redDotListeners.contains(redDotListener)) {
            redDotListeners.remove(redDotListener);
        }
    }

    public void removeAccountChangeListener(AccountChangeListener accountChangeListener) {
        // Removing a listener that is not in the list leaves the list unchanged.
        if (accountChangeListeners != null) {
            accountChangeListeners.remove(accountChangeListener);
        }
    }

    public void init() {
        // Context must be set first, because LoginHelper and DatabaseConfig.getInstance both use
        // it.
        this.context = MainApplication.mContext;
        UserBase mUserBase = UserManager.getInstance().getCurrentUser();
        this.loginHelper = new LoginHelper(context);
        // New lists replace any old ones, so registrations made before this call are lost.
        accountChangeListeners = new CopyOnWriteArrayList<>();
        weightTypeListeners = new CopyOnWriteArrayList<>();
        redDotListeners = new CopyOnWriteArrayList<>();
        // A new user listener is made on each init, and release removes that one from
        // DatabaseConfig.
        userListener = new AccountUserListener();
        DatabaseConfig.getInstance(context).addDaoListener(userListener);
        DatabaseConfig.getInstance(context).addDaoListener(weightChartListener);
        DatabaseConfig.getInstance(context).addDaoListener(weightInfoListener);
        if (mUserBase != null) {
            latestWeightChart = new WeightBaseService(context).getLatestChart(mUserBase.getUserId());
        }
    }

    /**
     * Listens to the UserBase table. It reports inserts as ADD before the row is stored and
     * deletes as RESET. reset clears its counters and token.
     */
    class AccountUserListener extends EntityClassHolder<UserBase> {
        private int loginCount = 0;
        private int retryCount = 0;
        private int errorCount = 0;
        private int pendingCount = 0;
        private int syncCount = 0;
        private String message = "";
        private String token;

        @Override
        public void onBatchInserted(List<UserBase> list) {
            super.onBatchInserted(list);
        }

        @Override
        public void onBatchDeleted(List<UserBase> list) {
            super.onBatchDeleted(list);
        }

        @Override
        public void onBeforeInsert(UserBase obj) {
            super.onBeforeInsert(obj);
            notifyUserAction(obj, USER_ACTION_TYPE.ADD);
        }

        @Override
        public void onAfterUpdate(UserBase obj) {
            super.onAfterUpdate(obj);
        }

        @Override
        public void onAfterDelete(UserBase obj) {
            // Ignores null objects and users with status 3.
            if (obj == null || obj.getStatus() == 3) {
                return;
            }
            if (obj.getStatus() == 3) {
                return;
            }
            notifyUserAction(obj, USER_ACTION_TYPE.RESET);
            // After listeners learn of the delete, it runs syncUserPuId on the current user.
            syncUserPuId(UserManager.getInstance().getCurrentUser());
        }

        public void reset() {
            loginCount = 0;
            retryCount = 0;
            errorCount = 0;
            pendingCount = 0;
            syncCount = 0;
            token = null;
            message = "";
        }
    }

    /**
     * Called by notifyWeightTypeListeners with the refresh flag passed through unchanged.
     */
    public interface WeightTypeListener {
        void onWeightTypeRefresh(boolean isNeedRefreshUI);
    }

    public interface AccountChangeListener2 {
        void RefreshUIForRedDot();
    }

    /**
     * Receives both user row actions and weight table change types.
     */
    public interface AccountChangeListener {
        void onUserAction(UserBase userBase, USER_ACTION_TYPE user_action_type);

        void onWeightTypeChanged(WeightType weightType);
    }

    /**
     * Forwards to the flow created by the last login or register call. After logout or release,
     * loginTask is null and the result is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginTask != null) {
            loginTask.onActivityResult(requestCode, resultCode, data);
        }
    }
}
