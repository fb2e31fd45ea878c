/*
 * Renders one large headline news card in the message flow. Once this card has been inflated from
 * XML, it inflates its own layout into itself and caches the image, title, read-count, description
 * and button views. bindNewsItem later fills those views from a NewsInfo. Both the whole card and
 * its button open BBSActivity with the item's URL and title, then log a tracking event whose name
 * depends on the card's id and the bound position. The click handlers read the newsInfo field at
 * click time, so they act on the item bound last, and before any bind a click does nothing.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import logging.AppLogger;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.NewsInfo;
import com.fenvatia.scale.logic.f.b.EventTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;

/**
 * 消息流列表中比较大的头条新闻卡片封装
 */
public class CustomNewsCardItemsSplit extends RelativeLayout {

    private final static  String TAG="CustomNewsCardItemsNew" ;
    private TextView countView;
    private TextView titleView;
    private TextView detailView;
    private Button goToButton;
    private LinearLayout itemLayout = null;
    /**
     * Position from the latest non-null bindNewsItem call; it is used only to build tracking event
     * names.
     */
    private int position;
    /**
     * The item most recently passed to bindNewsItem, which may be null. Both click handlers read
     * it when clicked, not when they are installed.
     */
    private NewsInfo newsInfo ;
    private View itemView;
    public ImageView cardImage;

    public CustomNewsCardItemsSplit(Context context) {
        super(context);
        this.context = context ;
    }

    public CustomNewsCardItemsSplit(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
    }

    public CustomNewsCardItemsSplit(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Needed by initViews to get the LayoutInflater; the one- and two-argument constructors set
     * it.
     */
    private Context context ;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate only runs when the card comes from XML, so children are inflated and
        // looked up only then. A card built with new in code never calls initViews, and its view
        // fields stay null.
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout to the card and returns the card itself.
        // So itemView is this view, and itemView.getId() later yields the id the card was given in
        // its parent layout.
        itemView = inflater.inflate(R.layout.message_flow_card_item_list_item_split_layout, this);

        itemLayout = (LinearLayout) itemView.findViewById(R.id.childcard_itemlayout);

        cardImage = (ImageView) itemLayout.findViewById(R.id.news_child_carditem_img) ;
        // CENTER_CROP fills the whole image area and crops whatever overflows, so images keep
        // their aspect ratio.
        cardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        titleView = (TextView) itemLayout.findViewById(R.id.childcard_title_tv);
        countView = (TextView) itemLayout.findViewById(R.id.childcard_newscount_tv);
        detailView = (TextView) itemLayout.findViewById(R.id.childcard_Detail_tv) ;
        goToButton = (Button) itemLayout.findViewById(R.id.childcard_goto_btn) ;

        goToButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before the app's own handling.
                VdsAgent.onClick(this, v);
                if (null != newsInfo) {
                    String url = newsInfo.getUrl();

                    // Launches from the activity on top of ActivityStack, not from this view's
                    // context.
                    Activity activity = ActivityStack.getInstance().getCurrentActivity() ;
                    final Intent intent = new Intent(activity, BBSActivity.class);
                    intent.putExtra("from_message_flow", true);
                    intent.putExtra("webUrl", url);
                    intent.putExtra("articleTitle", newsInfo.getTitle());
                    AppLogger.debug(TAG, "to news detail from news child url:" + url);
                    activity.startActivity(intent);

                    // The card's id tells which slot it fills. For example, position 3 in slot
                    // info_2 logs c_info_info_3_2; any other id logs nothing.
                    switch (itemView.getId()) {
                        case R.id.info_1:
                            EventTracker.onEvent("c_info_info_"+position+"_1");
                            break;
                        case R.id.info_2:
                            EventTracker.onEvent("c_info_info_"+position+"_2");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * 构造卡片内部item列表
     */
    public void bindNewsItem(NewsInfo info, final int mPosition) {

        // A null info skips every view update and keeps the previous listener and texts. It is
        // still stored in newsInfo below, which turns both click handlers into no-ops.
        if ( info != null ) {
            this.position = mPosition;
            // Each non-null bind replaces the listener left by the previous bind.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if ( null != newsInfo ) {
                        String url = newsInfo.getUrl();

                        Activity activity = ActivityStack.getInstance().getCurrentActivity() ;
                        final Intent intent = new Intent(activity, BBSActivity.class);
                        intent.putExtra("from_message_flow", true);
                        intent.putExtra("articleTitle", newsInfo.getTitle());
                        intent.putExtra("webUrl", url);
                        AppLogger.debug(TAG, "to news detail from news child url:" + url);
                        activity.startActivity(intent);

                        switch (itemView.getId()) {
                            case R.id.info_1:
                                // Uses the captured mPosition, which matches the position field
                                // for the latest bind. This branch also logs a second, fixed
                                // event.
                                EventTracker.onEvent("c_info_info_"+mPosition+"_1");
                                EventTracker.onEvent("c_info_visfat");
                                break;
                            case R.id.info_2:
                                EventTracker.onEvent("c_info_info_"+mPosition+"_2");
                                EventTracker.onEvent("c_info_visfat");
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

            setChildCardTitleName(info.getTitle());

            // Fills the read count into the format_read_count resource string; a count of 120
            // replaces its placeholder with 120.
            setChildCardReadText(String.format(getResources().getString(R.string.format_read_count), ( info.getReadCount() )));

            setChildCardImage(info.getImageUrl());

            setChildDetail(info.getDescription());

            // Every non-null bind makes the card visible, whatever visibility it had before.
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
        AppLogger.debug(TAG, "dimension:" + dimension);
        if (null != titleView) {
            // The size is taken as scaled pixels, so it follows the system font-scale setting.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,dimension);
        }
    }

    /* 设置卡片标题名称 */
    private void setChildCardTitleName(String titleName) {
        if (null != titleView) {
            titleView.setText(titleName);
        }
    }

    /* 设置news详情描述 */
    private void setChildDetail(String detail) {
        if (null != detailView) {
            detailView.setText(detail);
        }
    }

    /* 设置卡片标题栏图标 */
    public void setTitleIconDrawable(Drawable titleIcon) {
        // Sets the background behind the image, not the picture that loadImage puts into it.
        cardImage.setBackgroundDrawable(titleIcon);
    }

    /* 设置news阅读次数 */
    public void setChildCardReadText(String sDate) {
        // bindNewsItem passes the formatted read-count text here. Unlike the private setters there
        // is no null check, so initViews must already have run.
        countView.setText(sDate);
    }
}
