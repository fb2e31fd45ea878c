/*
 * Connects RopeV2CheckActivity to its layout. The constructor finds two required views, a back
 * button and a tips button, and stores each in a field. It gives each one a debounced click
 * listener that calls the activity's onBackClickView with the clicked view. Later, unbind detaches
 * both listeners and drops every reference. Construction must happen after the layout is in the
 * window, and unbind may run only once.
 */
package com.fenvatia.scale.dralerex.bind.main;
import com.fenvatia.haoqing.dralerex.bind.main.RopeV2CheckActivity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public final class RopeV2CheckActivity_ViewBinding implements Unbinder {

    private RopeV2CheckActivity activity;

    private View backBtn;

    private View tipsBtn;

    @UiThread
    public RopeV2CheckActivity_ViewBinding(RopeV2CheckActivity activity) {
        // Searches from the window's decor view, so the lookups cover the whole window's
        // hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RopeV2CheckActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the views makes a second unbind hit the exception above.
        this.activity = null;

        this.backBtn.setOnClickListener(null);
        this.backBtn = null;
        this.tipsBtn.setOnClickListener(null);
        this.tipsBtn = null;
    }

    @UiThread
    public RopeV2CheckActivity_ViewBinding(RopeV2CheckActivity activity, View decorView) {
        this.activity = activity;
        View view;

        view = Utils.findRequiredView(decorView, R.id.dralerex_search_ble_tips_back_btn, "method 'onBackClickView'");
        this.backBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onBackClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(decorView, R.id.dralerex_search_ble_tips_btn, "method 'onBackClickView'");
        this.tipsBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onBackClickView(clickedView);
            }
        });
    }
}
