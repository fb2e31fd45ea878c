/*
 * Holds constants for the rope screens: time and count limits, string keys, mode numbers and
 * sample caps.
 */
package rope.v2;

import androidx.annotation.NonNull;

public final class RopeConstants {

    public static final int TIMEOUT_SECONDS = 30;

    /**
     * 3 * 60 * 60 = 10800 seconds, which is three hours.
     */
    public static final int MAX_DURATION_SECONDS = 3 * 60 * 60;

    /**
     * 5 * 60 = 300 seconds, which is five minutes.
     */
    public static final int MAX_IDLE_SECONDS = 5 * 60;

    public static final int MAX_RETRY_COUNT = 5;

    @NonNull
    public static final String DEVICE_NAME_PREFIX = "YM-Rope-P";

    /**
     * Every key string here differs from the others, so they can share one key space without
     * clashes.
     */
    @NonNull public static final String KEY_FROM_TYPE = "key_from_type";
    @NonNull public static final String KEY_TYPE = "key_type";
    @NonNull public static final String KEY_BEAN = "key_bean";
    @NonNull public static final String KEY_IS_ROPE = "key_isrope";

    @NonNull public static final String KEY_ROPE_ID = "key_rope_id";
    @NonNull public static final String KEY_ROPE_START_TIME = "key_rope_starttime";
    @NonNull public static final String KEY_ROPE_COURSE_TYPE = "key_rope_coursetype";
    @NonNull public static final String KEY_ROPE_LONG_COURSE_TYPE = "key_rope_long_coursetype";
    @NonNull public static final String KEY_ROPE_TRAIN_NAME = "key_rope_train_name";
    @NonNull public static final String KEY_ROPE_REPORT_KEEP_LIST = "key_rope_report_keep_list";
    @NonNull public static final String KEY_ROPE_REPORT_MAX_KEEP = "key_rope_report_max_keep";
    @NonNull public static final String KEY_ROPE_REPORT_AVG_KEEP = "key_rope_report_avg_keep";
    @NonNull public static final String KEY_ROPE_IS_V2 = "key_rope_is_v2";
    @NonNull public static final String KEY_ROPE_COURSE_RECORD_BEAN = "key_rope_course_record_bean";

    @NonNull public static final String KEY_TRAIN_MODE = "key_train_mode";
    @NonNull public static final String KEY_TRAIN_DATA = "key_train_data";
    @NonNull public static final String KEY_TRAIN_ACTIVITY_DATA = "key_train_activity_data";

    /**
     * MODE_ONE to MODE_FOUR are 1 to 4; MODE_NONE is 0, outside that range.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    public static final int MODE_NONE = 0;

    public static final int MAX_SCORE = 100;

    /**
     * 50_000 is 50000; the underscore is only Java digit grouping.
     */
    public static final int MAX_SAMPLES = 50_000;

    /**
     * Together with MAX_SAMPLES this gives the range 30 to 50000.
     */
    public static final int MIN_SAMPLES = 30;

    /**
     * It has the same value as MAX_SAMPLES but is a separate constant, so either can change
     * without the other.
     */
    public static final int MAX_RECORDS = 50_000;

}
