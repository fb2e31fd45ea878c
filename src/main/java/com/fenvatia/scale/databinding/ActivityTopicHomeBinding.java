/*
 * Binds the topic home layout and gives typed access to an EnhanceTabLayout and a ViewPager under
 * a ConstraintLayout root. inflate builds the tree from R.layout.activity_topic_home. bind looks
 * up tabLayout, then viewpager, and throws with the resource name of the first one missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public final class ActivityTopicHomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EnhanceTabLayout tabLayout;

    @NonNull
    public final ViewPager viewpager;

    private ActivityTopicHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull EnhanceTabLayout tabLayout, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters here. Attaching happens
        // separately and requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_topic_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicHomeBinding bind(@NonNull View rootView) {
        int id;
        // If tabLayout is absent, the viewpager lookup never runs and the message names tabLayout
        // alone.
        missingId: {
            id = R.id.tabLayout;
            EnhanceTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Both views were found, and only now is the root cast, so a root that is not a
            // ConstraintLayout fails with ClassCastException.
            return new ActivityTopicHomeBinding((ConstraintLayout) rootView, tabLayout, viewpager);
        }
        // getResourceName itself throws Resources.NotFoundException if the id has no entry in this
        // view's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
