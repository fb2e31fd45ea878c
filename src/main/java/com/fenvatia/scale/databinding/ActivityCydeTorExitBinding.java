/*
 * Binds the activity_custom_train_exit layout to typed fields for a ConstraintLayout root holding
 * a RecyclerView, a CustomTitleView and two TextViews. Callers get an instance through inflate,
 * which inflates that layout and delegates to bind, or by calling bind directly on a tree built
 * elsewhere. bind requires every child and throws on the first one that is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityCydeTorExitBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvExitReason;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvExitWaring;

    /**
     * Private; bind passes the views in the same order as the fields. The two TextView parameters
     * share a type, so swapping them would bind the wrong views with no compile error.
     */
    private ActivityCydeTorExitBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull CustomTitleView customTitleView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.rvExitReason = recyclerView;
        this.title = customTitleView;
        this.tvConfirm = textView;
        this.tvExitWaring = textView2;
    }

    @NonNull
    public static ActivityCydeTorExitBinding bind(@NonNull View view) {
        // The four lookups run in the order rv_exit_reason, title, tv_confirm, tv_exit_waring, and
        // each success is followed by reassigning id. A missing tv_confirm therefore leaves id at
        // R.id.tv_confirm, and the message names it.
        int id = R.id.rv_exit_reason;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.title;
            CustomTitleView customTitleView = (CustomTitleView) view.findViewById(id);
            if (customTitleView != null) {
                id = R.id.tv_confirm;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.tv_exit_waring;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        return new ActivityCydeTorExitBinding((ConstraintLayout) view, recyclerView, customTitleView, textView, textView2);
                    }
                }
            }
        }
        // getResourceName converts the numeric ID of the failed lookup into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCydeTorExitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCydeTorExitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses activity_custom_train_exit. attachToRoot is false, so the returned view is the
        // layout root that is passed to bind.
        View inflate = layoutInflater.inflate(R.layout.activity_custom_train_exit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
