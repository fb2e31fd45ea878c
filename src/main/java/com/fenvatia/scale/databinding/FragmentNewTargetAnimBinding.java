/*
 * Binds the fragment_new_target_anim layout. inflate builds the tree from that resource, and bind
 * finds its three required children under a ConstraintLayout root: a SportPlanLoadingProgressView,
 * a PAGView and a TextView. bind checks them in that order and throws a NullPointerException
 * naming the first id it cannot find, so any returned binding has every field set.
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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanLoadingProgressView;
import com.fenvatia.scale.R;

import org.libpag.PAGView;

/**
 * fragment_new_target_anim.xml 的 ViewBinding。
 * 包含 PAG 动画（{@code lt_plan_loading}）、加载进度（{@code loadingProgress}）
 * 以及加载描述文案（{@code tv_plan_loading_desc}）。
 */
public final class FragmentNewTargetAnimBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SportPlanLoadingProgressView loadingProgress;

    @NonNull
    public final PAGView ltPlanLoading;

    @NonNull
    public final TextView tvPlanLoadingDesc;

    private FragmentNewTargetAnimBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull SportPlanLoadingProgressView loadingProgress,
                                         @NonNull PAGView ltPlanLoading,
                                         @NonNull TextView tvPlanLoadingDesc) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.ltPlanLoading = ltPlanLoading;
        this.tvPlanLoadingDesc = tvPlanLoadingDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand that inflates with no parent and no attaching.
     */
    @NonNull
    public static FragmentNewTargetAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewTargetAnimBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null, since the root is added to it by hand before bind runs.
        View root = inflater.inflate(R.layout.fragment_new_target_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewTargetAnimBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.loadingProgress;
            SportPlanLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }
            id = R.id.lt_plan_loading;
            PAGView ltPlanLoading = ViewBindings.findChildViewById(rootView, id);
            if (ltPlanLoading == null) {
                break missingId;
            }
            id = R.id.tv_plan_loading_desc;
            TextView tvPlanLoadingDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanLoadingDesc == null) {
                break missingId;
            }

            return new FragmentNewTargetAnimBinding((ConstraintLayout) rootView, loadingProgress,
                    ltPlanLoading, tvPlanLoadingDesc);
        }
        // For example, a layout that has loadingProgress but lacks lt_plan_loading stops at the
        // second check and reports the lt_plan_loading resource name.
        String missingEntry = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingEntry);
    }
}
