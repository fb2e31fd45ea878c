package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows of a hot group list (older-version helper, written from the tag activities and newest
 * lists): the given space below each row, and above the first one too unless told not to.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean spaceAboveFirst;

    public SpaceItemDecoration(int space) {
        this(space, true);
    }

    public SpaceItemDecoration(int space, boolean spaceAboveFirst) {
        this.space = space;
        this.spaceAboveFirst = spaceAboveFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int top = spaceAboveFirst && parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.set(0, top, 0, space);
    }
}
