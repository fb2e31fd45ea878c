/*
 * Fills a body-composition detail card with a measurement and its standard bands, and slides an
 * emoji marker along a sliding control to where the value falls. bindChart picks the band list and
 * value for the chosen composition item, converts values to the user's weight unit where needed,
 * and passes them to the SlidingControl together with the emoji view. It also records in
 * emojiVisible whether the marker may show. updateEmojiPosition later reads that flag and the
 * control's measured width to animate the marker. When the control is not ready yet, it re-posts
 * itself through ActivityStack; handleMessage caps those retries using retryCount.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvatia.haoqing.WeightStandardService;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.component.SlidingControl;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.activity.main.body.BaseDetailFragment;
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.List;

import app.date.NumberUtils;

import app.util7.BodyFormulaUtil;
import app.util7.UserInfoUtil;
import app.util7.ResourceUtils;

import task.TaskExecutor;
import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * Expects a layout holding the body_num_sc sliding control and the imgEmojiView image, because
 * onFinishInflate looks both up and every later method uses them without a null check.
 */
public class BodyDetailCardView extends RelativeLayout implements BaseDetailFragment.EmojiPositionUpdater, TaskExecutor.MessageHandler {

    public final String TAG = "BodyDetailCardView";
    public SlidingControl slidingControl;
    public WeightStandardService weightStandardService = null;
    public List<WeightStandard> standardList = null;
    public ImageView emojiView = null;
    public boolean emojiVisible = true;
    /**
     * Counts delayed retries of emoji placement; handleMessage stops once it reaches 4. bindChart
     * resets it, so the cap covers each bind.
     */
    public int retryCount = 0;
    public BodyDetailCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BodyDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BodyDetailCardView(Context context) {
        super(context);
    }



    /**
     * Must run after inflation, since it uses emojiView and slidingControl. Several cases change
     * the WeightStandard objects they receive, including the caller's selectedWeightStandard in
     * FAT_LEVEL.
     */
    public void bindChart(EnumBodyComposition itemData, WeightChart chart, WeightStandard selectedWeightStandard) {
        Context context = getContext();
        boolean isShowValue = true;
        // Both resets happen before the user null check, so an early return still clears the flag
        // and the retry budget left over from an earlier bind.
        emojiVisible = true;
        retryCount = 0;

        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }

        EnumWeightUnit weightUnitType = UserInfoUtil.getInstance().getWeightUnit();
        boolean useTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();

        // Every item except weight and BMI needs a fat and a protein reading and an adult user.
        // Without them the marker is hidden, and the items that take no bands show 0 instead of a
        // value.
        if (itemData != EnumBodyComposition.NORMAL_WEIGHT && itemData != EnumBodyComposition.BMI){
            if (chart.getFat() == 0f || chart.getProtein() == 0f || user.getAge() < 18){
                emojiView.setVisibility(View.GONE);
                emojiVisible = false;
                isShowValue = false;
            }
        }


        // A zero weight hides the value for every item. It also keeps the BONE percentage below
        // from dividing by zero.
        if (chart.getWeight() == 0f) {
            emojiView.setVisibility(View.GONE);
            emojiVisible = false;
            isShowValue = false;
        }

