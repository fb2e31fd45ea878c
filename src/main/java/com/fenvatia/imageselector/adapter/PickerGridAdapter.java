/*
 * Runs a RecyclerView grid of LocalMedia items, optionally led by a camera cell that shifts every
 * data index up by one adapter position. Alongside dataList it keeps selectedList in pick order,
 * and each item's num is its 1-based place there. Binding stores each item's adapter position on
 * the item, so later selection changes can refresh just the affected cells. Taps on a cell go
 * through onGridItemClick, which either hands off a preview to the listener or calls
 * toggleSelection; taps on the check button go through handleItemClick, which also ends in
 * toggleSelection. When maxSelectMask is on, updateItemMask sets each item's maskEnabled flag, and
 * onGridItemClick reads it to ignore taps on masked cells.
 */
package com.fenvatia.imageselector.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnPictureSelectListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.util7.ResourceUtils;
import com.fenvatia.scale.R;
import com.fenvatia.imageselector.SelectionRules;
import com.fenvatia.imageselector.config.PictureSelectionConfig;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.imageselector.tool.DurationFormatter;
import com.fenvatia.imageselector.tool.ImageLoader;
import com.fenvatia.imageselector.tool.MediaUtils;
import com.fenvatia.imageselector.tool.SelectAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtil;
import mime.MimeTypeUtils;

