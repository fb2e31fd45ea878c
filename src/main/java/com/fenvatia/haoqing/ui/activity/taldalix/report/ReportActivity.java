/*
 * Shows a training report screen with six numbered categories (1 to 6). Each category has its own
 * title, curve color and summary panel, and the screen also has a week/month/all-days date
 * selector and sub-type selectors for categories 3 and 5. The activity is the view side of a
 * presenter. User choices are pushed through onTypeSelected, onDateIndexSelected and
 * onSubTypeSelected. The current state is exposed through getType, getDateIndex and getSubType,
 * and data arrives back via refreshChart and the show*Text methods. Date and sub-type changes
 * animate the curve by sliding a bitmap snapshot of the old curve out while the live curve slides
 * in.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.taldalix.databinding.ActivityTaldalixReportBinding;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixReportBarBean;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixABSelectView;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixWeightSelectView;
import com.fenvatia.haoqing.ui.activity.taldalix.main.EnumTaldalixWeightUnit;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import app.util2.ShareImageUtil;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;

import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.logging.FileLogger;
import firmware.WeightColorUtils;

public class ReportActivity extends BaseMVPViewBindingActivity<DradeFenPresenter, ActivityTaldalixReportBinding> implements ReportContract.ReportView {
    public ConstraintLayout titleLayout;
    public TextView titleText;
    public AppCompatTextView weekDayText;
    public AppCompatTextView monthDayText;
    public AppCompatTextView allDaysText;
    public View selectedIndicator;

    public FrameLayout maxPowerLayout;
    public TextView maxPowerText;
    public TextView maxPowerUnitText;

    public FrameLayout totalNumberLayout;
    public TextView totalNumberText;

    public ConstraintLayout powerTrainLayout;
    public TextView powerTrainDaysText;
    public TextView powerTrainNumberText;
    public TaldalixWeightSelectView powerSelectView;

    public ConstraintLayout speedTrainLayout;
    public TextView speedMaxText;
    public TextView speedGroupText;

    public ConstraintLayout fingerTrainLayout;
    public TextView fingerDaysText;
    public TextView fingerNumberText;
    public TaldalixABSelectView fingerSelectView;

    public ConstraintLayout wristTrainLayout;
    public TextView wristDaysText;
    public TextView wristGroupText;

    public ImageView closeButton;
    public ReportCurveView curveView;
    public View fakeCurveView;

    /**
     * Selected category, 1 to 6. It comes from the "index" extra (default 1), is updated from the
     * tab popup, and is used as a 1-based index into titles and titleColors.
     */
    public int tabType;
    /**
     * Selected position in powerSelectView, which getSubType maps to 10, 20 or 40 when category 3
     * is shown.
     */
    public int powerIndex = 1;
    /**
     * Selected position in fingerSelectView, which getSubType returns unchanged when category 5 is
     * shown.
     */
    public int fingerIndex = 1;
    /**
     * Stored by onClickEvent before the presenter is notified. refreshChart also reads it to
     * decide whether vertical lines are drawn.
     */
    public int dateIndex = 0;  // 0-本周 1-本月 2-所有天数

    public ReportTabPopuWindow tabPopup;
    public List<String> titles;
    public List<Integer> titleColors;

    /**
     * Recycled and set to null when a curve slide finishes, if it is non-null at that point.
     */
    public Bitmap previousSnapshot;
    /**
     * Bitmap most recently captured by animateCurveSwitch. An ending animation clears the fake
     * view's background only while this still equals its own snapshot, so an older animation
     * finishing after a newer one started leaves the newer background in place.
     */
    public Bitmap curveSnapshot;

    /**
     * True from the start to the end of a curve slide animation.
     */
    public boolean animating = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // All view references are cached from the binding before init runs, because init,
        // showDataPage and the animations use these fields directly.
        curveView = getBinding().curveView;
        fakeCurveView = getBinding().fakeCurveView;
        titleText = getBinding().tvTitle;
        titleLayout = getBinding().llTitle;

        weekDayText = getBinding().tvWeekDay;
        monthDayText = getBinding().tvMonthDay;
        allDaysText = getBinding().tvAllDays;
        selectedIndicator = getBinding().selectedIndicatorView;

        maxPowerLayout = getBinding().includeMaxPower.layoutMaxPower;
        maxPowerText = getBinding().includeMaxPower.tvMaxPower;
        maxPowerUnitText = getBinding().includeMaxPower.tvMaxPowerUnit;

        totalNumberLayout = getBinding().includeTotalNumber.layoutTotalNumber;
        totalNumberText = getBinding().includeTotalNumber.tvTotalNumber;

        powerTrainLayout = getBinding().includePowerTrain.layoutPowerTrain;
        powerTrainDaysText = getBinding().includePowerTrain.tvPowerTrainDays;
        powerTrainNumberText = getBinding().includePowerTrain.tvPowerTrainNumber;
        powerSelectView = getBinding().includePowerTrain.powerSelectView;

        speedTrainLayout = getBinding().includeSpeedTrain.layoutSpeedTrain;
        speedMaxText = getBinding().includeSpeedTrain.tvSpeedMax;
        speedGroupText = getBinding().includeSpeedTrain.tvSpeedGroup;

        fingerTrainLayout = getBinding().includeFingerTrain.layoutFingerTrain;
        fingerDaysText = getBinding().includeFingerTrain.tvFingerDays;
        fingerNumberText = getBinding().includeFingerTrain.tvFingerNumber;
        fingerSelectView = getBinding().includeFingerTrain.fingerSelectView;

        wristTrainLayout = getBinding().includeWristTrain.layoutWristTrain;
        wristDaysText = getBinding().includeWristTrain.tvWristDays;
        wristGroupText = getBinding().includeWristTrain.tvWristGroup;

        closeButton = getBinding().closeButton;

        // 为视图添加点击监听器
        getBinding().llTitleText.setOnClickListener(this::onClickEvent);
        getBinding().tvWeekDay.setOnClickListener(this::onClickEvent);
        getBinding().tvMonthDay.setOnClickListener(this::onClickEvent);
        getBinding().tvAllDays.setOnClickListener(this::onClickEvent);

        // Must come after the field assignments above, since it reads the intent and renders the
        // first page.
        init();
    }

    /**
     * Opens the report on the given category (1 to 6) by passing it as the "index" extra, which
     * init reads into tabType.
     */
    public static void to(Context context, int type){
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("index", type);
        context.startActivity(intent);
    }

    @Override
    public DradeFenPresenter createPresenter() {
        return new DradeFenPresenter(this);
    }

    @Override
    public Context getContext() {
        return ReportActivity.this;
    }

    /**
     * Order matters: initTabData must fill titles and titleColors before showDataPage indexes
     * them, and tabType must be read from the intent before that call.
     */
    private void init(){
        initTabData();
        tabType = getIntent().getIntExtra("index", 1);
        closeButton.setColorFilter(getResources().getColor(R.color.taldalix_num_color));
        applyViewStyles();
        showDataPage(tabType);

        // Each listener animates from the stored old index to the new one before saving it, so the
        // slide direction compares old and new positions. For example, going from 1 to 3 makes the
        // new curve enter from the right.
        powerSelectView.setSelectChangeListener((index)->{
            animateCurveSwitch(powerIndex, index);
            powerIndex = index;
            getMPresenter().onSubTypeSelected(getSubType());
        });

        fingerSelectView.setSelectChangeListener((index)->{
            animateCurveSwitch(fingerIndex, index);
            fingerIndex = index;
            getMPresenter().onSubTypeSelected(getSubType());
        });
    }

    private void applyViewStyles() {
        Typeface typeface = FontCache.getBoldTypeface(this);
        maxPowerText.setTypeface(typeface);
        totalNumberText.setTypeface(typeface);
        powerTrainDaysText.setTypeface(typeface);
        powerTrainNumberText.setTypeface(typeface);
        speedMaxText.setTypeface(typeface);
        speedGroupText.setTypeface(typeface);
        fingerDaysText.setTypeface(typeface);
        fingerNumberText.setTypeface(typeface);
        wristDaysText.setTypeface(typeface);
        wristGroupText.setTypeface(typeface);

        powerSelectView.setSetSelectDrawable(R.drawable.shape_taldalix_report_power_select_yes);
        fingerSelectView.setSetSelectDrawable(R.drawable.shape_taldalix_report_finger_select_yes);

        // The unit label is resolved from the current user's unit setting, the same lookup
        // refreshChart uses for category 1.
        maxPowerUnitText.setText(getResources().getString(EnumTaldalixWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()).getName()));
    }

    /**
     * Only the sign of endX minus startX matters; callers pass either selector indices or
     * indicator x positions. A snapshot of the current curve is set as the background of
     * fakeCurveView at x 0, and the live curve is moved one screen width off to the side it enters
     * from. Over 300 ms the live curve slides to 0 and fades in, while the fake slides off the
     * opposite side and fades out. With a width of 1080 and endX greater than startX, the curve
     * moves from 1080 to 0 and the fake from 0 to -1080.
     */
    private void animateCurveSwitch(float startX, float endX) {
        int screenWidth = DensityUtils.getScreenSize(this).x;

        final Bitmap snapshot = ShareImageUtil.captureView(curveView);
        curveSnapshot = snapshot;
        fakeCurveView.setBackgroundDrawable(new BitmapDrawable(getResources(), snapshot));

        // Equal start and end values take the else branch, so the curve enters from the left.
        if (endX > startX) {
            curveView.setX(screenWidth);
        } else {
            curveView.setX(-screenWidth);
        }

        fakeCurveView.setX(0f);
        fakeCurveView.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                if (curveSnapshot == snapshot) {
                    if (fakeCurveView != null)
                        fakeCurveView.setBackgroundDrawable(null);
                    curveSnapshot = null;
                }
                // The snapshot is recycled after the slide in every case, but the fake view's
                // background is only detached above while it still holds this snapshot.
                if (snapshot != null) {
                    snapshot.recycle();
                }
                if (previousSnapshot != null) {
                    previousSnapshot.recycle();
                    previousSnapshot = null;
                }
            }
        });

        // Starting values repeat the positions set just above, so the animation begins exactly
        // where the views were placed.
        PropertyValuesHolder holderCurve1 = PropertyValuesHolder.ofFloat(View.X, endX > startX ? screenWidth : -screenWidth, 0);
        PropertyValuesHolder holderCurve2 = PropertyValuesHolder.ofFloat(View.X, 0, endX > startX ? -screenWidth : screenWidth);
        PropertyValuesHolder holderAlpha1 = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);
        PropertyValuesHolder holderAlpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);

        ObjectAnimator alphaAnimator1 = ObjectAnimator.ofPropertyValuesHolder(curveView, holderCurve1, holderAlpha1);
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofPropertyValuesHolder(fakeCurveView, holderAlpha2, holderCurve2);

        animatorSet.playTogether(alphaAnimator1, alphaAnimator2);
        animatorSet.start();
    }

    /**
     * Notifies the presenter first, then sets the title and curve color at index type minus 1 and
     * shows only the summary panel matching type. For example, type 3 shows powerTrainLayout and
     * hides the other five. type must be 1 to 6, otherwise titles.get throws.
     */
    public final void showDataPage(int type){
        getMPresenter().onTypeSelected(type);

        titleText.setText(titles.get(type - 1));
        curveView.setCurveLineBgColor(titleColors.get(type - 1));
        curveView.postInvalidate();

        maxPowerLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        totalNumberLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        powerTrainLayout.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        speedTrainLayout.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        fingerTrainLayout.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        wristTrainLayout.setVisibility(type == 6 ? View.VISIBLE : View.GONE);
    }

    /**
     * The order of both lists defines the category numbering: entry i belongs to type i + 1,
     * matching the visibility checks in showDataPage.
     */
    public final void initTabData(){
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.taldalix_data_max_power));
        titles.add(getResources().getString(R.string.taldalix_data_total_number));
        titles.add(getResources().getString(R.string.taldalix_data_power_tarin));
        titles.add(getResources().getString(R.string.taldalix_data_speed_tarin));
        titles.add(getResources().getString(R.string.taldalix_data_finger_tarin));
        titles.add(getResources().getString(R.string.taldalix_data_wrist_tarin));

        titleColors = new ArrayList<>();
        titleColors.add(getResources().getColor(R.color.taldalix_report_max_power));
        titleColors.add(getResources().getColor(R.color.taldalix_report_total_number));
        titleColors.add(getResources().getColor(R.color.taldalix_report_power_train));
        titleColors.add(getResources().getColor(R.color.taldalix_report_speed_train));
        titleColors.add(getResources().getColor(R.color.taldalix_report_finger_train));
        titleColors.add(getResources().getColor(R.color.taldalix_report_wrist_train));
    }

    /**
     * Works as a toggle: a tap while the popup is showing only dismisses it. The popup is created
     * once and reused. Its listener stores the chosen type, closes the popup and redraws the page.
     */
    public final void showTabDialog(){
        FileLogger.debug("robin", "showTabDialog " + tabType);
        if (tabPopup != null && tabPopup.isShowing()) {
            tabPopup.dismiss();
            return;
        }

        if (tabPopup == null) {
            tabPopup = new ReportTabPopuWindow(this);
            tabPopup.setFocusable(true);
            tabPopup.setOnTabSelectListener(type -> {
                tabType = type;
                tabPopup.dismiss();
                showDataPage(type);
            });
        }

        // Marks the current category in the popup before every show, since tabType may have
        // changed since the last one.
        tabPopup.setSelectedTab(tabType);

        // Showing is skipped while the activity is finishing or when the anchor is missing.
        if (!isFinishing() && titleLayout != null) {
            tabPopup.showAsDropDown(titleLayout);
        }
    }

    /**
     * The date tabs store dateIndex before calling switchDateTab, so it already holds the new
     * value when the presenter is notified. The auto-track call runs for every click, including
     * the title.
     */
    @SensorsDataInstrumented
    public void onClickEvent(View view) {
        int id = view.getId();

        if (id == R.id.tv_week_day) {
            dateIndex = 0;
            switchDateTab(0, weekDayText);
        } else if (id == R.id.tv_month_day) {
            dateIndex = 1;
            switchDateTab(1, monthDayText);
        } else if (id == R.id.tv_all_days) {
            dateIndex = 2;
            switchDateTab(2, allDaysText);
        } else if (id == R.id.ll_title_text) {
            showTabDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dims the two unselected tabs to 60% alpha. On the first selection the hidden indicator is
     * made visible and bounced into place; later selections slide it from its current x with
     * overshoot. Both paths also slide the curve.
     */
    public final void switchDateTab(int index, AppCompatTextView targetView) {
        getMPresenter().onDateIndexSelected(index);

        setDimmed(weekDayText, index != 0);
        setDimmed(monthDayText, index != 1);
        setDimmed(allDaysText, index != 2);

        boolean firstShow = setIndicatorVisible(View.VISIBLE);
        if (firstShow) {
            bounceIndicator(targetView);
        } else {
            moveIndicatorOvershoot(targetView);
        }
    }

    public final void setDimmed(View view, boolean dimmed) {
        view.setAlpha(dimmed ? 0.6f : 1.0f);
    }

    /**
     * Returns true only when the visibility actually changes, which is how switchDateTab detects
     * the first time the indicator appears.
     */
    public final boolean setIndicatorVisible(int visible) {
        int currentVisibility = selectedIndicator.getVisibility();
        if (currentVisibility != visible) {
            selectedIndicator.setVisibility(visible);
            return true;
        }

        return false;
    }

    /**
     * Jumps the indicator to the target's x and wiggles it 10 px to each side over 200 ms. The
     * curve slide still uses the indicator's x from before the jump as its start, so the direction
     * follows where the indicator was laid out.
     */
    public final void bounceIndicator(AppCompatTextView targetView){
        final float startX = selectedIndicator.getX();
        final float endX = targetView.getX();

        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(selectedIndicator, View.X, endX, endX + 10, endX - 10, endX);
        moveAnimator.setDuration(200);
        moveAnimator.setInterpolator(new BounceInterpolator());
        moveAnimator.start();

        animateCurveSwitch(startX, endX);
    }

    /**
     * Slides the indicator from its current x to the target's x over 200 ms, overshooting with
     * tension 1.5. The same two positions decide the curve's slide direction.
     */
    public final void moveIndicatorOvershoot(AppCompatTextView targetView) {
        final float startX = selectedIndicator.getX();
        final float endX = targetView.getX();

        ObjectAnimator animator = ObjectAnimator.ofFloat(selectedIndicator, View.X, startX, endX);
        animator.setDuration(200);
        animator.setInterpolator(new OvershootInterpolator(1.5f));
        animator.start();

        animateCurveSwitch(startX, endX);
    }

    @Override
    public int getDateIndex() {
        return dateIndex;
    }

    @Override
    public int getType() {
        return tabType;
    }

    /**
     * Category 5 returns fingerIndex unchanged. Category 3 maps powerIndex 1, 2 and 3 to 10, 20
     * and 40. Any other category or powerIndex gives 0; for example, tabType 3 with powerIndex 2
     * gives 20.
     */
    @Override
    public int getSubType() {
        if(tabType == 5){
            return fingerIndex;
        }

        if(tabType == 3){
            if(powerIndex == 1){
                return 10;
            }else if(powerIndex == 2){
                return 20;
            }else if(powerIndex == 3){
                return 40;
            }
        }
        return 0;
    }

    /**
     * Configures the curve before handing it the data. The unit is the user's weight unit for
     * category 1, groups for category 6, and counts for the rest. Power mode is on only for
     * category 1, and vertical lines are drawn only for the week range (dateIndex 0).
     */
    @Override
    public void refreshChart(List<TaldalixReportBarBean> list) {
        curveView.setShowIndicator(false);

        if(tabType == 1){
            curveView.setUnitStr(getResources().getString(EnumTaldalixWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()).getName()));
        }else if(tabType == 6){
            curveView.setUnitStr(getResources().getString(R.string.taldalix_group));
        }else{
            curveView.setUnitStr(getResources().getString(R.string.taldalix_number));
        }

        curveView.setPower(tabType == 1);
        curveView.setShowLineV(dateIndex == 0);
        curveView.setData(list);
    }

    @Override
    public void showMaxPowerText(float maxWeight){
        // The weight is converted with WeightColorUtils.toDisplayWeight before display.
        maxPowerText.setText(String.valueOf(WeightColorUtils.toDisplayWeight(maxWeight)));
    }

    @Override
    public void showTotalCountText(int maxCount){
        totalNumberText.setText(String.valueOf(maxCount));
    }

    @Override
    public void showPowerTrainText(int maxDay, int maxCount){
        powerTrainDaysText.setText(String.valueOf(maxDay));
        powerTrainNumberText.setText(String.valueOf(maxCount));
    }

    @Override
    public void showSpeedTrainText(int max, int total){
        speedMaxText.setText(String.valueOf(max));
        speedGroupText.setText(String.valueOf(total));
    }

    @Override
    public void showFingerTrainText(int day, int count){
        fingerDaysText.setText(String.valueOf(day));
        fingerNumberText.setText(String.valueOf(count));
    }

    @Override
    public void showWristTrainText(int day, int count){
        wristDaysText.setText(String.valueOf(day));
        wristGroupText.setText(String.valueOf(count));
    }

    @Override
    public void showLoading() {
        showLoadDialog(true);
    }

    @Override
    public void hindLoading() {
        hideLoadDialog();
    }
}
