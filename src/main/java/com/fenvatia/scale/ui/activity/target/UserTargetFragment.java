/*
 * Lets the user pick a target weight on a scrolling ruler gallery and saves it as a UserTarget.
 * initTarget loads the current user, their latest weight record and any stored target, then finds
 * and wires the views. The ruler range runs from half to one and a half times the current weight
 * in display units. Turning the toggle on animates the ruler and the selecting layout in.
 * Scrolling updates targetWeight, targetWeightText, the tip messages and the sliding type
 * indicator. Turning the toggle off converts the chosen value back from display units, inserts it
 * and posts a TargetUpdateEvent. targetType and lastTargetType, kept across calls, decide where
 * the indicator moves from and to.
 */
package com.fenvatia.scale.ui.activity.target;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.TypefaceUtils;
import com.fenvatia.scale.common.UnitTextUtils;
import com.fenvatia.scale.common.UserInfoManager;
import com.fenvatia.scale.common.WeightConverter;
import com.fenvatia.haoqing.export.AppEvents;
import com.fenvatia.scale.common.eventbus.EventBusHelper;
import com.fenvatia.scale.component.CustomGallery;
import com.fenvatia.scale.dao.TargetDao;
import com.fenvatia.scale.dao.WeightChartDao;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.UserTarget;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.database.QueryHelper;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.basic.ThreadManager;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.customcircleview.FlipCircleView;

