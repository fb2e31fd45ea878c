/*
 * Supplies the rows of the option popup: one text row per string in items, and a click on a row
 * sends its position to itemClickListener. The light-theme flag is static, so every adapter shares
 * it, and each view holder reads it only when it is created.
 */
package com.fenvatia.haoqing.ui.view.longclick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;

public class LongClickDataAdapter extends RecyclerView.Adapter<LongClickDataAdapter.ItemViewHolder> {

    public final Context context;
    public String[] items;
    /**
     * Static, so setLightTheme on any instance changes it for all, and holders already built keep
     * the background they were given.
     */
    public static boolean lightTheme;

    public LongClickDataAdapter(Context context) {
        this.context = context;
    }

    public static boolean isLightTheme() {
        return lightTheme;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Binding before setItems leaves the row untouched.
        if (items == null || i > items.length || i < 0) {
            return;
        }

        String text = items[i];
        // Null or empty entries clear the row's text and listener, then return early.
        if (text == null || TextUtils.isEmpty(text)) {
            holder.titleView.setText("");
            holder.titleView.setOnClickListener(null);
            return;
        }

        holder.titleView.setText(text);
        // Reports the position i captured at this bind, together with the row's root view rather
        // than the clicked text view.
        holder.titleView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.itemView, i);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.common_long_click_item, viewGroup, false));
    }

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(@NonNull String[] items) {
        // Stores the given array itself and rebinds every row.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setLightTheme(boolean lightTheme) {
        LongClickDataAdapter.lightTheme = lightTheme;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.common_long_click_item_tv);

            // The light background is applied only at creation; otherwise the layout's own
            // background stays.
            if (isLightTheme()) {
                this.titleView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.theme_color_tv_selector_bg));
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * @param view:     点击的控件
         * @param position: 点击的位置
         */
        void onItemClick(View view, int position);
    }
}
