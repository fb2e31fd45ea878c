/*
 * Drives the account management screen: initData captures the signed-in user, shows the locally
 * stored login accounts, then fetches the bound family members from the server. Fetched members
 * become UserBase objects. They are saved to the account database and counted for analytics before
 * they reach the view. The loading dialog is shown when the request starts and hidden on a result
 * or an error. The callback field reacts to login-flow events by hiding the dialog and then
 * showing a toast, opening the login screen, clearing the stored login name, or logging out.
 * onDestroy drops the callback and cancels the pending request.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import analytics2.SensorsAnalytics;
import api.AccountApi;
import app.login.AccountCallback;
import app.login.LoginViewAdapter;
import app.report.MallUserService;
import app.report.ReportServiceKt;
import app.locator.AppRouter;
import app.storage.AlertFacade;
import toast.AppToast;
import app.util7.UserInfoUtil;

public class LoginUserManagerPresenter implements BasePresenter2 {
    public Context context;
    public LoginUserManagerView view;

    /**
     * Set in initData. Both load paths read its user id, so calling them before initData throws a
     * null pointer.
     */
    public UserBase currentUser;

    private Disposable familyUsersDisposable;

    public LoginUserManagerPresenter(LoginUserManagerView view, Context context) {
        this.context = context;
        this.view = view;
    }

    /**
     * Order matters here: currentUser is read first because both loads key their database queries
     * on its user id.
     */
    public void initData() {
        currentUser = UserInfoUtil.getInstance().getCurrentUser();
        loadLoginUsers();
        // 绑定的子账号列表
        loadFamilyUsers();
    }

    /**
     * Copies each response child field by field into a new UserBase, keeping input order; an empty
     * input gives an empty list. Unit is not set here; saveFamilyUsers fills it in.
     */
    public final List<UserBase> convertToUserBases(List<ScaleFamilyListBean.ScaleFamilyChildBean> beans) {
        List<UserBase> userBaseList = new ArrayList<>();
        for (ScaleFamilyListBean.ScaleFamilyChildBean bean : beans) {
            UserBase userBase = new UserBase();
            userBase.setPUId(bean.getPuId());
            userBase.setUserId(bean.getUserId());
            userBase.setRealName(bean.getRealName());
            userBase.setRelevanceTxt(bean.getRelevanceTxt());
            userBase.setAvatarUrl(bean.getAvatarUrl());
            userBase.setBirthday(bean.getBirthday());
            // The int sex is narrowed to short, so values outside the short range wrap; ordinary
            // small codes such as 1 pass through unchanged.
            userBase.setSex((short) bean.getSex());
            userBase.setHeight(bean.getHeight());
            userBase.setBasisWeight(bean.getBasisWeight());
            userBase.setCreateTime(bean.getCreateTime());
            userBase.setUpdateTime(bean.getUpdateTime());
            userBase.setPetMark(bean.getPetMark());
            userBaseList.add(userBase);
        }
        return userBaseList;
    }

    @SuppressLint("CheckResult")
    public void loadFamilyUsers() {
        familyUsersDisposable = new AccountApi().getScaleFamilyChildList2()
                .flatMap(httpResponse -> {
                    // Success needs result code 0 and non-null data. Because getChildren never
                    // returns null, data with no children emits an empty list rather than an
                    // error.
                    if (httpResponse.getResult().getCode() == 0 && httpResponse.getData() != null && httpResponse.getData().getChildren() != null) {
                        List<UserBase> userbases = convertToUserBases(httpResponse.getData().getChildren());
                        // Saving happens inside the stream, before onNext, so the database already
                        // holds the new list when the view is updated.
                        saveFamilyUsers(userbases);
                        SensorsAnalytics.setFamilyMemberCount(userbases.size());
                        return Observable.just(userbases);
                    }
                    return Observable.error(new HttpResultError("加载失败", -1));
                })
                .subscribeWith(new SimpleDisposableObserver<List<UserBase>>(BaseApplication.mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reports the failure to the view first, then hides the loading dialog
                        // that onStart opened.
                        view.showFamilyUserError();
                        getView(LoginUserManagerPresenter.this).showLoadingDialog(false);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        getView(LoginUserManagerPresenter.this).showLoadingDialog(true);
                    }

                    @Override
                    public void onNext(List<UserBase> userBases) {
                        super.onNext(userBases);
                        getView(LoginUserManagerPresenter.this).showFamilyUserList(userBases);
                        getView(LoginUserManagerPresenter.this).showLoadingDialog(false);
                    }
                });
    }

    /**
     * Clears the current user's stored UserBase rows, then writes the new list. Each member is
     * stamped with the signed-in user's unit because the response carries none.
     */
    public final void saveFamilyUsers(List<UserBase> bases) {
        AccountDBManager accountDBManager = new AccountDBManager(BaseApplication.mContext, 9, new Object[]{currentUser.getUserId()});
        accountDBManager.delete(UserBase.class);
        for (UserBase base : bases) {
            base.setUnit(UserInfoUtil.getInstance().getCurrentUser().getUnit());
        }
        new AccountDBManager(BaseApplication.mContext).createOrUpdate(bases, UserBase.class);
    }

    /**
     * Dropping the callback and disposing the request keep late results from reaching a destroyed
     * view.
     */
    public void onDestroy() {
        callback = null;
        if (familyUsersDisposable != null) {
            familyUsersDisposable.dispose();
        }
    }

    /**
     * Treats a null query result as empty, and drops entries with user id -1 and login type 0
     * before showing the rest.
     */
    public final void loadLoginUsers() {
        AbstractDBManager loginUserDBManager = new LoginUserDBManager(context, 4, new Object[]{currentUser.getUserId()});
        List<LoginUser> arrList = new ArrayList<>();
        List<LoginUser> list;
        list = loginUserDBManager.query(LoginUser.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        Iterator<LoginUser> iterator = list.iterator();
        while (iterator.hasNext()) {
            LoginUser user = iterator.next();
            if (user != null && user.getUserId() == -1 && user.getLoginType() == 0) {
                iterator.remove();
            }
        }
        view.showLoginUsers(list);
    }

    public static Context getContext(LoginUserManagerPresenter loginUserManagerPresenter) {
        return loginUserManagerPresenter.context;
    }

    public static LoginUserManagerView getView(LoginUserManagerPresenter loginUserManagerPresenter) {
        return loginUserManagerPresenter.view;
    }


    /**
     * Every handler except onCountdownTick hides the loading dialog after delegating to the
     * adapter.
     */
    public AccountCallback callback = new LoginViewAdapter() {
        @Override
        public void onRegisterStep(EnumRegisterType enumRegisterType, String str, int i) {
            super.onRegisterStep(enumRegisterType, str, i);
            view.showLoadingDialog(false);
            // Result code 102 opens the login screen with mode 3; any other code shows the message
            // text as a toast.
            if (i == 102) {
                LoginMvvmActivity.Companion.start(getContext(LoginUserManagerPresenter.this), 3);
            } else {
                AppToast.INSTANCE.makeShortToast(str);
            }
        }

        @Override
        public void onRegisterType(EnumRegisterType enumRegisterType) {
            super.onRegisterType(enumRegisterType);
            view.showLoadingDialog(false);
            // Logs out and then finishes the view, which must be an Activity or the cast fails.
            callLogout(LoginUserManagerPresenter.this);

            ((Activity) view).finish();
        }

        @Override
        public void onCodeSent(int i) {
            super.onCodeSent(i);
            view.showLoadingDialog(false);

            callLogout(LoginUserManagerPresenter.this);

            ((Activity) view).finish();
        }

        @Override
        public void onCountdownTick(int i) {
            super.onCountdownTick(i);
        }

        @Override
        public void onVerifyFailed(int i, String str) {
            super.onVerifyFailed(i, str);
            view.showLoadingDialog(false);
            AlertFacade.setLoginUserName("");
        }

        @Override
        public void onMessageShown(int i, String str) {
            super.onMessageShown(i, str);
            view.showLoadingDialog(false);
            AppToast.INSTANCE.makeShortToast(str);
        }

        @Override
        public void onStateChanged(int i) {
            super.onStateChanged(i);
            view.showLoadingDialog(false);
            // Clears the stored login name, then tells the user that the third-party account bound
            // to the app account differs from the one just authorized.
            AlertFacade.setLoginUserName("");
            AppToast.INSTANCE.makeShortToast("您App账号绑定的第三方账号与您授权的账号不一致");
        }
    };

    public AccountCallback getCallback() {
        return callback;
    }

    public static void callLogout(LoginUserManagerPresenter loginUserManagerPresenter) {
        loginUserManagerPresenter.logout4();
    }

    /**
     * Reports logout, then opens the main screen with key_tab_to set to 13. REORDER_TO_FRONT
     * brings an existing main activity to the top rather than stacking a new one.
     */
    public final void logout4() {
        ReportServiceKt.getReport(MallUserService.INSTANCE).logout();
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab_to", 13);
        AppRouter.openMainWithFlagsAndBundle(context, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, bundle);
    }
}
