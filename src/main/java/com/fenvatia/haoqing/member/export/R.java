package com.fenvatia.haoqing.member.export;

public final class R {
    private R() {
    }
}
