/*
 * Hooks the left and right image views of RopeV2TrainStartActivity to its onClickEvent method
 * through debounced click listeners. Both views are held in fields so unbind can strip the
 * listeners and release the activity. Binding assumes the layout is already set on the window, and
 * unbinding twice throws.
 */
package com.fenvatia.scale.dralerex.main.train.mode;
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public final class RopeV2TrainStartActivity_ViewBinding implements Unbinder {

    private RopeV2TrainStartActivity activity;

    private View rightIv;

    private View leftIv;

    @UiThread
    public RopeV2TrainStartActivity_ViewBinding(RopeV2TrainStartActivity activity) {
        // The root is the decor view, so the ids may sit anywhere in the window.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RopeV2TrainStartActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target goes null before the views, so a repeat call stops at the check above.
        this.activity = null;

        this.rightIv.setOnClickListener(null);
        this.rightIv = null;
        this.leftIv.setOnClickListener(null);
        this.leftIv = null;
    }

    @UiThread
    public RopeV2TrainStartActivity_ViewBinding(RopeV2TrainStartActivity activity, View decorView) {
        this.activity = activity;
        View view;

        view = Utils.findRequiredView(decorView, R.id.id_right_iv, "method 'onClickEvent'");
        this.rightIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickEvent(clickedView);
            }
        });
        // Both views call the same handler, and the clicked view passed in is all that separates a
        // left tap from a right one.
        view = Utils.findRequiredView(decorView, R.id.id_left_iv, "method 'onClickEvent'");
        this.leftIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickEvent(clickedView);
            }
        });
    }
}
