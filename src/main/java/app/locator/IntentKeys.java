package app.locator;

/**
 * Intent extra keys and small int codes. The string values are what senders and receivers match
 * on, so changing a value breaks every pairing that uses it, while renaming a constant does not.
 */
public final class IntentKeys {
    @vf0.k
    public static final String KEY_ID = "key_id";
    @vf0.k
    public static final String KEY_DEVICE_NAME = "key_device_name";
    @vf0.k
    public static final String KEY_DEVICE_MAC = "key_device_mac";
    @vf0.k
    public static final String KEY_SHOW_GUIDE = "key_show_guide";
    @vf0.k
    public static final String KEY_CURRENT_ITEM = "key_current_item";
    /**
     * This is a separate key from KEY_FROM_TYPE ("fromType"), so a value put under one is never
     * read under the other.
     */
    @vf0.k
    public static final String KEY_FROM_TYPE_SHORT = "key_from_type";
    @vf0.k
    public static final String KEY_DATE_TYPE = "key_date_type";
    @vf0.k
    public static final String KEY_FROM_SOURCE = "key_from_source";
    /**
     * STATE_ONE and STATE_TWO sit among the string keys but are plain ints, 1 and 2.
     */
    public static final int STATE_ONE = 1;
    @vf0.k
    public static final String KEY_IS_CREATE_AI_TARGET = "key_is_create_ai_target";
    public static final int STATE_TWO = 2;
    @vf0.k
    public static final String KEY_IS_IGNORE_ORIGINAL_TARGET = "key_is_ignore_original_target";
    @vf0.k
    public static final String COURSE_INDEX = "COURSE_INDEX";
    @vf0.k
    public static final String KEY_IS_CHANGE = "key_is_change";
    @vf0.k
    public static final String FROM_WEIGHT_TARGET = "FROM_WEIGHT_TARGET";
    @vf0.k
    public static final String KEY_IS_FORCE_CREATE = "key_is_force_create";
    @vf0.k
    public static final String KEY_FROM_SPECIAL_PLAN = "KEY_FROM_SPECIAL_PLAN";
    @vf0.k
    public static final String KEY_IS_FROM_KEEP = "key_is_from_keep";
    @vf0.k
    public static final String FROM_HEALTH_PUNCH_HOME = "FROM_HEALTH_PUNCH_HOME";
    @vf0.k
    public static final String KEY_NEED_SHOW_CHANGE_TIP = "key_need_show_change_tip";
    @vf0.k
    public static final String FROM_AI_AGENT = "FROM_AI_AGENT";
    @vf0.k
    public static final String KEY_IS_UPGRADE_AI_WEIGHT_TARGET = "key_is_upgrade_ai_weight_target";
    @vf0.k
    public static final String TRAIN_COURSE_LIST = "TRAIN_COURSE_LIST";
    @vf0.k
    public static final String KEY_IS_DOWNGRADE_BASIC_WEIGHT_TARGET = "key_is_downgrade_basic_weight_target";
    @vf0.k
    public static final String KEY_TRAIN_PLAN_TYPE = "key_train_plan_type";
    @vf0.k
    public static final String NEW_TARGET_BEAN = "NEW_TARGET_BEAN";
    @vf0.k
    public static final String KEY_TRAIN_PLAN_TYPE_NAME = "key_train_plan_type_name";
    @vf0.k
    public static final String FROM_KEEP_TARGET = "FROM_KEEP_TARGET";
    /**
     * Keys from here on mix cases and styles, such as "knowledgeId" and "module". Lookups are
     * case-sensitive, so use the constant rather than retyping the text.
     */
    @vf0.k
    public static final String KEY_KNOWLEDGE_ID = "knowledgeId";
    @vf0.k
    public static final String CUR_WEIGHT_CHART = "CUR_WEIGHT_CHART";
    @vf0.k
    public static final String KEY_ENTER_MODE = "enterMode";
    @vf0.k
    public static final String KEEP_MIN = "KEEP_MIN";
    @vf0.k
    public static final String KEY_MODULE = "module";
    @vf0.k
    public static final String KEEP_MAX = "KEEP_MAX";
    @vf0.k
    public static final String KEY_SPORT = "sport";
    @vf0.k
    public static final String KEY_RECIPE_CARD = "key_recipe_card";
    @vf0.k
    public static final String SPORT_REMINDER_BEAN = "SPORT_REMINDER_BEAN";
    @vf0.k
    public static final String KEY_TYPE = "key_type";
    @vf0.k
    public static final String KEY_JOGGING_BPM = "intent_key_jogging_bpm";
    @vf0.k
    public static final String KEY_INDEX = "key_index";
    @vf0.k
    public static final String KEY_JOGGING_DURATION = "intent_key_jogging_duration";
    @vf0.k
    public static final String KEY_URI = "key_uri";
    @vf0.k
    public static final String KEY_JOGGING_UPLOAD_RESULT = "intent_key_jogging_upload_result";
    @vf0.k
    public static final String KEY_TAB_TO = "key_tab_to";
    @vf0.k
    public static final String KEY_TAB_TO_VALUE = "key_tab_to_value";
    @vf0.k
    public static final String KEY_WEBURL = "key_weburl";
    @vf0.k
    public static final String KEY_NEED_RELOAD = "key_isNeedReload";
    @vf0.k
    public static final String KEY_CHECK_DIALOG = "isCheckDialog";
    @vf0.k
    public static final String KEY_FROM_ALARM = "fromAlarm";
    @vf0.k
    public static final String KEY_SETTING_TYPE = "setting_type";
    @vf0.k
    public static final String KEY_COURSE_PUBLISH_UID = "course_publish_uid";
    @vf0.k
    public static final String KEY_COURSE_NO = "courseNO";
    @vf0.k
    public static final String KEY_TOPIC_INFO_BEAN = "key_topic_info_bean";
    @vf0.k
    public static final String KEY_RAM_MODE = "ramMode";
    @vf0.k
    public static final String KEY_PUBLISH_CONTENT = "publish_content";
    @vf0.k
    public static final String KEY_EXT_DATA_ID = "extDataId";
    @vf0.k
    public static final String KEY_SHARE_COURSE = "share_course";
    @vf0.k
    public static final String KEY_FROM_TYPE = "fromType";
    @vf0.k
    public static final String KEY_PUBLISH_TYPE = "publishType";
    /**
     * Matching is on the exact text "TIPICIdS", not on the constant name.
     */
    @vf0.k
    public static final String KEY_TOPIC_IDS = "TIPICIdS";
    @vf0.k
    public static final String KEY_PLACEHOLDER_CONTENT = "placeholder_content";
    @vf0.k
    public static final String KEY_DYNAMIC_ID = "dynamic_id";
    @vf0.k
    public static final String KEY_COMMENT_ID = "commentId";
    @vf0.k
    public static final String KEY_RELAX_TYPE = "relaxType";
    /**
     * TYPE_ONE and TYPE_ONE_ALT are both 1, and TYPE_TWO and TYPE_TWO_ALT are both 2. One switch
     * cannot list both of a pair, because duplicate case labels do not compile.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE_ALT = 1;
    public static final int TYPE_TWO_ALT = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_MAX = 999;
    /**
     * These three codes are consecutive, 1000 to 1002, and lie above TYPE_MAX of 999.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;

}
