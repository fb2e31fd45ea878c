package app.weight;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for number fields that take a whole count: keeps only the decimal digits 0-9 of
 * what is typed or pasted, so the field always parses as an integer.
 */
public class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                if (kept != null) kept.append(c);
            } else if (kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            }
        }
        // null keeps the input unchanged
        return kept;
    }
}
