/*
 * Assigns and clears the activity's view fields. The constructor looks up each view by id inside
 * source, which by default is the window's decor view, and stores it typed in the matching field.
 * unbind reverses this by setting every field to null and dropping the target.
 */
package com.fenvatia.scale.ui.activity.zalvadex.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

public class ZalvaDexCalendarActivity_ViewBinding implements Unbinder {
    private ZalvaDexCalendarActivity target;

    @UiThread
    public ZalvaDexCalendarActivity_ViewBinding(ZalvaDexCalendarActivity target) {
        // Searches the whole window, so every id must be present somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public
    ZalvaDexCalendarActivity_ViewBinding(ZalvaDexCalendarActivity target, View source) {
        this.target = target;
        target.mCustomTitleView = Utils.c(source, R.id.title_view, "field 'mCustomTitleView'", CustomTitleView.class);
        target.clParent = Utils.c(source, com.fenvatia.scale.R.id.weight_summary_calendar_parent, "field 'clParent'", ConstraintLayout.class);
        target.rvCalendar = Utils.c(source, com.fenvatia.scale.R.id.weight_summary_calendar_rv, "field 'rvCalendar'", RecyclerView.class);
        target.tvStartDate = Utils.c(source, com.fenvatia.scale.R.id.weight_summary_calendar_start_date_tv, "field 'tvStartDate'", AppCompatTextView.class);
        target.tvEndDate = Utils.c(source, com.fenvatia.scale.R.id.weight_summary_calendar_end_date_tv, "field 'tvEndDate'", AppCompatTextView.class);
        target.tvSelectDateTips = Utils.c(source, com.fenvatia.scale.R.id.weight_summary_select_date_tips_tv, "field 'tvSelectDateTips'", AppCompatTextView.class);
        target.btnOk = Utils.c(source, com.fenvatia.scale.R.id.weight_summary_calendar_ok, "field 'btnOk'", AppCompatButton.class);
        target.tvNoWeightTips = Utils.c(source, com.fenvatia.scale.R.id.weight_summary_calendar_no_weight_tv, "field 'tvNoWeightTips'", AppCompatTextView.class);
        target.clDate = Utils.c(source, com.fenvatia.scale.R.id.weight_summary_start_end_date_cl, "field 'clDate'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZalvaDexCalendarActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so adding a binding means adding a
        // line to both methods.
        target.mCustomTitleView = null;
        target.clParent = null;
        target.rvCalendar = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvSelectDateTips = null;
        target.btnOk = null;
        target.tvNoWeightTips = null;
        target.clDate = null;
    }
}
