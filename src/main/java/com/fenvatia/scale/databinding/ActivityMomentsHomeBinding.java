/*
 * Wraps the moments home layout, either inflating it or binding an existing tree, and exposes its
 * content frame and title view with a LinearLayout as root. bind looks up both required views and
 * throws if either is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityMomentsHomeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout momentsContent;
    @NonNull
    public final CustomTitleView title;
    @NonNull
    private final LinearLayout rootView;

    private ActivityMomentsHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout momentsContent,
                                       @NonNull CustomTitleView title) {
        this.rootView = rootView;
        this.momentsContent = momentsContent;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMomentsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMomentsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates unattached and adds the view afterwards, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_moments_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMomentsHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so on break id names the first missing view.
        missingId: {
            id = R.id.moments_content;
            FrameLayout momentsContent = rootView.findViewById(id);
            if (momentsContent == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTitleView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast fails.
            return new ActivityMomentsHomeBinding((LinearLayout) rootView, momentsContent, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the title view is missing, the message ends with the resource name of
        // R.id.title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
