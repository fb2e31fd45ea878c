/*
 * Shows a paged list of the users who follow, or are followed by, one user, fetched from the
 * server 20 rows at a time and extended on pull-up. The launch intent carries the user id and list
 * type as strings, which onCreate parses before building the list, registering with FollowManager
 * and EventBus, and sending the first request. Follow-state callbacks either patch rows in place,
 * drop a row, or set a flag that makes onResume reset to page 1 and reload. The adapter holds the
 * same list object as the activity, so edits from either side show in the same rows.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.TextClipUtil;
import com.fenvatia.haoqing.common.UserManager;
import app.date.StringUtil;
import com.fenvatia.scale.logic.bean.weightcard.CardUserGroupBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.support.follow.FollowManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.holder.FansItemHolder;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.RotationLoadingView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAttentionFansActivity extends FenvatiaBaseActivity implements FollowManager.FollowStateListener {

    private static final String TAG = "MyAttentionFansActivity";

    public static final String KEY_ID = "id";
    public static final String ATTENTORFANS = "attent_or_fans";
    /**
     * Sent as the page-size parameter of every request.
     */
    private static final int PAGE_SIZE = 20;

    private int userId;

    private PullToRefreshRecyclerView refreshRecyclerView;

    private AttentionFansAdapter adapter;

    private ArrayList<CardUserGroupBean> cardList = new ArrayList<>();

    private RotationLoadingView loadingView;

    /**
     * 1-based page number of the next request; it only advances when a response brings at least
     * one row, and a reload sets it back to 1.
     */
    private int page = 1;
    private TextView noticeText;

    /**
     * Also selects request id 281 (fans) or 280 (anything else), the title suffix and the
     * empty-list message.
     */
    private int listType = 0;       // 0: 粉丝 1：关注
    private String userName;

    /**
     * 是否需要刷新
     */
    private boolean needReload = false;

    /**
     * The id and type travel as strings and are turned back into ints with Integer.parseInt in
     * onCreate; the name goes under the "USERNAME" key and becomes the title prefix.
     */
    public static void goActivity(Context context, int id, String name, int type) {
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty("" + id)) {
            return;
        }

        Intent intent = new Intent(context, MyAttentionFansActivity.class);
        intent.putExtra(KEY_ID, "" + id);
        intent.putExtra(ATTENTORFANS, "" + type);
        intent.putExtra("USERNAME", name);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_my_fans_activity);

        // finish() does not end onCreate, so the rest of this method still runs; the hasExtra and
        // isNotEmpty guards below decide whether userId is parsed or stays 0.
        if (getIntent().getStringExtra(KEY_ID) == null) {
            finish();
        }

        if (StringUtil.isEmpty(getIntent().getStringExtra(KEY_ID))) {
            finish();
        }

        if (getIntent().hasExtra(KEY_ID)) {
            String strUserId = getIntent().getStringExtra(KEY_ID);
            if (StringUtil.isNotEmpty(strUserId)) {
                userId = Integer.parseInt(strUserId);
            }
        }

        // A missing type leaves listType at 0, the fans list; text that is not a number makes
        // parseInt throw.
        String stype = getIntent().getStringExtra(ATTENTORFANS);
        if (StringUtil.isNotEmpty(stype)) {
            listType = Integer.parseInt(stype);
        }
        userName = getIntent().getStringExtra("USERNAME");
        initView();

        // Paired with removeListener and unregister in onDestroy so callbacks stop once the screen
        // is gone.
        FollowManager.getInstance().addListener(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        FollowManager.getInstance().removeListener(this);

        // Uses the same type-to-request-id mapping as requestMore.
        if (listType == 0) {
            AppOkHttpManager.getInstance().clear(281);
        } else {
            AppOkHttpManager.getInstance().clear(280);
        }
    }

    /**
     * Any String posted on the default EventBus is taken as the signed-in user's new description;
     * only the first row with that user's id is updated.
     */
    @Subscribe
    public void onEvent(String description) {
        for (int i = 0; i < cardList.size(); i++) {
            CardUserGroupBean card = cardList.get(i);
            if (card.getUserId() == UserManager.getInstance().getUserId()) {
                card.setDescription(description);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * The third argument, not friendshipType, is written into each matching row by
     * refreshListButtonState before any row is removed or a reload is flagged.
     */
    @Override
    public void onFollowStateChange(int userId, int friendshipType, int listType) {
        int myId = UserManager.getInstance().getUserId();
        refreshListButtonState(userId, listType);

        if ((friendshipType == 3 && listType == 0) || (friendshipType == 2 && listType == 1)) {
            if (myId == this.userId
                    && this.listType == 0) {
                removeCardInList(userId);
            }

            if (userId == this.userId
                    && this.listType == 1) {
                removeCardInList(myId);
            }
        } else if (listType == 1 || listType == 2) {
            if (this.listType == 1
                    && myId == this.userId) {
                needReload = true;
            } else if (this.listType == 0
                    && userId == this.userId) {
                needReload = true;
            }
        } else if (listType == 0 || listType == 3) {
            if (myId == this.userId
                    && this.listType == 1) {
                removeCardInList(userId);
            }

            if (userId == this.userId
                    && this.listType == 0) {
                removeCardInList(myId);
            }
        }
    }

    /**
     * Deferred reload: the list is emptied and the spinner shown before page 1 is fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            page = 1;
            cardList.clear();
            adapter.notifyDataSetChanged();
            loadingView.setVisibility(View.VISIBLE);
            needReload = false;
            requestMore();
        }
    }

    private void initView() {
        refreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.bbs_fans_recyclerview);
        loadingView = (RotationLoadingView) findViewById(R.id.hotgroup_fans_loadingview);
        noticeText = (TextView) findViewById(R.id.on_body_notice_tv);
        // The user name is shortened by TextClipUtil.clip with limit 7 before the list-type suffix
        // is appended.
        String title = TextClipUtil.clip(userName, 7) + "";
        CustomTitleView titleView = (CustomTitleView) findViewById(R.id.attention_or_fans_title);
        if (listType == 0) {
            title += getResources().getString(R.string.bbs_fans_list_title);
        } else if (listType == 1) {
            title += getResources().getString(R.string.bbs_follow_list_title);
        }
        titleView.setTitleResource(title);

// 设置 item 添加、移除的动画
        refreshRecyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());

// 明确指定当前 RecyclerView 的 LayoutManager
// 在需要管理 RecyclerView 的滚动行为或者方向时，需要通过 LayoutManager 来管理
        refreshRecyclerView.getRecyclerView().setLayoutManager(
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // 设置上下拉刷新.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

        // 实例化一个适配器，指定数据源，并赋值给当前的 RecyclerView
        adapter = new AttentionFansAdapter(this, cardList);
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        // 设置上拉刷新.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnPullRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                requestMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });

        // Finds the same view already stored in initView's first lines.
        loadingView = (RotationLoadingView) findViewById(R.id.hotgroup_fans_loadingview);
        loadingView.setVisibility(View.VISIBLE);

        // Loads page 1 as soon as the views are ready.
        requestMore();


    }

    /**
     * One callback serves every page request. A page counts as loaded only when the body is
     * present, the code is Succeed and the status is 0. onRefreshComplete runs on every branch so
     * the pull indicator never stays open.
     */
    private HttpCallback<ArrayList<CardUserGroupBean>> responseCallback = new HttpCallback<ArrayList<CardUserGroupBean>>() {

        @Override
        protected void onDataLoaded(ArrayList<CardUserGroupBean> data, HttpResponse2 response) {

            loadingView.setVisibility(View.GONE);
            if (response.getResponseBody() != null) {
                if (response.getResponseCode() == ResponseCode.Succeed &&
                        response.getStatusCode() == 0) {

                    // An empty page leaves page unchanged, so the next pull asks for the same page
                    // again.
                    if (data != null) {
                        if (data.size() > 0) {
                            adapter.addCards(data);
                            page++;
                        }
                    }

                    // Shown first and hidden again below when rows exist; with rows on screen an
                    // empty page only produces the last-record toast.
                    noticeText.setVisibility(View.VISIBLE);
                    if (cardList.size() == 0 && listType == 0) {
                        noticeText.setText(R.string.hotgroup_fans_no_body);
                    } else if (cardList.size() == 0 && listType == 1) {
                        noticeText.setText(R.string.hotgroup_attent_no_body);
                    } else if (data != null && data.size() == 0) {
                        showToast(getString(R.string.hotgroup_already_last_record));
                    }
                    if (cardList.size() > 0) {
                        noticeText.setVisibility(View.GONE);
                    }

                    refreshRecyclerView.onRefreshComplete();
                } else {
                    refreshRecyclerView.onRefreshComplete();
                }
            } else {
                showToast(getString(R.string.bindactivity_server_busy));
                refreshRecyclerView.onRefreshComplete();
            }
        }
    };

    /**
     * Rewrites the state on every row of that user, then rebinds the whole list.
     */
    public void refreshListButtonState(int userID, int state) {
        for (CardUserGroupBean card : cardList) {
            if (card.getUserId() == userID) {
                card.setFriendshipType(state);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * addCards keeps user ids unique, so normally at most one row matches.
     */
    public void removeCardInList(int id) {
        for (int i = 0; i < cardList.size(); i++) {
            if (cardList.get(i).getUserId() == id) {
                cardList.remove(i);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Without a network the spinner and pull indicator are stopped; an empty list shows the
     * message inline, a filled list shows a toast.
     */
    public void requestMore() {

        noticeText.setVisibility(View.GONE);

        int networkTpe = NetworkUtil.getNetworkType(this);
        // 0 与 5 时不发请求，提示无网络
        if (networkTpe == 0 || networkTpe == 5) {
            loadingView.setVisibility(View.GONE);
            refreshRecyclerView.onRefreshComplete();
            if (cardList.size() == 0) {
                noticeText.setVisibility(View.VISIBLE);
                noticeText.setText(R.string.not_network);
            } else {
                showToast(getString(R.string.not_network));
            }
            return;
        }

        // Parameter order is user id, page, page size, list type, e.g. {"42", "3", "20", "0"} for
        // page 3 of user 42's fans.
        String[] params = new String[]{userId + "", page + "", PAGE_SIZE + "", listType + ""};

        if (listType == 0) {
            AppOkHttpManager.getInstance().send(281, responseCallback, 523, params);
        } else {
            AppOkHttpManager.getInstance().send(280, responseCallback, 523, params);
        }


    }

    /**
     * Non-static inner class, so it reads the activity's listType when creating holders; cards is
     * the same object as cardList.
     */
    public class AttentionFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Activity activity;
        private ArrayList<CardUserGroupBean> cards;

        public AttentionFansAdapter(Activity a, ArrayList<CardUserGroupBean> cards) {
            activity = a;
            this.cards = cards;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without a parent view.
            View view = activity.getLayoutInflater().inflate(R.layout.hotgroup_clock_my_fans_list_item, null);
            return new FansItemHolder(view, activity, listType);
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // bFirst is true only at the last position, e.g. index 4 of 5 rows.
            boolean bFirst = false;
            if (i == cards.size() - 1) {
                bFirst = true;
            }
            FansItemHolder holder = (FansItemHolder) viewHolder;
            holder.bind(cards.get(i), bFirst);
        }


        /**
         * Appends only cards whose user id is not yet in the list; earlier cards of the same batch
         * count too, so existing ids {1, 2} and a batch {2, 3, 3} add a single 3.
         */
        public void addCards(ArrayList<CardUserGroupBean> cardsnew) {

            ArrayList<CardUserGroupBean> list = cardsnew;
            for (CardUserGroupBean cardNew : list) {
                boolean isExsit = false;
                for (CardUserGroupBean card : cards) {
                    if (cardNew.getUserId() == card.getUserId()) {
                        isExsit = true;
                    }
                }
                if (!isExsit) {
                    cards.add(cardNew);
                }
            }
            notifyDataSetChanged();
        }
    }
}
