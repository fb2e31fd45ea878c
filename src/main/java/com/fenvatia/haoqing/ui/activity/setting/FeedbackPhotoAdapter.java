/*
 * Shows the photos picked for a feedback form as square tiles, followed by an add tile while fewer
 * than four photos are held. The add tile asks the listener to pick more photos; each photo tile
 * has a delete button that removes it from the list and redraws. The list is held by reference:
 * setPhotos stores the caller's list and getPhotos returns that same list, so deletions are
 * visible to whoever supplied it.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.imageselector.tool.ImageLoader;
import com.fenvatia.utils.common.ScreenUtils;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;

/**
 * 意见反馈选择照片适配器
 */
public class FeedbackPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LocalMedia> photos;
    private OnAddPhotoListener listener;
    private int itemSize;

    public interface OnAddPhotoListener {
        void addPhoto();
    }

    public FeedbackPhotoAdapter(Context context) {
        this.context = context;
        photos = new ArrayList<>();
        // Tile side is a quarter of the screen width left after 44dp of spacing; e.g. 1080px wide
        // at 3x density gives (1080 - 132) / 4 = 237px.
        itemSize = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 44.0F)) / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_photo, parent, false));
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add tile while under four photos: 2 photos give 3 items, 4
        // photos give 4 items and no add tile.
        if (photos.size() < 4) {
            return photos.size() + 1;
        }
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        // Every tile is forced to the square size on bind, overriding the item layout's own
        // dimensions.
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        viewHolder.itemView.setLayoutParams(layoutParams);
        // Only the last slot, and only while under four photos, is the add tile; every other
        // position maps straight to a photo.
        if (photos.size() < 4 && position == getItemCount() - 1) {
            viewHolder.addButton.setVisibility(View.VISIBLE);
            viewHolder.addButton.setImageResource(R.drawable.bbs_publish_btn_add);
            viewHolder.photoView.setVisibility(View.GONE);
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.logoView.setVisibility(View.GONE);
        } else {
            viewHolder.addButton.setVisibility(View.GONE);
            LocalMedia media = photos.get(position);
            ImageLoader.load(viewHolder.photoView, media.getPath(), itemSize);
            viewHolder.photoView.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.logoView.setVisibility(View.VISIBLE);
        }
    }

    private void removePhoto(int position) {
        photos.remove(position);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getPhotos() {
        return photos;
    }

    public void setPhotos(List<LocalMedia> newPhotos) {
        this.photos = newPhotos;
        notifyDataSetChanged();
    }

    public void setOnAddPhotoListener(OnAddPhotoListener listener) {
        this.listener = listener;
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView addButton;
        private SimpleDraweeView photoView;
        private ImageView deleteButton;
        private SimpleDraweeView logoView;

        public PhotoViewHolder(View parent) {
            super(parent);
            addButton = parent.findViewById(R.id.iv_add);
            photoView = parent.findViewById(R.id.iv_photo);
            deleteButton = parent.findViewById(R.id.iv_delete);
            logoView = parent.findViewById(R.id.iv_sport_plan_item_logo);

            addButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.addPhoto();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            deleteButton.setOnClickListener(view -> {
                // Deleting a photo from a full set drops the count below four, so the add tile
                // comes back after the refresh.
                removePhoto(getAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
