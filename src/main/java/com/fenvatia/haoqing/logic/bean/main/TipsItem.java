/*
 * Drives a home-list card that shows one text tip at a time and cycles through fetched tips.
 * Creating the holder binds the sort button and, for users who are not guests, fetches tips, hands
 * the first type-2 tip to TipsManagerInstance and stores the rest through addTips. refreshTips
 * shows the head of the list and arms a Handler. Each four-second message slides the current text
 * up, swaps in the next tip, slides it back and re-arms the message until onRelease clears the
 * queue. Each shown tip gets a click listener chosen from its tipsType and urlId, and the click
 * handlers report to Sensors analytics.
 */
package com.fenvatia.haoqing.logic.bean.main;

import logging.Logger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.WebViewHelper;
import com.fenvatia.haoqing.common.RouterUtil;
import com.fenvatia.haoqing.integral.MyIntegralActivity;
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean;
import com.fenvatia.haoqing.logic.bean.main.sort.MainItemSortActivity;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.scale.activity.search.ScaleSearchActivity;
import com.fenvatia.haoqing.ui.activity.main.measure.TipsManagerInstance;
import com.fenvatia.haoqing.ui.activity.main.measure.viewholder.TipsHolder;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import repository.MainRepository;

/**
 * tipsHolder stays null until onCreateHolder runs, and only refreshTips and rotateTips check for
 * that. showTip, both slide animations and bindSortButton must therefore run after the holder
 * exists.
 */
public class TipsItem extends AbstractMainCard {
    private Context context;
    private TipsHolder tipsHolder;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Null until the first addTip or addTips call, which creates it as a CopyOnWriteArrayList.
     * addTips copies the passed list instead of keeping it, so later removals here do not touch
     * the caller's list.
     */
    private List<MainDataBean.TipsBean> tipsList;
    /**
     * Last tip passed to showTip, which is what getCurrentTip returns.
     */
    private MainDataBean.TipsBean currentTip;
    private LayoutInflater layoutInflater;
    /**
     * Article tips open this prefix with the numeric urlId appended, so urlId 57 yields the prefix
     * followed by 57.
     */
    private final String tipsUrlPrefix = "http://www.tips-portal.example/others/tips/?id=";
    private final int initialIndex = 1;
    /**
     * 4 × 1000 = 4000 ms, used both for the first delay after scheduleRotation and for each
     * interval after that.
     */
    private final int displayDurationMs = 4 * 1000;

    /**
     * bindUrlAction maps these urlId values to fixed destinations and treats any other positive
     * urlId as an article id.
     */
    public final static int URL_ID_INTEGRAL = 99; //我的积分
    public final static int URL_ID_SCHEMA = 100;
    public final static int URL_ID_SEARCH = 101;
    public final static int URL_ID_SORT = 102;

    public static final String TYPE_CODE_1 = "1";
    public static final String TYPE_CODE_2 = "2";
    public static final String TYPE_CODE_3 = "3";
    public static final String TYPE_CODE_4 = "4";
    public static final String TYPE_CODE_5 = "5";
    public static final String TYPE_CODE_6 = "6";
    public static final String TYPE_CODE_7 = "7";
    public static final String TYPE_CODE_8 = "8";
    public static final String TYPE_CODE_9 = "9";
    public static final String TYPE_CODE_10 = "10";
    public static final String TYPE_CODE_11 = "11";
    public static final String TYPE_CODE_12 = "12";
    public static final String TYPE_CODE_13 = "13";

    /**
     * Every message triggers one rotation whatever its what value, but the class only sends what =
     * 1, which scheduleRotation checks to detect a pending rotation. The no-arg constructor binds
     * to the Looper of the thread that constructs this TipsItem.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            onTipTimeout();
        }
    };

    public TipsItem(View view) {
        super(view);
    }

    private void onTipTimeout() {
        rotateTips();
    }

    /**
     * Shows the head of the list and, with two or more tips, arms rotation. A guest user, a
     * missing holder or an empty list leaves the view untouched. It returns this so addTip and
     * addTips can hand back the item.
     */
    private TipsItem refreshTips() {
        // 非游客模式下 刷新卡片数据  游客模式不改变状态
        if (tipsHolder != null && tipsHolder.itemView != null && !isGuestUser()) {
            if (tipsList != null && tipsList.size() > 0) {
                showTip(tipsList.get(0));
                if (tipsList.size() > 1) { //多于一条数据,定时自动切换
                    scheduleRotation();
                }
            }
        }

        return this;
    }

