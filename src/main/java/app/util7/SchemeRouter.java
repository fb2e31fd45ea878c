package app.util7;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.bodysize.BodySizeActivity;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.community.knowledge.KnowledgeActivity;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum;
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity;
import com.fenvatia.haoqing.community.topic.home.TopicHomeActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.course.home.CourseHomeActivity;
import com.fenvatia.haoqing.course.recommend.RecommendCourseActivity;
import com.fenvatia.haoqing.course.topics.detail.TopicCourseActivity;
import com.fenvatia.haoqing.course.topics.list.TopicsListActivity;
import com.fenvatia.haoqing.health.airecognition.HealthAIRecognitionJumpUtil;
import com.fenvatia.haoqing.health.drink.HealthDrinkHomeActivity;
import com.fenvatia.haoqing.health.drink.statistics.StatisticsDrinkActivity;
import com.fenvatia.haoqing.health.habit.HealthHabitHomeActivity;
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity;
import com.fenvatia.haoqing.health.rank.ZendeRaActivity;
import com.fenvatia.haoqing.health.recipe.detail.UsingRecipeDetailActivity;
import com.fenvatia.haoqing.health.weekreport.WeekReportActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.ResultCallback2;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.member.product.VipLesmillsMemberProductActivity;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.haoqing.running.activity.RunMainActivity;
import com.fenvatia.haoqing.running.activity.target.RunTargetActivity;
import com.fenvatia.haoqing.statistics.habit.StatisticsHabitActivity;
import com.fenvatia.haoqing.statistics.heat.StatisticsHeatActivity;
import com.fenvatia.haoqing.statistics.sport.StatisticsSportActivity;
import com.fenvatia.haoqing.statistics.step.StatisticsStepActivity;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.SpecialPlanPreviewActivity;
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity;
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportHistoryActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.WeightMessageAcivity;
import com.fenvatia.haoqing.ui.activity.menstruation.report.MenstruationReportActivity;
import com.fenvatia.haoqing.ui.activity.messagepush.ui.TargetRecipeReminderActivity;
import com.fenvatia.haoqing.ui.activity.rank.ui.RankActivity;
import com.fenvatia.haoqing.ui.activity.setting.SettingActivity;
import com.fenvatia.haoqing.ui.activity.setting.SettingTabEnum;
import com.fenvatia.haoqing.ui.activity.setting.feedback.FeedbackActivity;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLineActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.menstruation.MenstruationNavigator;
import app.util2.ModelHolder;
import app.util2.ClickInterceptListener;
import app.routing.WebViewNavigator;
import app.locator.RunStepCallback;
import app.locator.TServicesKt;
import app.locator.AppRouter;
import app.health4.HealthNavigationKt;
import app.relax.StatisticsRouter;
import app.menstrual.MenstrualSettingsLoader;
import app.pritarel.LocationPermissionHelper;
import app.fasting2.FastingDataInstance;
import app.fasting4.FastingNavigator;
import app.mall.MallManager;
import app.logging.FileLogger;
import app.date.StringUtil;
import app.scale.config.ScaleModels;
import app.community2.CommunityRouter;
import analytics2.SensorsTracker;
import medal3.MedalService;
import medal3.ServiceLocatorKt;
import medal.route.MedalRouter;
import device.export.DeviceRouter;
import skin2.SkinRouter;
import course.router.CourseNavigator;
import cydetor.route.CydeTorRouter;
import app.sync.AiChatNavigator;
import events.AppEventTypes;
import toast.AppToast;
import com.fenvatia.haoqing.ui.ActivityStack;

public class SchemeRouter {

    /**
     * Scheme compared case-sensitively against Uri.getScheme() in handleSchemeUrl; links with any
     * other scheme are dropped before host dispatch.
     */
    public final static String SCHEME = "haoqing";
    /**
     * Host names matched with String.equals in handleSchemeUrl, so a host only routes when its
     * case matches exactly; the values are the literal host strings of the links, not screen
     * identifiers.
     */
    public final static String HOME_HOST = "home";
    public final static String BRIEF_HOST = "brief";
    public final static String DIET_HOST = "diet";
    public final static String BODY_CIRCLE_HOST = "bodycircle";
    public final static String HABIT_HOST = "habit";
    public final static String RUN_HOST = "run";
    public final static String WEB_HOST = "web";
    public final static String YOUZAN_HOST = "youzan";
    public final static String DISCOVER_HOST = "discover";
    public final static String COURSE_HOST = "course";
    public final static String MENSES_HOST = "menses";
    public final static String USER_CENTER_HOST = "usercenter";
    public final static String WEIGHT_TARGET_HOST = "velrono";
    public final static String USER_PAGE_HOST = "userpage";
    public final static String THEME_HOST = "theme";
    public final static String RECIPES_HOST = "recipes";
    public final static String MSG_CENTER_HOST = "msgcenter";
    public final static String HEALTH_QA_HOST = "healthqa";
    public final static String TOPIC_HOST = "topic";
    public final static String RANK_HOST = "rank";
    public final static String MEDAL_HOST = "medal";
    public final static String MAIN_MEDAL_HOST = "mainmedal";
    public final static String DRINK_WATER_HOST = "drinkwater";
    public final static String PK_HOST = "pk";
    public final static String ROPE_HOST = "rope";
    public final static String NOTIFICATION_HOST = "notification";
    public final static String LESMILLS_COURSE_HOST = "lesmillscourse";
    /**
     * The array index is the type passed to BodySizeActivity.to in openBodySize: "hip" gives 2 and
     * "waist-to-hip" gives 6, while a segment not in the list leaves type at 0, the same as
     * "chest". Reordering entries changes which screen part each link opens.
     */
    public final static String[] BODY_PARTS = new String[]{"chest", "waistline", "hip", "arm", "thigh", "lowerleg", "waist-to-hip"};


