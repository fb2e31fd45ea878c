// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.model.goods;

import org.json.JSONObject;

/** A goods item put into the cart; the price is in cents. */
public class GoodsOfCartModel {
    private String title;
    private long payPrice;
    private int num;

    public static GoodsOfCartModel fromJson(JSONObject json) {
        GoodsOfCartModel model = new GoodsOfCartModel();
        model.title = json.optString("title");
        model.payPrice = json.optLong("pay_price");
        model.num = json.optInt("num", 1);
        return model;
    }

    public String getTitle() {
        return title;
    }

    public long getPayPrice() {
        return payPrice;
    }

    public int getNum() {
        return num;
    }
}
