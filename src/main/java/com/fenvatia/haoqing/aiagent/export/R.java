package com.fenvatia.haoqing.aiagent.export;

public final class R {

    private R() {
    }
}
