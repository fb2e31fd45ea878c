/*
 * Body-shape results, one constant per shape and gender, each carrying a numeric shape code, brief
 * and detail texts, a display name, a message-flow image and a report image. get turns a code from
 * 1 to 10 plus a gender into the matching constant, so the male and female constants of one shape
 * share a val. All texts are read from string resources through MainApplication.mContext while the
 * enum class initialises, so that context must be set before any constant is first used. The texts
 * then stay as they were read at that moment.
 */
package com.fenvatia.scale.common;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;

public enum  EnumBodyShape {

    /**
     * Arguments run val, brief text, detail text, name, image, report image; the empty detail text
     * here is exactly what getDetailContent returns for this shape.
     */
    BODY_SHAPE_MALE_SPORT(
            7,
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_sport_brief_content),
            "",
            MainApplication.mContext.getResources().getString(R.string.body_shape_sport),
            R.drawable.msg_flow_body_shape_sport,
            R.drawable.ic_weight_summary_detail_shape_standard),

    BODY_SHAPE_MALE_MODEL(
            6,
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_model_brief_content),
            "",
            MainApplication.mContext.getResources().getString(R.string.body_shape_model),
            R.drawable.msg_flow_body_shape_model,
            R.drawable.ic_weight_summary_detail_shape_standard),

    /**
     * Code 5 exists only as a male constant; get returns it for either gender.
     */
    BODY_SHAPE_MALE_SLIM(
            5,
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_slim_brief_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_slim_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_slim),
            R.drawable.msg_flow_body_shape_slim,
            R.drawable.ic_weight_summary_detail_shape_standard),

    BODY_SHAPE_MALE_MARASMUS(
            4,
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_marasmus_brief_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_marasmus_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_marasmus),
            R.drawable.msg_flow_body_shape_marasmus,
            R.drawable.ic_weight_summary_detail_shape_standard),

    /**
     * Declaration order does not follow val, so ordinal() cannot stand in for the shape code.
     */
    BODY_SHAPE_MALE_SPORT_THIN(
            1,
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_sport_thin_brief_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_sport_thin_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_sport_thin),
            R.drawable.msg_flow_body_shape_sport_thin,
            R.drawable.ic_weight_report_detail_shape_sport_thin),

    BODY_SHAPE_MALE_LESS_FAT(
            3,
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_less_fat_brief_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_less_fat_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_less_fat),
            R.drawable.msg_flow_body_shape_less_fat,
            R.drawable.ic_weight_report_detail_shape_less_fat),


    /**
     * Obesity and recessive obesity reuse the less-fat report drawable, the same one the less-fat
     * shape uses.
     */
    BODY_SHAPE_MALE_OBESITY(
            10,
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_obesity_brief_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_obesity_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_obesity),
            R.drawable.msg_flow_body_shape_obesity,
            R.drawable.ic_weight_report_detail_shape_less_fat),

    /**
     * Standard is what get returns for codes it does not know, and it uses main_body_shape as its
     * image instead of a msg_flow drawable.
     */
    BODY_SHAPE_MALE_STANDARD(2,
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_standard_brief_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_standard_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_standard),
            R.drawable.main_body_shape,
            R.drawable.ic_weight_summary_detail_shape_standard),


    BODY_SHAPE_MALE_RECESSIVE_OBESITY(
            9,
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_recessive_obesity_brief_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_male_recessive_obesity_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_recessive_obesity),
            R.drawable.msg_flow_body_shape_recessive_obesity,
            R.drawable.ic_weight_report_detail_shape_less_fat),

    /**
     * Code 8 exists only as a female constant; get returns it whatever the gender.
     */
    BODY_SHAPE_FEMALE_BUILD(
            8,
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_build_content),
            "",
            MainApplication.mContext.getResources().getString(R.string.body_shape_body_build),
            R.drawable.msg_flow_body_shape_build,
            R.drawable.ic_weight_summary_detail_shape_standard),

    /**
     * Sport and model have empty detail text for both genders, as does the female build shape.
     */
    BODY_SHAPE_FEMALE_SPORT(
            7,
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_sport_content),
            "",
            MainApplication.mContext.getResources().getString(R.string.body_shape_sport),
            R.drawable.msg_flow_body_shape_sport,
            R.drawable.ic_weight_summary_detail_shape_standard),

    BODY_SHAPE_FEMALE_MODEL(
            6,
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_model_content),
            "",
            MainApplication.mContext.getResources().getString(R.string.body_shape_model),
            R.drawable.msg_flow_body_shape_model,
            R.drawable.ic_weight_summary_detail_shape_standard),

    BODY_SHAPE_FEMALE_MARASMUS(
            4,
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_marasmus_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_marasmus_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_marasmus),
            R.drawable.msg_flow_body_shape_marasmus,
            R.drawable.ic_weight_summary_detail_shape_standard),

    BODY_SHAPE_FEMALE_SPORT_THIN(
            1,
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_sport_thin_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_sport_thin_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_sport_thin),
            R.drawable.msg_flow_body_shape_sport_thin,
            R.drawable.ic_weight_report_detail_shape_sport_thin),



    BODY_SHAPE_FEMALE_LESS_FAT(
            3,
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_less_fat_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_less_fat_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_less_fat),
            R.drawable.msg_flow_body_shape_less_fat,
            R.drawable.ic_weight_report_detail_shape_less_fat),

    BODY_SHAPE_FEMALE_OBESITY(
            10,
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_obesity_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_obesity_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_obesity),
            R.drawable.msg_flow_body_shape_obesity,
            R.drawable.ic_weight_report_detail_shape_less_fat),


    BODY_SHAPE_FEMALE_STANDARD(2,
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_standard_brief_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_standard_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_standard),
            R.drawable.main_body_shape,
            R.drawable.ic_weight_summary_detail_shape_standard),

    BODY_SHAPE_FEMALE_RECESSIVE_OBESITY(
            9,
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_recessive_obesity_brief_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_female_recessive_obesity_detail_content),
            MainApplication.mContext.getResources().getString(R.string.body_shape_recessive_obesity),
            R.drawable.msg_flow_body_shape_recessive_obesity,
            R.drawable.ic_weight_report_detail_shape_less_fat);


    /**
     * Parameter order differs from field order, with detailContent before name; swapping those two
     * arguments in a new constant would still compile but show the wrong text.
     */
    EnumBodyShape(int val, String briefContent,String detailContent ,String name,int image,int reportImage) {
        this.val = val;
        this.name = name;
        this.image = image;
        this.detailContent = detailContent;
        this.briefContent = briefContent;
        this.reportImage = reportImage;
    }

    private int val;
    private String name;

    private String briefContent;
    private String detailContent;
    private int image;
    private int reportImage;


    /**
     * Gender 1 selects the male constant, and every other value, including 0 and 2, selects the
     * female one. Example: get(4, (short) 1) gives BODY_SHAPE_MALE_MARASMUS, get(4, (short) 2)
     * gives BODY_SHAPE_FEMALE_MARASMUS, and get(11, (short) 1) falls to the default,
     * BODY_SHAPE_MALE_STANDARD.
     */
    public static EnumBodyShape get(int type, short gender) {
        // This initial value is always overwritten, because the switch has a default branch.
        EnumBodyShape bodyShape = BODY_SHAPE_MALE_STANDARD;
        switch (type) {
            case 1:
                bodyShape = gender == 1 ? BODY_SHAPE_MALE_SPORT_THIN : BODY_SHAPE_FEMALE_SPORT_THIN;
                break;
            case 2:
                bodyShape = gender == 1 ? BODY_SHAPE_MALE_STANDARD : BODY_SHAPE_FEMALE_STANDARD;
                break;
            case 3:
                bodyShape = gender == 1 ? BODY_SHAPE_MALE_LESS_FAT : BODY_SHAPE_FEMALE_LESS_FAT;
                break;
            case 4:
                bodyShape = gender == 1 ? BODY_SHAPE_MALE_MARASMUS : BODY_SHAPE_FEMALE_MARASMUS;
                break;
            case 5:
                // There is no female constant for code 5, so a female with this code gets the male
                // constant.
                bodyShape = BODY_SHAPE_MALE_SLIM;
                break;

            case 6:
                bodyShape = gender == 1 ? BODY_SHAPE_MALE_MODEL : BODY_SHAPE_FEMALE_MODEL;
                break;

            case 7:
                bodyShape = gender == 1 ? BODY_SHAPE_MALE_SPORT : BODY_SHAPE_FEMALE_SPORT;
                break;

            case 8:
                // Likewise, a male with code 8 gets the female build constant.
                bodyShape = BODY_SHAPE_FEMALE_BUILD;
                break;

            case 9:
                bodyShape = gender == 1 ? BODY_SHAPE_MALE_RECESSIVE_OBESITY : BODY_SHAPE_FEMALE_RECESSIVE_OBESITY;
                break;

            case 10:
                bodyShape = gender == 1 ? BODY_SHAPE_MALE_OBESITY : BODY_SHAPE_FEMALE_OBESITY;
                break;

            default:
                // Covers 0, negative codes and anything above 10.
                bodyShape = gender == 1 ? BODY_SHAPE_MALE_STANDARD : BODY_SHAPE_FEMALE_STANDARD;
                break;
        }
        return bodyShape;
    }


    public int getVal() {
        return val;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    /**
     * Returns an empty string for the shapes declared without detail text, so callers that display
     * it must handle that case.
     */
    public String getDetailContent() {
        return detailContent;
    }

    public String getBriefContent() {
        return briefContent;
    }

    /**
     * Only three drawables are used across all shapes: the standard summary image, the sport-thin
     * report image and the less-fat report image.
     */
    public int getReportImage() {
        return reportImage;
    }
}
