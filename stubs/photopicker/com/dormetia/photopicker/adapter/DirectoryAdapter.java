// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): the folder list of the picker's popup,
// one line each: the folder's name and how many photos it holds.
package com.dormetia.photopicker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormetia.photopicker.entity.PhotoDirectory;

import java.util.List;

public class DirectoryAdapter extends BaseAdapter {
    private final List<PhotoDirectory> directories;

    public DirectoryAdapter(List<PhotoDirectory> directories) {
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public PhotoDirectory getItem(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        PhotoDirectory directory = getItem(position);
        view.setText(directory.getName() + " (" + directory.getPhotoPaths().size() + ")");
        return view;
    }
}
