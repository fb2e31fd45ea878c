// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

import org.json.JSONObject;

/** An order was paid. */
public abstract class AbsPaymentFinishedEvent extends Event {
    @Override
    public String subscribe() {
        return "paymentFinished";
    }

    @Override
    public void call(Context context, String data) {
        try {
            call(context, TradePayFinishedModel.fromJson(new JSONObject(data)));
        } catch (Exception ignored) {
            // unreadable payload: nothing to report
        }
    }

    public abstract void call(Context context, TradePayFinishedModel payFinishedModel);
}
