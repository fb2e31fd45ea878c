package com.fenvatia.haoqing.ui.activity.main.body;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsListBean implements Serializable {

    private List<GoodsBean> goods;

    /**
     * When goods is null this returns a new empty list each time. Adding to that list does not
     * store anything on the bean.
     */
    public List<GoodsBean> getGoods() {
        return goods == null ? new ArrayList<>() : goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    @Override
    public String toString() {
        // Prints the raw field, so an unset list shows as null here even though getGoods returns
        // an empty list.
        return "RecommendGoodsListBean{" +
                "goods=" + goods +
                '}';
    }
}
