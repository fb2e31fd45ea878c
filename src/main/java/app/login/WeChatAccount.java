/*
 * Signs the user in with WeChat through the UMeng share API and hands the result to the shared
 * login presenter. onSwitchChanged records autoLogin and starts authorization from the current
 * activity. authListener builds a ThirdPartyAccessResult from the returned map and, when loginType
 * is STATE_SUCCESS, checks it against the stored login name. It then reports success and registers
 * at once when autoLogin is set. The result is local to each callback and is not kept in a field.
 */
package app.login;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.ThirdPartyAccessResult;

import java.util.Map;
import java.util.Set;

import app.logging.FileLogger;
import app.storage.AlertFacade;
import com.fenvatia.haoqing.ui.ActivityStack;

public class WeChatAccount extends LoginRegisterPresenter {

    public static final String TAG = "WeChatAccount1";

    public Activity activity;

    public UMShareAPI shareApi;

    private boolean autoLogin;

    public WeChatAccount(AccountCallback listener, int type) {
        super(listener, type);
    }

    @Override
    public void onSwitchChanged(boolean autoLogin, boolean control) {
        // autoLogin is stored before the activity check, so it is updated even when the flow stops
        // there.
        this.autoLogin = autoLogin;
        activity = ActivityStack.getInstance().getCurrentActivity();
        // A null activity stops the flow before any listener call.
        if (activity == null) {
            return;
        }
        if (listener != null) {
            listener.onVerifyPassed(EnumRegisterType.WEIXIN_REGITSTER.getVal());
        }

        shareApi = UMShareAPI.get(context);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);
        // The outcome of the request arrives through authListener.
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }

    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            FileLogger.debug(TAG, "UMAuthListener onComplete platform " + platform);

            Set<String> keys = data.keySet();
            for (String key : keys) {
                FileLogger.debug(TAG, " UMAuthListener onComplete key " + key);
            }

            ThirdPartyAccessResult result = new ThirdPartyAccessResult();

            // Reads the token, openid, name, icon URL and union id from the map by these keys; a
            // missing key gives null.
            String accessToken = data.get("accessToken");
            String openId = data.get("openid");
            result.setAccessToken(accessToken);
            result.setUserId(openId);
            result.setUserName(data.get("name"));
            result.setUserHeadUrl(data.get("iconurl"));
            String unionId = data.get("unionid");
            result.setUnionId(unionId);
            // When loginType is STATE_SUCCESS and a login name is stored, a different openid
            // reports a state change and stops; with no stored name the check is skipped.
            if (loginType == STATE_SUCCESS) {
                String loginUserName = AlertFacade.getLoginUserName();
                if (loginUserName != null) {
                    FileLogger.debug("devtag", "微信授权登录 LoginUserName = " + loginUserName + " result.getUserId() = " + result.getUserId());
                    if (!loginUserName.equals(result.getUserId())) {
                        if (listener != null) {
                            listener.onStateChanged(EnumRegisterType.WEIXIN_REGITSTER.getVal());
                        }
                        return;
                    }
                }
            }
            if (listener != null) {
                listener.onLoginSuccess(EnumRegisterType.WEIXIN_REGITSTER.getVal(), openId, unionId, accessToken);
            }
            // Registration follows only when autoLogin was set.
            if (autoLogin) {
                onRegisterResult(result, EnumRegisterType.WEIXIN_REGITSTER);
            }
        }

        // Errors and cancellation both report a failed verification with an empty message.
        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            if (listener != null) {
                listener.onVerifyFailed(EnumRegisterType.WEIXIN_REGITSTER.getVal(), "");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (listener != null) {
                listener.onVerifyFailed(EnumRegisterType.WEIXIN_REGITSTER.getVal(), "");
            }
        }
    };
}
