/*
 * Shows fans messages in a single-column list whose rows, paging and loading state are kept by
 * FansMessageAdapter, while FansMessagePresenter decides what goes in through the
 * MessageCenterView callbacks. The presenter arrives through setPresenter and must be set before
 * onCreateView, which ends by calling loadData. The mode read from the host intent picks the title
 * text, the right-button action (open history or clear it) and the empty-state wording. The
 * fragment also relies on its host being FansMessageActivity with the title view already found.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.fans;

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
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.IgnoreDialogCallback;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageCenterPresenter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageDataSource;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListContract;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessage;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.CustomTitleView;

import java.util.List;

public class FansMessageFragment extends AbstractBaseFragment implements MessageListContract
        .MessageCenterView<FansMessage> {

    private PullToRefreshRecyclerView recyclerView;
    private FansMessageAdapter adapter;
    private CustomTextView noMessagesTips;
    private FansMessagePresenter presenter;
    public CustomTitleView title;
    // 100: new messages, 101: message history
    int from;
    public static FansMessageFragment newInstance() {
        return new FansMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fans_message, container, false);
        recyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.fans_message_list);
        // Pull gestures are disabled, so the wrapper only hosts the inner RecyclerView, which gets
        // the layout, the adapter and the adapter's own scroll listener.
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        // One span in vertical orientation makes the staggered grid lay out as a plain vertical
        // list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        adapter = new FansMessageAdapter();
        recyclerView.getRecyclerView().setAdapter(adapter);
        recyclerView.getRecyclerView().addOnScrollListener(adapter.getScrollListener());
        // Casting the host means any other activity throws ClassCastException, and the title field
        // is still null until the activity's onCreate has run findViewById.
        title = ((FansMessageActivity)getActivity()).fans_message_title;
        Intent intent = getActivity().getIntent();
        // A missing extra gives 0, which matches neither branch, so the title keeps its layout
        // text and the right button does nothing.
        from = intent.hasExtra("from") ? intent.getIntExtra("from", 0) : 0;
        if(from == 100){
            title.setRightText(getString(R.string.all_message));
        }else if(from == 101){
            title.setRightText(getString(R.string.empty));
            title.setTitleResource(getString(R.string.mc_all_fans));
        }
        // The same button means two things: in mode 100 it opens the history screen, in mode 101
        // it asks for confirmation and then clears history; the matching event name is tracked
        // before either.
        title.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(from == 100) {
                    AnalyticsTracker.trackEvent("c_hg_info_history_followship");
                    FansMessageActivity.toHistoryActivity(getContext());
                }else if(from == 101){
                    AnalyticsTracker.trackEvent("c_hg_info_history_followship_clear");
                    IgnoreDialogCallback.showIgnoreDialog(getActivity(), new IgnoreDialogCallback() {
                        @Override
                        public void onConfirm() {
                            if(presenter != null){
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
        // Loading starts as soon as the view exists, so this throws NullPointerException if
        // setPresenter has not been called yet.
        presenter.loadData();
        return rootView;
    }

    /**
     * This is the only place the presenter field is assigned; the cast rejects any presenter that
     * is not a FansMessagePresenter.
     */
    @Override public void setPresenter(MessageCenterPresenter presenter) {
        this.presenter = (FansMessagePresenter) presenter;
    }

    @Override public void firstFillAdapter(List<FansMessage> list, boolean isNotEmpty, MessageDataSource.MessageLoadCallback callback) {
        adapter.fillFirst(list,isNotEmpty,callback);
    }

    @Override public void showNoMessagesTips() {
        // Skips the empty state while the host activity is finishing.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // A ViewStub can be inflated only once and is gone from the hierarchy afterwards, so later
        // calls just show the cached text view again.
        if(noMessagesTips != null){
            noMessagesTips.setVisibility(View.VISIBLE);
            return;
        }
        ViewStub vs = (ViewStub) rootView.findViewById(R.id.fans_message_no_messages_vs);
        if(null != vs){
            noMessagesTips = (CustomTextView)vs.inflate().findViewById(R.id.fans_message_no_messages_tv);
        }
        // Text is set only on the first inflation and only while attached, since getString needs
        // an attached fragment; mode 0 keeps the layout's text.
        if(isAdded()){
            if(from == 100){
                noMessagesTips.setText(R.string.mc_no_new_fans_messages_tips);
            }else if(from == 101){
                noMessagesTips.setText(R.string.mc_no_fans_messages_tips);
            }
        }

    }

    @Override public void hideNoMessageTips() {
        if(noMessagesTips != null){
            noMessagesTips.setVisibility(View.GONE);
        }
    }

    @Override public void addMessageListToAdapterHead(List<FansMessage> listToAdd) {
        adapter.addToHead(listToAdd);
    }

    @Override public void appendMessageListToAdapter(List<FansMessage> list) {
        adapter.appendList(list);
    }

    @Override public void setAdapterCanLoadMore(boolean canLoadMore) {
        adapter.setCanLoadMore(canLoadMore);
    }

    @Override
    public void setAdapterLoading(boolean isLoading) {
        adapter.setLoading(isLoading);
    }

    /**
     * Clears all rows and repaints before showing the empty state, so the tip does not appear over
     * stale rows.
     */
    @Override public void refresh() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        showNoMessagesTips();
    }
}
