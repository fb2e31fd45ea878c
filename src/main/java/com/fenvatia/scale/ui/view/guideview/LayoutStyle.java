/*
 * Placement of the tips bubble relative to the highlight; GuideHightLightView draws tips only for
 * Top and Bottom.
 */
package com.fenvatia.scale.ui.view.guideview;

public enum LayoutStyle {
    /**
     * 显示在浮窗的上方
     */
    Top,
    /**
     * 显示在浮窗的下方
     */
    Bottom,
    /**
     * 显示在浮窗的左边
     */
    Left,
    /**
     * 显示在浮窗的右边
     */
    Right
}
