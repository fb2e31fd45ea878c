package com.fenvatia.haoqing.taldalix.export;

public final class R {
    private R() {}
}
