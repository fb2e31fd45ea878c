// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsOfCartModel;

import org.json.JSONObject;

/** A goods item was put into the cart. */
public abstract class AbsAddToCartEvent extends Event {
    @Override
    public String subscribe() {
        return "addToCart";
    }

    @Override
    public void call(Context context, String data) {
        try {
            call(context, GoodsOfCartModel.fromJson(new JSONObject(data)));
        } catch (Exception ignored) {
            // unreadable payload: nothing to report
        }
    }

    public abstract void call(Context context, GoodsOfCartModel goodsOfCartModel);
}
