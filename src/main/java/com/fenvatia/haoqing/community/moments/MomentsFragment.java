/*
 * Shows a pull-to-refresh feed of moments, tracks which item is active as the list scrolls, and
 * fills ad slots in the feed with native ads one at a time. The presenter loads pages and calls
 * back showMoments and refreshComplete. The filter popup, pull gestures and a VIP state event all
 * trigger presenter refreshes with the current filterType. Ad filling runs as a loop: loadNativeAd
 * fills the first empty slot, scheduleNextAdRequest posts adLoadRunnable on the main handler, and
 * the network listener's success or failure re-enters loadNativeAd or reschedules. Lifecycle
 * callbacks and a page-visibility event pause and resume the adapter's media and ads, and
 * onDestroy cancels the pending ad request.
 */
package com.fenvatia.haoqing.community.moments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.fenvatia.haoqing.AdParamsHelper;
import com.fenvatia.haoqing.base.view.databinding.FragmentBbsKnowledgePageBinding;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.ThirdAdLogger;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import app.logging.FileLogger;

import app.base.lazy.LazyLoadFragment;

import app.community.moment.DynamicVideoBaseItem;
import app.community.moment.FeedItemFactory;
import app.community.moment.NoOpFeedItem;

import app.date.DensityUtils;

import app.di4.PlusMemberService;
import app.di4.RepositoryProvider;

import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import app.video.ActiveVideoItem;
import app.video.BaseVideoItem;

import common.Containers;

import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;

import com.fenvatia.haoqing.ui.ActivityStack;

import events.HomeTabEvents;

import com.volokh.danylo.video_player_manager.meta.MetaData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter pushes results back through the implemented view interface. Views and the adapter
 * are only set up in onViewCreated, so most methods check for null first.
 */
public class MomentsFragment extends LazyLoadFragment<MomentsPresenter, FragmentBbsKnowledgePageBinding> implements MomentsListeners.MomentListView {
    public PullToRefreshRecyclerView recyclerView;
    public ProgressBar loadingBar;

    public MomentListAdapter adapter;
    /**
     * Null until initScrollTracking runs; it picks the active item from the first and last visible
     * positions.
     */
    public ListItemsVisibilityCalculator exposureHelper = null;
    public LinearLayoutManager layoutManager;
    /**
     * Latest state from onScrollStateChanged, passed on to the calculator in onScrolled.
     */
    public int scrollState;
    public BaseVideoItem<MetaData> listState;
    public RecyclerViewItemPositionGetter scrollHelper;
    public MomentsFilterPopup filterPopup;
    public ATNative nativeAdLoader;
    /**
     * Starts true, so a page-visibility event that arrives before the first onResume keeps media
     * stopped; onPause and onResume toggle it.
     */
    public boolean paused = true;
    /**
     * Current filter passed to every presenter load; 1 selects the composite label in the popup
     * callback, any other value the time label.
     */
    public int filterType = 1;

