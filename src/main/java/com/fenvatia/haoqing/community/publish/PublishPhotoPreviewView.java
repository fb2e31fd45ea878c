/*
 * Shows the chosen photos full screen in a swipeable pager, with an index counter and edit, delete
 * and back actions. Callers go through openDialog, which sets the start index, the beans and the
 * listener before show(). show() first lets the dialog build its window in onCreate, then runs
 * initData, which turns the beans into a path list and loads it into the pager at currIndex.
 * currIndex follows the visible page through onPageSelected, so edit and delete report whichever
 * page is on screen. Edit dismisses after notifying, while delete updates the pager in place and
 * closes only once no image is left.
 */
package com.fenvatia.haoqing.community.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.common.R;
import com.fenvatia.haoqing.community.view.BBSImageBrowsePageAdapter;
import com.fenvatia.imageselector.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

public class PublishPhotoPreviewView extends Dialog implements ViewPager.OnPageChangeListener {
    private PreviewViewPager       viewPager;
    private BBSImageBrowsePageAdapter viewPagerAdapter;
    private TextView               mDelectTv;
    private TextView               mEditTv;
    private TextView               mImageSizeTv;
    private PhotoPreviewListener      previewClickListener;
    /**
     * Index of the page on screen; set before show for the start page, then kept current by
     * onPageSelected and the delete handler.
     */
    private int currIndex;
    private List<EditPhotoBean> editPhotoBeans;
    private List<String> imageList;
    private Context context;
    private View contentLayout;

    public interface PhotoPreviewListener {
        void onEdit(int index);

        void onDelect(int index);
    }

    public PublishPhotoPreviewView(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    public PublishPhotoPreviewView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated here in the constructor, so the views exist before onCreate sets them as
        // content and before initData fills them.
        contentLayout = inflater.inflate(com.fenvatia.haoqing.community.R.layout.bbs_public_photo_preview, null);
        mImageSizeTv = contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.tv_imageSize);
        viewPager = contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.viewpager);
        mDelectTv = contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.tv_delect);
        mEditTv = contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.tv_edit);
        viewPagerAdapter = new BBSImageBrowsePageAdapter(context);
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.addOnPageChangeListener(this);
        mEditTv.setOnClickListener(v -> {
            if (previewClickListener != null) {
                previewClickListener.onEdit(currIndex);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mDelectTv.setOnClickListener(v -> {
            viewPagerAdapter.removeItem(currIndex);
            viewPagerAdapter.removeCachedView(currIndex);
            // The listener is told the deleted position before currIndex is clamped, so it gets
            // the index of the page that was on screen.
            if (previewClickListener != null) {
                previewClickListener.onDelect(currIndex);
            }
            // Clamps currIndex into 0..size-1 so the counter and the next action point at a real
            // page, e.g. with two paths left and currIndex 2 it becomes 1; an empty list leaves it
            // at 0.
            if (currIndex >= imageList.size()) {
                currIndex = imageList.size() - 1;
            }
            if (currIndex <= 0) {
                currIndex = 0;
            }
            showImageSizeUi(currIndex);
            viewPagerAdapter.notifyDataSetChanged();
            if (imageList.size() == 0) {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.fl_back).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initData() {
        // Without beans nothing is loaded and the pager stays empty.
        if(editPhotoBeans == null){
            return;
        }
        imageList = new ArrayList<>();
        for (EditPhotoBean ele : editPhotoBeans) {
            imageList.add(ele.getPath());
        }
        // The counter is hidden for zero or one image, where it would add nothing.
        if (imageList.size() <= 1) {
            mImageSizeTv.setVisibility(View.GONE);
        } else {
            mImageSizeTv.setVisibility(View.VISIBLE);
            showImageSizeUi(currIndex);
        }
        viewPagerAdapter.setImagesWithListener(imageList, new BBSImageBrowsePageAdapter.CloseListener() {
            @Override
            public void onClose() {
                PublishPhotoPreviewView.this.dismiss();
            }
        });
        // Set after the images are in the adapter so the requested start page exists.
        viewPager.setCurrentItem(currIndex);
    }

    public static void openDialog(Context context, List<EditPhotoBean> editPhotoBeans, int index, PhotoPreviewListener previewClickListener) {
        // Skips opening when there is no context or the Activity is finishing, since a dialog
        // needs a live window to attach to.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        PublishPhotoPreviewView previewView = new PublishPhotoPreviewView(context);
        previewView.setIndex(index);
        previewView.setEditPhotoBeans(editPhotoBeans);
        previewView.setPreviewClickListener(previewClickListener);
        previewView.show();
    }

    private void showImageSizeUi(int currIndex) {
        // Shows a one-based position, e.g. currIndex 0 of 3 paths reads 1/3.
        mImageSizeTv.setText((currIndex + 1) + "/" + imageList.size());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView adds content, or Android
        // throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentLayout);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Fills the screen, with a transparent background and the window animation style set
        // below, so the layout draws its own backdrop.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(com.fenvatia.haoqing.base.view.R.style.dialog_anim_alph);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int currIndex) {
        showImageSizeUi(currIndex);
        this.currIndex = currIndex;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setEditPhotoBeans(List<EditPhotoBean> editPhotoBeans) {
        this.editPhotoBeans = editPhotoBeans;
    }

    public void setIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public void setPreviewClickListener(PhotoPreviewListener previewClickListener) {
        this.previewClickListener = previewClickListener;
    }

    @Override
    public void show() {
        super.show();
        // Data is loaded after super.show() so the window and content set up in onCreate already
        // exist.
        initData();
    }
}
