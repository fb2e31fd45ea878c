/*
 * Wires three clickable views of RopeV2GuideActivity, a guide area, a close button and a jump
 * button, to the single handler onClickView through debounced listeners. Each view is kept in a
 * field so unbind can detach it. The two-argument constructor does the lookups under a given root,
 * and the one-argument form uses the window's decor view. Unbind releases the activity and the
 * views, and throws if called twice.
 */
package com.fenvatia.scale.dralerex.bind.main.guide;
import com.fenvatia.haoqing.dralerex.bind.main.guide.RopeV2GuideActivity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public final class RopeV2GuideActivity_ViewBinding implements Unbinder {

    private RopeV2GuideActivity activity;

    private View guideClickView;

    private View closeBtn;

    private View jumpBtn;

    @UiThread
    public RopeV2GuideActivity_ViewBinding(RopeV2GuideActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RopeV2GuideActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first marks the binding as spent, so a repeat call sees null and
        // throws.
        this.activity = null;

        this.guideClickView.setOnClickListener(null);
        this.guideClickView = null;
        this.closeBtn.setOnClickListener(null);
        this.closeBtn = null;
        this.jumpBtn.setOnClickListener(null);
        this.jumpBtn = null;
    }

    @UiThread
    public RopeV2GuideActivity_ViewBinding(RopeV2GuideActivity activity, View decorView) {
        this.activity = activity;
        View view;

        // findRequiredView throws IllegalStateException quoting the method description if no view
        // with this id exists under the root, so a layout missing one of the three views fails at
        // bind time rather than on click.
        view = Utils.findRequiredView(decorView, 2131299323, "method 'onClickView'");
        this.guideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(decorView, R.id.dralerex_guide_close_btn, "method 'onClickView'");
        this.closeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(decorView, R.id.dralerex_guide_jump_btn, "method 'onClickView'");
        this.jumpBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickView(clickedView);
            }
        });
    }
}
