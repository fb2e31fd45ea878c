/*
 * Shows the topic card list and keeps it in step with card events. The first load and each
 * pull-down send two requests: one for the main list, which replaces the adapter's topics through
 * firstLoadCallback, and one for defaultTypes, whose topics are appended through loadMoreCallback.
 * A pull-up asks for topics of the tags the adapter reports as subscribed, then inserts them
 * through refreshCallback or shows a "no more" toast. With no network at start, both lists are
 * read from cache only. The fragment registers with CardDataManager in onCreate, unregisters in
 * onDestroy, and applies deletions, likes, comments and new topics to the adapter in between.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import logging.Logger;
import com.fenvatia.scale.logic.bean.weightcard.CardActionInfo;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.cards.CardDataManager;
import com.fenvatia.scale.logic.cards.CardDataManager.CardEventListener;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotgroupDialogHelper;
import com.fenvatia.scale.ui.dialog.BaseDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * Description:   话题(卡片列表)页面
 * </pre>
 */
public class TopicsFragment extends AbstractBaseFragment implements CardEventListener {
    private static final String TAG = "TopicsFragment";
    private PullToRefreshRecyclerView refreshView;
    private TopicsAdapter adapter;
    private RotationLoadingView loadingView;

    //当前订阅的标签列表
    private String[] subscribedTagIds = null;
    //默认标签列表
    private String[] defaultTypes = null;

    //ab实验变量
    private int abVariant = -1;
    /**
     * This is -1 outside the fragment's lifetime, 0 after onCreate, and 1 after the first
     * successful main-list load, so the A/B variant is chosen only once.
     */
    private int firstLoadState = -1;//0-初始 1-已做过一次加载

    /**
     * Holds the dialog last shown after a card was created.
     */
    private BaseDialog topicDialog;

