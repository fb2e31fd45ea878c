package com.fenvatia.haoqing.ui.view.guide;

/**
 * Placement enums for guide tips. In the X values, the first word names the reference edge and the
 * second names the offset direction.
 */
public class EnumOffsetGravity {

    // 左右偏移方向
    public enum X {
        LEFT_TO_LEFT,       // 左边当参照物，左偏移
        LEFT_TO_RIGHT,      // 左边当参照物，右偏移
        LEFT_TO_CENTER,     // 左边当参照物，居中
        RIGHT_TO_LEFT,      // 右边当参照物，左偏移
        RIGHT_TO_RIGHT,     // 右边当参照物，右偏移
        RIGHT_TO_CENTER,    // 右边当参照物，居中
        CENTER              // 中间
    }

    // 上下偏移方向
    public enum Y {
        TOP,                // 上
        BOTTOM,             // 下
    }

}
