/*
 * One payment record: an order number, the paid price and payment mode as text, int card type and
 * status codes, and int pay, start and end times with a validity description. There are plain
 * accessors only, and nothing checks that the start time comes before the end time.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;

public class VipMemberRecordBean implements Serializable {

    //卡类型
    private int cardType;
    //失效时间
    private int endTime;
    //订单编号
    private String orderSn;
    //支付方式描述
    private String payModeTxt;
    //支付价格
    private String payPrice;
    //支付时间
    private int payTime;
    //生效时间
    private int startTime;
    //状态
    private int status;
    //有效期描述
    private String validPeriodTxt;

    /**
     * Card type is an int code here, while VipMemberOrderInfoBean keeps cardType as a String, so
     * values passed between the two need conversion.
     */
    public int getCardType() {
        return cardType;
    }

    /**
     * All times are held as int, so any conversion to a date happens in callers, and int caps each
     * value at 2,147,483,647.
     */
    public int getEndTime() {
        return endTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayModeTxt() {
        return payModeTxt;
    }

    /**
     * The paid price is text, like the other prices in this package.
     */
    public String getPayPrice() {
        return payPrice;
    }

    public int getPayTime() {
        return payTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getValidPeriodTxt() {
        return validPeriodTxt;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayModeTxt(String payModeTxt) {
        this.payModeTxt = payModeTxt;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidPeriodTxt(String validPeriodTxt) {
        this.validPeriodTxt = validPeriodTxt;
    }
}
