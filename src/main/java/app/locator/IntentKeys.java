/*
 * A table of shared string keys and integer codes. All are static final fields with literal
 * values, so the compiler inlines them into every class that reads them, and a changed value only
 * reaches callers that are rebuilt. A key links a writer and a reader only when both use exactly
 * the same text, and the match is case-sensitive. So always use the constant, never a retyped
 * spelling.
 */
package app.locator;

/**
 * Holds only constants: nothing here is computed or changed at run time.
 */
public final class IntentKeys {
    @org.jetbrains.annotations.NotNull
    public static final String KEY_ID = "key_id";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_DEVICE_NAME = "key_device_name";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_DEVICE_MAC = "key_device_mac";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_SHOW_GUIDE = "key_show_guide";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_CURRENT_ITEM = "key_current_item";
    /**
     * KEY_FROM_TYPE_SHORT holds "key_from_type", a different key from KEY_FROM_TYPE ("fromType")
     * further down, so a value stored under one is not found under the other.
     */
    @org.jetbrains.annotations.NotNull
    public static final String KEY_FROM_TYPE_SHORT = "key_from_type";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_DATE_TYPE = "key_date_type";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_FROM_SOURCE = "key_from_source";
    /**
     * STATE_ONE and STATE_TWO share their values with TYPE_ONE/TYPE_TWO and
     * TYPE_ONE_ALT/TYPE_TWO_ALT below. An equality test cannot tell which of these names produced
     * a given int, and two of them used as case labels in one switch will not compile.
     */
    public static final int STATE_ONE = 1;
    @org.jetbrains.annotations.NotNull
    public static final String KEY_IS_CREATE_AI_TARGET = "key_is_create_ai_target";
    public static final int STATE_TWO = 2;
    @org.jetbrains.annotations.NotNull
    public static final String KEY_IS_IGNORE_ORIGINAL_TARGET = "key_is_ignore_original_target";
    /**
     * From here the key values mix styles: upper case ("COURSE_INDEX"), snake case
     * ("key_is_change") and camel case ("knowledgeId", "enterMode"). Each is matched exactly as
     * written, so the constant name alone does not show the stored text.
     */
    @org.jetbrains.annotations.NotNull
    public static final String COURSE_INDEX = "COURSE_INDEX";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_IS_CHANGE = "key_is_change";
    @org.jetbrains.annotations.NotNull
    public static final String FROM_WEIGHT_TARGET = "FROM_WEIGHT_TARGET";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_IS_FORCE_CREATE = "key_is_force_create";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_FROM_SPECIAL_PLAN = "KEY_FROM_SPECIAL_PLAN";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_IS_FROM_KEEP = "key_is_from_keep";
    @org.jetbrains.annotations.NotNull
    public static final String FROM_HEALTH_PUNCH_HOME = "FROM_HEALTH_PUNCH_HOME";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_NEED_SHOW_CHANGE_TIP = "key_need_show_change_tip";
    @org.jetbrains.annotations.NotNull
    public static final String FROM_AI_AGENT = "FROM_AI_AGENT";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_IS_UPGRADE_AI_WEIGHT_TARGET = "key_is_upgrade_ai_weight_target";
    @org.jetbrains.annotations.NotNull
    public static final String TRAIN_COURSE_LIST = "TRAIN_COURSE_LIST";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_IS_DOWNGRADE_BASIC_WEIGHT_TARGET = "key_is_downgrade_basic_weight_target";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_TRAIN_PLAN_TYPE = "key_train_plan_type";
    @org.jetbrains.annotations.NotNull
    public static final String NEW_TARGET_BEAN = "NEW_TARGET_BEAN";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_TRAIN_PLAN_TYPE_NAME = "key_train_plan_type_name";
    @org.jetbrains.annotations.NotNull
    public static final String FROM_KEEP_TARGET = "FROM_KEEP_TARGET";
    /**
     * The constant name is prefixed with KEY_ but the value is the bare camel-case "knowledgeId".
     */
    @org.jetbrains.annotations.NotNull
    public static final String KEY_KNOWLEDGE_ID = "knowledgeId";
    @org.jetbrains.annotations.NotNull
    public static final String CUR_WEIGHT_CHART = "CUR_WEIGHT_CHART";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_ENTER_MODE = "enterMode";
    @org.jetbrains.annotations.NotNull
    public static final String KEEP_MIN = "KEEP_MIN";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_MODULE = "module";
    @org.jetbrains.annotations.NotNull
    public static final String KEEP_MAX = "KEEP_MAX";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_SPORT = "sport";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_RECIPE_CARD = "key_recipe_card";
    @org.jetbrains.annotations.NotNull
    public static final String SPORT_REMINDER_BEAN = "SPORT_REMINDER_BEAN";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_TYPE = "key_type";
    /**
     * The three jogging keys carry an "intent_key_" prefix in their values that their constant
     * names do not show.
     */
    @org.jetbrains.annotations.NotNull
    public static final String KEY_JOGGING_BPM = "intent_key_jogging_bpm";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_INDEX = "key_index";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_JOGGING_DURATION = "intent_key_jogging_duration";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_URI = "key_uri";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_JOGGING_UPLOAD_RESULT = "intent_key_jogging_upload_result";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_TAB_TO = "key_tab_to";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_TAB_TO_VALUE = "key_tab_to_value";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_WEBURL = "key_weburl";
    /**
     * The value "key_isNeedReload" mixes snake and camel case, unlike its constant name.
     */
    @org.jetbrains.annotations.NotNull
    public static final String KEY_NEED_RELOAD = "key_isNeedReload";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_CHECK_DIALOG = "isCheckDialog";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_FROM_ALARM = "fromAlarm";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_SETTING_TYPE = "setting_type";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_COURSE_PUBLISH_UID = "course_publish_uid";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_COURSE_NO = "courseNO";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_TOPIC_INFO_BEAN = "key_topic_info_bean";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_RAM_MODE = "ramMode";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_PUBLISH_CONTENT = "publish_content";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_EXT_DATA_ID = "extDataId";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_SHARE_COURSE = "share_course";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_FROM_TYPE = "fromType";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_PUBLISH_TYPE = "publishType";
    /**
     * The value "TIPICIdS" cannot be rebuilt from the constant's name, so any reader has to
     * reference KEY_TOPIC_IDS itself.
     */
    @org.jetbrains.annotations.NotNull
    public static final String KEY_TOPIC_IDS = "TIPICIdS";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_PLACEHOLDER_CONTENT = "placeholder_content";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_DYNAMIC_ID = "dynamic_id";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_COMMENT_ID = "commentId";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_RELAX_TYPE = "relaxType";
    /**
     * TYPE_ZERO to TYPE_FIVE take the values 0, 1, 2, 3 and 5. TYPE_ONE_ALT and TYPE_TWO_ALT
     * repeat 1 and 2, so by value they are aliases of TYPE_ONE and TYPE_TWO.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE_ALT = 1;
    public static final int TYPE_TWO_ALT = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FIVE = 5;
    /**
     * 999 is well above every other TYPE_ value, so it cannot collide with them.
     */
    public static final int TYPE_MAX = 999;
    /**
     * CODE_1000 to CODE_1002 are consecutive and all above TYPE_MAX, so none of them equals any
     * TYPE_ or STATE_ value.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;

}
