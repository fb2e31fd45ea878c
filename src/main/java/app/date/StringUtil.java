/*
 * Static string helpers built around one emptiness rule: isNullOrEmpty counts null, the empty
 * string and the literals "null" and "NULL" as empty, unlike isEmpty, which checks only null or
 * zero length. defaultIfEmpty and toStringOrDefault use that rule to swap in a fallback, and the
 * number parsers pass their input through it before calling the wrapper valueOf methods. Other
 * helpers cut substrings with negative indices counted from the end, split lists into chunks,
 * measure text where characters in a wide range count double, match emoji ranges, read Android
 * string resources and limit the decimals and maximum of an EditText value.
 */
package app.date;

import android.content.Context;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.fenvatia.utils.common.JsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 字符串工具集
 *
 */
public class StringUtil {

	public static final String TAG = "r";


    /**
     * Falls back to or when the text is null, empty, "null" or "NULL". It also falls back when
     * Short.valueOf throws, for example for "40000", which is out of short range.
     */
    public static short parseShort(String str, short or) {
        try {
            return Short.valueOf(defaultIfEmpty(str, "" + or));
        } catch (Exception e) {
            return or;
        }
    }


    /**
     * A negative start counts from the end and is clamped at 0; a start past the end gives an
     * empty string. For "hello": start -2 becomes 3 and gives "lo", start -9 gives "hello", and
     * start 9 gives "".
     */
    public static String substringFrom(String str, int start) {
        if (str == null) {
            return null;
        }

        // handle negatives, which means last n characters
        if (start < 0) {
            start = str.length() + start; // remember start is negative
        }

        if (start < 0) {
            start = 0;
        }
        if (start > str.length()) {
            return "";
        }

        return str.substring(start);
    }

    /**
     * Both ends may be negative and then count from the end. End is capped at the length, and a
     * start greater than end yields an empty string. For "hello", 1 and -1 give end 4 and return
     * "ell".
     */
    public static String substringRange(String str, int start, int end) {
        if (str == null) {
            return null;
        }

        // handle negatives
        if (end < 0) {
            end = str.length() + end; // remember end is negative
        }
        if (start < 0) {
            start = str.length() + start; // remember start is negative
        }

        // check length next
        if (end > str.length()) {
            end = str.length();
        }

        // if start is greater than end, return ""
        if (start > end) {
            return "";
        }

        // Clamping after the start > end check still matters: start -10 and end 2 on "hello"
        // become start 0 and return "he".
        if (start < 0) {
            start = 0;
        }
        if (end < 0) {
            end = 0;
        }

        return str.substring(start, end);
    }

    /** Whether the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Whether the text has at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static final String NEWLINE = "\n";

    /**
     * Removes only \n characters, so a \r is kept; null passes through unchanged.
     */
    public static String removeNewlines(String text) {
        if (text != null && text.indexOf(NEWLINE) != -1) {
            return text.replace(NEWLINE, "");
        } else {
            return text;
        }
    }

    /**
     * Each \n becomes an HTML <br> tag; null and text without newlines are returned as given.
     */
    public static String newlineToBr(String text) {
        if (text != null && text.indexOf(NEWLINE) != -1) {
            return text.replace(NEWLINE, "<br>");
        } else {
            return text;
        }
    }

    /**
     * Null is first turned into "", so a null, empty, "null" or "NULL" value (judged by its
     * toString) returns defaultValue. Any other object returns its toString.
     */
    public static String toStringOrDefault(Object obj, String defaultValue) {
        if (obj == null) obj = "";
        String result = obj.toString();
        if (isNullOrEmpty(obj.toString())) {
            result = defaultValue;
        }
        return result;
    }


    public static String defaultIfEmpty(String str,
                                        String defaultStr) {
        return toStringOrDefault(str, defaultStr);
    }


    /**
     * Splits the list into consecutive chunks of the given size, with a shorter last chunk when
     * needed. A null or empty list, or a non-positive size, returns null. For 5 items and size 2
     * the loop runs 5/2+1 = 3 times and gives [0,1], [2,3], [4]; for 4 items the third pass is
     * empty and skipped.
     */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        if (list == null || list.size() == 0 || size <= 0) {
            return null;
        }

        List<List<T>> subLists = new ArrayList<List<T>>();

