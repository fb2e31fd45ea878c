/*
 * String constants for an open event. EVENT_OPEN is built at compile time from PROTOCOL_NAME, a
 * colon, and ACTION_OPEN.
 */
package app.util7;

public class SignEventKeys {

    /**
     * 协议名称
     */
    public static final String PROTOCOL_NAME = "IssignV1";

    /**
     * 打开动作
     */
    public static final String ACTION_OPEN = "open";

    /**
     * 协议名称与打开动作的组合
     */
    public static final String EVENT_OPEN = PROTOCOL_NAME + ":" + ACTION_OPEN;

}
