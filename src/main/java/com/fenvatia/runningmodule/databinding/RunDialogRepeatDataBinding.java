/*
 * Binds the run_dialog_repeat_data layout, a FrameLayout root containing a RecyclerView under the
 * id recycleview. inflate creates the layout and forwards its root to bind. bind returns the
 * binding once that one lookup succeeds and otherwise throws a NullPointerException carrying the
 * id's resource name.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class RunDialogRepeatDataBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycleview;

    private RunDialogRepeatDataBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recycleview) {
        this.rootView = rootView;
        this.recycleview = recycleview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunDialogRepeatDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunDialogRepeatDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself, with a given parent only
        // supplying layout parameters; a true attachToParent with a null parent throws on the next
        // line.
        View root = inflater.inflate(R.layout.run_dialog_repeat_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunDialogRepeatDataBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view when a lookup fails.
        int id;
        missingId: {
            id = R.id.recycleview;
            RecyclerView recycleview = rootView.findViewById(id);
            if (recycleview == null) {
                break missingId;
            }

            // The only lookup found the RecyclerView; the cast requires the bound view to be a
            // FrameLayout, or a ClassCastException is thrown.
            return new RunDialogRepeatDataBinding((FrameLayout) rootView, recycleview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
