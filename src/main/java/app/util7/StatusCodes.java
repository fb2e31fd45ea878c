/*
 * Numeric status codes and a shared empty-value placeholder, held as compile-time constants.
 * Callers inline these values when compiled, so changing one means rebuilding those callers.
 */
package app.util7;

/**
 * 状态码常量。
 */
public class StatusCodes {

    /**
     * Callers compare against these exact numbers. The set has gaps, such as between 1005 and
     * 1013, so values not listed here are not defined by this class.
     */
    public static final int CODE_999 = 999;

    // 公用
    /** 空值占位符。 */
    public static final String EMPTY_VALUE = "--";

    public static final int CODE_1005 = 1005;
    public static final int CODE_1013 = 1013;
    public static final int CODE_1014 = 1014;
    public static final int CODE_1015 = 1015;
    public static final int CODE_1016 = 1016;
    public static final int CODE_1017 = 1017;
    public static final int CODE_1019 = 1019;
    public static final int CODE_1030 = 1030;
    public static final int CODE_1031 = 1031;
    public static final int CODE_1032 = 1032;
    public static final int CODE_1033 = 1033;
    public static final int CODE_1034 = 1034;
    public static final int CODE_1035 = 1035;
    public static final int CODE_1036 = 1036;
    public static final int CODE_1037 = 1037;
    public static final int CODE_1040 = 1040;
    public static final int CODE_1041 = 1041;
    public static final int CODE_1042 = 1042;
    public static final int CODE_1043 = 1043;
    public static final int CODE_1044 = 1044;
    public static final int CODE_1045 = 1045;
}
