/*
 * Runs Weibo sign-in through the Umeng share SDK and reports each outcome to the AccountCallback
 * inherited from LoginRegisterPresenter. onSwitchChanged takes the current activity, records
 * whether to bind afterwards, reports onVerifyPassed, then asks the SDK for the Sina platform info
 * with authorization forced. The SDK answers on authListener. onComplete copies token, uid, name
 * and icon URL into a ThirdPartyAccessResult, may check it against the logged-in account, reports
 * success and registers it if binding was requested. Cancel and error both end in onVerifyFailed.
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

import java.util.Map;

import app.logging.FileLogger;
import app.storage.AlertFacade;
import com.fenvatia.haoqing.ui.ActivityStack;

public class WeiboAuth extends LoginRegisterPresenter {

    private static final String TAG = "o";
    private Activity activity = null;
    private Context appContext = null;

    /**
     * Holds the result of the latest completed authorization; each onComplete replaces it.
     */
    private ThirdPartyAccessResult userInfo = null;
    /**
     * Set from the switch state in onSwitchChanged and read later in onComplete, so it reflects
     * the switch at the moment authorization began.
     */
    private boolean bindAfterAuth;

    public WeiboAuth(AccountCallback listener, int loginType) {
        super(listener, loginType);
    }

    @Override
    public void onSwitchChanged(boolean isChecked, boolean isInitiativeClick) {
        // getPlatformInfo below needs this foreground activity to start the authorization screen.
        activity = ActivityStack.getInstance().getCurrentActivity();
        appContext = activity.getApplicationContext();
        bindAfterAuth = isChecked;
        FileLogger.debug("wenny", "weibo auth");
        if (listener != null) {
            // Reported before the SDK call, so it means the request was started, not that Weibo
            // accepted it.
            listener.onVerifyPassed(EnumRegisterType.WEIBO_REGITSTER.getVal());
        }
        mShareAPI = UMShareAPI.get(appContext);
        UMShareConfig config = new UMShareConfig();
        // Forces the SDK to authorize on every user-info request instead of reusing an earlier
        // authorization.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);
        mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.SINA, authListener);

    }

    private UMShareAPI mShareAPI;
    /**
     * Created once with the presenter and reused by every onSwitchChanged call.
     */
    private UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

            if (listener != null) {
                // A user cancel is reported the same way as an error, with an empty message.
                listener.onVerifyFailed(EnumRegisterType.WEIBO_REGITSTER.getVal(), "");
            }

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            FileLogger.debug(TAG, "UMAuthListener onComplete platform " + platform);

            // only the keys are logged, the values hold the access token
            for (String key : data.keySet()) {
                FileLogger.debug(TAG, " UMAuthListener onComplete " + key);
            }

            userInfo = new ThirdPartyAccessResult();
            userInfo.setAccessToken(data.get("accessToken"));
            userInfo.setUserId(data.get("uid"));
            userInfo.setUserName(data.get("name"));
            userInfo.setUserHeadUrl(data.get("iconurl"));
            // In this state the Weibo uid must equal the stored login user name; on a mismatch the
            // listener gets onStateChanged and the method returns before onLoginSuccess and
            // binding.
            if (STATE_SUCCESS == loginType) {
                String id = AlertFacade.getLoginUserName();
                if (!userInfo.getUserId().equals(id)) {
                    if (null != listener) {
                        listener.onStateChanged(EnumRegisterType.WEIBO_REGITSTER.getVal());
                    }
                    return;
                }
            }
            FileLogger.debug("wenny", "weibo RequestListener onComplete");
            if (null != listener) {
                listener.onLoginSuccess(EnumRegisterType.WEIBO_REGITSTER.getVal(), userInfo.getUserId(), null, userInfo.getAccessToken());
            }

            // Registration with the Weibo identity happens only when the switch was on at the
            // start.
            if (bindAfterAuth) {
                onRegisterResult(userInfo, EnumRegisterType.WEIBO_REGITSTER);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (listener != null) {
                listener.onVerifyFailed(EnumRegisterType.WEIBO_REGITSTER.getVal(), t.getMessage());
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

    };
}
