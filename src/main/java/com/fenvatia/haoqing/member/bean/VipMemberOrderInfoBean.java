/*
 * Carries order data for a purchase: the payment platform as a VipPayMethodEnum, an order string,
 * a card type, and a nested goods record with an order number and a price. The nested class is
 * static and Serializable itself, and Java enums serialize by the language's rules, so the whole
 * object graph can be serialized together.
 */
package com.fenvatia.haoqing.member.bean;

import com.fenvatia.haoqing.member.VipPayMethodEnum;

import java.io.Serializable;

public class VipMemberOrderInfoBean implements Serializable {

    private VipPayMethodEnum platform;
    /**
     * An opaque order string stored as given; nothing here parses or checks it.
     */
    private String orderStr;
    private String cardType;
    private VipMemberOrderGoodsInfoBean goodsInfo;

    public String getCardType() {
        return cardType;
    }

    public VipMemberOrderGoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public VipPayMethodEnum getPlatform() {
        return platform;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setGoodsInfo(VipMemberOrderGoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public void setPlatform(VipPayMethodEnum platform) {
        this.platform = platform;
    }

    /**
     * Static nested, so it needs no outer instance; its price is text like the other prices in
     * this package.
     */
    public static class VipMemberOrderGoodsInfoBean implements Serializable {
        private String orderSn;
        private String price;

        public String getOrderSn() {
            return orderSn;
        }

        public String getPrice() {
            return price;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
