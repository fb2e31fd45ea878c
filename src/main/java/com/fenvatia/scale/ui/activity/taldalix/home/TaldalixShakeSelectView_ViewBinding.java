/*
 * Ties TaldalixShakeSelectView's twelve fields to views by id and routes clicks on its four item
 * frames to onSelectEvent. The constructor looks up each frame once, stores it both in the target
 * field and in a matching layoutNClick field, and attaches a debouncing listener; unbind clears
 * the target, nulls every field and detaches those four listeners.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class TaldalixShakeSelectView_ViewBinding implements Unbinder {

    private TaldalixShakeSelectView target;

    /**
     * Kept only so unbind can remove the click listeners set on these four views.
     */
    private View layout1Click, layout2Click, layout3Click, layout4Click;


    @UiThread
    public TaldalixShakeSelectView_ViewBinding(TaldalixShakeSelectView target) {
        // Uses the target view itself as the root for every lookup.
        this(target, target);
    }

    @UiThread
    public TaldalixShakeSelectView_ViewBinding(final TaldalixShakeSelectView target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click binding; it throws if the id is
        // missing, and castView throws if the view is not a FrameLayout.
        view = Utils.findRequiredView(source, R.id.ll_select_1, "field 'mSelectLayout1' and method 'onSelectEvent'");
        target.mSelectLayout1 = Utils.castView(view, R.id.ll_select_1, "field 'mSelectLayout1'", FrameLayout.class);
        layout1Click = view;
        // The anonymous listener captures target, which is why unbind must detach it;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onSelectEvent can choose the index by its id.
                target.onSelectEvent(v);
            }
        });
        // Text and icon views are bound without listeners, as only the frames take clicks.
        target.mSelectTv1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'mSelectTv1'", TextView.class);
        target.mSelectIv1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'mSelectIv1'", ImageView.class);

        // Same pattern as item 1, for the second frame.
        view = Utils.findRequiredView(source, R.id.ll_select_2, "field 'mSelectLayout2' and method 'onSelectEvent'");
        target.mSelectLayout2 = Utils.castView(view, R.id.ll_select_2, "field 'mSelectLayout2'", FrameLayout.class);
        layout2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectEvent(v);
            }
        });
        target.mSelectTv2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'mSelectTv2'", TextView.class);
        target.mSelectIv2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'mSelectIv2'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_select_3, "field 'mSelectLayout3' and method 'onSelectEvent'");
        target.mSelectLayout3 = Utils.castView(view, R.id.ll_select_3, "field 'mSelectLayout3'", FrameLayout.class);
        layout3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectEvent(v);
            }
        });
        target.mSelectTv3 = Utils.findRequiredViewAsType(source, R.id.tv_select_3, "field 'mSelectTv3'", TextView.class);
        target.mSelectIv3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'mSelectIv3'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_select_4, "field 'mSelectLayout4' and method 'onSelectEvent'");
        target.mSelectLayout4 = Utils.castView(view, R.id.ll_select_4, "field 'mSelectLayout4'", FrameLayout.class);
        layout4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectEvent(v);
            }
        });
        target.mSelectTv4 = Utils.findRequiredViewAsType(source, R.id.tv_select_4, "field 'mSelectTv4'", TextView.class);
        target.mSelectIv4 = Utils.findRequiredViewAsType(source, R.id.iv_select_4, "field 'mSelectIv4'", ImageView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        TaldalixShakeSelectView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSelectLayout1 = null;
        target.mSelectTv1 = null;
        target.mSelectIv1 = null;

        target.mSelectLayout2 = null;
        target.mSelectTv2 = null;
        target.mSelectIv2 = null;

        target.mSelectLayout3 = null;
        target.mSelectTv3 = null;
        target.mSelectIv3 = null;

        target.mSelectLayout4 = null;
        target.mSelectTv4 = null;
        target.mSelectIv4 = null;

        // Removing the listeners drops each frame's reference to the target captured in its
        // anonymous listener.
        layout1Click.setOnClickListener(null);
        layout1Click = null;

        layout2Click.setOnClickListener(null);
        layout2Click = null;

        layout3Click.setOnClickListener(null);
        layout3Click = null;

        layout4Click.setOnClickListener(null);
        layout4Click = null;
    }
}
