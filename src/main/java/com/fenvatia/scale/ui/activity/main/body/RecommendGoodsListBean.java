/*
 * A serializable holder for a list of goods entries of the nested
 * BodyRecommendBean.BodyBean.GoodsBean type.
 */
package com.fenvatia.scale.ui.activity.main.body;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsListBean implements Serializable {

    private List<BodyRecommendBean.BodyBean.GoodsBean> goods;

    /**
     * Returns a new empty list when goods is null, so callers can iterate without a null check.
     * Items added to that list are not stored back.
     */
    public List<BodyRecommendBean.BodyBean.GoodsBean> getGoods() {
        return goods == null ? new ArrayList<>() : goods;
    }

    public void setGoods(List<BodyRecommendBean.BodyBean.GoodsBean> goods) {
        this.goods = goods;
    }

    @Override
    public String toString() {
        return "RecommendGoodsListBean{" +
                "goods=" + goods +
                '}';
    }
}
