/*
 * Shows a full-screen dialog that pages through a list of image URLs, opening at a given index,
 * with an n/total counter; a tap on any image closes it. show3 stores the list and the start index
 * in the arguments. onCreateView inflates the layout and finds the counter and the pager before it
 * calls init, which reads the arguments and sets up the adapter. The adapter creates one
 * ImageViewZoom for every URL up front. instantiateItem fetches the decoded bitmap through the
 * Fresco pipeline, scaled to the screen size, and gives a copy to that page's view.
 */
package com.fenvatia.haoqing.ui.view;

import app.dialog.BaseDialogFragment;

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
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

import app.util7.StatusBarUtils;
import app.date.DensityUtils;

public class ImagesBrowseDialog extends BaseDialogFragment implements ViewPager.OnPageChangeListener{

    public static final String KEY_IMAGES_LIST = "key_images_list";
    public static final String KEY_IMAGES_POSITION = "key_images_position";

    public View rootView;
    public TextView counterText;
    public ViewPager viewPager;

    public ArrayList<String> imageUrls;
    public ImagePagerAdapter adapter;

    /**
     * The list and the position travel in the fragment arguments so init can read them back
     * through getArguments.
     */
    public static void show3(FragmentActivity activity, ArrayList<String> imageUrls, int position) {
        ImagesBrowseDialog dialog = new ImagesBrowseDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_IMAGES_LIST, imageUrls);
        bundle.putInt(KEY_IMAGES_POSITION, position);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "ImagesBrowseView");
    }

    /**
     * counterText and viewPager must already be bound, which onCreateView does before it calls
     * this. With no arguments or no list, the pager is left without an adapter.
     */
    private void init() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        imageUrls = arguments.getStringArrayList(KEY_IMAGES_LIST);
        int selectPosition = arguments.getInt(KEY_IMAGES_POSITION, 0);

        if (imageUrls == null) {
            return;
        }

        adapter = new ImagePagerAdapter(getContext(), imageUrls, new ImageViewZoom.CloseListener() {
            @Override
            public void close() {
                dismiss();
            }
        });

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectPosition);

        // A single image or an empty list hides the counter. Otherwise the counter shows the
        // 1-based position, so start index 2 of 5 shows 3/5.
        if (imageUrls.size() <= 1) {
            counterText.setVisibility(View.GONE);
        } else {
            counterText.setVisibility(View.VISIBLE);
            counterText.setText((selectPosition + 1) + "/" + imageUrls.size());
        }
        // Registered after the first counter text is set, so onPageSelected keeps the counter in
        // step on every later page change.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Hardware acceleration is flagged on the dialog window before the base class setup runs.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window fills the whole screen over a transparent background, so the layout from
        // onCreateView sets the look rather than a dialog frame.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_alph);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not applied here; the window
        // size is set in onActivityCreated.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_images_browse, null);

        StatusBarUtils.setStatusBarTransparent(getActivity());

        counterText = rootView.findViewById(R.id.tv_imageSize);
        viewPager = rootView.findViewById(R.id.viewpager);

        init();

        // Window.requestFeature only takes effect when it is called before content is added to the
        // window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, so the last of 5 pages (index 4) shows 5/5.
        counterText.setText((position + 1) + "/" + imageUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps one view per URL for the life of the dialog. Paging back reuses a view that may
     * already hold its bitmap, but each instantiateItem call still starts a new fetch.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public List<ImageViewZoom> zoomViews;
        public List<String> imageUrls;
        public Context context;

        public ImagePagerAdapter(Context context, List<String> imageUrls, ImageViewZoom.CloseListener listener) {
            this.imageUrls = imageUrls;
            this.context = context;
            zoomViews = new ArrayList<>();
            for (String imageUrl : imageUrls) {
                // Views are created for every URL up front, and all of them share the one close
                // listener.
                ImageViewZoom zoom = (new ImageViewZoom(context));
                zoom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                zoom.setClickCloseListener(listener);
                zoomViews.add(zoom);
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so checking identity
            // is enough.
            return view == o;
        }

        @Override
        public int getCount() {
            return zoomViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageViewZoom zoom = zoomViews.get(position);

            // The decode is capped at the screen's pixel size. For example, a 4000x3000 photo on a
            // 1080x2340 screen is decoded at a reduced size rather than at full resolution.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrls.get(position)))
                    .setResizeOptions(new ResizeOptions(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context)))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext());

            // Results arrive on the UI thread, so the view can be updated inside the callback. A
            // failed load leaves the page without a bitmap.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {

                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (zoom != null && bitmap != null) {
                        // The pipeline's bitmap is only valid inside this callback, so the view
                        // gets its own copy.
                        zoom.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {}
            }, UiThreadImmediateExecutorService.getInstance());

            // The same view object is added to the pager and returned as the page key.
            container.addView(zoom);
            return zoom;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view from the pager; it stays in zoomViews for the next
            // instantiateItem at this index.
            container.removeView(zoomViews.get(position));
        }
    }


}
