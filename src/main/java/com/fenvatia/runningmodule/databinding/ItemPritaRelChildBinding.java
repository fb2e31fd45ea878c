/*
 * Holds typed references to a row layout whose root is a LinearLayout containing an
 * ImageDraweeView and a TextView. Both inflate overloads build the layout and pass its root to
 * bind. bind can also be called on its own for a view inflated elsewhere. It looks each child up
 * by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemPritaRelChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageDraweeView pritaRelImg;

    @NonNull
    public final TextView pritaRelText;

    private ItemPritaRelChildBinding(@NonNull LinearLayout rootView,
            @NonNull ImageDraweeView pritaRelImg, @NonNull TextView pritaRelText) {
        this.rootView = rootView;
        this.pritaRelImg = pritaRelImg;
        this.pritaRelText = pritaRelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPritaRelChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPritaRelChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // while a given parent still supplies layout parameters. When attachToParent is true,
        // parent must be non-null, because it is used directly on the next line.
        View root = inflater.inflate(R.layout.item_run_course_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPritaRelChildBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view when a lookup fails.
        int id;
        missingId: {
            id = R.id.pritaRelImg;
            ImageDraweeView pritaRelImg = rootView.findViewById(id);
            if (pritaRelImg == null) {
                break missingId;
            }

            id = R.id.pritaRelText;
            TextView pritaRelText = rootView.findViewById(id);
            if (pritaRelText == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires the bound view itself to
            // be a LinearLayout, or a ClassCastException is thrown here.
            return new ItemPritaRelChildBinding((LinearLayout) rootView, pritaRelImg,
                    pritaRelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
