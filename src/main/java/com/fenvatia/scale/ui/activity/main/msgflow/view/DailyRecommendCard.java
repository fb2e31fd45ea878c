/*
 * Renders one daily-recommendation card in the message flow. Once inflated from XML, it inflates
 * its own layout into itself, caches the image, title, category and read-count views, and dims the
 * category label's background. bindNewsItem fills the views from a NewsInfo, using its cover image
 * URL. It also installs a click handler that opens BBSActivity with the item's URL and title,
 * calls ActivityJumpHelper.jump with 12, and logs an event chosen by the card's id. The handler
 * reads newsInfo at click time, so a later null bind disables it.
 */
package com.fenvatia.scale.ui.activity.main.msgflow.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityJumpHelper;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.NewsInfo;
import com.fenvatia.scale.logic.f.b.EventTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;

public class DailyRecommendCard extends RelativeLayout {
    private final static  String TAG="DailyRecommendCard" ;
    private TextView categoryView ;
    private TextView countView;
    private TextView titleView;
    private LinearLayout childCardLayout = null;
    /**
     * Stored on each non-null bind, but the click handler uses its captured mposition.
     */
    private int position;
    private NewsInfo newsInfo ;
    private View itemView;
    public ImageView cardImage;
    /**
     * Used by initViews for the LayoutInflater; the one- and two-argument constructors set it.
     */
    private Context context ;

    public DailyRecommendCard(Context context) {
        super(context);
        this.context = context ;
    }

    public DailyRecommendCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
    }

    public DailyRecommendCard(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only reached when the card is inflated from XML; a card created in code keeps null view
        // fields.
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root, the inflated layout is attached to the card and itemView is the card
        // itself. Its id is therefore the one set in the parent layout.
        itemView = inflater.inflate(R.layout.message_flow_dailyrecommend_list_item_layout, this);

        childCardLayout = (LinearLayout) itemView.findViewById(R.id.child_card_layout);

        cardImage = (ImageView) childCardLayout.findViewById(R.id.news_child_card_img) ;
        cardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        titleView = (TextView) childCardLayout.findViewById(R.id.child_card_title_tv);

        categoryView = (TextView) childCardLayout.findViewById(R.id.category_tv);

        countView = (TextView) childCardLayout.findViewById(R.id.child_card_newscount_tv);

        // An alpha of 153 out of 255 leaves the category background about 60% opaque. The layout
        // must give category_tv a background, or getBackground returns null.
        categoryView.getBackground().setAlpha(153);
    }

    /**
     * 构造卡片内部item列表
     */
    public void bindNewsItem(NewsInfo info, final int mposition) {

        // A null info leaves the views and old listener as they are, but it is stored in newsInfo
        // below, so later clicks do nothing.
        if ( info != null ) {
            this.position = mposition;
            // Each non-null bind replaces the listener from the previous bind.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if ( null != newsInfo ) {
                        String url = newsInfo.getUrl();

                        // The launch starts from the activity on top of ActivityStack, not from
                        // this view's context.
                        Activity activity = ActivityStack.getInstance().getCurrentActivity() ;
                        final Intent intent = new Intent(activity, BBSActivity.class);
                        intent.putExtra("from_message_flow", true);
                        intent.putExtra("articleTitle", newsInfo.getTitle());
                        intent.putExtra("webUrl", url);
                        activity.startActivity(intent);

                        ActivityJumpHelper.jump(activity, 12);

                        // Unlike the split card, the event name carries no position. A card with
                        // id daily_info_2 logs c_info_12_recommended_2 whatever mposition was;
                        // other ids log nothing.
                        switch (itemView.getId()) {
                            case R.id.daily_info_1:
                                EventTracker.onEvent("c_info_12_recommended_1");
                                break;
                            case R.id.daily_info_2:
                                EventTracker.onEvent("c_info_12_recommended_2");
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

            setChildCardTitleName(info.getTitle());

            // The read count is formatted into the format_read_count resource string before it is
            // shown.
            setChildCardReadText(String.format(getResources().getString(R.string.format_read_count), ( info.getReadCount() )));

            // This card shows the cover image URL rather than getImageUrl.
            setChildCardImage(info.getCoverImageUrl());

            setChildDetail(info.getDescription());

            setVisibility(View.VISIBLE) ;
        }
        this.newsInfo = info ;
    }

    /* 设置news的缩略图图片 */
    private void setChildCardImage(String picUrl) {
        if (null != cardImage) {
            AppImageManager.getInstance().loadImage(picUrl, cardImage, R.drawable.sign_default, R.drawable.sign_default);
        }
    }

    /* 标题栏文字大小 */
    private void setTitleSize(float dimension) {
        if (null != titleView) {
            // Sizes are scaled pixels, so they follow the system font scale.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,dimension);
        }
    }

    /* 设置卡片标题名称 */
    private void setChildCardTitleName(String titleName) {
        if (null != titleView) {
            titleView.setText(titleName);
        }
    }

    private void setChildDetail(String detail) {
    }

    /* 设置卡片标题栏图标 */
    public void setTitleIconDrawable(Drawable titleIcon) {
        // Sets the background behind the image, not the picture that loadImage puts into it.
        cardImage.setBackgroundDrawable(titleIcon);
    }

    /* 设置news阅读次数 */
    public void setChildCardReadText(String sDate) {
        // Gets the formatted read-count text from bindNewsItem and needs initViews to have run,
        // since it does no null check.
        countView.setText(sDate);
    }

}
