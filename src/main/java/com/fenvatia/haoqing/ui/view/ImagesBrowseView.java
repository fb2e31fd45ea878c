/*
 * Shows a list of image URIs as a full-screen, swipeable dialog with a "current/total" counter.
 * showImages puts the list and start position into the fragment arguments. onCreateView finds the
 * pager and counter, and init reads the arguments back and builds an ImagePagerAdapter. The
 * adapter makes one zoom view per URI up front and loads each page's bitmap through the Fresco
 * pipeline when the page is instantiated. A close callback from any zoom view dismisses the
 * dialog. onActivityCreated sizes the window to match its parent, with a transparent background
 * and a fade animation.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagesBrowseView extends BaseDialogFragment implements ViewPager.OnPageChangeListener {
    private View rootView;
    private ViewPager viewPager;
    private ArrayList<String> imageList;
    private ImagePagerAdapter pagerAdapter;
    private TextView sizeText;
    /**
     * Argument keys shared by showImages, which writes them, and init, which reads them back.
     */
    public final static String IMAGES_LIST_KEY = "key_images_list";
    public final static String IMAGES_POSITION_KEY = "key_images_position";

    private void init() {
        Bundle savedData = getArguments();

        // Without arguments or a list, no adapter is set and the pager stays empty.
        if (savedData == null) {
            return;
        }

        imageList = savedData.getStringArrayList(IMAGES_LIST_KEY);
        int position = savedData.getInt(IMAGES_POSITION_KEY, 0);

        if (imageList == null) {
            return;
        }
        // Every zoom view gets this callback, so a close from any page dismisses the whole dialog.
        pagerAdapter = new ImagePagerAdapter(getContext(), imageList, new ImageViewZoom.CloseListener() {
            @Override
            public void close() {
                ImagesBrowseView.this.dismiss();
            }
        });
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // The counter is hidden for zero or one image. For five images opened at position 2, it
        // reads "3/5".
        if (imageList.size() <= 1) {
            sizeText.setVisibility(View.GONE);
        } else {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText((position + 1) + "/" + imageList.size());
        }
        // Registered only once imageList is known to be non-null, which onPageSelected relies on.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * The list and position travel through the arguments bundle. The position is not checked
     * against the list size here.
     */
    public static void showImages(FragmentActivity context, ArrayList<String> showList, int position) {
        ImagesBrowseView dlg = new ImagesBrowseView();
        Bundle saveData = new Bundle();
        saveData.putStringArrayList(IMAGES_LIST_KEY, showList);
        saveData.putInt(IMAGES_POSITION_KEY, position);
        dlg.setArguments(saveData);
        dlg.show(context.getSupportFragmentManager(), "ImagesBrowseView");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The hardware-acceleration flag is set on the dialog window before
        // super.onActivityCreated runs.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // With width and height both MATCH_PARENT, the window fills the screen, and the bottom
        // gravity has no visible effect on size.
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // 添加动画
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_alph);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_images_browse, null);
        StatusBarUtils.applyStatusBar(getActivity());
        sizeText = rootView.findViewById(R.id.tv_imageSize);
        // Both views must be found before init, which sets the adapter and the counter text on
        // them.
        viewPager = rootView.findViewById(R.id.viewpager);
        init();
        // Requests a window with no title bar. The view is only returned, not yet attached, at
        // this point.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based and the counter is one-based, so position 0 of 4 shows "1/4".
        sizeText.setText((position + 1) + "/" + imageList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps one zoom view per URL for the adapter's whole life, in URL order, so page positions
     * index straight into both lists.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private Context context;
        private List<String> urls;

        private List<ImageViewZoom> zoomViews;

        public ImagePagerAdapter(Context context, List<String> urls, ImageViewZoom.CloseListener close) {
            this.urls = urls;
            this.context = context;
            this.zoomViews = new ArrayList<>();
            for (String str : urls) {
                ImageViewZoom imgZoom = new ImageViewZoom(context);
                imgZoom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imgZoom.setClickCloseListener(close);
                this.zoomViews.add(imgZoom);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view leaves the container but stays in zoomViews. A later instantiateItem adds
            // it back and fetches its image again.
            container.removeView(zoomViews.get(position));
        }

        @Override
        public int getCount() {
            return zoomViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so a reference comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final ImageViewZoom zoom = zoomViews.get(position);
            // Resize options ask the pipeline to decode at about screen size rather than the
            // image's full size. Progressive rendering lets partial results arrive before the
            // final image.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.urls.get(position)))
                    .setResizeOptions(new ResizeOptions(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context)))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, ImagesBrowseView.this.getContext());
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (zoom != null && bitmap != null) {
                        // Copies the bitmap because the pipeline may reclaim the one it passes
                        // once this callback returns. With progressive rendering, this can run
                        // more than once per page.
                        zoom.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                }
            }, UiThreadImmediateExecutorService.getInstance());
            container.addView(zoom);
            return zoom;
        }
    }
}
