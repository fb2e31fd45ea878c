/*
 * Binds the running_page_layout view tree to typed fields: the reg_content FrameLayout, the
 * runViewPager pager, and the root LinearLayout. inflate builds the tree and optionally adds it to
 * a parent, then bind resolves the children in order and throws on the first missing one. getRoot
 * returns the root.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.run.RunningPageViewPage;

public final class RunningPageLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout regContent;
    @NonNull
    public final LinearLayout regMain;
    @NonNull
    public final RunningPageViewPage runViewPager;

    /**
     * rootView and regMain receive the same root view from bind.
     */
    private RunningPageLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout regContent, @NonNull LinearLayout regMain, @NonNull RunningPageViewPage runViewPager) {
        this.rootView = rootView;
        this.regContent = regContent;
        this.regMain = regMain;
        this.runViewPager = runViewPager;
    }

    @NonNull
    public static RunningPageLayoutBinding bind(@NonNull View view) {
        int i = R.id.reg_content;
        FrameLayout regContent = (FrameLayout) view.findViewById(i);
        if (regContent != null) {
            // The root itself becomes regMain without a lookup. The cast fails with
            // ClassCastException if the top view is not a LinearLayout.
            LinearLayout regMain = (LinearLayout) view;
            // i is updated before this lookup, so a missing pager is reported by its own id and
            // not by reg_content.
            i = R.id.runViewPager;
            // A view with id runViewPager that is not a RunningPageViewPage causes a
            // ClassCastException rather than a null result.
            RunningPageViewPage runViewPager = (RunningPageViewPage) view.findViewById(i);
            if (runViewPager != null) {
                return new RunningPageLayoutBinding(regMain, regContent, regMain, runViewPager);
            }
        }
        // For example, if reg_content exists but runViewPager does not, i holds R.id.runViewPager
        // here and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RunningPageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RunningPageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.running_page_layout, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
