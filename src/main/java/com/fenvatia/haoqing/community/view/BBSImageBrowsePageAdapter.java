/*
 * Shows a list of image paths or URLs as ViewPager pages and loads each one through the Fresco
 * pipeline. Ordinary images go to a gesture-zoom view and long ones to a subsampling view.
 * instantiateItem inflates a page or reuses a cached one, starts the fetch and wires taps to the
 * shared CloseListener. When the decoded bitmap is judged long, loadAndShow decodes it again
 * within decodeSize bounds and showLongImage configures the long-image view. setImages and
 * setImagesWithListener replace the list and the page cache together, and because getItemPosition
 * returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.fenvatia.haoqing.community.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.gestureImageview.GestureImageView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.fenvatia.haoqing.ui.longimage.SubsamplingScaleImageView;

import app.date.DensityUtils;

import imageloader.BitmapLoadCallback;

import imagemodel.ImageInfo;


import imageutil.ImageUtils;

import mime.MimeTypeUtils;

import app.util7.ResourceUtils;

import device.AndroidUtils;

import toast.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BBSImageBrowsePageAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Page views keyed by pager position; instantiateItem reuses an entry instead of inflating
     * again, and both list setters drop the whole cache.
     */
    public SparseArray<View> views;
    public List<String> imageUrls;
    public CloseListener closeListener;
    /**
     * Width written into the resize query; the 1080 default is replaced by the screen width in the
     * constructor.
     */
    public int imageWidth = 1080;
    /**
     * Used as both the width and the height bound when a long image is decoded a second time in
     * loadAndShow.
     */
    public int decodeSize ;

    public BBSImageBrowsePageAdapter(Context context) {
        super();
        this.context = context;
        views = new SparseArray<>();
        imageUrls = new ArrayList<>();
        imageWidth = DensityUtils.getScreenWidth(context);
        decodeSize = ImageUtils.getMaxBitmapSize(context);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 检查缓存
        View view = views.get(position);
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_bbs_image_browse_item, container, false);
            views.put(position, view);
        }
        Log.d("dana", "instantiateItem " + imageUrls.get(position));
        GestureImageView imageDraweeView = view.findViewById(R.id.preview_image);
        SubsamplingScaleImageView longImg = view.findViewById(R.id.longImg);

        ProgressBar pdLoading = view.findViewById(R.id.pd_loading);

        String url = imageUrls.get(position);
        // A null entry skips loading, leaving a page that has its tap listeners but no image and
        // no spinner change.
        if (url != null) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            Uri uri;
            // When isAndroidQ() holds or the entry is an http URL, the entry gets the resize query
            // appended and is parsed as a URI; otherwise it is treated as a local file path.
            if (AndroidUtils.isAndroidQ() || MimeTypeUtils.isHttp(url)) {
                uri = Uri.parse(buildResizedUrl(url,imageWidth));
            }else {
                uri = Uri.fromFile(new File(url));
            }
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true)
                    .build(), context);

            // For long images the spinner stays visible through the first fetch and is hidden only
            // when loadAndShow's decode finishes or fails.
            pdLoading.setVisibility(View.VISIBLE);
            // Callbacks run through UiThreadImmediateExecutorService, so the view updates below
            // happen on the main thread.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }

                    // The decoded size picks the display path: long images are decoded again and
                    // go to the subsampling view, all others go straight to the gesture view.
                    boolean longImage = MomentHelper.isLongImage(bitmap.getWidth(), bitmap.getHeight());

                    Log.d("dana", "instantiateItem1 isLongImage = " + longImage + " index = " + position);

                    // 对于长图，需要重新解析一个尺寸小的
                    if (longImage) {
                        loadAndShow(pdLoading,longImg,imageDraweeView,uri,url,position);
                    }else {
                        // The bitmap given to a BaseBitmapDataSubscriber is only valid inside this
                        // callback, so the view is handed a mutable ARGB_8888 copy instead.
                        Bitmap copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        pdLoading.setVisibility(View.GONE);
                        longImg.setVisibility(View.GONE);
                        imageDraweeView.setVisibility(View.VISIBLE);
                        imageDraweeView.setImageBitmap(copyBitmap);
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // On failure the page stays blank; the user only sees the spinner disappear
                    // and a short load-failure toast.
                    pdLoading.setVisibility(View.GONE);
                    ToastHelper.INSTANCE.makeShortToast(ResourceUtils.getString(R.string.bbs_loading_photo_fail));
                    Log.e("dana", "instantiateItem1  onFailureImpl = " + dataSource.getFailureCause());
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }

        // 图片点击事件
        imageDraweeView.setOnViewTapListener((imageView, x, y) -> {
            // Every tap target on the page ends in closeListener.onClose(); the long-image view
            // and the page itself also report the click to the analytics helper.
            if (closeListener != null) {
                closeListener.onClose();
            }
        });

        longImg.setOnClickListener(v-> {
            if (closeListener != null){
                closeListener.onClose();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 添加到父容器
        container.addView(view, 0, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }


    /**
     * 重新解析，得到bitmap,然后再获取正确的大小，最后交给长图控件显示出来
     */
    public final void loadAndShow(ProgressBar progressBar, SubsamplingScaleImageView longImageView , GestureImageView imageView,Uri uri , String url, int position) {
        progressBar.setVisibility(View.VISIBLE);

        // Decodes the same source URI again into the output URI that ImageUtils builds from the
        // original string, bounded by decodeSize both ways, so the long-image view gets a bitmap
        // sized for decoding rather than the pipeline's copy.
        ImageUtils.decodeBitmap(context, uri,
                ImageUtils.buildOutputUri(context,url), decodeSize, decodeSize, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ImageInfo imageInfo, @NonNull String loadedUrl,
                          @Nullable String resource) {
                if (bitmap == null) {
                    return;
                }
                Log.d("dana", "instantiateItem2 isLongImage = " + MomentHelper.isLongImage(bitmap.getWidth(), bitmap.getHeight()) + " index = " + position);
                // As in the first load, the long-image view receives a copy rather than the
                // callback's own bitmap.
                Bitmap copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                progressBar.setVisibility(View.GONE);
                longImageView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                showLongImage(copyBitmap,longImageView);
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("dana", "instantiateItem2 onFailure: setImageUri", e);
                // Uses the same toast as a pipeline failure, so both load paths look alike to the
                // user.
                progressBar.setVisibility(View.GONE);
                ToastHelper.INSTANCE.makeShortToast(ResourceUtils.getString(R.string.bbs_loading_photo_fail));
            }
        });
    }

    /**
     * 构建一次性构建正确的大小
     */
    public final String buildResizedUrl(String oriUrl,int width) {
        if (oriUrl != null) {
            // An existing query string takes an added parameter: with width 1080, "a.jpg" becomes
            // "a.jpg?x-oss-process=image/resize,w_1080/quality,Q_90/format,webp", while
            // "a.jpg?t=1" gets the same text after "&"; a "?" at index 0 is treated as no query.
            if (oriUrl.lastIndexOf("?") > 0) {
                oriUrl += "&x-oss-process=image/resize,w_" + width + "/quality,Q_90/format,webp";
            } else {
                oriUrl += "?x-oss-process=image/resize,w_" + width + "/quality,Q_90/format,webp";
            }
        }
        return oriUrl;
    }



    public final void showLongImage(Bitmap copyBitmap, @NonNull SubsamplingScaleImageView longImageView) {
        // Enables zoom and quick scale, then sets the image with a fixed initial state of scale 0,
        // centre (0,0) and orientation 0.
        longImageView.setQuickScaleEnabled(true);
        longImageView.setZoomEnabled(true);
        longImageView.setDoubleTapZoomDuration(100);
        longImageView.setMinimumScaleType(2);
        longImageView.setDoubleTapZoomDpi(2);
        longImageView.setImage(ImageSource.bitmap(copyBitmap), new ImageViewState(0, new PointF(0, 0), 0));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
        // pages, which the list setters rely on after clearing the cache.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void removeCachedView(int position){
        if (views != null && position < views.size()){
            views.removeAt(position);
        }
    }

    public void removeItem(int position) {
        // Removes only the URL; neither the view cache nor the pager is updated here.
        imageUrls.remove(position);
    }

    public void setImages(List<String> images) {
        // The list is kept as passed, so later changes the caller makes to it change getCount.
        this.imageUrls = images;
        views = new SparseArray<>();
        notifyDataSetChanged();
    }

    public void setImagesWithListener(List<String> images, CloseListener closeListener){
        this.imageUrls = images;
        views = new SparseArray<>();
        this.closeListener = closeListener;
        notifyDataSetChanged();
    }

    /**
     * Invoked from every tap on a page; BBSImagesBrowseView uses it to dismiss itself.
     */
    public interface CloseListener{
        void onClose();
    }

}
