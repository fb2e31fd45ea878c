/*
 * Wraps the feed ads returned by getFeedAd as a list of GoodsBean.
 */
package com.fenvatia.haoqing.logic.advertisement.bean;

import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendFeedAdListBean implements Serializable {

    public static final int HOME_FEED_AD = 1;

    private List<GoodsBean> feeds;

    @Override
    public String toString() {
        return "RecommendGoodsListBean{" +
                "feeds=" + feeds +
                '}';
    }

    public List<GoodsBean> getFeeds() {
        // A null list gives a fresh empty list, so items added to it are not stored in the bean.
        return feeds == null ? new ArrayList<>() : feeds;
    }

    public void setFeeds(List<GoodsBean> feeds) {
        this.feeds = feeds;
    }
}
