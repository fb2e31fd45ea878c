/*
 * Serializable holder for msgen, msgcn and code, filled by fastjson in DefaultNetUtil.parseResult.
 */
package com.fenvatia.scale.app.student.common.net;

import java.io.Serializable;

/**
 * 服务器的返回结果
 *
 */
public class Result implements Serializable {
    private static final long serialVersionUID = -1974411732686554806L;

    private String msgen;

    private String msgcn;

    /**
     * Stays -1 when the reply has no code or no result object was parsed, so -1 marks a missing
     * status.
     */
    private int code = -1;

    public String getMsgen() {
        return msgen;
    }

    public void setMsgen(String msgen) {
        this.msgen = msgen;
    }

    /**
     * 返回提示语
     */
    public String getMsgcn() {
        return msgcn;
    }

    public void setMsgcn(String msgcn) {
        this.msgcn = msgcn;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
