/*
 * Signs the user in with QQ through the UMeng share API and feeds the result to the shared login
 * presenter. onSwitchChanged starts authorization from the current activity. authListener turns
 * the returned map into a ThirdPartyAccessResult, which it keeps in userBean, and onEventReceived
 * later copies that bean into the register parameters. When autoLogin is set, a completed
 * authorization goes straight on to onRegisterResult.
 */
package app.login;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.ThirdPartyAccessResult;
import com.fenvatia.lib.application.BaseApplication;

import java.util.Map;
import java.util.Set;

import app.logging.FileLogger;
import app.storage.AlertFacade;
import com.fenvatia.haoqing.ui.ActivityStack;

public class QqAccount extends LoginRegisterPresenter {

    public static final String TAG = "QQAccount";
    public Activity activity;

    /**
     * Set by onSwitchChanged and read when authorization completes, to decide whether to register
     * right away.
     */
    private boolean autoLogin;
    public UMShareAPI shareApi;
    /**
     * Filled by authListener.onComplete and read by onEventReceived, so authorization has to
     * complete first.
     */
    private ThirdPartyAccessResult userBean = null;

    public QqAccount(AccountCallback listener, int loginType) {
        super(listener, loginType);
    }

    @Override
    public void onSwitchChanged(boolean autoLogin, boolean control) {
        // A missing or finishing activity stops the flow before any listener call.
        activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.autoLogin = autoLogin;
        if (listener != null) {
            // The listener hears that the flow has started before authorization is requested.
            listener.onVerifyPassed(EnumRegisterType.QQ_REGITSTER.getVal());
        }
        shareApi = UMShareAPI.get(context);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.QQ, authListener);
    }

    @Override
    public void onEventReceived(RegisterParams event) {

        // Uses the QQ openid as the user name and attaches the token and union id before the base
        // class handles the event.
        event.setUserName(userBean.getUserId());
        event.setPassword("examplecorp");
        event.setRegisterType(EnumRegisterType.QQ_REGITSTER);
        event.setAccessToken(userBean.getAccessToken());
        event.setOpenUnionId(userBean.getUnionId());

        super.onEventReceived(event);
    }

    /**
     * Prefers the captured activity's application context and falls back to the app-wide context
     * when no activity was captured.
     */
    public Context getContext() {
        if (activity != null) {
            return activity.getApplicationContext();
        }
        return BaseApplication.mContext;
    }

    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // A null result map is reported as a failed verification with an empty message.
            if (data == null) {
                if (listener != null) {
                    listener.onVerifyFailed(EnumRegisterType.QQ_REGITSTER.getVal(), "");
                }
                return;
            }
            FileLogger.debug(TAG, "UMAuthListener onComplete platform " + platform);

            Set<String> keys = data.keySet();
            for (String key : keys) {
                FileLogger.debug(TAG, " UMAuthListener onComplete key " + key);
            }


            userBean = new ThirdPartyAccessResult();

            String accessToken = data.get("accessToken");
            String openId = data.get("openid");

            userBean.setAccessToken(accessToken);
            userBean.setUserId(openId);
            userBean.setUserName(data.get("name"));
            userBean.setUserHeadUrl(data.get("iconurl"));
            String unionId = data.get("unionid");
            userBean.setUnionId(unionId);

            // In STATE_SUCCESS the returned openid must equal the stored login user name; a
            // different account reports a state change and stops there.
            if (loginType == STATE_SUCCESS) {
                String loginUserName = AlertFacade.getLoginUserName();
                FileLogger.debug("devtag", "QQ授权登录 LoginUserName = " + loginUserName + " result.getUserId() = " + userBean.getUserId());
                if (!userBean.getUserId().equals(loginUserName)) {
                    if (listener != null) {
                        listener.onStateChanged(EnumRegisterType.QQ_REGITSTER.getVal());
                    }
                    return;
                }
            }
            if (listener != null) {
                listener.onLoginSuccess(EnumRegisterType.QQ_REGITSTER.getVal(), openId, unionId, accessToken);
            }
            // Registration runs only when autoLogin was set; otherwise the success call to the
            // listener is the only outcome.
            if (autoLogin) {
                onRegisterResult(userBean, EnumRegisterType.QQ_REGITSTER);

            }
        }

        // Errors and cancellation both report a failed verification with an empty message.
        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

            if (listener != null) {
                listener.onVerifyFailed(EnumRegisterType.QQ_REGITSTER.getVal(), "");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

            if (listener != null) {
                listener.onVerifyFailed(EnumRegisterType.QQ_REGITSTER.getVal(), "");
            }
        }
    };
}
