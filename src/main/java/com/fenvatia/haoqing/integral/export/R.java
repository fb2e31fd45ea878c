package com.fenvatia.haoqing.integral.export;

public final class R {
    private R() {
    }
}
