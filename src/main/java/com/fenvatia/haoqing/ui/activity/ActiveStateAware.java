package com.fenvatia.haoqing.ui.activity;

/**
 * Activity 活跃状态
 *
 */
public interface ActiveStateAware {

    /**
     * is this page at the top
     *
     * @return true is  top  false not
     */
    boolean isActive();
}
