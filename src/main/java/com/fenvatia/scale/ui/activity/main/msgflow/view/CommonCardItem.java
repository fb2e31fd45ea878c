/*
 * A news card view that inflates a layout chosen by XML attributes into itself. It fills an image,
 * title, read count and description from a NewsInfo and routes clicks by the ArticleAction's type.
 * Views are looked up in onFinishInflate, so binding must come after XML inflation. On a
 * default-type click, the bound URL goes to the Tmall, JD or Taobao app when it matches and the
 * app is installed; otherwise it opens in BBSActivity, and a tracking event may follow.
 */
package com.fenvatia.scale.ui.activity.main.msgflow.view;

import static com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder.MessageFlowItemController.MSG_FLOWITEM_TYPE_HEALTHNEWSLISTDATA;
import static com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder.MessageFlowItemController.MSG_FLOWITEM_TYPE_VIDEO_SHOW;
import static com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder.MessageFlowItemController.MSG_TOPICRE_COMMAND_SHOW_TYPE_1;
import static com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder.MessageFlowItemController.MSG_TOPICRE_COMMAND_SHOW_TYPE_5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AppInstallChecker;
import logging.AppLogger;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.ArticleAction;
import com.fenvatia.scale.logic.bean.NewsInfo;
import com.fenvatia.scale.logic.analytics.event.EventTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;

public class CommonCardItem extends RelativeLayout {
    private static final String LOG_TAG = "DailyRecommendCard";
    private Context context;
    protected View cardView;
    protected NewsInfo newsInfo;
    public ImageView cardImage;
    private TextView titleTextView;
    private TextView readCountTextView;
    private RelativeLayout contentLayout;
    private TextView detailTextView;

    /**
     * URL fragments tested with contains in openItemLink. The first matching group, in Tmall, JD,
     * short-link order, decides the target app.
     */
    private static final String TAOBAO_SHORT_URL_PREFIX = "http://c.tb.cn";
    private static final String SHORT_URL_PREFIX_B1 = "http://c.b1yt.com";
    //tmall
    private static final String TMALL_DETAIL_URL = "https://detail.m.tmall.com";
    /**
     * The item id taken from the web URL is placed between this prefix and TMALL_SCHEME_SUFFIX;
     * the JD scheme below is built the same way.
     */
    private static final String TMALL_SCHEME_PREFIX = "tmall://tmallclient/?{action:\u201ditem:id=";
    private static final String TMALL_SCHEME_SUFFIX = "\u201d}";
    //jd
    private static final String JD_MOBILE_ITEM_URL = "https://item.m.jd.com";
    private static final String JD_ITEM_URL = "https://item.jd.com";
    private static final String JD_APP_SCHEME_PREFIX = "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22";
    private static final String JD_APP_SCHEME_SUFFIX = "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";

    /**
     * ArticleAction action types: 3 opens the URL in WebActivity, 4 and 5 ignore the click, and
     * any other value goes to openItemLink.
     */
    private static final int TYPE_WEB_NEWS = 3;
    private static final int TYPE_SKIP_FOUR = 4;
    private static final int TYPE_SKIP_FIVE = 5;
    private int position;
    /**
     * Passed to NewsInfo.getImageUrl to choose the image. It is 1 when read from XML without the
     * attribute, and 0 with the one-argument constructor.
     */
    private int displayMode;
    private int layoutResId;

    public CommonCardItem(Context context) {
        super(context);
        this.context = context;
    }

