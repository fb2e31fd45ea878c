/*
 * Shows a trend chart of weight, fat or muscle data with a change summary below it, and lets the
 * user pick the data type, the period (week, month or 90 days) and a line type from a popup. Each
 * click pushes an integer code into a PublishSubject that the MVI presenter reads through the four
 * intent methods, and the presenter answers through render, which copies a DataState into the
 * chart and the summary. Changing the type or period slides the new content in while bitmap
 * snapshots of the old content slide out on overlay views. The shared animating flag is set while
 * these transitions run and makes most click handlers return early.
 */
package com.fenvatia.scale.ui.activity.zalvadex.line;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.lib.util.CommonUtils;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.BaseMviActivity;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.ZalvaDexCalendarActivity;
import com.fenvatia.scale.ui.activity.zalvadex.TypePopup;
import com.fenvatia.scale.ui.activity.zalvadex.history.WeightHistoryActivity;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * The view half of an MVI pair: user input goes out as the subject-backed observables below, and
 * render receives the resulting states.
 */
public class ZalvaDexLineActivity extends BaseMviActivity<ZalvaDexLineView, ZalvaDexLinePresenter> implements ZalvaDexLineView {

    @BindView(R.id.weight_summary_show_mode_fat_tv)
    AppCompatCheckedTextView tvShowModeFat;

    @BindView(R.id.weight_summary_show_mode_weight_tv)
    AppCompatCheckedTextView tvShowModeWeight;

    @BindView(R.id.weight_summary_show_mode_muscle_tv)
    AppCompatCheckedTextView tvShowModeMuscle;

    /**
     * Overlay for vDataChange that holds its bitmap snapshot while the old numbers slide out. It
     * is used only when the data type changes.
     */
    @BindView(R.id.weight_summary_fake_show_mode_cl2)
    View vFakeChange;

    /**
     * Overlay for the chart, used the same way on every type or period switch.
     */
    @BindView(R.id.weight_summary_fake_curve_line_view)
    View vFakeCurveLine;

    @BindView(R.id.id_weight_summary_view)
    ConstraintLayout mConstraintLayout;

    /**
     * Hidden while a custom period is shown. Whether it becomes visible again decides between the
     * bounce and the slide animation.
     */
    @BindView(R.id.weight_summary_period_selected_indicator)
    View vPeriodIndicator;

    @BindView(R.id.weight_summary_show_data_type_indicator)
    View vShowDataTypeIndicator;

    @BindView(R.id.weight_summary_period_week_tv)
    AppCompatTextView tvPeriodWeek;

    @BindView(R.id.weight_summary_period_month_tv)
    AppCompatTextView tvPeriodMonth;

    @BindView(R.id.weight_summary_period_90_days_tv)
    AppCompatTextView tvPeriod90Days;

    @BindView(R.id.tv_line_type)
    AppCompatTextView tvLineType;

    @BindView(R.id.img_line_type)
    ImageView imgLineType;

    @BindView(R.id.weight_summary_curve_line_view)
    ZalvaDexCurveLineView cvCurveLineView;

    @BindView(R.id.weight_summary_line_data_change_view)
    ZalvaDexDataChangeView vDataChange;

    /**
     * Set by the component injection in onCreate and handed to the MVI base through
     * createPresenter.
     */
    @Inject
    ZalvaDexLinePresenter presenter;

    /**
     * Receives 6, 29 or 89 from the week, month and 90-day buttons.
     */
    private final PublishSubject<Integer> periodClickSubject = PublishSubject.create();
    /**
     * Receives 1000, 1001 or 1002 from the weight, fat and muscle buttons.
     */
    private final PublishSubject<Integer> showDataTypeSubject = PublishSubject.create();
    /**
     * Receives the type code picked in the popup.
     */
    private final PublishSubject<Integer> showLineTypeSubject = PublishSubject.create();
    private final PublishSubject<Boolean> closeGuideSubject = PublishSubject.create();
    private Unbinder butterKnifeUnbinder;

