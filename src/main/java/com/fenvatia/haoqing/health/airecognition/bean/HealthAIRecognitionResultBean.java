/*
 * Serializable data object for an AI food-recognition result: the meal type, the recognized foods,
 * the status, a code, an image food count and a flag that says whether a blocking dialog is
 * needed. The status field takes one of the three constants declared here. The two nullable
 * Integer fields can be absent, and isNeedAuthDialog reads needAuth without failing when it is
 * null.
 */
package com.fenvatia.haoqing.health.airecognition.bean;

import com.fenvatia.haoqing.health.bean.FoodBean;

import java.io.Serializable;
import java.util.List;

public class HealthAIRecognitionResultBean implements Serializable {

    public static final int UNKNOW = -1; // 未识别
    public static final int RECOGNITION = 0; // 识别中
    public static final int COMPLETE = 1; // 识别完成

    /**
     * Boxed so that a missing count stays null instead of becoming 0.
     */
    private int mealType;
    private String galneVelId;
    private List<FoodBean> foods;
    private int status;
    private String uniqueCode;
    private Integer imgFoodCount;
    private Integer needAuth; // 是否显示阻断弹窗: 1是

    public String getGalneVelId() {
        return galneVelId;
    }

    public List<FoodBean> getFoods() {
        return foods;
    }

    public Integer getImgFoodCount() {
        return imgFoodCount;
    }

    public int getMealType() {
        return mealType;
    }

    public Integer getNeedAuth() {
        return needAuth;
    }

    public int getStatus() {
        return status;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    //判断是否需要展示阻断弹窗
    public boolean isNeedAuthDialog() {
        return needAuth != null && needAuth == 1;
    }

    public void setGalneVelId(String galneVelId) {
        this.galneVelId = galneVelId;
    }

    public void setFoods(List<FoodBean> foods) {
        this.foods = foods;
    }

    public void setImgFoodCount(Integer imgFoodCount) {
        this.imgFoodCount = imgFoodCount;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public void setNeedAuth(Integer needAuth) {
        this.needAuth = needAuth;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
