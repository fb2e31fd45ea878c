/*
 * Connects SeckillPagerFragment to its inflated view. It fills the two RecyclerView fields and
 * routes clicks on ll_more to clickEvent through a debounced listener. unbind reverses every step
 * and may run once only.
 */
package com.fenvatia.scale.ui.integral.seckill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class SeckillPagerFragment_ViewBinding implements Unbinder {
    private SeckillPagerFragment target;

    private View llMoreView;

    @UiThread
    public SeckillPagerFragment_ViewBinding(final SeckillPagerFragment target, View source) {
        this.target = target;

        target.recyclerViewH = Utils.findRequiredViewAsType(source, R.id.recyclerView_H, "field 'recyclerViewH'", RecyclerView.class);
        target.recyclerViewV = Utils.findRequiredViewAsType(source, R.id.recyclerView_V, "field 'recyclerViewV'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'clickEvent'");
        llMoreView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive in quick
        // succession, so clickEvent is not fired twice by one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SeckillPagerFragment target = this.target;
        // A second unbind call throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewH = null;
        target.recyclerViewV = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        llMoreView.setOnClickListener(null);
        llMoreView = null;
    }
}
