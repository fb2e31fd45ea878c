package com.fenvatia.scale.ui.activity.zalvadex.detail.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.WSDHeaderModel;

import app.date.DensityUtils;

/**
 * Spacing of the older weight detail list (ZalvaDexDetailActivity), written from its caller: a gap
 * above each day header but the first, so the days stand apart.
 */
public class ZalvaDexDetailItemDecoration extends RecyclerView.ItemDecoration {
    private final EpoxyControllerAdapter adapter;
    private final int headerGap;

    public ZalvaDexDetailItemDecoration(Context context, EpoxyControllerAdapter adapter) {
        this.adapter = adapter;
        this.headerGap = DensityUtils.dpToPx(context, 8f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= 0 || position >= adapter.getItemCount()) {
            return;
        }
        EpoxyModel<?> model = adapter.getModelAtPosition(position);
        if (model instanceof WSDHeaderModel) {
            outRect.top = headerGap;
        }
    }
}
