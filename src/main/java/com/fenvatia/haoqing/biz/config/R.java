package com.fenvatia.haoqing.biz.config;

/**
 * Wrapper class for the resources.
 */
public final class R {
    private R() {
        // no instance
    }
}
