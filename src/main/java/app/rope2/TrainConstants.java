/*
 * Shared rope-training constants: durations in seconds or milliseconds as their suffixes show,
 * request codes, status and phase codes, bundle key strings, and date, view and source selectors.
 */
package app.rope2;

import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

public class TrainConstants {
    /**
     * Seconds, unlike the _MS constants; 15 here means fifteen seconds.
     */
    public static final int COUNTDOWN_SECONDS = 15;
    public static final int DEFAULT_TARGET_COUNT = 50;
    /**
     * 2000 ms is two seconds.
     */
    public static final int DEBOUNCE_MS = 2000;
    /**
     * 300000 ms is five minutes.
     */
    public static final int MAX_DURATION_MS = 300000;
    public static final int MAX_HEART_RATE = 180;
    public static final int PREPARE_SECONDS = 3;
    /**
     * 30000 ms is thirty seconds.
     */
    public static final int REST_DURATION_MS = 30000;
    public static final int RECORD_INTERVAL_SECONDS = 10;
    /**
     * 10000 ms is ten seconds.
     */
    public static final int SCAN_TIMEOUT_MS = 10000;
    public static final int TARGET_STEPS_LIMIT = 10000;
    public static final int TRAIN_MODE_TIMED = 1;
    public static final int TRAIN_STATUS_ACTIVE = 1;
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_SINGLE = 1;
    /**
     * Three consecutive request codes, 225 through 227, so each result can be told apart by value.
     */
    public static final int REQUEST_SCAN = 225;
    public static final int REQUEST_CONNECT = 226;
    public static final int REQUEST_PAIR = 227;
    public static final int STATUS_CANCELLED = 4;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PAUSED = 1;
    public static final int STATUS_RUNNING = 1;
    public static final int MODE_NONE = 0;
    /**
     * Phase codes are spread through this class: 5 countdown, 6 warmup, 7 workout, 8 cooldown, 9
     * rest.
     */
    public static final int PHASE_COOLDOWN = 8;
    public static final int PHASE_COUNTDOWN = 5;
    public static final int PHASE_REST = 9;

    /**
     * Each key string is its constant name in lower case, so a text search for one finds the
     * other.
     */
    public static final String KEY_NEXT_TRAIN_COUNT = "key_next_train_count";
    public static final String KEY_NEXT_TRAIN_DURATION = "key_next_train_duration";
    public static final String KEY_NEXT_TRAIN_IS_FIRST = "key_next_train_is_first";
    /**
     * An int placed among the key strings, not a key itself.
     */
    public static final int MAX_ROUNDS = 20;
    public static final String KEY_TRAIN_FROM = "key_train_from";
    public static final String KEY_TRAIN_TIME = "key_train_time";
    public static final String KEY_TRAIN_COUNT = "key_train_count";
    public static final String KEY_TRAIN_FROM_ROPEACTIVITY = "key_train_from_ropeactivity";
    public static final String KEY_TRAIN_COMBINATION_DATA = "key_train_combination_data";
    public static final String KEY_TRAIN_COMBINATION_NAME = "key_train_combination_name";
    public static final String KEY_TRAIN_CHALLENGE_DATA = "key_train_challenge_data";
    public static final String KEY_REST_TIME = "key_rest_time";
    public static final String KEY_TRAIN_ANIM_ENTER_PAGE = "key_train_anim_enter_page";
    public static final String EXTRA_ROPE_ID = "rope_id";
    public static final String EXTRA_ROPE_FROM_TYPE = "rope_from_type";
    public static final String EXTRA_ROPE_FROM_TYPE_LONG_COURSE = "rope_from_type_long_course";
    public static final String EXTRA_ROPE_SENSORS_TYPE = "rope_sensors_type";
    public static final String EXTRA_ROPE_START_TIME = "rope_start_time";
    public static final String EXTRA_ROPE_RECORD_COURSE_FROM_TYPE = "rope_record_course_from_type";
    public static final String EXTRA_ROPE_RECORD_COURSE_RECORD_BEAN = "rope_record_course_record_bean";
    /**
     * Day is 0 and month is 1; KEY_DATE_TYPE between them is a String key, not one of these
     * values.
     */
    public static final int DATE_TYPE_DAY = 0;
    public static final String KEY_DATE_TYPE = "date_type";
    public static final int DATE_TYPE_MONTH = 1;
    /**
     * Chart is 1 and list is 2, so neither uses 0.
     */
    public static final int VIEW_TYPE_CHART = 1;
    public static final int VIEW_TYPE_LIST = 2;
    /**
     * An enum reference is not a compile-time constant, so unlike the int and String fields it is
     * read from this class at run time and needs RopeV2Enums loaded.
     */
    public static final RopeV2Enums.TrainMode DEFAULT_TRAIN_MODE = RopeV2Enums.TrainMode.COUNT;
    /**
     * 5000 ms is five seconds.
     */
    public static final int PROGRESS_DELAY_MS = 5000;
    public static final int PHASE_WARMUP = 6;
    public static final int PHASE_WORKOUT = 7;
    /**
     * Sources start at 1, so an int left at its default of 0 matches neither.
     */
    public static final int SOURCE_HOME = 1;
    public static final int SOURCE_ROPE_ACTIVITY = 2;
}
