/*
 * Keeps the local user and user-setting tables in step with the account server, and fetches the
 * server's public key. editUserData saves the user locally first, marked unsynced, and calls the
 * server only if that save succeeds; a reply with code 0 marks the user synced and writes the row
 * again before the listener hears of it. updateUserSetting works the other way round: it sends the
 * settings first and merges them into the local row only on success. fetchPublicKey and
 * fetchPublicKeyObservable cache the key in the shared app config and skip the network when a key
 * is already set.
 */
package com.fenvatia.haoqing.service;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.UserSettingBean;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.db.UserSettingDBManager;
import com.fenvatia.lib.application.BaseApplication;

import app.alert3.BaseAlertListener;
import app.date.StringUtil;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.storage.UserDataFacade;

import api.AccountApi;

import io.reactivex.disposables.Disposable;

import java.sql.SQLException;

public class AccountService {

    /**
     * Taken from the application when the service is built; the user-table managers are built with
     * it, while the setting paths read BaseApplication.mContext directly.
     */
    public final Context context = BaseApplication.mContext;

    public AccountService() {
    }

    public UserBase getUserById(int userId) {
        return queryUserBase(userId);
    }

    /**
     * Same as editUserData with editRunning false, so a failed local save is not reported to the
     * listener.
     */
    public void editUser(UserBase userBase, BaseAlertListener<HttpResponse> listener) {
        editUserData(userBase, listener, false);
    }

