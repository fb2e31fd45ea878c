/*
 * Connects the search fragment to its layout using Butter Knife's pattern. The constructor looks
 * up the wave view by id and stores it in the fragment's field. It also attaches a debouncing
 * click listener to the back button that forwards to onClickEvent. unbind reverses both steps.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.SearchWaveView;

public class BindTwoSearchWaveFragment_ViewBinding implements Unbinder {
    private BindTwoSearchWaveFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View backButtonView;

    @UiThread
    public BindTwoSearchWaveFragment_ViewBinding(final BindTwoSearchWaveFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a SearchWaveView.
        target.waveViewView = Utils.findRequiredViewAsType(source, R.id.dralerex_search_ble_wave_view, "field 'waveViewView'", SearchWaveView.class);
        view = Utils.findRequiredView(source, R.id.dralerex_search_ble_back_btn, "method 'onClickEvent'");
        backButtonView = view;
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
        BindTwoSearchWaveFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waveViewView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
