/*
 * Wraps the topics list layout, whose LinearLayout root holds a RecyclerView found under
 * R.id.topics_list_rv. inflate builds the tree from R.layout.activity_topics_list, and bind
 * returns an instance or throws if the list is missing.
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

public final class ActivityTopicsListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView topicsListRv;

    private ActivityTopicsListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView topicsListRv) {
        this.rootView = rootView;
        this.topicsListRv = topicsListRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_topics_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicsListBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup, so any break here means topics_list_rv was not in the tree,
        // and id keeps that value for the message.
        missingId: {
            id = R.id.topics_list_rv;
            RecyclerView topicsListRv = rootView.findViewById(id);
            if (topicsListRv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, after the
            // list has already been found.
            return new ActivityTopicsListBinding((LinearLayout) rootView, topicsListRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
