/*
 * Classifies hex-encoded packet strings by reading fixed two-character byte fields. A declared
 * length byte is checked against the string length, then a type byte is mapped to an integer code.
 * Input shorter than six characters gives -1, and anything unrecognised gives 999.
 */
package app.util7;

import app.logging.FileLogger;
import app.date.StringUtil;

public class ByteUtils {

    public static final String      BYTE_UTILS_TAG           = "ByteUtils";

    public static void runDemo(String[] args) {
        String str1 = "0D1F13060105F86204A80120555A16D50103D7";
        System.out.println("datatype:"+resolveDataType(str1));

        String url  = "https://api.vendor.example/open/keep/token.json?code=ABC123&state=STATE";
        String[] data = url.split("\\?");
        System.out.println("data1:" + data[0] + " data2:" +  data[1]);
        data[1].indexOf("=");
        // The offsets are fixed, so any change to the URL text shifts which six characters are
        // printed.
        String code = url.substring(53, 59);
        System.out.println("code:"+code);
    }

    public static int resolveDataType(String data) {
        if (data.length() < 6) {
            return -1;
        }
        // The third byte (chars 4–5) is the declared length in bytes, and non-hex characters make
        // Integer.valueOf throw NumberFormatException. Null input already throws at the length
        // check above.
        int len = Integer.valueOf(data.substring(4, 6), 16);
        if (data.length() < len * 2) {
            FileLogger.debug(BYTE_UTILS_TAG, "positionToInt error data:"+ data
                    + " str length:" + data.length() + " datalength:" +len);
            return 999;
        }

        if (StringUtil.hasValue(data) && data.length() > 8) {
            // The fourth byte is the type. Matching is case-sensitive, so lowercase hex such as
            // "f0" falls through to 999. Example: "0011040100" declares 4 bytes, has 10 chars, and
            // type "01" gives 1013.
            String type = data.substring(6, 8);
            if ("01".equals(type)) {
                return 1013;
            } else if ("02".equals(type)) {
                return 1014;
            } else if ("03".equals(type)) {
                return 1005;
            } else if ("04".equals(type)) {
                return 1015;
            } else if ("05".equals(type)) {
                return 1019;
            } else if ("06".equals(type)) {
                // Type "06" also needs the second byte to be at least 21 decimal (0x15); otherwise
                // it falls through to 999.
                int secondByte = Integer.parseInt(data.substring(2, 4), 16);
                if (secondByte >= 21) {
                    return 1017;
                }
            } else if ("17".equals(type)) {
                return 1016;
            } else if ( "40".equals(type)) {
                return 1040;
            } else if ( "41".equals(type)) {
                return 1041;
            } else if ( "42".equals(type)) {
                return 1042;
            } else if ( "F0".equals(type)) {
                return 1043;
            } else if ( "A1".equals(type)) {
                return 1044;
            } else if ( "08".equals(type)) {
                return 1045;
            }
        }
        return 999;
    }



    /**
     * 兼容处理 接收数据包类型
     */
    public static int resolveAlternateType(String data) {
        if (data.length() < 6) {
            return -1;
        }
        // Same checks as resolveDataType, shifted one byte left: length is in chars 2–3, type in
        // chars 4–5, and only type "42" is recognised.
        int len = Integer.valueOf(data.substring(2, 4), 16);
        if (data.length() < len * 2) {
            return 999;
        }

        if (StringUtil.hasValue(data) && data.length() > 6) {
            String type = data.substring(4, 6);
            if ("42".equals(type)) {
                FileLogger.debug(BYTE_UTILS_TAG, "positionToInt data:"+ data
                        + " str length:" + data.length() + " datalength:" +len);
                return 1042;
            }
        }

        return 999;
    }

}
