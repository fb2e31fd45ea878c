/*
 * Describes the figures for the daily calorie ring header: intake, exercise and remaining calories
 * as text, two tip texts, two percentages and four flags for animations and the return-to-today
 * control. Instances come from the nested builder. builder() gives a fresh builder, and
 * toBuilder() gives one prefilled from an existing header. withShouldPlayAnimation chains
 * toBuilder, one setter and build to copy a header with a single flag changed.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;

import java.io.Serializable;

/**
 * Des:圆圈数据
 */
public abstract class HSICircleHeader implements HealthSignIn, Serializable{
    private static final long serialVersionUID = 4901086392740485223L;

    abstract public String dietIntakeCalories();

    abstract public String exerciseCalories();

    abstract public String restCalories();

    // 总体卡路里的建议
    abstract public String suggestTips();

    // 基础代谢摄入卡路里描述 (您的摄入有点不足哦哦)
    abstract public String caloriesTips();

    abstract public float bmrPercent();

    abstract public float exercisePercent();

    abstract public boolean isShowSwitchDateAnimation();

    abstract public boolean isShowReturnToday();

    abstract public boolean isShowFirstLoadAnimation();

    // 切换日期动画
    abstract public boolean shouldPlayAnimation();

    /**
     * Each call returns a new builder of the concrete nested Builder class; callers set the
     * properties and then call build().
     */
    public static CircleHeaderBuilder builder() {
        return new AutoValue_HSICircleHeader.Builder();
    }

    abstract public CircleHeaderBuilder toBuilder();

    /**
     * Goes through toBuilder(), so the returned header keeps every other value of this one and
     * only shouldPlayAnimation is replaced; this object is not modified by the call.
     */
    public HSICircleHeader withShouldPlayAnimation(boolean shouldPlayAnimation){
        return toBuilder().setShouldPlayAnimation(shouldPlayAnimation).build();
    }

    /**
     * Each setter returns the builder, so the calls can be chained before build().
     */
    public static abstract class CircleHeaderBuilder {

        public abstract CircleHeaderBuilder setDietIntakeCalories(String dietIntakeCalories);

        public abstract CircleHeaderBuilder setExerciseCalories(String exerciseCalories);

        public abstract CircleHeaderBuilder setRestCalories(String restCalories);

        public abstract CircleHeaderBuilder setSuggestTips(String suggestTips);

        public abstract CircleHeaderBuilder setCaloriesTips(String caloriesTips);

        public abstract CircleHeaderBuilder setBmrPercent(float bmrPercent);

        public abstract CircleHeaderBuilder setExercisePercent(float exercisePercent);

        public abstract CircleHeaderBuilder setShowSwitchDateAnimation(boolean isShowSwitchDateAnimation);

        public abstract CircleHeaderBuilder setShowReturnToday(boolean isShowReturnToday);

        public abstract CircleHeaderBuilder setShowFirstLoadAnimation(boolean isShowFirstLoadAnimation);

        public abstract CircleHeaderBuilder setShouldPlayAnimation(boolean shouldPlayAnimation);

        public abstract HSICircleHeader build();
    }
}