public class PickerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items shown in the grid; setDataList stores the caller's list itself rather than a copy.
     */
    private List<LocalMedia> dataList;
    /**
     * Selected items in the order they were picked; matching against grid items goes by path or by
     * id.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private Context context;
    private PictureSelectionConfig config;
    private OnPictureSelectListener onSelectListener;
    /**
     * When true, adapter position 0 is the camera cell and data index equals position - 1.
     */
    private boolean showCamera;

    public PickerGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
        this.dataList = new ArrayList<>();
        // Starts from the config; setShowCamera can change it later without notifying the adapter.
        this.showCamera = config.showCamera;
    }

    /**
     * Refreshes only the cell of the first entry; toggleSelection calls this in single-selection
     * mode before adding the new pick.
     */
    private void clearSelectedList() {
        if (selectedList != null && selectedList.size() > 0) {
            // Runs before clear() because the position is read from the list entry.
            notifyItemChanged(selectedList.get(0).adapterPosition);
            selectedList.clear();
        }
    }

    /**
     * Renumbers after a removal: with A, B, C numbered 1, 2, 3, removing B leaves A = 1 and C = 2,
     * and each cell is refreshed through the adapterPosition stored at bind time.
     */
    private void refreshSelectedNumbers() {
        for (int i = 0, j = selectedList.size(); i < j; i++) {
            LocalMedia media = selectedList.get(i);
            media.setNum(i + 1);
            notifyItemChanged(media.adapterPosition);
        }
    }

    @SuppressLint("StringFormatMatches")
    private void toggleSelection(ViewHolder holder, LocalMedia media, int position) {
        // The current state comes from the check view's selected flag, which setItemSelectedState
        // keeps in step.
        boolean isSelected = holder.checkView.isSelected();
        int size = selectedList.size();
        // If SelectionRules vetoes the change, nothing is changed and the listener is not called.
        if (!SelectionRules.checkSelectable(context, config, selectedList, media, isSelected)) {
            return;
        }
        boolean isRefresh = false;
        if (isSelected) {
            // The loop stops right after the one removal, so the size taken before it is never
            // used past that point.
            for (int i = 0; i < size; i++) {
                LocalMedia contrast = selectedList.get(i);
                if (contrast == null || TextUtils.isEmpty(contrast.getPath())) {
                    continue;
                }
                if (contrast.getPath().equals(media.getPath()) || contrast.getId() == media.getId()) {
                    selectedList.remove(contrast);
                    refreshSelectedNumbers();
                    SelectAnimator.animateDeselect(holder.pictureImage, config.zoomEnabled);
                    break;
                }
            }
        } else {
            // Single-selection mode replaces any earlier pick.
            if (config.selectionMode == 1) {
                clearSelectedList();
            }
            int width = 0, height = 0;
            // Missing dimensions mark sizeFlag -1 and are measured from a content URI or a file
            // path, depending on the path's form; for media that is neither video nor image, width
            // and height are set to 0.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                media.setSizeFlag(-1);
                if (MimeTypeUtils.isContent(media.getPath())) {
                    if (MimeTypeUtils.isVideo(media.getMimeType())) {
                        int[] mediaSize = MediaUtils.getVideoSizeForUri(context, Uri.parse(media.getPath()));
                        width = mediaSize[0];
                        height = mediaSize[1];
                    } else if (MimeTypeUtils.isImage(media.getMimeType())) {
                        int[] mediaSize = MediaUtils.getImageSizeForUri(context, Uri.parse(media.getPath()));
                        width = mediaSize[0];
                        height = mediaSize[1];
                    }
                } else {
                    if (MimeTypeUtils.isVideo(media.getMimeType())) {
                        int[] mediaSize = MediaUtils.getVideoSize(media.getPath());
                        width = mediaSize[0];
                        height = mediaSize[1];
                    } else if (MimeTypeUtils.isImage(media.getMimeType())) {
                        int[] mediaSize = MediaUtils.getImageSize(media.getPath());
                        width = mediaSize[0];
                        height = mediaSize[1];
                    }
                }
                media.setWidth(width);
                media.setHeight(height);
            }
            selectedList.add(media);
            // The new pick is numbered by its place at the end: the third item selected gets 3.
            media.setNum(selectedList.size());
            SelectAnimator.animateSelect(holder.pictureImage, config.zoomEnabled);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.picture_anim_modal_in);
            holder.checkView.startAnimation(animation);
        }
        // Decides whether the whole grid must be rebound because other cells' masks may change;
        // e.g. in multi-select ofAll mode with maxSelectNum 9, selecting the 9th item (count 9) or
        // deselecting down to 8 triggers it, and so does a count of 1 or 0.
        if (config.maxSelectMask) {
            if ((!media.isVideoItem() || !config.singleVideoMode)) {
                if (config.chooseMode == MimeTypeUtils.ofAll()) {
                    if (config.selectionMode == 1 || config.directReturn) {
                        isRefresh = !isSelected && getSelectedCount() == 1
                                || isSelected && getSelectedCount() == 0;
                    } else {
                        isRefresh = getSelectedCount() >= config.maxSelectNum
                                || getSelectedCount() == 1;
                        isRefresh = isSelected
                                && (getSelectedCount() == config.maxSelectNum - 1
                                || getSelectedCount() == 0
                        ) || isRefresh;
                    }
                } else {
                    // Outside ofAll mode the full refresh fires only when the limit is crossed in
                    // either direction; video mode with a positive maxVideoSelectNum uses that
                    // limit instead of maxSelectNum.
                    isRefresh = config.chooseMode == MimeTypeUtils.ofVideo() && config.maxVideoSelectNum > 0 ?
                            (!isSelected && getSelectedCount() == config.maxVideoSelectNum)
                                    || (isSelected && getSelectedCount() == config.maxVideoSelectNum - 1) :
                            (!isSelected && getSelectedCount() == config.maxSelectNum)
                                    || (isSelected && getSelectedCount() == config.maxSelectNum - 1);
                }
            }
        }
        // Otherwise only this cell is rebound.
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(holder.getAdapterPosition());
        }
        // Applies the new state to this holder at once, so the check view's flag matches
        // selectedList.
        setItemSelectedState(holder, !isSelected);
        if (onSelectListener != null) {
            // onChange gets the whole selection before onSelectClick reports this single item.
            onSelectListener.onChange(selectedList);
            onSelectListener.onSelectClick(media, position, !isSelected);
        }
    }

    /**
     * Reached from the check button; with masking on it refuses to add past maxSelectNum and shows
     * a tip, passing the mime type only when chooseMode is not ofAll.
     */
    private void handleItemClick(ViewHolder holder, LocalMedia media, int position) {
        if (config.maxSelectMask) {
            if (!holder.checkView.isSelected() && getSelectedCount() >= config.maxSelectNum) {
                String toastMsg = SelectionRules.getMaxSelectTip(context, config.chooseMode != MimeTypeUtils.ofAll() ? media.getMimeType() : null, config.maxSelectNum);
                ToastUtil.Companion.show(toastMsg);
                return;
            }
        }
        String path = media.getRealPath();
        // An empty real path skips the file-existence check.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.Companion.show(MimeTypeUtils.getFileMissingTip(context, media.getMimeType()));
                return;
            }
        }
        // Sizes are adjusted before toggling, so the selection holds the adjusted item.
        MediaUtils.adjustMediaSize(context, media, config.adjustImageSize, config.adjustVideoSize, null);
        toggleSelection(holder, media, position);
    }

    /**
     * Sets the maskEnabled flag that onGridItemClick reads, and tints masked cells. With videos
     * and images mixed under a video limit, every unselected cell is masked once maxSelectNum is
     * reached. Otherwise the type of the first selected item decides which cells are masked.
     */
    private void updateItemMask(ViewHolder holder, LocalMedia media) {
        if (config.withVideoImage && config.maxVideoSelectNum > 0) {
            if (getSelectedCount() >= config.maxSelectNum) {
                boolean isSelected = holder.checkView.isSelected();
                holder.pictureImage.setColorFilter(ContextCompat.getColor(context, isSelected ? R.color.picture_color_80 : R.color.picutre_select_enabled_mask_color), PorterDuff.Mode.SRC_ATOP);
                media.setMaskEnabled(!isSelected);
            } else {
                media.setMaskEnabled(false);
            }
        } else {
            LocalMedia currentMedia = selectedList.size() > 0 ? selectedList.get(0) : null;
            if (currentMedia != null) {
                boolean isSelected = holder.checkView.isSelected();
                if (config.chooseMode == MimeTypeUtils.ofAll()) {
                    // The first pick is an image: unselected videos are masked, and other images
                    // are masked only when the count has reached maxSelectNum.
                    if (MimeTypeUtils.isImage(currentMedia.getMimeType())) {
                        if (isSelected || MimeTypeUtils.isImage(media.getMimeType())) {
                            if (!isSelected && getSelectedCount() >= config.maxSelectNum) {
                                holder.pictureImage.setColorFilter(ContextCompat.getColor(context, R.color.picutre_select_enabled_mask_color), PorterDuff.Mode.SRC_ATOP);
                                media.setMaskEnabled(true);
                            } else {
                                media.setMaskEnabled(false);
                            }
                        } else {
                            holder.pictureImage.setColorFilter(ContextCompat.getColor(context, MimeTypeUtils.isVideo(media.getMimeType()) ? R.color.picutre_select_enabled_mask_color : R.color.picture_color_20), PorterDuff.Mode.SRC_ATOP);
                            media.setMaskEnabled(MimeTypeUtils.isVideo(media.getMimeType()));
                        }
                    } else if (MimeTypeUtils.isVideo(currentMedia.getMimeType())) {
                        // The first pick is a video: cells of other types are masked by type only
                        // in singleVideoMode; otherwise only the count limit applies.
                        if (isSelected || MimeTypeUtils.isVideo(media.getMimeType()) || !config.singleVideoMode) {
                            if (!isSelected && getSelectedCount() >= config.maxSelectNum) {
                                holder.pictureImage.setColorFilter(ContextCompat.getColor(context, R.color.picutre_select_enabled_mask_color), PorterDuff.Mode.SRC_ATOP);
                                media.setMaskEnabled(true);
                            } else {
                                media.setMaskEnabled(false);
                            }
                        } else {
                            holder.pictureImage.setColorFilter(ContextCompat.getColor(context, MimeTypeUtils.isImage(media.getMimeType()) || getSelectedCount() >= config.maxSelectNum ? R.color.picutre_select_enabled_mask_color : R.color.picture_color_20), PorterDuff.Mode.SRC_ATOP);
                            media.setMaskEnabled(MimeTypeUtils.isImage(media.getMimeType()));
                        }
                    }
                } else {
                    // Outside ofAll mode, unselected cells are masked exactly when the count
                    // equals the limit; this uses == rather than >=.
                    if (config.chooseMode == MimeTypeUtils.ofVideo() && config.maxVideoSelectNum > 0) {
                        if (!isSelected && getSelectedCount() == config.maxVideoSelectNum) {
                            holder.pictureImage.setColorFilter(ContextCompat.getColor(context, R.color.picutre_select_enabled_mask_color), PorterDuff.Mode.SRC_ATOP);
                        }
                        media.setMaskEnabled(!isSelected && getSelectedCount() == config.maxVideoSelectNum);
                    } else {
                        if (!isSelected && getSelectedCount() == config.maxSelectNum) {
                            holder.pictureImage.setColorFilter(ContextCompat.getColor(context, R.color.picutre_select_enabled_mask_color), PorterDuff.Mode.SRC_ATOP);
                        }
                        media.setMaskEnabled(!isSelected && getSelectedCount() == config.maxSelectNum);
                    }
                }
            } else {
                // With nothing selected, no cell is masked.
                media.setMaskEnabled(false);
            }
        }
    }

    public void setOnPictureSelectListener(OnPictureSelectListener onPictureSelectListener) {
        this.onSelectListener = onPictureSelectListener;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /**
     * Empties the data without notifying the adapter, so the caller must trigger a rebind.
     */
    public void clear() {
        if (getDataCount() > 0) {
            dataList.clear();
        }
    }

    @Override
    public int getItemCount() {
        return showCamera ? dataList.size() + 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the camera cell and type 2 is a media cell; onCreateViewHolder inflates by
        // these values.
        return showCamera && position == 0 ? 1 : 2;
    }

    /**
     * Copies the entries into a new list holding the same LocalMedia objects, so later changes to
     * the caller's list don't alter the selection.
     */
    public void setSelectedList(List<LocalMedia> selectedList) {
        List<LocalMedia> selectedPaths = new ArrayList<>();
        for (int i = 0, j = selectedList.size(); i < j; i++) {
            LocalMedia selectedMedia = selectedList.get(i);
            selectedPaths.add(selectedMedia);
        }
        this.selectedList = selectedPaths;
        // Renumbering and the listener call are skipped in directReturn mode.
        if (!config.directReturn) {
            refreshSelectedNumbers();
            if (onSelectListener != null) {
                onSelectListener.onChange(this.selectedList);
            }
        }
    }

    public List<LocalMedia> getDataList() {
        // Returns the live list, so a caller's changes affect the grid without notification.
        return dataList == null ? new ArrayList<>() : dataList;
    }

    /**
     * Takes a data index, not an adapter position; it returns null only when the data is empty,
     * and an index out of range throws.
     */
    public LocalMedia getItem(int position) {
        return getDataCount() > 0 ? dataList.get(position) : null;
    }

    public List<LocalMedia> getSelectedList() {
        return selectedList == null ? new ArrayList<>() : selectedList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            CameraViewHolder cameraViewHolder = (CameraViewHolder) holder;
            cameraViewHolder.cameraItemView.setOnClickListener(view -> onCameraClick(view));
        } else {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Converts the adapter position to a data index: with the camera shown, position 3
            // reads dataList[2].
            final int showCameraPosition = showCamera ? position - 1 : position;
            final LocalMedia media = dataList.get(showCameraPosition);
            // Stored so that refreshSelectedNumbers and clearSelectedList can later refresh this
            // exact cell.
            media.adapterPosition = viewHolder.getAdapterPosition();
            String path = media.getPath();
            String mimeType = media.getMimeType();

            updateSelectedNumber(viewHolder, media);
            setItemSelectedState(viewHolder, isMediaSelected(media));
            // Check controls are hidden in directReturn or single-selection mode, and masks are
            // computed only in multi-select.
            if (config.directReturn || config.selectionMode == 1) {
                viewHolder.checkView.setVisibility(View.GONE);
                viewHolder.checkButton.setVisibility(View.GONE);
            } else {
                viewHolder.checkView.setVisibility(View.VISIBLE);
                viewHolder.checkButton.setVisibility(View.VISIBLE);
                if (config.maxSelectMask) {
                    updateItemMask(viewHolder, media);
                }
            }
            viewHolder.gifView.setVisibility(MimeTypeUtils.isGif(mimeType, media.getRealPath())
                    ? View.VISIBLE : View.GONE);
            if (MimeTypeUtils.isImage(media.getMimeType())) {
                // A longImageState of -1 means the long-image check has not run; the result is
                // cached after the first check and reset for non-images.
                if (media.longImageState == -1) {
                    media.longImage = MediaUtils.isLongImage(media);
                    media.longImageState = 0;
                }
                viewHolder.longChartView.setVisibility(media.longImage ? View.VISIBLE : View.GONE);
            } else {
                media.longImageState = -1;
                viewHolder.longChartView.setVisibility(View.GONE);
            }
            boolean isVideo = MimeTypeUtils.isVideo(mimeType);
            if (isVideo || MimeTypeUtils.isAudio(mimeType)) {
                viewHolder.durationView.setVisibility(View.VISIBLE);
                viewHolder.durationView.setText(DurationFormatter.format(media.getDuration()));
            } else {
                viewHolder.durationView.setVisibility(View.GONE);
            }
            // In singleVideoMode, videos hide their check controls even in multi-select,
            // overriding the visibility set above.
            if (isVideo && config.singleVideoMode) {
                viewHolder.checkView.setVisibility(View.GONE);
                viewHolder.checkButton.setVisibility(View.GONE);
            }
            // Passes 200 on Android 12 (API 31) and later, and 100 below it.
            ImageLoader.load(viewHolder.pictureImage, path, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 200 : 100);
            if (config.previewImage) {
                viewHolder.checkButton.setOnClickListener(view -> onPreviewClick(viewHolder, media, showCameraPosition, view));
            }
            // The raw adapter position is passed on and converted inside onGridItemClick.
            viewHolder.pictureItemView.setOnClickListener(view -> onGridItemClick(media, mimeType, position, viewHolder, view));
        }
    }

    @SensorsDataInstrumented
    private void onCameraClick(View view) {
        if (onSelectListener != null) {
            onSelectListener.onTakePhoto();
        }
        // The tracking call runs whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPreviewClick(ViewHolder viewHolder, LocalMedia media, int position, View view) {
        handleItemClick(viewHolder, media, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGridItemClick(LocalMedia media, String mimeType, int position, ViewHolder viewHolder, View view) {
        // Masked cells ignore taps but are still tracked.
        if (config.maxSelectMask) {
            if (media.isMaskEnabled()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }

        String path = media.getRealPath();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.Companion.show(MimeTypeUtils.getFileMissingTip(context, mimeType));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
        final int showCameraPosition = showCamera ? position - 1 : position;
        // With the camera shown, position 0 would give -1, which equals NO_POSITION, so the tap is
        // dropped.
        if (showCameraPosition == RecyclerView.NO_POSITION) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        MediaUtils.adjustMediaSize(context, media, config.adjustImageSize, config.adjustVideoSize, null);
        // Images are previewed when previewImage is set; videos when previewVideo is set or in
        // single-selection mode. Anything else toggles selection.
        boolean eqImg = MimeTypeUtils.isImage(mimeType) && config.previewImage;
        boolean eqVideo = MimeTypeUtils.isVideo(mimeType)
                && (config.previewVideo || config.selectionMode == 1);
        if (eqImg || eqVideo) {
            // In singleVideoMode, videos toggle selection instead of opening a preview.
            if (!config.singleVideoMode || !MimeTypeUtils.isVideo(mimeType)) {
                if (MimeTypeUtils.isVideo(media.getMimeType())) {
                    // Durations are compared in the config's own unit, and the limit is divided by
                    // 1000 for the message: a videoMinSecond of 3000 is shown as 3.
                    if (config.videoMinSecond > 0 && media.getDuration() < config.videoMinSecond) {
                        ToastUtil.Companion.show(ResourceUtils.getFormattedString(R.string.picture_choose_min_seconds, config.videoMinSecond / 1000));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (config.videoMaxSecond > 0 && media.getDuration() > config.videoMaxSecond) {
                        ToastUtil.Companion.show(ResourceUtils.getFormattedString(R.string.picture_choose_max_seconds, config.videoMaxSecond / 1000));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                // Hands the data index, not the adapter position, to the listener.
                onSelectListener.onPictureClick(media, showCameraPosition);
            } else {
                toggleSelection(viewHolder, media, showCameraPosition);
            }
        } else {
            toggleSelection(viewHolder, media, showCameraPosition);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clears the number first so a recycled cell doesn't keep a stale one, then copies num from
     * the matching selected entry and copies the grid item's position back onto that entry.
     */
    private void updateSelectedNumber(ViewHolder holder, LocalMedia media) {
        holder.checkView.setText("");
        for (int i = 0, j = selectedList.size(); i < j; i++) {
            LocalMedia m = selectedList.get(i);
            if (m.getPath().equals(media.getPath()) || m.getId() == media.getId()) {
                media.setNum(m.getNum());
                m.setPosition(media.getPosition());
                holder.checkView.setText(String.valueOf(media.getNum()));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 (the camera cell) gets the camera layout; every other type gets the
        // grid-item layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.picture_item_camera, parent, false);
            return new CameraViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.picture_image_grid_item,
                parent, false);
        return new ViewHolder(itemView);
    }

    public int getSelectedCount() {
        return selectedList == null ? 0 : selectedList.size();
    }

    public int getDataCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public boolean isDataEmpty() {
        return dataList == null || dataList.size() == 0;
    }

    /**
     * A linear scan that matches by path or by id and skips null entries and entries with an empty
     * path.
     */
    public boolean isMediaSelected(LocalMedia media) {
        for (int i = 0, j = selectedList.size(); i < j; i++) {
            LocalMedia localMedia = selectedList.get(i);
            if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) {
                continue;
            }
            if (localMedia.getPath().equals(media.getPath()) || localMedia.getId() == media.getId()) {
                return true;
            }
        }
        return false;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * Selected cells get the picture_color_80 tint and others picture_color_20; updateItemMask may
     * then replace this tint.
     */
    public void setItemSelectedState(ViewHolder holder, boolean isSelected) {
        holder.checkView.setSelected(isSelected);
        if (isSelected) {
            holder.pictureImage.setColorFilter(ContextCompat.getColor(context, R.color.picture_color_80), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.pictureImage.setColorFilter(ContextCompat.getColor(context, R.color.picture_color_20), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Keeps the caller's list itself and rebinds every cell.
     */
    public void setDataList(List<LocalMedia> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Holds the media cell's views, looked up once by id when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View pictureItemView;
        SimpleDraweeView pictureImage;
        TextView checkView;
        View checkButton;
        TextView durationView;
        TextView gifView;
        TextView longChartView;

        public ViewHolder(View itemView) {
            super(itemView);
            pictureItemView = itemView;
            pictureImage = itemView.findViewById(R.id.ivPicture);
            checkView = itemView.findViewById(R.id.tvCheck);
            checkButton = itemView.findViewById(R.id.btnCheck);
            durationView = itemView.findViewById(R.id.tv_duration);
            gifView = itemView.findViewById(R.id.tv_isGif);
            longChartView = itemView.findViewById(R.id.tv_long_chart);
        }
    }

    /**
     * Holds the camera cell, whose root view receives the tap that calls onTakePhoto.
     */
    public class CameraViewHolder extends RecyclerView.ViewHolder {
        View cameraItemView;
        ImageView cameraImage;

        public CameraViewHolder(View itemView) {
            super(itemView);
            cameraItemView = itemView;
            cameraImage = itemView.findViewById(R.id.tvCamera);
        }
    }
}
