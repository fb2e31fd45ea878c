// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.model.goods;

import org.json.JSONObject;

/** What a store page offers to share. */
public class GoodsShareModel {
    private String title;
    private String desc;
    private String link;
    private String imgUrl;

    public GoodsShareModel(String title, String desc, String link, String imgUrl) {
        this.title = title;
        this.desc = desc;
        this.link = link;
        this.imgUrl = imgUrl;
    }

    public static GoodsShareModel fromJson(JSONObject json) {
        return new GoodsShareModel(json.optString("title"), json.optString("desc"), json.optString("link"), json.optString("img_url"));
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
