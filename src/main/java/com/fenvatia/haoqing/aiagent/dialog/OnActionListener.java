/*
 * Single-method callback that reports a chosen action as an int id.
 */
package com.fenvatia.haoqing.aiagent.dialog;

public interface OnActionListener {
    void onAction(int actionId);
}
