/*
 * Shows feedback records in a RecyclerView. Each row holds the content, type, module, creation
 * time, a new-reply marker, a finished or in-progress status and a strip of 60dp image thumbnails
 * loaded through Fresco. setFeedbackList replaces the data and addFeedbacks extends it, and both
 * refresh the whole list. Tapping a row opens the chat for that record's id and sets its hasReply
 * to 0, so the marker disappears when the row is rebound.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackHistoryAdapter extends RecyclerView.Adapter {
    private final FragmentActivity activity;
    /**
     * Starts as an empty list. After setFeedbackList it is the caller's own list object, which
     * addFeedbacks then appends to.
     */
    private List<FeedbackInfoBean> feedbackList;

    public FeedbackHistoryAdapter(FragmentActivity activity) {
        this.activity = activity;
        feedbackList = new ArrayList<>();
    }

    public void setFeedbackList(List<FeedbackInfoBean> list) {
        feedbackList = list;
        notifyDataSetChanged();
    }

    public void addFeedbacks(List<FeedbackInfoBean> list) {
        feedbackList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Callable from outside the adapter; it sets hasReply to 0 and rebinds only that row. The
     * position must be within feedbackList.
     */
    public void clearReplyAt(int position) {
        feedbackList.get(position).setHasReply(0);
        notifyItemChanged(position);
    }

    /**
     * Same effect as clearReplyAt, used by the row click handler.
     */
    private void clearReply(int position) {
        feedbackList.get(position).setHasReply(0);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        FeedbackInfoBean bean = feedbackList.get(position);
        viewHolder.contentView.setText(activity.getResources().getString(R.string.feedback_content) + " : " + bean.getContent());
        viewHolder.typeView.setText(activity.getResources().getString(R.string.feedback_type) + " : " + bean.getFeedbackType());
        viewHolder.modeView.setText(activity.getResources().getString(R.string.feedback_mode) + " : " + bean.getModule());
        // createTime holds seconds, so it is multiplied by 1000L to get milliseconds for Date. The
        // long literal keeps the product from overflowing int; for example, 1,700,000,000 × 1000
        // is far above the int maximum.
        viewHolder.timeView.setText(DateUtils.format(new Date(bean.getCreateTime() * 1000L), EnumDateFormatter.DATE_TIME_STR));
        // 设置是否有新回复
        if (bean.getHasReply() == 1) {
            // hasReply 1 shows the marker, and any other value hides it with GONE so it takes no
            // space.
            viewHolder.newMessageLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.newMessageLayout.setVisibility(View.GONE);
        }
        // 设置是否完成
        if (bean.getStatus() == 2) {
            viewHolder.statusView.setText(activity.getResources().getString(R.string.feedback_status_fiish));
            viewHolder.statusView.setTextColor(Color.parseColor("#6D7278"));
        } else {
            viewHolder.statusView.setText(activity.getResources().getString(R.string.feedback_status_under_way));
            viewHolder.statusView.setTextColor(activity.getResources().getColor(R.color.week_report_days_blue));
        }

        ArrayList<String> images = bean.getImageUrls();
        // Holders are recycled, so the previous row's thumbnails are removed first; without this,
        // images from earlier bindings would pile up.
        viewHolder.imageLayout.removeAllViews();
        // A null or empty list leaves the strip empty.
        if (!(images == null || images.size() <= 0)) {
            for (int i = 0; i < images.size(); i++) {
                String image = images.get(i);
                View layout = LayoutInflater.from(activity).inflate(R.layout.item_feedback_image, null);
                ImageDraweeView imageView = layout.findViewById(R.id.imageView);
                imageView.setPlaceholderRes(R.drawable.hotgroup_img_default);
                imageView.setFailureRes(R.drawable.hotgroup_img_default);
                // Each image is requested at 60dp square to match the view size and keep decoded
                // bitmaps small, and progressive rendering lets partial results arrive.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image))
                        .setResizeOptions(new ResizeOptions(DensityUtils.dp2px(60), DensityUtils.dp2px(60)))
                        .setProgressiveRenderingEnabled(true)
                        .build();
                // The decode is tied to the activity as caller context. The subscriber runs on the
                // UI-thread executor so setImageBitmap is called on the main thread.
                DataSource<CloseableReference<CloseableImage>> dataSource =
                        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, activity);
                //订阅数据
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                        // A null bitmap leaves the placeholder set above in place.
                        if (imageView != null && bitmap != null) {
                            // The pipeline may recycle its bitmap once this callback returns, so the view
                            // keeps its own copy.
                            imageView.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                        }
                    }

                    @Override
                    protected void onFailureImpl(DataSource dataSource) {
                    }
                }, UiThreadImmediateExecutorService.getInstance());
                // Each thumbnail is 60dp square with a 12dp right margin between thumbnails.
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(60), DensityUtils.dp2px(60));
                imageParams.rightMargin = DensityUtils.dp2px(12);
                viewHolder.imageLayout.addView(layout, imageParams);
            }
        }

        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.feedbackLayout.getLayoutParams();
        // The first row gets a 16dp top margin and all others get 0. Both branches are set because
        // a recycled holder keeps whatever margin it had last.
        if (position == 0) {
            layoutParams.topMargin = DensityUtils.dp2px(16);
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(0);
        }
        viewHolder.feedbackLayout.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the item gets RecyclerView layout
        // params; the bind step casts feedbackLayout's params to that type.
        return new HistoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_feedback_history, parent, false));
    }

    /**
     * Looks up the row's child views once per holder and installs the click listener a single
     * time.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout feedbackLayout;
        TextView timeView;
        TextView statusView;
        CustomBlockLayout newMessageLayout;
        TextView typeView;
        TextView modeView;
        TextView contentView;
        LinearLayout imageLayout;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            feedbackLayout = itemView.findViewById(R.id.ll_feedback);
            timeView = itemView.findViewById(R.id.tv_feedback_time);
            statusView = itemView.findViewById(R.id.tv_feedback_status);
            newMessageLayout = itemView.findViewById(R.id.ll_new_message);
            typeView = itemView.findViewById(R.id.tv_type);
            modeView = itemView.findViewById(R.id.tv_mode);
            contentView = itemView.findViewById(R.id.tv_content);
            imageLayout = itemView.findViewById(R.id.ll_feedback_img_layout);

            itemView.setOnClickListener(view -> {
                openFeedbackChat(view);
            });
        }

        @SensorsDataInstrumented
        private void openFeedbackChat(View view) {
            // The position is read at click time with getAdapterPosition, so the click follows the
            // row's current place in the list. The chat opens first, the reply flag is cleared,
            // and the click is then reported to the Sensors analytics helper.
            FeedbackChatActivity.to(activity, feedbackList.get(getAdapterPosition()).getId());
            clearReply(getAdapterPosition());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
