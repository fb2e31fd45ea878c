/*
 * Turns a message-flow item type code into a ready card. The code is cut to its four-digit
 * category, a switch picks the factory method, and the layout stored under the code is inflated as
 * the card's view. The single enum constant builds one LayoutInflater from the application
 * context, one CardFactory and the code-to-layout table, all once in the constructor, so callers
 * only need getMessageFlowCard. Health-news cards take a second level from arttype.
 * Body-composition cards choose between two layouts from the weight record, and walk cards from
 * app state.
 */
package com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.appconfig.AppConfig;
import com.fenvatia.scale.appconfig.MessageConfig;
import com.fenvatia.scale.appconfig.switches.FeatureSwitch;
import com.fenvatia.scale.library.pedometer.manager.PedometerManager;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.ui.activity.main.msgadapter.AbstractCardFactory;
import com.fenvatia.scale.ui.activity.main.msgadapter.CardFactory;
import com.fenvatia.scale.ui.activity.main.msgadapter.MessageFlowCard;

/**
 * Because the enum has one constant, the constructor runs once, when the class is first used, so
 * MainApplication.mContext must already be set by then.
 */
public enum MessageFlowItemController {
    /**
     * 饿汉单例模式
     */
    INSTANCE;
    /**
     * 信息流为空的type MSG_FLOWITEM_NULL
     */
    public static final int MSG_FLOWITEM_NULL = 10000;

    /**
     * 信息流身体称卡type MSG_FLOWITEM_TYPE_SCALEDATA
     */
    public static final int MSG_FLOWITEM_TYPE_SCALEDATA = 1000;

    /**
     * 信息流健康周报卡type MSG_FLOWITEM_TYPE_HEALTHREPORT
     */
    public static final int MSG_FLOWITEM_TYPE_HEALTHREPORT = 1001;

    /**
     * 信息流身体成分卡卡type MSG_FLOWITEM_TYPE_EIGHTSDATA
     */
    public static final int MSG_FLOWITEM_TYPE_EIGHTSDATA = 1002;

    /**
     * 信息流显瘦燃脂卡type MSG_FLOWITEM_TYPE_SEEHOTGROUP
     */
    public static final int MSG_FLOWITEM_TYPE_SEEHOTGROUP = 1006;
    /**
     * 信息流称重签到卡type MSG_FLOWITEM_WEIGHING_SIGN
     */
    public static final int MSG_FLOWITEM_WEIGHING_SIGN = 1013;

    /**
     * 信息流身体成分卡V2.0卡type MSG_FLOWITEM_TYPE_EIGHTSDATA_SE
     */
    public static final int MSG_FLOWITEM_TYPE_EIGHTSDATA_SE = 10021;

    /**
     * 信息流健康新闻卡type MSG_FLOWITEM_TYPE_HEALTHNEWSLISTDATA 这个很特殊，具体还有二级type
     */
    public static final int MSG_FLOWITEM_TYPE_HEALTHNEWSLISTDATA = 1003;

    /**
     * 信息流体重周报卡type MSG_FLOWITEM_TYPE_WEEKWEIGHTREPORT
     */
    public static final int MSG_FLOWITEM_TYPE_WEEKWEIGHTREPORT = 1004;

    /**
     * 信息流步行卡卡type MSG_FLOWITEM_TYPE_WALKCARD
     */
    public static final int MSG_FLOWITEM_TYPE_WALKCARD = 1005;

    /**
     * 信息流步行卡卡自动开启页type MSG_FLOWITEM_TYPE_WALKCARD_START
     */
    public static final int MSG_FLOWITEM_TYPE_WALKCARD_START = 10051;

    /**
     * 信息流广告卡卡type MSG_FLOWITEM_TYPE_ADVERT
     */
    public static final int MSG_FLOWITEM_TYPE_ADVERT = 1008;

    /**
     * 信息流视频卡卡type MSG_FLOWITEM_TYPE_VIDEO_SHOW
     */
    public static final int MSG_FLOWITEM_TYPE_VIDEO_SHOW = 1007;

