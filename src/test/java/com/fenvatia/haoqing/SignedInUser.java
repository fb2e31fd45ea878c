package com.fenvatia.haoqing;

import android.content.Context;

import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.service.AccountService;

import org.json.JSONObject;

import app.util7.UserInfoUtil;
import app.util7.UserJsonParser;

/**
 * Stores a user as a successful password login does (LoginRegisterPresenter.handleLoginResponse): the
 * server's "userinfo" (with its session tokens) parsed, saved to the account table, made current, the saved
 * login row written, and the logged-in flag LoginMvvmActivity.startMainActivity sets.
 */
public final class SignedInUser {

    /** Each test is a new process with a new Application: the user holder starts empty on its preferences. */
    public static void freshUserHolder(Context context) {
        UserInfoUtil.appContext = context.getApplicationContext();
        UserInfoUtil.getInstance().preferences = null;
        UserInfoUtil.getInstance().currentUser = null;
        UserInfoUtil.getInstance().familyUser = null;
    }

    public static UserBase signIn(Context context, int userId, String realName) throws Exception {
        freshUserHolder(context);
        JSONObject info = new JSONObject()
                .put("id", userId).put("userName", "u" + userId).put("realName", realName)
                .put("phoneNo", "1380000" + userId).put("sex", 1).put("height", 172)
                .put("birthday", 19900615).put("unit", 1).put("registerType", EnumRegisterType.PHONE_REGITSTER.getVal())
                .put("accessToken", "a" + userId).put("refreshToken", "r" + userId).put("randomKey", "k" + userId);
        UserBase user = UserJsonParser.parseUserBase(info);
        user.setSyncBle(true);
        user.setSyncCloud(true);
        new AccountService(context).saveUserBase(user);
        UserInfoUtil.getInstance().setCurrentUser(user);
        UserInfoUtil.getInstance().saveCurrentUser(user.getUserId(), user.getPUId(), user.getUserName(), user.getRealName(), user.getUnit());
        LoginUser loginUser = new LoginUser();
        loginUser.toLogUser(user);
        loginUser.setLoginType(EnumRegisterType.PHONE_REGITSTER.getVal());
        new LoginUserDBManager(context).create(loginUser);
        UserInfoUtil.getInstance().setLoggedIn(context, true);
        return user;
    }
}
