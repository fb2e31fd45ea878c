package app.feedback;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fenvatia.haoqing.ui.activity.setting.feedback.FeedbackChatActivity;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

import app.util7.DisplayUtils;

/**
 * 反馈记录
 */
public class FeedbackHistoryAdapter extends RecyclerView.Adapter {

  /**
   * Lists feedback records. Tapping a row opens its chat and clears that row's unread-reply badge.
   */
  public final FragmentActivity activity;
  public List<FeedbackInfoBean> items;

  public FeedbackHistoryAdapter(FragmentActivity ac) {
    activity = ac;
    items = new ArrayList<>();
  }

  /**
   * Appends to the current list and redraws everything. A null list makes addAll throw.
   */
  public void addFeedbacks(List<FeedbackInfoBean> feedbacks) {
    items.addAll(feedbacks);
    notifyDataSetChanged();
  }

  /**
   * Runs from the row click. Setting hasReply to 0 hides the new-message badge when the row
   * rebinds.
   */
  public final void markReplyReadOnClick(int position) {
    FeedbackInfoBean info = items.get(position);
    info.setHasReply(0);
    notifyItemChanged(position);
  }

  /**
   * Keeps the caller's list object itself rather than a copy. Later addFeedbacks calls add into
   * that same list, and a null list makes getItemCount throw.
   */
  public void setFeedbacks(List<FeedbackInfoBean> feedbacks) {
    items = feedbacks;
    notifyDataSetChanged();
  }

  public void markReplyRead(int position) {
    FeedbackInfoBean info = items.get(position);
    info.setHasReply(0);
    notifyItemChanged(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(activity).inflate(R.layout.item_feedback_history, parent, false);
    return new FeedbackViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;
    FeedbackInfoBean info = items.get(position);

    feedbackViewHolder.contentView.setText(activity.getResources().getString(R.string.feedback_content) + " : " + info.getContent());
    feedbackViewHolder.typeView.setText(activity.getResources().getString(R.string.feedback_type) + " : " + info.getFeedbackType());
    feedbackViewHolder.modeView.setText(activity.getResources().getString(R.string.feedback_mode) + " : " + info.getModule());
    // createTime is in seconds. The 1000L makes the multiplication long, e.g. 1,700,000,000 s
    // becomes 1,700,000,000,000 ms, which would overflow in int.
    feedbackViewHolder.timeView.setText(DateUtils2.format2(new Date(info.getCreateTime() * 1000L), EnumDateFormatter.DATE_TIME_STR));

    // Only the value 1 shows the badge. Any other value hides it.
    if (info.getHasReply() == 1) {
      feedbackViewHolder.newMessageLayout.setVisibility(View.VISIBLE);
    } else {
      feedbackViewHolder.newMessageLayout.setVisibility(View.GONE);
    }

    //反馈当前状态
    if (info.getStatus() == 2) {
      feedbackViewHolder.statusView.setText(activity.getResources().getString(R.string.feedback_status_fiish));
      feedbackViewHolder.statusView.setTextColor(Color.parseColor("#6D7278"));
    } else {
      feedbackViewHolder.statusView.setText(activity.getResources().getString(R.string.feedback_status_under_way));
      feedbackViewHolder.statusView.setTextColor(activity.getResources().getColor(R.color.week_report_days_blue));
    }

    //反馈图片
    final ArrayList<String> imageUrls = info.getImageUrls();
    // Rows are recycled, so thumbnails from the previous binding must be removed before this
    // item's are added.
    feedbackViewHolder.imageLayout.removeAllViews();
    if (imageUrls != null && imageUrls.size() > 0) {
      for (int i = 0; i < imageUrls.size(); i++) {
        String url = imageUrls.get(i);
        // Inflated without a parent. Its size comes from the LayoutParams passed to addView below.
        View imageLayout = LayoutInflater.from(activity).inflate(R.layout.item_feedback_image, null);
        final ImageDraweeView imageView = imageLayout.findViewById(R.id.imageView);
        imageView.setPlaceholderRes(R.drawable.hotgroup_img_default);
        imageView.setFailureImageRes(R.drawable.hotgroup_img_default);
         // Decodes at 60dp square, the thumbnail size, so full-size images are not kept in memory.
         ImageRequest request = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(url))
            .setResizeOptions(new ResizeOptions(DisplayUtils.dpToPx(60), DisplayUtils.dpToPx(60)))
            .setProgressiveRenderingEnabled(true)
            .build();

        DataSource<CloseableReference<CloseableImage>>
            dataSource = Fresco.getImagePipeline()
            .fetchDecodedImage(request, activity);

        // The callback runs on the UI thread through UiThreadImmediateExecutorService, so setting
        // the bitmap directly on the view is allowed.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
          @Override
          public void onNewResultImpl(@Nullable Bitmap bitmap) {
            if (imageView != null && bitmap != null) {
              // The pipeline may recycle its bitmap once this callback returns, so the view
              // keeps its own copy.
              imageView.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            }
          }
          @Override
          public void onFailureImpl(DataSource dataSource) {
          }
        }, UiThreadImmediateExecutorService.getInstance());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            DisplayUtils.dpToPx(60),
            DisplayUtils.dpToPx(60)
        );
        layoutParams.rightMargin = DisplayUtils.dpToPx(12);
        feedbackViewHolder.imageLayout.addView(imageLayout, layoutParams);
      }
    }

    // Only the first row gets a 12dp top margin. Other rows are reset to 0 explicitly because
    // holders are reused across positions.
    RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) feedbackViewHolder.feedbackLayout.getLayoutParams();
    if (position == 0) {
      marginLayoutParams.topMargin = DisplayUtils.dpToPx(12);
    } else {
      marginLayoutParams.topMargin = DisplayUtils.dpToPx(0);
    }
    feedbackViewHolder.feedbackLayout.setLayoutParams(marginLayoutParams);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }


  /**
   * 反馈记录
   */
  public class FeedbackViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout         feedbackLayout;
    public TextView             timeView;
    public TextView             statusView;
    public CustomBlockLayout newMessageLayout;
    public TextView             typeView;
    public TextView             modeView;
    public TextView             contentView;
    public LinearLayout         imageLayout;

    public FeedbackViewHolder(View itemView) {
      super(itemView);

      feedbackLayout = itemView.findViewById(R.id.ll_feedback);
      timeView = itemView.findViewById(R.id.tv_feedback_time);
      statusView = itemView.findViewById(R.id.tv_feedback_status);
      newMessageLayout = itemView.findViewById(R.id.ll_new_message);
      typeView = itemView.findViewById(R.id.tv_type);
      modeView = itemView.findViewById(R.id.tv_mode);
      contentView = itemView.findViewById(R.id.tv_content);
      imageLayout = itemView.findViewById(R.id.ll_feedback_img_layout);

      // Reads the adapter position at click time, so the click follows the item's current place
      // after inserts or removals. The chat opens first, then the badge is cleared.
      itemView.setOnClickListener(view -> {
        FeedbackChatActivity.to(activity, items.get(getAdapterPosition()).getId());
        markReplyReadOnClick(getAdapterPosition());
      });
    }
  }
}
