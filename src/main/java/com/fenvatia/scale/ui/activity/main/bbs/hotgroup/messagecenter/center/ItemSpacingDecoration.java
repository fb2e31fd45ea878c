package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center;

import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space under the rows of given view types (older-version helper, written from MessageCenterFragment, which maps
 * the system notices' view type to 8 dp).
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final SparseIntArray spaceByViewType;

    public ItemSpacingDecoration(SparseIntArray spaceByViewType) {
        this.spaceByViewType = spaceByViewType;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        outRect.bottom = spaceByViewType.get(holder.getItemViewType(), 0);
    }
}
