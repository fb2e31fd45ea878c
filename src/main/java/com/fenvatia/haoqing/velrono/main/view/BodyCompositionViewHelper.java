/*
 * Holds one static method that takes nothing and does nothing.
 */
package com.fenvatia.haoqing.velrono.main.view;

public final class BodyCompositionViewHelper {

  public static void noop() {

  }
}
