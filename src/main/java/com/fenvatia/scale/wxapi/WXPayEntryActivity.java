/*
 * Receives WeChat pay callbacks. On creation it gets the WeChat API from PayManager and passes it
 * the launching intent, or finishes at once if PayManager returns none. Intents that reach the
 * running activity go through the same handler. A pay response reports its error code to
 * PayManager and closes the activity, while requests are ignored.
 */
package com.fenvatia.scale.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.logging.FileLogger;

import member.payment.PayManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileLogger.logError("WXPayEntryActivity  onCreate  ");
        wxApi = PayManager.getInstance().getWxApi(this);
        if (wxApi != null)
            wxApi.handleIntent(getIntent(), this);
        else
            finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the newest callback rather than the intent the
        // activity was first started with.
        setIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int event = resp.getType();
        // Only pay responses are acted on; any other response type leaves the activity open.
        if (event == ConstantsAPI.COMMAND_PAY_BY_WX && wxApi != null) {
            if (resp.errStr != null) {
                FileLogger.logError("微信支付 errstr=" + resp.errStr);
            }
            //支付回调
            //set pay result
            PayManager.getInstance().handleWechatResult(resp.errCode);
            finish();
        }
    }

}