    /**
     * 信息流健身卡type MSG_FLOWITEM_TYPE_BODYBUILD
     */
    public static final int MSG_FLOWITEM_TYPE_BODYBUILD = 1009;


    /**
     * 信息流目标设置卡type MSG_FLOWITEM_TYPE_TAGET
     */
    public static final int MSG_FLOWITEM_TYPE_TAGET = 1010;
    /**
     * 信息流热量卡type MSG_FLOWITEM_TYPE_CALORIE
     */
    public static final int MSG_FLOWITEM_TYPE_CALORIE = 1011;

    /**
     * 信息流活动卡type MSG_FLOWITEM_TYPE_PROMOTION
     */
    public static final int MSG_FLOWITEM_TYPE_PROMOTION = 1012;

    /**
     * 信息流健康新闻列表子项的type MSG_TOPICRE_COMMAND_SHOW_TYPE_1
     */
    public static final int MSG_TOPICRE_COMMAND_SHOW_TYPE_1 = 1;
    /**
     * 信息流健康新闻拆分列表子项的type MSG_TOPICRE_COMMAND_SHOW_TYPE_2
     */
    public static final int MSG_TOPICRE_COMMAND_SHOW_TYPE_2 = 2;

    /**
     * 信息流每日推荐子项的type MSG_TOPICRE_COMMAND_SHOW_TYPE_3
     */
    public static final int MSG_TOPICRE_COMMAND_SHOW_TYPE_3 = 3;

    /**
     * 专题推荐子项的type MSG_TOPICRE_COMMAND_SHOW_TYPE_4
     */
    public static final int MSG_TOPICRE_COMMAND_SHOW_TYPE_4 = 4;
    /**
     * 信息流热新闻子项的type MSG_TOPICRE_COMMAND_SHOW_TYPE_5
     */
    public static final int MSG_TOPICRE_COMMAND_SHOW_TYPE_5 = 5;

    /**
     * LayoutInflater的全局使用
     */
    private LayoutInflater mLayoutInflater = null;

    /**
     * 信息流Item的工厂类
     */
    private AbstractCardFactory mAbstractCardFactory = null;

    /**
     * 信息流typedesc的缓存
     */
    private SparseIntArray mSparseIntArray = null;

