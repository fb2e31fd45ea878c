package com.fenvatia.haoqing.statistics.export;

public final class R {
    private R() {}
}
