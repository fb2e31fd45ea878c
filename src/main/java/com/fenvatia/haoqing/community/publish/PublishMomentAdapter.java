/*
 * Drives the square grid of picked photos and videos on the publishing screen, with an optional
 * add tile after the last item. The add tile shows only while canAddMedia() holds, so getItemCount
 * and getItemViewType depend on mediaList plus the hasVideo flag. Each mutator recomputes that
 * flag before notifyDataSetChanged. Taps are passed to a PhotoActionListener as add, preview or
 * delete requests, and the adapter changes no data on a tap.
 */
package com.fenvatia.haoqing.community.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.imageselector.tool.ImageLoader;
import com.fenvatia.utils.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import app.logging.FileLogger;
import app.date.DensityUtils;

public class PublishMomentAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ADD = 0;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public Context context;
    public List<EditPhotoBean> mediaList;
    public PhotoActionListener listener;

    /**
     * Cached result of updateHasVideo; callers that change the list returned by getMediaList
     * directly leave it stale until the next mutator call.
     */
    public boolean hasVideo;
    public int itemSize;

    public PublishMomentAdapter(Context context) {
        this.context = context;
        mediaList = new ArrayList<>();
        // Four cells per row after 44dp of spacing is taken from the screen width; e.g. a 1080 px
        // screen at density 3 gives (1080 - 132) / 4 = 237 px, with integer division dropping any
        // remainder.
        itemSize = (ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 44f)) / 4;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile when more media may be added: 3 photos give 4 items,
        // while 9 photos or any video give just the list size.
        if (canAddMedia()) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mediaList.size()) {
            return TYPE_ADD;
        } else if (mediaList.get(position).isVideo()) {
            return TYPE_VIDEO;
        } else {
            return TYPE_PHOTO;
        }
    }

    public void addMedia(List<EditPhotoBean> list) {
        mediaList.addAll(list);
        updateHasVideo();
        notifyDataSetChanged();
    }

    private void updateHasVideo() {
        hasVideo = false;
        for (EditPhotoBean localMedia : mediaList) {
            if (localMedia.isVideo()) {
                hasVideo = true;
                break;
            }
        }
    }

    public List<EditPhotoBean> getMediaList() {
        return mediaList;
    }

    public boolean hasVideo(){
        return hasVideo;
    }

    /**
     * 有视频时不能再添加，没有视频时最多 9 个
     */
    public final boolean canAddMedia() {
        if (hasVideo) {
            return false;
        }
        if (mediaList.size() >= 9) {
            return false;
        }
        return true;
    }

    public void removeMedia(int position) {
        // Clamps the index into the list range before removing, e.g. position 5 with three items
        // removes index 2, and a negative position removes index 0.
        if (position >= mediaList.size()) {
            position = mediaList.size() - 1;
        }
        if (position <= 0) {
            position = 0;
        }
        mediaList.remove(position);
        updateHasVideo();
        notifyDataSetChanged();
    }

    public void setMediaList(List<EditPhotoBean> mediaList) {
        // Keeps the caller's list object rather than a copy, so later changes the caller makes to
        // it show up here without refreshing hasVideo.
        this.mediaList = mediaList;

        updateHasVideo();
        FileLogger.debug("rowan","setLocalMedia");
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every view type shares one layout and holder, so the cast holds for add, photo and video
        // cells alike.
        PhotoViewHolder tempHolder = (PhotoViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = tempHolder.itemView.getLayoutParams();
        // Forces the cell square at itemSize on every bind, overriding the inflated layout's size.
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        tempHolder.itemView.setLayoutParams(layoutParams);

        if (position < mediaList.size()) {
            EditPhotoBean localMedia = mediaList.get(position);
            String path = localMedia.getPath();
            if (localMedia.isVideo()) {
                tempHolder.addButton.setVisibility(View.VISIBLE);
                tempHolder.addButton.setImageResource(R.drawable.bbs_publish_btn_play);
                ImageLoader.load(tempHolder.photoView, path, itemSize);
            } else {
                tempHolder.addButton.setVisibility(View.GONE);
                ImageLoader.load(tempHolder.photoView, path, itemSize);
            }
            tempHolder.logoView.setVisibility(View.VISIBLE);
            tempHolder.photoView.setVisibility(View.VISIBLE);
            tempHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            // Add tile: the same add button now shows the add icon, and delete and logo are hidden
            // since there is no media to remove.
            tempHolder.addButton.setVisibility(View.VISIBLE);
            tempHolder.addButton.setImageResource(R.drawable.bbs_publish_btn_add);
            tempHolder.photoView.setVisibility(View.VISIBLE);
            tempHolder.deleteButton.setVisibility(View.GONE);
            tempHolder.logoView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mLInflater = LayoutInflater.from(context);
        View view = mLInflater.inflate(R.layout.bbs_item_publish_dynamic, parent, false);
        return new PhotoViewHolder(view);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView addButton;
        public SimpleDraweeView photoView;
        public ImageView deleteButton;
        public SimpleDraweeView logoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.iv_add);
            photoView = itemView.findViewById(R.id.iv_photo);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            logoView = itemView.findViewById(R.id.iv_sport_plan_item_logo);

            // The adapter position is read at click time rather than captured at bind, so taps map
            // to the right item after removals and refreshes.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    //添加状态
                    if (getAdapterPosition() >= mediaList.size()) {
                        listener.addPhoto();
                    } else {
                        //预览
                        listener.onPreview(mediaList, getAdapterPosition());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            deleteButton.setOnClickListener(v -> {
                if (listener != null) {
                    // Passes the current hasVideo so the listener knows whether the list held a
                    // video at tap time; the adapter removes nothing itself.
                    listener.onDelete(getAdapterPosition(), hasVideo);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    public interface PhotoActionListener {
        void addPhoto();
        void onPreview(List<EditPhotoBean> previewMediaList, int pos);
        void onDelete(int pos, boolean hasVideo);
    }
}
