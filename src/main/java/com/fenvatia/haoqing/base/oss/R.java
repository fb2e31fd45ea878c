package com.fenvatia.haoqing.base.oss;

public final class R {
    private R() {
    }
}
