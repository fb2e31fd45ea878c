/*
 * Shows like messages in a single-column list backed by LikeMessageAdapter and fed by
 * LikeMessagePresenter through the MessageCenterView callbacks, in the same way as the fans
 * screen. setPresenter must run before onCreateView, which ends by calling loadData. The "from"
 * mode taken from the host intent selects the title text, what the right title button does (open
 * history, or confirm and clear it) and the empty-state wording. The code assumes the host is
 * LikeMessageActivity with its title view already found.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.like;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.IgnoreDialogCallback;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageCenterPresenter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageDataSource;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListContract;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessage;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.CustomTitleView;

import java.util.List;

public class LikeMessageFragment extends AbstractBaseFragment implements
        MessageListContract.MessageCenterView<LikeMessage> {

    private PullToRefreshRecyclerView recyclerView;
    private LikeMessageAdapter adapter;
    private CustomTextView noMessagesTips;
    private LikeMessagePresenter presenter;
    public CustomTitleView title;
    // 100: new messages, 101: message history
    int from;

    public static LikeMessageFragment newInstance() {
        return new LikeMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_like_message, container, false);
        recyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.like_message_list);
        // Pull gestures are disabled; the inner RecyclerView gets a one-span vertical staggered
        // grid, which lays out as a plain list, plus the adapter and its scroll listener.
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new LikeMessageAdapter();
        recyclerView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.getRecyclerView().setAdapter(adapter);
        recyclerView.getRecyclerView().addOnScrollListener(adapter.getScrollListener());
        // Any host other than LikeMessageActivity throws ClassCastException here, and a title the
        // activity has not yet found is null.
        title = ((LikeMessageActivity) getActivity()).like_message_title;
        Intent intent = getActivity().getIntent();
        // Without the extra the mode is 0: neither branch runs, the title keeps its layout text
        // and clicks do nothing.
        from = intent.hasExtra("from") ? intent.getIntExtra("from", 0) : 0;
        if (from == 100) {
            title.setRightText(getString(R.string.all_message));

        } else if (from == 101) {
            title.setRightText(getString(R.string.empty));
            title.setTitleResource(getString(R.string.mc_all_like));
        }
        // In mode 100 a click tracks an event and opens the history screen; in mode 101 it tracks
        // a different event and asks for confirmation before clearing history.
        title.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (from == 100) {
                    AnalyticsTracker.trackEvent("c_hg_info_history_zan");
                    LikeMessageActivity.toHistoryActivity(getContext());
                } else if (from == 101) {
                    AnalyticsTracker.trackEvent("c_hg_info_history_zan_clear");
                    IgnoreDialogCallback.showIgnoreDialog(getActivity(), new IgnoreDialogCallback() {
                        @Override
                        public void onConfirm() {
                            if (presenter != null) {
                                presenter.clearHistory();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }

            }
        });
        // Loading starts as soon as the view exists, so a presenter that has not been set yet
        // causes a NullPointerException.
        presenter.loadData();
        return rootView;
    }

    @Override
    public void setPresenter(MessageCenterPresenter presenter) {
        // The cast fails for any presenter that is not a LikeMessagePresenter.
        this.presenter = (LikeMessagePresenter) presenter;
    }

    @Override
    public void firstFillAdapter(List<LikeMessage> list, boolean isNotEmpty, MessageDataSource.MessageLoadCallback callback) {
        adapter.fillFirst(list, isNotEmpty, callback);
    }

    @Override
    public void showNoMessagesTips() {
        // After the first inflation the stub is replaced in the hierarchy, so the cached view is
        // simply made visible again.
        if (noMessagesTips != null) {
            noMessagesTips.setVisibility(View.VISIBLE);
            return;
        }
        ViewStub vs = (ViewStub) rootView.findViewById(R.id.like_message_no_messages_tips_vs);
        if (null != vs) {
            noMessagesTips = (CustomTextView) vs.inflate().findViewById(R.id.like_message_no_messages_tips_tv);
            // Text is set only when the stub was found and the fragment is added, using
            // ActivityStack's context rather than the fragment's; mode 0 keeps the layout text.
            if (isAdded()) {
                if (from == 101) {
                    noMessagesTips.setText(ActivityStack.getInstance().getContext().getString(R.string.mc_no_like_messages_tips));
                } else if (from == 100) {
                    noMessagesTips.setText(ActivityStack.getInstance().getContext().getString(R.string.mc_no_new_like_messages_tips));
                }

            }
        }
    }

    @Override
    public void hideNoMessageTips() {
        // Does nothing when the tip was never inflated.
        if (noMessagesTips != null) {
            noMessagesTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void addMessageListToAdapterHead(List<LikeMessage> listToAdd) {
        adapter.addToHead(listToAdd);
    }

    @Override
    public void appendMessageListToAdapter(List<LikeMessage> list) {
        adapter.appendList(list);
    }

    @Override
    public void setAdapterCanLoadMore(boolean canLoadMore) {
        adapter.setCanLoadMore(canLoadMore);
    }

    @Override
    public void setAdapterLoading(boolean isLoading) {
        adapter.setLoading(isLoading);
    }

    @Override
    public void refresh() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        showNoMessagesTips();
    }
}
