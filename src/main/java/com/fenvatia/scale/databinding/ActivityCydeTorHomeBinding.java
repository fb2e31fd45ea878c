/*
 * Binds the activity_custom_train_home layout, a ConstraintLayout root with a FrameLayout named
 * content and a CustomTitleView, to typed fields. inflate builds the tree and passes it to bind,
 * which requires both children before building the holder.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityCydeTorHomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final CustomTitleView title;

    private ActivityCydeTorHomeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull CustomTitleView customTitleView) {
        this.rootView = constraintLayout;
        this.content = frameLayout;
        this.title = customTitleView;
    }

    @NonNull
    public static ActivityCydeTorHomeBinding bind(@NonNull View view) {
        // Looks up content first, then title. id tracks the current lookup, so the exception names
        // content if it is missing and title otherwise.
        int id = R.id.content;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            id = R.id.title;
            CustomTitleView customTitleView = (CustomTitleView) view.findViewById(id);
            if (customTitleView != null) {
                // The root cast happens last; a root that is not a ConstraintLayout throws
                // ClassCastException instead of the missing-view message.
                return new ActivityCydeTorHomeBinding((ConstraintLayout) view, frameLayout, customTitleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCydeTorHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCydeTorHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view as the layout root. When z is true, viewGroup
        // must be non-null for the manual addView.
        View inflate = layoutInflater.inflate(R.layout.activity_custom_train_home, viewGroup, false);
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
