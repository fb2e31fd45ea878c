/*
 * Grid adapter for one category's medals. It creates an ItemViewHolder per cell with the type and
 * userId fixed at construction, and binds each cell with the shared listType. Detached cells have
 * their view Animation cleared.
 */
package com.fenvatia.haoqing.ui.activity.medal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.scale.R;

import java.util.List;

/**
 * 勋章
 */
public class MedalGridAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private Context context;
    private List<MedalBean> medals;
    private int listType; //列表类型   1：等级， 2：普通
    /**
     * Passed to every ItemViewHolder as its viewType, which picks the progress (1) or compact (2)
     * layout.
     */
    private int type;
    private int userId;
    public MedalGridAdapter(Context context, List<MedalBean> medals, int listType, int type, int userId) {
        this.context = context;
        this.medals = medals;
        this.listType = listType;
        this.type = type;
        this.userId = userId;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (medals != null) {
            // Every cell is bound with the same listType, so level and progress visibility is
            // uniform across the grid.
            MedalBean data = medals.get(position);
            holder.bind(data, listType);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medal, parent, false);
        return new ItemViewHolder(view, type, userId);
    }

    @Override
    public int getItemCount() {
        if (medals != null) {
            return medals.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.itemView != null) {
            // This clears only a view Animation. The holder's scale AnimatorSet is cancelled on
            // its next bind, either before a new pulse starts or when the pulse is dropped.
            holder.itemView.clearAnimation();
        }
    }
}
