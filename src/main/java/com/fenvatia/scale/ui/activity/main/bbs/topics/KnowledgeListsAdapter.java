package com.fenvatia.scale.ui.activity.main.bbs.topics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.ui.activity.main.bbs.topics.view.KnowledgeListsImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of a knowledge list, two to a row (older-version helper, written from its screen
 * KnowledgeListsContentActivity): each shows its small picture and its title. The list's type (1 or 2)
 * names only the screen's title, so the rows look the same for both.
 */
public class KnowledgeListsAdapter extends RecyclerView.Adapter<KnowledgeListsAdapter.ViewHolder> {

    private final Context context;
    private final List<CardsDetailBean> items = new ArrayList<>();

    public KnowledgeListsAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows. */
    public void setData(List<CardsDetailBean> data, int knowledgeType) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /** Appends a loaded page. */
    public void addData(List<CardsDetailBean> data, int knowledgeType) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_lists, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CardsDetailBean bean = items.get(position);
        holder.title.setText(bean.getTitle());
        holder.image.setUrl(bean.getSmallImgUrl());
        holder.image.loadImage(context.getResources().getDisplayMetrics().widthPixels / 2);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final KnowledgeListsImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.knowledge_lists_item_image);
            title = itemView.findViewById(R.id.knowledge_lists_item_title);
        }
    }
}
