/*
 * Holds a result code and two message strings, msgcn and msgen; it is Serializable with a fixed
 * serialVersionUID.
 */
package com.fenvatia.haoqing.mall.model;

import java.io.Serializable;

public class Result implements Serializable {
    private static final long serialVersionUID = -1974411732686554806L;

    /**
     * Defaults to -1, so a Result whose code was never set does not read as 0.
     */
    private int code = -1;

    private String msgcn;

    private String msgen;

    public int getCode() {
        return code;
    }

    public String getMsgcn() {
        return msgcn;
    }

    public String getMsgen() {
        return msgen;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsgcn(String msgcn) {
        this.msgcn = msgcn;
    }

    public void setMsgen(String msgen) {
        this.msgen = msgen;
    }
}
