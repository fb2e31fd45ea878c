/*
 * Shows a date-range picker as a full-screen calendar sheet that slides down when opened and
 * slides back up before it closes. The launching Intent supplies a data type and an optional
 * preset start and end date. These, together with load-more, date-selection and OK-click streams,
 * go to the presenter as intents, and the presenter's states come back through render.
 * WSCController owns the adapter, the current day list and the first loaded date. The intent
 * streams read from it and the render methods write to it. Each selection state sets the start and
 * end labels, the hint line, the data tip and whether OK is enabled.
 */
package com.fenvatia.scale.ui.activity.zalvadex.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.BaseMviActivity;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.CalendarDayItem;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.LoadMoreScrollListener;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.WSCController;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.ui.activity.zalvadex.di.ZalvaDexModule;
import com.fenvatia.scale.ui.view.CustomTitleView;
import colorutil.SkinManager;
import com.fenvatia.utils.common.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 月视图（日历）
 */
public class ZalvaDexCalendarActivity extends BaseMviActivity<ZalvaDexCalendarView, ZalvaDexCalendarPresenter>
        implements ZalvaDexCalendarView, CalendarSelectView {

    /**
     * Intent extra keys shared by go() and onCreate, so both sides must use these same constants.
     */
    private final static String SHOW_DATA_TYPE_KEY = "SHOW_DATA_TYPE";
    private final static String SELECT_START_DATE_KEY = "SELECT_START_DATE";
    private final static String SELECT_END_DATE_KEY = "SELECT_END_DATE";

    /**
     * Bridges the RecyclerView scroll callback into the presenter's load-more stream; each
     * emission carries the controller's first date and its whole current day list.
     */
    private PublishSubject<Pair<Date, List<CalendarDayItem>>> loadMoreSubject = PublishSubject.create();

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(com.fenvatia.ucrop.R.id.title_view)
    CustomTitleView mCustomTitleView;
    @BindView(R.id.weight_summary_calendar_parent)
    ConstraintLayout clParent;
    @BindView(R.id.weight_summary_calendar_rv)
    RecyclerView rvCalendar;
    @BindView(R.id.weight_summary_calendar_start_date_tv)
    AppCompatTextView tvStartDate;
    @BindView(R.id.weight_summary_calendar_end_date_tv)
    AppCompatTextView tvEndDate;
    @BindView(R.id.weight_summary_select_date_tips_tv)
    AppCompatTextView tvSelectDateTips;
    @BindView(R.id.weight_summary_calendar_ok)
    AppCompatButton btnOk;
    @BindView(R.id.weight_summary_calendar_no_weight_tv)
    AppCompatTextView tvNoWeightTips;
    @BindView(R.id.weight_summary_start_end_date_cl)
    ConstraintLayout clDate;

    /**
     * Created in onCreate before the scroll listener and intent streams that read from it; every
     * render path writes its list here.
     */
    private WSCController wscController;

    /**
     * Only 1000, 1001 and 1002 pick a text for the data tip in renderSelectionState; any other
     * value leaves the tip's previous text. Defaults to 1000 when the extra is absent.
     */
    private int showDataType;
    /**
     * Preset range from the launcher, where 0 means none; renderDataState applies it only when
     * both dates are non-zero.
     */
    private int selectStartDate;
    private int selectEndDate;
    /**
     * Placeholder colour versus chosen-date colour, each read once in onCreate.
     */
    private int defaultTextColor;
    private int selectedTextColor;

    @Inject
    ZalvaDexCalendarPresenter presenter;

    /**
     * 标题栏监听
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The back control and the title's right text both close the screen, and any other id
            // is only tracked. The tracking call still runs after finish(), because finish() here
            // only starts the close animation.
            int i = v.getId();
            if (i == com.fenvatia.ucrop.R.id.ll_close_button || i == R.id.rightText) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Starts the screen with the window transition turned off, since onCreate plays its own
     * slide-in; a date of 0 means no preset.
     */
    public static void go(Activity activity, int showDataType,
                          int selectStartDate, int selectEndDate) {
        final Intent intent = new Intent(activity, ZalvaDexCalendarActivity.class);
        intent.putExtra(SHOW_DATA_TYPE_KEY, showDataType);
        intent.putExtra(SELECT_START_DATE_KEY, selectStartDate);
        intent.putExtra(SELECT_END_DATE_KEY, selectEndDate);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        setContentView(R.layout.activity_weight_summary_calendar);
        // Binding must come before any @BindView field is used below.
        unbinder = ButterKnife.bind(this);

        mCustomTitleView.setBackOnClickListener(backClickListener);
        mCustomTitleView.getRightTextView().setOnClickListener(backClickListener);

        ((MainApplication) getApplicationContext()).getZalvaDexComponent()
                .plus(new ZalvaDexModule(ZalvaDexCalendarActivity.this))
                .inject(this);

        // The presenter was injected just above through a subcomponent built from this activity.
        wscController = new WSCController();
        // reverseLayout is true, so adapter position 0 is drawn at the bottom and higher positions
        // appear further up the screen.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        rvCalendar.setLayoutManager(linearLayoutManager);
        rvCalendar.setAdapter(wscController.getAdapter());
        rvCalendar.addOnScrollListener(new LoadMoreScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int lastVisibleItem, int totalItemCount, RecyclerView mAdapter) {
                Timber.d("onLoadMore");
                // The presenter receives this pair through loadMoreIntent, with the first date
                // serving as its paging anchor.
                loadMoreSubject.onNext(Pair.create(wscController.getFirstDate(), wscController.getWSCDataList()));
            }
        });

        Intent intent = getIntent();
        // Missing extras fall back to type 1000 and dates 0, meaning no preset.
        showDataType = intent.getIntExtra(SHOW_DATA_TYPE_KEY, 1000);
        selectStartDate = intent.getIntExtra(SELECT_START_DATE_KEY, 0);
        selectEndDate = intent.getIntExtra(SELECT_END_DATE_KEY, 0);

        clDate.setBackground(SkinManager.getInstance().getDrawable(R.drawable.skin_weight_summary_calendar_start_end_date_bg));

        selectedTextColor = getResources().getColor(R.color.menstrual_text_color);
        defaultTextColor = getResources().getColor(R.color.color_C2C4C8);
        tvStartDate.setTextColor(defaultTextColor);
        tvEndDate.setTextColor(defaultTextColor);

        // Runs once before the first frame, removing itself first so later redraws don't restart
        // it. The sheet starts one screen height above its place and drops to 0 over 250 ms.
        // Returning true lets the frame draw.
        clParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                clParent.getViewTreeObserver().removeOnPreDrawListener(this);
                animateClParent(null, -DensityUtil.getScreenSize(ZalvaDexCalendarActivity.this).y, 0);
                return true;
            }
        });
    }

    @Override
    public Observable<List<Integer>> loadCalendarIntent() {
        // Packs the launch parameters in a fixed order of type, start, end; the consumer reads
        // them by position. Observable.just emits the list once and completes.
        List<Integer> params = new ArrayList<>();
        params.add(showDataType);
        params.add(selectStartDate);
        params.add(selectEndDate);
        return Observable.just(params);
    }

    @Override
    public Observable<Pair<Date, List<CalendarDayItem>>> loadMoreIntent() {
        // A PublishSubject does not replay, so scroll events sent before the presenter subscribes
        // are lost.
        return loadMoreSubject;
    }

    @Override
    public Observable<Pair<CustomDate, List<CalendarDayItem>>> selectStartAndEndDateIntent() {
        // throttleFirst keeps an event and drops any others in the following 300 ms. For example,
        // taps at 0, 100 and 350 ms pass only at 0 and 350.
        return wscController.getSelectStartAndEndDateSubject().throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<List<CalendarDayItem>> okBtnClickIntent() {
        // OK clicks get the same 300 ms throttle, and each click that passes is mapped to the
        // controller's list as it is at that moment.
        return com.jakewharton.rxbinding2.d.o.e(btnOk).throttleFirst(300, TimeUnit.MILLISECONDS)
                .map(new Function<Object, List<CalendarDayItem>>() {
                    @Override
                    public List<CalendarDayItem> apply(Object o) throws Exception {
                        return wscController.getWSCDataList();
                    }
                });
    }

    @Override
    public void finish() {

        // Slides the sheet up by one screen height before closing. The real Activity.finish runs
        // only in onAnimationEnd, with the window transition turned off as in go(). Each call
        // starts a new animation.
        animateClParent(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ZalvaDexCalendarActivity.super.finish();
                overridePendingTransition(0, 0);
            }
        }, 0f, -DensityUtil.getScreenSize(ZalvaDexCalendarActivity.this).y);
    }

    @Override
    public void render(ZalvaDexCalendarState state) {
        // Any state other than these three is ignored.
        if (state instanceof ZalvaDexCalendarState.LoadedState) {
            renderDataState((ZalvaDexCalendarState.LoadedState) state);
        } else if (state instanceof ZalvaDexCalendarState.ListUpdateState) {
            renderUpdateState((ZalvaDexCalendarState.ListUpdateState) state);
        } else if (state instanceof ZalvaDexCalendarState.SelectionState) {
            renderSelectionState((ZalvaDexCalendarState.SelectionState) state);
        }
    }

    private void setCalendarData(List<CalendarDayItem> itemList) {
        // Applies the launch range to a freshly loaded list. The presenter returns a
        // SelectionState synchronously, and it is drawn directly rather than through render.
        renderSelectionState(presenter.selectDateRange(itemList, selectStartDate, selectEndDate));
    }

    private void renderUpdateState(ZalvaDexCalendarState.ListUpdateState state) {
        // Stores the list first so later load-more and OK emissions see the updated days, then
        // redraws.
        wscController.setWSCDataList(state.getDataList());
        wscController.setData(state.getDataList(),false);
    }

    private void renderSelectionState(ZalvaDexCalendarState.SelectionState state) {
        //根据当前状态更新视图
        wscController.setData(state.getDataList(),false);

        // The nulls encode progress: both null means nothing chosen, start only means waiting for
        // an end, and both set means the range is complete. Unlike renderUpdateState, this path
        // does not store the list in the controller.
        String startDate = state.getStartDate();
        String endDate = state.getEndDate();
        // Resets the start label and disables OK; the end label keeps whatever text it had.
        if (startDate == null && endDate == null) {
            //都没有选择日期，显示选择开始日期提示
            tvStartDate.setText(R.string.weight_summary_calendar_begin_date);
            tvStartDate.setTextColor(defaultTextColor);
            tvSelectDateTips.setVisibility(View.VISIBLE);
            tvSelectDateTips.setText(R.string.weight_summary_calendar_select_date_to_be_first_date);
            btnOk.setEnabled(false);
        } else if (startDate != null && endDate == null) {
            tvSelectDateTips.setVisibility(View.VISIBLE);
            tvSelectDateTips.setText(R.string.weight_summary_calendar_select_date_to_be_last_date);
        } else {
            tvSelectDateTips.setVisibility(View.GONE);
        }

        // With the range complete, both labels show the chosen dates, and the data check below
        // decides whether OK can be pressed.
        if (startDate != null && endDate != null) {
            tvStartDate.setTextColor(selectedTextColor);
            tvStartDate.setText(startDate);
            tvEndDate.setTextColor(selectedTextColor);
            tvEndDate.setText(endDate);

            // With no data of the shown type in the range, the tip gets an icon and shakes 0, 20,
            // -20, 0 px over 400 ms. OK stays disabled, so an empty range cannot be confirmed.
            if (!state.hasData()) {//选择范围内没有此类数据
                if (showDataType == 1000) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_no_weight_tips);
                } else if (showDataType == 1001) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_no_fat_tips);
                } else if (showDataType == 1002) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_no_muscle_tips);
                }
                tvNoWeightTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_weight_calendar_no_weight, 0, 0, 0);
                tvNoWeightTips.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(tvNoWeightTips, View.TRANSLATION_X,
                        0, 20, -20, 0);
                animator.setDuration(400);
                animator.setInterpolator(new BounceInterpolator());
                animator.start();
                btnOk.setEnabled(false);
            } else {
                // With data, the icon is cleared and the tip becomes the view prompt for the shown
                // type; only this branch enables OK.
                if (tvNoWeightTips.getVisibility() == View.GONE) {
                    tvNoWeightTips.setVisibility(View.VISIBLE);
                }
                tvNoWeightTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (showDataType == 1000) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_view_weight);
                } else if (showDataType == 1001) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_view_fat);
                } else if (showDataType == 1002) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_view_muscle);
                }
                btnOk.setEnabled(true);
            }
        } else if (startDate != null) {
            // Start chosen without an end: the tip is hidden, the end label goes back to its
            // placeholder, and OK stays disabled until the range completes.
            if (tvNoWeightTips.getVisibility() == View.VISIBLE) {
                tvNoWeightTips.setVisibility(View.GONE);
            }
            tvEndDate.setText(R.string.weight_summary_calendar_end_date);
            tvEndDate.setTextColor(defaultTextColor);
            tvStartDate.setText(startDate);
            tvStartDate.setTextColor(selectedTextColor);
            btnOk.setEnabled(false);
        }
    }

    private void renderFinishState(ZalvaDexCalendarState.FinishState state) {
        finish();
    }

    private void renderDataState(ZalvaDexCalendarState.LoadedState state) {
        //初始化请求下来的数据
        wscController.setFirstDate(state.getFirstDate());
        // The first date stored just above is what load-more emissions carry.
        List<CalendarDayItem> dataList= state.getDataList();
        wscController.setWSCDataList(dataList);
        wscController.setData(dataList,false);
        Log.d("devlog", "renderDataViewState " + selectStartDate + "  " + selectEndDate);
        // The preset range is applied only when both dates are non-zero; otherwise the selection
        // starts empty.
        if (selectStartDate != 0 && selectEndDate != 0) {
            setCalendarData(dataList);
        }
    }

    @Override
    @NonNull
    public ZalvaDexCalendarPresenter createPresenter() {
        return presenter;
    }

    /**
     * Animates clParent's translationY through the given pixel values over 250 ms; a null listener
     * is allowed and simply skipped.
     */
    private void animateClParent(Animator.AnimatorListener listener, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(clParent, View.TRANSLATION_Y,
                values);
        animator.setDuration(250);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onActionBarReady(ActionBar mActionBar) {
        // Hides the up arrow, since the title view supplies its own back control.
        mActionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, so nothing may touch them after this.
        unbinder.unbind();
    }

    @Override
    public void onOkClick() {
        // Takes the same animated close as the back control.
        finish();
    }

}
