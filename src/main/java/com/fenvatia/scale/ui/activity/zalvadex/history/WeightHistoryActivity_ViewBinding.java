/*
 * Wires WeightHistoryActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's matching field, and attaches one shared click listener that forwards
 * taps from six views to onClickEvent. unbind undoes all of this and may run only once. The
 * activity's content view must be set before binding, because each lookup fails on a missing view.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

/**
 * ButterKnife's binding of WeightHistoryActivity (its @BindView fields and the @OnClick views of
 * onClickEvent), as the ButterKnife processor writes it; the sources hold none.
 */
public class WeightHistoryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind; a null here is how a second unbind is detected.
     */
    private WeightHistoryActivity target;

    /**
     * These references are kept only so unbind can detach the click listeners. The same views also
     * sit in the activity's fields, which unbind clears first.
     */
    private View view_iv_select;
    private View view_tv_complar_cancle;
    private View view_tv_complar_submit;
    private View view_iv_delect;
    private View view_tv_cancle;
    private View view_tv_delect;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window. The content view must already be in place.
     */
    @UiThread
    public WeightHistoryActivity_ViewBinding(WeightHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view to search for the ids; the one-argument constructor passes the
     * decor view here.
     */
    @UiThread
    public WeightHistoryActivity_ViewBinding(final WeightHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent or the view has another
        // type, and the quoted field name appears in the message. A wrong layout therefore fails
        // at bind time, not later as a null field.
        target.mNoWeightDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoWeightDataLayout'", LinearLayout.class);
        target.rvDetailList = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_list, "field 'rvDetailList'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_pb, "field 'pbLoading'", ProgressBar.class);
        // The view with id iv_select is bound as a ConstraintLayout. The same view is found again
        // below to receive the click listener.
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectIv'", ConstraintLayout.class);
        target.mDelectIv = Utils.findRequiredViewAsType(source, R.id.iv_delect, "field 'mDelectIv'", ImageView.class);
        target.mComplarLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_complar, "field 'mComplarLayout'", ConstraintLayout.class);
        target.mDelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_delect, "field 'mDelectLayout'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleview_tv, "field 'mTitleTv'", TextView.class);
        target.mCancleTv = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mCancleTv'", TextView.class);
        target.mComplaCancleTv = Utils.findRequiredViewAsType(source, R.id.tv_complar_cancle, "field 'mComplaCancleTv'", TextView.class);
        target.mStartDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStartDateTv'", TextView.class);
        target.mEndDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mEndDateTv'", TextView.class);
        target.mStartWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_start_weight, "field 'mStartWeightTv'", TextView.class);
        target.mEndWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_end_weight, "field 'mEndWeightTv'", TextView.class);
        target.mComplarDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_complar_days, "field 'mComplarDaysTv'", TextView.class);
        // The two blocks are typed as plain View, so any view class under those ids passes the
        // type check.
        target.mComplarStartBlock = Utils.findRequiredViewAsType(source, R.id.block_start, "field 'mComplarStartBlock'", View.class);
        target.mComplarEndBlock = Utils.findRequiredViewAsType(source, R.id.block_end, "field 'mComplarEndBlock'", View.class);
        // The remaining text views include tv_delect, tv_cancle, tv_complar_cancle and
        // tv_complar_submit. Each of these is also one of the six click targets below.
        target.mDelectNumTv = Utils.findRequiredViewAsType(source, R.id.tv_delect_num, "field 'mDelectNumTv'", TextView.class);
        target.mDelectTv = Utils.findRequiredViewAsType(source, R.id.tv_delect, "field 'mDelectTv'", TextView.class);
        target.mComplarSubmitTv = Utils.findRequiredViewAsType(source, R.id.tv_complar_submit, "field 'mComplarSubmitTv'", TextView.class);
        target.mSelectTypeLayout = Utils.findRequiredViewAsType(source, R.id.fl_select_type, "field 'mSelectTypeLayout'", FrameLayout.class);
        target.mTypeRg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'mTypeRg'", RadioGroup.class);

        // One listener serves all six views, and onClickEvent tells them apart by the view it
        // receives. DebouncingOnClickListener ignores a further click that arrives before the main
        // thread has handled its pending re-enable, so a quick double tap runs onClickEvent once.
        DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        };
        // This lookup has no type check. The quoted method name is only used in the error when the
        // id is missing.
        view_iv_select = Utils.findRequiredView(source, R.id.iv_select, "method 'onClickEvent'");
        view_iv_select.setOnClickListener(onClick);
        view_tv_complar_cancle = Utils.findRequiredView(source, R.id.tv_complar_cancle, "method 'onClickEvent'");
        view_tv_complar_cancle.setOnClickListener(onClick);
        view_tv_complar_submit = Utils.findRequiredView(source, R.id.tv_complar_submit, "method 'onClickEvent'");
        view_tv_complar_submit.setOnClickListener(onClick);
        view_iv_delect = Utils.findRequiredView(source, R.id.iv_delect, "method 'onClickEvent'");
        view_iv_delect.setOnClickListener(onClick);
        view_tv_cancle = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClickEvent'");
        view_tv_cancle.setOnClickListener(onClick);
        view_tv_delect = Utils.findRequiredView(source, R.id.tv_delect, "method 'onClickEvent'");
        view_tv_delect.setOnClickListener(onClick);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightHistoryActivity target = this.target;
        // Clearing target first marks the binding as used. A second call then throws here instead
        // of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding its views after unbind; code that
        // reads these fields afterwards gets null.
        target.mNoWeightDataLayout = null;
        target.rvDetailList = null;
        target.pbLoading = null;
        target.mSelectIv = null;
        target.mDelectIv = null;
        target.mComplarLayout = null;
        target.mDelectLayout = null;
        target.mTitleTv = null;
        target.mCancleTv = null;
        target.mComplaCancleTv = null;
        target.mStartDateTv = null;
        target.mEndDateTv = null;
        target.mStartWeightTv = null;
        target.mEndWeightTv = null;
        target.mComplarDaysTv = null;
        target.mComplarStartBlock = null;
        target.mComplarEndBlock = null;
        target.mDelectNumTv = null;
        target.mDelectTv = null;
        target.mComplarSubmitTv = null;
        target.mSelectTypeLayout = null;
        target.mTypeRg = null;

        // Each listener is detached before its reference is dropped, so a view that outlives the
        // binding no longer calls back into the activity.
        view_iv_select.setOnClickListener(null);
        view_iv_select = null;
        view_tv_complar_cancle.setOnClickListener(null);
        view_tv_complar_cancle = null;
        view_tv_complar_submit.setOnClickListener(null);
        view_tv_complar_submit = null;
        view_iv_delect.setOnClickListener(null);
        view_iv_delect = null;
        view_tv_cancle.setOnClickListener(null);
        view_tv_cancle = null;
        view_tv_delect.setOnClickListener(null);
        view_tv_delect = null;
    }
}
