package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space around the cards of a two-column clock list (older-version helper): half the space on each side. */
class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    GridSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
