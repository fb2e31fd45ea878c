/*
 * Binds BindThreeSearchResultFragment's RecyclerView field and its back and rescan buttons from
 * the result layout, and sends both debounced clicks to onClickEvent. unbind nulls the fragment's
 * recyclerView field as well as the click listeners, so the fragment must not touch recyclerView
 * after unbinding.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BindThreeSearchResultFragment_ViewBinding implements Unbinder {
    private BindThreeSearchResultFragment target;

    private View view2131299062;
    private View view2131299063;

    @UiThread
    public BindThreeSearchResultFragment_ViewBinding(final BindThreeSearchResultFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks that the found view is a RecyclerView and fails with
        // the "field 'recyclerView'" message otherwise. The fragment's init reads this field, and
        // onCreateView binds before calling init.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dralerex_search_ble_rope_rcy, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dralerex_search_ble_result_back_btn, "method 'onClickEvent'");
        view2131299062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_search_ble_reserch, "method 'onClickEvent'");
        view2131299063 = view;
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
        // The local copy lets the method clear this.target and still null the fragment's field
        // afterwards.
        BindThreeSearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view2131299062.setOnClickListener(null);
        view2131299062 = null;
        view2131299063.setOnClickListener(null);
        view2131299063 = null;
    }
}
