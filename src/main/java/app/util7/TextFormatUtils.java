/*
 * Static helpers for text input: a letter-and-digit check, masking of characters 4 to 7, grouping
 * typed input into 3-4-4 blocks with spaces, and a regex check for an 11-character mobile number.
 */
package app.util7;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

import app.date.StringUtil;

/**
 * 文字格式化
 */

public class TextFormatUtils {

    /**
     * 是否包含字母数字混合 包含返回 true
     */
    public static boolean containsLetterAndDigit(String str) {
        if (str == null) return false;
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter   = false;//定义一个boolean值，用来表示是否包含字母
        char[] chars = str.toCharArray();
        // Character.isLetter and isDigit accept any Unicode letter or digit, not only ASCII. The
        // loop returns as soon as both kinds have been seen: "a1" is true, while "abc" and null
        // are false.
        for (char aChar : chars) {
            if (Character.isLetter(aChar)) {//用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            } else if (Character.isDigit(aChar)) {//用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            }
            if (isDigit && isLetter) {
                return true;
            }
        }
        return false;
    }


    /**
     * 特殊处理手机号，隐藏中间四位数字
     */
    public static String maskMiddleDigits(String originalInput) {
        if (originalInput == null) {
            return "";
        }

        StringBuilder maskedInput = new StringBuilder();

        for (int i = 0; i < originalInput.length(); i++) {
            // Indices 3–6 are masked whatever the length: "13812345678" becomes "138****5678", and
            // "12345" becomes "123**".
            if (i >= 3 && i <= 6) {
                maskedInput.append("*");
            } else {
                maskedInput.append(originalInput.charAt(i));
            }
        }

        return maskedInput.toString();
    }


    /**
     * 格式化手机号样式
     */

    public static String formatWithSpaces(String str, int start, int before) {
        if (TextUtils.isEmpty(str)) return "";
        StringBuilder builder = new StringBuilder();
        // Strips spaces except at indices 3 and 8, and inserts one before the 4th and 9th built
        // characters. Trace: "13812345678" builds "138 1" at length 4 and "138 1234 5" at length
        // 9, then ends as "138 1234 5678".
        for (int i = 0; i < str.length(); i++) {
            //如果当前不是第3或第8个字符，且是空格，则不处理，继续下一次循环
            if (i != 3 && i != 8 && str.charAt(i) == ' ') {
                continue;
            } else {
                //拼接当前字符
                builder.append(str.charAt(i));
                //并且判断当前长度是否为4或9，即字符后面要增加空格了
                if ((builder.length() == 4 || builder.length() == 9)) {
                    //最后一个字符不是空格才增加
                    if (builder.charAt(builder.length() - 1) != ' ') {
                        //插在倒数第二位
                        builder.insert(builder.length() - 1, ' ');
                    }
                }
            }
        }

        int result = builder.length();

        //如果已经是最新格式了，则返回空，否则返回处理的结果.可避免死循环（输入文本-进入本方法-setText-输入文本-进入本方法-setText）
        if (builder.toString().equals(str)) {
            return "";
        } else {
            // An empty build with start 0, as from input made only of spaces, also returns the
            // empty string.
            if (start == result && result == 0) {
                return "";
            } else {
                return builder.toString();
            }
        }
    }


    /**
     * 格式化输入文本，并且自动在焦点位置结束输入
     *
     * @param editText 输入框对象
     * @param str      输入文本
     */
    public static void setFormattedText(EditText editText, String str, int start, int before) {
        if (editText == null) {
            return;
        }
        String formatted = formatWithSpaces(str, start, before);
        // Text is replaced only when formatting produced something, but the cursor moves to the
        // end in every case.
        if (StringUtil.hasValue(formatted)) {
            editText.setText(formatted);
        }
        editText.setSelection(editText.getText().length());
    }

    /**
     * 判断给定字符串是否是手机号
     *
     * @param mobiles 字符串手机号
     * @return 手机号格式返回true
     */
    public static boolean isMobileNumber(String mobiles) {
        // The whole input must match: a literal 1, one character from the bracketed class, then
        // nine digits.
        String regExp = "^[1][2,3,4,5,6,7,8,9][0-9]{9}$";
        return matchesPattern(regExp, mobiles);
    }

    /**
     * 正则匹配
     *
     * @param regex 表达式
     * @param input 输入文本
     * @return 匹配成功返回true
     */
    public static boolean matchesPattern(String regex, String input) {
        // Compiles the pattern on every call, and a null input makes Pattern.matcher throw
        // NullPointerException.
        return Pattern.compile(regex).matcher(input).matches();
    }


}
