/*
 * Groups three small nested holder types: an integer result code with named constants, a mutable
 * int box and an empty model class.
 */
package app.util2;

public class ModelHolder {
    /**
     * ResultCode
     */
    public static class ResultCode {
        public static final int CODE_OK = 0;
        public static final int CODE_INFO = 100;
        public static final int CODE_WARN = 200;
        public static final int CODE_PARTIAL = 1024;
        public static final int CODE_TIMEOUT = 997;
        public static final int CODE_RETRY = 998;
        public static final int CODE_FAIL = 999;
        public static final int CODE_ERROR = 1000;
        public static final int CODE_CANCEL = 1001;

        /**
         * A ResultCode built with the no-argument constructor keeps the int default 0, which
         * equals CODE_OK.
         */
        public int code;

        public int getCode() {
            return code;
        }

        public ResultCode() {
        }


        public ResultCode(int code) {
            this.code = code;
        }
    }

    public static class ValueBox {
        /**
         * Public and mutable, so holders can update the value in place.
         */
        public int value;

        public int getValue() {
            return value;
        }

        public ValueBox(int value) {
            this.value = value;
        }

        public ValueBox() {
        }
    }

    public static class PlaceholderModel {
    }
}
