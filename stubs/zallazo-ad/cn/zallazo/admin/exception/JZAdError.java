// Stand-in for the JZ ad SDK's error (cn.zallazo.admin.exception.JZAdError): a code and a message.
package cn.zallazo.admin.exception;

public class JZAdError {

    private final int code;
    private final String message;

    public JZAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
