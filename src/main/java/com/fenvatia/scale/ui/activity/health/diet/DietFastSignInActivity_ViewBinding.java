/*
 * Butter Knife binding for DietFastSignInActivity. The constructor looks up the list and the add
 * button in the given root view, stores them in the activity's fields and forwards clicks on the
 * button to punchCardClick. unbind clears those fields and the listener.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class DietFastSignInActivity_ViewBinding implements Unbinder {
    private DietFastSignInActivity target;

    private View punchCardView;

    @UiThread
    public DietFastSignInActivity_ViewBinding(DietFastSignInActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DietFastSignInActivity_ViewBinding(final DietFastSignInActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_add, "field 'mAddTv' and method 'punchCardClick'");
        target.mAddTv = Utils.castView(view, R.id.tv_add, "field 'mAddTv'", TextView.class);
        // Kept so unbind can remove the click listener from the same view.
        punchCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.punchCardClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DietFastSignInActivity target = this.target;
        // Unbinding a second time throws instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mAddTv = null;

        punchCardView.setOnClickListener(null);
        punchCardView = null;
    }
}