    /**
     * Fills the table that getItemView reads. Every code that reaches getItemView needs an entry,
     * because SparseIntArray.get returns 0 for a missing key and 0 is not a valid layout id.
     */
    MessageFlowItemController() {
        mLayoutInflater = LayoutInflater.from(MainApplication.mContext);
        mAbstractCardFactory = new CardFactory();
        mSparseIntArray = new SparseIntArray();
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_HEALTHREPORT, R.layout.message_flow_health_report_item_layout_new);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_SEEHOTGROUP, R.layout.message_flow_to_hotgroup_layout);
        // Weighing-sign cards reuse the hot-group layout; only the factory method that wraps the
        // view differs.
        mSparseIntArray.put(MSG_FLOWITEM_WEIGHING_SIGN, R.layout.message_flow_to_hotgroup_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_EIGHTSDATA, R.layout.message_flow_body_composition_item_layout_new);
        // 10021 is never a switch case, since it truncates to 1002; it is looked up directly when
        // the body-composition case detects the SE device.
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_EIGHTSDATA_SE, R.layout.message_flow_body_composition_item_se_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_SCALEDATA, R.layout.message_flow_score_item_layout);
        // Keys 1 to 5 are health-news sub-types (arttype) sharing this table with the card codes;
        // they cannot clash, because every card code here is 1000 or more.
        mSparseIntArray.put(MSG_TOPICRE_COMMAND_SHOW_TYPE_2, R.layout.message_flow_health_news_list_item_split_layout);
        mSparseIntArray.put(MSG_TOPICRE_COMMAND_SHOW_TYPE_3, R.layout.message_flow_health_daily_recommend_layout);
        mSparseIntArray.put(MSG_TOPICRE_COMMAND_SHOW_TYPE_4, R.layout.message_flow_topic_recommand_layout);
        mSparseIntArray.put(MSG_TOPICRE_COMMAND_SHOW_TYPE_5, R.layout.message_flow_hot_news_layout);
        mSparseIntArray.put(MSG_TOPICRE_COMMAND_SHOW_TYPE_1, R.layout.message_flow_health_news_list_item_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_WALKCARD, R.layout.message_flow_walk_card_item_layout_new);
        // 10051 is reached only from the walk case, when all of its auto-start checks pass.
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_WALKCARD_START, R.layout.message_flow_walk_card_start_auto_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_WEEKWEIGHTREPORT, R.layout.message_flow_week_weight_report_item_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_ADVERT, R.layout.message_flow_advert_card_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_VIDEO_SHOW, R.layout.message_flow_video_card_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_BODYBUILD, R.layout.message_flow_body_build_card_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_TAGET, R.layout.message_flow_target_item_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_CALORIE, R.layout.message_flow_calorie_layout);
        mSparseIntArray.put(MSG_FLOWITEM_TYPE_PROMOTION, R.layout.message_flow_promotion_layout);
        // getMessageFlowCard never reads this -1 entry: MSG_FLOWITEM_NULL goes to the default
        // branch, which builds the empty card without inflating.
        mSparseIntArray.put(MSG_FLOWITEM_NULL, -1);
    }

    /**
     * Inflates the layout mapped to type. Callers pass false, so the view gets layout params from
     * parent and is itself returned; true would attach it and return parent instead.
     */
    private View getItemView(int type, ViewGroup parent, boolean attachWithParent) {
        return mLayoutInflater.inflate(mSparseIntArray.get(type), parent, attachWithParent);
    }

    /**
     * 返回每个信息流的item cardView
     *
     * @param parent 加载的parent view
     * @param type   加载的类型
     * @return cardView
     */
    public MessageFlowCard getMessageFlowCard(ViewGroup parent, int type, int arttype, WeightInfo wi) {
        //信息流item的分类依赖于前4位，所以截取一下
        int msgType = type == MSG_FLOWITEM_NULL ? type : Integer.parseInt(String.valueOf(type).substring(0, 4));
        // Codes other than MSG_FLOWITEM_NULL are compared after truncation, so 10021 routes as
        // 1002 and 10051 as 1005. A type with fewer than four digits makes substring throw
        // StringIndexOutOfBoundsException.
        switch (msgType) {
            // Each case passes the truncated msgType to getItemView. A five-digit code such as
            // 10061 therefore lands here and inflates the layout stored under 1006.
            case MSG_FLOWITEM_TYPE_SEEHOTGROUP:
                return (MessageFlowCard) mAbstractCardFactory.createHotGroupCard(getItemView(msgType, parent, false));
            case MSG_FLOWITEM_WEIGHING_SIGN:
                return (MessageFlowCard) mAbstractCardFactory.createWeighingSignCard(getItemView(msgType, parent, false));
            case MSG_FLOWITEM_TYPE_HEALTHREPORT:
                return (MessageFlowCard) mAbstractCardFactory.createHealthReportCard(getItemView(msgType, parent, false));
            case MSG_FLOWITEM_TYPE_EIGHTSDATA:
                // A weight record whose device name contains the SE marker gets the SE card and
                // the 10021 layout. A null record or any other device gets the standard layout.
                if (wi != null && wi.getDeviceName().contains("FENVATIA-ISSE")) {
                    return (MessageFlowCard) mAbstractCardFactory.createBodyCompositionSeCard(getItemView(MSG_FLOWITEM_TYPE_EIGHTSDATA_SE, parent, false));
                } else {
                    return (MessageFlowCard) mAbstractCardFactory.createBodyCompositionCard(getItemView(msgType, parent, false));
                }
            case MSG_FLOWITEM_TYPE_SCALEDATA:
                return (MessageFlowCard) mAbstractCardFactory.createScoreCard(getItemView(msgType, parent, false));
            // The second level comes from arttype, and its layout is looked up by arttype itself
            // (1 to 5), not by msgType.
            case MSG_FLOWITEM_TYPE_HEALTHNEWSLISTDATA:
                // 三级type
                if (arttype == MSG_TOPICRE_COMMAND_SHOW_TYPE_2) {
                    return (MessageFlowCard) mAbstractCardFactory.createNewsSplitCard(getItemView(arttype, parent, false));
                } else if (arttype == MSG_TOPICRE_COMMAND_SHOW_TYPE_3) {
                    return (MessageFlowCard) mAbstractCardFactory.createDailyRecommendCard(getItemView(arttype, parent, false));
                } else if (arttype == MSG_TOPICRE_COMMAND_SHOW_TYPE_4) {
                    return (MessageFlowCard) mAbstractCardFactory.createTopicRecommendCard(getItemView(arttype, parent, false));
                } else if (arttype == MSG_TOPICRE_COMMAND_SHOW_TYPE_5) {
                    return (MessageFlowCard) mAbstractCardFactory.createHotNewsCard(getItemView(arttype, parent, false));
                } else if (arttype == MSG_TOPICRE_COMMAND_SHOW_TYPE_1) {
                    return (MessageFlowCard) mAbstractCardFactory.createNewsListCard(getItemView(arttype, parent, false));
                }
                // 其他子类型继续走步行卡的逻辑
            case MSG_FLOWITEM_TYPE_WALKCARD:
                // The auto-start card appears only when all five checks pass: pedometer status 0,
                // more than one launch, auto-start page not yet shown, no online message, and the
                // feature switch on. Failing any one gives the normal walk card.
                if ((PedometerManager.getInstance(MainApplication.mContext).getStatus() == 0
                        && AppConfig.getLaunchCount() > 1
                        && AppConfig.isAutoStartPageShown() == false
                        && MessageConfig.hasOnlineMessage() == false
                        && FeatureSwitch.isEnabled() == true
                )) {
                    return (MessageFlowCard) mAbstractCardFactory.createWalkStartCard(getItemView(MSG_FLOWITEM_TYPE_WALKCARD_START, parent, false));
                } else {
                    return (MessageFlowCard) mAbstractCardFactory.createWalkCard(getItemView(MSG_FLOWITEM_TYPE_WALKCARD, parent, false));
                }
            case MSG_FLOWITEM_TYPE_WEEKWEIGHTREPORT:
                return (MessageFlowCard) mAbstractCardFactory.createWeekWeightReportCard(getItemView(msgType, parent, false));
            // Advert and video codes inflate their own layouts, but both are wrapped by the same
            // hot-news builder used for show type 5.
            case MSG_FLOWITEM_TYPE_ADVERT:
                return (MessageFlowCard) mAbstractCardFactory.createHotNewsCard(getItemView(msgType, parent, false));
            case MSG_FLOWITEM_TYPE_VIDEO_SHOW:
                return (MessageFlowCard) mAbstractCardFactory.createHotNewsCard(getItemView(msgType, parent, false));
            case MSG_FLOWITEM_TYPE_BODYBUILD:
                return (MessageFlowCard) mAbstractCardFactory.createBodyBuildCard(getItemView(msgType, parent, false));
            case MSG_FLOWITEM_TYPE_TAGET:
                return (MessageFlowCard) mAbstractCardFactory.createTargetCard(getItemView(msgType, parent, false));
            case MSG_FLOWITEM_TYPE_CALORIE:
                return (MessageFlowCard) mAbstractCardFactory.createCalorieCard(getItemView(msgType, parent, false));
            case MSG_FLOWITEM_TYPE_PROMOTION:
                return (MessageFlowCard) mAbstractCardFactory.createPromotionCard(getItemView(msgType, parent, false));
            // Covers MSG_FLOWITEM_NULL and every unmatched code. A bare LinearLayout from parent's
            // context replaces inflation, so no table entry is needed. The ternary above keeps
            // 10000 out of truncation; otherwise it would read as 1000 and become a scale card.
            default:
                return (MessageFlowCard) mAbstractCardFactory.createEmptyCard(new LinearLayout(parent.getContext()));
        }
    }
}
