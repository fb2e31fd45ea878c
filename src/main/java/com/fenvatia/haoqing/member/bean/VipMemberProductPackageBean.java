/*
 * Describes one purchasable product package: name and id, current and original price as text, a
 * fee summary and a renewal description, and int codes for auto-renew status and time type. It
 * also holds a welfare label with its gift list and the accepted payment method codes. The list
 * getters return a new empty list when their field is null; the other getters may return null. The
 * mutable isSelect flag is changed only through setSelect.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipMemberProductPackageBean implements Serializable {

    //续费状态
    private int autoRenewStatus;
    //商品周期描述
    private String feeSketch;
    //商品名称
    private String name;
    //原价
    private String originPrice;
    //商品id
    private String packageId;
    //支付方式列表
    private List<Integer> payMethods;
    //商品现价
    private String price;
    //续费描述
    private String renewFeeDescri;
    //时间类型
    private int timeType;
    //福利标签
    private String welfareLabel;
    //福利赠品列表
    private List<VipGalvaNexBean> welfares;
    //是否被选中
    private boolean isSelect;

    public int getAutoRenewStatus() {
        return autoRenewStatus;
    }

    public String getFeeSketch() {
        return feeSketch;
    }

    public String getName() {
        return name;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * Payment methods are plain Integer codes. A null field yields a new empty list on each call,
     * so additions to the returned list are not kept.
     */
    public List<Integer> getPayMethods() {
        return payMethods == null ? new ArrayList<>() : payMethods;
    }

    public String getPrice() {
        return price;
    }

    public String getRenewFeeDescri() {
        return renewFeeDescri;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getWelfareLabel() {
        return welfareLabel;
    }

    /**
     * Same null fallback as getPayMethods, so an empty result can mean either no gifts or a list
     * that was never set.
     */
    public List<VipGalvaNexBean> getWelfares() {
        return welfares == null ? new ArrayList<>() : welfares;
    }

    /**
     * Getter and setter follow the JavaBeans boolean naming, so the property is named select
     * although the field is named isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setAutoRenewStatus(int autoRenewStatus) {
        this.autoRenewStatus = autoRenewStatus;
    }

    public void setFeeSketch(String feeSketch) {
        this.feeSketch = feeSketch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPayMethods(List<Integer> payMethods) {
        this.payMethods = payMethods;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRenewFeeDescri(String renewFeeDescri) {
        this.renewFeeDescri = renewFeeDescri;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setWelfareLabel(String welfareLabel) {
        this.welfareLabel = welfareLabel;
    }

    public void setWelfares(List<VipGalvaNexBean> welfares) {
        this.welfares = welfares;
    }
}
