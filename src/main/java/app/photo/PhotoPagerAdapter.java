/*
 * ViewPager adapter that shows one PhotoEditView per EditPhotoBean in a copied list. Views are
 * created once per position and cached in a SparseArray. instantiateItem reuses the cached view
 * and reapplies card days, weight chart and bean each time, while destroyItem only detaches it.
 * setCardDays pushes the new value into every cached view at once.
 */
package app.photo;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenvatia.haoqing.community.publish.EditPhotoBean;
import com.fenvatia.haoqing.community.publish.PhotoEditView;
import com.fenvatia.haoqing.logic.bean.WeightChart;

import java.util.ArrayList;
import java.util.List;

import app.date.NumberUtils;

public class PhotoPagerAdapter extends PagerAdapter {

    public final List<EditPhotoBean> photoBeans = new ArrayList<>();
    public final Context context;
    public final SparseArray<PhotoEditView> views;
    public WeightChart weightChart;
    public int cardDays;

    public PhotoPagerAdapter(Context context, List<EditPhotoBean> photoBeans) {
        // Stores the result of deepCopyList, not the caller's list.
        this.photoBeans.addAll( NumberUtils.deepCopyList(photoBeans));
        this.context = context;
        this.views = new SparseArray<>();
    }

    public void replacePhoto(int index, EditPhotoBean bean) {
        // Only the list changes; a cached view shows the new bean after instantiateItem runs again
        // for that position.
        photoBeans.set(index, bean);
    }

    public PhotoEditView getPhotoView(int position) {
        return views.get(position);
    }

    public List<EditPhotoBean> getPhotoBeans() {
        return photoBeans;
    }

    public SparseArray<PhotoEditView> getViews() {
        return views;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // The view stays in the cache, so returning to this position reuses it.
        container.removeView((View) object);
    }

    public void setCardDays(int cardDaysDate) {
        this.cardDays = cardDaysDate;
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setCardDays(cardDaysDate);
        }
        notifyDataSetChanged();
    }

    public void setWeightChart(WeightChart weightChart) {
        // Unlike setCardDays, existing views see the new chart only when they are instantiated
        // again.
        this.weightChart = weightChart;
    }

    @Override
    public int getCount() {
        return photoBeans.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        PhotoEditView photoView = views.get(position);
        if (photoView == null) {
            photoView = new PhotoEditView(context);
            views.put(position, photoView);
        }
        photoView.setCardDays(cardDays);
        photoView.setWeightChart(weightChart);
        photoView.setPhotoBean(photoBeans.get(position));
        container.addView(photoView, 0);

        return photoView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The identity check works because instantiateItem returns the view itself as the page
        // key.
        return view == o;
    }
}
