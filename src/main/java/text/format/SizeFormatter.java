/*
 * Formats a byte count as megabytes, dividing by 1048576, rounded through NumberUtils.roundHalfUp,
 * with an "M" suffix.
 */
package text.format;

import app.date.NumberUtils;

public class SizeFormatter {

    public static String formatMegabytes(long bytes) {
        return NumberUtils.roundHalfUp(bytes / 1048576f, 1) + "M";
    }

}
