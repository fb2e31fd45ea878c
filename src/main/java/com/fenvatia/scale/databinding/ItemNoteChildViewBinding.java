/*
 * Wraps the item_note_child_view layout, whose ConstraintLayout root contains one required child
 * view with id bar. Both inflate overloads end in bind, which throws a NullPointerException naming
 * the resource when bar is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemNoteChildViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bar;

    private ItemNoteChildViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bar) {
        this.rootView = rootView;
        this.bar = bar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoteChildViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteChildViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent provide layout parameters. Attaching is
        // done by addView only when requested, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_note_child_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteChildViewBinding bind(@NonNull View rootView) {

        View bar = rootView.findViewById(R.id.bar);
        if (bar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.bar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to ConstraintLayout without a check, so a different root type throws
        // ClassCastException.
        return new ItemNoteChildViewBinding((ConstraintLayout) rootView, bar);
    }
}
