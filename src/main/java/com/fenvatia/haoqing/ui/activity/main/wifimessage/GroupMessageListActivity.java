/*
 * Shows the messages of one message group as a read-only list, newest first. The static to()
 * launcher puts a GroupMessageBean into the Intent. onCreate reads it back under the same key,
 * sorts its table list in place by creation time, and hands that same list to GroupMessageAdapter.
 * The adapter builds one AnnouncementViewHolder per row from item_message_activits.
 * Pull-to-refresh is switched off, so the list changes only when the activity is rebuilt.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.message.AnnouncementViewHolder;
import app.util7.StatusBarUtils;

import com.fenvatia.haoqing.messagepush.databinding.ActivityMessageGroupListBinding;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.GroupMessageBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.scale.R;

import java.util.Collections;
import java.util.List;

public class GroupMessageListActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityMessageGroupListBinding> {
    public GroupMessageBean groupMessageBean;

    public GroupMessageAdapter adapter;

    /**
     * Adapter over the list it is given, not a copy, so reordering that list changes what is
     * shown; onCreate does its sort before attaching it. Every row uses the same view type and
     * holder.
     */
    public static class GroupMessageAdapter extends RecyclerView.Adapter {

        public List<MessageCenterTable> tables;
        public Context context;

        public GroupMessageAdapter(List<MessageCenterTable> tables, Context context) {
            this.tables = tables;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return tables.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AnnouncementViewHolder)holder).bind(tables.get(position),position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AnnouncementViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_activits, parent, false));
        }
    }

    public static void to(Context context, GroupMessageBean bean){
        Intent intent = new Intent(context, GroupMessageListActivity.class);
        // The key must match the one onCreate reads back with getSerializableExtra, so the
        // activity expects to be started through this method.
        intent.putExtra("groupMessageBean", bean);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);

        groupMessageBean = (GroupMessageBean) getIntent().getSerializableExtra("groupMessageBean");
        binding.recycleview.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        //时间倒序
        Collections.sort(groupMessageBean.getCenterTableList(), (t1, t2) -> {
            long diff = t1.getCreateTime() - t2.getCreateTime();
            if (diff > 0) {
                return -1;
            } else if (diff < 0) {
                return 1;
            } else {
                return 0;
            }
        });
        // Shares the list sorted just above, so the adapter shows it newest first.
        adapter = new GroupMessageAdapter(groupMessageBean.getCenterTableList(),this);
        binding.recycleview.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recycleview.getRecyclerView().setAdapter(adapter);

    }
}
