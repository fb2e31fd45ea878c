package widget.text

import android.text.InputFilter
import android.text.Spanned

/**
 * Limits input to [maxLength] half-width characters or [maxCjkLength] CJK characters: a CJK
 * character takes maxLength / maxCjkLength units of the maxLength budget, any other character one.
 */
class CjkLengthFilter(private val maxLength: Int, maxCjkLength: Int) : InputFilter {

    private val cjkWeight = maxOf(1, maxLength / maxOf(1, maxCjkLength))

    private fun weight(c: Char): Int {
        if (Character.isSurrogate(c)) return 1
        return when (Character.UnicodeScript.of(c.code)) {
            Character.UnicodeScript.HAN, Character.UnicodeScript.HIRAGANA,
            Character.UnicodeScript.KATAKANA, Character.UnicodeScript.HANGUL -> cjkWeight
            else -> 1
        }
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var used = 0
        for (i in dest.indices) {
            if (i < dstart || i >= dend) used += weight(dest[i])
        }
        var keep = start
        while (keep < end) {
            val w = weight(source[keep])
            if (used + w > maxLength) break
            used += w
            keep++
        }
        // Keep a surrogate pair whole: drop a lone high surrogate at the cut.
        if (keep in (start + 1) until end && Character.isHighSurrogate(source[keep - 1])) keep--
        return if (keep == end) null else source.subSequence(start, keep)
    }
}
