/*
 * Supplies a single string name through jsName.
 */
package com.fenvatia.haoqing.ui.activity.main;

public interface JsNameProvider {
    String jsName();
}