    /**
     * Starts at 1000 and is replaced by each DataState. The current value is passed to the
     * calendar screen.
     */
    private int chartRange = 1000;
    /**
     * Set when an animation starts and cleared when it ends. The title, data-type and period
     * handlers return early while it is true, but the line-type popup handler does not check it.
     */
    private boolean animating = false;
    /**
     * Year and month come from the latest DataState and are passed to the calendar screen when the
     * title is tapped.
     */
    private int selectedYear;
    private int selectedMonth;
    /**
     * Read from the launch intent, defaulting to 6. A value of 29 or 89 selects month or 90 days
     * once layout is done.
     */
    private int dataRangeType;
    /**
     * Snapshots are kept in fields so the end listener of the switch animation can recycle them.
     */
    private Bitmap curveBitmap;
    private Bitmap changeBitmap;

    /**
     * Updated by the click handlers: showDataType is 1 to 3 for weight, fat and muscle, periodType
     * is 1 to 3 for week, month and 90 days, and lineType holds the popup code.
     */
    private int showDataType = 1;
    private int lineType = 100;
    private int periodType = 1;

    /**
     * Without an extra, onCreate falls back to 6 and the week period stays selected.
     */
    public static void go(Activity activity) {
        Intent intent = new Intent(activity, ZalvaDexLineActivity.class);
        activity.startActivity(intent);
    }

