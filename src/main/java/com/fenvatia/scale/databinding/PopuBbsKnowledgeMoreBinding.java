/*
 * Binds the popu_bbs_knowledge_more layout: a FrameLayout root, a close FrameLayout and a
 * RecyclerView. inflate inflates the layout and passes its root to bind. bind finds fl_close and
 * recycleview by id and throws on the first absent one. flContent is simply the root, so getRoot
 * and flContent return the same view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class PopuBbsKnowledgeMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flClose;

    /**
     * Not a child view; bind sets it to the root FrameLayout itself.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final RecyclerView recycleview;

    /**
     * Private, so bind is the only path to an instance and runs its null checks first.
     */
    private PopuBbsKnowledgeMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClose,
            @NonNull FrameLayout flContent, @NonNull RecyclerView recycleview) {
        this.rootView = rootView;
        this.flClose = flClose;
        this.flContent = flContent;
        this.recycleview = recycleview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuBbsKnowledgeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root; the caller is responsible for adding it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuBbsKnowledgeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the layout root is returned, and a non-null parent only
        // supplies its layout parameters. addView then attaches it when asked.
        View root = inflater.inflate(R.layout.popu_bbs_knowledge_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuBbsKnowledgeMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so a break reports the right view. If fl_close is
            // absent, recycleview is never searched.
            id = R.id.fl_close;
            FrameLayout flClose = (FrameLayout) rootView.findViewById(id);
            if (flClose == null) {
                break missingId;
            }

            // No lookup, so no break. A root that is not a FrameLayout throws a ClassCastException
            // here. id still holds R.id.fl_close until the next step overwrites it.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.recycleview;
            RecyclerView recycleview = (RecyclerView) rootView.findViewById(id);
            if (recycleview == null) {
                break missingId;
            }

            // rootView and flContent receive the same FrameLayout.
            return new PopuBbsKnowledgeMoreBinding((FrameLayout) rootView, flClose, flContent,
                    recycleview);
        }
        // Reached only when fl_close or recycleview was not found; the message carries its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