    //订阅标签请求回调
    private HttpCallback<ArrayList<TopicItem>> refreshCallback = new HttpCallback<ArrayList<TopicItem>>() {

        @Override
        protected void onResponse(ArrayList<TopicItem> items, HttpResponse2 httpResponse) {
            // The spinner and refresh state are cleared first, whatever the outcome.
            hideLoading();
            refreshView.onRefreshComplete();

            // Success needs both the HTTP code Succeed and a result code of 0; anything else shows
            // a connection toast.
            if(httpResponse.getCode() == ResponseCode.Succeed && httpResponse.getResultCode() == 0) {
                if(items != null && items.size() > 0) {
                    //数据解析成功
                    if(items.size() == 1 && isSubscribed(items.get(0))) {
                        //如果只有一个数据，而且是用户已经订阅的标签
                        //则提示用户没有更多话题
                        if(getActivity() != null && !getActivity().isFinishing()) {
                            Toast.makeText(getActivity(), MainApplication.mContext.getString(R.string.nomore_topics), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //否则表示有新内容更新
                        adapter.insertTopics(items);
                    }
                }
            } else {
                if(getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity(), MainApplication.mContext.getString(R.string.lsq_network_connection_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected void onFailure(IOException ioException) {
            // An IO failure ends the loading state without showing a toast.
            super.onFailure(ioException);
            hideLoading();
            refreshView.onRefreshComplete();
        }
    };

    //初次加载和下拉刷新回调
    private HttpCallback<ArrayList<TopicItem>> firstLoadCallback = new HttpCallback<ArrayList<TopicItem>>() {
        @Override
        protected void onResponse(ArrayList<TopicItem> items, HttpResponse2 httpResponse) {
            hideLoading();
            refreshView.onRefreshComplete();
            if(httpResponse.getCode() == ResponseCode.Succeed && httpResponse.getResultCode() == 0) {
                if(items != null && items.size() > 0) {
                    //加载数据成功
                    adapter.setTopics(items);

                    TopicItem lastItem = adapter.getLastItem();
                    // Only the first successful load after onCreate sets the variant: an odd last
                    // item gives 0 and an even one gives 1. If there is no last item the variant
                    // stays -1, but the state still moves to 1, and later pull-downs leave it
                    // alone.
                    if(firstLoadState == 0) {
                        //当前数据只是初次从第一个标签条数据加载时的回调
                        //需要判断标签
                        if(lastItem != null && lastItem.getDetailBean() != null) {
                            boolean isEven = lastItem.getDetailBean().isevenNumber();
                            if(!isEven) {
                                abVariant = 0;
                            } else {
                                abVariant = 1;
                            }
                        }
                        firstLoadState = 1;
                    }
                }
            } else {
                if(getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity(), getString(R.string.lsq_network_connection_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected void onFailure(IOException ioException) {
            super.onFailure(ioException);
            hideLoading();
            refreshView.onRefreshComplete();
        }
    };

    //默认标签请求回调
    private HttpCallback<ArrayList<TopicItem>> loadMoreCallback = new HttpCallback<ArrayList<TopicItem>>() {

        @Override
        protected void onResponse(ArrayList<TopicItem> items, HttpResponse2 httpResponse) {
            // Read before onRefreshComplete resets the state: it is true while a pull or
            // setRefreshing has put the list into its refreshing state, and false otherwise.
            boolean isLoadMore = refreshView.getState() == PullToRefreshBase.State.REFRESHING;
            hideLoading();
            refreshView.onRefreshComplete();
            if(httpResponse.getCode() == ResponseCode.Succeed && httpResponse.getResultCode() == 0) {
                if(items != null && items.size() > 0) {
                    //加载数据成功
                    adapter.appendTopics(items, isLoadMore);
                }
            } else {
                if(getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity(), getString(R.string.lsq_network_connection_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected void onFailure(IOException ioException) {
            super.onFailure(ioException);
            hideLoading();
            refreshView.onRefreshComplete();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so views are set up and data
        // requested only once per fragment instance.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_topics, container, false);

            initViews();
            initData();
        }

        return rootView;
    }

    private void initViews() {
        refreshView = (PullToRefreshRecyclerView)rootView.findViewById(R.id.topics_recyclerview);
        loadingView = (RotationLoadingView)rootView.findViewById(R.id.topics_loadingview);
        // Stays visible until the first callback, success or failure, hides it.
        loadingView.setVisibility(View.VISIBLE);
    }

    private void initData() {
        defaultTypes = new String[] {"1", "4", "1"};

        refreshView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);

        adapter = new TopicsAdapter();
        refreshView.getRecyclerView().setAdapter(adapter);

        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Puts the list into its refreshing state, which loadMoreCallback reads to decide
                // how to add the default-tag topics.
                TopicsFragment.this.refreshView.setRefreshing(true);
                requestTopics(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-up fetches topics for the subscribed tags.
                requestTopics(true);
            }
        });

        if(NetworkUtil.isNetworkConnected(getActivity())) {
            requestTopics(false);

            // These two are sent with no callback, so their replies are not handled in this class.
            AppOkHttpManager.getInstance().send(303, null, 704, CacheType.normal);
            AppOkHttpManager.getInstance().send(303, null, 706, CacheType.normal);
        } else {
            // With no network, the cached main list and default-tag list are loaded through the
            // usual callbacks.
            AppOkHttpManager.getInstance().send(303, firstLoadCallback, 700, CacheType.forcecache);
            AppOkHttpManager.getInstance().send(303, loadMoreCallback, 706, CacheType.forcecache);
        }
    }

    private void requestTopics(boolean hasDefaultTag) {
        if(hasDefaultTag) {
            //发送用户订阅标签请求
            subscribedTagIds = adapter.getTagIds();
            AppOkHttpManager.getInstance().send(303, refreshCallback, 700, subscribedTagIds, CacheType.forcenetwork);
        } else {
            //发送初始加载时的主热门请求+默认标签
            AppOkHttpManager.getInstance().send(303, firstLoadCallback, 700, null, CacheType.forcenetwork);
            AppOkHttpManager.getInstance().send(303, loadMoreCallback, 706, defaultTypes, CacheType.forcenetwork);
        }
    }

    private boolean isSubscribed(TopicItem topicItem) {
        // Refreshes subscribedTagIds from the adapter, then compares only the first id with the
        // item's id. A non-numeric first id makes Integer.valueOf throw NumberFormatException.
        subscribedTagIds = adapter.getTagIds();
        if(subscribedTagIds != null && subscribedTagIds.length > 0) {
            String tagId = subscribedTagIds[0];
            if(topicItem != null && topicItem.getDetailBean() != null) {
                if(Integer.valueOf(tagId).intValue() == topicItem.getDetailBean().getId()) {
                    //订阅的标签id和当前topicItem的标签id相同，说明没有新的标签，则提示用户没有更多标签信息
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listening starts before the view and adapter exist, which is why the event handlers
        // check the adapter for null.
        CardDataManager.getInstance().addListener(this);

        // Arms the one-time A/B choice in firstLoadCallback.
        firstLoadState = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void hideLoading() {
        if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }

        firstLoadState = -1;
        // Pairs with the addListener call in onCreate.
        CardDataManager.getInstance().removeListener(this);
    }

    @Override
    public void cardDelete(CardsDetailBean item) {
        if(adapter != null) {
            // A new TopicItem wraps the deleted bean, and the adapter decides which row it
            // matches.
            adapter.removeItem(new TopicItem(item));
        }
    }

    @Override
    public void cardStatusChange(CardsDetailBean item) {

    }

    @Override
    public void cardCreate(String json) {
        // Waits 400 ms, then shows the dialog over whichever activity is on top, and only when the
        // manager's status is non-zero.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if(CardDataManager.getInstance().getStatus() != 0) {
                    topicDialog = HotgroupDialogHelper.showDialog(activity);
                }
            }
        }, 400L);
    }

    @Override
    public void topicsCreate(String json) {
        try {
            JSONObject result = new JSONObject(json);
            // The new topic is expected under result.data; any other shape, or malformed JSON,
            // leaves the list unchanged.
            JSONObject resultO = result.optJSONObject("result");
            if(resultO != null) {
                JSONObject data = resultO.optJSONObject("data");

                if(data != null) {
                    CardsDetailBean cardsDetailBean = new CardsDetailBean(data);
                    cardsDetailBean.setIsevenNumber();

                    // A zero update time falls back to timestamp × 1000; for example, a timestamp
                    // of 1600 gives 1600000.
                    if(cardsDetailBean.getUpdateTime() == 0) {
                        cardsDetailBean.setUpdateTime(cardsDetailBean.getTimestamp() * 1000L);
                    }

                    TopicItem topicItem = new TopicItem(cardsDetailBean);
                    if(adapter != null) {
                        adapter.addItem(topicItem);
                    }
                }
            }

        } catch (JSONException e) {
        }
    }

    @Override
    public void cardZan(CardActionInfo cardActionInfo) {
        Logger.debug(TAG, "cardzan:" + cardActionInfo);
    }

    @Override
    public void cardCancelZan(CardActionInfo cardActionInfo) {

    }

    @Override
    public void onLikeChanged(int postion, int cardId, boolean needZan, int zanCount) {
        if(adapter != null) {
            // The adapter finds the row by position and card id and applies the new like flag.
            adapter.updateLike(postion, cardId, needZan);
        }
    }

    @Override
    public void cardComment(CardActionInfo cardActionInfo) {
        if(adapter != null) {
            adapter.updateComment(cardActionInfo.getCardId(), cardActionInfo.getCommentCount());
        }
    }

    public void toTop() {
        // Scrolls only when the list has at least one item.
        if(refreshView != null && adapter.getItemCount() > 0) {
            refreshView.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void beVisibleUmengReport() {
        // A variant of -1, meaning no first load has picked one yet, reports nothing.
        if (abVariant == 0) {//奇数
            AnalyticsTracker.onEvent("c_wordgroup_a");
        } else if (abVariant == 1) {//偶数
            AnalyticsTracker.onEvent("c_wordgroup_b");
        }
    }

    /**
     * Orders topics newest first by update time. For example, lhs 5 and rhs 9 return 1, so rhs
     * sorts first; equal times return 0.
     */
    public static class UpdateTimeComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareUpdateTime((TopicItem)lhs, (TopicItem)rhs);
        }

        public int compareUpdateTime(TopicItem lhs, TopicItem rhs) {
            CardsDetailBean bean1 = lhs.getDetailBean();
            CardsDetailBean bean2 = rhs.getDetailBean();
            if(bean1.getUpdateTime() < bean2.getUpdateTime()) {
                return 1;
            } else if(bean1.getUpdateTime() == bean2.getUpdateTime()) {
                return 0;
            } else if(bean1.getUpdateTime() > bean2.getUpdateTime()) {
                return -1;
            }
            return 0;
        }
    }
}
