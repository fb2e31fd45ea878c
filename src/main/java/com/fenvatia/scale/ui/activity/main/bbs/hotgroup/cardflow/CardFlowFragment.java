/*
 * Loads cards for the ids handed over by CardFlowActivity and shows them in three sections of one
 * RecyclerView. getData stores the parameters, joins all ids into one string and sends one request
 * through AppOkHttpManager, reading from cache when the network type code is 0 or 5; results go to
 * dataCallback. addCards takes a card list, splits it into the sections by id, records where each
 * section starts in sectionOffsets and scrolls to the tapped card. sectionOffsets is read both by
 * the item decoration and by the activity's back handling, and loadNextPage sends a paged request
 * with the stored category and order.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.cardflow;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.fenvatia.scale.R;
import com.fenvatia.scale.boardcast.ConnectionChangedReceiver;
import app.date.DensityUtils;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;
import java.util.List;

public class CardFlowFragment extends AbstractBaseFragment {

    public static final String TAG = "CardFlowFragment";

    public PullToRefreshRecyclerView pullRefreshView;

    public CardFlowAdapter adapter;

    RotationLoadingView loadingView;

    private int clickItemType;
    private int clickItemId;
    boolean initialized;
    private boolean pending;
    private int categoryId;
    private int orderType;
    private ArrayList<Integer> recommendIds = new ArrayList<>();
    private ArrayList<Integer> peopleIds = new ArrayList<>();
    private ArrayList<Integer> weekIds = new ArrayList<>();
    /**
     * Adapter positions where each section's header sits, in the order recommended, people, week.
     * addCards fills it; CardFlowItemDecoration and CardFlowActivity.onBackPressed read it.
     */
    public ArrayList<Integer> sectionOffsets = new ArrayList<>();
    private HttpCallback<List<CardsDetailBean>> dataCallback = new DataCallback(this);
    int curPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    boolean hasLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated and wired only once. Later calls return the same rootView, so
        // initViews and setupListeners never run twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_follow, null);
            initViews();
            setupListeners();
        }

        return rootView;
    }


    private void initViews() {
        pullRefreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.follow_recyclerview);
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.follow_loadingview);

        // The extra layout space is two screen heights, for example 3840 px on a screen 1920 px
        // high, so cards below the visible area are laid out before the user scrolls to them.
        pullRefreshView
                .getRecyclerView()
                .setLayoutManager(
                        new CardFlowLayoutManager(getActivity(), DensityUtils.getScreenSize().y * 2));
        // Only pulling from the end is enabled, so the refresh listener fires when the user pulls
        // up at the bottom of the list.
        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullRefreshView.getRecyclerView()
                .addItemDecoration(new CardFlowItemDecoration(DensityUtils.dpToPx(getActivity(), 10.0F)));
        adapter = new CardFlowAdapter();
        pullRefreshView.getRecyclerView().setAdapter(adapter);
    }


    private void setupListeners() {
        pullRefreshView.setOnRefreshListener(new RefreshListener(this));
    }

    public void getData(int clickItemId, int clickItemType, int categoryId, int orderType, int curPage, ArrayList<Integer> recommendIds,
                        ArrayList<Integer> peopleIds, ArrayList<Integer> weekIds) {
        // All three lists must be non-null. If any one is null, nothing is stored and no request
        // is sent.
        if (null != recommendIds && null != peopleIds && null != weekIds) {

            this.categoryId = categoryId;
            this.orderType = orderType;
            this.peopleIds = peopleIds;
            this.recommendIds = recommendIds;
            this.weekIds = weekIds;
            this.clickItemId = clickItemId;
            this.clickItemType = clickItemType;
            this.curPage = curPage;

            // The ids of the three lists are joined in order, each followed by a comma: [4, 7],
            // [9] and [] give "4,7,9,". Three empty lists give an empty string.
            StringBuilder sb = new StringBuilder();
            int recommendIdsLength = recommendIds.size();
            for (int i = 0; i < recommendIdsLength; i++) {
                sb.append(recommendIds.get(i));
                sb.append(",");
            }

            int peopleIdsLength = peopleIds.size();
            for (int i = 0; i < peopleIdsLength; i++) {
                sb.append(peopleIds.get(i));
                sb.append(",");
            }

            int weekIdsLength = weekIds.size();
            for (int i = 0; i < weekIdsLength; i++) {
                sb.append(weekIds.get(i));
                sb.append(",");
            }

            int connectType = ConnectionChangedReceiver.getNetworkTypeCode(getActivity());
            // The loading view is shown first and hidden again only on the cache branch; on the
            // network branch this method leaves it visible.
            loadingView.setVisibility(View.VISIBLE);
            if (connectType == 0 || connectType == 5) {
                loadingView.setVisibility(View.GONE);
                AppOkHttpManager.getInstance().send(292, dataCallback, 534, sb.toString(), CacheType.forcecache);
            } else {
                AppOkHttpManager.getInstance().send(292, dataCallback, 534, sb.toString(), CacheType.forcenetwork);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void toTop() {
        // This needs the views from onCreateView and at least one item; otherwise it does nothing.
        if (pullRefreshView != null && adapter.getItemCount() > 0) {
            pullRefreshView.getRecyclerView().scrollToPosition(0);
        }
    }


    public boolean isInit() {
        return initialized;
    }


    /**
     * This does nothing when the fragment is detached, since getString needs a context. list is
     * changed in place: each matched card is removed, so a card claimed by an earlier section is
     * never added by a later one. The inner loops run backwards so that a removal doesn't shift
     * the indices still to be checked.
     */
    final void addCards(List<CardsDetailBean> list) {
        if (getActivity() != null) {

            adapter.addSection(getString(R.string.hotgroup_sign_show_people), 1002);
            // 推荐
            sectionOffsets.add(0);
            // This is the scroll target. It stays 0, the top of the list, when the tapped card is
            // not found in its section.
            int postion = 0;
            int recommendIdsLength = recommendIds.size();
            for (int i = 0; i < recommendIdsLength; i++) {
                for (int j = list.size() - 1; j >= 0; j--) {
                    if (recommendIds.get(i) == list.get(j).getId()) {
                        CardsDetailBean ClockStatus = list.remove(j);
                        int pos = adapter.addCard(-1, ClockStatus, false);
                        // 位置点击
                        if (ClockStatus.getId() == clickItemId && clickItemType == 1006) {
                            // For the tapped card, the target is the position addCard returns,
                            // moved one earlier when the match came from the first id of the
                            // section's list. A later match overwrites an earlier target.
                            if (i == 0) {
                                pos--;
                            }
                            postion = pos;
                        }
                    }
                }
            }

            // 热门
            sectionOffsets.add(adapter.getItemCount());
            // The offset recorded just above is the item count before this header is added, so it
            // is the header's own position. With one header and four cards in the first section,
            // this offset is 5.
            adapter.addSection(getString(R.string.hotgroup_card_item_water_title), 1007);
            int peopleIdsLength = peopleIds.size();
            for (int i = 0; i < peopleIdsLength; i++) {
                for (int j = list.size() - 1; j >= 0; j--) {
                    if (peopleIds.get(i) == list.get(j).getId()) {
                        CardsDetailBean ClockStatus = list.remove(j);
                        int pos = adapter.addCard(-1, ClockStatus, false);
                        // 位置点击
                        if (ClockStatus.getId() == clickItemId && clickItemType == 1007) {
                            if (i == 0) {
                                pos--;
                            }
                            postion = pos;
                        }
                    }
                }
            }

            // 最新
            sectionOffsets.add(adapter.getItemCount());
            adapter.addSection(getString(R.string.hotgroup_hot_week), 1008);
            int weekIdsLength = weekIds.size();
            for (int i = 0; i < weekIdsLength; i++) {
                for (int j = list.size() - 1; j >= 0; j--) {
                    if (weekIds.get(i) == list.get(j).getId()) {
                        CardsDetailBean ClockStatus = list.remove(j);
                        int pos = adapter.addCard(-1, ClockStatus, true);
                        // 位置点击
                        if (ClockStatus.getId() == clickItemId && clickItemType == 1008) {
                            if (i == 0) {
                                pos--;
                            }
                            postion = pos;
                        }
                    }
                }
            }
            // The scroll happens once, after all three sections are built, so the target position
            // is final.
            pullRefreshView.getRecyclerView().scrollToPosition(postion);
        }
    }

    final void loadNextPage() {
        int connectType = ConnectionChangedReceiver.getNetworkTypeCode(getActivity());
        // With network code 0 or 5 no request is sent, and the pull refresh is completed here so
        // the gesture still finishes. curPage is sent as stored; this method never changes it.
        if (connectType == 0 || connectType == 5) {
            loadingView.setVisibility(View.GONE);
            pullRefreshView.onRefreshComplete();
            return;
        }
        String[] param =
                new String[]{String.valueOf(categoryId), String.valueOf(orderType), "21", String.valueOf(curPage)};
        AppOkHttpManager.getInstance().send(292, dataCallback, 503, param, CacheType.forcenetwork);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until onCreateView has run; after that, every resume rebinds all items.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public class CardFlowLayoutManager extends LinearLayoutManager {

        private final static int DEFAULT_EXTRA_SPACE = 500;
        private int extraLayoutSpace = -1;

        public CardFlowLayoutManager(Context context, int extra) {
            super(context);
            extraLayoutSpace = extra;
        }

        public void setExtraLayoutSpace(int px) {
            extraLayoutSpace = px;
        }

        @Override
        protected int getExtraLayoutSpace(RecyclerView.State state) {
            // A value of 0 or less falls back to 500 px; a positive value from the constructor or
            // setExtraLayoutSpace is used as it is.
            return extraLayoutSpace > 0 ? extraLayoutSpace : DEFAULT_EXTRA_SPACE;
        }
    }

    public class CardFlowItemDecoration extends RecyclerView.ItemDecoration {

        private int offset;

        public CardFlowItemDecoration(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildPosition(view);
            // A section header and the item right after it get no top gap. With offsets [0, 5,
            // 12], positions 0, 1, 5, 6, 12 and 13 get none, while position 2 gets offset.
            if (!sectionOffsets.contains(pos - 1) && !sectionOffsets.contains(pos)) {
                outRect.top = offset;
            }
        }
    }

	public void beVisibleUmengReport() {
		
	}


}