    private void initScrollTracking() {
        // The calculator is given the adapter's item list, the same list whose emptiness the
        // scroll callbacks check.
        exposureHelper = new SingleListViewItemActiveCalculator(new ActiveVideoItem(), adapter.getItems());
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                FileLogger.debug("lumi"," recyclerView  onScrollStateChanged = "+newState);
                scrollState = newState;
                // The idle recalculation is skipped for an empty list, where the visible positions
                // would not point at any item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !adapter.getItems().isEmpty()) {
                    exposureHelper.onScrollStateIdle(scrollHelper,
                            layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition());
                }
                // Other components are told on every state change whether scrolling has stopped
                // (true) or is in progress (false).
                EventBus.getDefault().post(new CommunityDataHolder.EnabledFlag(newState == RecyclerView.SCROLL_STATE_IDLE));
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                if (!adapter.getItems().isEmpty()) {
                    // The second argument is a count, not a position: with first visible 3 and
                    // last visible 6 it is 6 - 3 + 1 = 4.
                    exposureHelper.onScroll(scrollHelper,
                            layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1,
                            scrollState);
                }
            }
        });
        // Created after the listener is added; the listener only reads it in later scroll
        // callbacks, by which point it is set.
        scrollHelper = new RecyclerViewItemPositionGetter(layoutManager, recyclerView.getRecyclerView());
    }


    /**
     * Builds a fresh adapter and list wiring. Any earlier adapter is released first so its media
     * and ads do not keep running.
     */
    private void init() {
        if (adapter != null) {
            adapter.release();
        }
        adapter = new MomentListAdapter(getContext());
        adapter.setNativeAdLoader(nativeAdLoader);
        layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        this.recyclerView.getRecyclerView().setAdapter(adapter);
        // BOTH enables pull-down for refresh and pull-up for loading the next page.
        this.recyclerView.setMode(PullToRefreshBase.Mode.BOTH);

        listState = adapter.getHelper();
        // Position 0 holds this header item, which is why refreshes and filter changes notify
        // position 0 with a payload.
        adapter.getItems().add(new NoOpFeedItem(listState));

        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Refresh code 3 is also used by the VIP event handler. The header is notified
                // with a "refresh" payload so it can rebind partially.
                mPresenter.refreshMoments(3, filterType);
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.notifyItemChanged(0, "refresh");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Code 2 is used for pull-up paging, 1 for the first load and 4 for a filter
                // change.
                mPresenter.loadMoments(2, filterType);
            }
        });
        initScrollTracking();
    }

    /**
     * Re-runs the idle visibility calculation without a scroll; it is used after resume and after
     * items are appended.
     */
    private void triggerExposureCheck() {
        if (adapter == null || adapter.getItems() == null || adapter.getItems().isEmpty()) {
            return;
        }
        if (exposureHelper != null && adapter.getItems().size() > 0) {

            // Posted so the first and last visible positions are read after the pending layout
            // pass; any exception from the calculation is ignored.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        exposureHelper.onScrollStateIdle(scrollHelper,
                                layoutManager.findFirstVisibleItemPosition(),
                                layoutManager.findLastVisibleItemPosition()
                        );
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    @Override
    public void loadData() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        mPresenter.loadOperationData();
        mPresenter.loadMoments(1, filterType);

    }
    /**
     * Scans from the top for an item of type 7 whose MomentBean has no native ad yet and returns
     * its index. It returns -1 if there is no such item or no adapter. For items [header, moment,
     * type-7 with ad, type-7 without ad] it returns 3.
     */
    public final int findFirstEmptyAdPosition() {
        if (adapter != null) {
            List<DynamicVideoBaseItem> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                DynamicVideoBaseItem itemX = items.get(i);
                if (itemX.getData() instanceof MomentBean) {
                    MomentBean d = (MomentBean) itemX.getData();
                    if (itemX.getType() == 7 && d.getNativeAd() == null) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Set on an ad load failure and cleared on success; scheduleNextAdRequest uses it to choose a
     * 4000 ms delay instead of 1000 ms.
     */
    public boolean adRetryPending;
    /**
     * Either removes an ad slot or rebinds it. A position of -1 from findFirstEmptyAdPosition is
     * rejected by the bounds check.
     */
    public void refreshAdItem(int itemPosition,boolean removeItem) {
        ThirdAdLogger.INSTANCE.logDebug("开始加载并填充原生广告   处理数据刷新 position = " + itemPosition +" 是否移除 = "+ removeItem);
        if (adapter == null || itemPosition < 0 || itemPosition >= adapter.getItemCount()) {
            ThirdAdLogger.INSTANCE.logInfo("开始加载并填充原生广告   处理数据刷新  position = " + itemPosition +" 无效下标 或者 adapter 为空 ❌❌❌");
            return;
        }
        if (removeItem) {
            // Removal is posted, so the list may have changed before it runs; the bound is
            // therefore checked again inside.
            recyclerView.post(() -> {
                if (adapter != null && itemPosition < adapter.getItemCount()){
                    adapter.removeItem(itemPosition);
                }
            });
        } else {
            if (adapter != null && itemPosition < adapter.getItemCount()) {
                // The "refresh" payload lets the adapter rebind the item partially rather than
                // fully.
                adapter.notifyItemChanged(itemPosition, "refresh");
            }
        }
    }

    public final void startAdapterWork() {
        if (adapter != null) {
            adapter.resumeMedia();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFilterTypeEvent(CommunityDataHolder.ViewHolder event){
        // The event reaches every registered instance. Handling only proceeds when the top
        // activity's class simple name equals that of this fragment's activity.
        Activity topActivity = ActivityStack.getInstance().getTopActivity(); //添加判断，防止其它页面收到通知，显示popuAdWindow
        Activity currentActivity = getActivity();

        if (topActivity != null && !topActivity.isFinishing() &&
                currentActivity != null && !currentActivity.isFinishing() &&
                topActivity.getClass().getSimpleName().equalsIgnoreCase(currentActivity.getClass().getSimpleName())){

            View view = event.view;
            // A second tap while the popup is open just closes it.
            if (view != null && filterPopup != null && filterPopup.isShowing()){
                filterPopup.dismiss();
                return;
            }
            // The popup receives the current filter to preselect. Its callback stores the new
            // type, updates the header label at position 0 and refreshes with code 4.
            filterPopup = new MomentsFilterPopup(getContext(),filterType,(filterType) -> {
                this.filterType = filterType;
                String dsc = (filterType == 1)? getString(R.string.recommend_dynamic_filter_composite): getString(R.string.recommend_dynamic_filter_time);
                if (adapter != null && adapter.getItemCount() > 0){
                    adapter.notifyItemChanged(0, dsc);
                }
                mPresenter.refreshMoments(4,this.filterType);
            });

            if (view != null){
                // The negative y offset shifts the popup 10 dp up from its usual place below the
                // anchor.
                filterPopup.showAsDropDown(view, 0, -DensityUtils.dp2px(getContext(),10.0F));
            }
        }
    }

    private static  final String NATIVE_AD_ID = "YOUR_NATIVE_PLACEMENT_ID";
    /**
     * Both callbacks feed back into the fill loop: a failure drops the first unfilled slot and
     * retries later, while a success fills a slot at once.
     */
    public final ATNativeNetworkListener mATNativeNetworkListener = new ATNativeNetworkListener() {
        // 广告加载失败的回调         广告加载成功的回调
        @Override
        public void onNativeAdLoadFail(AdError adError) {
            ThirdAdLogger.INSTANCE.logInfo("开始加载并填充原生广告   广告数据加载失败 ❌❌❌");

            adRetryPending = true;
            // The slot is removed because no ad arrived for it. If none is found, refreshAdItem
            // rejects -1 and no retry is scheduled.
            int position = findFirstEmptyAdPosition();
            refreshAdItem(position,true);
            if (position >= 0){
                scheduleNextAdRequest();
            }
        }
        @Override
        public void onNativeAdLoaded() {
            ThirdAdLogger.INSTANCE.logDebug("开始加载并填充原生广告   广告数据加载成功 ✅✅✅ ");
            adRetryPending = false;
            // loadNativeAd reads the ad from the loader, fills one slot and schedules the next
            // request.
            loadNativeAd();
        }
    };

    /**
     * Only issues the request; the result arrives through mATNativeNetworkListener.
     */
    public final Runnable adLoadRunnable = new Runnable() {
        @Override
        public void run() {
            if (nativeAdLoader != null) {
                FileLogger.logDebug("开始加载并填充原生广告   发起新一次加载广告任务 ");
                nativeAdLoader.makeAdRequest();
            }
        }
    };

    /**
     * Fills at most one empty slot per call, then schedules the next request, so slots are filled
     * one request at a time. Nothing happens unless there is a live top activity and an adapter.
     */
    public final void loadNativeAd() {
        ThirdAdLogger.INSTANCE.logDebug("开始加载并填充原生广告   start ✅✅✅");
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing() && adapter != null) {
            List<DynamicVideoBaseItem> items = adapter.getItems();
            if (items == null) {
                ThirdAdLogger.INSTANCE.logInfo("开始加载并填充原生广告   动态数据为空 跳过不填充 ❌❌❌");
                return;
            }
            // 1. 检查是否有可用广告
            if (nativeAdLoader != null) {
                // A null result leads to scheduling another request instead of filling a slot.
                NativeAd validAd = nativeAdLoader.getNativeAd();
                if (validAd != null) {
                    // 2. 查找可填充的广告位置
                    int emptyAdPosition = findFirstEmptyAdPosition();
                    if (emptyAdPosition >= 0) {
                        DynamicVideoBaseItem adItem = items.get(emptyAdPosition);
                        if (adItem.getData() instanceof MomentBean) {
                            MomentBean moment = (MomentBean) adItem.getData();
                            moment.setNativeAd(validAd);             // 3. 将广告填充到 Moment 中
                        }
                        ThirdAdLogger.INSTANCE.logDebug("开始加载并填充原生广告   找到第一个符合条件的广告位 ✅✅✅ 填充 index = "+  emptyAdPosition );
                        refreshAdItem(emptyAdPosition,false);
                        ThirdAdLogger.INSTANCE.logDebug("开始加载并填充原生广告   缓存下一个广告位请求 ==================== ");
                        scheduleNextAdRequest();
                    } else {
                        ThirdAdLogger.INSTANCE.logInfo("开始加载并填充原生广告   未找到符合条件的广告位 ❌❌❌ 填充  index = "+  emptyAdPosition );
                    }
                } else {
                    ThirdAdLogger.INSTANCE.logInfo("开始加载并填充原生广告   广告数据为空 开始请求加载数据 ❌❌❌");
                    scheduleNextAdRequest();
                }
            } else {
                // With no loader yet, one is created from the top activity and the first request
                // is only scheduled, not made now, so no slot is filled on this pass.
                nativeAdLoader = new ATNative(topActivity, NATIVE_AD_ID, mATNativeNetworkListener);
                nativeAdLoader.setAdSourceStatusListener(adSourceStatusListener);
                AdParamsHelper.prepare(topActivity);
                ThirdAdLogger.INSTANCE.logInfo("开始加载并填充原生广告   ATNative 为空， 开始请求加载数据==================== ");
                scheduleNextAdRequest();
            }
        }
    }



    /**
     * Cancels any queued request first, so at most one request is pending. Nothing is queued when
     * the presenter reports no ads.
     */
    public final void scheduleNextAdRequest() {
        Handler mainHandler = ActivityStack.getInstance().getMainHandler();
        mainHandler.removeCallbacks(adLoadRunnable);
        boolean hasAd = mPresenter.getHasAd();
        if (!hasAd){
            ThirdAdLogger.INSTANCE.logDebug("开始加载并填充原生广告   未配置干预位  无需加载");
            return;
        }
        // After a failure the wait is 4000 ms, otherwise 1000 ms. For example, a failure waits 4
        // s; the next success clears the flag, fills a slot and schedules the following request
        // after 1 s.
        long delay = adRetryPending ? 4000L : 1000L;
        ActivityStack.getInstance().getMainHandler().postDelayed(adLoadRunnable, delay);
    }

    /**
     * Only logs per-source attempt, fill, failure and bidding outcomes; it does not affect the
     * fill loop.
     */
    public final ATAdSourceStatusListener adSourceStatusListener = new ATAdSourceStatusListener() {
        @Override
        public void onAdSourceAttempt(ATAdInfo atAdInfo) {
            FileLogger.logDebug( "广告源开始加载回调 onAdSourceAttempt Info: " + atAdInfo.toString()  );
        }

        @Override
        public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
            FileLogger.logDebug(  "广告源广告填充回调 ✅✅✅ onAdSourceLoadFilled Info: " + atAdInfo.toString()  );
        }

        @Override
        public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
            FileLogger.logError( "广告源加载失败回调 ❌❌❌ onAdSourceLoadFail Info: " + atAdInfo.toString() + "❌❌❌ error: " + adError.getFullErrorInfo());
        }

        @Override
        public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
            FileLogger.logDebug( "竞价广告源开始竞价回调 onAdSourceBiddingAttempt: Info: " + atAdInfo.toString());
        }

        @Override
        public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
            FileLogger.logDebug( "竞价广告源竞价成功回调 ✅✅✅ onAdSourceBiddingFilled: Info: " + atAdInfo.toString());
        }

        @Override
        public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
            FileLogger.logError( "竞价广告源竞价失败回调 ❌❌❌ onAdSourceBiddingFail Info:  " +atAdInfo.toString() + "❌❌❌ error: " + adError.getFullErrorInfo());
        }
    };
    public final void stopAdapterWork() {
        if (adapter != null) {
            adapter.pauseMedia();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBBSHomeLifeChangeEvent(HomeTabEvents.PageVisibleEvent event) {
        // Media restarts only when the page is visible and the fragment is resumed; any other
        // combination stops it.
        if (event.visible && !paused) {
            startAdapterWork();
        } else {
            stopAdapterWork();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setPresenter(new MomentsPresenter(this));
        super.onCreate(savedInstanceState);

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        // Removing the queued runnable stops the ad loop from firing after the fragment is
        // destroyed.
        ActivityStack.getInstance().getMainHandler().removeCallbacks(adLoadRunnable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (listState != null) {
            // Pauses the active video through the list helper; onStop stops it.
            listState.pause();
        }
        if (adapter != null) {
            adapter.pauseAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Visibility is recalculated on resume because the list may have scrolled or changed while
        // paused.
        triggerExposureCheck();
        if (adapter != null) {
            adapter.resumeAds();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startAdapterWork();
    }


    @Override
    public void onStop() {
        super.onStop();
        if (listState != null) {
            listState.stop();
        }
        stopAdapterWork();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // Without a live top activity, no loader, views or adapter are created, which is why other
        // methods tolerate a null adapter.
        if (topActivity != null && !topActivity.isFinishing()) {

            nativeAdLoader = new ATNative(topActivity, NATIVE_AD_ID, mATNativeNetworkListener);
            nativeAdLoader.setAdSourceStatusListener(adSourceStatusListener);
            recyclerView = getBinding().recycleview;
            loadingBar = getBinding().pdLoading;
            init();
        }
    }

    @Override
    public void refreshComplete() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            // Ends the pull-to-refresh animation for both pull directions.
            recyclerView.onRefreshComplete();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void resetScreenLayoutParams(boolean isVerticalScreen) {
        super.resetScreenLayoutParams(isVerticalScreen);
        if (checkStateInvalid()) {
            return;
        }
        // A rebind is skipped until the list view has both a layout manager and an adapter
        // attached.
        if (recyclerView == null || adapter == null || recyclerView.getRecyclerView() == null || recyclerView.getRecyclerView().getLayoutManager() == null || recyclerView.getRecyclerView().getAdapter() == null) {
            return;
        }
        // A full rebind lets every item redo its layout for the new orientation.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoments(List<MomentBean> hotTopics, int refreshType, boolean hasMore) {
       if (hotTopics == null || adapter == null){
           return;
       }
        // refreshType 1 maps to feed source 1 and marks the items as recommended; every other
        // value maps to source 2.
        boolean isRecommend = (refreshType ==1);
        int feedSource = isRecommend? 1 : 2;
        // When hasMore is true, the built items are appended and visibility is rechecked;
        // otherwise refreshItems is used instead.
        if (hasMore) {
            adapter.appendItems(FeedItemFactory.buildItems(listState, hotTopics, feedSource), isRecommend);
            triggerExposureCheck();
        } else {
            adapter.refreshItems(FeedItemFactory.buildItems(listState, hotTopics, feedSource), false);
        }
        // New pages may bring new empty ad slots, so the fill loop is started again.
        loadNativeAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBBSHomeLifeChangeEvent(Containers.Result2 event) {
       if (checkStateInvalid()){
           return;
       }
       // When the repository reports VIP and ads are still on, ads are switched off in the
       // presenter and the feed reloads with code 3, as for a pull-down.
       if (RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()){
           boolean hasAd = mPresenter.getHasAd();
           if (hasAd){
               mPresenter.setHasAd(false);
               mPresenter.refreshMoments(3,filterType);

               if (adapter != null && adapter.getItemCount() > 0){
                   adapter.notifyItemChanged(0, "refresh");
               }
           }
       }
    }
}
