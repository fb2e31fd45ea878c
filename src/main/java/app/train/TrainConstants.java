package app.train;

/**
 * 训练课程相关常量
 */
public class TrainConstants {
    
    // ==================== URL相关 ====================
    
    /** 网络地址 */
    public static final String BASE_URL = "https://api.example/";
    
    /** 获取课程详情接口 */
    public static final String URL_COURSE_DETAIL = "exercise/course/get-course-detail.json";
    
    /** 根据课程生成训练接口 */
    public static final String URL_GENERATE_TRAIN = "exercise/train/generate-train.json";

    /** 获取训练首页数据接口 */
    public static final String URL_FIRST_PAGE_TRAIN = "exercise/train/get-first-page-train.json";
    
    /** 获取训练详情接口 */
    public static final String URL_TRAIN_DETAIL = "exercise/train/get-train-detail.json";
    
    /** 获取训练历史接口 */
    public static final String URL_TRAIN_LIST = "exercise/train/get-train-list.json";
    
    /** 获取训练报告数据接口 */
    public static final String URL_TRAIN_REPORT = "exercise/train/get-train-report.json";

    /** 获取最近一次训练状态接口 */
    public static final String URL_LAST_TRAIN_STATE = "exercise/train/getLastTrainState.json";
    
    /** 获取今日训练数据接口 */
    public static final String URL_TODAY_TRAIN_DATA = "exercise/train/getTodayTrainData.json";
    
    /** 获取针对性训练专题列表接口 */
    public static final String URL_LIST_SPECIAL = "exercise/train/listSpecial.json";
    
    /** 保存专题训练接口 */
    public static final String URL_SAVE_SPECIAL_TRAIN = "exercise/train/saveSpecialTrain.d";
    
    /** 根据天跳过训练接口 */
    public static final String URL_SKIP_TRAIN_BY_DAY = "exercise/train/skipTrainByDay.d";
    
    /** 专题训练预览接口 */
    public static final String URL_SPECIAL_TRAIN_PREVIEW = "exercise/train/specialTrainPreview.json";
    
    /** 统计课程接口 */
    public static final String URL_COUNT_COURSE = "exercise/train/countCourse.d";
    
    /** 保存课程上课记录接口 */
    public static final String URL_SAVE_TRAIN = "exercise/train/save-train.d";

    /** 保存课评接口 */
    public static final String URL_SAVE_COURSE_FEEDBACK = "exercise/train/save-course-feedback.d";

    /** 记录运动课程日志接口 */
    public static final String URL_LOG_RECORD = "exercise/logRecord.d";

    /** 手动调整接口 */
    public static final String URL_ADJUST_MANUAL = "exercise/train/adjust-manual.d";

    /** 经期调整接口 */
    public static final String URL_ADJUST_MENSTRUAL = "exercise/train/adjust-menstrual.d";
    
    /** 获取配置接口 */
    public static final String URL_CONFIG = "config/get.json";

    /** 查询额外训练课程接口 */
    public static final String URL_EXTRA_TRAIN_COURSE = "exercise/train/extra-train-course.json" ;

    /** 学员请假接口 */
    public static final String URL_ASK_LEAVE = "exercise/train/ask-leave.d" ;

    /** 修改课程训练状态接口 */
    public static final String URL_UPDATE_TRAIN_STATUS = "exercise/train/update-user-train-status.d" ;

    /** 活动课程保存课评接口 */
    public static final String URL_SAVE_COURSE_FEEDBACK_ACTIVITY = "activity/android/fitnessCourse/saveCourseFeedback.d" ;

    // ==================== 课程状态相关 ====================

    /** 训练状态：未训练 */
    public static final int STATE_PENDING = 0;      // 未训练
    /** 训练状态：已训练 */
    public static final int STATE_ACTIVE = 1;       // 已训练
    /** 训练状态：完成全部 */
    public static final int STATE_FINISHED = 2;     // 完成全部

    /** 动作来源：系统训练动作 */
    public static final int SOURCE_DEFAULT = 0;     // 系统训练动作
    /** 动作来源：专项训练动作 */
    public static final int SOURCE_SPECIAL = 2;     // 专项训练动作
    /** 动作来源：单次课程调整动作 */
    public static final int SOURCE_CUSTOM = 3;      // 动作调整，单次课程使用

    /** 默认ID字符串 */
    public static final String DEFAULT_ID_STRING = "-1";

    // ==================== 动作相关Key ====================
    
    /** 课程列表key */
    public static final String KEY_COURSES = "courses";
    
    /** 训练音乐key */
    public static final String KEY_TRAIN_MUSIC = "trainMusic";
    
    /** 背景key */
    public static final String KEY_BACKGROUND = "background";
    
    /** 完成标识key */
    public static final String KEY_COMPLETE = "complete";
    
    /** 时间key */
    public static final String KEY_TIME = "time";
    
    /** 倒计时key */
    public static final String KEY_COUNTDOWN = "countdown";
    
    /** 数量key */
    public static final String KEY_NUMBER = "number";
    
    /** 动作key */
    public static final String KEY_ACTION = "action";

    // ==================== 播放状态相关 ====================

    /** 播放状态：播放中 */
    public static final int STATE_PLAYING = 1;      // 播放中
    /** 播放状态：暂停 */
    public static final int STATE_PAUSED = 2;       // 暂停

    /** 无效值 */
    public static final int INVALID_VALUE = -1;
    
    
}
