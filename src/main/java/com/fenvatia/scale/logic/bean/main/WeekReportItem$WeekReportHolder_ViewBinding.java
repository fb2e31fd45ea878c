/*
 * Connects a WeekReportItem.WeekReportHolder to the views of one inflated row, and later releases
 * them, in the shape ButterKnife's Unbinder expects. The constructor looks up each required view
 * in source by id and stores it in the matching holder field. unbind nulls those same fields and
 * drops the holder. The two methods must stay in step: every field set in the constructor is
 * cleared in unbind, and unbind may run only once per binding.
 */
package com.fenvatia.scale.logic.bean.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.weekreport.AlignBottomTextView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class WeekReportItem$WeekReportHolder_ViewBinding implements Unbinder {
    /**
     * Holds the one holder this binding filled. It also serves as the bound/unbound flag that
     * unbind checks, so it is null only after unbind.
     */
    private WeekReportItem.WeekReportHolder target;

    /**
     * Must run on the UI thread. findRequiredViewAsType throws when the layout lacks the id or the
     * view has a different type, so any layout change that drops or retypes one of these ids
     * breaks construction of the holder.
     */
    @UiThread
    public WeekReportItem$WeekReportHolder_ViewBinding(WeekReportItem.WeekReportHolder target, View source) {
        this.target = target;

        // The quoted field names appear only in failure messages. They must match the holder's
        // field names for an error to point at the right field.
        target.idTitleLeftIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_title_left_icon,
                "field 'idTitleLeftIcon'", ImageView.class);
        target.idTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'idTitleTv'",
                TextView.class);
        target.idTitleRightIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_title_right_icon,
                "field 'idTitleRightIcon'", ImageView.class);
        target.idTitleRightTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_title_right_tv,
                "field 'idTitleRightTv'", TextView.class);
        // This is a plain lookup with no type argument, because the target field is declared as
        // View and needs no cast.
        target.idTitleBottomLine = butterknife.internal.Utils.findRequiredView(source, R.id.id_title_bottom_line,
                "field 'idTitleBottomLine'");
        target.weekReportBgIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.week_report_bg_iv,
                "field 'weekReportBgIv'", ImageDraweeView.class);
        target.detailTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'",
                TextView.class);
        target.notWeekReportLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.not_week_report_layout,
                "field 'notWeekReportLayout'", LinearLayout.class);
        target.weightStatusIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.weight_status_iv,
                "field 'weightStatusIv'", ImageDraweeView.class);
        target.weightStatusTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.weight_status_tv,
                "field 'weightStatusTv'", TextView.class);
        target.mWeightDays = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.weight_day_tv, "field 'mWeightDays'",
                TextView.class);
        target.weightDaysLefttv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.weight_day_left,
                "field 'weightDaysLefttv'", TextView.class);
        target.progressBgView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_bg_view,
                "field 'progressBgView'", ImageDraweeView.class);
        target.progressView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'",
                ImageDraweeView.class);
        target.progressStar5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_star_5,
                "field 'progressStar5'", ImageDraweeView.class);
        target.progressStar5Light = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_star_5_light,
                "field 'progressStar5Light'", ImageDraweeView.class);
        target.progressStar7 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_star_7,
                "field 'progressStar7'", ImageDraweeView.class);
        target.progressStar7Light = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_star_7_light,
                "field 'progressStar7Light'", ImageDraweeView.class);
        target.weekReportInfoLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.week_report_info_layout,
                "field 'weekReportInfoLayout'", LinearLayout.class);
        target.titleNewTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_new_tv, "field 'titleNewTv'",
                TextView.class);
        target.weightTipTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.weight_tip_tv, "field 'weightTipTv'",
                AlignBottomTextView.class);
        target.itemTitleLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.week_report_item_title_layout,
                "field 'itemTitleLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local so the field can be cleared before the holder's views
        // are released.
        WeekReportItem.WeekReportHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field marks this binding as spent, which is what the null check above
        // detects on a repeated call.
        this.target = null;

        // Releasing each view reference stops the holder from keeping the row's views reachable.
        // Any field added to the constructor needs a matching line here.
        target.idTitleLeftIcon = null;
        target.idTitleTv = null;
        target.idTitleRightIcon = null;
        target.idTitleRightTv = null;
        target.idTitleBottomLine = null;
        target.weekReportBgIv = null;
        target.detailTv = null;
        target.notWeekReportLayout = null;
        target.weightStatusIv = null;
        target.weightStatusTv = null;
        target.mWeightDays = null;
        target.weightDaysLefttv = null;
        target.progressBgView = null;
        target.progressView = null;
        target.progressStar5 = null;
        target.progressStar5Light = null;
        target.progressStar7 = null;
        target.progressStar7Light = null;
        target.weekReportInfoLayout = null;
        target.titleNewTv = null;
        target.weightTipTv = null;
        target.itemTitleLayout = null;
    }
}
