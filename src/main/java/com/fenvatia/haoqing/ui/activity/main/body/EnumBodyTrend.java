/*
 * Lists body-trend states. Each constant bundles a numeric type code, an image, title and
 * description string resources, and a fixed Chinese label returned by getUmType. NO_TREND,
 * NO_WEIGHT and WEIGHT share one image and reuse their title resource as the description.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import com.fenvatia.haoqing.scale.R;

import java.io.Serializable;

/**
 * 身体趋势类型
 */
public enum  EnumBodyTrend  implements Serializable {
    /**
     * Type codes run from 1 to 7 in declaration order; no lookup by code is defined here.
     */
    TREND_TYPE_OUTSTANDING(1, R.drawable.hq_body_trend_outstanding,R.string.body_trend_title_outstanding, R.string.body_trend_desc_outstanding,"优秀"),
    TREND_TYPE_GOOD(2, R.drawable.hq_body_trend_good,R.string.body_trend_title_good, R.string.body_trend_desc_good,"良好"),
    TREND_TYPE_GENERAL(3, R.drawable.hq_body_trend_general,R.string.body_trend_title_general, R.string.body_trend_desc_general,"一般"),
    TREND_TYPE_BAD(4, R.drawable.hq_body_trend_bad,R.string.body_trend_title_bad, R.string.body_trend_desc_bad,"待提高"),
    TREND_TYPE_NO_TREND(5, R.drawable.hq_body_trend_no,R.string.body_trend_title_no_trend, R.string.body_trend_title_no_trend,"无趋势"),
    TREND_TYPE_NO_WEIGHT(6, R.drawable.hq_body_trend_no,R.string.body_trend_title_no_weight, R.string.body_trend_title_no_weight,"无数据"),
    /**
     * WEIGHT has the same label as NO_TREND, so the label alone cannot identify a constant.
     */
    TREND_TYPE_WEIGHT(7, R.drawable.hq_body_trend_no,R.string.body_trend_title_weight, R.string.body_trend_title_weight,"无趋势");

    private int type;
    private int imageId;
    private int title;
    private int desc;
    /**
     * A fixed text label per constant, returned by getUmType.
     */
    private  String umType;

    EnumBodyTrend(int type, int imageId, int title, int desc, String umType) {
        this.type = type;
        this.imageId = imageId;
        this.title = title;
        this.desc = desc;
        this.umType = umType;
    }

    public int getDesc() {
        return desc;
    }

    public int getImageId() {
        return imageId;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUmType() {
        return umType;
    }
}
