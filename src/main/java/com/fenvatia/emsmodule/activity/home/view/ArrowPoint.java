/*
 * Holds an arrow's start X and a rectangle's start Y, both fixed by the constructor and read back
 * through getters; toString prints these plus the screen-direction field.
 */
package com.fenvatia.emsmodule.activity.home.view;

public class ArrowPoint {

  private float mArrowStartX;   // 角头X的位置

  private float mDirectionScreenX;   // 箭头指向屏幕宽度上的位置  right 向右

  private float mRectStartY;   // 矩形 y 的位置

  public static int DIRECTION_SREEEN_LEFT;
  public static int DIRECTION_SREEEN_RIGHT;
  public static int DIRECTION_SREEEN_CENTER;

  /**
   * Only the two given coordinates are stored.
   */
  public ArrowPoint(float arrowStartX, float rectStartY) {
    mArrowStartX = arrowStartX;
    mRectStartY = rectStartY;
  }

  public float getmArrowStartX() {
    return mArrowStartX;
  }

  public float getmRectStartY() {
    return mRectStartY;
  }

  @Override
  public String toString() {
    // Output is meant for logging.
    return "ArrowPoint{" +
        "mArrowStartX=" + mArrowStartX +
        ", mDirectionScreenX=" + mDirectionScreenX +
        ", mRectStartY=" + mRectStartY +
        '}';
  }
}
