/*
 * Exposes a LinearLayout button area, a PAGView and a RecyclerView found under a ConstraintLayout
 * root. The inflate overloads inflate layout_header_sport_plan_rehearse, add it to parent only on
 * request, and call bind. bind resolves btnMore, pagView and rvRehearse by id in that order. It
 * returns the binding once all three exist and otherwise throws with the name of the first missing
 * id.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class LayoutHeaderSportPlanRehearseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnMore;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final RecyclerView rvRehearse;

    private LayoutHeaderSportPlanRehearseBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnMore, @NonNull PAGView pagView,
            @NonNull RecyclerView rvRehearse) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.pagView = pagView;
        this.rvRehearse = rvRehearse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderSportPlanRehearseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderSportPlanRehearseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflation does not add the view to parent; that happens
        // only in the explicit addView below.
        View root = inflater.inflate(R.layout.layout_header_sport_plan_rehearse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderSportPlanRehearseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before each lookup, so after an early exit from the block it holds
            // the id of the child that was not found. For example, if pagView is absent, the
            // message names pagView even when rvRehearse is absent too.
            id = R.id.btnMore;
            LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.pagView;
            PAGView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.rvRehearse;
            RecyclerView rvRehearse = ViewBindings.findChildViewById(rootView, id);
            if (rvRehearse == null) {
                break missingId;
            }

            // All three lookups succeeded by this point. The root is assumed to be a
            // ConstraintLayout and is cast without a check.
            return new LayoutHeaderSportPlanRehearseBinding((ConstraintLayout) rootView, btnMore,
                    pagView, rvRehearse);
        }
        // Resolving the id to a resource name makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
