package com.fenvatia.haoqing.log;

public final class R {

    private R() {
    }

}
