/*
 * Epoxy model for the opening row of a feedback conversation. bind writes the feedback's content,
 * type, module, creation time and status into the holder's views. It rebuilds a row of 60 dp
 * thumbnails loaded through the Fresco pipeline and wires each thumbnail to an image browser
 * dialog opened at its index. After layout, a posted check decides whether the open icon shows.
 * The item's expanded flag picks between one-line content with the thumbnails collapsed and full
 * content with them expanded; expand and collapse animate the thumbnail row's height and alpha and
 * the icon's rotation together over 300 ms.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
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
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.TextMeasureUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ImagesBrowseDialog;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;

/**
 * 反馈聊天开头view
 */
@EpoxyModelClass(layout = R.layout.item_feedback_chat_head)
public abstract class FeedbackChatHeadHolder extends EpoxyModelWithHolder<FeedbackChatHeadHolder.ItemHolder> {

    /**
     * Supplies the FeedbackInfoBean shown in every view and the expanded flag that bind reads
     * through isExpanded().
     */
    @EpoxyAttribute
    FeedbackChatHeadItem item;

    /**
     * Left out of the model's hash and equality, so passing a new listener instance alone does not
     * count as a model change; bind attaches it to the open icon.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener openClickListener;

    @EpoxyAttribute
    boolean expanded;  // 是否正在展开

    @Override
    public void bind(@Nullable ItemHolder viewHolder) {
        super.bind(viewHolder);
        Context context = viewHolder.mContentTv.getContext();
        // The activity on top of the stack is captured now, at bind time, and its fragment manager
        // hosts the browse dialog when a thumbnail is tapped later; the cast needs that activity
        // to be a FragmentActivity.
        FragmentActivity mActivity = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
        FeedbackInfoBean feedbackInfoBean = item.getFeedbackInfo();
        viewHolder.mContentTv.setText(feedbackInfoBean.getContent());
        viewHolder.mTypeTv.setText(feedbackInfoBean.getFeedbackType());
        viewHolder.mModeTv.setText(feedbackInfoBean.getModule());
        // contentStr joins the label, " : " and the content, e.g. label Content and text abc give
        // "Content : abc"; it is final because the posted Runnable measures it.
        final String contentStr = context.getResources().getString(R.string.feedback_content) + " : " + feedbackInfoBean.getContent();
        viewHolder.mContentTv.setText(contentStr);
        viewHolder.mTypeTv.setText(context.getResources().getString(R.string.feedback_type) + " : " + feedbackInfoBean.getFeedbackType());
        viewHolder.mModeTv.setText(context.getResources().getString(R.string.feedback_mode) + " : " + feedbackInfoBean.getModule());
        // createTime holds seconds; widening to long before multiplying by 1000 keeps the
        // milliseconds from overflowing int, e.g. 2,000,000,000 s becomes 2,000,000,000,000 ms,
        // far above the int maximum of 2,147,483,647.
        viewHolder.mTimeTv.setText(DateUtils.formatDate(new Date(((long) feedbackInfoBean.getCreateTime()) * 1000L), EnumDateFormatter.DATE_TIME_STR));
        // Status 2 alone shows the finished text in a fixed grey; every other status value shows
        // the in-progress text in the blue colour resource.
        if (feedbackInfoBean.getStatus() == 2) {
            viewHolder.mStatusTv.setText(context.getResources().getString(R.string.feedback_status_fiish));
            viewHolder.mStatusTv.setTextColor(Color.parseColor("#6D7278"));
        } else {
            viewHolder.mStatusTv.setText(context.getResources().getString(R.string.feedback_status_under_way));
            viewHolder.mStatusTv.setTextColor(context.getResources().getColor(R.color.week_report_days_blue));
        }
        final ArrayList<String> imageUrls = feedbackInfoBean.getImageUrls();
        // Holders are reused, so the thumbnails of whatever item was bound before must be removed
        // before this item's are added.
        viewHolder.mImageViewLayout.removeAllViews();
        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                String imageUrl = imageUrls.get(i);
                // Inflated with no parent, so the item layout's root params are not applied; the
                // 60 dp square params with 12 dp right and top margins built below take their
                // place.
                View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_image, null);
                ImageDraweeView imageView = view.findViewById(R.id.imageView);

                // 获取Fresco的ImagePipeline
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                // 创建ImageRequestBuilder
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setResizeOptions(new ResizeOptions(DensityUtils.dpToPx(60.0f), DensityUtils.dpToPx(60.0f)))
                        .setProgressiveRenderingEnabled(true);
                // 获取ImageRequest
                ImageRequest imageRequest = imageRequestBuilder.build();
                // 加载图片
                DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, context);
                // The subscriber runs on the UI-thread executor, so setImageBitmap is called on
                // the main thread; a failed load leaves the thumbnail empty and nothing retries
                // it.
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (imageView == null || bitmap == null) {
                            return;
                        }
                        // The pipeline may recycle its bitmap once this callback returns, so the view
                        // keeps its own copy.
                        imageView.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                    }
                }, UiThreadImmediateExecutorService.getInstance());
                // Copying the loop index gives the lambda an effectively final value; tapping the
                // third thumbnail passes position 2 with the full URL list, so the dialog opens on
                // that image.
                final int position = i;
                imageView.setOnClickListener(v -> {
                    ImagesBrowseDialog imagesBrowseDialog = new ImagesBrowseDialog();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("key_images_list", imageUrls);
                    bundle.putInt("key_images_position", position);
                    imagesBrowseDialog.setArguments(bundle);
                    imagesBrowseDialog.show(mActivity.getSupportFragmentManager(), "ImagesBrowseView");
                });
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(60.0f), DensityUtils.dpToPx(60.0f));
                layoutParams.rightMargin = DensityUtils.dpToPx(12.0f);
                layoutParams.topMargin = DensityUtils.dpToPx(12.0f);
                viewHolder.mImageViewLayout.addView(view, layoutParams);
            }
        }

        // Posted so it runs after layout, when getMeasuredWidth reflects this row; before layout
        // the measured width may still be 0 or stale.
        viewHolder.mContentTv.post(new Runnable() {
            @Override
            public void run() {
                // The icon shows when the content is wider than the view, so one line would cut it
                // off, or when there are images to reveal; it hides only for short text with no
                // images.
                if (viewHolder.mContentTv.getMeasuredWidth() < TextMeasureUtils.getTextWidth(contentStr, viewHolder.mContentTv.getPaint())) {
                    viewHolder.mOpenIv.setVisibility(View.VISIBLE);
                } else {
                    if (imageUrls == null || imageUrls.size() <= 0) {
                        viewHolder.mOpenIv.setVisibility(View.GONE);
                    } else {
                        viewHolder.mOpenIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        viewHolder.mOpenIv.setOnClickListener(openClickListener);

        // The content switches between one line and unlimited lines alongside the thumbnail
        // animation; one of the two animations starts on every bind, so a rebind replays the 300
        // ms transition.
        if (item.isExpanded()) {
            viewHolder.mContentTv.setMaxLines(Integer.MAX_VALUE);
            expand(viewHolder.mImageViewLayout, viewHolder.mOpenIv);
        } else {
            viewHolder.mContentTv.setMaxLines(1);
            collapse(viewHolder.mImageViewLayout, viewHolder.mOpenIv);
        }
    }

    /**
     * 控件的显示与隐藏
     *
     * @param view 变化控件
     */
    private void expand(View view, View icon) {
        // measure(0, 0) passes UNSPECIFIED specs, giving the row's natural height with no width
        // limit; the height is then forced to 0 so the animation grows from nothing to that value.
        ValueAnimator va;
        view.measure(0, 0);
        int initialHeight = view.getMeasuredHeight();
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);
        ObjectAnimator alphaShow = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        alphaShow.setDuration(300);
        int finalHeight = initialHeight;//高度大小
        ObjectAnimator iconAni = ObjectAnimator.ofFloat(icon, "rotation", 180f, 0);
        iconAni.setDuration(300);
        // Each frame writes the animated height back through setLayoutParams to trigger relayout;
        // when the set ends, params.height stays at the measured pixel value rather than a
        // wrap-content size.
        va = ValueAnimator.ofInt(0, finalHeight);
        va.setDuration(300);
        va.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is restored at the start so a row left GONE by collapse is visible
                // while it grows.
                view.setVisibility(View.VISIBLE);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaShow, va, iconAni);
        set.start();
    }


    /**
     * 控件的显示与隐藏
     *
     * @param view 变化控件
     */
    private void collapse(final View view, View icon) {
        ValueAnimator va;
        // Starts from the last measured height, so a row never laid out measures 0 and animates
        // from 0 to 0 before being hidden.
        int initialHeight = view.getMeasuredHeight();
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        ObjectAnimator alphaHide = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alphaHide.setDuration(300);

        ObjectAnimator iconAni = ObjectAnimator.ofFloat(icon, "rotation", 0, 180f);
        iconAni.setDuration(300);
        va = ValueAnimator.ofInt(initialHeight, 0);
        va.setDuration(300);
        va.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is set only after the height reaches 0, so the row shrinks visibly before
                // it leaves the layout.
                view.setVisibility(View.GONE);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaHide, va, iconAni);
        set.start();
    }

    @Override
    public void unbind(@Nullable ItemHolder holder) {
        super.unbind(holder);
    }

    /**
     * Holds the row's views; ButterKnife.bind in bindView fills these fields from the inflated
     * item view.
     */
    public static class ItemHolder extends EpoxyHolder {
        @BindView(R.id.iv_open)
        ImageView mOpenIv;

        @BindView(R.id.tv_feedback_time)
        TextView mTimeTv;

        @BindView(R.id.tv_feedback_status)
        TextView mStatusTv;

        @BindView(R.id.tv_type)
        TextView mTypeTv;

        @BindView(R.id.tv_mode)
        TextView mModeTv;

        @BindView(R.id.tv_content)
        TextView mContentTv;

        @BindView(R.id.ll_feedback_img_layout)
        LinearLayout mImageViewLayout;

        @BindView(R.id.ll_feedback)
        LinearLayout mContentLayout;


        @Override
        protected void bindView(@Nullable View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
