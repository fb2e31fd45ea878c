package com.fenvatia.haoqing.oblanor.export;

public final class R {
    private R() {
    }
}
