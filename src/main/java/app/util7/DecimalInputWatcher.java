/*
 * Limits an EditText to decimal numbers with at most integerDigits digits before the point and
 * decimalDigits after it. After each change it swaps in a length filter suited to whether a point
 * is present, trims extra digits, puts a 0 before a leading point and rewrites numbers that start
 * with a redundant zero.
 */
package app.util7;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.IntRange;

/**
 * <p>
 * 具体描述：EditText小数点输入限制
 */

public class DecimalInputWatcher implements TextWatcher {
    public EditText editText;
    // 默认整数位5
    public static final int DEFAULT_INTEGER_DIGITS = 5;
    public static final int DEFAULT_DECIMAL_DIGITS = 2;

    public int decimalDigits;
    public int integerDigits;

    public DecimalInputWatcher(EditText editText) {
        this(editText, DEFAULT_INTEGER_DIGITS, DEFAULT_DECIMAL_DIGITS);
    }

    /**
     * Values below the annotated ranges are clamped, so integerDigits is at least 1 and
     * decimalDigits at least 0.
     */
    public DecimalInputWatcher(EditText editText, @IntRange(from = 1) int integerDigits, @IntRange(from = 0) int decimalDigits) {
        this.editText = editText;
        if (integerDigits <= 0) {
            integerDigits = 1;
        }
        if (decimalDigits < 0) {
            decimalDigits = 0;
        }
        this.decimalDigits = decimalDigits;
        this.integerDigits = integerDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        // The watcher detaches while it edits so that its own replace and insert calls do not
        // trigger it again; it attaches again at the end.
        editText.removeTextChangedListener(this);
        if (str.contains(".")) {

            // 有小数点的限制整数就用整数位长度+点点和小数点位数
            if (integerDigits > 0) {
                // With the defaults the limit is 5 + 2 + 1 = 8 characters, counting the point.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(integerDigits + decimalDigits + 1)});
            }

            // For "12.345" with 2 decimals, 6 - 1 - 2 = 3 is more than 2, so the text is cut to
            // "12.34".
            if (str.length() - 1 - str.indexOf(".") > decimalDigits) {
                str = str.substring(0, str.indexOf(".") + decimalDigits + 1);
                editable.replace(0, editable.length(), str.trim());
            }
        } else {
            if (integerDigits > 0) {
                // 没有小数点的情况，限制整数就用整数位长度+1来限制
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(integerDigits + 1)});
                // 不输入小数点的情况下，只能输入指定的整数位数
                if (str.length() > integerDigits) {
                    // "123456" with 5 integer digits becomes "12345".
                    str = str.substring(0, integerDigits);
                    editable.replace(0, editable.length(), str.trim());
                }
            }
        }

        if (str.startsWith(".")) {
            // ".5" becomes "0.5".
            editable.insert(0, "0");
        }

        if (str.startsWith("0")) {
            // "0.x" is left alone because its point is at index 1, while "05" parses to 5.0 and is
            // written back as "5".
            if (str.length() > 1 && str.indexOf(".") != 1) {
                try {
                    String valueString = String.valueOf(Float.parseFloat(str));
                    if (valueString.endsWith(".0")) {
                        editable.replace(0, editable.length(), valueString.replace(".0", ""));
                    } else {
                        editable.replace(0, editable.length(), valueString);
                    }
                } catch (Exception e) {
                    // If the text cannot be parsed as a float, the field is reset to "0".
                    editable.replace(0, editable.length(), "0");
                }
            }
        }

        editText.addTextChangedListener(this);
    }
}
