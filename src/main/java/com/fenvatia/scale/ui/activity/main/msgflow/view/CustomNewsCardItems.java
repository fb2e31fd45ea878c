/*
 * A fixed-layout news list item that shows a NewsInfo's thumbnail, title and read count. Its
 * button or the whole item opens the article URL in BBSActivity. Views and both click listeners
 * are set up in onFinishInflate, and bindNewsItem stores the NewsInfo and position that the
 * listeners read at click time. Clicking the whole item also sends a tracking event named from the
 * position and the item's own view id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import logging.AppLogger;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.NewsInfo;
import com.fenvatia.scale.logic.analytics.event.EventTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;

public class CustomNewsCardItems extends RelativeLayout {

    private static final String LOG_TAG = "CustomCardItemTitle";

    private RelativeLayout itemLayout = null;

    public ImageView cardImage;

    private TextView titleTextView;
    private TextView readCountTextView;

    private Button  gotoButton;


    private Context context;

    private NewsInfo newsInfo;

    private int  position;
    private View rootView;
    public CustomNewsCardItems(Context context) {
        super(context);
        this.context = context;
    }

    public CustomNewsCardItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomNewsCardItems(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // inflate with a root and no attach flag adds the layout to this and returns this, so
        // rootView is the card itself. Its getId() is the id this card was given in its parent
        // layout. childcard_itemlayout and the image view must exist, since they are used without
        // null checks.
        rootView     = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.message_flow_card_item_list_itemlayout, this);
        itemLayout = (RelativeLayout) rootView.findViewById(R.id.childcard_itemlayout);
        cardImage = (ImageView) itemLayout.findViewById(R.id.news_child_carditem_img);
        cardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titleTextView = (TextView) itemLayout.findViewById(R.id.childcard_title_tv);
        readCountTextView = (TextView) itemLayout.findViewById(R.id.childcard_newscount_tv);
        gotoButton=(Button) itemLayout.findViewById(R.id.childcard_goto_btn);
        // The button opens the same BBSActivity page as the item click but sends no tracking
        // event.
        gotoButton.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (newsInfo != null) {
                    String articleUrl = newsInfo.getUrl();
                    // Starts the page from the top Activity tracked by ActivityStack rather than
                    // from this view's context.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    Intent newsIntent = new Intent(activity, BBSActivity.class);
                    newsIntent.putExtra("from_message_flow", true);
                    newsIntent.putExtra("webUrl", articleUrl);
                    newsIntent.putExtra("articleTitle", newsInfo.getTitle());
                    AppLogger.log(LOG_TAG, "to news detail from news child url:" + articleUrl);
                   activity.startActivity(newsIntent);
                }
            }
        });
        rootView.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (newsInfo != null) {
                    String articleUrl = newsInfo.getUrl();
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    Intent newsIntent = new Intent(activity, BBSActivity.class);
                    newsIntent.putExtra("from_message_flow", true);
                    newsIntent.putExtra("articleTitle", newsInfo.getTitle());
                    newsIntent.putExtra("webUrl", articleUrl);
                    AppLogger.log(LOG_TAG, "to news detail from news child url:" + articleUrl);
                   activity.startActivity(newsIntent);
                  // Only ids info_1 to info_3 send an event, named from position and the id's
                  // number. Position 2 with id info_3 gives c_info_info_2_3; other ids send
                  // nothing.
                  switch (rootView.getId()){
                     case R.id.info_1:
                         EventTracker.onEvent("c_info_info_"+position+"_1");
                         break;
                     case R.id.info_2:
                         EventTracker.onEvent("c_info_info_"+position+"_2");
                         break;
                     case R.id.info_3:
                         EventTracker.onEvent("c_info_info_"+position+"_3");
                         break;

                 }

                }
            }
        });
    }

    /**
     * 初始化信息流内容卡片内容detail
     *
     * @param news     信息流model
     * @param position cardItem的posion
     */
    public void bindNewsItem(final NewsInfo news, int position) {
        // A null news leaves the views unchanged but clears newsInfo, so both click listeners then
        // do nothing.
        if (news != null) {
            this.position=position;
            setChildCardTitleName(news.getTitle()); // 设置卡片标题
            // Unlike CommonCardItem, the format pattern is used as is, without lowercasing, and
            // the image comes from getThumbUrl rather than a display-mode URL.
            setChildCardReadText(String.format(getResources().getString(R.string.format_read_count), news.getReadCount()));
            //设置签片图片imageUrl
            setChildCardImage(news.getThumbUrl());
            this.setVisibility(VISIBLE);
        }
        this.newsInfo = news;
    }


    /**
     * 设置卡片icon
     */
    private void setChildCardImage(String image) {
        if (cardImage != null) {
            AppImageManager.getInstance().loadImage(image, cardImage, R.drawable.sign_default,
                    R.drawable.sign_default);
        }
    }

    /**
     * 设置标题字号
     */
    private void setTitleSize(float size){
        AppLogger.log(LOG_TAG,"dimension:"+size);
        if(titleTextView!=null){
            // The size is read as sp, so it scales with the user's font-size setting.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        }
    }

    /**
     * 设置卡片标题内容
     */
    private void setChildCardTitleName(String name) {

        if (titleTextView != null) {
            titleTextView.setText(name);
        }
    }

    public void setTitleIconDrawable(Drawable drawable) {
        // Sets the background, not the image source, so an image loaded by setChildCardImage is
        // drawn over it.
        cardImage.setBackgroundDrawable(drawable);
    }

    /**
     * 设置卡片信息量read文本
     */
    public void setChildCardReadText(String readText) {
        // Has no null check, so it must only be called after initViews has found the read-count
        // view.
        readCountTextView.setText(readText);
    }




}
