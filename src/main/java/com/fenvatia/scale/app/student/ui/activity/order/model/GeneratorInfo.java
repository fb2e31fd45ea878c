package com.fenvatia.scale.app.student.ui.activity.order.model;

import java.io.Serializable;

public class GeneratorInfo implements Serializable, Cloneable {
    /**
     * Keep this value when editing fields, because a different value makes earlier serialized
     * instances fail to deserialize.
     */
    private   static final long serialVersionUID = -2519490133610389973L;

    /**
     * Prices are floats, so decimal amounts such as 0.1 are not stored exactly.
     */
    private float  acturalPrice;               //实际需要支付的费用
    private float  availCredit;
    /**
     * Java serialization needs every non-null object reachable from here to be serializable too,
     * including coupon, credit, goodsInfo and the last chain.
     */
    private Coupon coupon;                     //优惠券
    private long   createTime;                 //订单生成时间
    private Credit credit;                     //积分
    private int    exist;                      //是否有订单
    private GoodsInfo     goodsInfo;           //商品信息
    /**
     * Points to another GeneratorInfo, so instances can form a chain, and serializing one writes
     * the whole chain.
     */
    private GeneratorInfo last;
    private String phoneNo;                    //手机号码
    private long   overdueTime;
    private int    useCredit;              //是否使用积分
    private String orderNo;                //订单号
    /**
     * @return coupon
     */
    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * @param coupon 要设置的 coupon
     */
    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    /**
     * @return last
     */
    public GeneratorInfo getLast() {
        return last;
    }

    /**
     * @param last 要设置的 last
     */
    public void setLast(GeneratorInfo last) {
        this.last = last;
    }

    /**
     * @return useCredit
     */
    public int getUseCredit() {
        return useCredit;
    }

    /**
     * @param useCredit 要设置的 useCredit
     */
    public void setUseCredit(int useCredit) {
        this.useCredit = useCredit;
    }

    /**
     * @return acturalPrice
     */
    public float getActuralPrice() {
        return acturalPrice;
    }

    /**
     * @param acturalPrice 要设置的 acturalPrice
     */
    public void setActuralPrice(float acturalPrice) {
        this.acturalPrice = acturalPrice;
    }

    /**
     * @return availCredit
     */
    public float getAvailCredit() {
        return availCredit;
    }

    /**
     * @param availCredit 要设置的 availCredit
     */
    public void setAvailCredit(float availCredit) {
        this.availCredit = availCredit;
    }

    /**
     * @return credit
     */
    public Credit getCredit() {
        return credit;
    }

    /**
     * @param credit 要设置的 credit
     */
    public void setCredit(Credit credit) {
        this.credit = credit;
    }

    /**
     * @return goodsInfo
     */
    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * @param goodsInfo 要设置的 goodsInfo
     */
    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * @return phoneNo
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * @param phoneNo 要设置的 phoneNo
     */
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * @return createTime
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * @param createTime 要设置的 createTime
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    /**
     * @return overdueTime
     */
    public long getOverdueTime() {
        return overdueTime;
    }

    /**
     * @param overdueTime 要设置的 overdueTime
     */
    public void setOverdueTime(long overdueTime) {
        this.overdueTime = overdueTime;
    }

    /**
     * @return exist
     */
    public int getExist() {
        return exist;
    }

    /**
     * @param exist 要设置的 exist
     */
    public void setExist(int exist) {
        this.exist = exist;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * @param orderNo 要设置的 订单号
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
