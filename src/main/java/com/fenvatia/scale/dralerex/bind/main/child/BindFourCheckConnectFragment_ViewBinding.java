/*
 * Connects the two buttons of the check-connect layout to
 * BindFourCheckConnectFragment.onClickEvent, and removes those links in unbind. Each listener is a
 * DebouncingOnClickListener, which drops a click that arrives right after another, so a double tap
 * does not post two page events. The constructor needs both ids to be present in source; the view
 * fields exist so unbind can clear the listeners.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

/**
 * 描述: 绑定 4 检查连接页
 */

public class BindFourCheckConnectFragment_ViewBinding implements Unbinder {
    private BindFourCheckConnectFragment target;

    private View view2131299066;
    private View view2131299067;

    @UiThread
    public BindFourCheckConnectFragment_ViewBinding(final BindFourCheckConnectFragment target, View source) {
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
        // A second unbind throws here because target is already null, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131299066.setOnClickListener(null);
        view2131299066 = null;
        view2131299067.setOnClickListener(null);
        view2131299067 = null;
    }
}
