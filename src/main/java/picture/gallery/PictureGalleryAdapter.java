/*
 * Feeds a RecyclerView of media thumbnails from two lists: mediaList holds the items shown, and
 * selectedMediaList holds the items counted as selected, with items matched by equal path or equal
 * id. addSelectData, removeMediaToData, replaceData and setNewData edit these lists and then call
 * notifyDataSetChanged, so every visible row rebinds. Binding loads each thumbnail, shows a border
 * when the item's checked flag is set and a play icon for video MIME types, and tints any item not
 * found in selectedMediaList. Taps on a row are passed to the registered OnItemClickListener.
 */
package picture.gallery;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.imageselector.config.PictureSelectionConfig;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.imageselector.tool.ImageLoader;
import mime.MimeTypeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PictureGalleryAdapter extends RecyclerView.Adapter<PictureGalleryAdapter.GalleryViewHolder> {
    public static final String TAG = "PictureGalleryAdapter";
    /**
     * 资源
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Optional; while it is null, taps are still tracked but not forwarded.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Kept apart from mediaList: removeMediaToData with isRemoveMedia false drops an item here
     * while it stays displayed, tinted as unselected.
     */
    public List<LocalMedia> selectedMediaList = new ArrayList<>();
    public final PictureSelectionConfig config;

    public PictureGalleryAdapter(PictureSelectionConfig config) {
        this.config = config;
    }

    @Override
    public int getItemCount() {
        return null != mediaList ? mediaList.size() : 0;
    }

    /**
     * Adds the item to each list that lacks it, where a match is equal path or equal id. For
     * example, an item with a new path but an id already in mediaList is not added there, yet it
     * is still added to selectedMediaList if no match exists there. The argument's path must be
     * non-null.
     */
    public void addSelectData(LocalMedia localMedia) {
        Log.d(TAG, " addSelectData ");
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
         if (selectedMediaList == null) {
             selectedMediaList = new ArrayList<>();
         }
        boolean removeCurrentData = false;
        boolean removeCurrentSelectData = false;
        for (LocalMedia data : mediaList) {
            if (localMedia.getPath().equals(data.getPath()) || localMedia.getId() == data.getId()) {
                removeCurrentData = true;
                break;
            }
        }

        for (LocalMedia data : selectedMediaList) {
            if (localMedia.getPath().equals(data.getPath()) || localMedia.getId() == data.getId()) {
                removeCurrentSelectData = true;
                break;
            }
        }
        if (!removeCurrentData) {
            mediaList.add(localMedia);
        }
        if (!removeCurrentSelectData) {
            selectedMediaList.add(localMedia);
        }
        notifyDataSetChanged();
    }

    /**
     * Only mediaList is replaced and the selection is left alone, so the single item shows tinted
     * unless it is already selected; with a null mediaList nothing changes and no refresh happens.
     */
    public void replaceData(LocalMedia localMedia) {
        if (mediaList != null) {
            mediaList.clear();
            mediaList.add(localMedia);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null only for a null or empty list; on a non-empty list an out-of-range index throws
     * from List.get.
     */
    public LocalMedia getItem(int index) {
        if (mediaList != null && mediaList.size() > 0) {
            return mediaList.get(index);
        }
        return null;
    }

    public boolean isEmpty(){
        return null == mediaList || mediaList.size()==0;
    }

    /**
     * Linear scan using the same path-or-id match as the other methods; selectedMediaList must be
     * non-null here.
     */
    public boolean isSelected(LocalMedia image) {
        int size = selectedMediaList.size();
        for (int i = 0; i < size; i++) {
            LocalMedia media = selectedMediaList.get(i);
            if (media.getPath().equals(image.getPath()) || media.getId() == image.getId()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        final LocalMedia media = getItem(position);
        if (media != null) {
            // The border follows the item's own checked flag, not membership in selectedMediaList.
            holder.border.setVisibility(media.isChecked() ? View.VISIBLE : View.GONE);
            ImageLoader.load(holder.image, media.getPath(), 50);
            holder.playIcon.setVisibility(MimeTypeUtils.isVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            // Unselected items get the mask color painted over the image with SRC_ATOP; selected
            // items get transparent, which replaces any mask left on a recycled holder.
            if (!isSelected(media)) {
                holder.image.setColorFilter(ContextCompat.getColor(holder.image.getContext(),
                        R.color.picutre_select_enabled_mask_color),
                        PorterDuff.Mode.SRC_ATOP);
            } else {
                holder.image.setColorFilter(ContextCompat.getColor(holder.image.getContext(),
                        com.fenvatia.haoqing.base.view.R.color.transparent),
                        PorterDuff.Mode.SRC_ATOP);
            }

            holder.itemView.setOnClickListener(v -> {
                // getAdapterPosition is negative when the row is no longer in the adapter, so such
                // taps are not forwarded, while analytics tracking still runs on every tap.
                if (itemClickListener != null && holder.getAdapterPosition() >= 0) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), getItem(position), v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_preview_gallery,parent,false);
        return new GalleryViewHolder(itemView);
    }

    /**
     * 删除LcoalMedia类的数据
     *
     * @param localMedia 删除这个LocalMedia类
     */
    public void removeMediaToData(LocalMedia localMedia, boolean isRemoveMedia) {
        Log.d(TAG, " removeMediaToData ");

        // With isRemoveMedia false the item stays visible and is only unselected; in each list
        // only the first match is removed, and the break stops the scan right after the removal
        // shifts indexes.
        if (mediaList != null && mediaList.size() > 0 && isRemoveMedia) {
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).getPath().equals(localMedia.getPath()) ||
                        mediaList.get(i).getId() == localMedia.getId()) {
                    mediaList.remove(i);
                    break;
                }
            }

        }
        if (selectedMediaList != null && selectedMediaList.size() > 0) {
            for (int i = 0; i < selectedMediaList.size(); i++) {
                if (selectedMediaList.get(i).getPath().equals(localMedia.getPath()) || selectedMediaList.get(i).getId() == localMedia.getId()) {
                    selectedMediaList.remove(i);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Holds the thumbnail, play icon and selection border, looked up once for each inflated row.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder{
        public SimpleDraweeView image;
        public ImageView playIcon;
        public View border;

        public GalleryViewHolder(View itemView){
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            playIcon = itemView.findViewById(R.id.ivPlay);
            border = itemView.findViewById(R.id.viewBorder);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 接口回调
    public interface OnItemClickListener {
        /**
         * item数据
         *
         * @param position index
         * @param localMedia
         * @param v
         */
        void onItemClick(int position, LocalMedia localMedia, View v);
    }

    /**
     * A null argument resets mediaList to empty but keeps selectedMediaList; non-null data is
     * appended to both lists without clearing or checking for duplicates, so every added item
     * starts selected.
     */
    public void setNewData(List<LocalMedia> data) {
        if (data == null) {
            mediaList = new ArrayList<>();
        } else {
            mediaList.addAll(data);
            selectedMediaList.addAll(data);
        }
        Log.d(TAG,  " setNewData list " + mediaList.hashCode() + " size = " + mediaList.size());
        Log.d(TAG,  " setNewData selectData " + selectedMediaList.hashCode());
        notifyDataSetChanged();
    }

}
