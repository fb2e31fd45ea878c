/*
 * Keeps its own copy of the slide data and maps pager positions onto it by remainder, so a pager
 * starting at a large index can be swiped both ways. Each page is a fresh view from
 * createItemView, filled by bindItemView and added to the container. That view is also returned as
 * the page key, so isViewFromObject compares by identity and destroyItem removes the same view.
 */
package com.fenvatia.maiwidget.ui.slideview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter that repeats its items endlessly for any count above one.
 */
public abstract class BaseSlideViewAdapter<T extends BaseBean, E extends BaseSlideItemView> extends PagerAdapter {

    public Context context;
    public ArrayList<T> items;
    /**
     * Snapshot of items.size() taken in setItems; instantiateItem divides by it only when it is
     * above zero.
     */
    public int realCount;

    public BaseSlideViewAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public abstract E createItemView();

    public void setItems(ArrayList<T> list) {
        if (items != null) {
            items.clear();
            // addAll copies into the adapter's own list, so later changes to the caller's list are
            // not seen; a null list throws NullPointerException.
            items.addAll(list);
        }
        realCount = items.size();
        // Makes the pager re-read getCount and rebuild its pages.
        notifyDataSetChanged();
    }

    public abstract void bindItemView(E itemView, T data);

    @Override
    public int getCount() {
        // 只有一项时不循环，否则无限循环
        if (items.size() <= 1) {
            return items.size();
        }
        // Two or more items report Integer.MAX_VALUE.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        E itemView = createItemView();
        if (realCount > 0) {
            // Example: with 3 items, page 500 binds items.get(2).
            bindItemView(itemView, items.get(position % realCount));
        }
        container.addView(itemView);
        return itemView;
    }
}
