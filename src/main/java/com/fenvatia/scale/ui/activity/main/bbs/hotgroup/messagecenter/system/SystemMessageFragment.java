package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.system;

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
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListContract;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageDataSource;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.CustomTitleView;

import java.util.List;

/**
 * System message list. The title text, the right-button action and the empty-tip text all depend
 * on the "from" extra of the host activity's intent.
 */
public class SystemMessageFragment extends AbstractBaseFragment implements MessageListContract.MessageCenterView<SystemMessage> {
    private PullToRefreshRecyclerView listView;
    private SystemMessageAdapter adapter;
    private CustomTextView noMessagesTips;
    private int from;

    public CustomTitleView titleView;

    private SystemMessagePresenter presenter;

    public static SystemMessageFragment newInstance() {
        return new SystemMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hotgroup_system_message, container, false);

        listView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.system_message_list);
        // Pull-to-refresh is off. More items load through the adapter's scroll listener.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SystemMessageAdapter();
        listView.getRecyclerView().setAdapter(adapter);
        listView.getRecyclerView().addOnScrollListener(adapter.getScrollListener());

        // Needs the host to be SystemMessageActivity with system_message_title already assigned.
        // Otherwise the cast or the title calls below fail.
        titleView = ((SystemMessageActivity)getActivity()).system_message_title;



        Intent intent = getActivity().getIntent();
        // Re-read from the intent. A value other than 100 or 101 leaves the title, the right
        // button and the empty tip unset.
        from = 0;
        if (intent.hasExtra("from")) {
            from = intent.getIntExtra("from", 0);
        }
        // 100: opened for new messages, 101: opened for the message history
        if (from == 100) {
            titleView.setRightText(getString(R.string.all_message));
        } else if (from == 101) {
            titleView.setRightText(getString(R.string.empty));
            titleView.setTitleResource(getString(R.string.mc_all_systemmessage));
        }

        titleView.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 100 starts another instance of this screen in history mode. 101 asks for
                // confirmation before clearing.
                if (from == 100) {
                    AnalyticsTracker.onEvent("c_hg_info_history_inform");
                    SystemMessageActivity.toHistoryActivity(getContext());
                } else if (from == 101) {
                    AnalyticsTracker.onEvent("c_hg_info_history_inform_clear");
                    IgnoreDialogCallback.showIgnoreDialog(getActivity(), new IgnoreDialogCallback() {
                        @Override
                        public void onConfirm() {
                            // presenter is set only through setPresenter, so it may still be null.
                            if (null != presenter) {
                                presenter.clearAllMessages();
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
        // Unlike the click handler, this call has no null check, so setPresenter must run before
        // the view is created.
        presenter.start();

        return rootView;
    }

    @Override
    public void showNoMessagesTips() {
        // A ViewStub inflates only once. After that, the kept reference is shown again.
        if (null != noMessagesTips) {
            noMessagesTips.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.system_message_no_messages_tips_vs);
            if (null != stub) {
                noMessagesTips = (CustomTextView) stub.inflate().findViewById(R.id.system_message_no_messages_tips_tv);

                // Text is set only at first inflation and only while attached, so the tip keeps
                // whatever text it got then.
                if (isAdded()) {
                    if (from == 100) {
                        noMessagesTips.setText(ActivityStack.getInstance().getContext().getString(R.string.mc_no_new_system_message_tips));
                    } else if (from == 101) {
                        noMessagesTips.setText(ActivityStack.getInstance().getContext().getString(R.string.mc_no_system_message_tips));
                    }
                }
            }
        }
    }

    @Override
    public void firstFillAdapter(List<SystemMessage> messageList, boolean canLoadMore, MessageDataSource.MessageLoadCallback callback) {
        adapter.fillFirst(messageList, canLoadMore, callback);
    }

    @Override
    public void setPresenter(MessageCenterPresenter presenter) {
        this.presenter = (SystemMessagePresenter) presenter;
    }

    @Override
    public void addMessageListToAdapterHead(List<SystemMessage> messageList) {
        adapter.addToHead(messageList);
    }

    @Override
    public void appendMessageListToAdapter(List<SystemMessage> messageList) {
        adapter.appendList(messageList);
    }

    @Override
    public void setAdapterCanLoadMore(boolean canLoadMore) {
        adapter.setCanLoadMore(canLoadMore);
    }

    @Override
    public void setAdapterLoading(boolean loading) {
        adapter.setLoading(loading);
    }

    @Override
    public void hideNoMessageTips() {
        if (null != noMessagesTips) {
            noMessagesTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Shows the empty tip straight away, without waiting on the presenter.
        adapter.clear();
        adapter.notifyDataSetChanged();
        showNoMessagesTips();
    }
}
