/*
 * Connects a CourseFilterHolder to its item view. The constructor fills the four view fields from
 * required ids and sends debounced clicks on the clear icon to onClickEvent. unbind nulls every
 * field and removes the listener, and throws if it is called a second time.
 */
package com.fenvatia.scale.ui.activity.course.home.outer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class CourseFilterHolder_ViewBinding implements Unbinder {
    private CourseFilterHolder holder;
    /**
     * Kept so unbind can remove the click listener from the clear icon.
     */
    private View clearView;

    @UiThread
    public CourseFilterHolder_ViewBinding(final CourseFilterHolder target, View source) {
        holder = target;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the requested type.
        target.mScreenRecycle = Utils.findRequiredViewAsType(source, R.id.recycleview_select, "field 'mScreenRecycle'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // One lookup serves both the mClearIv field and the click handler, and castView checks
        // that the view is an ImageView.
        clearView = Utils.findRequiredView(source, R.id.iv_clear_screen, "field 'mClearIv' and method 'onClickEvent'");
        target.mClearIv = Utils.castView(clearView, R.id.iv_clear_screen, "field 'mClearIv'", ImageView.class);
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNoDataTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseFilterHolder target = holder;
        // holder doubles as a flag that marks bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;
        target.mScreenRecycle = null;
        target.progressBar = null;
        target.mClearIv = null;
        target.mNoDataTv = null;
        // The listener is removed so the view no longer refers back to the holder.
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
