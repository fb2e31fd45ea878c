/*
 * Binds AddedSignInFragment's list parent, RecyclerView and progress bar from the fragment's
 * inflated view. Debounced clicks on the list parent call onListParentClicked. The list parent
 * view is also kept here so unbind can detach its listener after the fragment's fields are nulled,
 * and from then on the fragment sees null views.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class AddedSignInFragment_ViewBinding implements Unbinder {
    private AddedSignInFragment target;


    private View flListParentView;

    @UiThread
    public AddedSignInFragment_ViewBinding(final AddedSignInFragment target, View view) {
        this.target = target;

        // Fetched untyped so that the same reference can be cast into the fragment field and kept
        // in flListParentView for listener removal.
        View flListParent = Utils.findRequiredView(view, R.id.fl_exercise_diet_added_sign_in_list_parent, "field 'flListParent' and method 'onListParentClicked'");
        target.flListParent = Utils.castView(flListParent, R.id.fl_exercise_diet_added_sign_in_list_parent, "field 'flListParent'", FrameLayout.class);
        flListParentView = flListParent;
        flListParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListParentClicked();
            }
        });

        target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_exercise_diet_added_sign_in_list, "field 'rvList'", RecyclerView.class);
        target.pbProgress = Utils.findRequiredViewAsType(view, R.id.pb_exercise_diet_added_sign_in_list, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddedSignInFragment target = this.target;
        // A null target means the bindings were already released, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flListParent = null;
        target.rvList = null;
        target.pbProgress = null;

        // The listener is removed through the stored reference, because target.flListParent was
        // nulled above.
        flListParentView.setOnClickListener(null);
        flListParentView = null;
    }
}
