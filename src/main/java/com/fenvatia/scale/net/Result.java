/*
 * Serializable holder for a response result code plus Chinese and English messages, filled only
 * through setters.
 */
package com.fenvatia.scale.net;

import java.io.Serializable;

public class Result implements Serializable {
    private static final long serialVersionUID = -1974411732686554806L;
    /**
     * Reads -1 until setCode runs, so a code that was never set differs from 0.
     */
    private int code = -1;// 执行结果代码
    private String msgcn;// 执行结果消息中文
    private String msgen;// 执行结果消息英文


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
