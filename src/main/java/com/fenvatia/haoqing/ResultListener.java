package com.fenvatia.haoqing;

/**
 * Two callbacks: an installing flag change and a result per package name.
 */
public interface ResultListener {
    void onStatusChanged(boolean installing);

    void onResult(@vf0.k String pkgName);
}
