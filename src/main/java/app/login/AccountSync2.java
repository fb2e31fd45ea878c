/*
 * Keeps the locally stored account in step with the server and tears it down on logout.
 * syncUserInfo needs a stored user id, then fires a family red-dot request and a settings fetch
 * before starting the user-info fetch. The user-info reply is merged into the UserBase table,
 * pushed into UserInfoUtil and announced over EventBus. logout2 ends the session, cancels HTTP
 * work, clears the stored user and restarts at the login screen, while isLoggedIn reads only the
 * active user held by UserInfoUtil.
 */
package app.login;

import observer.HttpObserver;
import com.fenvatia.haoqing.account.export.AccountEvents;
import api.AccountApi;
import app.account.session.GateProvider;
import app.account.session.LoginSession;
import app.locator.SessionManagerServiceKt;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.session.SessionManager;
import app.util7.HttpClientManager;
import app.util7.UserInfoUtil;
import app.util7.UserJsonParser;

import android.app.Activity;
import android.content.Context;

import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.UserSettingBean;
import com.fenvatia.haoqing.logic.bean.UserSettingCloudBean;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberRedDotHelper;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.JsonUtil;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.StringUtil;

public class AccountSync2 {
    /**
     * Log tag for the user-info sync debug output; the error branch logs under its own tag
     * instead.
     */
    public static final String TAG = "AccountUserinfoSync";

    /**
     * isHasLimit is not read here; it is only handed to SyncEventPoster once a user-info reply has
     * been parsed.
     */
    public static void syncUserInfo(final Context context, final boolean isHasLimit) {
        int userId = UserInfoUtil.getInstance().getStoredUId();
        // no usable account id stored
        if (userId <= 0 || userId == 199999999) return;

        // Both calls are started before the user-info request, so their results may arrive in any
        // order relative to it.
        new FamilyMemberRedDotHelper(context).requestRedDot(false);
        syncUserSettings(userId);

        new AccountApi().getUserInfoByLastTime2()
                .subscribe(new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onNext(HttpResponse<String> stringHttpResponse) {
                        // A null response or null data is dropped silently; nothing is stored and
                        // no event is posted.
                        if (stringHttpResponse != null && stringHttpResponse.getData() != null) {
                            try {
                                JSONObject obj = new JSONObject(stringHttpResponse.getData());
                                FileLogger.debug(TAG, "getUserInfoChanged data = " + JsonUtil.formatJson(stringHttpResponse.getData()));
                                UserBase userBaseNew = null;
                                // Without a userinfo object userBaseNew stays null, so the store
                                // and event steps below are skipped.
                                if (obj.has("userinfo")) {
                                    JSONObject bodyObj = obj.optJSONObject("userinfo");
                                    long currentTime = bodyObj.optLong("currentTime", 0L);
                                    userBaseNew = UserJsonParser.parseUserBase(bodyObj);
                                    // Both sync flags are set to true because this copy came from
                                    // the server.
                                    userBaseNew.setSyncBle(true);
                                    userBaseNew.setSyncCloud(true);
                                }
                                if (userBaseNew != null) {
                                    AccountDBManager dbOneManager = new AccountDBManager(context, 6, new Object[]{userBaseNew.getUserId()});
                                    if (dbOneManager.isExist(UserBase.class)) {
                                        AccountDBManager dbOneManager1 = new AccountDBManager(context, 1, new Object[]{userBaseNew.getUserId()});
                                        UserBase userBaseOld = dbOneManager1.queryOne(UserBase.class);
                                        // Copying the stored row id onto the server copy ties both
                                        // objects to the same database row.
                                        userBaseNew.setId(userBaseOld.getId());
                                        // Fields are merged only if the two records differ and the
                                        // server one is strictly newer: with a stored updateTime
                                        // of 100, a reply at 120 is copied in, while 100 or 90
                                        // leaves the local record untouched.
                                        if (userBaseOld.compareTo(userBaseNew) != 0 && userBaseNew.getUpdateTime() > userBaseOld.getUpdateTime()) {
                                            // Only the listed profile fields are copied onto the
                                            // stored object, so its other fields, such as its
                                            // tokens, keep their local values.
                                            userBaseOld.setAvatarUrl(userBaseNew.getAvatarUrl());
                                            userBaseOld.setBasisWeight(userBaseNew.getBasisWeight());
                                            userBaseOld.setBirthday(userBaseNew.getBirthday());
                                            userBaseOld.setDescription(userBaseNew.getDescription());
                                            userBaseOld.setFirstFat(userBaseNew.getFirstFat());
                                            userBaseOld.setHeight(userBaseNew.getHeight());
                                            userBaseOld.setId(userBaseNew.getId());
                                            userBaseOld.setIndexImgUrl(userBaseNew.getIndexImgUrl());
                                            userBaseOld.setRealName(userBaseNew.getRealName());
                                            userBaseOld.setSex(userBaseNew.getSex());
                                            userBaseOld.setSexChangeTime(userBaseNew.getSexChangeTime());
                                            userBaseOld.setUnit(userBaseNew.getUnit());
                                            userBaseOld.setUpdateTime(userBaseNew.getUpdateTime());
                                            userBaseOld.setCreateTime(userBaseNew.getCreateTime());
                                            userBaseOld.setIsSetPassword(userBaseNew.getIsSetPassword());
                                            AccountDBManager updateDB = new AccountDBManager(context);
                                            updateDB.update(userBaseOld);
                                            // The in-memory current user gets the merged stored
                                            // object, while saveCurrentUser receives identity
                                            // fields taken from the server copy.
                                            UserInfoUtil.getInstance().setCurrentUser(userBaseOld);
                                            UserInfoUtil.getInstance().saveCurrentUser(
                                                    userBaseNew.getUserId(),
                                                    userBaseNew.getPUId(),
                                                    userBaseNew.getUserName(),
                                                    userBaseNew.getRealName(),
                                                    userBaseNew.getUnit()
                                            );
                                        }
                                    } else {
                                        // No stored row exists for this userId yet, so the server
                                        // copy is inserted as is.
                                        AccountDBManager createDBManager = new AccountDBManager(context);
                                        createDBManager.create(userBaseNew);
                                    }
                                    // Both events fire whenever a userinfo object was parsed, even
                                    // when the merge above was skipped because nothing changed or
                                    // the reply was not newer.
                                    EventBus.getDefault().post(new AccountEvents.LoginEvent());
                                    SyncEventPoster.postSyncEvent(isHasLimit);
                                }
                            } catch (JSONException e) {
                                // Only JSON parse errors are caught here; they are printed and the
                                // reply is dropped.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or server failures are only logged; no retry or callback
                        // follows.
                        FileLogger.error("robin", "getUserInfoChanged onError =  " + e.toString());
                    }
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Ends the current session and sends the app back to the login screen.
     */
    public static void logout2() {

        SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults)
                .logout();
        // Eviction and cancelling run on their own thread, so logout2 does not wait for them and
        // the steps below may run before they finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClientManager.evictAndCancel();
            }
        }).start();

        Activity activity = ActivityStack.getInstance().currentActivity();
        // Without a foreground activity the method stops here, after the session logout and HTTP
        // cancel but before the stored user is deleted and the family service is started.
        if (activity == null) return;
        AccountDBManager dbOneManager1 = new AccountDBManager(activity);
        dbOneManager1.delete(UserBase.class);
        GateProvider.gateOf(LoginSession.Companion).unbindAlias();
        // The login screen is launched with the argument 4 before the current activity and the
        // rest of the stack are finished.
        LoginMvvmActivity.Companion.start(activity, 4);
        activity.finish();
        ActivityStack.getInstance().finishAll();

        // The family service is started only after the activity stack has been cleared.
        ServiceRegistry.getInstance().getFamily().start();
    }
    /**
     * Counts as logged in only when an active user exists and its access token, random key and
     * refresh token are all non-empty; any one missing value returns false.
     */
    public static boolean isLoggedIn() {
        UserBase userBase = UserInfoUtil.getInstance().getActiveUser();
        return userBase != null && !StringUtil.isNullOrEmpty(userBase.getAccessToken())
                && !StringUtil.isNullOrEmpty(userBase.getRandomKey()) && !StringUtil.isNullOrEmpty(userBase.getRefreshToken());
    }

