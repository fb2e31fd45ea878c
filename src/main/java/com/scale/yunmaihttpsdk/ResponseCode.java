package com.scale.yunmaihttpsdk;

/** Transport outcomes of a request. */
public final class ResponseCode {
    public static final int Succeed = 0;

    private ResponseCode() {
    }
}
