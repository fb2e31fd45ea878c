/*
 * A RelativeLayout that shows a round avatar inside a circular border. Its sizes and border color
 * come from XML attributes or from defaults. After inflation from XML, onFinishInflate inflates
 * the inner layout into this view and sizes the border and image from those values. The image can
 * be loaded through the drawee's own loader, or through a Fresco pipeline fetch whose decoded
 * bitmap is copied into the view. Every loading and setter path does nothing until initViews has
 * bound avatarImage.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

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
import com.fenvatia.haoqing.ui.view.CircleView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.StringUtils;

public class AvatarView extends RelativeLayout {
    // 头像的宽度，外框线的宽度，外框线的颜色
    private float avatarWidth, borderWidth = 0;
    private int borderColor = 0;

    private TypedArray attributes;

    private RelativeLayout container = null;

    private com.fenvatia.haoqing.ui.view.ImageDraweeView avatarImage;
    private CircleView borderImage;

    public AvatarView(Context context) {
        super(context);

        // The code-only constructor sets the same defaults that readAttributes uses as fallbacks.
        // onFinishInflate is not called for views built in code, so initViews must then be called
        // by hand.
        borderColor = getResources().getColor(R.color.imageview_driver_color);
        borderWidth = DensityUtil.dpToPixel(getContext(), 0.5f);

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

    private void readAttributes(Context context, AttributeSet attrs) {
        // The defaults are a 0.5 dp border, the imageview_driver_color color and the dp50
        // dimension for the avatar width.
        attributes = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
        borderColor = attributes.getColor(R.styleable.AvatarView_avatarBorderColor,
                getResources().getColor(R.color.imageview_driver_color));
        borderWidth = attributes.getDimension(R.styleable.AvatarView_avatarBorderWidth, DensityUtil.dpToPixel(getContext(), 0.5f));
        avatarWidth = attributes.getDimension(R.styleable.AvatarView_avatarWidth,
                getResources().getDimension(R.dimen.dp50));

        attributes.recycle();

    }

    public void initViews() {
        LayoutInflater inflater = null;
        // Inflating with this as root and attaching returns the root, so container is this view
        // itself. The null check stops a second call from inflating the layout again.
        if (container == null) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            container = (RelativeLayout) inflater
                    .inflate(R.layout.custom_avatar_view, this);
        }
        borderImage = container.findViewById(R.id.border_img);
        avatarImage = container.findViewById(R.id.avatar_img);
        // The view's own size is the avatar width plus one border width, truncated to int. For
        // example, 150 + 1.5 gives 151 px.
        LayoutParams parentParams = new LayoutParams((int) (borderWidth + avatarWidth), (int) (borderWidth + avatarWidth));
        container.setLayoutParams(parentParams);
        // The rule is added after setLayoutParams, but the object is shared with borderImage
        // below, so the border sees it too.
        parentParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // 外框与容器共用同一个布局参数
        borderImage.setLayoutParams(parentParams);

        LayoutParams avatarParams = new LayoutParams((int) (avatarWidth), (int) (avatarWidth));
        avatarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatarImage.setLayoutParams(avatarParams);

        // A border width of 0 or less leaves the circle view without a stroke setting.
        if (borderWidth > 0)
            borderImage.setStrokeAndColor(borderWidth, borderColor);

    }

    /**
     *
     * @param avatarPicUrl 图片的url
     * @param resId   占位符号的图片id
     */
    public void loadImage(String avatarPicUrl,int resId){
        if(avatarImage != null){
            // The same resource is used both while loading and on failure, and the image is
            // clipped to a circle.
            avatarImage.setPlaceholderRes(resId).setFailureImageRes(resId).setRoundAsCircle(true).loadImage(avatarPicUrl);
        }
    }

    /**
     * 加载头像
     *
     * @param avatarPicUrl 图片的url
     * @param placeholderRes 地址为空或加载失败时显示的图片id
     */
    public void loadAvatarUrl(String avatarPicUrl, @DrawableRes int placeholderRes) {
        if (avatarImage == null) {
            return;
        }

        // An empty URL shows the placeholder straight away and makes no network request.
        if (StringUtils.isEmpty(avatarPicUrl)) {
            setAvatarDrawable(placeholderRes);
            return;
        }

        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(ImageDraweeView.appendWebpSuffix(avatarPicUrl)))
                .setProgressiveRenderingEnabled(true)
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Results are delivered through UiThreadImmediateExecutorService, so the callbacks can
        // touch views directly.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, getContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // A null or recycled bitmap is ignored, so the image already shown stays in place.
                if (avatarImage != null && bitmap != null && !bitmap.isRecycled()) {
                    // The pipeline reclaims the delivered bitmap after this callback, so the view keeps a copy.
                    Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
                    setAvatarBitmap(bitmap.copy(config, false));
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (avatarImage != null) {
                    // When loading fails, the placeholder is shown instead.
                    setAvatarDrawable(placeholderRes);
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews depends on the sizes read in the constructor, and on the children that exist
        // once inflation has finished.
        initViews();
    }

    public void setAvatarBitmap(Bitmap bitmap) {
        if (avatarImage != null && bitmap != null && !bitmap.isRecycled()) {
            avatarImage.setImageBitmap(bitmap);
        }
    }

    public void setAvatarDrawable(int resId) {
        if (avatarImage != null) {
            avatarImage.setImageResource(resId);
        }
    }

    public void setAvatarWidth(float width) {
        // Only the field changes. The new width takes effect at the next initViews call.
        avatarWidth = width;

    }
}
