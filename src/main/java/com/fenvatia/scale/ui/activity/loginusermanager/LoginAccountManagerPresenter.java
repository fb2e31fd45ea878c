/*
 * Backs the account-management screen: initData reads the current user, shows the locally stored
 * login accounts minus guest entries, then fetches the family member list. That fetch is an RxJava
 * chain that checks the response, converts each child entry to a UserBase, replaces the stored
 * family rows and hands the list to the view. It shows the loading dialog at start and hides it on
 * either outcome. The account callback handles login results; on success it opens the main screen
 * and finishes the view as an Activity.
 */
package com.fenvatia.scale.ui.activity.loginusermanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.app.youzan.YouzanHelper;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import api.AccountApi;
import com.fenvatia.scale.logic.sensors.SensorsInitHelper;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.scale.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.main.presenter.NewMainConstant;
import com.fenvatia.haoqing.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.login.AccountCallback;
import unnamed.AccountCallbackAdapter;
import unnamed.AlarmContentStore;
import unnamed.DatabaseHelper;
import unnamed.DatabaseHelper2;
import unnamed.DatabaseOperator;

/**
 * 登录用户管理的Presenter
 */
public class LoginAccountManagerPresenter implements BasePresenter {

  /**
   * Receives list, error and loading-dialog updates; the account callback also casts it to
   * Activity to finish it, so the object passed in must be an Activity as well.
   */
  private FoodNutritionAdapter view;
  private Context context;
  /**
   * Set by initData; its user id scopes the local login-account query and the family-row delete,
   * so both need initData to have run first.
   */
  private UserBase userBase;
  private final CompositeDisposable disposables = new CompositeDisposable();

  public LoginAccountManagerPresenter(FoodNutritionAdapter view, Context context) {
    this.context = context;
    this.view = view;
  }

