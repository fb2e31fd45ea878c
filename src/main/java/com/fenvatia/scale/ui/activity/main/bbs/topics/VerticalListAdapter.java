/*
 * Keeps a list of KnowledgeBean rows that setData replaces and addData extends. Each row is bound
 * to item_knowledge_vertical with the title, an image loaded at a third of the screen width, and a
 * click that starts KnowledgeDetailActivity with the article id in KNOWLEDGE_OTHER mode.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.bbs.topics.view.KnowledgeListsImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of a knowledge list, one to a row (older-version helper, written from its screen
 * KnowledgeListsVerticalActivity): each shows its picture and title, and a click opens the article in the
 * program's knowledge detail screen.
 */
public class VerticalListAdapter extends RecyclerView.Adapter<VerticalListAdapter.ViewHolder> {

    /**
     * Inflates every row and is passed to the detail screen on click.
     */
    private final Context context;
    private final List<KnowledgeBean> items = new ArrayList<>();

    public VerticalListAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows. */
    public void setData(List<KnowledgeBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /** Appends a loaded page. */
    public void addData(List<KnowledgeBean> data) {
        // The size is read before adding, so the insert notice covers only the new rows. For
        // example, 20 rows plus 10 new ones report rows 20 to 29 as inserted, and the old rows are
        // not bound again.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_vertical, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KnowledgeBean bean = items.get(position);
        holder.title.setText(bean.getTitle());
        holder.image.setUrl(bean.getImgUrl());
        // On a 1080 px wide screen the image is loaded for 360 px.
        holder.image.loadImage(context.getResources().getDisplayMetrics().widthPixels / 3);
        // The listener is set again on each bind, so a recycled row opens the article it now shows
        // rather than its previous one.
        holder.itemView.setOnClickListener(v ->
                KnowledgeDetailActivity.startActivity(context, bean.getId(), KnowledgeEnterMode.KNOWLEDGE_OTHER));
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
            image = itemView.findViewById(R.id.knowledge_vertical_item_image);
            title = itemView.findViewById(R.id.knowledge_vertical_item_title);
        }
    }
}
