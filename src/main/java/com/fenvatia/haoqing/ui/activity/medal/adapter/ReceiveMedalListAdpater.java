/*
 * Adapter for a list of received medals. Each cell shows the earned image at 94 dp and the name,
 * plus a red level badge in the custom font for category 1. As in the detail adapter, a
 * MedalItemAnimator built from type is told about each created view and each bind. The holder
 * fixes the name and label text sizes and the name color once, at creation.
 */
package com.fenvatia.haoqing.ui.activity.medal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.activity.medal.library.MedalItemAnimator;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtils;

import java.util.List;

/**
 * 勋章
 */
public class ReceiveMedalListAdpater extends RecyclerView.Adapter<ReceiveMedalListAdpater.ViewHolder> {
    private Context context;
    private List<MedalBean> medals;
    private MedalItemAnimator animationHelper;
    public ReceiveMedalListAdpater(Context context, List<MedalBean> medals, int type) {
        this.context = context;
        this.medals = medals;
        animationHelper = new MedalItemAnimator(type);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Called on every bind before any content is set, with the position and total count, for
        // example 0 of 8.
        animationHelper.onBindViewHolder(holder.itemView, position, getItemCount());

        if (medals != null) {
            MedalBean data = medals.get(position);
            if (data != null) {
                // Only the earned image is used here, never the locked one. An empty URL or name
                // leaves the previous value in place.
                String receive = data.getImg();
                if (!TextUtils.isEmpty(receive)) {
                    holder.medalImage.loadImageResized(receive, DensityUtils.dp2px(context, 94));
                }
                String name = data.getName();
                if (!TextUtils.isEmpty(name)) {
                    holder.nameText.setText(name);
                }

                // Category 1 gets the level badge, with its background set on each bind. Other
                // categories hide it, so a recycled cell does not keep a stale badge.
                if (data.getCategory() == 1) {
                    //等级 勋章
                    holder.levelText.setTypeface(FontUtils.getTypeface(context));
                    holder.levelText.setText(String.valueOf(data.getLevel()));
                    holder.levelText.setBackgroundResource(R.drawable.bg_rec_red90_solid);
                    holder.levelText.setVisibility(View.VISIBLE);
                } else {
                    holder.levelText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (medals != null) {
            return medals.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_medal, parent, false);
        // The animator prepares each inflated view with its parent before the holder is built.
        animationHelper.onCreateViewHolder(parent, itemView);
        return new ViewHolder(itemView);
    }

    /**
     * 勋章
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageDraweeView medalImage;
        private TextView nameText;
        private TextView levelText;

        public ViewHolder(View itemView) {
            super(itemView);
            medalImage = itemView.findViewById(R.id.imageView);
            nameText = itemView.findViewById(R.id.tv_medal_name);
            levelText = itemView.findViewById(R.id.tv_medal_label);
            // TextView.setTextSize(float) uses sp, so these are 15 sp and 11 sp. The inner
            // non-static class reads the adapter's context for the white80 color.
            nameText.setTextSize(15);
            nameText.setTextColor(context.getResources().getColor(R.color.white80));
            levelText.setTextSize(11);
        }
    }
}
