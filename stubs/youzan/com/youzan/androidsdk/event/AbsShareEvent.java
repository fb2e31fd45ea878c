// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

import org.json.JSONObject;

/** The page asks the app to share it. */
public abstract class AbsShareEvent extends Event {
    @Override
    public String subscribe() {
        return "share";
    }

    @Override
    public void call(Context context, String data) {
        GoodsShareModel model = null;
        try {
            model = GoodsShareModel.fromJson(new JSONObject(data));
        } catch (Exception ignored) {
            // unreadable payload: passed on as null
        }
        call(context, model);
    }

    public abstract void call(Context context, GoodsShareModel shareModel);
}
