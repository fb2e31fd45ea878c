/*
 * Binds the four children of WeekReportComponentNumberView into its fields and clears them on
 * unbind. The view is both the object bound and the root searched. unbind may run once and throws
 * on a second call.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class WeekReportComponentNumberView_ViewBinding implements Unbinder {
    private WeekReportComponentNumberView target;

    @UiThread
    public WeekReportComponentNumberView_ViewBinding(WeekReportComponentNumberView target) {
        // The view holds its own children, so it serves as its own search root.
        this(target, target);
    }

    @UiThread
    public WeekReportComponentNumberView_ViewBinding(WeekReportComponentNumberView source, View view) {
        this.target = source;
        source.valueTv = Utils.findRequiredViewAsType(view, R.id.value_tv, "field 'valueTv'", TextView.class);
        source.notDataIv = Utils.findRequiredViewAsType(view, R.id.not_data_iv, "field 'notDataIv'", ImageDraweeView.class);
        source.statusTextTv = Utils.findRequiredViewAsType(view, R.id.status_text, "field 'statusTextTv'", TextView.class);
        source.statusBg = Utils.findRequiredViewAsType(view, R.id.status_bg, "field 'statusBg'", CustomBlockLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekReportComponentNumberView target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.valueTv = null;
        target.notDataIv = null;
        target.statusTextTv = null;
        target.statusBg = null;
    }
}
