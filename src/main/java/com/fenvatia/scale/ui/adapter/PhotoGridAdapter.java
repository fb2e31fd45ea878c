package com.fenvatia.scale.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a friend circle post being written (older version, written from
 * AddPhotoActivity): a square tile a picture, and last the add tile (a PhotoItem without a path),
 * so a list of one item holds no picture. The status bar height its caller passes was the older
 * grid's layout offset; the tiles here take the grid's column width.
 */
public class PhotoGridAdapter extends BaseAdapter {

    private final Context context;
    private final GridView gridView;
    private final List<PhotoItem> items = new ArrayList<>();

    public PhotoGridAdapter(Context context, GridView gridView, int statusBarHeight) {
        this.context = context;
        this.gridView = gridView;
        items.add(new PhotoItem(null));
    }

    public List<PhotoItem> getSelectedList() {
        return items;
    }

    /** Puts the picture before the add tile; an empty path adds nothing. */
    public void addPhoto(String path) {
        if (!TextUtils.isEmpty(path)) {
            items.add(items.size() - 1, new PhotoItem(path));
            notifyDataSetChanged();
        }
    }

    /** Takes the picture at position out; the add tile stays. */
    public void removePhoto(int position) {
        if (position < items.size() - 1) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    /** The photos' paths, without the add tile. */
    public String[] getPhotoPaths() {
        String[] paths = new String[items.size() - 1];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = items.get(i).getPath();
        }
        return paths;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PhotoItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView tile = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = gridView.getColumnWidth() > 0 ? gridView.getColumnWidth() : AbsListView.LayoutParams.WRAP_CONTENT;
        tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
        tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = items.get(position).getPath();
        if (path == null) {
            tile.setImageResource(R.drawable.bbs_publish_btn_add);
        } else {
            AppImageManager.getInstance().loadImage(path, tile, 0, 0);
        }
        return tile;
    }

    /** A tile: a picture's path, or null for the add tile. */
    public static class PhotoItem {
        private final String path;

        public PhotoItem(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
