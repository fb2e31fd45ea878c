/*
 * Shows a circular avatar inside a ring: a CircleView border with an ImageDraweeView centred on
 * it. Sizes come from XML attributes, or, for the context-only constructor, from the same defaults
 * set directly. inflateLayout finds and sizes the child views, and only onFinishInflate calls it
 * here, so a view built in code has a null avatarImage until inflateLayout is called, and every
 * image load and set method does nothing until then. Images load either through the drawee's URL
 * helpers or, in loadAvatarBitmap, through the Fresco pipeline, with a copy of the decoded bitmap
 * given to the view.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.scale.R;

import app.date.DensityUtils;
import app.date.StringUtil;

public class AvatarView extends RelativeLayout {
    public CircleView borderView;
    public ImageDraweeView avatarImage;
    public float borderWidth = 0f;
    public int borderColor = 0;
    public float avatarWidth;
    public RelativeLayout contentView = null;
    /**
     * Holds the attribute array only while readAttributes runs; it is recycled at the end of that
     * method.
     */
    public TypedArray typedArray;

    public AvatarView(Context context) {
        super(context);
        borderColor = getResources().getColor(R.color.imageview_driver_color);
        borderWidth = DensityUtils.dpToPx(getContext(), 0.5f);
        avatarWidth = getResources().getDimension(R.dimen.dp50);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public void inflateLayout() {
        if (contentView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with this as the root attaches the layout's views to this view and returns
            // this view. contentView is therefore the AvatarView itself, and the params below size
            // it.
            contentView = (RelativeLayout) inflater.inflate(R.layout.custom_avatar_view,
                    this);

        }
        // The lookups and sizing run on every call, while inflation happens only once. Calling
        // this again after setAvatarWidth therefore re-applies the sizes without inflating a
        // second time.
        borderView = (CircleView) contentView.findViewById(R.id.border_img);
        avatarImage = (ImageDraweeView) contentView.findViewById(R.id.avatar_img);
        // The side is one border width plus the avatar width. For example, 0.5 dp at density 2 is
        // 1 px, so with a 100 px avatar the container and the ring are 101 px square.
        int containerLen = (int) (borderWidth + avatarWidth);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(containerLen,
                containerLen);
        // When this view has no params yet, the same params object goes to both views. The
        // centering rule added after this still reaches both, because they share it.
        ViewGroup.LayoutParams ownLp = contentView.getLayoutParams();
        if (ownLp == null) {
            contentView.setLayoutParams(lp);
        } else {
            ownLp.width = containerLen;
            ownLp.height = containerLen;
            contentView.setLayoutParams(ownLp);
        }

        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        borderView.setLayoutParams(lp);

        // New params so that the image keeps the bare avatar width, centred inside the ring.
        lp = new RelativeLayout.LayoutParams((int) avatarWidth, (int) avatarWidth);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatarImage.setLayoutParams(lp);

        // A zero width skips setStrokeAndColor entirely.
        if (borderWidth > 0) {
            borderView.setStrokeAndColor(borderWidth, borderColor);
        }
    }

    /**
     * Falls back to the same colour, 0.5 dp border and dp50 width that the context-only
     * constructor sets directly.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
        borderColor = typedArray
                .getColor(R.styleable.AvatarView_avatarBorderColor,
                        getResources().getColor(R.color.imageview_driver_color));
        borderWidth = typedArray.getDimension(R.styleable.AvatarView_avatarBorderWidth, DensityUtils.dpToPx(getContext(), 0.5f));
        avatarWidth = typedArray.getDimension(R.styleable.AvatarView_avatarWidth, getResources().getDimension(R.dimen.dp50));
        typedArray.recycle();
    }


    public void loadAvatar(String url, int defaultRes) {
        if (avatarImage != null) {
            if (StringUtil.isNullOrEmpty(url)) {
                setAvatarDrawable(defaultRes);
            } else {
                // A URL containing ".gif" anywhere, in any letter case, goes to loadStaticImage;
                // any other URL is loaded resized to avatarWidth in pixels. Both paths use the
                // default resource as placeholder and failure image and round the image as a
                // circle.
                if (url.toLowerCase().contains(".gif")) {
                    avatarImage.setPlaceholderRes(defaultRes).setFailureImageRes(defaultRes)
                            .setRoundAsCircle(true).loadStaticImage(url);
                } else {
                    avatarImage.setPlaceholderRes(defaultRes).setFailureImageRes(defaultRes)
                            .setRoundAsCircle(true)
                            .loadImageResized(url, (int) avatarWidth);
                }
            }
        }
    }

    /** Same as loadAvatar. */
    public void loadImage(String url, int defaultRes) {
        loadAvatar(url, defaultRes);
    }

    public void loadAvatarBitmap(String url, @DrawableRes final int defaultRes) {
        if (avatarImage != null) {
            if (StringUtil.isNullOrEmpty(url)) {
                setAvatarDrawable(defaultRes);
            } else {

                // The request URL is the one returned by appendThumbnailSuffix. Decoded results
                // arrive only through the subscriber below.
                ImageRequest imageRequest =
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageDraweeView.appendThumbnailSuffix(url)))
                                .setProgressiveRenderingEnabled(true)
                                .build();

                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
                dataSource.subscribe(new BaseBitmapDataSubscriber() {

                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (avatarImage != null && bitmap != null && !bitmap.isRecycled()) {
                            // The pipeline reclaims the delivered bitmap after this callback, so
                            // the view keeps a copy.
                            Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
                            setAvatarBitmap(bitmap.copy(config, false));
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                        if (avatarImage != null) {
                            // A failed fetch falls back to the default resource, the same as a
                            // null or empty URL.
                            setAvatarDrawable(defaultRes);
                        }
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflateLayout();
    }

    public void setAvatarDrawable(int defaultRes) {
        if (avatarImage != null) {
            avatarImage.setImageResource(defaultRes);
        }
    }

    public void setAvatarBitmap(Bitmap bitmap) {
        if (avatarImage != null && bitmap != null && !bitmap.isRecycled()) {
            avatarImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Only stores the value. The ring and image resize on the next inflateLayout call, and
     * loadAvatar uses the new width for resizing.
     */
    public void setAvatarWidth(float width) {
        avatarWidth = width;
    }

}
