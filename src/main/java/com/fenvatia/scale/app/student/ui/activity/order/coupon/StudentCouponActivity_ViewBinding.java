/*
 * Connects StudentCouponActivity's annotated fields and its help click to the layout. The
 * constructor looks up the empty-state container, the list and the help text view. It also wires a
 * debounced click on that text view to toHelpPage. unbind() nulls those fields, removes the
 * listener and drops the target, so the binding can be released only once.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class StudentCouponActivity_ViewBinding<T extends StudentCouponActivity> implements Unbinder {
    protected T target;

    private View sourceView;

    @UiThread
    public StudentCouponActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.clNoCouponTips = Utils.findRequiredViewAsType(source, R.id.student_coupon_no_coupon_tips, "field 'clNoCouponTips'", ConstraintLayout.class);
        target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.student_coupon_list_rv, "field 'rvCouponList'", RecyclerView.class);
        View view;
        // A single lookup serves both the tvHelp field and the toHelpPage click binding on the
        // same view.
        view = Utils.findRequiredView(source, R.id.student_coupon_list_get_coupon_tv, "field 'tvHelp' and method 'toHelpPage'");
        target.tvHelp = Utils.castView(view, R.id.student_coupon_list_get_coupon_tv, "field 'tvHelp'", AppCompatTextView.class);
        // Kept so that unbind() can remove the click listener from the view after the target's
        // field has been cleared.
        sourceView = view;
        // Ignores extra clicks that arrive right after one has been handled, so rapid taps do not
        // open the help page several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHelpPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.clNoCouponTips = null;
        target.rvCouponList = null;
        target.tvHelp = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer keeps the activity reachable.
        sourceView.setOnClickListener(null);
        sourceView = null;

        this.target = null;
    }
}
