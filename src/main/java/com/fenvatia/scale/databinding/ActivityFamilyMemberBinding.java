/*
 * Wraps the activity_family_member layout, whose root is a LinearLayout, and holds direct
 * references to four of its child views so callers need no lookups of their own. Callers either
 * use one of the two inflate overloads, which both end in bind, or call bind on a view tree they
 * already have. bind resolves each child by id in a fixed order and builds the instance only when
 * every one is found; otherwise it throws, naming the first absent id. All fields are final and
 * set once in the private constructor, so a binding always refers to one view tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityFamilyMemberBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same view that bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView idAddFamilyTv;

    @NonNull
    public final CustomListNoDataLayout idFamilyMemberSizeLayout;

    @NonNull
    public final CustomTitleView idFamilyTitleLayout;

    @NonNull
    public final LRecyclerView mergeRecyclerView;

    private ActivityFamilyMemberBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView idAddFamilyTv, @NonNull CustomListNoDataLayout idFamilyMemberSizeLayout, @NonNull CustomTitleView idFamilyTitleLayout, @NonNull LRecyclerView mergeRecyclerView) {
        this.rootView = rootView;
        this.idAddFamilyTv = idAddFamilyTv;
        this.idFamilyMemberSizeLayout = idFamilyMemberSizeLayout;
        this.idFamilyTitleLayout = idFamilyTitleLayout;
        this.mergeRecyclerView = mergeRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no LayoutParams from a parent and is
        // left detached for the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies
        // LayoutParams and the addView below does the attaching. With attachToParent true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_family_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyMemberBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.id_add_family_tv;
            AppCompatTextView idAddFamilyTv = rootView.findViewById(id);
            if (idAddFamilyTv == null) {
                break missingId;
            }

            id = R.id.id_family_member_size_layout;
            CustomListNoDataLayout idFamilyMemberSizeLayout = rootView.findViewById(id);
            if (idFamilyMemberSizeLayout == null) {
                break missingId;
            }

            id = R.id.id_family_title_layout;
            CustomTitleView idFamilyTitleLayout = rootView.findViewById(id);
            if (idFamilyTitleLayout == null) {
                break missingId;
            }

            id = R.id.merge_recycler_view;
            LRecyclerView mergeRecyclerView = rootView.findViewById(id);
            if (mergeRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, and it runs
            // only after all four lookups succeed.
            return new ActivityFamilyMemberBinding((LinearLayout) rootView, idAddFamilyTv,
                    idFamilyMemberSizeLayout, idFamilyTitleLayout, mergeRecyclerView);
        }
        // id still holds the last value assigned before the break, so the message names the first
        // view that was not found, e.g. merge_recycler_view when only the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
