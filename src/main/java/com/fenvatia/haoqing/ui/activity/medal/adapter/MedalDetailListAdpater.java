/*
 * Adapter for the medal detail carousel, where each item is just the medal's image, earned or
 * locked, loaded at 200 dp. A MedalItemAnimator built from the constructor's type is told about
 * every created view, and about every bind with its position and the item count, before the image
 * is set. The list is held by reference, so setItem and updateItem change the caller's list in
 * place.
 */
package com.fenvatia.haoqing.ui.activity.medal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.activity.medal.library.MedalItemAnimator;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtils;

import java.util.List;

/**
 * 勋章
 */
public class MedalDetailListAdpater extends RecyclerView.Adapter<MedalDetailListAdpater.ViewHolder> {
    private Context context;
    private List<MedalBean> medals;
    private MedalItemAnimator animationHelper;
    public MedalDetailListAdpater(Context context, List<MedalBean> medals, int type) {
        this.context = context;
        this.medals = medals;
        animationHelper = new MedalItemAnimator(type);
    }

    /**
     * Returns null only when there is no list; a position outside the list throws from List.get.
     */
    public MedalBean getItem(int position) {
        if (medals != null) {
            return medals.get(position);
        }
        return null;
    }

    /**
     * Requires a non-null list and an index inside it. Without notifyItemChanged the row keeps its
     * old image until it is rebound.
     */
    public void setItem(MedalBean data, int pos) {
        medals.set(pos, data);
    }

    /**
     * Replaces the entry and redraws it.
     */
    public void updateItem(MedalBean data, int pos) {
        setItem(data, pos);
        notifyItemChanged(pos);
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The animator gets the position and the total count, for example position 2 of 5, before
        // any content is set.
        animationHelper.onBindViewHolder(holder.itemView, position, getItemCount());

        if (medals != null) {
            MedalBean data = medals.get(position);
            // isReceive == 1 picks the earned image and anything else picks the locked one; an
            // empty URL keeps the previous image.
            if (data.getIsReceive() == 1) {
                //已获得
                String receive = data.getImg();
                if (!TextUtils.isEmpty(receive)) {
                    holder.medalImage.loadImageResized(receive, DensityUtils.dp2px(context, 200));
                }
            } else {
                //未获得
                String notReceive = data.getLockImg();
                if (!TextUtils.isEmpty(notReceive)) {
                    holder.medalImage.loadImageResized(notReceive, DensityUtils.dp2px(context, 200));
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_detail, parent, false);
        // The animator sees each new view together with its parent before the holder wraps it.
        animationHelper.onCreateViewHolder(parent, itemView);
        return new ViewHolder(itemView);
    }

    /**
     * 勋章
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageDraweeView medalImage;
        public final ImageView shadowView;

        public ViewHolder(View itemView) {
            super(itemView);
            medalImage = itemView.findViewById(R.id.imageView);
            shadowView = itemView.findViewById(R.id.iv_shadow);

        }
    }
}
