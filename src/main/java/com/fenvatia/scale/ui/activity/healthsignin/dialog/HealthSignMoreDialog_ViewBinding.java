/*
 * Binds a HealthSignMoreDialog's menu-item container and cancel button when constructed, and
 * releases them in unbind. Taps on the cancel view go through a debouncing listener, so rapid
 * repeat taps fire once, and then call onCancelClicked. The cancel view is kept in its own field
 * because unbind nulls the dialog's fields first but still needs the view to detach its listener.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HealthSignMoreDialog_ViewBinding implements Unbinder {
    private HealthSignMoreDialog target;


    private View cancelView;

    @UiThread
    public HealthSignMoreDialog_ViewBinding(final HealthSignMoreDialog target, View view) {
        this.target = target;

        target.llMenuItemsParent = Utils.findRequiredViewAsType(view, R.id.ll_health_sign_in_menu_items_parent, "field 'llMenuItemsParent'", LinearLayout.class);

        // Looked up only to attach the click handler; the string is used only in the error raised
        // when the id is not in the view.
        cancelView = Utils.findRequiredView(view,R.id.tv_health_sign_in_more_cancel,"method 'onCancelClicked'");

        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthSignMoreDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llMenuItemsParent = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
