/*
 * A serializable holder for the result block that comes back from an HTTP request. It wraps one
 * Result with an English message, a Chinese message and a numeric status code, and both types
 * provide toString output for logging.
 */
package com.fenvatia.scale.common;

import java.io.Serializable;

/*
 * 通用http请求返回前后台的result对象
 *
 */
public class SimpleHttpResponse implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The label reads HttpResponse even though the class is named SimpleHttpResponse.
        return "HttpResponse{" +
                "result=" + result +
                '}';
    }

    public static class Result implements Serializable {
        private String msgen;
        private String msgcn;
        /**
         * Starts at -1, so the code stays -1 when the parsed data sets no code.
         */
        private int code = -1;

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

        @Override
        public String toString() {
            return "Result{" +
                    "msgen='" + msgen + '\'' +
                    ", msgcn='" + msgcn + '\'' +
                    ", code=" + code +
                    '}';
        }
    }

}