    public void editUserData(UserBase userBase, BaseAlertListener<HttpResponse> listener, boolean editRunning) {
        try {
            // Both flags are cleared before saving, so the stored row reads as unsynced until the
            // server confirms.
            userBase.setSyncBle(false);
            userBase.setSyncCloud(false);
            // If the local save fails, the server is not called.
            if (saveUserBase(userBase)) {
                new AccountApi()
                        .editUserInfo2(userBase)
                        .subscribe(new HttpObserver<HttpResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(HttpResponse response) {
                                // Only result code 0 counts as success; a null response or null
                                // result goes to onFailure with whatever came back, which may be
                                // null.
                                if (null != response && null != response.getResult() && response.getResult().getCode() == 0) {
                                    userBase.setSyncCloud(true);
                                    // onSuccess waits for the asynchronous database update, so
                                    // callers see success only after the synced flag has been
                                    // written.
                                    new AccountDBManager(AccountService.getContext(AccountService.this)).asyncUpdate(userBase, i -> {
                                        FileLogger.debug("AccountService", "editUserDataNew() asyncUpdate");
                                        if (listener != null) {
                                            listener.onSuccess(response);
                                        }
                                    });
                                } else {
                                    if (listener != null) {
                                        listener.onFailure(response);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    // The throwable is not passed on; listeners receive onError
                                    // with null.
                                    listener.onError(null);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // Only callers that pass editRunning true are told that the local save failed.
                if (editRunning && listener != null) {
                    listener.onError(null);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown here, a null userBase included, are logged and not rethrown.
            FileLogger.logError("编辑用户信息异常:" + e.getMessage());
        }
    }

    public void fetchPublicKey() {
        // Requests a key only when none is cached; errors are ignored and the config stays
        // unchanged, so a later call tries again.
        if(StringUtil.isNullOrEmpty(ServiceRegistry.getInstance().getAppConfig().getPublicKey())) {
            new AccountApi().getRandomkey2().subscribe(new HttpObserver<HttpResponse<JSONObject>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }
                @Override
                public void onNext(HttpResponse<JSONObject> response) {
                    // The key comes from the pubKey field of the response data; a response without
                    // that field stores nothing.
                    if(null != response && null != response.getData() && response.getData().containsKey("pubKey")) {
                        String key = response.getData().getString("pubKey");
                        ServiceRegistry.getInstance().getAppConfig().setPublicKey(key);
                    }
                }
                @Override
                public void onError(Throwable e) {

                }
                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Emits the cached key at once if one is set, otherwise fetches it, caches it and emits it. A
     * reply without pubKey emits an empty string and caches nothing, so the next call fetches
     * again; network errors reach the subscriber.
     */
    public Observable<String> fetchPublicKeyObservable() {
        String key = ServiceRegistry.getInstance().getAppConfig().getPublicKey();
        if (StringUtil.isNullOrEmpty(key)) {
            return new AccountApi().getRandomkey2()
                    .flatMap(response -> {
                        if (null != response && null != response.getData() && response.getData().containsKey("pubKey")) {
                            String pulicKey = response.getData().getString("pubKey");
                            ServiceRegistry.getInstance().getAppConfig().setPublicKey(pulicKey);
                            return Observable.just(pulicKey);
                        }
                        return Observable.just("");
                    });
        } else {
            return Observable.just(key);
        }
    }

    /**
     * Lets the anonymous observer in editUserData reach this instance's context.
     */
    public static Context getContext(AccountService accountService){return accountService.context;}

    public UserBase queryUserBase(int userId) {
        return new AccountDBManager(context, 1, new Object[]{userId}).queryOne(UserBase.class);
    }

    public final UserBase queryUserByAccount(String account, int userType) throws SQLException {
        return new AccountDBManager(context, 3, new Object[]{account, userType}).queryOne(UserBase.class);
    }

    /**
     * Does nothing when userBase or bindInfo is null; grantList is stored as given. The bean is
     * changed in memory only. The values are persisted through UserDataFacade under the user id,
     * not saved to the user table here.
     */
    public void saveBindInfo(UserBase userBase, String bindInfo, String grantList) {
        // Null userBase or bindInfo returns before any logging or storing.
        if (null == userBase || null == bindInfo) {
            return;
        }
        FileLogger.debug("handbind", "bindinfo:" + bindInfo);
        userBase.setBindInfo(bindInfo);
        userBase.setGrantList(grantList);
        UserDataFacade.setBindInfo(userBase.getUserId(), bindInfo);
        UserDataFacade.setBindDataInfo(userBase.getUserId(), grantList);
    }

    public boolean saveUserBase(UserBase userBase) {
        int result;
        // Updates when a row for this user id exists and inserts otherwise; in the update case the
        // stored row's primary id is copied onto the bean first so that the update targets that
        // row.
        if (new AccountDBManager(context, 6, new Object[]{userBase.getUserId()}).isExist(UserBase.class)) {
            int id = new AccountDBManager(context, 1, new Object[]{userBase.getUserId()}).queryOne(UserBase.class).getId();
            userBase.setId(id);
            result = new AccountDBManager(context).update(userBase);
        } else {
            result = new AccountDBManager(context).create(userBase);
        }
        // Success means the manager reported at least one affected row.
        return result > 0;
    }

    public void updateUserSetting(final int userId, final int kgPrecision, final int healthWeightWriteSwitch, final int healthWeightSyncSwitch, final int healthStepSyncSwitch) {
        // The server is told first, and the local row changes only after a reply with result code
        // 0, so a failed request leaves the local settings as they were.
        new AccountApi().saveUserSetting2(kgPrecision,healthWeightWriteSwitch,healthWeightSyncSwitch,healthStepSyncSwitch).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(SimpleHttpResponse simpleHttpResponse) {
                super.onNext(simpleHttpResponse);
                if (null != simpleHttpResponse.getResult() && simpleHttpResponse.getResult().getCode() == 0) {
                    UserSettingBean userSettingBean = new UserSettingDBManager(BaseApplication.mContext, 1, new Object[]{userId}).queryOne(UserSettingBean.class);
                    // A user with no stored settings gets a fresh bean, which saveUserSetting then
                    // inserts.
                    if (null == userSettingBean) {
                        userSettingBean = new UserSettingBean();
                        userSettingBean.setUserId(userId);
                    }
                    userSettingBean.setKgPrecision(kgPrecision);
                    userSettingBean.setHealthWeightWriteSwitch(healthWeightWriteSwitch);
                    userSettingBean.setHealthWeightSyncSwitch(healthWeightSyncSwitch);
                    userSettingBean.setHealthStepSyncSwitch(healthStepSyncSwitch);
                    AccountService.this.saveUserSetting(userSettingBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public boolean saveUserSetting(UserSettingBean userSettingBean) {
        int result;
        UserSettingBean oldSetting = new UserSettingDBManager(BaseApplication.mContext, 1, new Object[]{userSettingBean.getUserId()}).queryOne(UserSettingBean.class);
        // Merge rule: a field keeps its stored value when the new bean holds a sentinel, which is
        // 0 or below for kgPrecision and below 0 for the switches; for example, a new kgPrecision
        // of 0 with a stored 2 leaves 2.
        if (oldSetting != null) {
            // 更新旧数据
            if (userSettingBean.getKgPrecision() > 0) {
                oldSetting.setKgPrecision(userSettingBean.getKgPrecision());
            }
            if (userSettingBean.getHealthWeightWriteSwitch() >= 0) {
                oldSetting.setHealthWeightWriteSwitch(userSettingBean.getHealthWeightWriteSwitch());
            }
            if (userSettingBean.getHealthWeightSyncSwitch() >= 0) {
                oldSetting.setHealthWeightSyncSwitch(userSettingBean.getHealthWeightSyncSwitch());
            }
            if (userSettingBean.getHealthStepSyncSwitch() >= 0) {
                oldSetting.setHealthStepSyncSwitch(userSettingBean.getHealthStepSyncSwitch());
            }
            result = new UserSettingDBManager(BaseApplication.mContext).update(oldSetting);
        } else {
            // With no stored row the bean is inserted as given, sentinel values included.
            result = new UserSettingDBManager(BaseApplication.mContext).create(userSettingBean);
        }
        return result > 0;
    }

    public AccountService(Context context) {
    }
}
