package com.fenvatia.utils.common;

import java.util.Date;

/**
 * Parses dates by pattern.
 */
public final class DateParser {

    private DateParser() {
    }

    /** null when the text does not match. */
    public static Date parse(String text, EnumDateFormatter formatter) {
        return Dates.parse(text, formatter.getFormatter());
    }
}
