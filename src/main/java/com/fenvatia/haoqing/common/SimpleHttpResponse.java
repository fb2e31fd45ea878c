/*
 * Status-only reply envelope: the same Result block as HttpResponse but with no payload and no
 * data text, for calls whose only answer is a code and messages.
 */
package com.fenvatia.haoqing.common;

import java.io.Serializable;

/**
 * 返回实体类
 */
public class SimpleHttpResponse implements Serializable {

    /**
     * result
     */
    private Result result;
    public Result getResult() {
        return result;
    }
    public void setResult(Result result) {
        this.result = result;
    }


    public static class Result implements Serializable {
        /**
         * Defaults to -1, so a reply without a code is never read as 0.
         */
        private int code = -1;
        private String msgen;
        private String msgcn;

        public Result() {
        }

        public int getCode() {
            return this.code;
        }
        public String getMsgcn() {
            return this.msgcn;
        }

        public String getMsgen() {
            return this.msgen;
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

        public String toString() {
            return "Result{msgen='" + this.msgen + '\'' + ", msgcn='" + this.msgcn + '\'' + ", code=" + this.code + '}';
        }
    }


    @Override
    public String toString() {
        // Labelled "HttpResponse", so log lines from both envelope classes look alike.
        return "HttpResponse{" +
                "result=" + result +
                '}';
    }
}