    /**
     * Finds the displayed tip by matching its content against the on-screen text, falling back to
     * index 0 when nothing matches (for example after onShow removed it). It then slides that tip
     * out and re-queues the four-second message, so rotation repeats until cancelRotation clears
     * the queue.
     */
    private void rotateTips() {
        if (tipsHolder == null || tipsHolder.itemView == null) {
            return;
        }
        String currentTipsTxt = tipsHolder.tipsTv.getText().toString();
        if (tipsList == null || currentTipsTxt == null) {
            return;
        }
        int tipsIndex = 0;
        for (int i = 0; i < tipsList.size(); i++) {
            if (tipsList.get(i) != null && tipsList.get(i).getContent().equals(currentTipsTxt)) {
                tipsIndex = i;
                break;
            }
        }

        slideOutTip(tipsIndex);
        tipsHolder.progressView.setProgress(1.0F);
        messageHandler.sendEmptyMessageDelayed(1, displayDurationMs);
    }

    /**
     * Picks the tip after index and wraps to the first one; the index2 < 3 test limits rotation to
     * the first three entries. With five tips and index 2, index2 = 3 fails the cap and tip 0
     * shows; with two tips and index 1, index2 = 2 fails the size test and tip 0 shows.
     */
    private void showTipAfter(int index) {
        if (tipsList == null || tipsList.size() <= 0) {
            return;
        }

        int index2 = index + 1; //默认显示下一条
        if ((index2 < tipsList.size()) && (index2 < 3)) {
            showTip(tipsList.get(index2));
        } else {
            showTip(tipsList.get(0));//显示第一条
        }
    }

    /**
     * Type 0 routes by schema and type 1 binds by urlId. Any other type leaves the item with no
     * click listener.
     */
    private void showTip(MainDataBean.TipsBean tipsInfo) {
        currentTip = tipsInfo;
        // Clearing the old listener first means a tip of another type, or a type-1 tip with urlId
        // <= 0, does not keep the previous tip's click action.
        setItemClickListener(null);
        tipsHolder.tipsTv.setText(tipsInfo.getContent());
        if (tipsInfo.getTipsType() == 0) {
            setItemClickListener(view -> onTipClick(tipsInfo, view));
        } else if (tipsInfo.getTipsType() == 1) {
            bindUrlAction(tipsInfo);
        }
    }

