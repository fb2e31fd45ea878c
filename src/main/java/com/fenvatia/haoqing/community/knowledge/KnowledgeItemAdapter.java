/*
 * Shows KnowledgeBean articles in a RecyclerView, one row each with a cover, title, optional tag
 * and read and like counts. addItems appends to the current list, while setItems swaps in the
 * caller's list object itself. Both then call notifyDataSetChanged, which rebinds every visible
 * row. Each view holder's click handler looks up the bean at its adapter position. It opens
 * KnowledgeDetailActivity with KNOWLEDGE_LIST and sends a click event to SensorsTracker.
 */
package com.fenvatia.haoqing.community.knowledge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import java.util.ArrayList;
import java.util.List;

import analytics2.SensorsTracker;

import app.date.NumberUtils;
import app.date.DensityUtils;
import app.date.StringUtil;

public class KnowledgeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and shared: after setItems this is the caller's own list, so outside changes show up
     * here and addItems writes into it.
     */
    public List<KnowledgeBean> items;
    public final Context context;

    public KnowledgeItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<KnowledgeBean> list) {
        // Adds to whichever list setItems last stored, so that list must accept additions.
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * No copy is made, and a null list would fail later in getItemCount.
     */
    public void setItems(List<KnowledgeBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder builds a KnowledgeItemViewHolder for every
        // viewType.
        KnowledgeItemViewHolder viewHolder = (KnowledgeItemViewHolder) holder;
        KnowledgeBean bean = items.get(position);
        // Converts 60 dp to pixels and uses that as the resize target for the cover image.
        viewHolder.imageCover.loadImageResized(bean.getImgUrl(), DensityUtils.dip2px(context, 60.0F));
        viewHolder.titleView.setText(bean.getTitle());
        // Both branches are needed because a recycled row keeps its last visibility. An empty tag
        // uses GONE so the tag takes no space.
        if (StringUtil.hasValue(bean.getTag())) {
            viewHolder.tagView.setText(bean.getTag());
            viewHolder.tagLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tagLayout.setVisibility(View.GONE);
        }

        // Builds the text as count, space, read label, " · ", count, space, like label, with each
        // count shortened by formatCountShort.
        viewHolder.numberView.setText(
                NumberUtils.formatCountShort(bean.getBrowseCount()) + " " + context.getResources().getString(R.string.bbs_read) + " · " +
                NumberUtils.formatCountShort(bean.getZanCount()) + " " + context.getResources().getString(R.string.bbs_like));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes attach false because RecyclerView adds the row to the parent itself.
        return new KnowledgeItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bbs_knowledge, parent, false));
    }

    public class KnowledgeItemViewHolder extends RecyclerView.ViewHolder {

        public ImageDraweeView imageCover;
        public TextView titleView;
        public CustomBlockLayout tagLayout;
        public TextView tagView;
        public TextView numberView;
        public KnowledgeItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageCover = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            tagView = itemView.findViewById(R.id.tv_tag);
            numberView = itemView.findViewById(R.id.tv_number);
            tagLayout = itemView.findViewById(R.id.tag_layout);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while a data change is still pending
                // layout, and the check below skips those clicks.
                int position = getAdapterPosition();
                if (items != null && items.size() > 0 && position != RecyclerView.NO_POSITION) {
                    KnowledgeBean bean = items.get(position);
                    KnowledgeDetailActivity.startActivity(context, bean.getId(), KnowledgeEnterMode.KNOWLEDGE_LIST);
                    // Sends the event payload as three strings: the literal "article", the id
                    // turned into text, and the title.
                    SensorsTracker.getInstance().trackArticleClick(new String[]{"article", "" + bean.getId(), bean.getTitle()});
                }
            });
        }
    }
}
