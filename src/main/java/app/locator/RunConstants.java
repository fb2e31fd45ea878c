/*
 * Integer codes, map style file names and string keys shared as compile-time constants. Each is
 * inlined into the classes that use it, so a changed value takes effect only where callers are
 * rebuilt.
 */
package app.locator;

public class RunConstants {
    /**
     * The VALUE_ constants are named after their own numbers and are not in numeric order. Some
     * numbers appear again under other names, such as 100 as VALUE_100_ALT.
     */
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;
    public static final int VALUE_10 = 10;
    public static final int VALUE_100 = 100;
    public static final int VALUE_1000 = 1000;
    public static final int VALUE_15 = 15;
    public static final int VALUE_18 = 18;
    public static final int VALUE_26 = 26;
    public static final int VALUE_16 = 16;
    public static final int VALUE_24 = 24;
    public static final int VALUE_25 = 25;
    public static final int VALUE_300 = 300;
    public static final int VALUE_301 = 301;
    public static final int VALUE_302 = 302;
    public static final int VALUE_303 = 303;

    /**
     * The four style file names pair a privacy and a normal style, each with an extra-style
     * counterpart. The names are matched by exact text.
     */
    public static final String PRIVACY_STYLE_FILE = "map_privacy_style.data";

    public static final String PRIVACY_EXTRA_STYLE_FILE = "map_privacy_extra_style.data";

    public static final String NORMAL_STYLE_FILE = "map_normal_style.data";

    public static final String NORMAL_EXTRA_STYLE_FILE = "map_normal_extra_style.data";
    /**
     * VALUE_100_ALT equals VALUE_100, so the two are interchangeable wherever only the number is
     * compared.
     */
    public static final int VALUE_100_ALT = 100;
    public static final int VALUE_101 = 101;

    /**
     * The values of KYTE_FROM_SOURCE_TYPE, KYTE_DATA_IS_RUNNING and KEY_DATA_RUN_MODE each lack an
     * underscore that the constant name contains, so refer to the constants rather than spelling
     * the text from the name.
     */
    public static final String KYTE_FROM_SOURCE_TYPE = "KYTE_FROM_SOURCETYPE";

    public static final String KYTE_FROM_TYPE = "KYTE_FROM_TYPE";

    public static final String KYTE_FROM_TARGET_TYPE = "KYTE_FROM_TARGET_TYPE";

    public static final String KYTE_DATA_RECORD = "KYTE_DATA_RECORD";

    public static final String KYTE_DATA_IS_RUNNING = "KYTE_DATA_ISRUNNING";

    public static final String KYTE_DATA_RUN_EXTRA = "KYTE_DATA_RUN_EXTRA";

    public static final String KEY_DATA_RUN_MODE = "KEY_DATA_RUNMODE";

    public static final String KEY_DATA_TARGET = "KEY_DATA_TARGET";

    /**
     * MODE_ZERO_ALT, MODE_ONE_ALT, STATE_ZERO and STATE_ONE_ALT reuse 0 and 1. Names with equal
     * values cannot be case labels in the same switch.
     */
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public static final int MODE_ZERO_ALT = 0;
    public static final int MODE_ONE_ALT = 1;

    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE_ALT = 1;

    public static final int VALUE_321 = 321;
    public static final int VALUE_23 = 23;
    public static final int VALUE_17 = 17;
    public static final int VALUE_19 = 19;
    public static final int VALUE_27 = 27;
    public static final int VALUE_29 = 29;
    public static final int VALUE_30 = 30;
    public static final int VALUE_31 = 31;
    public static final int VALUE_28 = 28;

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
}
