/*
 * Declares the setup, data, feedback and release callbacks a popup implementation provides.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.view.View;

public interface PopupLifecycle {

    void init();

    View initView();

    void initEvent();

    void initData();

    void release();

    void showLoading();

    void showToast(String msg);
}