    /**
     * Moves the text from one item-height below back to its resting position over 200 ms. It is
     * started from slideOutTip's end callback, just after the text is swapped.
     */
    private void slideInTip() {
        float[] values = {tipsHolder.itemView.getHeight(), 0};
        showAnimator = ObjectAnimator.ofFloat(tipsHolder.tipsTv, "translationY", values);
        showAnimator.setDuration(200);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
            }
        });
        showAnimator.start();
    }

    /**
     * Slides the text up by one item height over 200 ms. Only when that ends does it replace the
     * text and slide the new tip in, so the swap happens while the text is out of view.
     */
    private void slideOutTip(final int index) {
        float[] values = {0, -tipsHolder.itemView.getHeight()};
        hideAnimator = ObjectAnimator.ofFloat(tipsHolder.tipsTv, "translationY", values);
        hideAnimator.setDuration(200);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                showTipAfter(index);
                slideInTip();
            }
        });
        hideAnimator.start();
    }

    private void scheduleRotation() {
        // Queued messages include the delayed one from rotateTips, so repeated refreshTips calls
        // do not start parallel rotation chains. A new chain fires after the four-second delay.
        if (!this.messageHandler.hasMessages(1)) {
            this.messageHandler.sendEmptyMessageDelayed(1, displayDurationMs);
        }
    }

    /**
     * Passing null removes every queued message and callback, which ends the chain that
     * scheduleRotation and rotateTips keep re-arming.
     */
    private void cancelRotation() {
        if (this.messageHandler != null) {
            this.messageHandler.removeCallbacksAndMessages(null);
        }
    }

    private void setItemClickListener(View.OnClickListener listener) {
        this.tipsHolder.itemView.setOnClickListener(listener);
    }

    /**
     * Guests get a zero-height card and no request. Other users get a wrap-content card and the
     * tips request, whose response is used only when its result code is 0 and its data list is not
     * empty.
     */
    private void loadTips() {
        if (isGuestUser()) {
            tipsHolder.setItemHeight(0);
        } else {
            tipsHolder.setItemHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            new MainRepository().getTips()
                    .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<MainDataBean.TipsBean>>>(context) {
                        @Override
                        public void onNext(HttpResponse<List<MainDataBean.TipsBean>> tipsBeanHttpResponse) {
                            super.onNext(tipsBeanHttpResponse);
                            if (tipsBeanHttpResponse == null || tipsBeanHttpResponse.getResult().getCode() != 0) {
                                return;
                            }
                            // 此处对youzan的特殊处理
                            List<MainDataBean.TipsBean> queryTipsRsp = tipsBeanHttpResponse.getData();
                            if (queryTipsRsp != null && queryTipsRsp.size() > 0) {
                                // Only the first tip with type 2 is removed from the response and
                                // passed to TipsManagerInstance as fastjson JSON. Any later type-2
                                // tips stay in the list that addTips receives.
                                int youzanIndex = -1;
                                for (int zzTipsIndex = 0; zzTipsIndex < queryTipsRsp.size(); zzTipsIndex++) {
                                    if (queryTipsRsp.get(zzTipsIndex).getType() == 2) {
                                        youzanIndex = zzTipsIndex;
                                        break;
                                    }
                                }

                                if (youzanIndex >= 0 && youzanIndex < queryTipsRsp.size()) {
                                    MainDataBean.TipsBean bean = queryTipsRsp.remove(youzanIndex);
                                    TipsManagerInstance.INSTANCE.enableYouzanNoScaleTips(true, JSON.toJSONString(bean));
                                    TipsManagerInstance.INSTANCE.notifyTips();
                                }

                                addTips(queryTipsRsp);
                            }
                        }
                    });
        }

    }

    /**
     * The right icon opens MainItemSortActivity. This is bound from onHide, so every onHide call
     * replaces the listener with an equivalent one.
     */
    private void bindSortButton() {
        tipsHolder.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                context.startActivity(new Intent(context, MainItemSortActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * urlId <= 0 leaves the item without a listener, because showTip has already cleared it. For
     * example, urlId 100 routes the tip's schema, while 57 opens the article page for id 57.
     */
    private void bindUrlAction(MainDataBean.TipsBean tipsInfo) {
        int urlId = tipsInfo.getUrlId();
        String schema = tipsInfo.getSchema();

        if (urlId <= 0) {
            return;
        }

        if (urlId == URL_ID_SCHEMA) {
            setItemClickListener(v -> onSchemaClick(schema, v));
        } else if (urlId == URL_ID_INTEGRAL) {
            setItemClickListener(v -> onIntegralClick(v));
        } else if (urlId == URL_ID_SEARCH) {
            setItemClickListener(v -> onSearchClick(v));
        } else if (urlId == URL_ID_SORT) {
            setItemClickListener(v -> onSortClick(v));
        } else {
            setItemClickListener(v -> onArticleClick(urlId, v));
        }
    }

    /**
     * schema 跳转
     */
    @SensorsDataInstrumented
    private static void onSchemaClick(String mUrl, View v) {
        // An empty schema still records the view click but skips routing and the tips-click event.
        if (StringUtils.isEmpty(mUrl)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        RouterUtil.route(mUrl);
        SensorsTracker.getInstance().trackTipsClick("系统通知");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 我的积分跳转
     */
    @SensorsDataInstrumented
    private void onIntegralClick(View v) {
        MyIntegralActivity.to(this.context);
        SensorsTracker.getInstance().trackTipsClick("系统通知");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 搜索页跳转
     */
    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        ScaleSearchActivity.gotoActivity(this.context);
        SensorsTracker.getInstance().trackTipsClick("系统通知");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 仅上报点击
     */
    @SensorsDataInstrumented
    private static void onSortClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 文章跳转
     **/
    @SensorsDataInstrumented
    private void onArticleClick(int urlId, View v) {
        // The article address is tipsUrlPrefix with urlId appended, and it is logged before the
        // page opens.
        String newsUrl = tipsUrlPrefix + urlId;
        Logger.log("TrueLies", "to news detail from news child url:" + newsUrl);
        WebViewHelper.openWebPage(context, newsUrl, 0);
        SensorsTracker.getInstance().trackTipsClick("系统通知");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 首页常规通知跳转
     */
    @SensorsDataInstrumented
    private static void onTipClick(MainDataBean.TipsBean tipsInfo, View v) {
        RouterUtil.route(tipsInfo.getSchema());
        // Routing happens before the label is chosen. Types 2 to 5 map to fixed analytics labels,
        // and any other type reports an empty label.
        String tipsType = "";
        if (tipsInfo.getType() == 2) {
            tipsType = "有赞";
        } else if (tipsInfo.getType() == 3) {
            tipsType = "活动";
        } else if (tipsInfo.getType() == 4) {
            tipsType = "文章推荐";
        } else if (tipsInfo.getType() == 5) {
            tipsType = "其他";
        }

        SensorsTracker.getInstance().trackTipsClick(tipsType);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onShow() {   // 移除第一条 tipsType 为 1 的 tips
        // Runs each time the card is shown, so each call drops one more type-1 tip. The view is
        // not refreshed, so a removed tip stays on screen until the next rotation moves past it.
        if (tipsList != null) {
            int officialNewsIndex = -1;
            for (int zzTipsIndex = 0; zzTipsIndex < tipsList.size(); zzTipsIndex++) {
                if (tipsList != null && tipsList.get(zzTipsIndex).getTipsType() == 1) {
                    officialNewsIndex = zzTipsIndex;
                    break;
                }
            }

            if (officialNewsIndex >= 0 && officialNewsIndex < tipsList.size()) {
                tipsList.remove(officialNewsIndex);
            }
        }
    }

    @Override
    public void onHide() {
        bindSortButton();
    }

    @Override
    public int getCardType() {
        return 204;
    }

    @Override
    public int getPriority() {
        // The value returned here is the layout resource that onCreateHolder inflates.
        return R.layout.item_tips;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    @Override
    public void onRelease() {
        // Clearing the queue stops future rotations. A slide-out animation that is already running
        // still swaps the text when it ends.
        cancelRotation();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // context and tipsHolder must be set before onHide binds the sort button and before
        // loadTips. loadTips' observer uses context, and its results reach showTip through
        // refreshTips.
        context = parent.getContext();
        layoutInflater = LayoutInflater.from(parent.getContext());
        tipsHolder = new TipsHolder(layoutInflater.inflate(getPriority(), parent, false));
        tipsHolder.findViews();
        this.onHide();

        // 通知的地方
        loadTips(); // 正常通知数据在这里拿

        return tipsHolder;
    }

    public MainDataBean.TipsBean getCurrentTip() {
        return this.currentTip;
    }

    /**
     * Puts the new tip at the front so refreshTips shows it at once; the first call creates the
     * list holding only this tip.
     */
    public TipsItem addTip(MainDataBean.TipsBean tipsBean) {
        if (tipsList == null) {
            tipsList = new CopyOnWriteArrayList<>();
            tipsList.add(tipsBean);
        } else {
            tipsList.add(0, tipsBean);
        }
        return refreshTips();
    }

    /**
     * Appends fetched tips after any added through addTip, so those stay first and are the ones
     * refreshTips shows at once.
     */
    public TipsItem addTips(List<MainDataBean.TipsBean> tipsBeans) {
        if (tipsList == null) {
            tipsList = new CopyOnWriteArrayList<>(tipsBeans);
        } else {
            tipsList.addAll(tipsBeans);
        }
        return refreshTips();
    }
}
