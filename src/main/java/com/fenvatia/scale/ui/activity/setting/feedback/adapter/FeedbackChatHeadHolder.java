/*
 * Epoxy model for the head of a feedback thread. bind fills the time, status, type, module and
 * content from the item's FeedbackInfoBean, and inflates one 60dp thumbnail per image URL into the
 * image row. After layout it shows the arrow only when there is more to reveal. The item's
 * expanded flag chooses between animating the image row open, with the content text unlimited, and
 * closed, with the content on one line, while the arrow rotates to match. Thumbnails load through
 * the Fresco pipeline and open ImagesBrowseFragment on the current activity. The arrow's tap goes
 * to openClickListener, which the adapter uses to flip the flag and rebuild.
 */
package com.fenvatia.scale.ui.activity.setting.feedback.adapter;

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
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.util7.TextMeasureUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.ImagesBrowseFragment;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;

@EpoxyModelClass(layout = R.layout.item_feedback_chat_head)
public abstract class FeedbackChatHeadHolder extends EpoxyModelWithHolder<FeedbackChatHeadHolder.ItemHolder> {

    /**
     * Source of all text and images shown. Its isExpanded flag, not the expanded attribute,
     * decides which animation bind runs.
     */
    @EpoxyAttribute
    ExpandableChatItem expandableItem;
    /**
     * Not read in bind. It holds the flag's value at build time, so Epoxy sees a changed model
     * even though the adapter mutates the same item object, and the row is bound again.
     */
    @EpoxyAttribute
    boolean expanded;
    /**
     * DoNotHash keeps the new lambda made on each build from marking the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener openClickListener;

    @Override
    public void bind(ItemHolder holder) {
        super.bind(holder);

        final Context context = holder.mContentTv.getContext();
        // The fragment manager for the image browser comes from the activity on top of
        // ActivityStack, not from the row's context. The cast assumes that activity is a
        // FragmentActivity.
        final FragmentActivity activity = (FragmentActivity) ActivityStack.getInstance().getCurrentActivity();
        FeedbackInfoBean infoBean = expandableItem.getFeedbackInfo();
        holder.mContentTv.setText(infoBean.getContent());
        holder.mTypeTv.setText(infoBean.getFeedbackType());
        holder.mModeTv.setText(infoBean.getModule());
        // The label is kept in content because the width check after layout measures this exact
        // string.
        String content = context.getResources().getString(R.string.feedback_content) + " : " + infoBean.getContent();
        holder.mContentTv.setText(content);
        String type = context.getResources().getString(R.string.feedback_type) + " : " + infoBean.getFeedbackType();
        holder.mTypeTv.setText(type);
        String mode = context.getResources().getString(R.string.feedback_mode) + " : " + infoBean.getModule();
        holder.mModeTv.setText(mode);

        // createTime is in seconds and Date takes milliseconds, so a value of 90 becomes 90000 ms.
        Date date = new Date(infoBean.getCreateTime() * 1000l);
        holder.mTimeTv.setText(DateUtils2.formatDate(date, EnumDateFormatter.DATE_TIME_STR));
        // Status 2 means handling has ended and shows the finished label in a fixed grey. Any
        // other value shows the in-progress label in the week_report_days_blue color.
        if (infoBean.getStatus() == 2 /*处理已结束*/) {
            holder.mStatusTv.setText(context.getResources().getString(R.string.feedback_status_fiish));
            holder.mStatusTv.setTextColor(Color.parseColor("#6D7278"));
        } else {
            holder.mStatusTv.setText(context.getResources().getString(R.string.feedback_status_under_way));
            holder.mStatusTv.setTextColor(context.getResources().getColor(R.color.week_report_days_blue));
        }

        /**
         * 根据图片展示数量，动态布局
         */
        final ArrayList<String> imageUrls = infoBean.getImageUrls();
        // Cleared first because a reused holder may still hold the previous item's thumbnails.
        holder.mImageViewLayout.removeAllViews();
        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                final int index = i;
                final String url = imageUrls.get(index);
                // Inflated without a parent. Its size comes from the LayoutParams passed to
                // addView below.
                View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_image, null);
                ImageDraweeView imageView = (ImageDraweeView) view.findViewById(R.id.imageView);

                // Asks the pipeline to decode near 60dp square, the thumbnail size, so small cells
                // do not hold full-size bitmaps.
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(new ResizeOptions(DensityUtils.dpToPx(60),
                                DensityUtils.dpToPx(60)))
                        .setProgressiveRenderingEnabled(true)
                        .build();

                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
                // Results arrive on the UI thread through UiThreadImmediateExecutorService, so the
                // view is set directly. A failure leaves the cell empty.
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (imageView != null && bitmap != null) {
                            // The pipeline may recycle its bitmap once this callback returns, so
                            // the view keeps its own copy.
                            imageView.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                    }
                }, UiThreadImmediateExecutorService.getInstance());

                // index is fixed for each iteration. The browser receives the whole URL list and
                // opens at the tapped image.
                imageView.setOnClickListener(v -> {
                    ImagesBrowseFragment fragment = new ImagesBrowseFragment();

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("key_images_list", imageUrls);
                    bundle.putInt("key_images_position", index);
                    fragment.setArguments(bundle);
                    fragment.show(activity.getSupportFragmentManager(), "ImagesBrowseView");
                    // Reports the tap to the analytics helper after the browser is shown.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Each cell is 60dp square with 12dp right and top margins, so the dp sizes here
                // and in ResizeOptions must change together.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (DensityUtils.dpToPx(60), DensityUtils.dpToPx(60));
                params.rightMargin = DensityUtils.dpToPx(12);
                params.topMargin = DensityUtils.dpToPx(12);
                holder.mImageViewLayout.addView(view, params);
            }
        }

        // Posted so that it runs after layout, when the measured width is known. Measured at once
        // on a fresh row, the width could still be 0.
        holder.mContentTv.post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 1.如果content一行装不下
                 * 2.或者有图片
                 */
                if (holder.mContentTv.getMeasuredWidth() < TextMeasureUtils.getTextWidth(content, holder.mContentTv.getPaint()) ||
                        imageUrls != null && imageUrls.size() > 0) {
                    holder.mOpenIv.setVisibility(View.VISIBLE);
                } else {
                    holder.mOpenIv.setVisibility(View.GONE);
                }
            }
        });

        // The tap handler comes from the adapter, which flips the expanded flag and rebuilds.
        holder.mOpenIv.setOnClickListener(openClickListener);
        // An animation runs on each bind, not only when the state changes, so a rebind replays the
        // open or close for the current state.
        if (expandableItem.isExpanded()) {
            holder.mContentTv.setMaxLines(Integer.MAX_VALUE);
            animateExpand(holder.mImageViewLayout, holder.mOpenIv);
        } else {
            holder.mContentTv.setMaxLines(1);
            animateCollapse(holder.mImageViewLayout, holder.mOpenIv);
        }
    }

    @Override
    public void unbind(ItemHolder holder) {
        super.unbind(holder);
    }

    /**
     * measure(0, 0) uses UNSPECIFIED in both directions, so targetHeight is the row's natural
     * height at any width. The height is then set to 0 and grown back to it.
     */
    private void animateExpand(final View layoutView, View splitView) {
        layoutView.measure(0, 0);
        final int targetHeight = layoutView.getMeasuredHeight();
        final ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
        layoutParams.height = 0;

        layoutView.setLayoutParams(layoutParams);

        // alpha
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layoutView, "alpha", 0f, 1f);
        objectAnimator.setDuration(300);

        // rotation
        ObjectAnimator roateAnimator = ObjectAnimator.ofFloat(splitView, "rotation", 180f, 0f);
        roateAnimator.setDuration(300);

        // height
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, targetHeight);
        valueAnimator.setDuration(300);
        // Each frame writes the animated height into the shared LayoutParams and reapplies them,
        // which triggers a layout pass.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int temp = (int) animation.getAnimatedValue();
                layoutParams.height = temp;
                layoutView.setLayoutParams(layoutParams);
            }
        });
        // The row becomes visible at the start, undoing the GONE left by an earlier collapse.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                layoutView.setVisibility(View.VISIBLE);
            }
        });

        // Fade-in, height and an arrow rotation from 180 to 0 degrees all run together for 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, valueAnimator, roateAnimator);
        animatorSet.start();
    }

    private void animateCollapse(final View layoutView, View splitView) {
        // Starts from the last measured height. A row that was never measured reports 0 and simply
        // ends up GONE.
        final int targetHeight = layoutView.getMeasuredHeight();
        final ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();

        // alpha
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layoutView, "alpha", 1f, 0f);
        objectAnimator.setDuration(300);

        // rotation
        ObjectAnimator roateAnimator = ObjectAnimator.ofFloat(splitView, "rotation", 0f, 180f);
        roateAnimator.setDuration(300);

        // height
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(targetHeight, 0);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int temp = (int) animation.getAnimatedValue();
                layoutParams.height = temp;
                layoutView.setLayoutParams(layoutParams);
            }
        });
        // GONE at the end takes the row out of layout once its height reaches 0. The next expand
        // makes it visible again.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                layoutView.setVisibility(View.GONE);
            }
        });

        // Fade-out, shrink and an arrow rotation from 0 to 180 degrees run together for 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, valueAnimator, roateAnimator);
        animatorSet.start();
    }

    /**
     * Holds one head row's views. bindView fills them through ButterKnife when Epoxy creates the
     * holder.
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
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
