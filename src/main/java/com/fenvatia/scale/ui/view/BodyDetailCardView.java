/*
 * Shows one body-measurement card. bindData picks a standard list and a current value for the card
 * type, then hands them and the emoji image to the sliding chart. slideEmoji then moves the emoji
 * along that chart. The visible flag set by bindData decides whether slideEmoji shows the emoji at
 * all. When the chart is not ready, slideEmoji posts a delayed message through ActivityStack, and
 * handleMessage calls it again up to a retry cap that bindData resets. findViews must have run,
 * through onFinishInflate, before either method is used.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import app.util7.BodyFormulaUtil;
import com.fenvatia.scale.common.EnumStandardDateType;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.component.SlidingControl;
import com.fenvatia.scale.logic.bean.ScoreReportVo;
import com.fenvatia.scale.logic.bean.StandardResult;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.body.BodyCardUtils;
import com.fenvatia.utils.common.NumberUtils;

import java.util.List;

import unnamed.BodyIndexCalculator;

/**
 * Serves as the card callback that receives slideEmoji and as the handler callback that receives
 * its own delayed retry messages.
 */
public class BodyDetailCardView extends RelativeLayout implements BodyCardUtils.BodyCardCallback, ActivityStack.HandlerCallback {

    private final String TAG = BodyDetailCardView.class.getSimpleName();

    private SlidingControl slidingControl;

    /**
     * Rebuilt with the view's context on every bindData call; it is used only to fetch the
     * standard list for the current card type.
     */
    private BodyIndexCalculator dataBuilder = null;
    private int cardType;
    private WeightChart weightChart;
    /**
     * Holds the level list from the last bindData; for types 6, 9 and 14 its entries are changed
     * in place before charting.
     */
    private List<StandardResult> dataList = null;

    private ImageView emojiView = null;

    private ScoreReportVo scoreReport;

    private String unitSuffix = "";         // 单位后缀

    /**
     * False when the emoji must stay hidden, either because of missing measurements or an age
     * under 18. bindData sets it and slideEmoji checks it first.
     */
    private boolean visible = true;

    /**
     * Counts not-ready passes through slideEmoji. Only bindData resets it, and handleMessage stops
     * retrying once it reaches 4.
     */
    private int retryCount = 0;

    public BodyDetailCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BodyDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BodyDetailCardView(Context context) {
        super(context);
    }

    @Override
    public void slideEmoji(boolean isAnim) {
        if (!visible) {
            emojiView.setVisibility(GONE);
            return;
        }
        if (isAnim) {
            // 控件尚未就绪时延迟重试
            if (!slidingControl.isReady()) {
                // Trace: bindData sets retryCount to 0, and each not-ready pass increments it
                // before posting. Passes that end at counts 1, 2 and 3 lead to retries, and the
                // message sent at 4 is ignored by handleMessage. That gives the first call plus
                // three retries, each delayed by 20.
                Message message = new Message();
                message.what = 1;
                retryCount++;
                ActivityStack.getInstance().sendMessageDelayed(message, 20, this);
                return;
            }
            // Centres the emoji on the move width by subtracting half its width, using integer
            // division. For example, a move width of 300 and an emoji 48 wide gives 276. A
            // negative result is clamped to 0, so the translation never goes left of the edge.
            float curX = slidingControl.getmoveWidth() - emojiView.getWidth() / 2;
            curX = curX > 0 ? curX : 0;
            // Resetting to 0 first makes each animation start from the left edge rather than from
            // the previous target.
            emojiView.setTranslationX(0);
            emojiView.animate().translationX(curX).setDuration(1000);
        } else {
            emojiView.setTranslationX(0);
        }
    }

