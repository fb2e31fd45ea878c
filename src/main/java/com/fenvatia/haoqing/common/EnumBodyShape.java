/*
 * Catalogs body-shape results, with a male and a female constant for most codes from 1 to 10. Each
 * constant carries an int code, brief and detail texts and a display name, plus a list image and a
 * report image as drawable ids. The three texts are fetched through ResourceUtils.getString when
 * the enum class is first initialized. Because of that, ResourceUtils must be able to resolve
 * strings by that point, and the stored texts are not read again later. get turns a stored code
 * and a sex value into the matching constant, and the getters return the stored fields unchanged.
 */
package com.fenvatia.haoqing.common;

import com.fenvatia.haoqing.scale.R;

import app.util7.ResourceUtils;

/**
 * 体型
 *
 */
public enum EnumBodyShape {
    /**
     * 运动员
     */
    BODY_SHAPE_MALE_SPORT(7, ResourceUtils.getString(R.string.body_shape_male_sport_brief_content), "", ResourceUtils.getString(R.string.body_shape_sport)
            , R.drawable.msg_flow_body_shape_sport, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 模特
     */
    BODY_SHAPE_MALE_MODEL(6, ResourceUtils.getString(R.string.body_shape_male_model_brief_content), "", ResourceUtils.getString(R.string.body_shape_model)
            , R.drawable.msg_flow_body_shape_model, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 偏瘦
     */
    BODY_SHAPE_MALE_SLIM(5, ResourceUtils.getString(R.string.body_shape_male_slim_brief_content), ResourceUtils.getString(R.string.body_shape_male_slim_detail_content), ResourceUtils.getString(R.string.body_shape_slim)
            , R.drawable.msg_flow_body_shape_slim, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 皮包骨
     */
    BODY_SHAPE_MALE_MARASMUS(4, ResourceUtils.getString(R.string.body_shape_male_marasmus_brief_content), ResourceUtils.getString(R.string.body_shape_male_marasmus_detail_content), ResourceUtils.getString(R.string.body_shape_marasmus)
            , R.drawable.msg_flow_body_shape_marasmus, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 运动型偏瘦
     */
    BODY_SHAPE_MALE_SPORT_THIN(1, ResourceUtils.getString(R.string.body_shape_male_sport_thin_brief_content), ResourceUtils.getString(R.string.body_shape_male_sport_thin_detail_content), ResourceUtils.getString(R.string.body_shape_sport_thin)
            , R.drawable.msg_flow_body_shape_sport_thin, R.drawable.ic_weight_report_detail_shape_sport_thin),
    /**
     * 偏胖
     */
    BODY_SHAPE_MALE_LESS_FAT(3, ResourceUtils.getString(R.string.body_shape_male_less_fat_brief_content), ResourceUtils.getString(R.string.body_shape_male_less_fat_detail_content), ResourceUtils.getString(R.string.body_shape_less_fat)
            , R.drawable.msg_flow_body_shape_less_fat, R.drawable.ic_weight_report_detail_shape_less_fat),
    /**
     * 肥胖型
     */
    BODY_SHAPE_MALE_OBESITY(10, ResourceUtils.getString(R.string.body_shape_male_obesity_brief_content), ResourceUtils.getString(R.string.body_shape_male_obesity_detail_content), ResourceUtils.getString(R.string.body_shape_obesity)
            , R.drawable.msg_flow_body_shape_obesity, R.drawable.ic_weight_report_detail_shape_less_fat),
    /**
     * 标准型
     */
    BODY_SHAPE_MALE_STANDARD(2, ResourceUtils.getString(R.string.body_shape_male_standard_brief_content), ResourceUtils.getString(R.string.body_shape_male_standard_detail_content), ResourceUtils.getString(R.string.body_shape_standard)
            , R.drawable.main_body_shape, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 隐形肥胖型
     */
    BODY_SHAPE_MALE_RECESSIVE_OBESITY(9, ResourceUtils.getString(R.string.body_shape_male_recessive_obesity_brief_content), ResourceUtils.getString(R.string.body_shape_male_recessive_obesity_detail_content), ResourceUtils.getString(R.string.body_shape_recessive_obesity)
            , R.drawable.msg_flow_body_shape_recessive_obesity, R.drawable.ic_weight_report_detail_shape_less_fat),
    /**
     **********************女性体型********************************************************
     */
    BODY_SHAPE_FEMALE_BUILD(8, ResourceUtils.getString(R.string.body_shape_female_build_content), "", ResourceUtils.getString(R.string.body_shape_body_build)
            , R.drawable.msg_flow_body_shape_build, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 运动员
     */
    BODY_SHAPE_FEMALE_SPORT(7, ResourceUtils.getString(R.string.body_shape_female_sport_content), "", ResourceUtils.getString(R.string.body_shape_sport)
            , R.drawable.msg_flow_body_shape_sport, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 模特
     */
    BODY_SHAPE_FEMALE_MODEL(6, ResourceUtils.getString(R.string.body_shape_female_model_content), "", ResourceUtils.getString(R.string.body_shape_model)
            , R.drawable.msg_flow_body_shape_model, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 皮包骨
     */
    BODY_SHAPE_FEMALE_MARASMUS(4, ResourceUtils.getString(R.string.body_shape_female_marasmus_content), ResourceUtils.getString(R.string.body_shape_female_marasmus_detail_content), ResourceUtils.getString(R.string.body_shape_marasmus)
            , R.drawable.msg_flow_body_shape_marasmus, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 运动型偏瘦
     */
    BODY_SHAPE_FEMALE_SPORT_THIN(1, ResourceUtils.getString(R.string.body_shape_female_sport_thin_content), ResourceUtils.getString(R.string.body_shape_female_sport_thin_detail_content), ResourceUtils.getString(R.string.body_shape_sport_thin)
            , R.drawable.msg_flow_body_shape_sport_thin, R.drawable.ic_weight_report_detail_shape_sport_thin),
    /**
     * 偏胖
     */
    BODY_SHAPE_FEMALE_LESS_FAT(3, ResourceUtils.getString(R.string.body_shape_female_less_fat_content), ResourceUtils.getString(R.string.body_shape_female_less_fat_detail_content), ResourceUtils.getString(R.string.body_shape_less_fat)
            , R.drawable.msg_flow_body_shape_less_fat, R.drawable.ic_weight_report_detail_shape_less_fat),
    /**
     * 肥胖型
     */
    BODY_SHAPE_FEMALE_OBESITY(10, ResourceUtils.getString(R.string.body_shape_female_obesity_content), ResourceUtils.getString(R.string.body_shape_female_obesity_detail_content), ResourceUtils.getString(R.string.body_shape_obesity)
            , R.drawable.msg_flow_body_shape_obesity, R.drawable.ic_weight_report_detail_shape_less_fat),
    /**
     * 标准型
     */
    BODY_SHAPE_FEMALE_STANDARD(2, ResourceUtils.getString(R.string.body_shape_female_standard_brief_content), ResourceUtils.getString(R.string.body_shape_female_standard_detail_content), ResourceUtils.getString(R.string.body_shape_standard)
            , R.drawable.main_body_shape, R.drawable.ic_weight_summary_detail_shape_standard),
    /**
     * 隐形肥胖型
     */
    BODY_SHAPE_FEMALE_RECESSIVE_OBESITY(9, ResourceUtils.getString(R.string.body_shape_female_recessive_obesity_brief_content), ResourceUtils.getString(R.string.body_shape_female_recessive_obesity_detail_content), ResourceUtils.getString(R.string.body_shape_recessive_obesity)
            , R.drawable.msg_flow_body_shape_recessive_obesity, R.drawable.ic_weight_report_detail_shape_less_fat);

    /**
     * Not unique: a male and a female constant share each code except 5, which only
     * BODY_SHAPE_MALE_SLIM has, and 8, which only BODY_SHAPE_FEMALE_BUILD has. A code alone
     * therefore does not identify a constant, which is why get also takes sex.
     */
    private int val;
    private String briefContent;
    /**
     * Holds an empty string, not null, for both sport constants, both model constants and
     * BODY_SHAPE_FEMALE_BUILD; every other constant has its own detail text.
     */
    private String detailContent;
    private String name;
    /**
     * Drawable id. Both standard constants use main_body_shape, while every other constant uses a
     * msg_flow_body_shape drawable named after its shape.
     */
    private int image;
    /**
     * Only three drawables are used. Sport-thin constants get the sport-thin report image, and the
     * less-fat, obesity and recessive-obesity constants share the less-fat one. All others use the
     * standard summary image.
     */
    private int reportImage;

    /**
     * 构造方法
     */
    private EnumBodyShape(int val, String briefContent, String detailContent, String name, int image, int reportImage) {
        this.val = val;
        this.name = name;
        this.image = image;
        this.detailContent = detailContent;
        this.briefContent = briefContent;
        this.reportImage = reportImage;
    }

    /**
     * Chooses by code first, then by sex. For example, get(9, (short) 1) returns
     * BODY_SHAPE_MALE_RECESSIVE_OBESITY and get(9, (short) 0) returns
     * BODY_SHAPE_FEMALE_RECESSIVE_OBESITY. Every branch returns a constant, so the result is never
     * null.
     */
    public static EnumBodyShape get(int val, short sex) {
        switch (val) {
            case 1:
                // The short sex value is widened to int for the comparison; only exactly 1 selects
                // the male constant, and any other value, such as 0 or 2, selects the female one.
                if (sex == 1) {
                    return BODY_SHAPE_MALE_SPORT_THIN;
                } else {
                    return BODY_SHAPE_FEMALE_SPORT_THIN;
                }
            case 2:
                if (sex == 1) {
                    return BODY_SHAPE_MALE_STANDARD;
                } else {
                    return BODY_SHAPE_FEMALE_STANDARD;
                }
            case 3:
                if (sex == 1) {
                    return BODY_SHAPE_MALE_LESS_FAT;
                } else {
                    return BODY_SHAPE_FEMALE_LESS_FAT;
                }
            case 4:
                if (sex == 1) {
                    return BODY_SHAPE_MALE_MARASMUS;
                } else {
                    return BODY_SHAPE_FEMALE_MARASMUS;
                }
            case 5:
                // Code 5 has only a male constant, so sex is not checked: get(5, (short) 2) still
                // returns BODY_SHAPE_MALE_SLIM.
                return BODY_SHAPE_MALE_SLIM;
            case 6:
                if (sex == 1) {
                    return BODY_SHAPE_MALE_MODEL;
                } else {
                    return BODY_SHAPE_FEMALE_MODEL;
                }
            case 7:
                if (sex == 1) {
                    return BODY_SHAPE_MALE_SPORT;
                } else {
                    return BODY_SHAPE_FEMALE_SPORT;
                }
            case 8:
                // Likewise, code 8 exists only as the female constant, which is returned for sex 1
                // as well.
                return BODY_SHAPE_FEMALE_BUILD;
            case 9:
                if (sex == 1) {
                    return BODY_SHAPE_MALE_RECESSIVE_OBESITY;
                } else {
                    return BODY_SHAPE_FEMALE_RECESSIVE_OBESITY;
                }
            case 10:
                if (sex == 1) {
                    return BODY_SHAPE_MALE_OBESITY;
                } else {
                    return BODY_SHAPE_FEMALE_OBESITY;
                }
            // Codes outside 1 to 10, such as 0 or 11, fall back to the standard shape for the
            // given sex.
            default:
                if (sex == 1) {
                    return BODY_SHAPE_MALE_STANDARD;
                } else {
                    return BODY_SHAPE_FEMALE_STANDARD;
                }
        }
    }


    /**
     * Returns the text resolved at class initialization, not a fresh resource lookup.
     */
    public String getBriefContent() {
        return briefContent;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getReportImage() {
        return reportImage;
    }

    /**
     * Returns the shared code; passed back to get together with the matching sex value, it
     * recovers this same constant.
     */
    public int getVal() {
        return val;
    }
}
