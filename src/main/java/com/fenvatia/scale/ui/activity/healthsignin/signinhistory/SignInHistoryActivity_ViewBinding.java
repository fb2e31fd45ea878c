/*
 * Binds the two view fields of SignInHistoryActivity to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's whole window.
 */
package com.fenvatia.scale.ui.activity.healthsignin.signinhistory;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class SignInHistoryActivity_ViewBinding implements Unbinder {
    private SignInHistoryActivity target;

    @UiThread
    public SignInHistoryActivity_ViewBinding(SignInHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInHistoryActivity_ViewBinding(SignInHistoryActivity target, View source) {
        this.target = target;

        // Looks the view up by id and casts it to the requested type; the quoted field name is
        // used in the error message if either step fails.
        target.rvHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_sign_in_history_list, "field 'rvHistoryList'", RecyclerView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_sign_in_history_progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInHistoryActivity target = this.target;
        // A second unbind throws, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHistoryList = null;
        target.pbProgress = null;
    }
}
