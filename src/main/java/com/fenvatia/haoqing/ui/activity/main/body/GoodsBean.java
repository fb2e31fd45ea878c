/*
 * Data holder for one item in a recommendation feed, either a product or an operations slot
 * according to type. It carries display strings such as the name, images, prices, and promotion
 * tag text and style, plus a redirect link and a flag for reporting views. It has no logic beyond
 * getters, setters and toString.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import java.io.Serializable;

/**
 * It is Serializable with no declared serialVersionUID, so the runtime derives the version from
 * the class shape, and adding or removing fields breaks reading previously serialized instances.
 */
public class GoodsBean implements Serializable {

    /**
     * 类型 - 推荐商品信息流
     */
    public static final int RECOMMEND_FEED_TYPE_GOODS = 1;

    /**
     * 类型 - 推荐运营位信息流
     */
    public static final int RECOMMEND_FEED_TYPE_OPERA = 2;

    private String id;
    private String imgUrl;
    private String name;
    private String desc;
    /**
     * Prices are kept as strings, so any formatting or currency text comes from whoever fills
     * them.
     */
    private String price;
    private String originalPrice; // 原价
    private String img2Url;
    private String redirectUrl;
    private int needReportStat; // 是否需要上报浏览数据
    /**
     * 标签样式
     */
    private String promotionTagStyle;
    /**
     * 标签文案
     */
    private String promotionTagText;

    /**
     * 按钮样式
     */
    private String purchaseButtonStyle;
    /**
     * 1 代表商品,2 代表运营位
     */
    private int type;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImg2Url() {
        return img2Url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getNeedReportStat() {
        return needReportStat;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionTagStyle() {
        return promotionTagStyle;
    }

    public String getPromotionTagText() {
        return promotionTagText;
    }

    public String getPurchaseButtonStyle() {
        return purchaseButtonStyle;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Compare against RECOMMEND_FEED_TYPE_GOODS and RECOMMEND_FEED_TYPE_OPERA; this class maps no
     * other values.
     */
    public int getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg2Url(String img2Url) {
        this.img2Url = img2Url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedReportStat(int needReportStat) {
        this.needReportStat = needReportStat;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromotionTagStyle(String promotionTagStyle) {
        this.promotionTagStyle = promotionTagStyle;
    }

    public void setPromotionTagText(String promotionTagText) {
        this.promotionTagText = promotionTagText;
    }

    public void setPurchaseButtonStyle(String purchaseButtonStyle) {
        this.purchaseButtonStyle = purchaseButtonStyle;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints only the image link, name, description, redirect link, price and second image.
        // The id, original price, tags, button style, type and report flag are left out.
        return "GoodsBean{" +
                "imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", price='" + price + '\'' +
                ", img2Url='" + img2Url + '\'' +
                '}';
    }
}
