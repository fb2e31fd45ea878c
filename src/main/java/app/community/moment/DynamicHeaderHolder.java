/*
 * Builds the header row of the community feed. The header holds a rounded, looping banner of an
 * ask card plus recommend-tab cards, a topic square laid out in one or two flexbox rows, and a
 * filter title. The constructor wires the views and click handlers, then calls reload, which
 * empties the banner and starts the banner and topic requests. For banner data, the ask and
 * recommend requests are zipped into one list; when the current user id is 199999999, only the
 * recommend request is used. Results go into the shared items list and reach the banner through
 * refreshBannerView, which hides the banner while the list is empty. startBanner, stopBanner and
 * releaseBanner forward lifecycle calls to the banner.
 */
package app.community.moment;

import io.reactivex.Observable;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.AskBean;
import com.fenvatia.haoqing.community.bean.RecommendTabBannerBean;
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum;
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity;
import com.fenvatia.haoqing.community.topic.home.TopicHomeActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;
import app.util2.ClickInterceptListener;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import appcontext.AppContextHolder;

public class DynamicHeaderHolder extends BaseVideoHolder {
    TextView filterTitleView;
    /**
     * Corner radius in pixels, converted from 16dp; it is also the size argument given to
     * loadImageResized for topic tag icons.
     */
    private final int bannerRadius;

    private TextView allTopicTitleView;
    private FlexboxLayout topicRowTop;
    private FlexboxLayout topicRowBottom;
    private Group topicGroup;
    private final int indicatorHeight;

    /**
     * Backing list for the banner: it goes to DynamicHeaderAdapter at construction and to setDatas
     * on every refresh, and each load clears and refills it in place rather than replacing it.
     */
    private List<BannerItem> items = new ArrayList<>();

    private DynamicHeaderAdapter bannerAdapter;

    private Banner banner;
    /**
     * Loop time handed to the banner through setLoopTime.
     */
    private final long autoPlayInterval = 8000L;

