// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.model.trade;

import org.json.JSONObject;

/** An order that has just been paid. */
public class TradePayFinishedModel {
    private String tid;
    private int status;

    public static TradePayFinishedModel fromJson(JSONObject json) {
        TradePayFinishedModel model = new TradePayFinishedModel();
        model.tid = json.optString("tid");
        model.status = json.optInt("status");
        return model;
    }

    public String getTid() {
        return tid;
    }

    public int getStatus() {
        return status;
    }
}
