package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import com.fenvatia.scale.messages.UnreadMessages;
import app.util2.NetworkUtil;
import logging.Logger;
import com.fenvatia.scale.common.MessagePreferences;
import com.fenvatia.utils.common.StringUtils;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.bean.weightcard.MessageBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;

/**
 * Shows the user's messages, then reports every shown message key back to the server as read.
 */
public class MyMessageFragment extends AbstractBaseFragment {

    private static final String TAG = "MyMessageFragment";
    private ArrayList<MessageBean> messages = new ArrayList<>();
    /**
     * Comma-separated keys waiting for the read report. It is emptied when that report's response
     * arrives.
     */
    private StringBuilder messageKeys = new StringBuilder("");
    private PullToRefreshRecyclerView listView;
    private MyMessageAdapter adapter;
    private RotationLoadingView loadingView;
    private View noMessageTip;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotgroup_mymsg, null);

        listView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.mymsg_listview);
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.loadingview_mysg);
        noMessageTip = (View) rootView.findViewById(R.id.no_message_tip);
        loadingView.setVisibility(View.VISIBLE);

        listView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        listView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MyMessageAdapter(getActivity());
        listView.getRecyclerView().setAdapter(adapter);
        // Only pulling from the end loads. onPullDownToRefresh does nothing.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        listView.setOnRefreshListener(new PullToRefreshBase.OnPullRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadMessages();
            }
        });

        loadMessages();
        return rootView;
    }

    private void loadMessages() {
        int newType = NetworkUtil.getNetworkType(getActivity());
        // without a usable network, read the cached result
        if(newType == 0 || newType == 5){
            // A cached result needs no wait, so the spinner is hidden right away.
            loadingView.setVisibility(View.GONE);
            AppOkHttpManager.getInstance().send(276, responseCallback, 510, null, CacheType.forcecache);
        }else{
            AppOkHttpManager.getInstance().send(276, responseCallback, 510, null);
        }

    }


    private HttpCallback<ArrayList<MessageBean>> responseCallback = new HttpCallback<ArrayList<MessageBean>>() {

        @Override
        protected void onResponse(ArrayList<MessageBean> data, HttpResponse httpResponse) {
            loadingView.setVisibility(View.GONE);
            // Only Succeed with non-empty data replaces the list. Any other result keeps the
            // current list and only resets the pull state.
            if (httpResponse != null && httpResponse.getResponseCode() == ResponseCode.Succeed) {
                if(data == null || data.size() == 0){
                    //有缓存时如果data size 为.那么说明请求的更多数据为0，停止pullrefresh
                    listView.onRefreshComplete();
                    return ;
                }
                noMessageTip.setVisibility(View.GONE);
                // Replaces rather than appends, so each load shows only the latest response.
                messages = data;
                adapter.setData(data);
                tellServerMessageReaded();
            }
            listView.onRefreshComplete();
        }
    };

    public void tellServerMessageReaded() {
        // Example: keys a, b, c give "a,b,c". Keys still pending from an earlier report stay at
        // the front.
        for (int i = 0; i < messages.size(); i++) {
            MessageBean bean = messages.get(i);
            if (StringUtils.isEmpty(messageKeys.toString())) {
                messageKeys.append(bean.getKey());
            } else {
                messageKeys.append("," + bean.getKey());
            }
            Logger.debug("", "tellServerMessageReaded:" + messageKeys.toString() + " bean:getke:" + bean.getKey());
        }

        Logger.debug("", "tellServerMessageReaded:" + messageKeys.toString());
        if (StringUtils.isNotEmpty(messageKeys.toString())) {
            AppOkHttpManager.getInstance().send(276,
                    new HttpCallback () {
                        @Override
                        protected void onResponse(Object data, HttpResponse httpResponse) {
                            loadingView.setVisibility(View.GONE);
                            if (httpResponse != null && httpResponse.getResultCode() == 0) {
                                // On success, the unread count and the new-message flag are reset
                                // and the account's unread state is refreshed.
                                UnreadMessages.setCount(0);
                                MessagePreferences.getInstance().setHasNewMessage(getContext(), false);
                                AccountLogicManager.getInstance().notifyRedDotListeners();
                            }
                            listView.onRefreshComplete();
                            // Keys are cleared whether or not the report succeeded, so they are
                            // not sent again on the next report.
                            messageKeys.delete(0, messageKeys.length());
                        }
                    },
                    512,
                    messageKeys.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.onEvent("c_hg_unreadpage_pv");
        // Empty-tip visibility follows the adapter's current item count.
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            noMessageTip.setVisibility(View.GONE);
        } else {
            noMessageTip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page marks everything read locally, with or without a server reply.
        UnreadMessages.setCount(0);
        MessagePreferences.getInstance().setHasNewMessage(getContext(), false);
        AccountLogicManager.getInstance().notifyRedDotListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both callbacks touch this fragment's views, so requests under 276 are cleared along with
        // the fragment.
        AppOkHttpManager.getInstance().clear(276);
    }
}
