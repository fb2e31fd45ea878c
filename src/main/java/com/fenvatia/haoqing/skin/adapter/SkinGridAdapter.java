/*
 * Shows a list of SkinBean entries as grid cells built from the item_skin layout. Each cell takes
 * its name, image, selected state and used badge from its bean. The adapter holds the caller's
 * list by reference: setItem replaces one entry and rebinds only that cell, while setSkinList
 * swaps the whole list and rebinds every cell. A tap goes first to the current
 * OnItemClickListener, with the bound position and this adapter, and then to the analytics click
 * helper.
 */
package com.fenvatia.haoqing.skin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.skin.export.bean.SkinBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import app.date.DensityUtils;

import java.util.List;

public class SkinGridAdapter extends RecyclerView.Adapter<SkinGridAdapter.ViewHolder> {

    /**
     * Receives the tapped view, the position the cell had when it was bound, and this adapter
     * instance, on which getItem and setItem can be called.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, RecyclerView.Adapter adapter);
    }

    private Context context;
    private List<SkinBean> skinList;
    private OnItemClickListener listener;


    public SkinGridAdapter(Context context, List<SkinBean> skinList, OnItemClickListener listener) {
        this.context = context;
        this.skinList = skinList;
        this.listener = listener;
    }

    /**
     * A null list yields null; otherwise List.get throws for any position outside 0 to size-1.
     */
    public SkinBean getItem(int position) {
        return (skinList != null) ? skinList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder, which reads
        // skinList without a null check.
        return (skinList != null) ? skinList.size() : 0;
    }

    /**
     * Requires a non-null list that supports set and an index within its bounds; notifyItemChanged
     * rebinds only that one cell.
     */
    public void setItem(SkinBean skinBean, int itemIndex) {
        skinList.set(itemIndex, skinBean);
        notifyItemChanged(itemIndex);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SkinBean skinBean = skinList.get(position);

        if (skinBean != null) {
            // Holders are reused, so an empty name clears the text and an empty image hides the view.
            if (!TextUtils.isEmpty(skinBean.getName())) {
                holder.textView.setText(skinBean.getName());
            } else {
                holder.textView.setText("");
            }

            if (!TextUtils.isEmpty(skinBean.getImg())) {
                holder.imageView.setVisibility(View.VISIBLE);
                // The image is requested at the pixel size that 97 dp converts to on this device.
                holder.imageView.loadImage(skinBean.getImg(), DensityUtils.dpToPx(97.0F));
            } else {
                holder.imageView.setVisibility(View.INVISIBLE);
            }
            // Selection is shown only through the enabled state of llBg, not through a separate
            // view.
            if (skinBean.isSelected()) {
                holder.llBg.setEnabled(true);
            } else {
                holder.llBg.setEnabled(false);
            }

            if (skinBean.isUsed()) {
                holder.ivUsed.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so an unused cell's badge takes no layout space,
                // while a hidden image above keeps its space.
                holder.ivUsed.setVisibility(View.GONE);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // listener is read at tap time, so a listener set later through setListener
                    // also applies to cells that are already bound.
                    if (listener != null) {
                        listener.onItemClick(v, position, SkinGridAdapter.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skin, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the four row views once per inflated row, so binding does no lookups; the casts
     * require item_skin to use these exact view types.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout llBg;
        public final ImageDraweeView imageView;
        public final TextView textView;
        public final ImageView ivUsed;

        public ViewHolder(View view) {
            super(view);
            llBg = (LinearLayout) view.findViewById(R.id.ll_bg);
            imageView = (ImageDraweeView) view.findViewById(R.id.imageView);
            textView = (TextView) view.findViewById(R.id.textView);
            ivUsed = (ImageView) view.findViewById(R.id.iv_used);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given reference without copying it, so later edits to that list appear only after
     * a notify call; notifyDataSetChanged rebinds every cell.
     */
    public void setSkinList(List<SkinBean> skinList) {
        this.skinList = skinList;
        notifyDataSetChanged();
    }
}
