package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space below each row of a one-column clock list (older-version helper). */
class ListSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    ListSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