    /**
     * userId comes from the caller and is written into the saved settings; no id from the response
     * is used.
     */
    public static void syncUserSettings(final int userId) {
        new AccountApi().getUserSettingBean2().subscribe(new SimpleDisposableObserver<HttpResponse<UserSettingCloudBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<UserSettingCloudBean> userSettingCloudBeanHttpResponse) {
                // The base observer's onNext runs first, before the success check.
                super.onNext(userSettingCloudBeanHttpResponse);
                // checkIsAskSuccess(false) gates the save; on failure or null data nothing is
                // written.
                if (userSettingCloudBeanHttpResponse.checkIsAskSuccess(false)) {
                    UserSettingCloudBean userSettingCloudBean = userSettingCloudBeanHttpResponse.getData();
                    if (userSettingCloudBean != null) {
                        // A fresh bean carries only the user id and the four cloud fields, so
                        // saveUserSetting receives no other values from the server.
                        UserSettingBean userSettingBean = new UserSettingBean();
                        userSettingBean.setUserId(userId);
                        userSettingBean.setKgPrecision(userSettingCloudBean.getKgPrecision());
                        userSettingBean.setHealthWeightWriteSwitch(userSettingCloudBean.getHealthWeightWriteSwitch());
                        userSettingBean.setHealthWeightSyncSwitch(userSettingCloudBean.getHealthWeightSyncSwitch());
                        userSettingBean.setHealthStepSyncSwitch(userSettingCloudBean.getHealthStepSyncSwitch());
                        // The result of saveUserSetting is written to the debug log.
                        FileLogger.logDebug("更新或者创建用户配置信息 = "
                                + new AccountService(BaseApplication.mContext).saveUserSetting(userSettingBean));

                    }
                }
            }
        });
    }
}
