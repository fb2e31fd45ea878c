/*
 * Lists the horizontal and vertical anchoring choices that BaseGuideView uses to place arrows and
 * labels around targets.
 */
package com.fenvatia.scale.ui.view.guide;

public class EnumOffsetGravity {

    /**
     * 水平方向组合类型
     */
    public enum X {
        LEFT_TO_LEFT,
        LEFT_TO_RIGHT,
        LEFT_TO_CENTER,

        RIGHT_TO_LEFT,
        RIGHT_TO_RIGHT,
        RIGHT_TO_CENTER,
        CENTER
    }

    /**
     * 垂直方向组合类型
     */
    public enum Y {
        TOP, // 上
        BOTTOM // 下
    }
}
