/*
 * Binds the activity's annotated view fields and click handlers by hand. The constructor looks up
 * each required view by id under a source root, casts it and assigns it to the activity's field.
 * It wires the edit, statistics and date views to onClickEvent through debouncing listeners. It
 * keeps those three views so unbind can later remove their listeners and clear every field.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public class HealthHabitHomeActivity_ViewBinding implements Unbinder {
    private HealthHabitHomeActivity target;

    /**
     * Kept so unbind can remove the listener set on the edit view.
     */
    private View editView;

    private View statisticsView;

    private View dateView;

    @UiThread
    public HealthHabitHomeActivity_ViewBinding(HealthHabitHomeActivity target) {
        // With no source given, the activity window's decor view is the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthHabitHomeActivity_ViewBinding(HealthHabitHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error message.
        target.mCustomLottieViewStrewFlowers = Utils.findRequiredViewAsType(source, R.id.lv_strew_flowers, "field 'mCustomLottieViewStrewFlowers'", CustomLottieView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mImageViewEdit' and method 'onClickEvent'");
        target.mImageViewEdit = Utils.castView(view, R.id.iv_edit, "field 'mImageViewEdit'", ImageView.class);
        editView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that come in while an earlier click
        // is still being handled, so one rapid double tap runs onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_statistics, "field 'mImageViewStatistics' and method 'onClickEvent'");
        target.mImageViewStatistics = Utils.castView(view, R.id.iv_statistics, "field 'mImageViewStatistics'", ImageView.class);
        statisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.mRecyclerViewHabitRecentWeek = Utils.findRequiredViewAsType(source, R.id.rv_habit_recent_week, "field 'mRecyclerViewHabitRecentWeek'", RecyclerView.class);
        target.mTextViewClockTips = Utils.findRequiredViewAsType(source, R.id.tv_clock_tips, "field 'mTextViewClockTips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'mProgressLayout'", LinearLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoDataLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.title_date, "field 'mTitleTextLayout' and method 'onClickEvent'");
        // The same view is stored as the typed field and in dateView, because it is both a binding
        // target and a click source.
        target.mTitleTextLayout = Utils.castView(view, R.id.title_date, "field 'mTitleTextLayout'", LinearLayout.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.mTitleArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_title_arrow, "field 'mTitleArrowIv'", ImageView.class);
        target.mProgressIv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgressIv'", TextView.class);
        // Bound with findRequiredView and no cast, because mLayoutBg is declared as a plain View.
        target.mLayoutBg = Utils.findRequiredView(source, R.id.habit_root_view, "field 'mLayoutBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthHabitHomeActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomLottieViewStrewFlowers = null;
        target.mImageViewEdit = null;
        target.mImageViewStatistics = null;
        target.mRecyclerViewHabitRecentWeek = null;
        target.mTextViewClockTips = null;
        target.recyclerView = null;
        target.mTitleTv = null;
        target.mProgressLayout = null;
        target.mNoDataLayout = null;
        target.mTitleTextLayout = null;
        target.mTitleArrowIv = null;
        target.mProgressIv = null;
        target.mLayoutBg = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // reference the activity.
        editView.setOnClickListener(null);
        editView = null;
        statisticsView.setOnClickListener(null);
        statisticsView = null;
        dateView.setOnClickListener(null);
        dateView = null;
    }
}
