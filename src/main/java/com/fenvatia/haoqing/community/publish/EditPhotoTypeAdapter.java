/*
 * Shows the photo edit modes as a row of icon-and-name items with one item selected. The selected
 * item is drawn at full opacity and the others at 0.3. A tap first reports its position and type
 * to the listener, then stores that position as selected and redraws every item.
 */
package com.fenvatia.haoqing.community.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.community.R;

import java.util.List;

public class EditPhotoTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<EnumEditPhotoType> types;
    private OnPhotoTypeChangedListener listener;
    /**
     * Starts at 0, so the first item is highlighted before any tap.
     */
    private int selectedIndex = 0;

    public EditPhotoTypeAdapter(Context context, List<EnumEditPhotoType> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public void setOnTypeChangedListener(OnPhotoTypeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoTypeViewHolder viewHolder = (PhotoTypeViewHolder) holder;
        EnumEditPhotoType type = types.get(position);
        // getName and getIcon hold resource ids for the label text and the drawable.
        viewHolder.nameView.setText(context.getResources().getString(type.getName()));
        viewHolder.iconView.setImageResource(type.getIcon());
        // Alpha is set in both branches because recycled views keep the value from their previous
        // binding.
        if (selectedIndex == position) {
            viewHolder.itemView.setAlpha(1);
        } else {
            viewHolder.itemView.setAlpha(0.3f);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.bbs_edit_photo_type_item, parent, false));
    }

    private class PhotoTypeViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;

        public PhotoTypeViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            if (listener != null) {
                // The listener runs before selectedIndex changes, so at that moment the adapter
                // still holds the previous selection.
                listener.onChanegEditType(getAdapterPosition(), types.get(getAdapterPosition()));
            }
            selectedIndex = getAdapterPosition();
            // Redraws every item because both the previously selected item and the newly selected
            // one change alpha.
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Receives the tapped position along with its edit mode.
     */
    public interface OnPhotoTypeChangedListener {
        void onChanegEditType(int index, EnumEditPhotoType type);
    }
}
