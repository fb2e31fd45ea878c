/*
 * Collects the request paths for the target-weight plan feature as string constants: saving,
 * changing, fetching, stopping, deleting, previewing and replacing plans, weekly goals, history,
 * and recommendations. Most are relative paths under targetweight/android, ending in .d or .json.
 */
package app.targetweight.api;

public class ApiUrls {

    public static final String SAVE_TARGET_PLAN = "targetweight/android/saveTargetPlan.d";
    public static final String CHANGE_TARGET_PLAN = "targetweight/android/changeTargetPlan.d";
    public static final String GET_TARGET_PLAN  = "targetweight/android/getTargetPlan.json";
    public static final String SAVE_WEEK_GOAL  = "targetweight/android/saveWeekGoal.d";
    public static final String GET_TARGET_PLAN_HISTORY  = "targetweight/android/getTargetPlanHistory.json";
    public static final String STOP_TARGET_PLAN  = "targetweight/android/stopTargetPlan.d";
    /**
     * Unlike the other constants, this one is a full URL with its own scheme and host rather than
     * a path under targetweight/android.
     */
    public static final String FOOD_GROUP_LIST  = "https://api.example/api/android//train/foodgroup/list.json";
    public static final String DELETE_PLAN  = "targetweight/android/deletePlan.d";
    /**
     * Paths under v2/ sit beside the unversioned ones; the recommendation, goods, sport and
     * punch-card sync calls use them.
     */
    public static final String GET_RECOMMEND  = "targetweight/android/v2/getRecommend.json";
    public static final String GET_RECOMMEND_GOODS  = "targetweight/android/v2/getRecommendGoods.json";
    public static final String SYNC_FOOD_TO_PUNCHCARD  = "targetweight/android/v2/syncFood2punchcard.d";
    public static final String GET_TARGET_PLAN_INFO  = "targetweight/android/home/getTargetPlanInfo.json";
    public static final String ACCEPT_EXTRA_FOOD_RECOMMEND  = "targetweight/android/acceptExtraFoodRecommend.d";
    public static final String PREVIEW_PLAN  = "targetweight/android/previewPlan.json";
    public static final String REPLACE_PLAN  = "targetweight/android/replacePlan.d";
    public static final String GET_RECOMMEND_SPORT  = "targetweight/android/v2/getRecommendSport.json";
    public static final String GET_DONE_TARGET_PLAN_NUM  = "targetweight/android/getDoneTargetPlanNum.json";
}