    public DynamicHeaderHolder(View itemView) {
        super(itemView);

        bannerRadius = DensityUtils.dpToPx(itemView.getContext(), 16F);
        indicatorHeight = DensityUtils.dpToPx(itemView.getContext(), 6F);
        allTopicTitleView = itemView.findViewById(R.id.tv_all_topic_title);
        filterTitleView = itemView.findViewById(R.id.tv_dynamic_filter_title);
        banner = itemView.findViewById(R.id.banner_bbs_recommend);
        topicGroup = itemView.findViewById(R.id.group_topic_square);
        topicRowTop = itemView.findViewById(R.id.flexbox_layout_row_top);
        topicRowBottom = itemView.findViewById(R.id.flexbox_layout_row_bottom);

        // The adapter must exist before setAdapter; items is still empty here, so the banner shows
        // nothing until a load finishes.
        bannerAdapter = new DynamicHeaderAdapter(itemView.getContext(), items);
        banner.setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(itemView.getContext()))
                .setIndicatorGravity(1)
                .setIndicatorHeight(indicatorHeight)
                .setLoopTime(autoPlayInterval)
                .setBannerRound(bannerRadius);
        // Posts the clicked view on EventBus, wrapped in CommunityDataHolder.ViewHolder, so a
        // subscriber elsewhere can react to the filter title tap.
        filterTitleView.setOnClickListener(v -> {
            EventBus.getDefault().post(new CommunityDataHolder.ViewHolder(v));
        });
        allTopicTitleView.setOnClickListener(v -> {
            // The click is dropped whenever TouchAreaHelper refuses it for this view id.
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                return;
            }
            // 访客账号需先登录
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                // For user id 199999999 the tap goes to LoginInterceptHolder instead of opening
                // the topic home; onClick gets null because no view is needed there.
                new LoginInterceptHolder(DynamicHeaderHolder.this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
            } else {
                TopicHomeActivity.start(itemView.getContext(), 102);
            }
        });
        // Called last so that every view field and the adapter are set before any request starts.
        reload();
    }

    /**
     * 拉取 Feed 主数据（问大家 + 推荐 tabs）
     * <p>
     * 访客：只拉推荐 tabs
     * <p>
     * 正常登录用户：拉取问大家 + 推荐 tabs
     */
    private void loadFeedItems() {
        // Both observables are built up front, but the 199999999 branch subscribes only
        // recommendTabObservable.
        Observable<HttpResponse<AskBean>> askBeanObservable = fetchAskBean();
        Observable<HttpResponse<List<RecommendTabBannerBean>>> recommendTabObservable = fetchRecommendTabs();

        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            recommendTabObservable.subscribe(new SimpleDisposableObserver<HttpResponse<List<RecommendTabBannerBean>>>(AppContextHolder.getContext()) {
                @Override
                public void onNext(HttpResponse<List<RecommendTabBannerBean>> responseHttpResponse) {
                    super.onNext(responseHttpResponse);

                    // Items are cleared before refilling, so a response that fails the check
                    // leaves the banner empty and hidden.
                    items.clear();
                    if (responseHttpResponse.checkIsAskSuccess(false)) {
                        items.addAll(buildRecommendItems(responseHttpResponse.getData()));
                    }

                    refreshBannerView();
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    items.clear();
                    refreshBannerView();
                }
            });
        } else {
            // zip waits for one emission from each request and combines them, so the banner
            // refreshes once with both results; the onErrorReturn in both fetch methods turns a
            // failed request into a response instead of ending zip with an error.
            Observable
                    .zip(askBeanObservable,
                            recommendTabObservable,
                            (askBeanHttpResponse, httpResponse) -> {
                                // The ask card, when present, goes first and the recommend cards
                                // follow; for example, one ask and three tabs give four items in
                                // that order.
                                List<BannerItem> bannerItems = new ArrayList<>();
                                if (askBeanHttpResponse.checkIsAskSuccess(false)) {
                                    BannerItem askItem = buildAskItem(askBeanHttpResponse.getData());
                                    if (askItem != null) {
                                        bannerItems.add(askItem);
                                    }
                                }

                                if (httpResponse.checkIsAskSuccess(false)) {
                                    bannerItems.addAll(buildRecommendItems(httpResponse.getData()));
                                }
                                return bannerItems;
                            })
                    .subscribe(new SimpleDisposableObserver<List<BannerItem>>(AppContextHolder.getContext()) {
                        @Override
                        public void onError(Throwable throwable) {
                            // On error the banner is emptied and hidden rather than keeping the
                            // previous cards.
                            items.clear();
                            refreshBannerView();
                        }

                        @Override
                        public void onNext(List<BannerItem> bannerItems) {
                            super.onNext(bannerItems);
                            items.clear();
                            if (bannerItems != null) {
                                items.addAll(bannerItems);
                            }
                            refreshBannerView();
                        }
                    });
        }
    }

    /**
     * Returns the recommend request with any failure replaced by a response whose result code is
     * -1 and that carries no data, so a failure still reaches onNext or the zip function.
     */
    private Observable<HttpResponse<List<RecommendTabBannerBean>>> fetchRecommendTabs() {
        return new CommunityRepository()
                .loadRecommendTabBanners()
                .onErrorReturn(throwable -> {
                    HttpResponse<List<RecommendTabBannerBean>> errorResponse = new HttpResponse<>();
                    HttpResponse.Result result = new HttpResponse.Result();
                    result.setCode(-1);
                    errorResponse.setResult(result);
                    return errorResponse;
                });
    }

    /**
     * Same error replacement as fetchRecommendTabs, applied to the ask request.
     */
    private Observable<HttpResponse<AskBean>> fetchAskBean() {
        return new CommunityRepository()
                .loadAskData()
                .onErrorReturn(throwable -> {
                    HttpResponse<AskBean> errorResponse = new HttpResponse<>();
                    HttpResponse.Result result = new HttpResponse.Result();
                    result.setCode(-1);
                    errorResponse.setResult(result);
                    return errorResponse;
                });
    }

    /**
     * Shows the topic square: the group is hidden on a non-zero code, null or empty data, or an
     * error; otherwise one or two flexbox rows are filled.
     */
    private void loadTopics() {
        new CommunityRepository().loadTopicSquare().subscribe(new SimpleDisposableObserver<HttpResponse<List<TopicBean>>>(itemView.getContext()){
            @Override
            public void onNext(HttpResponse<List<TopicBean>> response) {
                super.onNext(response);

                if (response.getResult().getCode() != 0 || response.getData() == null || response.getData().isEmpty()) {
                    if (topicGroup != null) {
                        topicGroup.setVisibility(View.GONE);
                    }
                    return;
                }

                // When any of these views is missing, this returns without changing the group's
                // visibility.
                if (topicGroup == null || topicRowTop == null || topicRowBottom == null) {
                    return;
                }

                topicGroup.setVisibility(View.VISIBLE);

                List<TopicBean> topics = response.getData();
                int topicCount = topics.size();

                // More than 6 topics are split across two rows; 6 or fewer use only the top row,
                // and the bottom row is hidden.
                if (topicCount > 6) {
                    topicRowTop.setVisibility(View.VISIBLE);
                    topicRowBottom.setVisibility(View.VISIBLE);

                    // Sets where the top row ends. An even count splits in half, so 8 topics give
                    // rows of 4 and 4. An odd count goes through ceilToInt with the halved value,
                    // for example 3.5 for 7 topics.
                    int topRowEndIndex = (topicCount % 2 == 0) ? (topicCount / 2) : NumberUtils.ceilToInt(topicCount / 2.0f);
                    // subList returns views into the response list, not copies; populateTopicRow
                    // only reads them.
                    List<TopicBean> topRowTopics = topics.subList(0, topRowEndIndex);
                    List<TopicBean> bottomRowTopics = topics.subList(topRowEndIndex, topicCount);

                    populateTopicRow(topRowTopics, topicRowTop);
                    populateTopicRow(bottomRowTopics, topicRowBottom);
                } else {
                    topicRowTop.setVisibility(View.VISIBLE);
                    topicRowBottom.setVisibility(View.GONE);
                    // The hidden bottom row keeps any views added by an earlier load.
                    populateTopicRow(topics, topicRowTop);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (topicGroup != null) {
                    topicGroup.setVisibility(View.GONE);
                }
            }
        });

    }

    public void reload() {
        // The banner is refreshed right after clearing, so it stays hidden until a response or
        // error calls refreshBannerView again.
        items.clear();
        refreshBannerView();
        // The banner and topic requests run independently; neither waits for the other.
        loadFeedItems();
        loadTopics();
    }

    /**
     * 释放 Banner 资源
     */
    public void releaseBanner() {
        if (banner != null) {
            banner.destroy();
        }
    }

    /**
     * 启动轮播
     */
    public void startBanner() {
        if (banner != null) {
            banner.start();
        }
    }

    /**
     * 停止轮播
     */
    public void stopBanner() {
        if (banner != null) {
            banner.stop();
        }
    }

    public void setFilterTitle(String title) {
        if (filterTitleView != null && StringUtil.hasValue(title)) {
            filterTitleView.setText(title);
        }
    }

    /**
     * 刷新 Banner 数据
     */
    private void refreshBannerView() {
        if (banner != null) {
            if (items.size() > 0) {
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.GONE);
            }

            // setDatas is called even for an empty list, so the banner drops its old cards.
            banner.setDatas(items);
        }
    }


    /**
     * 构建推荐 Banner 数据列表
     */
    private List<BannerItem> buildRecommendItems(List<RecommendTabBannerBean> recommendList) {
        // Each recommend bean becomes a card with view type 2; a null list gives an empty result.
        List<BannerItem> bannerItems = new ArrayList<>();
        if (recommendList != null) {
            for (RecommendTabBannerBean bean : recommendList) {
                BannerItem<RecommendTabBannerBean> bannerItem = new BannerItem<>();
                bannerItem.setViewType(2);
                bannerItem.setData(bean);
                bannerItems.add(bannerItem);
            }
        }
        return bannerItems;
    }

    /**
     * 填充主题标签行（使用对应的容器）
     */
    private void populateTopicRow(List<TopicBean> topics, FlexboxLayout container) {
        // Null or empty input returns before removeAllViews, so the row keeps its earlier views.
        if (topics == null || topics.isEmpty() || container == null) {
            return;
        }

        // Cleared first so that repeated loads do not stack topic views.
        container.removeAllViews();

        for (TopicBean topic : topics) {
            View topicView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_flexbox_topic_view, container, false);

            TextView topicNameText = topicView.findViewById(R.id.tv_topic_name);
            ImageDraweeView tagUrlImageView = topicView.findViewById(R.id.iv_topic_tag);

            topicNameText.setText(topic.getTopicName());
            // The tag icon is made visible only when tagUrl has a value; otherwise it keeps the
            // visibility it was inflated with.
            if (StringUtil.hasValue(topic.getTagUrl())) {
                tagUrlImageView.setVisibility(View.VISIBLE);
                tagUrlImageView.loadImageResized(topic.getTagUrl(), bannerRadius);
            }


            // Same guard as the all-topics title. For user id 199999999, an anonymous
            // ClickInterceptListener with an empty onValidClick is fired with null; otherwise the
            // topic detail opens with the TOPIC_SQUARE source.
            topicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                        return;
                    }
                    if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                        new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                            @Override
                            public void onValidClick(View v) {

                            }
                        }.onClick(null);
                    } else {
                        TopicDetailActivity.gotoActivity(v.getContext(), topic.getTopicId(), TopicSourceEnum.TOPIC_SQUARE);
                    }
                }
            });

            container.addView(topicView);
        }
    }

    /**
     * 构建问大家入口 item
     */
    @Nullable
    private BannerItem buildAskItem(AskBean askBean) {
        // Returning null tells the zip function to leave the ask card out.
        if (askBean == null) {
            return null;
        }

        BannerItem<AskBean> askItem = new BannerItem<>();
        // View type 1 is the ask card, as opposed to 2 for the recommend cards.
        askItem.setViewType(1);
        askItem.setData(askBean);
        return askItem;
    }
}
