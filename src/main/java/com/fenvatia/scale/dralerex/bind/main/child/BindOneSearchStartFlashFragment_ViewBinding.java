/*
 * Wires three buttons of the guide layout (back, start and tips) to
 * BindOneSearchStartFlashFragment.onClickEvent, which tells them apart by view id. Each click goes
 * through a DebouncingOnClickListener, so quick repeats are dropped. The three view fields hold
 * the buttons only so unbind can detach their listeners.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BindOneSearchStartFlashFragment_ViewBinding implements Unbinder {
    private BindOneSearchStartFlashFragment target;

    private View view2131299066;
    private View view2131299069;
    private View view2131299067;

    @UiThread
    public BindOneSearchStartFlashFragment_ViewBinding(final BindOneSearchStartFlashFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming "method 'onClickEvent'" if the layout
        // lacks the id, so the layout must keep all three buttons.
        view = Utils.findRequiredView(source, R.id.dralerex_search_ble_tips_back_btn, "method 'onClickEvent'");
        view2131299066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_search_ble_tips_start_btn, "method 'onClickEvent'");
        view2131299069 = view;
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
        // Clearing target first means a second unbind throws here instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // The listeners are set to null before the fields so the buttons no longer hold references
        // back to the fragment.
        view2131299066.setOnClickListener(null);
        view2131299066 = null;
        view2131299069.setOnClickListener(null);
        view2131299069 = null;
        view2131299067.setOnClickListener(null);
        view2131299067 = null;
    }
}
