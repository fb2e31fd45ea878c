package com.fenvatia.haoqing.fota.export;

public final class R {
    private R() {
    }
}
