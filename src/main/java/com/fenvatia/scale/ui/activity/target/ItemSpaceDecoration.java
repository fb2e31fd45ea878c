package com.fenvatia.scale.ui.activity.target;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.date.DensityUtils;

/**
 * The plan calendar lists' row spacing, written from its caller (it stands nowhere): 10 dp below every row but
 * the last (a value chosen here).
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : DensityUtils.dip2px(10f));
    }
}
