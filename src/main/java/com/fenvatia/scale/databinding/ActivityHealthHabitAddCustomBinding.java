/*
 * Gives typed access to the views of the add-custom-habit layout, so callers can reach them
 * without repeating lookups. An instance comes from inflate, which builds the layout and can
 * attach it to a parent, or from bind, which takes a root that is already inflated. Both paths end
 * in bind, which finds each required view and fails fast if one is absent. The private constructor
 * sets every field once, so each instance stays tied to a single view tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthHabitAddCustomBinding implements ViewBinding {
    /**
     * The root of the inflated layout. bind casts the view it is given to LinearLayout, so a root
     * of another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edHabitName;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final TextView tvSave;

    private ActivityHealthHabitAddCustomBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edHabitName, @NonNull RecyclerView recyclerView,
            @NonNull CustomTitleView titleView, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.edHabitName = edHabitName;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthHabitAddCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_* attributes on the root element, and
        // the caller must size and attach the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthHabitAddCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false lets the inflater use parent only to build the root's layout
        // params; the next step does the attaching itself.
        View view = inflater.inflate(R.layout.activity_health_habit_add_custom, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case needs a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up the views in a fixed order and stops at the first one missing; views after it are
     * not checked.
     */
    @NonNull
    public static ActivityHealthHabitAddCustomBinding bind(@NonNull View rootView) {
        // Find views
        int id = R.id.ed_habit_name;
        EditText edHabitName = rootView.findViewById(R.id.ed_habit_name);
        if (edHabitName == null) {
            // getResourceName turns the numeric ID into its package:type/name form, so the message
            // names the layout entry that is absent.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.title_view;
        CustomTitleView titleView = rootView.findViewById(R.id.title_view);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_save;
        TextView tvSave = rootView.findViewById(R.id.tv_save);
        if (tvSave == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        return new ActivityHealthHabitAddCustomBinding((LinearLayout) rootView, edHabitName,
                recyclerView, titleView, tvSave);
    }
}