    /**
     * First path segments handled under the home host in handleSchemeUrl, where each picks one of
     * openShareWeight, openBodyComposition, openWeekReport or openAddWeight.
     */
    public final static String SHARE_PATH = "share";
    public final static String COMPOSITION_PATH = "composition";
    public final static String WEEK_REPORT_PATH = "weekreport";
    public final static String ADD_WEIGHT_PATH = "addweight";
    /**
     * Hosts and path segments for feedback, the app market and the settings screens; SETTINGS_PATH
     * is also checked by openDrinkWater.
     */
    public final static String FEEDBACK_HOST = "feedback";
    public static final String APP_STORE_HOST = "appstore";
    public static final String SETTING_HOST = "setting";
    public static final String SETTINGS_PATH = "settings";
    public static final String MY_PROFILE_PATH = "myProfile";
    public static final String WEIGHT_UNIT_PATH = "weightUnit";

    public final static String JEJUNITAS_HOST = "jejunitas";
    public final static String SLOW_JOGGING_HOST = "slowJogging";

    public final static String SMART_LOCK_HOST = "smartLock";

    public static final String CHAT_AI_HOST = "chatAI";

    // 养宠相关
    public static final String PET_HOST = "pet";

    public static final String DETAIL_PATH = "detail";
    //myskin
    public static final String MY_SKIN_PATH = "myskin";

    /**
     * Query key read by the fatlosspartner branch of openDiscover; its value is copied to the
     * clipboard.
     */
    public static final String CODE_PARAM = "code";

    /**
     * TYPE_PARAM is a query key, while the constants below it, WEIGHT_HOST included, are first
     * path segments matched by the switch in openUserCenter.
     */
    public static final String TYPE_PARAM = "type";
    public static final String WEIGHT_HOST = "weight";
    public static final String SPORT_TIME_TYPE = "sporttime";
    public static final String KCAL_TYPE = "kcal";
    public static final String HABIT_TYPE = "habit";
    public static final String BODY_CIRCLE_TYPE = "bodycircle";
    public static final String MENSES_TYPE = "menses";
    public static final String STEP_TYPE = "step";
    public static final String SPORT_TYPE = "sport";
    public static final String DRINK_WATER_TYPE = "drinkwater";

    public static final String RELAX_TYPE = "relax";

    /**
     * BIND_HOST routes to openBindScale, which acts only when the first segment equals SCALE_PATH,
     * ignoring case.
     */
    public static final String BIND_HOST = "bind";
    public static final String SCALE_PATH = "scale";

    public static final String FAT_LOSS_PARTNER_HOST = "fatlosspartner";
    public static final String FAT_LOSS_PARTNER_PATH = "fatlosspartner";

    /**
     * Segment checked by the course-member handler to open the member product page.
     */
    public static final String VIP_CENTER_PATH = "vipcenter";
    public static final String SPORT_PLAN_HOST = "sportplan";

    //运动打卡相关
    public static final String SPORT_FOOD_HOST = "sportfood";

    // 智能定时提醒
    public static final String SMART_REMIND_PATH = "smartRemind";

