package com.fenvatia.scale.ui.activity.friendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.component.Dialogs;
import com.fenvatia.scale.logic.bean.circle.MessageBean;
import com.fenvatia.scale.logic.RequestHelper;
import com.fenvatia.scale.service.MessageService;
import com.fenvatia.scale.ui.adapter.MessageAdapter;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.PageListView;
import com.fenvatia.scale.util.ActivityHelper;
import com.fenvatia.scale.util.PageStatistics;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setupActivity(this);
        setContentView(R.layout.activity_historymessage);
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("HistoryMessageActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatistics.onPageStart("HistoryMessageActivity");
    }

    private void initViews() {
        listView = (PageListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
    }

    private void initData() {
        messageService = MessageService.getInstance(getApplicationContext());
        messageService.setDataListener(new DataListener(this));
    }

    /**
     * 设置适配器
     */
    final void setupAdapter() {
        // A new adapter over the same messages list is built on every call.
        adapter = new MessageAdapter(getApplicationContext(), R.layout.item_message, MessageBean.class, messages,
                "/fenvatia/images/");
        listView.setAdapter(adapter);

        // 信息条数大于10时才显示PageListView页脚
        listView.removeFooter();
        // The footer is removed first so repeated calls never stack it. For example, 10 messages
        // show no footer and 11 show one.
        if (messages.size() > 10) {
            listView.setFootView(this);
        }

    }

    /**
     * 刷新历史消息列表
     */
    final void refreshList(final boolean isPullReload) {
        // Posting to the UI thread lets callers off that thread refresh the list.
        runOnUiThread(new RefreshRunnable(this, isPullReload));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftLl) {
            finish();

        } else if (v.getId() == R.id.rightTv) {
            new Dialogs.DialogBuilder(HistoryMessageActivity.this)//
                    .setPositiveButton(getString(R.string.btnYes), new ClearConfirmListener(this))
                    .setMessage(R.string.confirm_empty).setNegativeButton(getString(R.string.btnCancel), new CancelListener(this))
                    .create().show();
        }

    }

    @Override
    public void onLoadMore() {
        // Paging uses the last message's id as its cursor. An empty list has none, and get(-1)
        // would throw.
        if (messages.size() < 1) {
            return;
        }
        // The id passed is that of the oldest loaded entry, the last one in messages.
        messageService.loadMessages(messages.get(messages.size() - 1).getId(), new LoadMoreCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the last message, such as the footer row, open nothing.
        if (position <= messages.size() - 1) {
            Intent intent = new Intent(getApplicationContext(), HistoryMessageDetailActivity.class);
            intent.putExtra("id", messages.get(position).getMessageId());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending under id 20 when the screen is destroyed.
        RequestHelper.HttpRequestManager.getInstance().cancelRequest(20);
    }

}