        weightStandardService = new WeightStandardService(context);
        switch (itemData) {
            case BMI:
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_BMI, user, chart.getWeight());
                slidingControl.setData(standardList, selectedWeightStandard, chart.getBmi(), itemData, chart, emojiView);
                break;
            case FAT:
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_FAT, user, chart.getWeight());
                slidingControl.setData(standardList, selectedWeightStandard, chart.getFat(), itemData, chart, emojiView);
                break;
            case MUSCLE:
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_MUSCLE, user, chart.getWeight());
                slidingControl.setData(standardList, selectedWeightStandard, chart.getMuscle(), itemData, chart, emojiView);
                break;
            case WATER:
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_WATER, user, chart.getWater());
                slidingControl.setData(standardList, selectedWeightStandard, chart.getWater(), itemData, chart, emojiView);
                break;
            case PROTEIN:
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_PROTEIN, user, chart.getProtein());
                slidingControl.setData(standardList, selectedWeightStandard, chart.getProtein(), itemData, chart, emojiView);
                break;
            case VISCERAL_FAT:
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_VISCERAL, user, chart.getVisfat());
                slidingControl.setData(standardList, selectedWeightStandard, chart.getVisfat(), itemData, chart, emojiView);
                break;
            case FAT_WEIGHT:
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_FAT, user, chart.getWeight());
                // Turns each band's upper bound, read as a fat percentage, into a fat mass in the
                // display unit. The measured value goes through the same conversion, so the slider
                // compares like with like.
                for (int i = 0; i < standardList.size(); i++) {
                    WeightStandard standard = standardList.get(i);
                    float fatWeight = NumberUtils.weightToFloat(weightUnitType, BodyFormulaUtil.calcFatMass(chart.getWeight(), standard.getEndData()), useTwoDecimal);
                    standard.setEndData(fatWeight);
                }
                float fatWeight = NumberUtils.weightToFloat(weightUnitType, BodyFormulaUtil.calcFatMass(chart.getWeight(), chart.getFat()), useTwoDecimal);
                slidingControl.setData(standardList, selectedWeightStandard, fatWeight, itemData, chart, emojiView);
                break;
            case BONE:
                if (isShowValue) {
                    // Bone mass as a share of body weight. For example, 2.5 bone over 50 weight
                    // gives 5.0.
                    float bone = chart.getBone() / chart.getWeight() * 100;
                    slidingControl.setData(null, null, bone, itemData, chart, emojiView);
                } else {
                    slidingControl.setData(null, null, 0, itemData, chart, emojiView);
                    emojiVisible = false;
                }
                break;
            case BMR:
                if (isShowValue) {
                    slidingControl.setData(null, null, chart.getBmr(), itemData, chart, emojiView);
                } else {
                    slidingControl.setData(null, null, 0, itemData, chart, emojiView);
                    emojiVisible = false;
                }
                break;
            case BODY_AGE:
                if (isShowValue) {
                    slidingControl.setData(null, null, chart.getSomaAge(), itemData, chart, emojiView);
                } else {
                    slidingControl.setData(null, null, 0, itemData, chart, emojiView);
                    emojiVisible = false;
                }
                break;
            case NORMAL_WEIGHT:
                // Bands are looked up by BMI, then each BMI bound is turned into a weight as BMI ×
                // height × height × 0.0001. With bound 24 and height 170 that is 24 × 170 × 170 ×
                // 0.0001 = 69.36, before unit conversion.
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_NORMAL_WEIGHT, user, chart.getBmi());
                for (int i = 0; i < standardList.size(); i++) {
                    WeightStandard standard = standardList.get(i);

                    float value = standard.getEndData() * user.getHeight() * 0.0001f * user.getHeight();
                    value = NumberUtils.weightToFloat(weightUnitType, value, useTwoDecimal);
                    standard.setEndData(value);
                }
                slidingControl.setData(standardList, selectedWeightStandard, NumberUtils.weightToFloat(weightUnitType, chart.getWeight(), useTwoDecimal), itemData, chart, emojiView);
                break;
            case NO_FAT_WEIGHT:
                if (isShowValue) {
                    float noFat = BodyFormulaUtil.calcLeanMass(chart.getWeight(), chart.getFat());
                    slidingControl.setData(null, null, noFat, itemData, chart, emojiView);
                } else {
                    slidingControl.setData(null, null, 0, itemData, chart, emojiView);
                    emojiVisible = false;
                }
                break;
            case BODY_FAT_INDEX:
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_BODY_FAT_INDEX, user, chart.getWeight());
                slidingControl.setData(standardList, selectedWeightStandard, chart.getFat(), itemData, chart, emojiView);
                break;
            case FAT_LEVEL:
                standardList = weightStandardService.listStandards(EnumStandardDateType.TYPE_FAT_LEVEL, user, chart.getWeight());
                // When there are five or more bands, the fifth band is folded into the fourth. The
                // fourth band takes the fifth's end, and a selection on band 5 moves to index 4
                // with the fourth's start. A selection already on band 4 has its end widened to
                // match.
                if (standardList != null && standardList.size() >= 5) {
                    //只取四个
                    WeightStandard ws5 = standardList.remove(4);
                    WeightStandard ws4 = standardList.get(3);
                    ws4.setEndData(ws5.getEndData());
                    if (selectedWeightStandard != null && selectedWeightStandard.getIndex() == 5){
                        selectedWeightStandard.setStartData(ws4.getStartData());
                        selectedWeightStandard.setIndex(4);
                    } else if (selectedWeightStandard != null && selectedWeightStandard.getIndex() == 4){
                        selectedWeightStandard.setEndData(ws5.getEndData());
                    }
                }
                slidingControl.setData(standardList, selectedWeightStandard, chart.getFat(), itemData, chart, emojiView);
                break;
            case BODY_SHAPE:
                // Hides the whole card and gives no data to the slider.
                setVisibility(GONE);
                break;
            case HEART_RATE:
                // For heart rate the marker flag depends only on this check, replacing any false
                // set above. The three bands are built locally, with fixed bounds 0–60, 60–100 and
                // 100–255.
                emojiVisible = BodyFormulaUtil.isValidResistance(chart.getHeartRate());
                standardList = new ArrayList<>();
                WeightStandard lowStandard = new WeightStandard();
                lowStandard.setCount(3);
                lowStandard.setIndex(1);
                lowStandard.setName(ResourceUtils.getString(R.string.bmireducea));
                lowStandard.setStartData(0);
                lowStandard.setEndData(60);

                WeightStandard normalStandard = new WeightStandard();
                normalStandard.setCount(3);
                normalStandard.setIndex(2);
                normalStandard.setName(ResourceUtils.getString(R.string.listStatusNormal));
                normalStandard.setStartData(60);
                normalStandard.setEndData(100);

                WeightStandard highStandard = new WeightStandard();
                highStandard.setCount(3);
                highStandard.setIndex(3);
                highStandard.setName(ResourceUtils.getString(R.string.bmincreasea));
                highStandard.setStartData(100);
                highStandard.setEndData(255);

                standardList.add(lowStandard);
                standardList.add(normalStandard);
                standardList.add(highStandard);
                slidingControl.setData(standardList, selectedWeightStandard, chart.getHeartRate(), itemData, chart, emojiView);
                break;
            default:
                break;
        }


        // The marker is only made visible here. The hide paths above set it to GONE directly.
        if (emojiVisible){
            emojiView.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Binds the two child views by id. It is called from onFinishInflate, so it has no effect if
     * run before the children exist.
     */
    public void initViews() {
        this.slidingControl = (SlidingControl) findViewById(com.fenvatia.haoqing.scale.R.id.body_num_sc);
        this.emojiView = (ImageView) findViewById(com.fenvatia.haoqing.scale.R.id.imgEmojiView);
    }

    @Override
    public void updateEmojiPosition(boolean isAnim) {
        // A false flag from bindChart keeps the marker hidden however often the position is
        // refreshed.
        if (!emojiVisible) {
            emojiView.setVisibility(View.GONE);
            return;
        }
        if (isAnim) {//数值变化 需要动画
            // The half width comes from integer division before becoming a float. A 41-pixel icon
            // gives 20, so with a move width of 150 the target is 130.
            final float emojiMarginLeft = emojiView.getWidth() / 2;//emoji终点要显示的坐标 是当前页面显示的宽度 - 图标自身的一半
            float moveX = slidingControl.getmoveWidth() - emojiMarginLeft;

            // moveX is already computed here, but it is thrown away until the control reports
            // ready. The call is retried every 20 ms, and retryCount goes up before each retry is
            // posted.
            if (!slidingControl.isReady()) {
                Message msg = new Message();
                msg.what = 1;
                retryCount++;
                ActivityStack.getInstance().sendMessageDelayed(msg, 20L, this);
                return;
            }

            // A negative target, where the icon is wider than twice the move width, is clamped to
            // the left edge.
            float destributeX = 0f;//要移动到的坐标
            if(moveX > 0){
                destributeX = moveX;
            }

            // Resetting to 0 first makes every animated update slide from the left edge over one
            // second, not from the last position.
            emojiView.setTranslationX(0f);
            emojiView.animate().translationX(destributeX).setDuration(1000L);
        } else {
            emojiView.setTranslationX(0f);
        }
    }


    @Override
    public void preMessage(Message message) {

    }

    @Override
    public void handleMessage(Message message) {
        // Only message 1 is acted on. Tracing from a fresh bind, the first failed call posts with
        // count 1, and the retries post at 2, 3 and 4. The message carrying 4 is dropped, so three
        // retries run about 20 ms apart.
        if (message.what == 1 && retryCount < 4) {
            updateEmojiPosition(true);
        }
    }
}
