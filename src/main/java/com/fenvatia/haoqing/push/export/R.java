package com.fenvatia.haoqing.push.export;

/**
 * Convenience class that offers access to the resources via their resource ID.
 */
public final class R {
    /** Constructor is private to prevent instantiation. */
    private R() {
    }
}
