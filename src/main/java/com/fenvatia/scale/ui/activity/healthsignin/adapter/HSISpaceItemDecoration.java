package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;

/**
 * The check-in list's spacing (the class stands nowhere in the sources; written from its callers,
 * the check-in page and its history): every row inset by left and right, a card's header (but the
 * list's first row) a gap above it, the list's last row a gap below it. The adapter tells a header by
 * its row layout.
 */
public class HSISpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView.Adapter<?> adapter;
    private final int cardGap;
    private final int left;
    private final int right;
    private final int bottom;

    public HSISpaceItemDecoration(RecyclerView.Adapter<?> adapter, int cardGap, int left, int right, int bottom) {
        this.adapter = adapter;
        this.cardGap = cardGap;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = left;
        outRect.right = right;
        if (position > 0 && adapter.getItemViewType(position) == R.layout.health_sign_in_header_layout) {
            outRect.top = cardGap;
        }
        if (position == adapter.getItemCount() - 1) {
            outRect.bottom = bottom;
        }
    }
}
