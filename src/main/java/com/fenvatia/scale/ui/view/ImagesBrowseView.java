/*
 * Shows a full-screen image browser in a dialog. show stores a URL list and a start index in the
 * arguments. setupPager reads them back and builds an ImagePagerAdapter that creates one zoom view
 * per URL up front. Each page's image is fetched through Fresco when the pager instantiates that
 * page. An "n/total" counter is set for the start page and then kept current by onPageSelected. A
 * close callback from any zoom view dismisses the dialog.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.ScreenUtils;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagesBrowseView extends BaseDialogFragment implements ViewPager.OnPageChangeListener{

    /**
     * Argument keys shared by show, which writes them, and setupPager, which reads them back.
     */
    public static final String KEY_IMAGES_LIST = "key_images_list" ;
    public static final String KEY_IMAGES_POSITION = "key_images_position" ;
    private ViewPager viewPager ;
    private ImagePagerAdapter adapter ;
    private TextView tvImageSize ;
    private View rootView ;
    /**
     * Kept as a field so onPageSelected can read the total count.
     */
    private ArrayList<String> imageUrls ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Window flags, like features, are applied before super attaches content.
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The window animation style is applied after the size and gravity settings.
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_alph);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_images_browse, null);

        StatusBarUtils.applyTo(getActivity());

        tvImageSize = (TextView) rootView.findViewById(R.id.tv_imageSize);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        setupPager();
        return rootView;
    }

    private void setupPager() {
        Bundle bundle = getArguments();
        // With no arguments or no URL list, the pager gets no adapter, no listener is added, and
        // the counter stays as laid out.
        if (bundle == null) {
            return;
        }
        imageUrls =  bundle.getStringArrayList(KEY_IMAGES_LIST);
        int imagePosition = bundle.getInt(KEY_IMAGES_POSITION, 0);
        if (imageUrls == null) {
            return;
        }
        adapter = new ImagePagerAdapter(getContext(), imageUrls, new ImageViewZoom.ZoomCloseListener() {
            @Override
            public void onClose() {
                dismiss();
            }
        });
        viewPager.setAdapter(adapter);
        // The page listener is only added after this call, so onPageSelected does not run for the
        // first page and the counter is set by hand. Because int addition runs first, position 2
        // of 5 URLs gives 2 + 1 = 3 and the text "3/5".
        viewPager.setCurrentItem(imagePosition);
        // A list of zero or one image hides the counter.
        if (imageUrls.size() <= 1) {
            tvImageSize.setVisibility(View.GONE);
        } else {
            tvImageSize.setVisibility(View.VISIBLE);
            tvImageSize.setText(imagePosition + 1 + "/" + imageUrls.size());
        }
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager's zero-based index is shown one-based, so index 0 of 4 reads "1/4".
        tvImageSize.setText(position + 1 + "/" + imageUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class ImagePagerAdapter extends PagerAdapter {

        private List<String> imageUrls;
        private List<ImageViewZoom> zoomViews;
        private Context context;

        /**
         * Views are created eagerly, one per URL in list order and including duplicates, and
         * reused for the adapter's lifetime. All of them share the same close listener.
         */
        public ImagePagerAdapter(Context context, List<String> imageUrls, ImageViewZoom.ZoomCloseListener listener) {
            this.imageUrls = imageUrls;
            this.context = context;
            zoomViews = new ArrayList<>();
            for (String url : imageUrls) {
                ImageViewZoom imageView = new ImageViewZoom(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setClickCloseListener(listener);
                zoomViews.add(imageView);
            }
        }

        @Override
        public int getCount() {
            return zoomViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new fetch starts each time a page is instantiated, so a page destroyed and
            // recreated by the pager loads its image again.
            final ImageViewZoom imageView = zoomViews.get(position);
            Fresco.getImagePipeline()
                    .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrls.get(position)))
                            .setResizeOptions(new ResizeOptions(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context)))
                            .setProgressiveRenderingEnabled(true)
                            .build(), getContext())
                    .subscribe(new BaseBitmapDataSubscriber() {
                        @Override
                        public void onNewResultImpl(@Nullable Bitmap bitmap) {
                            if (imageView != null && bitmap != null) {
                                // Fresco releases the bitmap given to this callback after it
                                // returns, so the view keeps a copy. With progressive rendering
                                // the callback can fire several times, and each call replaces the
                                // image with a sharper one.
                                imageView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                            }
                        }

                        // On failure the page simply stays blank.
                        @Override
                        public void onFailureImpl(DataSource dataSource) {
                        }
                    }, UiThreadImmediateExecutorService.getInstance());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container,int position, @NonNull Object object) {
            // The view is detached but stays in zoomViews for reuse when the page comes back.
            container.removeView(zoomViews.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return arg0 == arg1;
        }
    }

    /**
     * The URL list and start index travel through arguments, so setupPager can read them when the
     * view is created.
     */
    public static void show(FragmentActivity activity, ArrayList<String> imageUrls, int pos) {
        ImagesBrowseView browseView = new ImagesBrowseView();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ImagesBrowseView.KEY_IMAGES_LIST, imageUrls);
        bundle.putInt(ImagesBrowseView.KEY_IMAGES_POSITION, pos);
        browseView.setArguments(bundle);
        browseView.show(activity.getSupportFragmentManager(), "ImagesBrowseView");
    }
   
}
