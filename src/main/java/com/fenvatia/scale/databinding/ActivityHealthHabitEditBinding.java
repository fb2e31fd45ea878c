/*
 * Gives typed access to the views of the habit edit layout: two NoScrollRecyclerView lists, their
 * two TextView labels and a CustomTitleView header, under a ConstraintLayout root. inflate builds
 * the layout and passes it to bind; bind also works on a tree inflated elsewhere, looks up each ID
 * and throws naming the first missing one. The private constructor fills all final fields at once,
 * so the binding never changes views after creation.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.view.NoScrollRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthHabitEditBinding implements ViewBinding {
    /**
     * Returned by getRoot(). It is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NoScrollRecyclerView rvMyHabit;

    @NonNull
    public final NoScrollRecyclerView rvOtherHabit;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvMyHabit;

    @NonNull
    public final TextView tvOtherHabit;

    /**
     * rvMyHabit and rvOtherHabit have the same type, as do tvMyHabit and tvOtherHabit, so the
     * compiler cannot catch a swap of either pair here or in the call from bind.
     */
    private ActivityHealthHabitEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull NoScrollRecyclerView rvMyHabit, @NonNull NoScrollRecyclerView rvOtherHabit,
            @NonNull CustomTitleView titleLayout, @NonNull TextView tvMyHabit,
            @NonNull TextView tvOtherHabit) {
        this.rootView = rootView;
        this.rvMyHabit = rvMyHabit;
        this.rvOtherHabit = rvOtherHabit;
        this.titleLayout = titleLayout;
        this.tvMyHabit = tvMyHabit;
        this.tvOtherHabit = tvOtherHabit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthHabitEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent, so the root's layout_* attributes from the
        // layout file do not apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthHabitEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params at this point; attaching happens below, and only
        // when requested.
        View view = inflater.inflate(R.layout.activity_health_habit_edit, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The lookups run in order: rv_my_habit, rv_other_habit, title_layout, tv_my_habit,
     * tv_other_habit. The first null aborts with the resource name from getResourceName, and any
     * later missing view goes unreported.
     */
    @NonNull
    public static ActivityHealthHabitEditBinding bind(@NonNull View rootView) {
        // Find views
        int id = R.id.rv_my_habit;
        NoScrollRecyclerView rvMyHabit = rootView.findViewById(R.id.rv_my_habit);
        if (rvMyHabit == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.rv_other_habit;
        NoScrollRecyclerView rvOtherHabit = rootView.findViewById(R.id.rv_other_habit);
        if (rvOtherHabit == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.title_layout;
        CustomTitleView titleLayout = rootView.findViewById(R.id.title_layout);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_my_habit;
        TextView tvMyHabit = rootView.findViewById(R.id.tv_my_habit);
        if (tvMyHabit == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_other_habit;
        TextView tvOtherHabit = rootView.findViewById(R.id.tv_other_habit);
        if (tvOtherHabit == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // This cast happens last. A root that is not a ConstraintLayout fails only after all five
        // lookups succeed.
        return new ActivityHealthHabitEditBinding((ConstraintLayout) rootView, rvMyHabit,
                rvOtherHabit, titleLayout, tvMyHabit, tvOtherHabit);
    }
}
