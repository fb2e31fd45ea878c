package com.fenvatia.haoqing.biz.database;

/**
 * Wrapper class for the resources.
 */
public final class R {
    private R() {
        // no instance
    }
}
