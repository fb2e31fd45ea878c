/*
 * The hole shape GuideHightLightView cuts; Circle uses only the highlight's width.
 */
package com.fenvatia.scale.ui.view.guideview;

public enum LightType {
    /**
     * 矩形
     */
    Rectangle,
    /**
     * 圆形
     */
    Circle,
    /**
     * 椭圆
     */
    Oval
}
