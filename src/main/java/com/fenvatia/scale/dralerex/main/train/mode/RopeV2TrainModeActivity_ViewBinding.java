package com.fenvatia.scale.dralerex.main.train.mode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RopeV2TrainModeActivity_ViewBinding implements Unbinder {
    private RopeV2TrainModeActivity target;
    private View rightIconView;
    private View leftIconView;

    @UiThread
    public RopeV2TrainModeActivity_ViewBinding(RopeV2TrainModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RopeV2TrainModeActivity_ViewBinding(final RopeV2TrainModeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The debouncing listener
        // drops rapid repeat clicks before they reach onClickEvent.
        view = Utils.findRequiredView(source, R.id.id_right_iv, "method 'onClickEvent'");
        rightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_left_iv, "method 'onClickEvent'");
        leftIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners frees the references to the activity held through the click
        // handlers.
        rightIconView.setOnClickListener(null);
        rightIconView = null;
        leftIconView.setOnClickListener(null);
        leftIconView = null;
    }
}
