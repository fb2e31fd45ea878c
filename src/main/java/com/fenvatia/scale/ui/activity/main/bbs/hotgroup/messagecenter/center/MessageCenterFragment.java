/*
 * Shows the message center as a single-column list backed by a MessageCenterAdapter. The adapter
 * holds summaries for system, like, fans and comment messages, plus a list of system notices. Most
 * view-contract calls from the presenter are forwarded straight to the matching adapter method.
 * The presenter must be supplied through setPresenter before onCreateView runs, because
 * onCreateView calls presenter.start() once the list is ready. Pull-to-refresh is turned off.
 * Paging state (can-load-more and loading) is pushed into the adapter, which also supplies the
 * list's scroll listener.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center;

import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.scale.common.recycler.callback.SourceCallbacks;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.CommentMessageSummary;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessageSummary;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessageSummary;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessageSummary;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

public class MessageCenterFragment extends AbstractBaseFragment implements MessageCenterContract.MessageCenterViewContract{

    private PullToRefreshRecyclerView listView;

    private MessageCenterAdapter adapter;

    private MessageCenterContract.MessageCenterPresenterContract presenter;

    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from AbstractBaseFragment and is assigned here so the base class
        // and the return value share the same view.
        rootView = inflater.inflate(R.layout.fragment_message_center, container, false);

        listView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.message_center_message_list);

        // Pull gestures are disabled, so the widget serves only as a holder for its inner
        // RecyclerView.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        adapter = new MessageCenterAdapter();
        // A staggered grid with one span and vertical orientation lays items out as a plain
        // vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.getRecyclerView().setLayoutManager(staggeredGridLayoutManager);

        listView.getRecyclerView().setAdapter(adapter);
        listView.getRecyclerView().addOnScrollListener(adapter.getOnScrollListener());
        
        // The initial capacity of 1 matches the single entry added below.
        final SparseIntArray spaceMap = new SparseIntArray(1);
        
        // spacing of 8dp for items of view type 109
        spaceMap.put(109, DensityUtils.dpToPx(8.0F));
        listView.getRecyclerView().addItemDecoration(new ItemSpacingDecoration(spaceMap));
        
        // start() is called only after the adapter is attached, because presenter callbacks such
        // as firstFillAdapter write directly into adapter. A presenter that was never set makes
        // this line throw a NullPointerException.
        presenter.start();
        
        return rootView;
    }

    @Override
    public void setPresenter(MessageCenterContract.MessageCenterPresenterContract presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void firstFillAdapter(SystemMessageSummary systemMessageSummary, LikeMessageSummary likeMessageSummary,
            FansMessageSummary fansMessageSummary, List<SystemMessage> systemMessageList,
            CommentMessageSummary commentMessageSummary,boolean canLoadMore,
            SourceCallbacks.SummaryResultListener sourceCallback) {
        // The adapter takes its arguments in a different order from this method's parameters: the
        // comment summary comes before the system message list.
        adapter.fillData(systemMessageSummary, likeMessageSummary,
                fansMessageSummary, commentMessageSummary,
                systemMessageList,canLoadMore,sourceCallback);
    }

    @Override
    public void notifyAllSystemNoticeChange() {
    }
    
    @Override
    public void setAdapterCanLoadMore(boolean canLoadmore){
        adapter.setCanLoadMore(canLoadmore);
    }
    
    
    
    @Override
    public void addSystemNoticeList(List<SystemMessage> systemMessageList) {
        adapter.addSystemNotices(systemMessageList);
    }

    @Override
    public void updateAdapterSystemSummary(SystemMessageSummary messageSummary) {
        adapter.updateSystemSummary(messageSummary);
    }

    @Override
    public void updateAdapterLikeSummary(LikeMessageSummary likeSummary) {
        adapter.updateLikeSummary(likeSummary);
    }

    @Override
    public void updateAdapterFansSummary(FansMessageSummary fansSummary) {
        adapter.updateFansSummary(fansSummary);
    }

    @Override
    public void updateAdapterCommentMessageSummary(CommentMessageSummary commentSummary) {
        adapter.updateCommentSummary(commentSummary);
    }

    @Override
    public void updateAdapterSystemNoticeSummary(List<SystemMessage> messages) {
        adapter.updateSystemNotices(messages);
    }

    /**
     * 是否加载中
     */
    @Override
    public void setAdapterLoading(boolean isLoading) {
        // Passes the loading flag straight to the adapter, which keeps the paging state the
        // presenter reports.
        adapter.setLoading(isLoading);
    }

   
    @Override
    public List<SystemMessage> getAdapterSources(){
        return null;
    }

    @Override
    public void setIgnoreAllSystemNoticeBtnEnable(boolean b) {

    }
}