    public static void go(Context context) {
        Intent intent = new Intent(context, ZalvaDexLineActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passing 29 or 89 preselects month or 90 days. Any other value leaves the week selected.
     */
    public static void go(Activity activity, int dataRangeType) {
        Intent intent = new Intent(activity, ZalvaDexLineActivity.class);
        intent.putExtra("dataRangeType", dataRangeType);
        activity.startActivity(intent);
    }

    @Override
    protected void onActionBarReady(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.common_nav_back_3);
    }

    /**
     * Back navigation goes through onBackPressed, and the click is then reported to the auto-track
     * helper.
     */
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setEnableToolbarBack(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_summary_line);
        // Binding must happen before any @BindView field below is used.
        butterKnifeUnbinder = ButterKnife.bind(this);

        dataRangeType = getIntent().getIntExtra("dataRangeType", 6);

        // The history button opens WeightHistoryActivity with -1, while a tapped chart indicator
        // passes its position instead. ClickUtils.isValidClick gates the navigation, but the click
        // is tracked either way.
        rightButton.setText(getResources().getString(R.string.history));
        rightButton.setTextColor(Color.WHITE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(v -> {
            if (ClickUtils.isValidClick(v.getId())) {
                WeightHistoryActivity.go(ZalvaDexLineActivity.this, -1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        centerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_weight_summary_choose_date_drop_down_arrow, 0);
        centerTitle.setCompoundDrawablePadding(DensityUtil.dip2px(this, 6.0f));
        // Taps are ignored during a transition. Otherwise the chart indicator is hidden and the
        // calendar opens with the current range, year and month.
        centerTitle.setOnClickListener(v -> {
            if (animating) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            cvCurveLineView.setShowIndicator(false);
            ZalvaDexCalendarActivity.go(ZalvaDexLineActivity.this, this.chartRange, selectedYear, selectedMonth);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ((MainApplication) getApplicationContext())
                .getZalvaDexComponent()
                .inject(this);

        // Weight starts checked, so the first tap on the weight button returns at the isChecked
        // test.
        tvShowModeWeight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.weight_summary_line_show_mode_weight_bg, 0, 0);
        tvShowModeWeight.setChecked(true);
        tvShowModeFat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.weight_summary_line_show_mode_fat_bg, 0, 0);
        tvShowModeMuscle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.weight_summary_line_show_mode_muscle_bg, 0, 0);

        // The selected period is shown at full alpha and the others at 0.6.
        setTextAlphaIfChanged(tvPeriodWeek, 1.0f);
        setTextAlphaIfChanged(tvPeriodMonth, 0.6f);
        setTextAlphaIfChanged(tvPeriod90Days, 0.6f);

        cvCurveLineView.setIndicatorClickListener((view, position) -> WeightHistoryActivity.go(ZalvaDexLineActivity.this, position));

        // Deferred until after layout, because the indicator animations read getX and widths,
        // which are not final before layout. For example, a launch with 29 runs periodMonthClick
        // at that point.
        mConstraintLayout.post(() -> {
            if (dataRangeType == 29) {
                periodMonthClick();
            } else if (dataRangeType == 89) {
                period90DaysClick();
            }
        });
    }

    /**
     * Unbinding nulls the bound views before the popup is dismissed, which is why the dismiss
     * listener checks imgLineType for null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        butterKnifeUnbinder.unbind();
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

    /**
     * The slide transition is applied right after super.finish, so it replaces the default exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_animation_slide_from_half_left,
                R.anim.activity_animation_slide_to_right);
    }


    /**
     * Only DataState is handled; any other state leaves the screen unchanged.
     */
    @Override
    public void render(ZalvaDexLineViewState state) {

        if (state instanceof ZalvaDexLineViewState.DataState) {
            bindSummaryData((ZalvaDexLineViewState.DataState) state);
        }

    }

    /**
     * A custom period hides the period indicator and dims all three period buttons to 0.6, so none
     * looks selected. An empty title keeps the previous one, while year, month and all summary
     * values are always overwritten.
     */
    private void bindSummaryData(ZalvaDexLineViewState.DataState s) {
        cvCurveLineView.setValueHolder(s.getValueHolder());
        cvCurveLineView.postInvalidate();

        this.chartRange = s.getChartRange();

        if (s.isCustomPeriod()) {
            setPeriodIndicatorVisibility(View.INVISIBLE);
            setTextAlphaIfChanged(tvPeriodWeek, 0.6f);
            setTextAlphaIfChanged(tvPeriodMonth, 0.6f);
            setTextAlphaIfChanged(tvPeriod90Days, 0.6f);
        }
        if (StringUtils.isNotEmpty(s.getTitle())) {
            centerTitle.setText(s.getTitle());
        }
        selectedYear = s.getSelectedYear();
        selectedMonth = s.getSelectedMonth();
        vDataChange.setDaysTitle(s.getDaysTitle());
        vDataChange.setDaysValue(s.getDaysValue());
        vDataChange.setWeightChangeTitle(s.getWeightChangeTitle());
        vDataChange.setWeightChangeValue(s.getWeightChangeValue());
        vDataChange.setFatChangeValue(s.getFatChangeValue());
        vDataChange.setMuscleChangeValue(s.getMuscleChangeValue());
        vDataChange.postInvalidate();
    }

    /**
     * Each intent method returns the same PublishSubject for the activity's lifetime. Values
     * emitted before the presenter subscribes are not replayed.
     */
    @Override
    public Observable<Boolean> closeGuidePopupIntent() {
        return closeGuideSubject;
    }

    @Override
    public Observable<Integer> showDataTypeChangeIntent() {
        return showDataTypeSubject;
    }

    @Override
    public Observable<Integer> showLineTypeChangeIntent() {
        return showLineTypeSubject;
    }

    @Override
    public Observable<Integer> periodClickIntent() {
        return periodClickSubject;
    }

    @NonNull
    @Override
    public ZalvaDexLinePresenter createPresenter() {
        return presenter;
    }

    /**
     * Returns during a transition or when weight is already checked, so repeated taps emit
     * nothing. Otherwise it emits 1000, updates the three checks, hides the chart indicator, and
     * slides both chart and summary.
     */
    @OnClick(R.id.weight_summary_show_mode_weight_tv)
    void showModeWeightClick() {
        if (animating) return;
        if (tvShowModeWeight.isChecked()) {
            return;
        }
        showDataTypeSubject.onNext(1000);

        setCheckedSilently(tvShowModeWeight, true);
        setCheckedSilently(tvShowModeFat, false);
        setCheckedSilently(tvShowModeMuscle, false);
        cvCurveLineView.setShowIndicator(false);


        moveShowDataIndicator(tvShowModeWeight);
        showDataType = 1;
        track();
    }

    /**
     * Same flow as the weight button, emitting 1001.
     */
    @OnClick(R.id.weight_summary_show_mode_fat_tv)
    void showModeFatClick() {
        if (animating) return;
        if (tvShowModeFat.isChecked()) {
            return;
        }
        showDataTypeSubject.onNext(1001);

        setCheckedSilently(tvShowModeFat, true);
        setCheckedSilently(tvShowModeWeight, false);
        setCheckedSilently(tvShowModeMuscle, false);
        cvCurveLineView.setShowIndicator(false);

        moveShowDataIndicator(tvShowModeFat);
        showDataType = 2;
        track();
    }

    /**
     * Same flow again, emitting 1002.
     */
    @OnClick(R.id.weight_summary_show_mode_muscle_tv)
    void showModeMuscleClick() {
        if (animating) return;
        if (tvShowModeMuscle.isChecked()) {
            return;
        }
        showDataTypeSubject.onNext(1002);

        setCheckedSilently(tvShowModeMuscle, true);
        setCheckedSilently(tvShowModeWeight, false);
        setCheckedSilently(tvShowModeFat, false);
        cvCurveLineView.setShowIndicator(false);

        moveShowDataIndicator(tvShowModeMuscle);
        showDataType = 3;
        track();

    }


    /**
     * Unlike the data-type buttons, it has no already-selected check, so tapping week again emits
     * 6 again and reruns the slide. If the indicator was hidden by a custom period, it reappears
     * with a bounce in place instead of sliding.
     */
    @OnClick(R.id.weight_summary_period_week_tv)
    void periodWeekClick() {
        if (animating) return;

        periodClickSubject.onNext(6);
        setTextAlphaIfChanged(tvPeriodWeek, 1.0f);
        setTextAlphaIfChanged(tvPeriodMonth, 0.6f);
        setTextAlphaIfChanged(tvPeriod90Days, 0.6f);

        cvCurveLineView.setShowIndicator(false);
        if (setPeriodIndicatorVisibility(View.VISIBLE)) {
            bounceIndicatorToPeriod(tvPeriodWeek);
        } else {
            moveIndicatorOvershoot(tvPeriodWeek);
        }
        periodType = 1;
        track();
    }

    /**
     * Same as the week button, emitting 29.
     */
    @OnClick(R.id.weight_summary_period_month_tv)
    void periodMonthClick() {
        if (animating) return;

        periodClickSubject.onNext(29);
        setTextAlphaIfChanged(tvPeriodWeek, 0.6f);
        setTextAlphaIfChanged(tvPeriodMonth, 1.0f);
        setTextAlphaIfChanged(tvPeriod90Days, 0.6f);

        cvCurveLineView.setShowIndicator(false);
        if (setPeriodIndicatorVisibility(View.VISIBLE)) {
            bounceIndicatorToPeriod(tvPeriodMonth);
        } else {
            moveIndicatorOvershoot(tvPeriodMonth);
        }
        periodType = 2;
        track();
    }

    /**
     * Same as the week button, emitting 89.
     */
    @OnClick(R.id.weight_summary_period_90_days_tv)
    void period90DaysClick() {
        if (animating) return;

        periodClickSubject.onNext(89);
        setTextAlphaIfChanged(tvPeriodWeek, 0.6f);
        setTextAlphaIfChanged(tvPeriodMonth, 0.6f);
        setTextAlphaIfChanged(tvPeriod90Days, 1.0f);

        cvCurveLineView.setShowIndicator(false);
        if (setPeriodIndicatorVisibility(View.VISIBLE)) {
            bounceIndicatorToPeriod(tvPeriod90Days);
        } else {
            moveIndicatorOvershoot(tvPeriod90Days);
        }
        periodType = 3;
        track();
    }

    /**
     * The popup is built once and reused. Its callback dismisses it, emits the type and fades the
     * chart in, then sets the label for 100 to 103. Any other code leaves the label unchanged.
     */
    @OnClick(R.id.tv_line_type)
    void showTypePopuClick(View view) {

        if (typePopup == null) {
            typePopup = new TypePopup(this, new TypePopup.OnTypeClick() {
                @Override
                public void onTypeItemCallback(View view, int type) {
                    typePopup.dismiss();
                    showLineTypeSubject.onNext(type);

                    cvCurveLineView.setShowIndicator(false);
                    fadeInCurve();

                    lineType = type;
                    if (type == 100) {
                        tvLineType.setText(getString(R.string.report_type_all));
                    } else if (type == 101) {
                        tvLineType.setText(getString(R.string.report_type_morn));
                    } else if (type == 102) {
                        tvLineType.setText(getString(R.string.report_type_noon));
                    } else if (type == 103) {
                        tvLineType.setText(getString(R.string.report_type_night));
                    }
                    track();
                }
            });
            // The listener keeps the view from the first call. That anchor is disabled while the
            // popup shows and is re-enabled 500 ms after dismissal.
            typePopup.setOnDismissListener(() -> {
                // imgLineType is null after unbind, which happens when onDestroy dismisses the
                // popup.
                if (imgLineType == null) return;
                imgLineType.setRotation(0);
                view.postDelayed(() -> {
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }, 500);
            });
        }
        // A second tap while the popup shows dismisses it instead of showing it again.
        if (typePopup != null && !typePopup.isShowing()) {
            typePopup.showAsDropDown(view);
            view.setEnabled(false);
            imgLineType.setRotation(180);
        } else {
            typePopup.dismiss();
        }
    }

    /**
     * Runs at the default animator duration. It sets animating, so the guarded clicks are blocked
     * until the fade ends.
     */
    private void fadeInCurve() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(cvCurveLineView, "alpha", 0f,
                1f));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    private TypePopup typePopup;


    /**
     * 体重 体脂 肌肉
     */
    private void moveShowDataIndicator(AppCompatCheckedTextView newTv) {
        float startX = vShowDataTypeIndicator.getX();
        // Centers the indicator on the tab. For example, a tab at x 100 with width 60 and an
        // indicator 80 wide gives 100 - (80 - 60) / 2 = 90.
        float endX = newTv.getX() - (vShowDataTypeIndicator.getWidth() - newTv.getWidth()) / 2f;

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(vShowDataTypeIndicator, View.X, startX, endX);
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new OvershootInterpolator());
        objectAnimator.start();

        // Passing false also snapshots and slides the summary view.
        animateCurveSwitch(startX, endX, false);
    }

    /**
     * 周 月 3月
     */
    private void moveIndicatorOvershoot(AppCompatTextView newTv) {
        float startX = vPeriodIndicator.getX();
        // The period indicator is aligned to the tab's left edge and is not centered.
        float endX = newTv.getX();

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(vPeriodIndicator, View.X, startX, endX);
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        objectAnimator.start();

        // Passing true slides only the chart, and the summary view stays in place.
        animateCurveSwitch(startX, endX, true);
    }

    private void bounceIndicatorToPeriod(AppCompatTextView newTv) {
        float startX = vPeriodIndicator.getX();
        float endX = newTv.getX();

        // The indicator was just made visible, so it starts at the target and wiggles 10 px either
        // side. startX still decides the slide direction of the chart.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(vPeriodIndicator, View.X, endX, endX + 10f, endX - 10f, endX);
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new BounceInterpolator());
        objectAnimator.start();

        animateCurveSwitch(startX, endX, true);
    }

