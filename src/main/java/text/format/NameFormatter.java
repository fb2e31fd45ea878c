/*
 * Shortens user names for display, with an optional bracketed prefix, by counting characters in
 * the range U+0391 to U+FFE5 as two units and all others as one. Any exception during formatting
 * is logged through FileLogger and produces an empty string.
 */
package text.format;

import app.logging.FileLogger;
import app.date.StringUtil;

public class NameFormatter {

    public static String truncate(String name, int length) {
        return truncateWithPrefix(name, "", length);
    }

    public static String truncateWithPrefix(String name, String namePrefix, int length) {
        try {
            if (StringUtil.hasValue(name)) {
                // The check uses character count, but truncateByDisplayWidth allows length*2
                // units, so "abcd" with length 3 passes this test and still comes back unchanged.
                if (name.length() > length) {
                    if (StringUtil.hasValue(namePrefix)) {
                        // The bracketed prefix is added only when the truncation path runs; short
                        // names never get it.
                        name = "[" + namePrefix + "]"
                                + truncateByDisplayWidth(name, length);
                    } else {
                        name = truncateByDisplayWidth(name, length);
                    }
                }
                return name;
            } else {
                return "";
            }

        } catch (Exception e) {
            FileLogger.error("NameUtil", "处理用户名称异常 ：" + e.getMessage());
            return "";
        }
    }

    /**
     * 以字节模式截取字符串
     *
     * @param src          源字符串
     * @param displayWidth 截取的字节数
     * @return 截取后的字符串
     */
    public static String truncateByDisplayWidth(String src, Integer displayWidth) {
        //以字节为单位
        int displaySize = displayWidth * 2;
        //实际字节计算
        int realDisplaySize = 0;
        //已取的字符数
        int loopCount = 0;
        String tempSubString;

        StringBuilder sbResult = new StringBuilder();

        if (StringUtil.hasValue(src)) {
            while (loopCount < src.length()) {
                // The pre-increment moves loopCount forward, so each pass takes exactly one char.
                tempSubString = src.substring(loopCount, ++loopCount);
                if (tempSubString.matches("[\u0391-\uFFE5]")) {
                    //汉字占两个字节
                    realDisplaySize += 2;
                } else {
                    //英文字符占一个字节
                    realDisplaySize += 1;
                }

                sbResult.append(tempSubString);
                // The char that pushes the total past the budget is still appended before "...",
                // so the output always goes slightly over the budget.
                if (realDisplaySize > displaySize) {
                    sbResult.append("...");
                    break;
                }
            }
            return sbResult.toString();
        } else {
            // When StringUtil.hasValue rejects src, it is returned as given.
            return src;
        }
    }

}
