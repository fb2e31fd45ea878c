/*
 * Lists message history page by page through the MessageService singleton. DataListener receives
 * the first page and replaces the list, and onLoadMore asks for the page after the last loaded id,
 * which LoadMoreCallback appends. Both callbacks go through refreshList, whose RefreshRunnable
 * either rebuilds the adapter or only notifies it. Tapping a message opens
 * HistoryMessageDetailActivity with its messageId. Confirming "empty" clears the list on this
 * screen.
 */
package com.fenvatia.scale.ui.activity.friendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.circle.MessageBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.service.MessageService;
import com.fenvatia.scale.ui.adapter.MessageAdapter;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.scale.ui.view.PageListView;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HistoryMessageActivity extends FenvatiaBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PageListView.LoadMoreListener {

    private final String logTag = "HistoryMessageActivity";

    /** 历史消息列表 */
    PageListView listView;

    /** 历史消息列表数据源 */
    List<MessageBean> messages = new ArrayList<MessageBean>();

    /** 历史消息列表适配器 */
    MessageAdapter adapter;

    /** 获取数据接口 */
    MessageService messageService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_historymessage);
        initViews();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HistoryMessageActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HistoryMessageActivity");
    }

    private void initViews() {
        listView = (PageListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
    }

    private void initData() {
        messageService = MessageService.getInstance(getApplicationContext());
        // From here on, the first page and failures arrive in DataListener, which works on this
        // activity's fields.
        messageService.setDataListener(new DataListener(this));
    }

    /**
     * 设置适配器
     */
    final void setupAdapter() {
        adapter = new MessageAdapter(getApplicationContext(), R.layout.item_message, MessageBean.class, messages,
                "/fenvatia/images/");
        listView.setAdapter(adapter);

        // 信息条数大于10时才显示PageListView页脚
        listView.removeFooter();
        // The footer is removed first and then added back only above 10 messages: 10 gives no
        // footer and 11 gives one.
        if (messages.size() > 10) {
            listView.setFootView(this);
        }

    }

    /**
     * 刷新历史消息列表
     */
    final void refreshList(final boolean isPullReload) {
        // runOnUiThread runs at once on the UI thread and posts from any other thread, so the
        // callbacks can call this either way.
        runOnUiThread(new RefreshRunnable(this, isPullReload));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftLl) {
            finish();

        } else if (v.getId() == R.id.rightTv) {
            // The history is cleared only through ClearConfirmListener, after the user confirms.
            new ConfirmDialog2(HistoryMessageActivity.this).setMessage(getString(R.string.confirm_empty))
                    .setConfirmText(getString(R.string.btnYes)).setCancelText(getString(R.string.btnCancel))
                    .setListener(new ClearConfirmListener(this)).show();
        }

    }

    @Override
    public void onLoadMore() {
        // With an empty list there is no last id to page from, so nothing is requested.
        if (messages.size() < 1) {
            return;
        }
        // The id of the last loaded message is the cursor for the next page.
        messageService.loadMessages(messages.get(messages.size() - 1).getId(), new LoadMoreCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the last message, such as any row after it, open nothing.
        if (position <= messages.size() - 1) {
            Intent intent = new Intent(getApplicationContext(), HistoryMessageDetailActivity.class);
            intent.putExtra("id", messages.get(position).getMessageId());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppOkHttpManager.getInstance().clear(20);
    }

    /** The first page arrived: the list shows it; a failure is told. */
    static class DataListener extends HttpCallback<List<MessageBean>> {
        private final HistoryMessageActivity activity;

        DataListener(HistoryMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onResponse(List<MessageBean> data, HttpResponse2 response) {
            // The old list is cleared first, so null data leaves the list empty.
            activity.messages.clear();
            if (data != null) {
                activity.messages.addAll(data);
            }
            // true rebuilds the adapter, which also decides the footer again.
            activity.refreshList(true);
        }

        @Override
        protected void onFailure(IOException e) {
            activity.showToast(R.string.load_data_failure);
        }
    }

    /** The next page arrived: it goes below the loaded ones. */
    static class LoadMoreCallback extends HttpCallback<List<MessageBean>> {
        private final HistoryMessageActivity activity;

        LoadMoreCallback(HistoryMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onResponse(List<MessageBean> data, HttpResponse2 response) {
            // Loading ends before the branch, and also in onFailure, so the list's load-more state
            // never stays open.
            activity.listView.finishLoadMore();
            if (data != null) {
                activity.messages.addAll(data);
            }
            activity.refreshList(false);
        }

        @Override
        protected void onFailure(IOException e) {
            activity.listView.finishLoadMore();
            activity.showToast(R.string.load_data_failure);
        }
    }

    /** A reload builds the list anew; a next page only redraws it. */
    static class RefreshRunnable implements Runnable {
        private final HistoryMessageActivity activity;
        private final boolean isPullReload;

        RefreshRunnable(HistoryMessageActivity activity, boolean isPullReload) {
            this.activity = activity;
            this.isPullReload = isPullReload;
        }

        @Override
        public void run() {
            // A next page arriving with no adapter yet still builds one. Otherwise only
            // notifyDataSetChanged runs and the footer is not decided again.
            if (isPullReload || activity.adapter == null) {
                activity.setupAdapter();
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    /** Emptying confirmed: the history on this screen is cleared (the sources give no request for it). */
    static class ClearConfirmListener implements ConfirmDialog2.ConfirmDialogListener {
        private final HistoryMessageActivity activity;

        ClearConfirmListener(HistoryMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            // Only the local list is emptied. Rebuilding through refreshList(true) also removes
            // the footer, since 0 is not above 10.
            activity.messages.clear();
            activity.refreshList(true);
        }

        @Override
        public void onCancel() {
        }
    }
}