public class UserTargetFragment extends AbstractBaseFragment implements CompoundButton.OnCheckedChangeListener,
        CustomGallery.GalleryScrollListener {

    private static final String TAG = "UserTargetFragment";


    CustomGallery targetGallery;
    LinearLayout selectedTargetLayout;
    LinearLayout selectingTargetLayout;
    // 体重目标显示
    private LinearLayout targetWeightLayout;
    private FlipCircleView targetCircleView;
    // 圆圈下移前的上边距
    private Integer circleTopMargin;
    private TargetWeightAdapter targetAdapter;

    private CustomTextView noWeightedTips;// 未测量体重时的提示

    private UserBase userBase;

    private WeightChartDao weightChartManager;

    private WeightChart weightChart;
    public TargetDao targetRecordManager;
    public UserTarget targetRecord;

    private View rootView;

    private View indicatorView;

    /**
     * onCheckedChanged stores these as targetType + 1 (decrease 1, keep 2, increase 3), and
     * createIndicatorAnim maps them to offsets -1, 0 and 1.
     */
    private final int TYPE_DECREASE = 0, TYPE_KEEP = 1, TYPE_INCREASE = 2;

    // 当前目标类型
    private int targetType = TYPE_KEEP;
    /**
     * Where the indicator starts its next animation; startIndicatorAnim updates it once each
     * animation has begun.
     */
    private int lastTargetType = targetType;
    private TranslateAnimation indicatorAnim;

    private ToggleButton targetToggle;

    private Animation fadeOutAnim, fadeInAnim;
    private Animation selectedLayoutOutAnim, selectedLayoutInAnim,
    selectingLayoutOutAnim, selectingLayoutInAnim;
    private Animation.AnimationListener animationListener;

    private float currentWeight;
    /**
     * String form of targetWeight. It stays empty until loadUserData finds a weight record, and
     * updateTargetTip does nothing while it is empty. endScroll and onCheckedChanged parse it with
     * Float.valueOf, so they rely on a weight record existing.
     */
    String targetWeightText = "";

    // 目标体重
    private CustomTextView targetWeightTextView;
    private CustomTextView selectingDesTextView;
    private CustomTextView bestWeightTextView;
    private CustomTextView selectedDesTextView;

    // 刻度尺中间的那个数字
    private int targetWeight;
    /**
     * Current weight in display units; the ruler range, the weight difference and the target type
     * are all measured against it.
     */
    private float targetWeightValue;

    // 正在选中目标体重
    boolean selecting = false;

    public UserTargetFragment() {
        // Only the selected-layout in and out animations carry this listener. It forces the
        // layouts and the ruler to VISIBLE or GONE to match selecting, so hidden views become GONE
        // only once the hide animation ends.
        animationListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                checkSelectionState();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                checkSelectionState();
            }

            private void checkSelectionState() {
                if (selecting) {
                    selectedTargetLayout.setVisibility(View.VISIBLE);
                    selectingTargetLayout.setVisibility(View.VISIBLE);
                    targetGallery.setVisibility(View.VISIBLE);
                } else {
                    selectedTargetLayout.setVisibility(View.GONE);
                    selectingTargetLayout.setVisibility(View.GONE);
                    targetGallery.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_target, null);
        // Data must be loaded and the views bound before the root view is returned, since
        // initViews reads targetWeightValue for the ruler range.
        initTarget();
        return rootView;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        indicatorView = (View) rootView.findViewById(R.id.targettype_indicator);
        // 刻度尺
        targetAdapter = new TargetWeightAdapter(getActivity().getBaseContext());
        targetGallery = (CustomGallery) rootView.findViewById(R.id.targetweight_gallery);
        targetGallery.setAdapter(targetAdapter);

        // 是否设置目标按钮
        targetToggle = (ToggleButton) rootView.findViewById(R.id.tb_setTarget_weight);
        targetToggle.setOnCheckedChangeListener(this);

        // 选中 layout
        selectedTargetLayout = (LinearLayout) rootView.findViewById(R.id.selected_target_layout);
        selectingTargetLayout = (LinearLayout) rootView.findViewById(R.id.selecting_target_layout);

        // 当前体重，打开按钮后体重就成了目标体重
        targetWeightLayout = (LinearLayout) rootView.findViewById(R.id.targetweight_layout);
        // 圆圈视图
        targetCircleView = (FlipCircleView) rootView.findViewById(R.id.targetweight_circleview);
        targetCircleView.setMInnerCircleStrokeColor(getResources().getColor(R.color.colorPrimary));
        targetCircleView.setMOutterCircleStrokeColor(getResources().getColor(R.color.colorPrimaryLight));
        targetCircleView.setMTextColor(getResources().getColor(R.color.black_dark));
        targetCircleView.setMBottomTextColor(getResources().getColor(R.color.black_dark));
        // 未测量体重时的提示
        noWeightedTips = (CustomTextView) rootView.findViewById(R.id.noweighted_tips);

        // 目标体重
        targetWeightTextView = (CustomTextView) rootView.findViewById(R.id.targetweight_textview);
        targetWeightTextView.setTypeface(TypefaceUtils.getTypeface(getActivity()));

        selectingDesTextView = (CustomTextView) rootView.findViewById(R.id.selecting_targetdes_textview);
        selectedDesTextView = (CustomTextView) rootView.findViewById(R.id.selected_targetdes_textview);

        bestWeightTextView = (CustomTextView) rootView.findViewById(R.id.targetbestweight);

        targetGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips -1 (no selection). Otherwise the adapter's weight at that position becomes
                // the integer target and its text.
                if (position > -1) {
                    targetWeight = (int) targetAdapter.getWeight(position);
                    targetWeightText = String.valueOf(targetWeight);

                    // 刻度尺滑动的时候，一直更新统计下面的文案提示
                    updateDisplay();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 刻度尺滚动监视
        targetGallery.setGalleryScrollListener(this);

        // Upper bound first, then lower: a current weight of 60.0 gives setRange(90, 30); without
        // a weight record both are 0.
        targetAdapter.setRange((int) (targetWeightValue + targetWeightValue / 2), (int) (targetWeightValue - targetWeightValue / 2));

        updateDisplay(); // 更新对应的视图并重绘
    }

    /**
     * 初始化目标设置
     */
    private void initTarget() {
        // Both DAOs must exist before loadUserData, which queries weightChartManager; loadUserData
        // must run before initViews, which sizes the ruler from its result.
        weightChartManager = new WeightChartDao(getActivity().getBaseContext());
        targetRecordManager = new TargetDao(getActivity().getBaseContext());
        loadUserData();
        loadAnimations();
        initViews();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setSelectionVisible(isChecked);

        // Unchecking confirms the choice. The text is converted back from the display unit, and
        // the change weight is the absolute difference from currentWeight in the same stored unit.
        if (!isChecked) {// 确定目标体重
            // Strips a trailing ".0", so "65.0" would show as "65".
            targetWeightTextView.setText(targetWeightText.replace(".0", ""));
            showCurrentWeight();
            // 入库
            UserTarget targetRecord = new UserTarget();
            targetRecord.setUserId(userBase.getUserId());
            targetRecord.setTargetWeight(WeightConverter.fromDisplayUnit(EnumWeightUnit.get(userBase.getUnit()),
                    Float.valueOf(targetWeightText).floatValue(), 1));
            targetRecord.setChangeWeight(Math.abs(targetRecord.getTargetWeight() - currentWeight));
            targetRecord.setTargetType(Short.valueOf((short) (targetType + 1)).shortValue());
            //插入目标数据库
            targetRecordManager.insert(targetRecord);
            //通知目标已更新
            EventBusHelper.getInstance().post(new AppEvents.TargetUpdateEvent(1));

        } else { // 打开按钮，转化成目标体重
            com.fenvatia.scale.common.log.Logger.debug("target - " + targetWeight);
            //刻度尺选择目标体重初始化
            targetGallery.setSelection(targetWeight - targetAdapter.getMinWeight());
            targetAdapter.notifyDataSetChanged();
            showTargetWeight();
        }
    }

    private void setSelectionVisible(boolean isVisible) {

        // Stops animations still running from an earlier toggle before the new ones begin.
        clearAnimations();

        // When showing, the views become visible before they animate in; when hiding, they stay
        // visible until the listener sets them to GONE at the end of the animation.
        if (isVisible) {

            selectedTargetLayout.setVisibility(View.VISIBLE);
            selectingTargetLayout.setVisibility(View.VISIBLE);
            targetGallery.setVisibility(View.VISIBLE);
            selecting = true;

            selectedTargetLayout.startAnimation(selectedLayoutOutAnim);
            selectingTargetLayout.startAnimation(selectingLayoutInAnim);
            targetGallery.startAnimation(fadeInAnim);

        } else {

            selecting = false;

            selectedTargetLayout.startAnimation(selectedLayoutInAnim);
            selectingTargetLayout.startAnimation(selectingLayoutOutAnim);
            targetGallery.startAnimation(fadeOutAnim);
        }

    }

    /**
     * 清除选择区域的动画
     */
    private void clearAnimations() {
        selectedTargetLayout.clearAnimation();
        selectingTargetLayout.clearAnimation();
        targetGallery.clearAnimation();
    }

    @Override
    public void startScroll() {
        // The toggle is disabled and dimmed while the ruler moves, so a target cannot be confirmed
        // mid-scroll; endScroll enables it again.
        targetToggle.setEnabled(false);
        targetToggle.setAlpha(0.3f);
    }

    private void updateTargetTip() {
        if (!targetWeightText.equals("") && isAdded()) {
            // The difference is truncated for showTargetMsg: target 63 against a current 60.4
            // gives 2.6, which becomes 2.
            float difference = Float.valueOf(targetWeightText) - targetWeightValue;
            showTargetMsg((int) difference);
            String desc = computeTargetType();
            // The indicator animates to targetType as computeTargetType has just set it.
            startIndicatorAnim();
            showTargetTipText(desc, Math.abs(difference));
        }

    }

    /**
     * 根据目标体重与当前体重计算目标类型（保持/减重/增重）
     *
     * @return 目标类型描述，保持体重时为 null
     */
    private String computeTargetType() {
        String desc = "";
        // Anything within one unit counts as keep and returns null: 60 against 60.4 is keep, 59 is
        // decrease, 62 is increase.
        if (Math.abs(Float.valueOf(targetWeightText) - targetWeightValue) < 1.f) {
            targetType = TYPE_KEEP;
            desc = null;
        } else if (Float.valueOf(targetWeightText) < targetWeightValue) {
            targetType = TYPE_DECREASE;
            desc = getString(R.string.targettype_decrease);
        } else if (Float.valueOf(targetWeightText) > targetWeightValue) {
            targetType = TYPE_INCREASE;
            desc = getString(R.string.targettype_increase);
        }
        return desc;
    }

    @Override
    public void endScroll() {
        targetToggle.setEnabled(true);
        targetToggle.setAlpha(1f);
        // Brings targetWeight back in step with the text that onItemSelected last set.
        targetWeight = (int) Float.valueOf(targetWeightText).floatValue();

        updateTargetTip();
    }

    /**
     * 开始移动标线
     */
    private void startIndicatorAnim() {
        indicatorAnim = createIndicatorAnim();
        indicatorView.startAnimation(indicatorAnim);
        // Remembered as the start point for the next indicator move.
        lastTargetType = targetType;
    }

    /**
     * @param desc       减重/增重，保持体重时为 null
     * @param difference 体重差
     */
    private void showTargetTipText(String desc, float difference) {
        if (isAdded()) {
            String text = null;
            // Increase and decrease tips show the truncated difference plus the unit; the keep tip
            // shows the target weight itself.
            if (desc != null && desc.equals(getString(R.string.targettype_increase))) {
                text = getString(R.string.targetchangetipOne, (int) difference + UnitTextUtils.getUnitText(getActivity().getBaseContext()));
            } else if (desc != null) {
                text = getString(R.string.targetchangetipTwo, (int) difference + UnitTextUtils.getUnitText(getActivity().getBaseContext()));
            } else {
                text = getString(R.string.targetchangetipskeep, targetWeight + UnitTextUtils.getUnitText(getActivity().getBaseContext()));
            }
            selectedDesTextView.setText(text);
        }
    }

    /**
     * 显示当前体重
     */
    private void showCurrentWeight() {
        // 圆圈上面的文字（当前体重）
        targetCircleView.setTopText(getString(R.string.nowTargerDesc));
        // 圆圈中显示的体重数值
        String weight = String.valueOf(WeightConverter.toDisplayUnit(EnumWeightUnit.get(userBase.getUnit()), currentWeight, Integer.valueOf(1)));
        targetCircleView.setMidText(weight);
        targetCircleView.postInvalidate();
    }

    /**
     * 显示目标体重
     */
    final void showTargetWeight() {
        updateTargetTip();
        // 圆圈上面的文字（目标体重）
        targetCircleView.setTopText(ThreadManager.getInstance().getContext().getString(R.string.targetWeightDesc));
        // 圆圈中显示的目标体重数值
        targetCircleView.setMidText(targetWeightText);
        targetCircleView.postInvalidate();

    }

    /**
     * 加入各种动画
     */
    private void loadAnimations() {
        selectedLayoutOutAnim = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.newtarget_selectedlayout_out);
        selectedLayoutInAnim = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.newtarget_selectedlayout_in);

        selectingLayoutOutAnim = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.newtarget_selectinglayout_out);
        selectingLayoutInAnim = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.newtarget_selectinglayout_in);

        fadeOutAnim = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.newtarget_fade_out);
        fadeInAnim = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.newtarget_fade_in);

        selectedLayoutOutAnim.setAnimationListener(animationListener);
        selectedLayoutInAnim.setAnimationListener(animationListener);
    }

    /**
     * 移动目标类型指示标
     */
    private TranslateAnimation createIndicatorAnim() {
        TranslateAnimation indicatorAnim = null;

        // Offsets are in multiples of the indicator's own width: moving from keep to increase
        // animates from 0 to 1. setFillAfter keeps the indicator where it stops.
        int fromX = lastTargetType - 1;
        int toX = targetType - 1;

        indicatorAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        //可以改变这个参数的大小改变动画的快慢
        indicatorAnim.setDuration(500);
        indicatorAnim.setFillAfter(true);

        return indicatorAnim;
    }

    private String getHealthyWeightRange() {
        // Height is in centimetres and converted to metres for the BMI bounds 18.5 and 24. For 170
        // cm that gives about 53.5 and 69.4 before unit conversion; adding 0.5 and truncating
        // rounds each bound to the nearest whole number.
        float mHeightM = userBase.getHeight() * 0.01f;
        float minHeightW = (float) (18.5 * Math.pow(mHeightM, 2));
        float maxHeightW = (float) (24 * Math.pow(mHeightM, 2));
        // 得到健康体重
        return (int)(WeightConverter.toDisplayUnit(EnumWeightUnit.get(userBase.getUnit()), minHeightW, Integer.valueOf(0)) + 0.5f) + "~"
                + (int)(WeightConverter.toDisplayUnit(EnumWeightUnit.get(userBase.getUnit()), maxHeightW, Integer.valueOf(0)) + 0.5f);
    }

    /**
     * Reloads the user data and refreshes the current display.
     */
    @Override
    public void refreshUserData() {
        loadUserData();
        // Rebuilds the ruler range the same way initViews does, since the current weight may have
        // changed.
        targetAdapter.setRange((int) (targetWeightValue + targetWeightValue / 2), (int) (targetWeightValue - targetWeightValue / 2));
        targetAdapter.notifyDataSetChanged();
        updateDisplay();
    }

    // 更新对应的视图并重绘
    private void updateDisplay() {
        // 圆圈上面的文字（当前体重）
        targetCircleView.setTopText(getString(R.string.nowTargerDesc));
        // With no weight record, the tip is shown and the circle is pushed down to 85 dp. The
        // original top margin is saved once so the other branch can restore it.
        if (weightChart == null) {// 完全没有测量过
            noWeightedTips.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) (targetCircleView.getLayoutParams());
            if (circleTopMargin == null) {
                circleTopMargin = lp.topMargin;
            }
            lp.topMargin = DensityUtils.dipToPx(85);
            targetCircleView.setLayoutParams(lp);
            targetWeightLayout.setVisibility(View.GONE);
        } else {
            noWeightedTips.setVisibility(View.GONE);
            targetWeightLayout.setVisibility(View.VISIBLE);
            if (circleTopMargin != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) (targetCircleView.getLayoutParams());
                lp.topMargin = circleTopMargin;
                targetCircleView.setLayoutParams(lp);
            }
            // 圆圈中显示的体重数值
            float current = WeightConverter.toDisplayUnit(EnumWeightUnit.get(userBase.getUnit()), currentWeight, Integer.valueOf(1));
            String weight = String.valueOf(current);
            targetCircleView.setMidText(weight);
            targetCircleView.setBottomText("" + UnitTextUtils.getUnitText(getActivity().getBaseContext()));

            targetCircleView.postInvalidate();

            //健康体重范围
            bestWeightTextView.setText(getString(R.string.bestdesc, "" + getHealthyWeightRange())
                    + UnitTextUtils.getUnitText(getActivity().getBaseContext()));

            // 目标体重文本
            targetWeightTextView.setText(String.valueOf(targetWeight).replace(".0",""));

            // 目标体重类型描述
            if (targetRecord != null) {
                float target = WeightConverter.toDisplayUnit(EnumWeightUnit.get(userBase.getUnit()), targetRecord.getTargetWeight(), Integer.valueOf(1));
                float difference = Math.abs(target - current);
                float newValue = WeightConverter.round(difference, 1);
                showTargetTipText(computeTargetType(), newValue);
            }
        }
    }

    private void loadUserData() {
        userBase = UserInfoManager.getInstance().getCurrentUser();
        // With no weight record, currentWeight, targetWeight and targetWeightValue keep their
        // previous values (0 on first load), and no target is queried.
        weightChart = weightChartManager.getLatest(userBase.getUserId());
        if (weightChart != null) {
            Object[] param = {Integer.valueOf(userBase.getUserId())};
            currentWeight = weightChart.getWeight();
            // Fetches a single UserTarget through QueryHelper, using the user id as its only
            // parameter.
            targetRecord = new QueryHelper(getActivity().getBaseContext(), 0,
                    param).queryOne(UserTarget.class);
            if (targetRecord != null) {
                // The cast truncates: a stored target of 65.7 in display units becomes 65.
                targetWeight = (int) WeightConverter.toDisplayUnit(EnumWeightUnit.get(userBase.getUnit()), targetRecord.getTargetWeight(), Integer.valueOf(1));
            } else { // 测量过体重，但是没有设置目标体重
                targetWeight = (int) WeightConverter.toDisplayUnit(EnumWeightUnit.get(userBase.getUnit()), currentWeight, Integer.valueOf(1));
            }
            targetWeightValue = WeightConverter.toDisplayUnit(EnumWeightUnit.get(userBase.getUnit()), currentWeight,
                    Integer.valueOf(1));

            targetWeightText = String.valueOf(targetWeight);
        }
    }

    /**
     * 根据目标体重与当前体重的差值显示提示语
     *
     * @param difference 体重差
     */
    private void showTargetMsg(int difference) {
        int msgResId = R.string.targetMsgOne;
        // -4 to 4 map to their own messages; after the switch, values below -4 and above 4 are
        // overridden with the four-unit messages.
        switch (difference) {
            case -4:
                msgResId = R.string.targetMsgThree;
                break;
            case -3:
                msgResId = R.string.targetMsgThree;
                break;
            case -2:
                msgResId = R.string.targetReduceTwoMsg;
                break;
            case -1:
                msgResId = R.string.targetMsgOne;
                break;
            case 0:
                msgResId = R.string.TargetDeflutMsg;
                break;
            case 1:
                msgResId = R.string.targetMsgOne;
                break;
            case 2:
                msgResId = R.string.targetAddTwoMsg;
                break;
            case 3:
                msgResId = R.string.targetMsgThree;
                break;
            case 4:
                msgResId = R.string.targetMsgThree;
                break;
            default:
                msgResId = 0;
                break;
        }
        if (difference < -4) {
            msgResId = R.string.targetReduceFourMsg;
        }
        if (difference > 4) {
            msgResId = R.string.targetAddFourMsg;
        }
        if (isAdded()) {
            if (msgResId > 0) {
                selectingDesTextView.setText(getString(msgResId));
            }
        }
    }

    /**
     * Returns null for TYPE_KEEP and for any value that is not decrease or increase.
     */
    private String getTypeText(int type) {
        String typeText = null;

        switch (type) {
            case TYPE_DECREASE:
                typeText = getString(R.string.targettype_decrease);
                break;
            case TYPE_INCREASE:
                typeText = getString(R.string.targettype_increase);
                break;
        }

        return typeText;
    }

    /**
     * 首次设置目标：初始化并打开目标选择
     */
    public void showFirstTarget() {

        // Reloads the data and rebinds the views. setChecked(true) then opens the ruler through
        // onCheckedChanged, but only if the toggle was unchecked.
        initTarget();
        targetToggle.setChecked(true);
    }
}
