package com.fenvatia.haoqing.ui.view.guideview;

/**
 * Where tips are drawn relative to the target. Left and Right draw nothing.
 */
public enum LayoutStyle {
    /**顶部*/
    Top,
    /**底部*/
    Bottom,
    /**左边*/
    Left,
    /**右边*/
    Right;
}
