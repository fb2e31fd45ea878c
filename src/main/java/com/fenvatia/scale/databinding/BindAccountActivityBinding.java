/*
 * Binds the bind_account_activity layout, whose LinearLayout root holds a RecyclerView, to an
 * object exposing that list. Both inflate paths end in bind, which throws a NullPointerException
 * naming bind_account_rcy if the list is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class BindAccountActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView bindAccountRcy;

    private BindAccountActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView bindAccountRcy) {
        this.rootView = rootView;
        this.bindAccountRcy = bindAccountRcy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.bind_account_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindAccountActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Here id is assigned only on the failure path. Java still treats it as definitely
            // assigned after the block, because the single break sets it first.
            RecyclerView bindAccountRcy = rootView.findViewById(R.id.bind_account_rcy);
            if (bindAccountRcy == null) {
                id = R.id.bind_account_rcy;
                break missingId;
            }

            // The root is cast to LinearLayout, which throws a ClassCastException if the layout's
            // top element is another type.
            return new BindAccountActivityBinding( (LinearLayout) rootView, bindAccountRcy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
