/*
 * Runs the account-management screen. initData records the current user, shows the login accounts
 * stored on the device (minus guest entries), then loads family members from the server. The
 * loaded members are converted to UserBase, replace the family rows stored locally, and are pushed
 * to the view. accountListener turns account events (register, logout, bind and unbind failures)
 * into view updates; a register or logout success signs out of the mall SDK, opens the main screen
 * and finishes the activity. onDestroy drops the listener and disposes the pending family request.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.db.AppPrefs;
import com.fenvatia.haoqing.export.AppNavigator;
import com.fenvatia.haoqing.logic.account.AccountCallback;
import com.fenvatia.haoqing.logic.account.AccountCallbackAdapter;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.logic.http.AccountHttpService;
import com.fenvatia.haoqing.logic.sensors.DeviceIdUtils;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.lib.application.BaseApplication;
import toast.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoginAccountManagerPresenter implements IBasePresenter {

    /**
     * Cast to Activity in the register and logout callbacks, so the view implementation must be an
     * Activity or those casts throw ClassCastException.
     */
    private LoginAccountView view;

    private Context context;

    /**
     * Set only in initData; loadLocalUsers and saveFamilyUsers call getUserId on it, so they throw
     * NullPointerException if initData has not run first.
     */
    private UserBase currentUser;

    /**
     * Holds the family-members subscription from loadFamilyUsers so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoginAccountManagerPresenter(LoginAccountView view, Context context) {
        this.context = context;
        this.view = view;
    }


    /**
     * Exposed through getAccountListener; after onDestroy it is null, so callers fetching it later
     * get null.
     */
    private AccountCallback accountListener = new AccountCallbackAdapter() {

        @Override
        public void onRegisterError(EnumRegisterType type, String message, int errCode) {
            super.onRegisterError(type, message, errCode);
            view.showLoadingDialog(false);
            // Error code 102 opens the login screen with mode 3 instead of showing the server
            // message.
            if (errCode == 102) {
                LoginMvvmActivity.Companion.start(context, 3);
            } else {
                ToastHelper.INSTANCE.showToast(message);
            }
        }

        @Override
        public void onRegisterSuccess(EnumRegisterType type) {
            super.onRegisterSuccess(type);
            view.showLoadingDialog(false);
            // Navigation to the main screen is started before this activity finishes.
            logoutAndJumpHome();
            ((Activity) view).finish();
        }

        @Override
        public void onLogoutSuccess(int tip) {
            super.onLogoutSuccess(tip);
            view.showLoadingDialog(false);
            logoutAndJumpHome();
            ((Activity) view).finish();
        }

        @Override
        public void onStatus(int status) {
            super.onStatus(status);
        }

        //绑定失败
        @Override
        public void onBindError(int thirdType, String msg) {
            super.onBindError(thirdType, msg);
            view.showLoadingDialog(false);
            // Wipes the stored third-party binding info so a failed bind leaves no partial state.
            AppPrefs.setThirdPartyBindInfo("");
        }

        //解绑失败
        @Override
        public void onUnbindError(int ret, String msg) {
            super.onUnbindError(ret, msg);
            view.showLoadingDialog(false);
            ToastHelper.INSTANCE.showToast(msg);
        }

        //绑定的第三方账号与授权的账号不一致
        @Override
        public void onThirdPartyMismatch(int thirdType) {
            super.onThirdPartyMismatch(thirdType);
            view.showLoadingDialog(false);
            // Same reset as a bind failure, plus a fixed message telling the user the accounts
            // differ.
            AppPrefs.setThirdPartyBindInfo("");
            ToastHelper.INSTANCE.showToast("您App账号绑定的第三方账号与您授权的账号不一致");
        }
    };

    /**
     * Logs out of the mall SDK, then starts the main activity with tab key 13 in the bundle and
     * launch flag 131072.
     */
    private void logoutAndJumpHome() {
        YouzanManagerExtKt.getInstance(YouzanConfig.INSTANCE).logout();
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab_to", 13);
        AppNavigator.startMainActivity(context, 131072, bundle);
    }

    /**
     * 获取本地所有用户并展示出来
     */
    private void loadLocalUsers() {

        // Scoped to the current user's id with mode 4; query may return null, which is replaced by
        // an empty list so the view always gets a list.
        AbstractDBManager dbManager = new LoginUserDBManager(context, 4, currentUser.getUserId());
        List<LoginUser> mDataList = new ArrayList<>();

        mDataList = dbManager.query(LoginUser.class);
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        // 去除游客用户
        Iterator<LoginUser> iterator = mDataList.iterator();
        // Removes through the iterator so the list can be edited while looping. An entry is
        // dropped only when userId is -1 and loginType is 0; for [(-1,0), (5,1)] only (5,1) stays,
        // and null entries are kept.
        while (iterator.hasNext()) {
            LoginUser user = iterator.next();
            if (user != null && user.getUserId() == -1 && user.getLoginType() == 0) {
                iterator.remove();
            }
        }

        view.showLoginUsers(mDataList);
    }

    /**
     * Succeeds only when the result code is 0 and both data and its children list are non-null;
     * otherwise it emits HttpResultError with code -1, which reaches the observer's onError.
     * Saving and tracking the count happen before the list is emitted. An empty children list
     * still clears the stored members, tracks 0 and emits an empty list.
     */
    private ObservableSource<List<UserBase>> parseFamilyResponse(HttpResponse response) throws Exception {
        if (response.getResult().getCode() == 0 && (response.getData() != null) && ((ScaleFamilyListBean) response.getData()).getChildren() != null) {
            ScaleFamilyListBean data = ((ScaleFamilyListBean) response.getData());
            // 转换所有的家庭成员
            List<UserBase> userBases = convertToUserBases(data.getChildren());
            // 保存一份在本地
            saveFamilyUsers(userBases);

            DeviceIdUtils.trackFamilyMemberCount(userBases.size());

            // 发送给界面
            return Observable.just(userBases);
        } else {
            return Observable.error(new HttpResultError("加载失败", -1));
        }
    }

    private void saveFamilyUsers(List<UserBase> userBases) {

        // Deletes all stored members first so members removed on the server do not remain locally.
        AccountDBManager accountDBManager = new AccountDBManager(BaseApplication.mContext, 9, currentUser.getUserId());
        // 先删除所有的成员
        accountDBManager.delete(UserBase.class);

        // 再保存所有的家庭成员
        for (UserBase userBase : userBases) {
            // Every member gets the unit of the user held by UserManager at save time.
            userBase.setUnit(UserManager.getInstance().getUser().getUnit());
        }
        // Saves through a manager built from the context alone, not the user-scoped one used for
        // the delete.
        accountDBManager = new AccountDBManager(BaseApplication.mContext);
        accountDBManager.createOrUpdate(userBases, UserBase.class);
    }

    @SuppressLint("CheckResult")
    public void loadFamilyUsers() {
        // onStart shows the loading dialog; onNext shows the list and hides it; onError shows the
        // error state and hides it. The subscription is kept in disposables so onDestroy can
        // cancel it.
        disposables.add(new AccountHttpService().getFamilyMembers().flatMap(response -> parseFamilyResponse(response))
                .subscribeWith(new SimpleDisposableObserver<List<UserBase>>(BaseApplication.mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showFamilyUserError();
                        view.showLoadingDialog(false);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showLoadingDialog(true);
                    }

                    @Override
                    public void onNext(List<UserBase> userBases) {
                        super.onNext(userBases);
                        view.showFamilyUserList(userBases);
                        view.showLoadingDialog(false);
                    }
                }));
    }

    /**
     * Copies the fields one by one and keeps the server order; sex is narrowed to short. The
     * caller has already checked that childBeans is non-null.
     */
    private List<UserBase> convertToUserBases(List<ScaleFamilyListBean.ScaleFamilyChildBean> childBeans) {
        List<UserBase> list = new ArrayList<>();
        for (ScaleFamilyListBean.ScaleFamilyChildBean scaleFamilyChildBean : childBeans) {
            UserBase userBase = new UserBase();
            userBase.setPUId(scaleFamilyChildBean.getPuId());
            userBase.setUserId(scaleFamilyChildBean.getUserId());
            userBase.setRealName(scaleFamilyChildBean.getRealName());
            userBase.setRelevanceTxt(scaleFamilyChildBean.getRelevanceTxt());
            userBase.setAvatarUrl(scaleFamilyChildBean.getAvatarUrl());
            userBase.setBirthday(scaleFamilyChildBean.getBirthday());
            userBase.setSex((short) scaleFamilyChildBean.getSex());
            userBase.setHeight(scaleFamilyChildBean.getHeight());
            userBase.setBasisWeight(scaleFamilyChildBean.getBasisWeight());
            userBase.setCreateTime(scaleFamilyChildBean.getCreateTime());
            userBase.setUpdateTime(scaleFamilyChildBean.getUpdateTime());
            userBase.setPetMark(scaleFamilyChildBean.getPetMark());
            list.add(userBase);
        }
        return list;
    }

    public AccountCallback getAccountListener() {
        return accountListener;
    }

    @Override
    public void initData() {
        // currentUser must be set before loadLocalUsers, which reads its id.
        currentUser = UserManager.getInstance().getUser();
        loadLocalUsers();

        loadFamilyUsers();
    }

    @Override
    public void onDestroy() {
        // clear disposes the family request, so its callbacks no longer reach the view after
        // destruction.
        accountListener = null;
        disposables.clear();
    }
}
