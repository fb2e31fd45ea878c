/*
 * Binds the back and tips buttons of the bind-success layout to
 * BindSixSuccessFragment.onClickEvent through debouncing click listeners; unbind detaches them.
 * The constructor needs both ids to be present in source, even though onClickEvent acts only on
 * the back button.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BindSixSuccessFragment_ViewBinding implements Unbinder {
    private BindSixSuccessFragment target;

    private View view2131299066;
    private View view2131299067;

    @UiThread
    public BindSixSuccessFragment_ViewBinding(final BindSixSuccessFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dralerex_search_ble_tips_back_btn, "method 'onClickEvent'");
        view2131299066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_search_ble_tips_btn, "method 'onClickEvent'");
        view2131299067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target doubles as the bound flag: null means unbind has already run, so a repeat call
        // throws before it touches the view fields, which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131299066.setOnClickListener(null);
        view2131299066 = null;
        view2131299067.setOnClickListener(null);
        view2131299067 = null;
    }
}
