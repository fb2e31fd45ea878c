/*
 * Binds one medal category row: it shows the category title, filters the category's medals by
 * filterType, and hides the whole row when nothing is left. Otherwise it fills the inner
 * RecyclerView with a three-column vertical grid driven by a new MedalGridAdapter, so each bind
 * replaces the inner adapter. The filter mode and source type are fixed per holder at construction
 * and handed on to the grid adapter.
 */
package com.fenvatia.haoqing.ui.activity.medal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCategoryBean;
import decoration.GridSpacingItemDecoration;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章
 */
public class GridViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RecyclerView recyclerView;
    private TextView titleView;
    /**
     * Column count shared by the GridLayoutManager and the spacing decoration, so the spacing
     * matches the columns.
     */
    private final int spanCount = 3;
    private int sourceType;

    private int filterType; // 1全部、 2已获得

    public GridViewHolder(@NonNull View itemView, int filterType, int sourceType) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.item_recyclerview);
        titleView = itemView.findViewById(R.id.tv_title);
        context = itemView.getContext();
        this.filterType = filterType;
        this.sourceType = sourceType;
    }

    public void bind(MedalCategoryBean data) {
        if (data != null) {
            // When the name is empty the title text is left as it was.
            if (!TextUtils.isEmpty(data.getCategoryName())) {
                titleView.setText(data.getCategoryName());
            }
            List<MedalBean> medals = filterMedals(data.getMedals()); // 过滤
            // Example: filterType 2 with three medals, none of them with isReceive 1, yields an
            // empty list, so the row collapses to GONE and no grid is set up.
            if (medals.size() > 0) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                return;
            }

            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false));
            // 复用时只添加一次间距
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, DensityUtils.dp2px(context, 20), false));
            }

            // Arguments are positional: the category becomes the adapter's listType, filterType
            // becomes its type, and sourceType becomes its userId. The list is filtered a second
            // time here rather than reusing medals.
            recyclerView.setAdapter(new MedalGridAdapter(context, filterMedals(data.getMedals()), data.getCategory(), filterType, sourceType));
        }
    }

    /**
     * 根据类型进行过滤
     */
    private List<MedalBean> filterMedals(List<MedalBean> medals) {
        // A null medal list counts as empty, so bind hides the row.
        if (medals == null) {
            return new ArrayList<>();
        }

        // Mode 1 returns the caller's list itself, not a copy, and any value other than 1 or 2
        // falls through to the same unfiltered result.
        if (filterType == 1) {
            return medals;
        } else if (filterType == 2) {
            List<MedalBean> filterMedals = new ArrayList<>();
            for (int i = 0; i < medals.size(); i++) {
                MedalBean medal = medals.get(i);
                //1.全部 2 已获得
                if (medal != null && medal.getIsReceive() == 1) {
                    filterMedals.add(medal);
                }
            }
            return filterMedals;
        }
        return medals;
    }
}
