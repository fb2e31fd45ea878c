/*
 * Holds the x coordinate of a triangle's tip and the top-left y of its rectangle. Both are fixed
 * at construction and read through two getters.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

/**
 * 三角形的尖角点数据类
 * <p>
 * 在x轴上的坐标
 *
 */

public class ArrowPoint {
    //箭头在屏幕左边
    public static int DIRECTION_SREEEN_LEFT;
    //箭头在屏幕右边
    public static int DIRECTION_SREEEN_RIGHT;
    //箭头在屏幕中间
    public static int DIRECTION_SREEEN_CENTER;
    //三角形的尖角在x轴上的坐标
    private float mArrowStartX = 0f;
    //箭头在借点左边还是右边
    private float mDirectionScreenX;
    //矩形的左上角y坐标轴
    private float mRectStartY = 0f;


    /**
     * Only the tip x and the rectangle y are set here; mDirectionScreenX keeps its default 0,
     * which is what toString prints for it.
     */
    public ArrowPoint(float mArrowStartX, float mRectStartY) {
        this.mArrowStartX = mArrowStartX;
        this.mRectStartY = mRectStartY;
    }

    public float getmArrowStartX() {
        return mArrowStartX;
    }

    public float getmRectStartY() {
        return mRectStartY;
    }

    @Override
    public String toString() {
        return "ArrowPoint{" +
                "mArrowStartX=" + mArrowStartX +
                ", mDirectionScreenX=" + mDirectionScreenX +
                ", mRectStartY=" + mRectStartY +
                '}';
    }
}