    /**
     * cardType selects which value and which standard list are charted, and standerd is the level
     * to highlight, which type 6 may change in place.
     */
    public void bindData(int cardType, WeightChart weightChart, StandardResult standerd) {
        this.cardType = cardType;
        this.weightChart = weightChart;
        Context context = getContext();

        // Clears the emoji state left by any earlier binding, since the same view can be bound
        // again with new data.
        visible = true;
        retryCount = 0;

        boolean hasFat = true;
        UserBase user = UserManager.getInstance().getCurrentUser();
        // Without a current user nothing is charted, and the emoji keeps whatever visibility it
        // already had.
        if (user == null) {
            return;
        }

        // Types 0 and 14 need only a weight. Every other type also needs non-zero fat and protein
        // and a user aged at least 18; otherwise hasFat is cleared and the emoji hidden.
        if (cardType != 14 && cardType != 0) {
            if (weightChart.getFat() == 0f || weightChart.getProtein() == 0f || user.getAge() < 18) {
                hasFat = false;
                emojiView.setVisibility(View.GONE);
                visible = false;
            }
        }
        // A zero weight disables the emoji for every type, and it also keeps case 11 from dividing
        // by zero.
        if (weightChart.getWeight() == 0) {
            hasFat = false;
            emojiView.setVisibility(View.GONE);
            visible = false;
        }

        dataBuilder = new BodyIndexCalculator(context);

        // Each case pairs a standard list with the value to mark. Types 7, 11, 12 and 13 pass no
        // list and chart 0 when hasFat is false.
        switch (cardType) {
            case 0:
                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_BMI, user, weightChart.getWeight());
                slidingControl.setChartData(dataList, standerd, weightChart.getBmi(), 0, weightChart, emojiView);
                break;
            case 1:
                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_FAT, user, weightChart.getWeight());
                slidingControl.setChartData(dataList, standerd, weightChart.getFat(), 1, weightChart, emojiView);
                break;
            case 2:
                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_MUSCLE, user, weightChart.getWeight());
                slidingControl.setChartData(dataList, standerd, weightChart.getMuscle(), 2, weightChart, emojiView);
                break;
            case 3:
                // Type 3 hides the whole card and charts nothing.
                this.setVisibility(GONE);
                break;
            case 4:
                // Here the visceral-fat value, not the weight, is passed when building the list.
                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_VISCERAL, user, weightChart.getVisfat());
                slidingControl.setChartData(dataList, standerd, weightChart.getVisfat(), 4, weightChart, emojiView);
                break;
            case 5:
                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_BODY_FAT_INDEX, user, weightChart.getWeight());
                slidingControl.setChartData(dataList, standerd, weightChart.getFat(), 5, weightChart, emojiView);
                break;
            case 6:
                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_FAT_LEVEL, user, weightChart.getWeight());
                // 合并最后两个等级
                if (dataList != null && dataList.size() >= 5) {
                    StandardResult obeseInfo = dataList.remove(4);
                    StandardResult overweightInfo = dataList.get(3);
                    overweightInfo.setValue(obeseInfo.getValue());
                    if (standerd != null && standerd.getLevel() == 5) {
                        standerd.setName(overweightInfo.getName());
                        standerd.setLevel(4);
                    } else if (standerd != null && standerd.getLevel() == 4) {
                        standerd.setValue(obeseInfo.getValue());
                    }
                }
                slidingControl.setChartData(dataList, standerd, weightChart.getFat(), 6, weightChart, emojiView);
                break;
            case 7:
                if (hasFat) {
                    slidingControl.setChartData(null, null, weightChart.getBmr(), cardType, weightChart, emojiView);
                } else {
                    slidingControl.setChartData(null, null, 0f, cardType, weightChart, emojiView);
                    visible = false;
                }
                break;
            case 8:

                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_WATER, user, weightChart.getWater());

                slidingControl.setChartData(dataList, standerd, weightChart.getWater(), 8, weightChart, emojiView);
                break;
            case 9: {
                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_FAT, user, weightChart.getWeight());

                // Turns each level value into a fat weight for the current body weight, then into
                // the user's unit, so the bounds and the marked value below share one scale.
                for (int i = 0; i < dataList.size(); ++i) {
                    StandardResult stdRst = dataList.get(i);
                    stdRst.setValue(NumberUtils.convertUnit(UserManager.getInstance().getUnit(), BodyFormulaUtil.calcFatWeight(weightChart.getWeight(), stdRst.getValue()), 1));
                }
                slidingControl.setChartData(dataList, standerd, NumberUtils.convertUnit(UserManager.getInstance().getUnit(), BodyFormulaUtil.calcFatWeight(weightChart.getWeight(), weightChart.getFat()), 1), 9, weightChart,
                        emojiView);
                break;
            }

            case 10:
                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_PROTEIN, user, weightChart.getProtein());
                slidingControl.setChartData(dataList, standerd, weightChart.getProtein(), 10, weightChart, emojiView);
                break;
            case 11:
                unitSuffix = " " + UserManager.getInstance().getUnitName();
                if (hasFat) {
                    // Bone as a percentage of weight; for example, bone 2.5 and weight 50 give
                    // 5.0. hasFat guarantees a non-zero weight here.
                    float bone = weightChart.getBone() / weightChart.getWeight() * 100;
                    slidingControl.setChartData(null, null, bone, cardType, weightChart, emojiView);
                } else {
                    slidingControl.setChartData(null, null, 0f, cardType, weightChart, emojiView);
                    visible = false;
                }
                break;
            case 12:
                if (hasFat) {
                    slidingControl.setChartData(null, null, weightChart.getSomaAge(), cardType, weightChart, emojiView);
                } else {
                    slidingControl.setChartData(null, null, 0f, cardType, weightChart, emojiView);
                    visible = false;
                }
                break;
            case 13: {//腰臀比
                if (hasFat) {// 如果hasFat 有效使用，即认为腰臀比有效。
                    float whr = BodyFormulaUtil.calcWhr(weightChart.getWeight(), weightChart.getFat());
                    slidingControl.setChartData(null, null, whr, cardType, weightChart, emojiView);
                } else {
                    slidingControl.setChartData(null, null, 0f, cardType, weightChart, emojiView);
                    visible = false;
                }
                break;
            }
            case 14: {
                dataList = dataBuilder.getStandardList(EnumStandardDateType.TYPE_NORMAL_WEIGHT, user, weightChart.getBmi());
                // Turns each BMI bound into a weight as bound × height × height × 0.0001; for
                // example, 24 with height 170 gives 69.36. That result is then converted to the
                // user's unit, like the current weight below.
                for (int i = 0; i < dataList.size(); ++i) {
                    StandardResult stdRst = dataList.get(i);
                    stdRst.setValue(NumberUtils.convertUnit(UserManager.getInstance().getUnit(), stdRst.getValue() * user.getHeight() * 0.0001f * user.getHeight(), 1));
                }
                slidingControl.setChartData(dataList, standerd, NumberUtils.convertUnit(UserManager.getInstance().getUnit(), weightChart.getWeight(), 1), 14, weightChart, emojiView);
                break;
            }
            default:
                break;
        }

        // The emoji is shown only if no check above cleared visible; otherwise it stays hidden
        // from the earlier setVisibility(GONE).
        if (visible) {
            emojiView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the chart and emoji by id; both fields are null until this runs.
     */
    public void findViews() {
        slidingControl = findViewById(R.id.body_num_sc);
        emojiView = findViewById(R.id.imgEmojiView);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only code 1, the retry posted by slideEmoji, is handled, and only while retryCount is
        // below 4.
        if (msg.what == 1 && retryCount < 4) {
            slideEmoji(true);
        }
    }

    @Override
    public void preMessage(Message msg) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Resolving the child views here, once the layout is inflated, is what lets bindData and
        // slideEmoji use them.
        findViews();
    }
}