        int realSize = list.size();
        List<T> subList = null;
        int allLen = list.size() / size + 1;
        for (int i = 0; i < allLen; i++) {
            subList = new ArrayList<T>();
            for (int index = 0 + i * size; index < size * (i + 1); index++) {
                if (index < realSize)
                    subList.add(list.get(index));
            }
            if (subList.size() > 0)
                subLists.add(subList);
        }
        return subLists;
    }

    /**
     * Unlike parseShort, this does not catch errors: text that is not a number throws
     * NumberFormatException.
     */
    public static float parseFloat(String str, float of) {
        return Float.valueOf(defaultIfEmpty(str, String.valueOf(of)));
    }


    public static String extractHost(String url) {
        String host = url.replace("http://", "").replace("https://", "");
        if (host.contains("/"))
            return host.substring(0, host.indexOf('/'));
        else
            return host;
    }

    public static JSONArray toJsonArray(List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String str : list) {
                array.put(str);
            }
        }
        return array;
    }


    /**
     * Serializes the list with JsonUtil.toJson and URL-encodes the result as UTF-8; "" is returned
     * only if UnsupportedEncodingException is thrown.
     */
    public static String urlEncodeJson(List value) {
        try {
            return URLEncoder.encode(JsonUtil.toJson(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Picks the plural form for count but passes no format arguments, so any placeholder in the
     * text is returned as written.
     */
    public static String getQuantityString2(@PluralsRes int pluRes, Context context, int count) {
        Resources resources = context.getResources();
        return resources.getQuantityString(pluRes, count);
    }

    /**
     * 获得复数类型的字符串
     */
    public static String getQuantityStringFormat(@PluralsRes int pluRes, Context context, int count, Object... formatArgs) {
        Resources resources = context.getResources();
        return resources.getQuantityString(pluRes, count, formatArgs);
    }

    public static String getStringRes(@StringRes int resId, Context context) {
        return context.getResources().getString(resId);
    }

    /**
     * get String
     */
    public static String getStringFormat(@StringRes int strRes, Context context, Object... args) {
        return context.getResources().getString(strRes, args);
    }


    /**
     * 获取指定全角+半角混合字符串的许可字节数
     */
    public static int getLengthLimitedIndex(String s, int maxLength) {
        int cnt = 0;
        int valid = 0;
        for (int i = 0; i < s.length(); i++) {

            String tmp = s.substring(i, i + 1);

            // substring(i, i + 1) takes one UTF-16 unit. A character outside the basic plane is
            // therefore tested as two surrogate units, both inside this range, so it counts 4.
            if (tmp.matches("[\u0391-\uffe5]")) {

                cnt += 2;

            } else {
                cnt++;
            }

            if (cnt > maxLength) {
                break;
            }

            valid++;
        }

        return valid;
    }

    /**
     * 测量全角半角混合字符串的显示长度
     */
    public static int getDisplayWidth(String s) {
        // Uses the same width rule as getLengthLimitedIndex, with no limit: "a" plus one character
        // in the range gives 1 + 2 = 3.
        int cnt = 0;
        for (int i = 0; i < s.length(); i++) {

            String tmp = s.substring(i, i + 1);

            if (tmp.matches("[\u0391-\uffe5]")) {

                cnt += 2;

            } else {
                cnt++;
            }
        }

        return cnt;
    }

    public static boolean containsEmoji(String source) {

        // The pattern is compiled on every call; find returns true as soon as any one character
        // from the three listed ranges appears.
        Pattern pattern = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatcher = pattern.matcher(source);
        return emojiMatcher.find();
    }



    /**
     * Throws NumberFormatException for non-numeric text; of is used only when str is null, empty,
     * "null" or "NULL".
     */
    public static int parseInt(String str, Integer of) {
        return Integer.valueOf(defaultIfEmpty(str, String.valueOf(of)));
    }

    public static boolean hasValue(String value) {
        return !isNullOrEmpty(value);
    }


    /**
     * Only the exact literals "null" and "NULL" count as empty; "Null" or a single space do not.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || "null".equals(value) || value.length() < 1 || "NULL".equals(value);
    }

    /**
     * matches requires the whole text to be ASCII digits, and the star lets the empty string
     * return true; null throws.
     */
    public static boolean isDigits(String value) {
        return Pattern.compile("[0-9]*").matcher(value).matches();
    }

    /**
     * The fallback is a string here and goes through valueOf too, so a non-numeric fallback also
     * throws NumberFormatException.
     */
    public static long parseLong(String str, String of) {
        return Long.valueOf(defaultIfEmpty(str, of));
    }

    /**
     * 将十六进制字符串的ip转换成十进制字符串的ip
     * ff:ff:ff:ff -> 4294967295
     */
    public static String hexIpToDecimal(String ipHex) {
        // Colon-separated hex groups are joined in reverse order and read as one base-16 number,
        // so "01:02" becomes "0201" and returns "513". Text without a colon returns "", and a
        // non-hex group makes Long.parseLong throw NumberFormatException.
        if (isNullOrEmpty(ipHex))
            return "";

        StringBuffer ipString = null;

        if (ipHex.contains(":")) {
            String[] temps = ipHex.split(":");
            ipString = new StringBuffer();
            for (int i = temps.length - 1; i >= 0; i--) {
                ipString.append(temps[i]);
            }
        }

        if (ipString != null && ipString.length() > 0) {
            return String.valueOf(Long.parseLong(ipString.toString(), 16));
        } else {
            return "";
        }
    }

    /**
     * Filters a proposed EditText value: result is cut to at most defaultDecimalCount digits after
     * the point, rejected with a toast if it exceeds limitData, and otherwise written back.
     * Nothing happens when result is empty or equal to currentText. On acceptance of a
     * non-deleting edit the cursor moves one forward, and it is always clamped to the text length.
     */
    public static void setLimitedText(Context mContext, EditText mEditText, String currentText, String result, int defaultDecimalCount, int selectionEnd, double limitData) {
        if (isNullOrEmpty(result))
            return;

        if (currentText.equals(result)) {
            return;
        }

        int lastLenth = currentText.length();
        int newLength = result.length();
        // A shorter result counts as a deletion, which keeps the cursor from moving forward below.
        boolean isDelete = lastLenth > newLength ? true : false;

        // Only a point at index length - defaultDecimalCount - 2 or earlier has more digits after
        // it than allowed. With 2 decimals, "1.234" gives start index 1, finds the point there and
        // cuts to substring(0, 4) = "1.23"; "1.23" gives index 0 and is left alone.
        int length = result.length() - defaultDecimalCount - 2;
        for (int i = length; i >= 0; i--) {

            if (result.charAt(i) == '.') {
                result = result.substring(0, i + defaultDecimalCount + 1);
            }
        }

        boolean need = false;

        if (hasValue(result)) {
            // Text that does not parse as a double, such as a lone point, is accepted. Over the
            // limit, the previous text is restored and the cursor does not advance.
            double value;
            try {
                value = Double.parseDouble(result);
            } catch (NumberFormatException e) {
                value = Double.NaN;
            }
            if (value > limitData) {
                Toast.makeText(mContext, "不能超过" + limitData, Toast.LENGTH_SHORT).show();
                need = true;
            }
        }

        // On rejection currentText still holds the previous text, so setText below puts it back.
        if (!need) {
            currentText = result;

            if (!isDelete)
                selectionEnd++;
        }
        mEditText.setText(currentText);
        // The cursor is capped at the text length, since truncation or rejection can leave the
        // text shorter than selectionEnd.
        mEditText.setSelection(selectionEnd > currentText.length() ? currentText.length() : selectionEnd);
    }

    /**
     * 根据数字转换成相应的中文数字
     */
    public static String toChineseNumeral(int num) {
        // Only 1 to 10 map to a numeral, num 3 giving the third entry; any other value, including
        // 0 and 11, returns an empty string.
        String nums[] = {String.valueOf('一'), String.valueOf('二'), String.valueOf('三'), String.valueOf('四'), String.valueOf('五'), String.valueOf('六'), String.valueOf('七'), String.valueOf('八'), String.valueOf('九'), String.valueOf('十')};

        if (num > 0 && num <= nums.length) {
            return nums[num - 1];
        } else {
            return "";
        }

    }


    /**
     * Deletes every character matched by the same ranges that containsEmoji tests; source must not
     * be null.
     */
    public static String removeEmoji(String source) {
        Pattern pattern = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatcher = pattern.matcher(source);
        String target = emojiMatcher.replaceAll("");
        return target;
    }


    public static String removeSpaces(String text) {
        // replaceAll reads its first argument as a regex, here a single space, so only U+0020 is
        // removed; tabs and other whitespace stay.
        text = text.replaceAll(" ", "");
        return text;
    }

}
