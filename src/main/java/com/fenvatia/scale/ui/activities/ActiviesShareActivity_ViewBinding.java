/*
 * Connects the share activity to its layout. The constructor finds each required view, sets the
 * target's shareView, and attaches debouncing click listeners. The close button goes to onClose,
 * and all four share layouts go to onCliceEvent with the clicked view. The listener views are kept
 * in fields so unbind can detach them. unbind works only once; a second call throws.
 */
package com.fenvatia.scale.ui.activities;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ActiviesShareActivity_ViewBinding implements Unbinder {

    private ActiviesShareActivity target;

    @UiThread
    public ActiviesShareActivity_ViewBinding(ActiviesShareActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActiviesShareActivity_ViewBinding(final ActiviesShareActivity target, View source) {
        this.target = target;

        // Throws when the id is absent or is of another type, naming the field in the message.
        target.shareView = Utils.findRequiredViewAsType(source, R.id.shareview, "field 'shareView'", ActiviesShareView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClose'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClose();
            }
        });
        // The four share layouts share one handler, which tells them apart by the clicked view's
        // id.
        wechatCircleView = Utils.findRequiredView(source, R.id.layout_wechat_circle, "method 'onCliceEvent'");
        wechatCircleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCliceEvent(clicked);
            }
        });
        wechatView = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onCliceEvent'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCliceEvent(clicked);
            }
        });
        qqView = Utils.findRequiredView(source, R.id.layout_qq, "method 'onCliceEvent'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCliceEvent(clicked);
            }
        });
        sinaView = Utils.findRequiredView(source, R.id.layout_sina, "method 'onCliceEvent'");
        sinaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCliceEvent(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiviesShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails at the check above instead of
        // clearing again.
        this.target = null;

        target.shareView = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
        wechatCircleView.setOnClickListener(null);
        wechatCircleView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
    }

    private View closeButton;
    private View wechatCircleView;
    private View wechatView;
    private View qqView;
    private View sinaView;
}
