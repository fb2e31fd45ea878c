/*
 * Groups the provider authority, the run and step paths, ready-made URIs, two request codes, two
 * table names and column code strings, all as compile-time constants.
 */
package app.run;

/**
 * Content provider contract for run and step data.
 */
public final class RunDataContract {

    public static final String AUTHORITY = "com.fenvatia.runprovider";
    public static final String PATH_RUN = "run";
    public static final String PATH_STEP = "step";
    public static final String URI_RUN = "content://com.fenvatia.runprovider/run";
    public static final String URI_STEP = "content://com.fenvatia.runprovider/step";

    /**
     * 10 goes with run and 11 with step, the same order as the paths and tables.
     */
    public static final int REQUEST_RUN = 10;
    public static final int REQUEST_STEP = 11;

    /**
     * Table names are opaque strings; queries should use these constants instead of copying the
     * literals.
     */
    public static final String TABLE_RUN = "table_73";
    public static final String TABLE_STEP = "table_74";

    /**
     * Field codes c_01 to c_04.
     */
    public interface PrimaryCodes {
        /**
         * Interface fields are implicitly public static final; these four strings equal the first
         * four AllCodes entries, so either interface gives the same column names.
         */
        String CODE_01 = "c_01";
        String CODE_02 = "c_02";
        String CODE_03 = "c_03";
        String CODE_04 = "c_04";
    }

    /**
     * Field codes c_01 to c_28.
     */
    public interface AllCodes {
        /**
         * Codes run from c_01 to c_28 with two-digit padding, so as text they sort in numeric
         * order, with c_09 before c_10.
         */
        String CODE_01 = "c_01";
        String CODE_02 = "c_02";
        String CODE_03 = "c_03";
        String CODE_04 = "c_04";
        String CODE_05 = "c_05";
        String CODE_06 = "c_06";
        String CODE_07 = "c_07";
        String CODE_08 = "c_08";
        String CODE_09 = "c_09";
        String CODE_10 = "c_10";
        String CODE_11 = "c_11";
        String CODE_12 = "c_12";
        String CODE_13 = "c_13";
        String CODE_14 = "c_14";
        String CODE_15 = "c_15";
        String CODE_16 = "c_16";
        String CODE_17 = "c_17";
        String CODE_18 = "c_18";
        String CODE_19 = "c_19";
        String CODE_20 = "c_20";
        String CODE_21 = "c_21";
        String CODE_22 = "c_22";
        String CODE_23 = "c_23";
        String CODE_24 = "c_24";
        String CODE_25 = "c_25";
        String CODE_26 = "c_26";
        String CODE_27 = "c_27";
        String CODE_28 = "c_28";
    }
}
