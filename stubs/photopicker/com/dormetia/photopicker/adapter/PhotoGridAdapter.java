// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): the photo grid of the picker, the photos of
// the current folder after an optional camera cell. A tap picks or drops a photo (up to the maximum; with
// a maximum of 1 a tap replaces the pick), then tells the photo listener; the camera cell tells the click
// listener. The cells are square (the library's SquareItemLayout): the photo, and on a picked one a green
// badge with its number; the camera cell is grey with a word.
package com.dormetia.photopicker.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetia.photopicker.entity.PhotoDirectory;
import com.dormetia.photopicker.event.OnPhotoItemClickListener;
import com.dormetia.photopicker.widget.SquareItemLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    private final Activity activity;
    private final List<PhotoDirectory> directories;
    private final ArrayList<String> selectedPaths;
    private final int maxCount;
    private int currentDirectory;
    private boolean showCamera = true;
    private boolean previewEnabled;
    private OnPhotoItemClickListener photoListener;
    private View.OnClickListener cameraListener;

    public PhotoGridAdapter(Activity activity, List<PhotoDirectory> directories, ArrayList<String> selectedPaths,
                            int columnCount, int maxCount) {
        this.activity = activity;
        this.directories = directories;
        this.selectedPaths = selectedPaths == null ? new ArrayList<>() : new ArrayList<>(selectedPaths);
        this.maxCount = maxCount;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Kept for the screen; the grid has no preview page, so a tap always picks. */
    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public void setCurrentDirectory(int index) {
        currentDirectory = index;
    }

    public void setOnPhotoItemClickListener(OnPhotoItemClickListener listener) {
        photoListener = listener;
    }

    /** The camera cell's listener. */
    public void setOnClickListener(View.OnClickListener listener) {
        cameraListener = listener;
    }

    public ArrayList<String> getSelectedPaths() {
        return new ArrayList<>(selectedPaths);
    }

    private List<String> photos() {
        return currentDirectory < directories.size() ? directories.get(currentDirectory).getPhotoPaths() : new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        return photos().size() + (showCamera ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SquareItemLayout cell = new SquareItemLayout(parent.getContext());
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == TYPE_CAMERA) {
            TextView word = new TextView(parent.getContext());
            word.setText(R.string.picture_camera);
            word.setTextColor(Color.WHITE);
            word.setGravity(Gravity.CENTER);
            cell.setBackgroundColor(Color.DKGRAY);
            cell.addView(word, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }
        return new PhotoHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof PhotoHolder)) {
            holder.itemView.setOnClickListener(v -> {
                if (cameraListener != null) {
                    cameraListener.onClick(v);
                }
            });
            return;
        }
        PhotoHolder photo = (PhotoHolder) holder;
        String path = photos().get(position - (showCamera ? 1 : 0));
        photo.image.setImageURI(Uri.fromFile(new File(path)));
        int index = selectedPaths.indexOf(path);
        photo.badge.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        photo.badge.setText(String.valueOf(index + 1));
        photo.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            if (selectedPaths.contains(path)) {
                selectedPaths.remove(path);
            } else if (maxCount == 1) {
                selectedPaths.clear();
                selectedPaths.add(path);
            } else if (selectedPaths.size() < maxCount) {
                selectedPaths.add(path);
            }
            notifyDataSetChanged();
            if (photoListener != null) {
                photoListener.onPhotoClick(v, at, showCamera);
            }
        });
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final TextView badge;

        PhotoHolder(SquareItemLayout cell) {
            super(cell);
            image = new SimpleDraweeView(cell.getContext());
            cell.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            badge = new TextView(cell.getContext());
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.rgb(0, 150, 80));
            badge.setGravity(Gravity.CENTER);
            int size = Math.round(22 * cell.getResources().getDisplayMetrics().density);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            cell.addView(badge, params);
        }
    }
}
