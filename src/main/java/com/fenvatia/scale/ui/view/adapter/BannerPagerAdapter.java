package com.fenvatia.scale.ui.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Endless banner adapter of CustomRollView: the pager index is mapped onto the views with a
 * modulo, so the banner can keep scrolling forward (CustomRollView opens on item size * 100).
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final List<View> views;
    private final Context context;

    public BannerPagerAdapter(List<View> views, Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public int getCount() {
        return views == null || views.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position % views.size());
        // With few views one view can still hang on its former page.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view may already have moved to a newer page; remove it only where it still is.
        if (((View) object).getParent() == container) {
            container.removeView((View) object);
        }
    }
}
