/*
 * Holds typed references into the activity_family_member_message layout: a LinearLayout root plus
 * two children found by id. inflate builds the tree detached from any parent, attaches it only
 * when asked, and hands it to bind; bind can also be called directly on an existing tree. bind
 * looks up the children in order and throws a NullPointerException naming the first absent id, so
 * a returned binding never holds a null field.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityFamilyMemberMessageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomListNoDataLayout idFamilyMemberSizeLayout;

    @NonNull
    public final CustomTitleView idFamilyTitleLayout;

    private ActivityFamilyMemberMessageBinding(@NonNull LinearLayout rootView, @NonNull CustomListNoDataLayout idFamilyMemberSizeLayout, @NonNull CustomTitleView idFamilyTitleLayout) {
        this.rootView = rootView;
        this.idFamilyMemberSizeLayout = idFamilyMemberSizeLayout;
        this.idFamilyTitleLayout = idFamilyTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyMemberMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyMemberMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply LayoutParams without
        // attaching; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_family_member_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyMemberMessageBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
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

            // Reached only when both lookups found a view; the cast to LinearLayout throws
            // ClassCastException for any other root type.
            return new ActivityFamilyMemberMessageBinding((LinearLayout) rootView,
                    idFamilyMemberSizeLayout, idFamilyTitleLayout);
        }
        // After a break, id equals the id whose lookup returned null, e.g. id_family_title_layout
        // when only the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
