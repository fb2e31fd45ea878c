package rope.v2;

/**
 * 新版API接口路径
 */
public class ApiPaths {
    // 检查是否弹出目标完成提示
    public static final String CHECK_POP_TARGET_FINISH = "data/v2/check_pop_target_finish.json";

    // 首页统计数据
    public static final String STATISTIC_HOME = "data/v2/statistic_home.json";

    // 7天汇总运动数据
    public static final String LIST_SEVEN_DAY_SUM = "data/summary/listSevenDaySum.json";

    //	7天日历运动数据
    public static final String LIST_7_DAY_CALENDAR = "data/v2/list7DayCalendar.json";

    //日历运动数据
    public static final String LIST_CALENDAR = "data/v2/listCalendar.json";

    //	首页活动列表
    public static final String ACTIVITY_LIST_HOME = "activity/list_home.json";

//	最近运动记录
    public static final String LIST_RECENT = "data/v2/listRecent.json";

//	接受好友邀请
    public static final String ACCEPT_FRIEND = "friend/acceptFriend.d";

//  	接受PK邀请
    public static final String ACCEPT_PK = "friend/acceptPK.d";

//  	获取推荐商品
    public static final String LIST_RECOMMEND_GOODS = "goods/listRecommendGoods.json";

//  	挑战赛列表
    public static final String CHALLENGE_LIST = "challenge/v2/list_challenge.json";

//  	挑战赛等级列表
    public static final String CHALLENGE_LEVELS = "challenge/v2/list_challenge_levels.json";



//	删除运动记录
    public static final String DEL_RECORD = "data/v2/del.d";

//	运动详情
    public static final String RECORD_DETAIL = "data/v2/detail.json";

//	运动记录列表
    public static final String RECORD_LIST = "data/v2/list.json";

//	上传心率
    public static final String HEART_RATES_SAVE = "data/v2/heartRatesSave.d";

//  	拉取心率
    public static final String HEART_RATE_DETAIL = "data/v2/heart_rate_detail.json";
//	上传运动记录
    public static final String RECORD_SAVE = "data/v2/save.d";

//	批量上传运动记录
    public static final String RECORD_BATCH_SAVE = "data/v2/batchSave.d";

//统计页数据
    public static final String STATISTIC_PAGE = "data/v2/statistic_page.json";

//    总统计
    public static final String STATISTIC_TOTAL ="data/v2/statistic_total.json";

// 绑定
    public static final String BIND ="user/v2/bind.d";
// 解绑
    public static final String UNBIND ="user/v2/unBind.d";

// 绑定列表
    public static final String LIST_BIND ="user/v2/list_bind.json";

// 团组模式详情
    public static final String GROUP_MODE_DETAIL ="user/v2/group_mode_detail.json";
// 团组模式列表
    public static final String LIST_GROUP_MODE ="user/v2/list_group_mode.json";

//    设置团组模式
    public static final String SET_GROUP_MODE ="user/v2/setGroupMode.d";

//    删除团组模式
    public static final String DEL_GROUP_MODE ="user/v2/del_group_mode.d";

// 配置项上传
    public static final String PREFERENCE_SAVE ="user/v2/preference.d";
// 配置项获取
    public static final String PREFERENCE ="user/v2/preference.json";

//    获取历史目标记录
    public static final String QUERY_HISTORY_TARGET ="user/v2/queryHistoryTarget.json";

//    获取当前目标
    public static final String QUERY_TARGET="user/v2/queryTarget.json";
//    设置目标
    public static final String SET_TARGET="user/v2/setTarget.d";

//    取消目标
    public static final String CANCEL_TARGET="user/v2/cancelTarget.d";


    // 课程分页列表
    public static final String COURSE_PAGES ="course/v2/course_pages.json";


    // 最近课程推荐列表
    public static final String RECENT_COURSE_RECS ="course/v2/recent_course_recs.json";

}