  /**
   * 账号回调
   */
  private AccountCallback accountCallback = new AccountCallbackAdapter() {
    // Each handler calls the adapter's version first, then hides the loading dialog before acting
    // on the result.
    @Override
    public void onRequestFailed(int msgId, String errorString) {
      super.onRequestFailed(msgId, errorString);
      view.showLoadingDialog(false);
      AlarmContentStore.setContent("");
    }

    @Override
    public void onLoginSuccess(int type) {
      super.onLoginSuccess(type);
      view.showLoadingDialog(false);
      // The main screen is started first and this screen finished right after, so back does not
      // return to the account list.
      jumpToMain();
      ((Activity) view).finish();
    }

    @Override
    public void onLoginFailed(int type, String errorString) {
      super.onLoginFailed(type, errorString);
      view.showLoadingDialog(false);
      Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onThirdPartyLoginFailed(EnumRegisterType loginType, String msg, int msgId) {
      super.onThirdPartyLoginFailed(loginType, msg, msgId);
      view.showLoadingDialog(false);
      // A msgId of 102 opens the login screen with argument 3 instead of showing msg; any other
      // code only shows msg as a toast.
      if (msgId == 102) {
        LoginMvvmActivity.Companion.start(context, 3);
      } else {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
      }
    }

    @Override
    public void onThirdPartyLoginSuccess(EnumRegisterType registerType) {
      super.onThirdPartyLoginSuccess(registerType);
      view.showLoadingDialog(false);
      jumpToMain();
      ((Activity) view).finish();
    }

    @Override
    public void onThirdPartyAccountMismatch(int responseCode) {
      super.onThirdPartyAccountMismatch(responseCode);
      view.showLoadingDialog(false);
      // Clears the stored content, as a failed request does, before warning the user.
      AlarmContentStore.setContent("");
      Toast.makeText(context, "您App账号绑定的第三方账号与您授权的账号不一致", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorCode(int errorCode) {
      super.onErrorCode(errorCode);
    }

  };

  /**
   * 数据初始化
   */
  public void initData() {
    userBase = UserManager.getInstance().getCurrentUser();
    loadLoginUsers();
    loadFamilyUsers();
  }

  /**
   * 加载本地登录账号
   */
  private void loadLoginUsers() {
    DatabaseOperator loginUserDatabaseHelper = new DatabaseHelper2(context, 4,
        new Object[]{userBase.getUserId()});
    List<LoginUser> loginUserList = new ArrayList<>();
    loginUserList = loginUserDatabaseHelper.query(LoginUser.class);
    if (loginUserList == null) {
      loginUserList = new ArrayList<>();
    }

    //移除游客账号
    Iterator<LoginUser> iterator = loginUserList.iterator();
    while (iterator.hasNext()) {
      LoginUser user = iterator.next();
      // Guest entries are those with userId -1 and loginType 0; removal goes through the iterator
      // so the list can change while it is walked, and null entries stay.
      if (user != null && user.getUserId() == -1
          && user.getLoginType() == 0) {
        iterator.remove();
      }
    }
    view.showLoginUsers(loginUserList);
  }

  /**
   * 跳转到首页
   */
  private void jumpToMain() {
    YouzanHelper.getInstance().onUserLogin();
    Intent intent = new Intent(context, NewMainActivity.class);
    // The tabTo extra marks the entry as coming from the account flow; REORDER_TO_FRONT brings a
    // running main-screen instance forward rather than stacking a new one.
    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_LOGIN_ACCUNT);
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    context.startActivity(intent);
  }

  /**
   * 加载家用账号
   */
  @SuppressLint("CheckResult")
  public void loadFamilyUsers() {
    // The response is checked, converted and written to the database inside flatMap, so the
    // observer only ever sees a finished UserBase list or an error.
    disposables.add(new AccountApi()
        .getScaleFamilyList()
        .flatMap((HttpResponse<ScaleFamilyListBean> responses) -> {
          // Success needs code 0 and non-null data; since getChildren never returns null, a body
          // without children passes with an empty list, which still clears every stored family
          // row.
          if (responses.getResult().getCode() == 0) {
            if (responses.getData() != null && responses.getData().getChildren() != null) {
              List<UserBase> familyUsers = toUserBases(responses.getData().getChildren());
              saveFamilyUsers(familyUsers);
              // 更新家庭用户总数
              SensorsInitHelper.trackFamilyUserCount(familyUsers.size());
              return Observable.just(familyUsers);
            }
          }
          return Observable.error(new HttpResultError("加载失败", -1));
        })
        .subscribeWith(new SimpleDisposableObserver<List<UserBase>>(MainApplication.mContext) {
          @Override
          protected void onRequestStart() {
            // onRequestStart shows the dialog; onNext and onError each hide it, so both outcomes
            // close it.
            super.onRequestStart();
            view.showLoadingDialog(true);
          }

          @Override
          public void onNext(List<UserBase> responses) {
            super.onNext(responses);
            view.showFamilyUserList(responses);
            view.showLoadingDialog(false);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            view.showFamilyUserError();
            view.showLoadingDialog(false);
          }
        }));
  }

  /**
   * 保存家庭用户
   */
  private void saveFamilyUsers(List<UserBase> familyUsers) {
    //先删除，后插入
    DatabaseHelper databaseHelper =
        new DatabaseHelper(MainApplication.mContext, 9,
            new Object[]{userBase.getUserId()});
    // Clearing before inserting means members removed on the server also vanish locally.
    databaseHelper.delete(UserBase.class);

    for (UserBase user : familyUsers) {
      // Every member takes the current user's unit because the child bean carries no unit field.
      user.setUnit(UserManager.getInstance().getCurrentUser().getUnit());
    }

    DatabaseHelper database =
        new DatabaseHelper(MainApplication.mContext);
    database.createOrUpdate(familyUsers, UserBase.class);
  }

  /**
   *  转换
   */
  private List<UserBase> toUserBases(List<ScaleFamilyListBean.ScaleFamilyChildBean> children) {
    List<UserBase> userBases = new ArrayList<>();
    for (ScaleFamilyListBean.ScaleFamilyChildBean child : children) {
      UserBase user = new UserBase();
      // Copies field by field; sex is cast from int to short to fit UserBase.
      user.setPUId(child.getPuId());
      user.setUserId(child.getUserId());
      user.setRealName(child.getRealName());
      user.setRelevanceTxt(child.getRelevanceTxt());
      user.setAvatarUrl(child.getAvatarUrl());
      user.setBirthday(child.getBirthday());
      user.setSex((short) child.getSex());
      user.setHeight(child.getHeight());
      user.setBasisWeight(child.getBasisWeight());
      user.setCreateTime(child.getCreateTime());
      user.setUpdateTime(child.getUpdateTime());
      user.setPetMark(child.getPetMark());

      userBases.add(user);
    }

    return userBases;
  }

  /**
   * Handed to whatever runs the login; returns null once onDestroy has run.
   */
  public AccountCallback getAccountCallback() {
    return accountCallback;
  }

  @Override
  public void onDestroy() {
    accountCallback = null;
    // Disposing the pending fetch stops its observer from calling the view after the screen is
    // gone.
    disposables.clear();
  }
}