    private void animateCurveSwitch(float startX, float endX, boolean withDataChange) {
        // The full screen width is the slide distance, so the entering view starts entirely
        // off-screen.
        int screenWidth = DensityUtil.getScreenSize(this).x;

        // The snapshot lets the old chart leave on the overlay while the real view, which receives
        // the new data, enters.
        curveBitmap = CommonUtils.getViewBitmap(cvCurveLineView);
        vFakeCurveLine.setBackgroundDrawable(new BitmapDrawable(getResources(), curveBitmap));

        if (!withDataChange) {
            changeBitmap = CommonUtils.getViewBitmap(vDataChange);
            vFakeChange.setBackgroundDrawable(new BitmapDrawable(getResources(), changeBitmap));
        }

        // the new content slides in from the side the indicator moves towards
        float offset;
        // When startX equals endX, the else branch runs and the content enters from the left.
        if (endX > startX) {
            offset = screenWidth;
            cvCurveLineView.setX(screenWidth);
            if (!withDataChange) {
                vDataChange.setX(screenWidth);
            }
        } else {
            offset = -screenWidth;
            cvCurveLineView.setX(-screenWidth);
            if (!withDataChange) {
                vDataChange.setX(-screenWidth);
            }
        }

        // The overlay takes the real view's place at x 0 before the real view is moved off-screen.
        vFakeCurveLine.setX(0);
        vFakeCurveLine.setVisibility(View.VISIBLE);

        if (!withDataChange) {
            vFakeChange.setX(0);
            vFakeChange.setVisibility(View.VISIBLE);
        }

        // After 300 ms, the end listener clears the overlay backgrounds before recycling the
        // bitmaps, so no drawable still points at a recycled bitmap. The overlays stay VISIBLE but
        // end off-screen at alpha 0.
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;

                // The bound views may already be null if the animation ends after unbind.
                if (vFakeChange != null) {
                    vFakeChange.setBackgroundDrawable(null);
                }
                if (vFakeCurveLine != null) {
                    vFakeCurveLine.setBackgroundDrawable(null);
                }
                if (curveBitmap != null) {
                    curveBitmap.recycle();
                    curveBitmap = null;
                }
                if (changeBitmap != null) {
                    changeBitmap.recycle();
                    changeBitmap = null;
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });

