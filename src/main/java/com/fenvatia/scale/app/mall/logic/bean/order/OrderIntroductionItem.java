/*
 * Pairs order data with a row type so a multi-item list adapter can choose a layout per row.
 * getItemType returns whichever of the four TYPE constants was set, and each row carries an
 * OrderInfoBean reference for its content.
 */
package com.fenvatia.scale.app.mall.logic.bean.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderIntroductionItem implements MultiItemEntity {

    public static final int TYPE_ADDRESS = 1;
    public static final int TYPE_PAY_METHOD = 2;
    public static final int TYPE_GOODS_INFO = 3;
    public static final int TYPE_COST = 4;

    /** Item类型（地址,付款方式,商品信息,费用明细） */
    private int itemType;
    /** 数据 */
    private OrderInfoBean mOrderInfoBean;
    
    /**
     * Returns 0 until setItemType is called, and 0 matches none of the TYPE constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
    
    public OrderInfoBean getOrderInfoBean() {
        return mOrderInfoBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
        mOrderInfoBean = orderInfoBean;
    }

}
