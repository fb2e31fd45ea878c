/*
 * Binds FastSignInBean items to rows that show a title, message, icon and a check mark, with the
 * mark shown only on the row at selectedPosition. Row taps are reported through OnCheckListener
 * with the adapter position. A tap does not move the mark by itself, so the host must call
 * setSelectedPosition, which rebinds every row.
 */
package com.fenvatia.haoqing.health.diet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FastSignInBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.List;

public class DietFastSignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FastSignInBean> items;
    private Context context;
    private OnCheckListener listener;

    /**
     * Starts at 2, so the third row is checked before any call to setSelectedPosition. A value
     * outside the list range checks no row.
     */
    private int selectedPosition = 2;   // 默认选中的位置

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows because both the old and the new checked row need their mark updated.
        notifyDataSetChanged();
    }

    public interface OnCheckListener {
        void onCheck(int position);
    }

    /**
     * The list is used as given and must be non-null, since getItemCount and onBindViewHolder read
     * it directly.
     */
    public DietFastSignInAdapter(List<FastSignInBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // Every bind sets all three fields, so a recycled row never keeps text or a check mark
        // from its previous item.
        FastSignInBean item = items.get(position);
        itemHolder.titleView.setText(item.getTitle());
        itemHolder.messageView.setText(item.getMessage());

        // 设置勾选状态
        if (selectedPosition == position) {
            itemHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an unchecked row takes no space for the mark.
            itemHolder.checkView.setVisibility(View.GONE);
        }

        // 图标
        itemHolder.iconView.setImageIds(item.getImgIds());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so the cast in onBindViewHolder always succeeds.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_diet_fast_sign_in, parent, false));
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView messageView;
        ImageView checkView;
        private ImageDraweeView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            checkView = itemView.findViewById(R.id.iv_check);
            messageView = itemView.findViewById(R.id.tv_message);
            titleView = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(v -> {
                if(listener != null){
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or has not been laid out yet, and the listener receives that
                    // value unchanged.
                    listener.onCheck(getAdapterPosition());
                }
            });
        }
    }
}
