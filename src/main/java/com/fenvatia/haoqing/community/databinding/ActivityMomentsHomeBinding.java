/*
 * Binds the moments home layout: inflate builds the tree and passes its root to bind, which finds
 * a FrameLayout and a CustomTitleView by ID and stores them with the root, cast to LinearLayout. A
 * missing ID stops binding and raises a NullPointerException naming that ID.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityMomentsHomeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout momentsContent;

    @NonNull
    public final CustomTitleView title;

    private ActivityMomentsHomeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout momentsContent,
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
    public static ActivityMomentsHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back; parent, if given, only supplies
        // its layout params.
        View root = inflater.inflate(R.layout.activity_moments_home, parent, false);
        // With attachToParent true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMomentsHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, moments_content then title; the first one that returns null breaks
        // out here, with id naming it.
        missingId: {
            id = R.id.moments_content;
            FrameLayout momentsContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (momentsContent == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTitleView title = (CustomTitleView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only now, so a root that is not a LinearLayout fails only after
            // both lookups succeed.
            return new ActivityMomentsHomeBinding((LinearLayout) rootView, momentsContent, title);
        }
        // getResourceName turns the failing id into a readable name, for instance one ending in
        // id/title when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
