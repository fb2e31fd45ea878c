/*
 * Shows one weighing day's summary passed in the hosting activity's intent: the date, the average
 * weight, the fat, muscle and water averages, and a list of that day's WeightInfo records backed
 * by WeightDetailAdapter. initViews reads the intent, fills the views and builds the adapter.
 * onCreateView then plays a staged AnimatorSet, but only when an adapter exists. The select button
 * toggles the adapter's selection mode, and the delete bar removes the selected rows. Deletions go
 * back to the caller through setResult, either on close or at once when the list becomes empty.
 */
package com.fenvatia.scale.ui.activity.report;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.NumberUtils;
import app.util7.ActivityTransitions;
import app.util7.WeightUnitHelper;
import com.fenvatia.haoqing.ui.dialog.YmDialogLoading;
import com.fenvatia.scale.logic.bean.UserReportItemVo;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.ui.adapter.WeightDetailAdapter;
import com.fenvatia.scale.ui.view.customcircleview.CircleStaticView;
import com.fenvatia.scale.ui.view.customcircleview.FlipCircleView;
import com.fenvatia.scale.ui.view.main.StickyLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 历史称重详情Fragment
 */
public class WeightDataDetailFragment extends com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment implements OnClickListener, StickyLayout.OnGiveUpTouchEventListener {

    private View rootView;
    LinearLayout deleteLayout;
    Button closeButton;
    Button selectButton;
    YmDialogLoading loadingDialog;
    private com.fenvatia.scale.ui.view.CustomTextView dateTextView;
    FlipCircleView averageCircleView;
    com.fenvatia.scale.ui.view.CustomTextView fatTextView;
    com.fenvatia.scale.ui.view.CustomTextView muscleTextView;
    com.fenvatia.scale.ui.view.CustomTextView waterTextView;
    CircleStaticView fatProgress;
    CircleStaticView muscleProgress;
    CircleStaticView waterProgress;
    private ListView historyListView;
    private StickyLayout stickyLayout;
    RelativeLayout stickyHeader;

    /**
     * Set once any delete callback reports removed rows; close() then returns RESULT_OK with
     * hasDeleteItemsKey so the caller can tell the data changed.
     */
    boolean hasDeletedItems = false;
    /**
     * Boolean extra keys put on the result intent: the first when some rows were deleted before
     * closing, the second when every row was deleted and the page finished itself.
     */
    public static String hasDeleteItemsKey = "hasDeleteItems";
    public static String isDeleteAllItemsKey = "isDeleteAllItems";

    WeightDetailAdapter adapter;

    /**
     * 动画集
     */
    private AnimatorSet animatorSet;
    /**
     * Filled from the intent item's detail list in initViews and handed to the adapter as its
     * data.
     */
    List<WeightInfo> weightInfos;

    /**
     * Averages read in initViews and reused by startAnimations as animation targets; averageWeight
     * also sets several durations as averageWeight * 10 ms, e.g. 65.2 gives 652 ms.
     */
    float averageWeight;
    float fatAverage;
    float muscleAverage;
    float waterAverage;

