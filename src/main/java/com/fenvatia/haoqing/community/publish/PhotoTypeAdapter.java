/*
 * Shows the selectable photo types with icon and name and keeps one of them highlighted by
 * position. The row at selectedPosition is drawn fully opaque and every other row at 0.3 alpha. A
 * click reports the position and type to the listener, then moves selectedPosition there and
 * rebinds all rows.
 */
package com.fenvatia.haoqing.community.publish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.R;

import java.util.List;

public class PhotoTypeAdapter extends RecyclerView.Adapter {
    public List<EnumEditPhotoType> types;
    public OnPhotoTypeChangeListener listener;
    public Context context;

    public PhotoTypeAdapter(Context context, List<EnumEditPhotoType> types) {
        this.context = context;
        this.types = types;
    }

    /**
     * An index into types, not a type. It starts at 0 so the first type is highlighted before any
     * click, and it is not checked against the list size.
     */
    public int selectedPosition = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.bbs_edit_photo_type_item, parent, false));
    }

    public void setListener(OnPhotoTypeChangeListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoTypeViewHolder photoTypeViewHolder = (PhotoTypeViewHolder) holder;
        final EnumEditPhotoType enumEditPhotoType = types.get(position);
        photoTypeViewHolder.nameView.setText(context.getResources().getString(enumEditPhotoType.getName()));
        photoTypeViewHolder.iconView.setImageResource(enumEditPhotoType.getIcon());
        if (selectedPosition == position) {
            photoTypeViewHolder.itemView.setAlpha(1.0f);
        } else {
            photoTypeViewHolder.itemView.setAlpha(0.3f);
        }

    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public class PhotoTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public PhotoTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener runs before selectedPosition changes, so inside the callback
                    // the field still holds the previous choice.
                    listener.onChanegEditType(getAdapterPosition(), types.get(getAdapterPosition()));
                }
                selectedPosition = getAdapterPosition();
                // A full rebind is needed because both the old and the new row change alpha.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    public interface OnPhotoTypeChangeListener {
        void onChanegEditType(int position, EnumEditPhotoType type);
    }
}
