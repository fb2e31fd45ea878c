/*
 * Coordinates one-tap login through the GYManager SDK: it configures and initialises the SDK,
 * decides whether the feature may be offered, and opens MyELoginActivity once a pre-login result
 * exists. The gate combines a remote config flag with a SIM-state check. startLoginWithPreLogin
 * reuses a still-valid cached pre-login result, or requests a new one and opens the activity only
 * from its success callback. preLogin only requests that result and logs the outcome. The shared
 * instance keeps nothing but the last login type.
 */
package com.fenvatia.haoqing.account.login.elogin;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.umeng.analytics.AnalyticsConfig;

import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.date.StringUtil;

public class ELoginHelper {
    public static final String LOG_TAG = "ELoginHelper";
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public volatile static ELoginHelper INSTANCE = null;
    /**
     * Written by startLoginWithPreLogin and setLoginType. The launch methods use their own
     * parameter, not this field.
     */
    public int loginType;

    public static ELoginHelper getInstance() {
        if (null == INSTANCE) {
            synchronized (ELoginHelper.class) {
                if (null == INSTANCE) {
                    INSTANCE = new ELoginHelper();
                }
            }
        }

        return INSTANCE;
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        boolean result = true;
        // Only ABSENT and UNKNOWN count as no SIM. Any other state, such as a locked or ready SIM,
        // leaves the result true.
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        FileLogger.debug(LOG_TAG, (result ? "有SIM卡" : "无SIM卡"));
        return result;
    }

    public static void initSdk(Context context) {
        GYManager.getInstance().setSecurity(context, false);
        //应用列表采集间隔
        GYManager.getInstance().setAppListInterval(context, 24L);
        //位置采集间隔
        GYManager.getInstance().setLocationInterval(context, 30 * 60L);
        //数据开关
        GYManager.getInstance().setImeiEnable(context, false);
        GYManager.getInstance().setImsiEnable(context, false);
        GYManager.getInstance().setMacEnable(context, false);
        GYManager.getInstance().setIccidEnable(context, false);
        GYManager.getInstance().setSerialNumberEnable(context, false);
        GYManager.getInstance().setCellInfoEnable(context, false);
        GYManager.getInstance().setAdvertisingIdEnable(context, false);
        // The SDK channel is taken from the app's analytics configuration.
        String channel = AnalyticsConfig.getChannel(context);
        GYManager.getInstance().setDebug(false);
        GYManager.getInstance().setChannel(channel);


        GYManager.getInstance().init(context, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                logging.Logger.info("个验SDK init onSuccess response:" + gyResponse);
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                logging.Logger.warn("个验SDK init onFailed response:" + gyResponse);
            }
        });
    }

    public static void startLoginActivity(final ELoginHelper self, final Context context, final int loginType) {
        self.launchLoginActivity(context, loginType);
    }

    public static boolean isEloginEnabled(Context context) {
        String s = ServiceRegistry.getInstance().getConfig().getStr("AC_elogin_enable");
        // The config value must be exactly "1". Because && short-circuits, the SIM check, and its
        // log line, run only when that holds. A missing or different value returns false.
        if (StringUtil.hasValue(s) && s.equals("1") && hasSimCard(context)) {
            return true;
        }
        return false;
    }

    /**
     * 预初始化个验SDK
     */
    public static void preInit2(Context context) {
        GYManager.getInstance().preInit(context);
    }


    public final void launchLoginActivity(final Context context, final int loginType) {
        MyELoginActivity.start(context,loginType);
    }

    public void startLoginWithPreLogin(final Context context, final int loginType) {
        // Recorded before the branch, so it stays set even if the pre-login request later fails.
        this.loginType = loginType;
        // 判断本地预登录结果是否有效
        if (GYManager.getInstance().isPreLoginResultValid()) {
            // 直接打开一键登录页面
            launchLoginActivity(context, loginType);
        } else {
            // 预登录结果无效，去调用预登录
            GYManager.getInstance().ePreLogin(2000, new GyCallBack() {

                @Override
                public void onFailed(GYResponse gyResponse) {
                    // On failure nothing is launched, and the caller gets no signal beyond this
                    // log line.
                    FileLogger.error(LOG_TAG, "提前预登录失败:"+gyResponse.toString());
                }

                @Override
                public void onSuccess(GYResponse gyResponse) {
                    startLoginActivity(ELoginHelper.this,context, loginType);
                }
            });
        }
    }

    /**
     * 预登录
     */
    public void preLogin() {

        // Same request as in startLoginWithPreLogin, but the outcome is only logged and no
        // activity is opened.
        GYManager.getInstance().ePreLogin(2000, new GyCallBack() {
            @Override
            public void onFailed(GYResponse gyResponse) {
                FileLogger.debug(LOG_TAG, "提前预登录失败:"+gyResponse);
            }

            @Override
            public void onSuccess(GYResponse gyResponse) {
                FileLogger.debug(LOG_TAG, "提前预登录成功:"+gyResponse);
            }
        });
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
