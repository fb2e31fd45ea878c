/*
 * Supplies session credentials and shared networking objects through the SessionProvider
 * interface. The three token getters read the current user from the UserInfoUtil singleton and
 * return null when no user is set. saveAccessToken writes the new token onto the active user and
 * persists it through AccountDBManager. It then copies that user object into the current-user slot
 * when both share an id, so later getAccessToken calls return the new token. The context comes
 * from the static application field.
 */
package account;

import android.content.Context;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AccountDBManager;

import okhttp3.OkHttpClient;

import app.util7.HttpClientManager;
import app.util7.SessionProvider;
import app.util7.UserInfoUtil;

public class AccountSessionProvider implements SessionProvider {
    @Override
    public String getRefreshToken() {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        if (userBase != null) {
            return userBase.getRefreshToken();
        }
        return null;
    }

    @Override
    public String getAccessToken() {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        if (userBase != null) {
            return userBase.getAccessToken();
        }
        return null;
    }

    @Override
    public String getSignSecret() {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        if (userBase != null) {
            return userBase.getRandomKey();
        }
        return null;
    }

    @Override
    public void saveAccessToken(String accessToken) {

        UserBase activeUser = UserInfoUtil.getInstance().getActiveUser();
        activeUser.setAccessToken(accessToken);
        AccountDBManager dbManager = new AccountDBManager(getContext());
        dbManager.update(activeUser);

        UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
        if (currentUser != null && activeUser.getUserId() == currentUser.getUserId()) {
            UserInfoUtil.getInstance().setCurrentUser(activeUser);
        }
    }

    @Override
    public OkHttpClient getHttpClient() {
        return HttpClientManager.getHttpClient();
    }

    @Override
    public Context getContext() {
        return BaseApplication.mContext;
    }

    /**
     * Reads the stored uid instead of the current user, so it can answer even when the token
     * getters return null. A uid of 0 or below yields null, while 42 yields "42".
     */
    @Override
    public String getUserId() {
        int uid = UserInfoUtil.getInstance().getStoredUId();
        if (uid > 0) {
            return uid + "";
        }
        return null;
    }

}