    /**
     * Opens the message screen over the current activity; with no current activity it does
     * nothing.
     */
    public static void openMsgCenter() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        WeightMessageAcivity.to(activity);
    }

    public static void openSmartRemind(Uri uri) {
        String path;
        if (uri == null || uri.isOpaque()) {
            return;
        }
        path = uri.getPath();
        if (path == null) {
            return;
        }
        String[] paths = splitPath(path);
        if (paths == null || paths.length == 0) {
            return;
        }
        // splitPath strips the leading slash first, so for "/smartRemind" this is "smartRemind".
        String pathLast = paths[0];
        if (pathLast == null) {
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        //跳转到智能提醒页面
        if (SMART_REMIND_PATH.equals(pathLast)) {
            TargetRecipeReminderActivity.start(activity, 2);
        }
    }

    /**
     * The paths argument is not read; every habit link opens the habit home page.
     */
    public static void openHabit(String paths) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        HealthHabitHomeActivity.to(activity);
    }

    /**
     * Maps /part[/add] onto BodySizeActivity. With no path the plain body-size page opens. For
     * "/thigh/add", splitPath gives ["thigh","add"], so type becomes 4 and add becomes true.
     */
    public static void openBodySize(String paths) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] params = splitPath(paths);

        if (params == null || params.length == 0) {
            BodySizeActivity.to(activity);
            return;
        }

        // A path of just "/" gives splitPath a one-element array holding "", so part is "" and no
        // BODY_PARTS entry matches.
        String part = params[0];
        int type = 0;
        for (int i = 0; i < BODY_PARTS.length; i++) {
            if (part.equals(BODY_PARTS[i])) {
                type = i;
                break;
            }
        }

        boolean add = false;
        // Only an exact second segment "add" sets add; any other second segment, or a longer path,
        // still opens in view mode.
        if (params.length >= 2 && params[1].equals("add")) {
            add = true;
        }
        BodySizeActivity.to(activity, type, add);

    }

    /**
     * Picks the day count handed to NewZalvaDexLineActivity from the first segment: week gives 6,
     * month 29 and quarter 89. No path or an unknown segment keeps the default of 6, the same as
     * week.
     */
    public static void openBriefSummary(String paths) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] params = splitPath(paths);
        int day = 6;
        if (params != null && params.length > 0) {
            String index = params[0];
            if (index.equals("week")) {
                day = 6;
            } else if (index.equals("month")) {
                day = 29;
            } else if (index.equals("quarter")) {
                day = 89;
            }
        }
        NewZalvaDexLineActivity.Companion.launch(activity, day);
    }

    /**
     * Dispatches diet links on the first path segment. No path opens HealthPunchHomeActivity on
     * index 0, and an unmatched segment opens nothing. The sportfood branch also reads the type
     * query parameter.
     */
    public static void openDiet(Uri uri) {
        String path = uri.getPath();
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] params = splitPath(path);

        if (params == null || params.length == 0) {
            HealthPunchHomeActivity.to(activity, 0);
            return;
        }

        String type = params[0];
        if (type.equals("food")) {
            HealthPunchHomeActivity.to(activity, 0);
        } else if (type.equals("sport")) {
            HealthPunchHomeActivity.to(activity, 1);
        } else if (type.equals("dailyreport")) {
            HealthPunchHomeActivity.to(activity, 0, 106);
        } else if (type.equals("weeklist")) {
            WeekReportActivity.to(activity);
        }else if(type.equals(SPORT_FOOD_HOST)){
            //运动打卡
            String subTypeStr = uri.getQueryParameter(TYPE_PARAM);
            // A missing or non-numeric type falls back to the default punch home instead of
            // reaching Integer.parseInt.
            if (StringUtil.isNullOrEmpty(subTypeStr) || !StringUtil.isDigits(subTypeStr)) {
                HealthPunchHomeActivity.to(activity, 0);
                return;
            }
            int subType = Integer.parseInt(subTypeStr);
            // Types 6 to 9 open index 0 with codes 100 to 103, and type 10 opens index 1 with 104.
            // For ?type=8 the call is to(activity, 0, 102); any other number opens the default
            // page.
            switch (subType){
                case 6:
                    HealthPunchHomeActivity.to(activity, 0, 100);
                    break;
                case 7:
                    HealthPunchHomeActivity.to(activity, 0, 101);
                    break;
                case 8:
                    HealthPunchHomeActivity.to(activity, 0, 102);
                    break;
                case 9:
                    HealthPunchHomeActivity.to(activity, 0, 103);
                    break;
                case 10:
                    HealthPunchHomeActivity.to(activity, 1, 104);
                    break;
                default:
                    HealthPunchHomeActivity.to(activity, 0);
                    break;
            }
        }else if (type.equals("zendera")){
            ZendeRaActivity.start(activity);
        }else if(type.equals("airecord")){
            // AI识别
            ActivityStack.getInstance().postDelayed(HealthAIRecognitionJumpUtil::openPunchHome, 200);
        }
    }

    /**
     * Opens a statistics screen chosen by the first path segment. An empty path returns early, and
     * a segment matching no case falls through the switch without opening anything. sporttime and
     * relax also forward the type query value, which may be null.
     */
    public static void openUserCenter(Uri uri) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String path = uri.getPath();
        if (StringUtil.isNullOrEmpty(path)) return;
        String[] params = splitPath(path);
        if (params == null || params.length == 0) {
            return;
        }
        String type = params[0];
        switch (type) {
            case DRINK_WATER_TYPE:
                StatisticsDrinkActivity.Companion.start(activity);
                break;
            case WEIGHT_HOST:
                NewZalvaDexLineActivity.Companion.launch(activity);
                break;
            case SPORT_TIME_TYPE:
                StatisticsSportActivity.start(activity, uri.getQueryParameter(TYPE_PARAM));
                break;
            case HABIT_TYPE:
                StatisticsHabitActivity.start(activity);
                break;
            case STEP_TYPE:
                StatisticsStepActivity.start(activity);
                break;
            case KCAL_TYPE:
                StatisticsHeatActivity.start(activity);
                break;
            case MENSES_TYPE:
                MenstruationReportActivity.to(activity);
                break;
            case BODY_CIRCLE_TYPE:
                BodySizeActivity.to(activity);
                break;
            case RELAX_TYPE:
                StatisticsRouter.openRelax(activity, uri.getQueryParameter(TYPE_PARAM));
                break;
        }
    }

    /**
     * Opens the profile page of the given user id. handleSchemeUrl calls this only when the id
     * differs from the stored uid.
     */
    public static void openPersonalHome(String userId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        PersonalHomeActivity.goActivity(activity, userId);
    }

    /**
     * Opens the skin centre by default. Only the myskin segment opens the skin main tab, using the
     * tab query value when it is all digits and 0 otherwise; for ?tab=2 the tab is 2.
     */
    public static void openTheme(Uri uri) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        String path = uri.getPath();
        if (StringUtil.isNullOrEmpty(path)) {
            SkinRouter.openSkinCenter(activity);
            return;
        }

        String[] paths = splitPath(path);
        if (paths == null || paths.length == 0) {
            SkinRouter.openSkinCenter(activity);
            return;
        }
        String pathLast = paths[0];
        if (MY_SKIN_PATH.equals(pathLast)) {
            String tabStr = uri.getQueryParameter("tab");
            int tab = 0;
            if (StringUtil.hasValue(tabStr) && StringUtil.isDigits(tabStr)) {
                tab = Integer.parseInt(tabStr);
            }
            SkinRouter.openSkinMainTab(activity, tab);
        } else {
            SkinRouter.openSkinCenter(activity);

        }

    }

    /**
     * Opens url in the in-app web view with flag 0 and true; an empty url or no current activity
     * leaves it untouched. Used by the web and healthqa hosts.
     */
    public static void openWebPage(String url) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || StringUtil.isNullOrEmpty(url)) {
            return;
        }
        DisplayUtils.openWebWithFlag(activity, url, 0, true);

    }

    /**
     * Hands url to MallManager.openPage with 0; returns when url is empty or no activity is
     * current.
     */
    public static void openYouzan(String url) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || StringUtil.isNullOrEmpty(url)) {
            return;
        }

        MallManager.getInstance().openPage(activity, url, 0);
    }

    /**
     * Routes community and knowledge links by the first segment. article and dynamic need a
     * non-empty aid, articlelist opens the knowledge list for tagId after recording an entry mode,
     * publish opens the moment editor and fatlosspartner copies a code and switches tab. Any other
     * segment does nothing.
     */
    public static void openDiscover(Uri uri) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        String path = uri.getPath();
        if (StringUtil.isNullOrEmpty(path)) {
            return;
        }
        String[] paths = splitPath(path);
        if (paths == null || paths.length == 0) {
            return;
        }
        String pathLast = paths[0];

        if (pathLast.equals("article")) {
            // 文章详情
            String aid = uri.getQueryParameter("aid");
            if (StringUtil.hasValue(aid)) {
                KnowledgeDetailActivity.startActivity(activity, aid, KnowledgeEnterMode.KNOWLEDGE_OPERATE);
            }
        } else if (pathLast.equals("articlelist")) {
            // 文章列表
            String cid = uri.getQueryParameter("tagId");
            // JSONObject.put declares JSONException, so the tracking call sits in its own try; a
            // failure there is printed and the list still opens.
            try {
                SensorsTracker.getInstance().trackEntryMode(new JSONObject().put("entry_mode", "\u5065\u5eb7\u95ee\u7b54"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            KnowledgeActivity.start(activity, cid);
        } else if (pathLast.equals("dynamic")) {
            String aid = uri.getQueryParameter("aid");
            if (StringUtil.hasValue(aid)) {
                MomentsDetailActivity.to(activity, aid);
            }
        } else if ("publish".equalsIgnoreCase(pathLast)) {
            // 跳转到发布页面
            String topicId = uri.getQueryParameter("topicId");
            String topicName = uri.getQueryParameter("topicName");
            String placeHolder = uri.getQueryParameter("placeHolder");
            TopicBean topicBean = null;
            // A topic is attached only when topicId is all digits and topicName is present;
            // otherwise topicBean stays null and the editor opens with only the placeholder.
            if (StringUtil.hasValue(topicId) && StringUtil.isDigits(topicId) && StringUtil.hasValue(topicName)) {
                topicBean = new TopicBean();
                topicBean.setTopicId(Integer.parseInt(topicId));
                topicBean.setTopicName(topicName);
            }
            CommunityRouter.openMomentPublishWithTopic(activity, "", placeHolder, topicBean, 15, PublishTypeEnum.SCHEME);
        } else if ("fatlosspartner".equalsIgnoreCase(pathLast)) {
            // Any exception here, including a null clipboard service, is swallowed, so a failed
            // copy also skips posting the tab event.
            try {
                // 复制code
                String code = uri.getQueryParameter(CODE_PARAM);
                if (StringUtil.hasValue(code)) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) BaseApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText(null, code);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                }
                // Tab switching is left to whichever subscriber handles ShowTabEvent; 2 is the tab
                // value it receives.
                org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.ShowTabEvent(2));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Also returns when the current activity is finishing. A numeric topicid wins and opens the
     * topic detail. Otherwise a numeric cid opens that topic home, and with neither nothing opens.
     */
    public static void openTopic(Uri uri) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String id = uri.getQueryParameter("topicid");
        if (StringUtil.hasValue(id) && StringUtil.isDigits(id)) {
            TopicDetailActivity.gotoActivity(activity, Integer.parseInt(id), TopicSourceEnum.TOPIC_OPERA);
            return;
        }
        String cid = uri.getQueryParameter("cid");
        if (StringUtil.hasValue(cid) && StringUtil.isDigits(cid)) {
            TopicHomeActivity.start(activity, Integer.parseInt(cid));
        }
    }

    /**
     * Only the sport segment acts. sportType and timeType are parsed without checks, so a missing
     * or non-numeric value makes parseInt throw; the catch logs the message and no screen opens.
     */
    public static void openRank(Uri uri, String paths) {

        try {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }

            String path[] = splitPath(paths);
            if (path == null || path.length == 0) {
                return;
            }
            String pathLast = path[0];
            if (pathLast == null) {
                return;
            }

            if (pathLast.equals("sport")) {
                int sportType = Integer.parseInt(uri.getQueryParameter("sportType"));
                int timeType = Integer.parseInt(uri.getQueryParameter("timeType"));
                RankActivity.startRankActivityBySportType(activity, sportType, timeType);
            }
        } catch (Exception e) {
            FileLogger.error(SchemeRouter.class.getSimpleName(), "跳转排行榜异常 ：" + e.getMessage());
        }
    }

    /**
     * The path is ignored. userid must parse as an int or the catch below logs the error; on
     * success the medal page opens through the resolved MedalService, then the jump is tracked.
     */
    public static void openMedal(Uri uri, String paths) {

        try {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            int userId = Integer.parseInt(uri.getQueryParameter("userid"));
            ServiceLocatorKt.resolve(MedalService.DEFAULT).openMedalPage(activity, userId);
            SensorsTracker.getInstance().trackMedalJump("运营跳转");
        } catch (Exception e) {
            FileLogger.error(SchemeRouter.class.getSimpleName(), "跳转排行榜异常 ：" + e.getMessage());
        }
    }

    /**
     * Reads the path from uri itself, not from paths. With no segment, the own-medal page opens
     * only when userid is absent or equals the current user's id, and another user's id opens
     * nothing. /details applies the same check before showing the medal list dialog for nameCode.
     */
    public static void openMainMedal(Uri uri, String paths) {

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String path[] = splitPath(uri.getPath());
        if (path == null || path.length == 0) {
            String userid = uri.getQueryParameter("userid");
            int id = UserInfoUtil.getInstance().getCurrentUser().getUserId();
            // isDigits runs before parseInt, so a non-numeric userid fails the check instead of
            // throwing.
            if (TextUtils.isEmpty(userid) || (StringUtil.isDigits(userid) && id == Integer.parseInt(userid))) {
                MedalRouter.INSTANCE.navigate(activity, MedalRouter.PATH_MY_MEDAL);
            }

            return;
        }
        String pathLast = path[0];
        if (pathLast.equals("details")) {
            String userid = uri.getQueryParameter("userid");
            String goHomeKey = uri.getQueryParameter("nameCode");
            int id = UserInfoUtil.getInstance().getCurrentUser().getUserId();
            if (TextUtils.isEmpty(userid) || (StringUtil.isDigits(userid) && id == Integer.parseInt(userid))) {
                ServiceLocatorKt.resolve(MedalService.DEFAULT).showMedalListDialog(activity, goHomeKey, null);
            }
        }
    }

    /**
     * Reached from the course-member host. With no segment it opens the course section home; the
     * vipcenter segment opens the member product page; any other segment opens nothing.
     */
    public static void openLesmillsCourse(Uri uri) {
        String path;
        if (uri == null || uri.isOpaque()) {
            return;
        }
        path = uri.getPath();
        if (path == null) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] paths = splitPath(path);
        if (paths == null || paths.length == 0) {
            CourseNavigator.navigateToLesMillsHome(activity);
            return;
        }
        String pathLast = paths[0];
        if (pathLast == null) {
            CourseNavigator.navigateToLesMillsHome(activity);
            return;
        }
        //跳转到Vip会员中心
        if (VIP_CENTER_PATH.equals(pathLast)) {
            VipLesmillsMemberProductActivity.start(activity);
        }
    }


    /**
     * Handles /list, /details and /inuse under the recipes host; an unknown or missing segment
     * returns without opening anything.
     */
    public static void openRecipe(Uri uri, String paths) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] paths1 = splitPath(paths);
        if (paths1 == null || paths1.length == 0) {
            return;
        }
        String pathLast = paths1[0];
        if (pathLast.equals("list")) {
            // 食谱列表
            HealthNavigationKt.openRecipeList(activity, "其他");
        } else if (pathLast.equals("details")) {
            // 食谱详情
            String rid = uri.getQueryParameter("rid");
            String rType = uri.getQueryParameter("type");
            // Takes the in-use branch only for inuse=1 with a rid other than "undefined"; both rid
            // and type must then be all digits. For ?inuse=1&rid=12&type=2 the using-recipe page
            // opens with 12 and 2.
            if ("1".equals(uri.getQueryParameter("inuse")) && !"undefined".equals(rid)) {
                // 使用中的食谱
                if (!StringUtil.isNullOrEmpty(rid) && StringUtil.isDigits(rid)) {
                    if (!StringUtil.isNullOrEmpty(rType) && StringUtil.isDigits(rType)) {
                        UsingRecipeDetailActivity.start(activity, false, "", Integer.parseInt(rid), Integer.parseInt(rType));
                    }
                }
            } else if (!StringUtil.isNullOrEmpty(rid) && !"undefined".equals(rid) && StringUtil.isDigits(rid)) {
                // 推荐的食谱
                if (!StringUtil.isNullOrEmpty(rType) && !"undefined".equals(rType) && !"3".equals(rType) && StringUtil.isDigits(rType)) {
                    HealthNavigationKt.openRecommendRecipe(activity, "", Integer.parseInt(rid), Integer.parseInt(rType), "其他");
                }
            }
        } else if ("inuse".equals(pathLast)) {
            HealthNavigationKt.openRecipeListWithJump(activity, "其他", true);
        }
    }


    /**
     * With no action query parameter the training home opens; only action=setting opens the target
     * setup with 0, and any other action does nothing.
     */
    public static void openVelroNo(Uri uri) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String action = uri.getQueryParameter("action");
        if (StringUtil.isNullOrEmpty(action)) {
            CydeTorRouter.openTrainHome(activity);
        } else {
            if ("setting".equals(action)) {
                AppRouter.openTargetSetDefault(activity, 0);
            }
        }
    }

    /**
     * Only the preparation segment acts. mode is converted to a TrainMode and target is parsed as
     * an Integer; a missing or non-numeric value throws and is logged by the catch, so no screen
     * opens.
     */
    public static void openRope(Uri uri, String paths) {

        try {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }

            String path[] = splitPath(paths);
            if (path == null || path.length == 0) {
                return;
            }
            String pathLast = path[0];
            if (pathLast == null) {
                return;
            }

            if (pathLast.equals("preparation")) {
                String mode = uri.getQueryParameter("mode");
                String target = uri.getQueryParameter("target");
                RopeV2TrainStartActivity.Companion.startWithCountParams(activity, 0, RopeV2Enums.TrainMode.getTrainModeByValue(Integer.parseInt(mode)), Integer.valueOf(target), null);
            }
        } catch (Exception e) {
            FileLogger.error(SchemeRouter.class.getSimpleName(), "跳转PK异常 ：" + e.getMessage());
        }
    }

    /**
     * Only /invite with entry=rope opens the invite page, as a fixed address plus the hideNavbar
     * query. Other entry values and other segments do nothing.
     */
    public static void openPk(Uri uri, String paths) {
        try {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }

            String path[] = splitPath(paths);
            if (path == null || path.length == 0) {
                return;
            }
            String pathLast = path[0];
            if (pathLast == null) {
                return;
            }

            if (pathLast.equals("invite")) {
                String invitePath = "https://sq.vendor.example/skip/pk-challenge";
                String params = "?hideNavbar=1";
                String value = uri.getQueryParameter("entry");
                if ("rope".equals(value)) {
                    WebActivity.toActivity(activity, invitePath + params);
                }
            }
        } catch (Exception e) {
            FileLogger.error(SchemeRouter.class.getSimpleName(), "跳转PK异常 ：" + e.getMessage());
        }
    }

    /**
     * Used by the pet host: hands url to WebViewNavigator.openPetH5 with 0, after the same
     * empty-url and activity checks as openWebPage.
     */
    public static void showToast(String url) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || StringUtil.isNullOrEmpty(url)) {
            return;
        }
        WebViewNavigator.openPetH5(activity, url, 0);
    }

    /**
     * Returns before reading the query whenever the run step service reports isAvailable for the
     * activity. Otherwise it chooses among three outcomes. runmode=1&target=5000 opens the target
     * run with 1 and 5000. A runmode with no target only asks for location permission. Anything
     * else, such as a non-numeric runmode, opens the run main page.
     */
    public static void openRun(Uri uri) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (TServicesKt.getTService(RunStepCallback.INSTANCE).isAvailable(activity)) {
            return;
        }
        String mode = uri.getQueryParameter("runmode");
        String target = uri.getQueryParameter("target");

        if (!TextUtils.isEmpty(mode) && !TextUtils.isEmpty(target) && StringUtil.isDigits(mode) && StringUtil.isDigits(target)) {
            RunTargetActivity.toActivity(activity, Integer.parseInt(mode), Integer.parseInt(target));
        } else if (!TextUtils.isEmpty(mode) && TextUtils.isEmpty(target)) {
            LocationPermissionHelper.getInstance().requestLocationPermission();
        } else {
            RunMainActivity.toActivity(activity);
        }
    }

    public static void doNothing() {
    }

    /**
     * The uri is not read. A home refresh event is posted at once and a course refresh event 200
     * ms later.
     */
    public static void openSmartLock(Uri uri) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.RefreshHomeEvent());
        ActivityStack.getInstance().postDelayed(
                new Runnable() {
                    public void run() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.RefreshCourseEvent());
                    }
                },
                200L);
    }

    /**
     * Event posted by openBodyComposition; its field holds the composition for whichever
     * subscriber handles it.
     */
    public static class BodyCompositionEvent {
        public EnumBodyComposition composition;

        public BodyCompositionEvent(EnumBodyComposition composition) {
            this.composition = composition;
        }

        public EnumBodyComposition getComposition() {
            return composition;
        }
    }

    /**
     * Looks up a weight record for the stored uid through WeightChartDBManager with 4. The check
     * runs in the async callback, not on the calling thread.
     */
    public static void openShareWeight() {
        new WeightChartDBManager(MainApplication.mContext,
                4,
                new Object[]{UserInfoUtil.getInstance().getStoredUId()})
                .asyncQueryOne(WeightChart.class,
                        new ResultCallback2() {
                            @Override
                            public void onResult(Object object) {
                                WeightChart weightChart = null;
                                if (object != null) {
                                    weightChart = (WeightChart) object;
                                }
                                // With no record the user gets the never-weighed toast. With a
                                // record, BooleanFlag(true) is posted 200 ms later for its
                                // subscribers.
                                if (weightChart == null) {
                                    AppToast.INSTANCE.makeShortToast(ResourceUtils.getString(R.string.setWeight_never));
                                } else {
                                    ActivityStack
                                            .getInstance()
                                            .postDelayed(
                                                    new Runnable() {
                                                        public void run() {
                                                            org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.BooleanFlag(true));
                                                        }
                                                    },
                                                    200L);
                                }
                            }
                        });
    }

    /**
     * Takes the array from splitPath, with "composition" at index 0. With exactly two segments the
     * second is mapped through getBodyComposition; one segment or more than two keeps BMI. The
     * event is posted 200 ms later.
     */
    public static void openBodyComposition(String[] segments) {
        EnumBodyComposition enumBodyComposition = EnumBodyComposition.BMI;
        if (segments.length == 2) {
            enumBodyComposition = EnumBodyComposition.getBodyComposition(segments[1]);
        }
        final EnumBodyComposition composition = enumBodyComposition;
        ActivityStack.getInstance()
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                org.greenrobot.eventbus.EventBus.getDefault()
                                        .post(new BodyCompositionEvent(composition));
                            }
                        },
                        200L);
    }

    /**
     * Opens nothing directly; after 200 ms it posts ModelHolder.ResultCode and leaves the action
     * to its subscribers.
     */
    public static void openAddWeight() {
        ActivityStack.getInstance().postDelayed(
                new Runnable() {
                    public void run() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ModelHolder.ResultCode());
                    }
                },
                200L);
    }

    public static void openWeekReport() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        WeekReportHistoryActivity.goActivity(activity);
    }

    /**
     * Fallback for the sportplan host when planid is empty; opens the recipe-and-plan dashboard.
     */
    public static void openSportPlanList() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        AppRouter.openDashboardRecipeAndPlan(activity);
    }

    /**
     * Entry point for every deep link. Runs in a fixed order: the visitor check, a non-empty
     * string, the haoqing scheme, a non-empty host, a debug log, then dispatch by host. A host
     * matching no branch is logged and otherwise ignored.
     */
    public static void handleSchemeUrl(String schemeStr) {
        int uid = UserInfoUtil.getInstance().getStoredUId();
        // The uid check comes before everything, including the empty-string check. A matching uid
        // fires the LOGIN_CONFIRM_INTERCEPT listener with a null view and routes nothing.
        if (uid == 199999999) {
            new ClickInterceptListener(
                    VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View view) {
                }
            }.onClick(null);
            return;
        }
        if (StringUtil.isNullOrEmpty(schemeStr)) {
            return;
        }
        Uri uri = Uri.parse(schemeStr);
        // 校验
        if (uri.getScheme() == null || !uri.getScheme().equals(SCHEME)) {
            return;
        }

        String host = uri.getHost();
        String path = uri.getPath();
        String query = uri.getQuery();

        if (StringUtil.isNullOrEmpty(host)) {
            return;
        }
        // Logs the full link and its parts before dispatch, so links that match no host still
        // leave a trace.
        FileLogger.debug(
                "getuipush",
                "schemeJump ====schemeStr = "
                        + schemeStr
                        + "\nscheme = "
                        + uri.getScheme()
                        + "; host = "
                        + host
                        + "; path = "
                        + path
                        + "; query = "
                        + query);
        if (host.equals(HOME_HOST)) {
            if (StringUtil.isNullOrEmpty(path)) {
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                if (activity != null) {
                    AppRouter.openMainWithFlags(activity, 0x14000000);
                }
                return;
            }

            // Segments under home other than share, composition, weekreport and addweight do
            // nothing.
            String[] paths = splitPath(path);
            if (paths == null || paths.length == 0) {
                return;
            }
            String pathLast = paths[0];
            if (SHARE_PATH.equals(pathLast)) {
                openShareWeight();
            } else if (pathLast.equals(COMPOSITION_PATH)) {
                openBodyComposition(paths);
            } else if (pathLast.equals(WEEK_REPORT_PATH)) {
                openWeekReport();
            } else if (pathLast.equals(ADD_WEIGHT_PATH)) {
                openAddWeight();
            }

        } else if (host.equals(BRIEF_HOST)) {
            openBriefSummary(path);
        } else if (host.equals(DIET_HOST)) {
            openDiet(uri);
        } else if (host.equals(BODY_CIRCLE_HOST)) {
            openBodySize(path);
        } else if (host.equals(HABIT_HOST)) {
            openHabit(path);
        } else if (host.equals(RUN_HOST)) {
            openRun(uri);
        } else if (host.equals(WEB_HOST)) {
            String url = uri.getQueryParameter("url");
            openWebPage(url);
        } else if (host.equals(YOUZAN_HOST)) {
            String url = uri.getQueryParameter("url");
            openYouzan(url);
        } else if (host.equals(DISCOVER_HOST)) {
            openDiscover(uri);
        } else if (host.equals(COURSE_HOST)) {
            openCourse(uri);
        } else if (host.equals(MENSES_HOST)) {//月经的跳转
            // No menstrual settings means no navigation. A period or days value of 0 opens the
            // guide, and other values open the main page.
            MenstrualSetBean menstrualBean = MenstrualSettingsLoader.loadMenstrualSettings();
            if (menstrualBean != null) {
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                if (menstrualBean.getPeriod() == 0 || menstrualBean.getDays() == 0) {
                    MenstruationNavigator.INSTANCE.openGuide(activity);
                } else {
                    MenstruationNavigator.INSTANCE.openMain(activity);
                }
            }
        } else if (host.equals(USER_CENTER_HOST)) {
            openUserCenter(uri);
        } else if (host.equals(WEIGHT_TARGET_HOST)) {
            openVelroNo(uri);
        } else if (host.equals(SPORT_PLAN_HOST)) {
            // A numeric planid fetches that plan's detail, and a non-numeric one is logged instead
            // of throwing. An empty planid opens the plan list.
            String planId = uri.getQueryParameter("planid");
            if (!TextUtils.isEmpty(planId)) {
                try {
                    SpecialPlanPreviewActivity.Companion.fetchTrainDetail(Integer.parseInt(planId));
                } catch (Exception e) {
                    FileLogger.logError("跳转专项计划错误" + planId);
                }
            } else {
                openSportPlanList();
            }
        } else if (host.equals(USER_PAGE_HOST)) {
            String userId = uri.getQueryParameter("userid");
            // Skips the profile when userid is missing or equals the stored uid as a string, so a
            // link to one's own id opens nothing.
            if (userId != null && !userId.equals(String.valueOf(UserInfoUtil.getInstance().getStoredUId()))) {
                openPersonalHome(userId);
            }
        } else if (host.equals(THEME_HOST)) {
            openTheme(uri);
        } else if (host.equals(RECIPES_HOST)) {
            openRecipe(uri, path);
        } else if (host.equals(MSG_CENTER_HOST)) {
            openMsgCenter();
        } else if (host.equals(HEALTH_QA_HOST)) {
            String url = uri.getQueryParameter("url");
            // Without a url query parameter, the fixed health Q&A address is used.
            if (StringUtil.isNullOrEmpty(url)) {
                url = "https://sq.vendor.example/activity/healthyQA";
            }
            openWebPage(url);
        } else if (host.equals(TOPIC_HOST)) {
            openTopic(uri);
        } else if (host.equals(RANK_HOST)) {
            openRank(uri, path);
        } else if (host.equals(MEDAL_HOST)) {
            openMedal(uri, path);
        } else if (host.equals(MAIN_MEDAL_HOST)) {
            openMainMedal(uri, path);
        } else if (host.equals(DRINK_WATER_HOST)) {
            openDrinkWater(uri);
        } else if (host.equals(PK_HOST)) {
            openPk(uri, path);
        } else if (host.equals(ROPE_HOST)) {
            openRope(uri, path);
        } else if (host.equals(NOTIFICATION_HOST)) {
            openSmartRemind(uri);
        } else if (host.equals(LESMILLS_COURSE_HOST)) {
            openLesmillsCourse(uri);
        } else if (host.equals(FEEDBACK_HOST)) {
            openFeedback(uri);
        } else if (host.equals(APP_STORE_HOST)) {
            openAppStore(uri);
        } else if (host.equals(SETTING_HOST)) {
            openSetting(uri);
        } else if (host.equals(JEJUNITAS_HOST)) {
            openJejunitas(uri);
        } else if (host.equals(SLOW_JOGGING_HOST)) {
            openSlowJogging(uri);
        } else if (host.equals(SMART_LOCK_HOST)) {
            openSmartLock(uri);
        }  else if (host.equals(CHAT_AI_HOST)) {
            // AI chat
            openChatAi(uri);
        } else if (host.equals(FAT_LOSS_PARTNER_HOST)) {
            openFatLossPartner(uri);
        } else if (host.equals(BIND_HOST)) {
            openBindScale(uri);
        } else if (host.equals(PET_HOST)) {
            String url = uri.getQueryParameter("url");
            showToast(url);
        }
    }

    /**
     * Returns null for a null or empty path. Otherwise it drops the first character, expected to
     * be the leading slash, and splits on "/". "/a/b" gives ["a","b"], "/a/" gives ["a"] because
     * split discards trailing empty strings, and "/" gives [""].
     */
    public static String[] splitPath(String paths) {
        if (StringUtil.isNullOrEmpty(paths)) {
            return null;
        }
        String pathString = paths.substring(1);
        return pathString.split("/");
    }

    /**
     * Every slowJogging link opens the jogging main page; the path does not affect the result.
     */
    public static void openSlowJogging(Uri uri) {
        uri.getPath();
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        AppRouter.openJoggingMain(activity);
    }


    /**
     * haoqing://jejunitas/detail?mId={id}
     */
    public static void openJejunitas(Uri uri) {
        // Starts a settings fetch when no fasting data is loaded, then decides 200 ms later,
        // giving the fetch a head start. It does not wait for the fetch to finish.
        String path;
        if (uri == null || uri.isOpaque()) {
            return;
        }
        path = uri.getPath();
        if (path == null) {
            return;
        }
        // Computed before the delay and captured by the Runnable, which needs it effectively
        // final.
        String[] segments = splitPath(path);

        if (FastingDataInstance.INSTANCE.hasNoData()) {
            FastingDataInstance.INSTANCE.fetchSetting();
        }

        ActivityStack.getInstance().postDelayed(
                new Runnable() {
                    public void run() {
                        // With no segment, the fasting page opens if available; this happens
                        // before the activity check below.
                        if (null == segments || segments.length == 0) {
                            FastingNavigator.openFastingPageIfAvailable();
                            return;
                        }
                        String segments0 = segments[0];
                        if (segments0 == null) {
                            FastingNavigator.openFastingPageIfAvailable();
                            return;
                        }
                        Activity activity = ActivityStack.getInstance().getCurrentActivity();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // Only /detail acts once an activity is current and not finishing; mId is
                        // passed through even when absent. Other segments open nothing.
                        if ("detail".equals(segments0)) {
                            String mId = uri.getQueryParameter("mId");
                            FastingNavigator.openFastingModeDelayed(mId);
                        }
                    }
                },
                200);
    }

    /**
     * /settings opens the drink home with a fresh CustomDate and the drink_setting marker; any
     * other path, or none, opens it without the marker.
     */
    public static void openDrinkWater(Uri uri) {
        String path = uri.getPath();
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] paths = splitPath(path);
        if (paths != null && paths.length != 0 && paths[0].equals(SETTINGS_PATH)) {
            HealthDrinkHomeActivity.start(activity, new CustomDate(), "drink_setting");
            return;
        }
        HealthDrinkHomeActivity.start(activity, new CustomDate());
    }


    /**
     * Opens feedback for every feedback link; the uri is not read.
     */
    public static void openFeedback(Uri uri) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        FeedbackActivity.to(activity);
    }

    /**
     * Setting.haoqing://setting
     * MyProfile.haoqing://setting/myProfile
     * WeightUnit.haoqing://setting/weightUnit
     */
    public static void openSetting(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return;
        }
        String path = uri.getPath();
        if (path == null) {
            return;
        }
        String[] segments = splitPath(path);
        if (segments == null || segments.length == 0) {
            return;
        }
        String segments0 = segments[0];
        if (segments0 == null) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (MY_PROFILE_PATH.equals(segments0)) {//个人信息
            NewOwerEditMemberActivity.start(activity);
        } else if (WEIGHT_UNIT_PATH.equals(segments0)) {//单位设置
            SettingActivity.start(activity, SettingTabEnum.WEIGHT_UNIT);
        } else {
            SettingActivity.start(activity);
        }
    }

    /**
     * Opens the app market through AppMarketLauncher for every app store link; the uri is not
     * read.
     */
    public static void openAppStore(Uri uri) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        AppMarketLauncher.openAppMarket(activity);
    }

    /**
     * 绑定秤
     */
    public static void openBindScale(Uri uri) {
        String path;
        if (uri == null || uri.isOpaque()) {
            return;
        }
        path = uri.getPath();
        if (path == null) {
            return;
        }
        String[] paths = splitPath(path);
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (paths == null || paths.length == 0) {
            return;
        }
        String pathLast = paths[0];
        if (pathLast == null) {
            return;
        }
        if (SCALE_PATH.equalsIgnoreCase(pathLast)) {
            DeviceRouter.startDeviceTypeList(activity);
        }
    }

    /**
     * Every fatlosspartner host link opens the same community page; the path does not steer it.
     */
    public static void openFatLossPartner(Uri uri) {
        uri.getPath();
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        CommunityRouter.openDalreDorMain(activity);
    }

    /**
     * Opens AI chat for every chatAI link whenever an activity is current.
     */
    public static void openChatAi(Uri uri) {
        uri.getPath();
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        AiChatNavigator.open(activity);
    }

    /**
     * No path opens the course home. /detail needs an aid and passes publishUid with 1000. /topic
     * with a numeric aid opens that topic, and otherwise the topic list. /recommend opens a tab
     * only when tab is all digits, so ?tab=1 opens index 1.
     */
    public static void openCourse(Uri uri) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] paths = splitPath(uri.getPath());
        // 首页
        if (paths == null || paths.length == 0) {
            CourseHomeActivity.goActivity(activity);
            return;
        }

        String param;
        if (paths[0].equals("detail")) {
            // 详情页
            param = uri.getQueryParameter("aid");
            String publishUid = uri.getQueryParameter("publishUid");
            if (StringUtil.hasValue(param)) {
                CourseDetailActivity.goActivity(activity, param, 1000, publishUid, null);
            }
        } else if (paths[0].equals("topic")) {
            param = uri.getQueryParameter("aid");
            if (StringUtil.hasValue(param) && StringUtil.isDigits(param)) {
                TopicCourseActivity.gotoActivity(activity, Integer.parseInt(param));
            } else {
                TopicsListActivity.gotoActivity(activity);
            }
        } else if (paths[0].equals("recommend")) {
            param = uri.getQueryParameter("tab");
            if (StringUtil.hasValue(param) && StringUtil.isDigits(param)) {
                RecommendCourseActivity.startFromIndex(activity, Integer.parseInt(param));
            }
        }
    }
}
