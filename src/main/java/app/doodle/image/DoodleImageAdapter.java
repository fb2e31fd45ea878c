/*
 * Shows a list of image URIs in an adapter view and marks the ones held in a selection set with an
 * overlay image. getView reuses row views through a ViewHolder stored as the view's plain tag. It
 * also tags each row under two integer keys with its URI and its overlay view, so code holding
 * only the row view can recover both. Image loading goes through the shared ImageLoaderHelper
 * singleton. select and deselect only change the set and do not notify, so the caller must refresh
 * the view to show the change; setItems copies the list and notifies.
 */
package app.doodle.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class DoodleImageAdapter extends BaseAdapter {
    public static final int TAG_ITEM_KEY = -2016;
    public static final int TAG_SELECTED_KEY = -20161;

    public Context context;
    public ArrayList<String> items;
    /**
     * Insertion-ordered set: selecting the same URI twice keeps one entry, and iteration follows
     * the order of first selection.
     */
    public LinkedHashSet<String> selectedItems;
    /**
     * Counts row views inflated so far, not positions shown; it grows only when no recycled view
     * is available.
     */
    public int itemCounter = 0;

    public DoodleImageAdapter(Context context, ArrayList<String> items) {
        // Copies the list, so later changes to the caller's list do not alter what the adapter
        // shows.
        this.items = new ArrayList<>(items);
        this.context = context;
        selectedItems = new LinkedHashSet<>();
    }

    public void setItems(ArrayList<String> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void select(String uri) {
        selectedItems.add(uri);
    }

    public void deselect(String uri) {
        selectedItems.remove(uri);
    }

    /**
     * Returns the live set, so changes made through it affect which rows show the overlay.
     */
    public Set<String> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.doodle_imageselector_item, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.doodle_image);
            holder.selectedImage = (ImageView) convertView.findViewById(R.id.doodle_image_selected);
            convertView.setTag(holder);

            // Pre-increment: the first inflated view gets the tag "1", the second "2", and so on;
            // the number stays with the view when it is recycled.
            holder.image.setTag("" + ++itemCounter);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, not only on inflation, so a recycled view always carries the URI of
        // its current position.
        convertView.setTag(TAG_ITEM_KEY, items.get(position));
        convertView.setTag(TAG_SELECTED_KEY, holder.selectedImage);
        // Both branches set visibility because a recycled view may still show the previous row's
        // selection state.
        if (selectedItems.contains(items.get(position))) {
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImage.setVisibility(View.GONE);
        }

        loadImage(holder.image, items.get(position));
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView selectedImage;
    }

    public final <T extends View> void loadImage(T view, String uri) {
        ImageLoaderHelper.getInstance(context).displayImage(view, uri);
    }
}
