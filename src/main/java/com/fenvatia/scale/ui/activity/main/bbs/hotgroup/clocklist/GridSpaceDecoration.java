package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around the cards of a clock list or the hot group list (older-version helper): half the space on each side,
 * none above the first row when told so.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean spaceAboveFirst;

    GridSpaceDecoration(int space) {
        this(space, true);
    }

    public GridSpaceDecoration(int space, boolean spaceAboveFirst) {
        this.space = space;
        this.spaceAboveFirst = spaceAboveFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int top = spaceAboveFirst || parent.getChildAdapterPosition(view) != 0 ? space / 2 : 0;
        outRect.set(space / 2, top, space / 2, space / 2);
    }
}
