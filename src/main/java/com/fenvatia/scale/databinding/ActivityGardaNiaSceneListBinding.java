/*
 * Holds typed references to the title view and the list in the layout
 * R.layout.activity_fascia_gun_scene_list. inflate builds that tree and passes it to bind, which
 * looks up both ids and constructs the object only when both exist, so both public fields are
 * non-null in any instance.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityGardaNiaSceneListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTitleView gardaNiaSceneTitle;

    @NonNull
    public final RecyclerView rvGardaNiaSceneList;

    /**
     * Private; only bind calls it, after both lookups have succeeded.
     */
    private ActivityGardaNiaSceneListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomTitleView gardaNiaSceneTitle,
            @NonNull RecyclerView rvGardaNiaSceneList) {
        this.rootView = rootView;
        this.gardaNiaSceneTitle = gardaNiaSceneTitle;
        this.rvGardaNiaSceneList = rvGardaNiaSceneList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGardaNiaSceneListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGardaNiaSceneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false and attached by hand below, so bind gets this layout's root and not
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fascia_gun_scene_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGardaNiaSceneListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is updated before each lookup so a break leaves it naming the view that was not
            // found; if fascia_gun_scene_title is absent, the list is never searched.
            id = R.id.fascia_gun_scene_title;
            CustomTitleView gardaNiaSceneTitle = rootView.findViewById(id);
            if (gardaNiaSceneTitle == null) {
                break missingId;
            }

            id = R.id.rv_fascia_gun_scene_list;
            RecyclerView rvGardaNiaSceneList = rootView.findViewById(id);
            if (rvGardaNiaSceneList == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityGardaNiaSceneListBinding((ConstraintLayout) rootView,
                    gardaNiaSceneTitle, rvGardaNiaSceneList);
        }
        // Reached only on a break; the message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
