/*
 * A single-method callback for when typewriting is complete.
 */
package com.fenvatia.haoqing.ui.view;

public interface TypeWriteListener {
    void onTypeWriteComplete();
}
