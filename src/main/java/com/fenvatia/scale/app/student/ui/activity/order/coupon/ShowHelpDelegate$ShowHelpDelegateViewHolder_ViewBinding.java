/*
 * Connects the show-help row's view holder to its layout. The constructor looks up the required
 * help text view by id and assigns it to the holder. unbind() clears that field and the stored
 * target.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ShowHelpDelegate$ShowHelpDelegateViewHolder_ViewBinding<T extends ShowHelpDelegate.ShowHelpDelegateViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ShowHelpDelegate$ShowHelpDelegateViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.student_coupon_list_help_tv, "field 'tvHelp'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Since target is set to null below, a second unbind() reaches this check and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHelp = null;

        this.target = null;
    }
}
