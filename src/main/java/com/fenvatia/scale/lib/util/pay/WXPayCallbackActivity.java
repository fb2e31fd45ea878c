/*
 * Receives WeChat SDK callbacks and routes payment results to PayManager. On creation or on a new
 * intent it passes the intent to the WeChat API object that PayManager returns, and that object
 * calls back into onReq or onResp on this activity. A payment response hands its error code to
 * PayManager and then closes the activity. If no API object exists at creation, the activity
 * closes at once.
 */
package com.fenvatia.scale.lib.util.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import member.payment.PayManager;

/**
 * 微信支付入口类。
 */

public class WXPayCallbackActivity
        extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getWxApi is called twice, once for the null check and once for the dispatch, so both
        // calls must return the same object for the check to hold.
        if (null != PayManager.getInstance().getWxApi(this)) {
            PayManager.getInstance().getWxApi(this).handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);

        // Without setIntent, later getIntent calls would still return the first intent. Unlike
        // onCreate, a missing API object here leaves the activity open.
        setIntent(intent);
        if (null != PayManager.getInstance().getWxApi(this)) {
            PayManager.getInstance().getWxApi(this).handleIntent(intent, this);
        }
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored and do not finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (null != PayManager.getInstance()) {
                Log.d("action", "erbase Resprstr=" + resp.transaction + " " + resp.openId);
                if (resp.errStr != null) {
                    Log.d("action", "errstr=" + resp.errStr);
                }
                // Only the numeric error code reaches PayManager; the transaction and openId
                // values are only logged.
                PayManager.getInstance().handleWechatResult(resp.errCode);
                finish();
            }
        }
    }
}
