package com.fenvatia.haoqing.ui.view.guideview;

/**
 * The highlight shape. Circle expects equal width and height in the bounds.
 */
public enum LightType {
    /**方形*/
    Rectangle,
    /**圆形*/
    Circle,
    /**椭圆*/
    Oval
}
