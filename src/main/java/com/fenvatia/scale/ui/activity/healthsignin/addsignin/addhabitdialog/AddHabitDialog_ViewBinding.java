/*
 * Binds the five display views of AddHabitDialog by id and wires its sign-in button to
 * onHabitSignInClick. A lookup throws when a view is missing or mistyped. unbind nulls the fields,
 * detaches the button's listener and may run only once.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public class AddHabitDialog_ViewBinding implements Unbinder {

    private AddHabitDialog target;

    /**
     * Kept so unbind can detach the click listener it installs.
     */
    private View sinInButton;

    @UiThread
    public AddHabitDialog_ViewBinding(final AddHabitDialog target, View source) {
        this.target = target;

        target.sdHabitIcon = Utils.findRequiredViewAsType(source, R.id.sd_health_sign_habit_icon, "field 'sdHabitIcon'",
                SimpleDraweeView.class);
        target.tvHabitTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_habit_title, "field 'tvHabitTitle'",
                AppCompatTextView.class);
        target.tvHabitContent1 = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_habit_content1, "field 'tvHabitContent1'",
                AppCompatTextView.class);
        target.tvHabitContent2 = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_habit_content2, "field 'tvHabitContent2'",
                AppCompatTextView.class);
        target.pbHabitSignIn = Utils.findRequiredViewAsType(source, R.id.pb_health_sign_habit_sign_in, "field 'pbHabitSignIn'",
                ProgressBar.class);
        sinInButton = Utils.findRequiredView(source, R.id.btn_health_sign_habit_sign_in, "method 'onHabitSignInClick'");
        // The debouncing listener drops a second click that arrives before the previous one's
        // reset. A quick double tap therefore dismisses and notifies the callback only once.
        sinInButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHabitSignInClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHabitDialog target = this.target;
        // A repeated unbind throws rather than acting on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdHabitIcon = null;
        target.tvHabitTitle = null;
        target.tvHabitContent1 = null;
        target.tvHabitContent2 = null;
        target.pbHabitSignIn = null;

        // Removing the listener stops the button from keeping a reference to the dialog after
        // unbinding.
        sinInButton.setOnClickListener(null);
        sinInButton = null;
    }
}
