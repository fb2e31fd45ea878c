/*
 * Generic envelope for an API reply: a Result status block plus a typed payload. checkIsAskSuccess
 * combines the two to decide whether a call succeeded.
 */
package com.fenvatia.haoqing.common;

import java.io.Serializable;

/**
 * 返回实体类
 */
public class HttpResponse<T> implements Serializable {

    /**
     * result
     */
    private Result result;

    /**
     * data
     */
    private T data;

    public T getData() {
        return data;
    }

    public Result getResult() {
        return result;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        /**
         * Defaults to -1, so a reply whose result carries no code never counts as success.
         */
        private int code = -1;
        /**
         * Text field inside the status block, separate from the typed payload of the outer class.
         */
        private String data;
        private String msgen;
        private String msgcn;

        public Result() {
        }

        public int getCode() {
            return this.code;
        }

        public String getData() {
            return this.data;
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

        public void setData(String data) {
            this.data = data;
        }

        public void setMsgcn(String msgcn) {
            this.msgcn = msgcn;
        }

        public void setMsgen(String msgen) {
            this.msgen = msgen;
        }

        /**
         * Leaves out the data field.
         */
        public String toString() {
            return "Result{msgen='" + this.msgen + '\'' + ", msgcn='" + this.msgcn + '\'' + ", code=" + this.code + '}';
        }
    }

    /**
     * 验证返回的结果码，作为接口是否请求成功的依据
     *
     * @return true : 成功  false : 不成功
     */
    public boolean checkIsAskSuccess(Boolean allowNullData) {
        // True only when result exists, its code is 0, and data is non-null unless allowNullData
        // is true. For example, code 0 with null data gives false when allowNullData is false and
        // true when it is true. A null allowNullData throws NullPointerException on unboxing, but
        // only once the first two checks pass.
        if (result != null && result.getCode() == 0 && (allowNullData || data != null)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "data=" + data +
                ", result=" + result +
                '}';
    }
}
