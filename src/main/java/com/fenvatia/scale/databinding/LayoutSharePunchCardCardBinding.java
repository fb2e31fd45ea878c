/*
 * Gives typed access to the views of the punch-card share layout: a ConstraintLayout, two
 * RecyclerViews and a YMShareHeaderView. inflate requires a non-null parent, inflates the layout
 * into it and binds against that parent. bind looks up the four views in a fixed order and throws
 * a NullPointerException naming the first one absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;

public final class LayoutSharePunchCardCardBinding implements ViewBinding {

    /**
     * Holds the view that bind searched; after inflate this is the caller's parent rather than a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout dietView;

    @NonNull
    public final RecyclerView rvNoteView;

    @NonNull
    public final RecyclerView rvPunchInfo;

    @NonNull
    public final YMShareHeaderView ymShareHeader;

    private LayoutSharePunchCardCardBinding(@NonNull View rootView, @NonNull ConstraintLayout dietView,
            @NonNull RecyclerView rvNoteView, @NonNull RecyclerView rvPunchInfo,
            @NonNull YMShareHeaderView ymShareHeader) {
        this.rootView = rootView;
        this.dietView = dietView;
        this.rvNoteView = rvNoteView;
        this.rvPunchInfo = rvPunchInfo;
        this.ymShareHeader = ymShareHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSharePunchCardCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views become children of parent here, which is why bind is handed parent as
        // its root.
        inflater.inflate(R.layout.layout_share_punch_card_card, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutSharePunchCardCardBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // On the first null lookup, control leaves this block with id set to the missing ID.
        // Reaching the return means all four views were found.
        missingId: {
            id = R.id.diet_view;
            ConstraintLayout dietView = rootView.findViewById(id);
            if (dietView == null) {
                break missingId;
            }

            id = R.id.rv_note_view;
            RecyclerView rvNoteView = rootView.findViewById(id);
            if (rvNoteView == null) {
                break missingId;
            }

            id = R.id.rv_punch_info;
            RecyclerView rvPunchInfo = rootView.findViewById(id);
            if (rvPunchInfo == null) {
                break missingId;
            }

            id = R.id.ym_share_header;
            YMShareHeaderView ymShareHeader = rootView.findViewById(id);
            if (ymShareHeader == null) {
                break missingId;
            }

            return new LayoutSharePunchCardCardBinding(rootView, dietView, rvNoteView, rvPunchInfo,
                    ymShareHeader);
        }
        // The numeric ID is converted back to its resource name so that the exception text
        // identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
