/*
 * Holds typed references to the LinearLayout root and two views inside it, a RecyclerView and a
 * TextView, from the activity_rope_challenge layout. Both inflate overloads inflate that layout
 * and then call bind. bind is the only caller of the private constructor, so every instance has
 * had both views looked up and found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityBelleLorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvNumber;

    private ActivityBelleLorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBelleLorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBelleLorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params and bind gets the inflated
        // root. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_rope_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBelleLorBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block leaves id on the first ID whose lookup returned null, and the
        // code after the block names it in the exception.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            return new ActivityBelleLorBinding((LinearLayout) rootView, recycler, tvNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