        // With a 1080 px screen and the indicator moving right, the chart goes from 1080 to 0
        // while fading in. The overlay goes from 0 to -1080 while fading out.
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat(View.X, offset, 0);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);
        ObjectAnimator enterCurve = ObjectAnimator.ofPropertyValuesHolder(cvCurveLineView, holder1, holder2);

        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat(View.X, 0, -offset);
        PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);
        ObjectAnimator exitCurve = ObjectAnimator.ofPropertyValuesHolder(vFakeCurveLine, holder4, holder3);

        if (withDataChange) {
            set.playTogether(enterCurve, exitCurve);
        } else {
            ObjectAnimator enterChange = ObjectAnimator.ofPropertyValuesHolder(vDataChange, holder1, holder2);
            ObjectAnimator exitChange = ObjectAnimator.ofPropertyValuesHolder(vFakeChange, holder4, holder3);
            set.playTogether(enterCurve, enterChange, exitCurve, exitChange);
        }

        set.start();
    }

    /**
     * Reports the child user's id when a child user is set, otherwise the main user's id, each
     * with its own account-type label.
     */
    Runnable trackRunnable = () -> {
        if (UserManager.getInstance().getChildUser() != null) {
            SensorsTracker.getInstance().trackAccountType("子账户", String.valueOf(UserManager.getInstance().getChildUser().getUserId()));
        } else {
            SensorsTracker.getInstance().trackAccountType("主账户", String.valueOf(UserManager.getInstance().getMainUser().getUserId()));
        }
    };

    /**
     * Removing the pending runnable first means taps less than 200 ms apart produce a single
     * report.
     */
    void track() {
        ActivityStack.getInstance().getHandler().removeCallbacks(trackRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(trackRunnable, 200);
    }

    /**
     * Returns true only when the visibility actually changed. The period handlers use this to
     * choose bounce over slide.
     */
    private boolean setPeriodIndicatorVisibility(int visibility) {
        if (vPeriodIndicator.getVisibility() != visibility) {
            vPeriodIndicator.setVisibility(visibility);
            return true;
        }
        return false;
    }

    /**
     * Alpha is set only when it differs from the current value.
     */
    private void setTextAlphaIfChanged(AppCompatTextView textView, float alpha) {
        if (textView.getAlpha() != alpha) {
            textView.setAlpha(alpha);
        }
    }

    /**
     * setChecked runs only when the state would change.
     */
    private void setCheckedSilently(AppCompatCheckedTextView view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
