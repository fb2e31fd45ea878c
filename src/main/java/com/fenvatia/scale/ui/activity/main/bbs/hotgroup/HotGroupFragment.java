/*
 * Shows the hot-group feed in a pull-to-refresh grid: a card list, a card-group header, and pages
 * of card details added on demand. On the first view creation it wires the list, registers for bus
 * events and account changes, and then initData sends the cards and card-group requests. These
 * come from the network, or from the cache when the network check fails. Network callbacks fill
 * the adapter and stop the spinner and pull indicator, while load-more pages go through the
 * adapter into cardsDetailCallback. Visible item positions are sampled after scrolls and kept in
 * fields; they drive top-visibility events and scroll-to-card jumps.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CreditEvents;
import logging.AppLogger;
import com.fenvatia.scale.preferences.BodyDataHelper;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import display.DensityUtil;
import app.date.StringUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.bean.weightcard.CardGroupBean;
import com.fenvatia.scale.logic.bean.weightcard.Cards;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import account.AccountModule;
import account.AccountModuleKt;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.scale.data.bbs.BbsDataManager;
import unnamed.AnalyticsTracker;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockImageProcessor;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.GridSpaceDecoration;
import com.fenvatia.scale.ui.adapter.BaseListAdapter;
import com.fenvatia.haoqing.ui.dialog.BaseActivityLoadingDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.BaseGridLayoutManager;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;

public class HotGroupFragment extends AbstractBaseFragment implements BaseListAdapter.LoadMoreListener {

    /**
     * Used both as the analytics page name for onPageStart and onPageEnd and as the log tag.
     */
    private static final String TAG = "HotGroupFragment";
    private PullToRefreshRecyclerView recyclerContainer;
    private HotGroupAdapter adapter;
    private RotationLoadingView loadingView;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_102 = 102;
    public static final int REQUEST_CODE_103 = 103 ;
    public static final int REQUEST_CODE_105 = 105 ;
    public static final int REQUEST_CODE_106 = 106 ;
    public static final int REQUEST_CODE_107 = 107 ;

    /**
     * Filled only by reportScrollStateDelayed and 0 until its first sample runs;
     * onScrollToCardEvent and postVisibilityEvent read these values without sampling again, so
     * they can be stale.
     */
    private int lastVisiblePosition;
    private int firstVisiblePosition;
    /**
     * Half the visible position span, using integer division: first 4 and last 11 give 3.
     * Subtracting it from a target row puts that row about halfway down the list once the target
     * is scrolled to the top.
     */
    private int halfVisibleCount;

    private PreLoadingGridLayoutManager layoutManager;

    /**
     * Grid manager whose extra layout space is a fixed pixel amount, so RecyclerView lays out
     * items that far beyond the visible area before they scroll in.
     */
    public class PreLoadingGridLayoutManager extends BaseGridLayoutManager {
        private int preLoadDistance = -1;

        public PreLoadingGridLayoutManager(Context context, int spanCount, int preLoadDistance) {
            super(context, spanCount);
            this.preLoadDistance = preLoadDistance;
        }

        @Override
        protected int getExtraLayoutSpace(RecyclerView.State state) {
            return preLoadDistance;
        }

        public void setPreLoadDistance(int preLoadDistance) {
            this.preLoadDistance = preLoadDistance;
        }
    }

    private BaseActivityLoadingDialog loadingDialog;
    private boolean needScrollToTop;

    /**
     * rootView is kept when the view is recreated, so views, data loading and the account listener
     * are set up only on the first call, while the image processor init runs on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ClockImageProcessor.getInstance().init();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hotgroup, container, false);
            initViews(rootView);
            initData();
            AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).addAccountListener(this);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd(TAG);
        if (adapter != null) {
            adapter.clear();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (null != recyclerContainer) {
            recyclerContainer.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<RecyclerView>) null);
        }

        AppOkHttpManager.getInstance().clear(273);      // 取消请求

        if (adapter != null) {
            adapter.release();
        }
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).removeAccountListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Installs the pull listener and starts the first load of both cards and card group. It sets
     * needScrollToTop so the first successful card-group result scrolls to the top. It runs again
     * on every BbsRefreshEvent, which replaces the listener.
     */
    private void initData() {

        recyclerContainer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadMore();
                AppLogger.debug("owen", "开始请求更多.......");
                AnalyticsTracker.onEvent("c_hg_newperson_pullup");
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

                // When getNetworkType returns 0 or 5, no request is sent, so the pull indicator is
                // ended here and the noNetwork toast is shown instead.
                recyclerContainer.setRefreshing(true);
                AnalyticsTracker.onEvent("c_community_hot_refresh");
                int networkType = NetworkUtil.getNetworkType(getActivity());

                if(networkType == 0 || networkType == 5) {
                    if(getActivity()!=null)
                        Toast.makeText(getActivity(), getString(R.string.noNetwork),Toast.LENGTH_SHORT).show();

                    loadingView.setVisibility(View.GONE);
                    recyclerContainer.onRefreshComplete();
                } else {
                    requestCards(true);
                    requestCardDetails(true);
                }
            }
        });

        int networkType = NetworkUtil.getNetworkType(getActivity());
        loadingView.setVisibility(View.VISIBLE);
        needScrollToTop = true;

        // Network types 0 and 5 take the same branch as in the other checks: the spinner is hidden
        // at once, because both requests then read the cache.
        if(networkType == 0 || networkType == 5) {
            loadingView.setVisibility(View.GONE);
            requestCards(false);                // 请求本地缓存
            requestCardDetails(false);
        } else {
            requestCards(true);
            requestCardDetails(true);
        }
    }

     /**
      * Posts TopVisibleEvent only when the adapter reports view type 1016 at position 1. The flag
      * is true when the last sampled first visible position is 0 or 1.
      */
     private void postVisibilityEvent() {
         if (adapter != null) {
             if (adapter.getItemViewType(1) == 1016) {
                 EventBus.getDefault().post(new CreditEvents.TopVisibleEvent(firstVisiblePosition < 2));
             }
         }
     }


    /**
     * 加载数据更多
     */
    private void loadMore() {
        // When offline it resets every loading indicator, including the adapter's loading flag set
        // by onLoadMore, since no callback will clear it. Otherwise the adapter fetches the next
        // page and delivers it to cardsDetailCallback.
        int networkType = NetworkUtil.getNetworkType(getActivity());
        if(networkType == 0 || networkType == 5) {
            loadingView.setVisibility(View.GONE);
            recyclerContainer.onRefreshComplete();
            adapter.setLoading(false);
            AppLogger.error("owen", "请求更多，网络异常......");
        } else {
            adapter.loadMore(cardsDetailCallback);
        }
    }

    public void beVisibleUmengReport() {
        AppLogger.info(TAG, "上报热门页面 c_hg");
        AnalyticsTracker.onEvent("c_hg");
    }

    @Subscribe
    public void eventShowWhenSwitchByMainAct(CreditEvents.ShowWhenSwitchEvent event) {
        if (isResumed()) {
            postVisibilityEvent();
        }
    }

    /**
     * Samples the visible range after delayMillis through ActivityStack and stores it in the
     * position fields. Unlike postVisibilityEvent, it posts TopVisibleEvent without the view-type
     * 1016 check.
     */
    public void reportScrollStateDelayed(int delayMillis) {
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerContainer != null) {
                    RecyclerView.LayoutManager localLayoutManager = recyclerContainer.getRecyclerView().getLayoutManager();
                    if (localLayoutManager instanceof GridLayoutManager) {
                        GridLayoutManager snapLayoutManager= (GridLayoutManager) localLayoutManager;
                        lastVisiblePosition = snapLayoutManager.findLastVisibleItemPosition();
                        firstVisiblePosition = snapLayoutManager.findFirstVisibleItemPosition();
                        halfVisibleCount = (lastVisiblePosition - firstVisiblePosition) / 2;
                        AppLogger.debug("owen1", "onScrollStateChangedssssssss :" + lastVisiblePosition + " first:" + firstVisiblePosition);
                        EventBus.getDefault().post(new CreditEvents.TopVisibleEvent(firstVisiblePosition < 2 ? true : false));
                    }
                }
            }
        }, delayMillis);
    }

    /**
     * @param item 滚动到顶部的位置
     */
    public void scrollToPreloadPosition(final int item) {
        if (recyclerContainer == null || recyclerContainer.getRecyclerView() == null) {
            return;
        }
        // The item must be below getItemCount, so an empty adapter never scrolls. The offset of 0
        // puts the item's top at the list's top edge, with no animation.
        if (adapter == null || adapter.getItemCount() <= item) {
            return;
        }
        // 直接设置距离顶部的Item索引
        layoutManager.scrollToPositionWithOffset(item, 0);
    }

    @Subscribe
    public void onBBSRefreshEvent(CreditEvents.BbsRefreshEvent event) {
        // Reruns the whole initial load, which sets needScrollToTop again and reinstalls the pull
        // listener.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When BbsDataManager reports a nonzero count, any earlier dialog is dismissed before a
        // new one is shown, so onDestroy can close the single one still held.
        if ((BbsDataManager.getInstance().getCount()) != 0) {
            AppLogger.error(TAG, "onResume");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = HotgroupLoadingHelper.show(getActivity());
        }
        String refreshTime = DateUtil.format(new Date(System.currentTimeMillis()), EnumDateFormatter.DATE_NUM);

        // Compares today's date string, in DATE_NUM format, with the stored last refresh date.
        // This path re-requests only the cards, not the card group, and reads from the cache when
        // offline.
        if (BodyDataHelper.isRefreshEnabled() && !BodyDataHelper.getLastRefreshDate().equals(refreshTime)) {
                int networkType = NetworkUtil.getNetworkType(getActivity());

            if(networkType == 0 || networkType == 5) {
                if (null != loadingView) {
                    loadingView.setVisibility(View.GONE);
                }
                requestCards(false);
            } else {
                requestCards(true);
            }
        }
        AnalyticsTracker.onEvent("c_hg_pv");
        postVisibilityEvent();
        // Marks the resumed period with page 2 and true; onPause posts the matching false.
        EventBus.getDefault().post(new CreditEvents.PageStateEvent(2, true));
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new CreditEvents.PageStateEvent(2, false));
    }

    @Subscribe
    public void onScrollToCardEvent(CreditEvents.ScrollToCardEvent event) {
        final int position = event.getPosition();
        AppLogger.debug("owen", "ScrollToCardEvent，position:" + position);
        // Maps a card position to a list row, position/3 + 3 for type 1 and position/3 + 4 for
        // type 2, and scrolls only when that row is outside the sampled visible range. The target
        // is moved back by halfVisibleCount and clamped at 0. Example: type 1 with position 10
        // gives row 6; with first 8, last 14 and half 3, item 3 is scrolled to the top.
        if (event.getCardType() == 1) {
            if (firstVisiblePosition > position / 3 + 3 || lastVisiblePosition < position / 3 + 3) {
                final int scrollTarget = position / 3 + 3 - halfVisibleCount;
                scrollToPreloadPosition(scrollTarget < 0 ? 0 : scrollTarget);
            }
        } else if (event.getCardType() == 2) {
            if (firstVisiblePosition > position / 3 + 4 || lastVisiblePosition < position / 3 + 4) {
                final int scrollTarget = position / 3 + 4 - halfVisibleCount;
                scrollToPreloadPosition(scrollTarget < 0 ? 0 : scrollTarget);
            }
        }
        reportScrollStateDelayed(50);
    }

    @Subscribe
    public void onHandlerMore(CreditEvents.HandleMoreEvent<CardsDetailBean> event) {
        // A non-empty list of 21 or more items leaves load-more on. A shorter, empty or null list
        // turns it off and redraws. Only a non-empty list ends the pull indicator.
        if(event.getList() != null && event.getList().size() > 0) {
            if(recyclerContainer != null) {
                recyclerContainer.onRefreshComplete();
            }
            if(adapter != null) {
                if(event.getList().size() >= 21) {
                    adapter.setLoadMoreEnable(true);
                } else {
                    adapter.setLoadMoreEnable(false);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if(adapter != null) {
                adapter.setLoadMoreEnable(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a single-column grid with 200 dp of extra layout space and 6 dp item spacing. The
     * container allows only pull-from-start, and paging runs through the adapter calling
     * onLoadMore. This runs once, so the EventBus registration pairs with the single unregister in
     * onDestroy.
     */
    private void initViews(View rootView) {

        recyclerContainer = (PullToRefreshRecyclerView) rootView.findViewById(R.id.hotgroup_recyclerview);
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.hotgroup_loadingview);

        layoutManager = new PreLoadingGridLayoutManager(getActivity(), 1, DensityUtil.dp2px(getActivity(), 200));

        recyclerContainer.getRecyclerView().setLayoutManager(layoutManager);
        recyclerContainer.getRecyclerView().addItemDecoration(new GridSpaceDecoration(DensityUtil.dp2px(getActivity(), 6), false));
        recyclerContainer.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new HotGroupAdapter();
        adapter.setLoadMoreListener(this);
        recyclerContainer.getRecyclerView().setAdapter(adapter);

        recyclerContainer.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll state change schedules a new sample 40 ms later.
                reportScrollStateDelayed(40);
            }
        });

        EventBus.getDefault().register(this);
    }

    public void requestCards(boolean isNetwork) {
        // isNetwork chooses forcenetwork or forcecache. The 273 tag groups this request with the
        // others for cancelling in onDestroy, and results go to cardsCallback.
        AppOkHttpManager.getInstance().send(273, cardsCallback, 500, isNetwork ? CacheType.forcenetwork : CacheType.forcecache);
    }

    private HttpCallback<ArrayList<Cards>> cardsCallback = new HttpCallback<ArrayList<Cards>>() {
        @Override
        protected void onResult(ArrayList<Cards> cardBantchBeans, HttpResponse2 res) {
            // Results are dropped once the fragment is detached or its views are gone. A response
            // with no data is reported as server busy, and that check comes before the result
            // code.
            if (getActivity() == null || adapter == null || recyclerContainer == null) {
                return;
            }
            if (res.getData() == null) {
                showErrorToast(getResources().getString(R.string.bindactivity_server_busy));
                return;
            }
            if (res.getCode() == ResponseCode.Succeed) {
                loadingView.setVisibility(View.GONE);
                recyclerContainer.onRefreshComplete();
                // The adapter data is reset before the new cards are set. Load-more is turned back
                // on and visibility is sampled again after 100 ms.
                adapter.resetData();
                adapter.setCards(cardBantchBeans);
                recyclerContainer.setMode(PullToRefreshBase.Mode.PULL_FROM_START);     // 设置下拉模式
                adapter.setLoadMoreEnable(true);
                reportScrollStateDelayed(100);
            } else {
                showErrorToast(getResources().getString(R.string.bindactivity_bind_action_went_wrong));
            }
        }
    };

    public void requestCardDetails(boolean isNetwork) {
        // Fetches the CardGroupBean handled by groupCallback; detail pages come through
        // adapter.loadMore and cardsDetailCallback instead.
        AppOkHttpManager.getInstance().send(273, groupCallback, 501, isNetwork ? CacheType.forcenetwork : CacheType.forcecache);
    }

    private HttpCallback<CardGroupBean> groupCallback = new HttpCallback<CardGroupBean>() {
        @Override
        protected void onResult(CardGroupBean res, HttpResponse2 kResponse) {
            // Only a successful response with live views is applied. On failure this callback
            // leaves the spinner and pull indicator to the other callbacks or showErrorToast.
            if (null != loadingView && null != adapter && kResponse.getCode() == ResponseCode.Succeed) {
                loadingView.setVisibility(View.GONE);
                adapter.setCardGroup(res);
                if (recyclerContainer != null) {
                    recyclerContainer.onRefreshComplete(); // 完成刷新时调用
                    // The flag is used once, so only the first card-group result after initData
                    // smooth-scrolls to the top; pull-down refreshes do not.
                    if (needScrollToTop) {
                        needScrollToTop = false;
                        recyclerContainer.getRecyclerView().smoothScrollToPosition(0);
                    }
                }
            }
            AppLogger.debug("tubage", "createMySignBox。。。。。。");
        }
    };

    private HttpCallback<ArrayList<CardsDetailBean>> cardsDetailCallback = new HttpCallback<ArrayList<CardsDetailBean>>() {

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void onResult(ArrayList<CardsDetailBean> res, HttpResponse2 kResponse) {
            if (adapter == null) {
                return;
            }
            synchronized (adapter) {
                if (recyclerContainer != null) {
                    recyclerContainer.onRefreshComplete(); // 完成刷新时调用
                }
                // Loading is cleared before the result code is checked, so a failed page still
                // lets onLoadMore fire again.
                adapter.setLoading(false);
                if (kResponse.getCode() == ResponseCode.Succeed) {
                    loadingView.setVisibility(View.GONE);
                    if (res != null && res.size() > 0) {
                        // Each detail bean becomes a Card that keeps a reference to its source
                        // bean, and the batch is appended through addCards.
                        ArrayList<Card> cards = new ArrayList<>(res.size());
                        for (CardsDetailBean item : res) {
                            Card card = item.getCardFromCardDetail();
                            card.setCardsDetailBean(item);
                            cards.add(card);
                        }
                        adapter.addCards(cards);
                    }
                    // Because && binds tighter than ||, a null result alone ends paging. Otherwise
                    // fewer than 21 items end it only while load-more is still on and the fragment
                    // is attached. Example: a 15-item page is appended, then load-more is turned
                    // off and the no-newest toast shown; a 21-item page keeps paging on.
                    if (res == null || res.size() < 21
                            && adapter.isLoadMoreEnable()
                            && getActivity() != null) {
                        recyclerContainer.onRefreshComplete(); //完成刷新时调用
                        adapter.setLoadMoreEnable(false);
                        adapter.notifyDataSetChanged();
                        if(getActivity() != null ) {
                           Toast.makeText(getActivity(), R.string.hotgroup_no_newest_cards, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    showErrorToast(MainApplication.mContext.getString(R.string.bindactivity_bind_action_went_wrong));
                }
            }
        }
    };

    private void showErrorToast(String message) {
        // The toast is skipped for an empty message or a missing or finishing activity. The pull
        // indicator and spinner are cleared either way.
        if(StringUtil.isNotEmpty(message) && getActivity()!=null && !getActivity().isFinishing())
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        if (recyclerContainer.isRefreshing()) {
            recyclerContainer.onRefreshComplete(); // 完成刷新时调用
        }
        loadingView.setVisibility(View.GONE);
    }

    public void scrollToTop() {
        // Jumps to the top without animation, unlike the smooth scroll in groupCallback, and does
        // nothing on an empty list.
        if (null != recyclerContainer && adapter.getItemCount() > 0) {
            recyclerContainer.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void onLoadMore() {
        // Called by the adapter when it asks for more. The loading flag set here is cleared by
        // loadMore when offline, or by cardsDetailCallback when the page arrives.
        if(adapter!=null) adapter.setLoading(true);
        loadMore();
        AnalyticsTracker.onEvent("c_hg_newperson_pullup");
    }


    @Override
    public void resetUser(UserBase userBase, USER_ACTION_TYPE type) {
        // Reacts only to RESET events for the current user, matched by user id. Both requests are
        // sent from a runnable posted through ActivityStack rather than inside the listener call.
        if(type == USER_ACTION_TYPE.RESET) {
            if(userBase != null && userBase.getUserId() == UserManager.getInstance().getCurrentUser().getUserId()) {
                ActivityStack.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if(adapter!=null) {
                            requestCards(true);
                            requestCardDetails(true);
                        }
                    }
                });
            }
        }
    }
}
