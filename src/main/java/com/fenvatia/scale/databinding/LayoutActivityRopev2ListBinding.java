/*
 * Binds the layout_activity_dralerex_list resource to three typed fields under a ConstraintLayout
 * root: a RecyclerView, an ImageView and an EnhanceTabLayout. inflate builds the tree and hands it
 * to bind, which finds each view by ID. The instance is built only when all three views are
 * present; otherwise bind throws a NullPointerException naming the missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public final class LayoutActivityRopev2ListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView challengeRv;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final EnhanceTabLayout tabLayout;

    /**
     * Private, with bind as its only caller after all three lookups have succeeded.
     */
    private LayoutActivityRopev2ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView challengeRv,
            @NonNull ImageView imgBack, @NonNull EnhanceTabLayout tabLayout) {
        this.rootView = rootView;
        this.challengeRv = challengeRv;
        this.imgBack = imgBack;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivityRopev2ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityRopev2ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root itself.
        // Attaching, if asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_activity_dralerex_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivityRopev2ListBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // id is updated before each lookup, so after a break it holds the ID that failed; for
        // example, it is tabLayout when only that view is absent.
        missingId: {
            id = R.id.challengeRv;
            RecyclerView challengeRv = rootView.findViewById(id);
            if (challengeRv == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            EnhanceTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new LayoutActivityRopev2ListBinding((ConstraintLayout) rootView, challengeRv, imgBack,
                    tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
