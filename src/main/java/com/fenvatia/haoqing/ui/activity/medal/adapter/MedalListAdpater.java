/*
 * Outer list of medal categories, where each row is a GridViewHolder that shows one category's
 * filtered medals as an inner grid. filterType (1 all, 2 earned only) and sourceType are set once
 * here and copied into every row holder at creation. With no setters, changing them takes a new
 * adapter.
 */
package com.fenvatia.haoqing.ui.activity.medal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.medal.export.bean.MedalCategoryBean;
import com.fenvatia.scale.R;

import java.util.List;

/**
 * 勋章
 */
public class MedalListAdpater extends RecyclerView.Adapter<GridViewHolder> {
    private Context context;
    private List<MedalCategoryBean> categoryBeans;
    private int filterType; // 1全部、 2已获得

    private int sourceType;

    public MedalListAdpater(Context context, List<MedalCategoryBean> categoryBeans, int filterType, int sourceType) {
        this.context = context;
        this.categoryBeans = categoryBeans;
        this.filterType = filterType;
        this.sourceType = sourceType;
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        // Rows whose category has no medals left after filtering hide themselves inside bind, so
        // every category still takes a position here.
        if (categoryBeans != null) {
            MedalCategoryBean data = categoryBeans.get(position);
            holder.bind(data);
        }
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerview, parent, false);
        return new GridViewHolder(view, filterType, sourceType);
    }

    @Override
    public int getItemCount() {
        if (categoryBeans != null) {
            return categoryBeans.size();
        } else {
            return 0;
        }
    }
}
