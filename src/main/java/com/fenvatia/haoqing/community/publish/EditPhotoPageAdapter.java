/*
 * Supplies one PhotoEditView page per photo bean to a ViewPager. Views are cached by position, so
 * a page that is destroyed and created again reuses its view. The card-day count and weight record
 * are stored here and pushed into each view as it is instantiated. setCardDays also pushes the
 * count into views that already exist.
 */
package com.fenvatia.haoqing.community.publish;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class EditPhotoPageAdapter extends PagerAdapter {

    private final Context context;
    private final List<EditPhotoBean> beans = new ArrayList<>();

    /**
     * Keyed by page position. destroyItem removes the view from the container but leaves it in
     * this cache.
     */
    private final SparseArray<PhotoEditView> viewCache;

    private int cardDays;

    private WeightChart weightChart;

    public EditPhotoPageAdapter(Context context, List<EditPhotoBean> beans) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not change the pages.
        this.beans.addAll(NumberUtils.safeList(beans));
        this.context = context;
        viewCache = new SparseArray<>();
    }

    public void setPhoto(int pos, EditPhotoBean bean) {
        // Only changes the list entry. The cached view gets the new bean the next time
        // instantiateItem runs for that position.
        this.beans.set(pos, bean);
    }

    public PhotoEditView getPhotoView(int pos) {
        return viewCache.get(pos);
    }

    public List<EditPhotoBean> getPhotos() {
        return beans;
    }

    public SparseArray<PhotoEditView> getPhotoViews() {
        return viewCache;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Updates every cached view at once and keeps the value for views created later.
     */
    public void setCardDays(int cardDays) {
        this.cardDays = cardDays;
        for (int i = 0; i < viewCache.size(); i++) {
            viewCache.valueAt(i).setCardDays(cardDays);
        }
        notifyDataSetChanged();
    }

    public void setWeightChart(final WeightChart weightChart) {
        // Only stored here. It reaches a view on that view's next instantiateItem call.
        this.weightChart = weightChart;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoEditView view = viewCache.get(position);
        if (view == null) {
            view = new PhotoEditView(context);
            viewCache.put(position, view);
        }
        view.setCardDays(cardDays);
        view.setWeightChart(weightChart);
        view.setPhotoBean(beans.get(position));
        container.addView(view, 0);
        return view;
    }
}
