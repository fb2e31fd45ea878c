/*
 * Binds EditMosaicActivity's views. The constructor looks up the MosaicView and three control
 * buttons under the given root, and wires each button to its click handler through a debouncing
 * listener. The button references are kept so unbind can detach the listeners and clear the
 * activity's field; unbind may run once per binding.
 */
package com.fenvatia.scale.ui.activity.community.publish.mosaic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class EditMosaicActivity_ViewBinding implements Unbinder {
    private EditMosaicActivity target;

    private View backView;
    private View doneView;
    private View closeView;

    @UiThread
    public EditMosaicActivity_ViewBinding(EditMosaicActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditMosaicActivity_ViewBinding(final EditMosaicActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when an id is absent, naming the field or method in the
        // message.
        target.mosaicView = Utils.findRequiredViewAsType(source, R.id.mosaicView, "field 'mosaicView'", MosaicView.class);
        view = Utils.findRequiredView(source, R.id.mosaic_tools_back, "method 'onViewClickedBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClickedBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.mosaic_controls_done, "method 'onViewClickedDone'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClickedDone();
            }
        });
        view = Utils.findRequiredView(source, R.id.mosaic_controls_close, "method 'onViewClickedClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClickedClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMosaicActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mosaicView = null;

        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