    /**
     * Display unit taken from the intent's "unit" extra, 1 when the extra is absent; passed on to
     * the adapter.
     */
    short unit;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weight_data_detail, null);
        initViews();
        // adapter is created only when the intent carried a "weightDetail" item, and only that
        // branch looks up the circle, progress and list views the animations touch.
        if (adapter != null) {
            startAnimations();
        }
        return rootView;
    }

    private void initViews() {
        weightInfos = new ArrayList<WeightInfo>();
        // When this extra is missing, only the buttons, sticky layout and delete bar are wired,
        // and the summary views are left as inflated.
        UserReportItemVo item = (UserReportItemVo) getActivity().getIntent().getSerializableExtra("weightDetail");
        unit = getActivity().getIntent().getShortExtra("unit", (short) 1);
        closeButton = (Button) rootView.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this);
        selectButton = (Button) rootView.findViewById(R.id.selectButton);
        selectButton.setOnClickListener(this);
        stickyLayout = (StickyLayout) rootView.findViewById(R.id.sticky_layout);
        stickyLayout.setOnGiveUpTouchEventListener(this);
        deleteLayout = (LinearLayout) rootView.findViewById(R.id.weight_data_detail_del_layout);
        deleteLayout.setOnClickListener(this);
        loadingDialog = new YmDialogLoading.Builder(getActivity()).build(true);
        if (item != null) {
            dateTextView = (com.fenvatia.scale.ui.view.CustomTextView) rootView.findViewById(R.id.detail_date_textview);
            averageCircleView = (FlipCircleView) rootView
                    .findViewById(R.id.weight_detail_weight_averege_circleview);
            fatTextView = (com.fenvatia.scale.ui.view.CustomTextView) rootView
                    .findViewById(R.id.weight_detail_fat_textview);
            muscleTextView = (com.fenvatia.scale.ui.view.CustomTextView) rootView
                    .findViewById(R.id.weight_detail_muscle_textview);
            waterTextView = (com.fenvatia.scale.ui.view.CustomTextView) rootView
                    .findViewById(R.id.weight_detail_water_textview);

            fatProgress = (CircleStaticView) rootView.findViewById(R.id.weight_detail_fat_progress);
            muscleProgress = (CircleStaticView) rootView.findViewById(R.id.weight_detail_muscle_progress);
            waterProgress = (CircleStaticView) rootView.findViewById(R.id.weight_detail_water_progress);
            historyListView = (ListView) rootView.findViewById(R.id.weight_detail_history_weight_listview);

            Calendar ca = Calendar.getInstance();
            // The values go straight into Calendar.set, which counts months from 0, so the stored
            // month is taken as zero-based, and the +1 below restores 1–12 for display; missing
            // keys default to 0.
            ca.set(item.getMapValue("weight_key_year", 0), item.getMapValue("weight_key_month", 0), item.getMapValue("weight_key_day", 0));
            // Fills the weight_detail_date format with year, one-based month, day and a weekday
            // label computed from the rebuilt date.
            String date = getString(R.string.weight_detail_date, String.valueOf(ca.get(Calendar.YEAR)),
                    String.valueOf(ca.get(Calendar.MONTH) + 1), String.valueOf(ca.get(Calendar.DAY_OF_MONTH)),
                    getWeekText(ca.get(Calendar.DAY_OF_WEEK)));
            dateTextView.setText(date);
            // The centre text stays hidden until the scale-up animation's start listener turns it
            // on.
            averageCircleView.setIsShowText(false);
            averageCircleView.setTopText(getString(R.string.weight_average));
            // Shown unrounded here; once the count animation runs, it rewrites the value rounded
            // to one decimal.
            averageWeight = item.getMapValue("weight_key_weightaverage", 0.0f);
            averageCircleView.setMidText(String.valueOf(averageWeight));
            averageCircleView.setBottomText(WeightUnitHelper.getWeightUnitName(getActivity().getBaseContext()));
            averageCircleView.postInvalidate();
            stickyHeader = (RelativeLayout) rootView.findViewById(R.id.sticky_header);
            // Each percentage is rounded to one decimal before it feeds both the ring and its
            // text, so the two agree; a missing key gives 0.
            fatAverage = NumberUtils.round(item.getMapValue("weight_key_fataverage", 0f), 1);
            muscleAverage = NumberUtils.round(item.getMapValue("weight_key_muscle", 0f), 1);
            waterAverage = NumberUtils.round(item.getMapValue("weight_key_water", 0f), 1);
            fatProgress.setMProgress(fatAverage);
            muscleProgress.setMProgress(muscleAverage);
            waterProgress.setMProgress(waterAverage);
            fatTextView.setText(String.valueOf(fatAverage) + "%");
            muscleTextView.setText(String.valueOf(muscleAverage) + "%");
            waterTextView.setText(String.valueOf(waterAverage) + "%");

            // getDetail is treated as a raw List, and each element is cast to WeightInfo; an
            // element of any other type throws ClassCastException here.
            for (Object obj : (List) item.getDetail()) {
                WeightInfo weightInfo = (WeightInfo) obj;
                weightInfos.add(weightInfo);
            }
            adapter = new WeightDetailAdapter(getActivity(), weightInfos, unit);
            historyListView.setAdapter(adapter);
            historyListView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
            // Must run after the adapter exists, because it registers on that instance.
            bindAdapterListener();
        }
    }

    /**
     * 获取星期
     * 
     * @param iweek Calendar中的星期值
     * @return
     */
    private String getWeekText(int iweek) {
        String week = "";
        // Maps Calendar.DAY_OF_WEEK (1 Sunday, 2 Monday … 7 Saturday) to a label; any value
        // outside 2–7, including 1, falls to the Sunday string.
        switch (iweek) {
            case 2:
                week = MainApplication.mContext.getResources().getString(R.string.tab2_one);
                break;
            case 3:
                week = MainApplication.mContext.getResources().getString(R.string.tab2_two);
                break;
            case 4:
                week = MainApplication.mContext.getResources().getString(R.string.tab2_three);
                break;
            case 5:
                week = MainApplication.mContext.getResources().getString(R.string.tab2_four);
                break;
            case 6:
                week = MainApplication.mContext.getResources().getString(R.string.tab2_five);
                break;
            case 7:
                week = MainApplication.mContext.getResources().getString(R.string.tab2_six);
                break;
            default:
                week = MainApplication.mContext.getResources().getString(R.string.tab2_sun);
                break;
        }
        // Prefixes the tab2_week string, e.g. 3 gives tab2_week followed by tab2_two.
        week = MainApplication.mContext.getResources().getString(R.string.tab2_week) + week;
        return week;
    }

    private void bindAdapterListener() {
        adapter.setOnDeleteListener(new WeightDetailAdapter.OnDeleteListener() {

            @Override
            public void onDelete(boolean hasDeleted, boolean isClickOk) {

                // Only when rows were deleted and isClickOk is true does the toolbar return to its
                // non-select state; any deletion still marks hasDeletedItems for close().
                if (hasDeleted) {
                    if (isClickOk) {
                        selectButton.setText(R.string.weight_detail_select);
                        closeButton.setVisibility(View.VISIBLE);
                        deleteLayout.setVisibility(View.GONE);
                        adapter.setSelectMode(false);
                    }
                    hasDeletedItems = true;
                }

                // Checked on every callback, even one with no deletion. An empty list finishes the
                // activity at once with isDeleteAllItemsKey, so close() and its hasDeleteItemsKey
                // extra are skipped.
                if (adapter.getCount() == 0) {
                    Intent intent = new Intent(getActivity(), UserReportActivity.class);
                    intent.putExtra(WeightDataDetailFragment.isDeleteAllItemsKey, true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton: {
                close();
                break;
            }
            case R.id.selectButton: {
                // The current mode is read from the button's text. The select label means
                // selection is off, so pressing turns it on: close is hidden and the delete bar
                // shown. Any other text turns selection off again. adapter can be null when no
                // item came in the intent.
                if (((Button) v).getText().toString().equals(getActivity().getResources().getString(R.string.weight_detail_select))) {
                    ((Button) v).setText(R.string.btnCancel);
                    closeButton.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) adapter.setSelectMode(true);
                } else {
                    ((Button) v).setText(R.string.weight_detail_select);
                    closeButton.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.GONE);
                    if (adapter != null) adapter.setSelectMode(false);

                }
                break;
            }
            case R.id.weight_data_detail_del_layout: {
                // The adapter removes the rows itself and reports back through the listener set in
                // bindAdapterListener.
                if (adapter != null) adapter.deleteSelected();
                break;
            }
            default:
                break;
        }
    }

    public void close() {
        // A result is set only after a deletion; otherwise the caller gets the activity's default
        // result.
        if (hasDeletedItems) {
            Intent intent = new Intent(getActivity(), UserReportActivity.class);
            intent.putExtra(WeightDataDetailFragment.hasDeleteItemsKey, true);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        getActivity().finish();
        ActivityTransitions.applyTransition(getActivity(), 1);

    }

    @Override
    public boolean giveUpTouchEvent(MotionEvent event) {
        // Lets StickyLayout take the gesture only when the list sits at its very top: first item
        // visible and its top not above the list's edge. A null list, or a list with no child
        // views, returns false.
        if (historyListView != null && historyListView.getFirstVisiblePosition() == 0) {
            View view = historyListView.getChildAt(0);
            if (view != null && view.getTop() >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开始动画序列
     */
    private void startAnimations() {
        // 初始化
        ValueAnimator averageAnimator = createValueAnimator(0, averageWeight, (long) (averageWeight * 10));
        // Resets the centre text to 0.0 when counting begins, so the count climbs from zero rather
        // than from the full average set in initViews.
        averageAnimator.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {
                // 圆球显示
                averageCircleView.setMidText("0.0");
                averageCircleView.invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {

            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        averageAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        averageAnimator.setStartDelay(100);

        // 圆
        Animator animAverageScaleUp = createScaleUpAnimator(averageCircleView);
        // Waits 600 ms after its slot in the set before starting; its start listener then reveals
        // the circle text.
        animAverageScaleUp.setStartDelay(600);
        animAverageScaleUp.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {
                averageCircleView.setIsShowText(true);
                averageCircleView.postInvalidate();
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {

            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        final Animator animAverageScaleDown = createScaleDownAnimator(averageCircleView);
        // The fat ring's settle animation, ordered after its scale-up below.
        Animator animBodyAreaScaleDown = createScaleDownAnimator(fatProgress);

        final Animator animBodyAreaScaleUp = createScaleUpAnimator(fatProgress);
        animBodyAreaScaleUp.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {
                fatProgress.postInvalidate();
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {

            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        Animator muscleScaleDown = createScaleDownAnimator(muscleProgress);
        Animator muscleScaleUp = createScaleUpAnimator(muscleProgress);
        Animator waterScaleDown = createScaleDownAnimator(waterProgress);
        Animator waterScaleUp = createScaleUpAnimator(waterProgress);

        // Resulting order: the circle grows from 0 to 1.1 and then settles to 1 while the average
        // counts up. The fat, muscle and water rings then grow together with their progress fills,
        // percentage counts and the list fade-in. Each ring finally settles back to 1.
        animatorSet = new AnimatorSet();
        //动画描述
        animatorSet.play(animAverageScaleDown).after(animAverageScaleUp);// 圆球缩小
        animatorSet.play(animAverageScaleDown).with(averageAnimator);// 显示体重变化动画
        animatorSet.play(animAverageScaleDown).before(animBodyAreaScaleUp);// 圆球后 显示身体指标

        animatorSet.play(animBodyAreaScaleDown).after(animBodyAreaScaleUp);// 各个身体指标
        // createProgressAnimator takes the target before the start value, so each ring fills from
        // 0 to its average over averageWeight*10 ms, far longer than the 200 ms scale-up; an
        // average weight of 0 makes these finish at once.
        animatorSet.play(animBodyAreaScaleUp).with(
                createProgressAnimator(fatProgress, fatAverage, 0, (long) (averageWeight * 10)));
        animatorSet.play(animBodyAreaScaleUp).with(createTextAnimator(fatTextView, fatAverage));
        animatorSet.play(animBodyAreaScaleUp).with(muscleScaleUp);
        // The list fades in 200 ms after the ring stage starts; its start listener makes it
        // visible.
        animatorSet.play(animBodyAreaScaleUp).with(createAlphaAnimator(historyListView, 200));
        animatorSet.play(muscleScaleUp).with(
                createProgressAnimator(muscleProgress, muscleAverage, 0, (long) (averageWeight * 10)));
        animatorSet.play(muscleScaleUp).with(createTextAnimator(muscleTextView, muscleAverage));
        animatorSet.play(animBodyAreaScaleUp).with(waterScaleUp);
        animatorSet.play(waterScaleUp).with(
                createProgressAnimator(waterProgress, waterAverage, 0, (long) (averageWeight * 10)));
        animatorSet.play(waterScaleUp).with(createTextAnimator(waterTextView, waterAverage));

        animatorSet.play(muscleScaleDown).after(muscleScaleUp);
        animatorSet.play(waterScaleDown).after(waterScaleUp);
        // Starting here rather than in onCreateView keeps the set fully wired before it runs.
        playAnimations();
    }

    /**
     * 通用初始化Animator
     * 
     * @param from
     * @param to
     * @param duration
     * @return ValueAnimator
     */
    final ValueAnimator createValueAnimator(float from, float to, long duration) {
        // The update listener always writes into averageCircleView, whatever from and to are, so
        // this helper only fits the average-weight count.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.addUpdateListener(new AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame shows the value rounded to one decimal, e.g. 43.27 becomes 43.3.
                float value = (Float) valueAnimator.getAnimatedValue();
                averageCircleView.setMidText(String.valueOf(NumberUtils.round(value, 1)));
                averageCircleView.invalidate();
            }
        });
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    /**
     * 播放处理好的动画
     */
    private void playAnimations() {
        animatorSet.start();
    }

    // ========================================动画=============================

    /**
     * 从0放大到1.1倍的过程动画.
     * 
     * @param item
     */
    private Animator createScaleUpAnimator(Object item) {
        // ObjectAnimator finds setScaleX and setScaleY on the target by name, which View provides.
        // The 200 ms grow overshoots to 1.1, and a createScaleDownAnimator run brings it back.
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(item, PropertyValuesHolder.ofFloat("scaleX", 0, 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 0, 1.1f));
        animator.setDuration(200);
        return animator;
    }

    /**
     * 从1.1倍缩回当前大小的过程动画.
     * 
     * @param item
     */
    private Animator createScaleDownAnimator(Object item) {
        // A 50 ms settle from 1.1 back to normal size, ordered after a scale-up in
        // startAnimations.
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(item, PropertyValuesHolder.ofFloat("scaleX", 1.1f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.1f, 1f));
        animator.setDuration(50);
        return animator;
    }

    /**
     * 进度动画
     * 
     * @param item
     * @param to
     * @param from
     * @param duration
     * @return
     */
    final Animator createProgressAnimator(Object item, float to, float from, long duration) {
        // The property name "mProgress" resolves to a setMProgress setter on the target, the same
        // CircleStaticView setter initViews calls. The parameter order is to before from.
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "mProgress", from, to);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 百分比渐显
     * 
     * @param item
     * @param to
     * @return
     */
    private ValueAnimator createTextAnimator(final com.fenvatia.scale.ui.view.CustomTextView item, float to) {
        // Counts the label from 0 to the target, rounded to one decimal with a percent sign, e.g.
        // 18.36 ends as 18.4%.
        ValueAnimator fatContentAnimator = ValueAnimator.ofFloat(0, to);
        fatContentAnimator.addUpdateListener(new AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                item.setText(String.valueOf(NumberUtils.round(value, 1)) + "%");
            }
        });
        // Uses the same averageWeight*10 ms as the ring fills, so the text and the ring finish
        // together.
        fatContentAnimator.setDuration((long) (averageWeight * 10));
        return fatContentAnimator;
    }

    /**
     * 按Time淡入
     * 
     * @param item
     * @param time
     */
    private Animator createAlphaAnimator(final View item, long time) {

        // Fades from transparent to opaque over 200 ms after a delay of time ms; visibility is
        // switched on at start, so the view shows even if it began hidden.
        Animator alphaAnimator = ObjectAnimator.ofFloat(item, "alpha", 0, 1);
        alphaAnimator.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                item.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        alphaAnimator.setDuration(200);
        alphaAnimator.setStartDelay(time);
        return alphaAnimator;
    }

}
