/*
 * Ties TaldalixWeightSelectView's nine fields to views by id and sends clicks on its three item
 * frames to onSelectEvent. Each frame is looked up once, stored in both the target field and a
 * layoutNClick field, and given a debouncing listener; unbind nulls the target and all fields and
 * detaches the three listeners.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class TaldalixWeightSelectView_ViewBinding implements Unbinder {

    private TaldalixWeightSelectView target;

    /**
     * Held only so unbind can remove the listeners from these frames.
     */
    private View layout1Click, layout2Click, layout3Click;


    @UiThread
    public TaldalixWeightSelectView_ViewBinding(TaldalixWeightSelectView target) {
        // The target view itself is the root for all lookups.
        this(target, target);
    }

    @UiThread
    public TaldalixWeightSelectView_ViewBinding(final TaldalixWeightSelectView target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, and castView throws if the view is not a LinearLayout, so
        // the layout must use that type for these frames.
        view = Utils.findRequiredView(source, R.id.ll_select_1, "field 'mSelectLl1' and method 'onSelectEvent'");
        target.mSelectLl1 = Utils.castView(view, R.id.ll_select_1, "field 'mSelectLl1'", LinearLayout.class);
        layout1Click = view;
        // The anonymous listener holds target, so it has to be removed in unbind; the clicked view
        // is forwarded so onSelectEvent can pick the index from its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectEvent(v);
            }
        });
        target.mSelectTv1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'mSelectTv1'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_select_2, "field 'mSelectLl2' and method 'onSelectEvent'");
        target.mSelectLl2 = Utils.castView(view, R.id.ll_select_2, "field 'mSelectLl2'", LinearLayout.class);
        layout2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectEvent(v);
            }
        });
        target.mSelectTv2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'mSelectTv2'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_select_3, "field 'mSelectLl3' and method 'onSelectEvent'");
        target.mSelectLl3 = Utils.castView(view, R.id.ll_select_3, "field 'mSelectLl3'", LinearLayout.class);
        layout3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectEvent(v);
            }
        });
        target.mSelectTv3 = Utils.findRequiredViewAsType(source, R.id.tv_select_3, "field 'mSelectTv3'", TextView.class);

        // The unit labels are plain lookups with no click handling.
        target.mSelentUnitTv1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1, "field 'mSelentUnitTv1'", TextView.class);
        target.mSelentUnitTv2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2, "field 'mSelentUnitTv2'", TextView.class);
        target.mSelentUnitTv3 = Utils.findRequiredViewAsType(source, R.id.tv_unit_3, "field 'mSelentUnitTv3'", TextView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        TaldalixWeightSelectView target = this.target;
        if (target == null) {
            // A second unbind throws because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSelectLl1 = null;
        target.mSelectTv1 = null;
        target.mSelectLl2 = null;
        target.mSelectTv2 = null;
        target.mSelectLl3 = null;
        target.mSelectTv3 = null;

        target.mSelentUnitTv1 = null;
        target.mSelentUnitTv2 = null;
        target.mSelentUnitTv3 = null;

        // Detaching each listener drops the frame's reference to the target captured in it.
        layout1Click.setOnClickListener(null);
        layout1Click = null;

        layout2Click.setOnClickListener(null);
        layout2Click = null;

        layout3Click.setOnClickListener(null);
        layout3Click = null;

    }
}
