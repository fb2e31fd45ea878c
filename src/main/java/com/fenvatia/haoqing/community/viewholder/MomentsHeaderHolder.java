/*
 * Fills the header row of a community moments list with a rotating recommendation banner, a "topic
 * square" of tappable topic chips in one or two flexbox rows, and two title links. The constructor
 * wires the views, configures the banner and calls refresh(), which starts two independent loads:
 * the banner data load and the topic load. Banner items are gathered into the shared items list,
 * which the adapter and banner both read, so every load clears and refills it before
 * refreshBannerView() pushes it to the banner. Visitors, identified by the same user id checked in
 * several places, get fewer requests and are stopped at a login prompt instead of navigating.
 */
package com.fenvatia.haoqing.community.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.AskBean;
import com.fenvatia.haoqing.community.bean.RecommendTabBannerBean;
import events.CommunityEvents;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum;
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity;
import com.fenvatia.haoqing.community.topic.home.TopicHomeActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import appcontext.AppContextHolder;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MomentsHeaderHolder extends MomentsBaseViewHolder {

    TextView allTopicTitle;

    TextView dynamicFilterTitle;

    Banner banner;

    Group topicSquareGroup;

    FlexboxLayout topRowLayout;

    FlexboxLayout bottomRowLayout;

    /**
     * Backing list shared with bannerAdapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps reading the current contents.
     */
    private List<GardaNiaMuscleModel> items = new ArrayList<>();

    private RecommendBannerAdapter bannerAdapter;

    /**
     * Field initializers run after super(itemView), so itemView is already set here; this radius
     * is reused for the banner corners and for topic tag images.
     */
    private final int bannerRadius = DensityUtils.dpToPx(itemView.getContext(), 16.0F);

    private final int indicatorHeight = DensityUtils.dpToPx(itemView.getContext(), 6.0F);

    private final long bannerLoopTime = 8000L;

    public MomentsHeaderHolder(View itemView) {
        super(itemView);
        allTopicTitle = itemView.findViewById(R.id.tv_all_topic_title);
        dynamicFilterTitle = itemView.findViewById(R.id.tv_dynamic_filter_title);
        banner = itemView.findViewById(R.id.banner_bbs_recommend);
        topicSquareGroup = itemView.findViewById(R.id.group_topic_square);
        topRowLayout = itemView.findViewById(R.id.flexbox_layout_row_top);
        bottomRowLayout = itemView.findViewById(R.id.flexbox_layout_row_bottom);
        bannerAdapter = new RecommendBannerAdapter(itemView.getContext(), items);
        // Indicator gravity 1, a 6dp indicator, an 8000 ms loop and 16dp rounded corners; the
        // adapter is built on the items list before any data arrives.
        banner.setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(itemView.getContext()))
                .setIndicatorGravity(1)
                .setIndicatorHeight(indicatorHeight)
                .setLoopTime(bannerLoopTime)
                .setBannerRound(bannerRadius);
        dynamicFilterTitle.setOnClickListener(v -> onTopicSquareClick(v));
        allTopicTitle.setOnClickListener(v -> {
            onTopicHomeClick(itemView, v);
        });
        // Fields and listeners are all set by now, so the first load can safely write into items
        // and the layouts.
        refresh();
    }

    private Observable<HttpResponse<List<RecommendTabBannerBean>>> fetchRecommendTabs() {
        // onErrorReturn turns a network failure into a response with result code -1 instead of an
        // error, so a failing tabs call does not end the zip below.
        return new CommunityApi().getRecommendTabs().onErrorReturn(MomentsHeaderHolder::toFailedTabsResponse);
    }

    private Observable<HttpResponse<AskBean>> fetchAskBean() {
        return new CommunityApi().getAskBean().onErrorReturn(MomentsHeaderHolder::toFailedAskResponse);
    }

    /**
     * Picks one of two loading paths by user type; both end by clearing items, refilling it from
     * successful responses only, and calling refreshBannerView().
     */
    private void loadHeaderData() {
        Observable<HttpResponse<AskBean>> fetchAsk = fetchAskBean();
        Observable<HttpResponse<List<RecommendTabBannerBean>>> fetchTabs = fetchRecommendTabs();

        // 游客态下只执行一个接口
        if (UserManager.getInstance().getUser().getUserId() == 199999999) {
            fetchTabs.subscribe(new SimpleDisposableObserver<HttpResponse<List<RecommendTabBannerBean>>>(AppContextHolder.get()) {

                @Override
                public void onNext(HttpResponse<List<RecommendTabBannerBean>> response) {
                    super.onNext(response);
                    items.clear();
                    if (response.checkIsAskSuccess(false)) {
                        items.addAll(convertRecommendTabs(response.getData()));
                    }
                    refreshBannerView();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    items.clear();
                    refreshBannerView();
                }
            });
        } else {
            // zip waits for one emission from each source; because both sources map errors to
            // failed responses, a single failing request still yields a combined list, just
            // without that part.
            Observable.zip(fetchAsk, fetchTabs, this::combineHeaderItems)
                    .subscribe(new SimpleDisposableObserver<List<GardaNiaMuscleModel>>(AppContextHolder.get()) {
                        @Override
                        public void onError(Throwable e) {
                            items.clear();
                            refreshBannerView();
                        }

                        @Override
                        public void onNext(List<GardaNiaMuscleModel> gardaNiaMuscleModels) {
                            super.onNext(gardaNiaMuscleModels);
                            items.clear();
                            if (gardaNiaMuscleModels != null) {
                                items.addAll(gardaNiaMuscleModels);
                            }
                            refreshBannerView();
                        }
                    });
        }
    }

    /**
     * Builds an empty response carrying only code -1, standing in for the error so downstream code
     * checks the code instead of catching an exception.
     */
    private static HttpResponse toFailedTabsResponse(Throwable error) throws Exception {
        HttpResponse response = new HttpResponse();
        HttpResponse.Result result = new HttpResponse.Result();
        result.setCode(-1);
        response.setResult(result);
        return response;
    }

    private static HttpResponse toFailedAskResponse(Throwable error) throws Exception {
        HttpResponse response = new HttpResponse();
        HttpResponse.Result result = new HttpResponse.Result();
        result.setCode(-1);
        response.setResult(result);
        return response;
    }

    /**
     * Order matters for the banner: the ask item, when present, comes first, followed by every
     * recommend tab in server order.
     */
    private List<GardaNiaMuscleModel> combineHeaderItems(HttpResponse askResponse, HttpResponse tabsResponse) throws Exception {
        List<GardaNiaMuscleModel> items = new ArrayList<>();
        if (askResponse.checkIsAskSuccess(false)) {
            items.add(convertAskBean((AskBean) askResponse.getData()));
        }
        if (tabsResponse.checkIsAskSuccess(false)) {
            items.addAll(convertRecommendTabs((List<RecommendTabBannerBean>) tabsResponse.getData()));
        }
        return items;
    }

    @Nullable
    private GardaNiaMuscleModel convertAskBean(AskBean askBean) {
        if (askBean == null) {
            return null;
        }
        GardaNiaMuscleModel item = new GardaNiaMuscleModel();
        item.setItemType(1);
        item.setBean(askBean);
        return item;
    }

    /**
     * Each tab becomes one item of type 2, matching the type 1 used for the ask item; a null list
     * gives an empty list, so callers can addAll without checks.
     */
    private List<GardaNiaMuscleModel> convertRecommendTabs(List<RecommendTabBannerBean> recommendTabs) {
        List<GardaNiaMuscleModel> items = new ArrayList<>();
        if (recommendTabs == null) {
            return items;
        }
        for (RecommendTabBannerBean v : recommendTabs) {
            GardaNiaMuscleModel item = new GardaNiaMuscleModel();
            item.setItemType(2);
            item.setBean(v);
            items.add(item);
        }
        return items;
    }

    /**
     * Hides the whole topic square on an error, a non-zero result code, or a null or empty topic
     * list; otherwise shows it and lays the topics out in rows.
     */
    private void loadTopics() {
        new CommunityApi().getTopics().subscribe(new SimpleDisposableObserver<HttpResponse<List<TopicBean>>>(itemView.getContext()) {
            @Override
            public void onNext(HttpResponse<List<TopicBean>> response) {
                super.onNext(response);
                if (response.getResult().getCode() != 0 || response.getData() == null || response.getData().isEmpty()) {
                    if (topicSquareGroup != null) {
                        topicSquareGroup.setVisibility(View.GONE);
                    }
                    return;
                }
                // Layouts are checked only after the empty case, so the group can still be hidden
                // even if a row layout is missing.
                if (topicSquareGroup == null || topRowLayout == null || bottomRowLayout == null) {
                    return;
                }
                topicSquareGroup.setVisibility(View.VISIBLE);
                List<TopicBean> topics = response.getData();
                int size = topics.size();

                // Only more than six topics are split over two rows; with six or fewer, all go in
                // the top row and the bottom row is hidden.
                if (size > 6) {
                    topRowLayout.setVisibility(View.VISIBLE);
                    bottomRowLayout.setVisibility(View.VISIBLE);
                    int number;
                    // 偶数
                    if (size % 2 == 0) {
                        number = size / 2;
                    } else {
                        number = NumberUtils.round((float) size / 2);
                    }
                    // subList views share the response list, which is only read here.
                    List<TopicBean> topicListTop = topics.subList(0, number);
                    List<TopicBean> topicListBottom = topics.subList(number, size);
                    bindTopicViews(topicListTop, topRowLayout);
                    bindTopicViews(topicListBottom, bottomRowLayout);
                } else {
                    topRowLayout.setVisibility(View.VISIBLE);
                    bottomRowLayout.setVisibility(View.GONE);
                    bindTopicViews(topics, topRowLayout);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (topicSquareGroup != null) {
                    topicSquareGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Does nothing for a null or empty list or a null container, leaving earlier chips in place;
     * otherwise it rebuilds the container so repeated refreshes do not stack duplicates.
     */
    private void bindTopicViews(List<TopicBean> topics, FlexboxLayout container) {
        if (topics == null || topics.isEmpty() || container == null) {
            return;
        }
        container.removeAllViews();
        for (TopicBean topic : topics) {
            View childView = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.item_flexbox_topic_view, container, false);
            TextView topicName = childView.findViewById(R.id.tv_topic_name);
            ImageDraweeView topicTag = childView.findViewById(R.id.iv_topic_tag);
            topicName.setText(topic.getTopicName());
            // 有标签地址时显示标签图标
            if (StringUtils.isNotEmpty(topic.getTagUrl())) {
                topicTag.setVisibility(View.VISIBLE);
                topicTag.loadImage(topic.getTagUrl(), bannerRadius);
            }
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Every exit path calls trackViewOnClick exactly once, including clicks
                    // rejected by ClickUtils.
                    if (!ClickUtils.isValidClick(v.getId())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // For the visitor id, the click goes to a LOGIN_CONFIRM_INTERCEPT listener
                    // whose onValidClick is empty, so the detail page is never opened.
                    if (UserManager.getInstance().getUser().getUserId() == 199999999) {
                        new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                            @Override
                            public void onValidClick(View view) {

                            }
                        }.onClick(null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    TopicDetailActivity.gotoActivity(v.getContext(), topic.getTopicId(),
                            TopicSourceEnum.TOPIC_SQUARE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            container.addView(childView);
        }
    }

    /**
     * Reloads both the banner and the topic data; the constructor calls it once and callers may
     * call it again.
     */
    public void refresh() {
        loadHeaderData();
        loadTopics();
    }

    /**
     * Banner lifecycle is driven from outside; these null checks only guard against a missing
     * banner view.
     */
    public void releaseBanner() {
        if (banner != null) {
            banner.destroy();
        }
    }

    public void startBanner() {
        if (banner != null) {
            banner.start();
        }
    }

    public void stopBanner() {
        if (banner != null) {
            banner.stop();
        }
    }

    /**
     * An empty list hides the banner; the same shared list is handed to setDatas in both cases.
     */
    private void refreshBannerView() {
        if (banner != null) {
            if (items.size() > 0) {
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.GONE);
            }
            banner.setDatas(items);
        }
    }

    /**
     * Hands the click to whoever listens on EventBus, passing the view itself in the event.
     */
    @SensorsDataInstrumented
    private static void onTopicSquareClick(View v) {
        EventBus.getDefault().post(new CommunityEvents.ViewClickEvent(v));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTopicHomeClick(View v, View view) {
        if (!ClickUtils.isValidClick(view.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Same visitor gate as the topic chips: visitors are intercepted, and others open the
        // topic home with the argument 102.
        if (UserManager.getInstance().getUser().getUserId() == 199999999) {
            new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View view) {

                }
            }.onClick(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        TopicHomeActivity.start(v.getContext(), 102);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null or empty title is ignored, so the previous text stays.
     */
    public void setFilterTitle(String filterTitle) {
        if (dynamicFilterTitle != null && StringUtils.isNotEmpty(filterTitle)) {
            dynamicFilterTitle.setText(filterTitle);
        }
    }
}