    public CommonCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MessageFlowCardItemView);

            // Indices 1 and 0 are positions in the MessageFlowCardItemView styleable array, so
            // they must follow its attribute order. A missing layout attribute falls back to the
            // advert card layout.
            layoutResId = a.getResourceId(1,
                    R.layout.message_flow_advert_card_layout);

            displayMode = a.getInt(0, 1);

            a.recycle();
        }

    }

    public CommonCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * 初始化cardView
     */
    protected void initViews() {
        // With a non-null root and no attach flag, inflate attaches the layout to this and returns
        // this, so cardView is the card itself and its listener covers the whole card. The layout
        // must contain news_child_card_img, whose scale type is set without a null check; the text
        // views may be absent, since their setters check for null.
        cardView = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, this);
        cardImage = (ImageView) cardView.findViewById(R.id.news_child_card_img);
        cardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titleTextView = (TextView) cardView.findViewById(R.id.child_card_title_tv);
        readCountTextView = (TextView) cardView.findViewById(R.id.child_card_newscount_tv);
        detailTextView = (TextView) cardView.findViewById(R.id.childcard_Detail_tv);
    }

    /**
     * 初始化信息流内容卡片内容detail
     *
     * @param news     信息流model
     * @param position cardItem的posion
     */
    public void bindNewsItem(final NewsInfo news, int position, final ArticleAction item) {
        // A null news skips every view update but still sets newsInfo to null, so later
        // default-type clicks do nothing.
        if (news != null) {
            this.position = position;
            setItemClickListener(item);// 卡片点击事件
            setChildCardTitleName(news.getTitle()); // 设置卡片标题
            String readCount = getResources().getString(R.string.format_read_count);
            if (readCount != null) {
                // The whole format pattern is lowercased before the count is substituted, so any
                // capitals in the localized text are lost.
                setChildCardReadText(
                        String.format(readCount.toLowerCase(), news.getReadCount()));
            }
            //设置签片图片imageUrl
            setChildCardImage(news.getImageUrl(displayMode));
            setChildDetail(news.getDescription());
            this.setVisibility(VISIBLE);
        }
        this.newsInfo = news;
    }

    /**
     * 设置卡片点击监听事件
     */
    public void setItemClickListener(final ArticleAction item) {
        // The listener captures item at bind time but reads newsInfo only when clicked. Each bind
        // replaces the previous listener.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Runs before the null check, so the GrowingIO agent sees every click, even one
                // with no action.
                VdsAgent.onClick(this, v);
                if (item == null) {
                    return;
                }
                switch (item.getActionType()) {
                    case TYPE_WEB_NEWS:
                        Intent webIntent = new Intent(context, WebActivity.class);
                        // context is whatever the constructor received and may not be an Activity;
                        // starting an activity from such a context needs a new task.
                        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webIntent.putExtra("webUrl", item.getUrl());
                        AppLogger.log(LOG_TAG, "to news detail from news child url:" + item.getUrl());
                        context.startActivity(webIntent);
                        break;
                    case TYPE_SKIP_FOUR:
                        break;
                    case TYPE_SKIP_FIVE:
                        break;
                    default:
                        if (newsInfo != null) {
                            openItemLink();
                            handleClickAction(item, v);
                        }

                        break;
                }
            }
        });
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
     * 设置卡片标题内容
     */
    private void setChildCardTitleName(String name) {

        if (titleTextView != null) {
            titleTextView.setText(name);
        }
    }

    /**
     * 设置卡片详情内容
     */
    private void setChildDetail(String name) {
        if (detailTextView != null) {
            detailTextView.setText(name);
        }
    }

    /**
     * 设置卡片信息量read文本
     */
    public void setChildCardReadText(String readText) {
        if (readCountTextView != null) {
            readCountTextView.setText(readText);
        }
    }


    /**
     * Only one event is sent: for a health-news card with show type 5 whose clicked view has id
     * food_info_1. Because the click comes from cardView, that is this card's own id.
     */
    protected void handleClickAction(ArticleAction item, View clickView) {
        if (item.getCardType() == MSG_FLOWITEM_TYPE_VIDEO_SHOW) {

        } else if (item.getCardType() == MSG_FLOWITEM_TYPE_HEALTHNEWSLISTDATA) {
            if (item.getShowType() == MSG_TOPICRE_COMMAND_SHOW_TYPE_5) {
                switch (clickView.getId()) {
                    case R.id.food_info_1:
                        EventTracker.onEvent("c_info_14_sports_1");
                        break;
                    default:
                        break;
                }
            } else if (item.getShowType() == MSG_TOPICRE_COMMAND_SHOW_TYPE_1) {

            }
        }
    }

    private void openItemLink() {
        String articleUrl = newsInfo.getUrl();
        // Starts activities from the top Activity tracked by ActivityStack, not from the card's
        // context.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (articleUrl != null) {
            //尝试打开淘宝天猫京东app
            boolean isOpen = false;
            if (articleUrl.contains(TMALL_DETAIL_URL)) {
                if (AppInstallChecker.isTmallInstalled()) {
                    //tmall
                    isOpen = true;
                    // Takes everything after the last '=', so ...?id=123 gives 123. A URL with no
                    // '=' yields the whole URL, since lastIndexOf returns -1 and the start becomes
                    // 0.
                    Uri uri = Uri.parse(TMALL_SCHEME_PREFIX + articleUrl.substring(articleUrl.lastIndexOf("=") + 1, articleUrl.length()) + TMALL_SCHEME_SUFFIX);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            } else if (articleUrl.contains(JD_MOBILE_ITEM_URL) || articleUrl.contains(JD_ITEM_URL)) {
                if (AppInstallChecker.isJdInstalled()) {
                    //京东
                    isOpen = true;
                    Uri uri = Uri.parse(JD_APP_SCHEME_PREFIX + articleUrl.substring(articleUrl.lastIndexOf("/") + 1, articleUrl.lastIndexOf(".html")) + JD_APP_SCHEME_SUFFIX);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            } else if ((articleUrl.contains(TAOBAO_SHORT_URL_PREFIX) || articleUrl.contains(SHORT_URL_PREFIX_B1))) {
                if (AppInstallChecker.isTaobaoInstalled()) {
                    //taobao
                    isOpen = true;
                    Intent intent = new Intent();
                    intent.setAction("Android.intent.action.VIEW");
                    intent.setData(Uri.parse(articleUrl));
                    // Names the Taobao browser activity directly, so the short link opens inside
                    // that app.
                    intent.setClassName("com.taobao.taobao",
                            "com.taobao.browser.BrowserActivity");
                    context.startActivity(intent);
                }
            }
            // Reached when the URL matches no store or the matching app is not installed. A null
            // URL opens nothing at all.
            if (!isOpen) {
                //打开咪信h5
                Intent newsIntent = new Intent(context, BBSActivity.class);
                newsIntent.putExtra("articleTitle", newsInfo.getTitle());
                newsIntent.putExtra("from_message_flow", true);
                newsIntent.putExtra("webUrl", articleUrl);
                AppLogger.log(LOG_TAG, "to news detail from news child url:" + articleUrl);
                context.startActivity(newsIntent);
            }
        }
    }
}
