/*
 * Callback that reports a newly chosen moments filter type as an int.
 */
package com.fenvatia.haoqing.community.moments;

public interface FilterCallback {
    void onFilterChanged(int filterType);
}
