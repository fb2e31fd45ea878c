/*
 * Callback pair: a boolean status change and a non-null package-name result.
 */
package com.fenvatia.haoqing;

public interface ResultListener {
    void onStatusChanged(boolean installing);

    void onResult(@org.jetbrains.annotations.NotNull String pkgName);
}
