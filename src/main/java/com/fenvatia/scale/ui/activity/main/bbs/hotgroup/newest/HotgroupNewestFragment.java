/*
 * Shows a single-column, pull-to-refresh list of cards passed in through the fragment arguments,
 * and lets the adapter fetch more. The first load after the view is built, and each pull-down,
 * call the adapter's page request with loadCallback. That callback builds a CardsPage from the
 * card list plus tags read from the raw response body, and hands it back to the adapter. A pull-up
 * asks for more cards through refreshCallback, and those cards are appended. isPullRefresh tells
 * the adapter whether a page came from a pull-down. Once onDestroy nulls the adapter, every load
 * and show method returns without doing anything.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newest;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import com.fenvatia.scale.boardcast.ConnectionChangedReceiver;
import app.date.DensityUtils;
import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.bean.weightcard.Cards;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.SpaceItemDecoration;
import com.fenvatia.scale.ui.view.CustomTitleView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotgroupNewestFragment extends AbstractBaseFragment implements View.OnClickListener {

    public static final String CARDS_KEY = "cards";

    private boolean isPullRefresh = false;
    private boolean isFirstLoad = false;
    private View rootView9;

    private PullToRefreshRecyclerView pullRefreshRecycler;
    private HotgroupNewestAdapter adapter;
    private View loadingView;
    private CustomTitleView titleView;
    private LinearLayout closeLayout;

    private Cards cards;

    /**
     * Handles the answer to a pull-up. On success a non-null list is converted and appended; on
     * error a toast is shown, but a detached fragment returns before ending the refresh or hiding
     * the loading view.
     */
    private HttpCallback<ArrayList<CardsDetailBean>> refreshCallback = new HttpCallback<ArrayList<CardsDetailBean>>() {
        @Override
        protected void onResponse(ArrayList<CardsDetailBean> cardDetails, HttpResponse2 httpResponse) {
            if (httpResponse.getCode() == ResponseCode.Succeed) {
                if (cardDetails != null) {
                    showCards(convertToCards(cardDetails));
                }
            } else {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(HotgroupNewestFragment.this.getActivity(), R.string.bindactivity_bind_action_went_wrong,
                        Toast.LENGTH_SHORT).show();
            }
            pullRefreshRecycler.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
        }
    };

    /**
     * Handles the answer to the first load and to each pull-down. The typed result is only a card
     * list, so tags are read separately from data.tags in the raw body.
     */
    private HttpCallback<ArrayList<CardsDetailBean>> loadCallback = new HttpCallback<ArrayList<CardsDetailBean>>() {
        @Override
        protected void onResponse(ArrayList<CardsDetailBean> cardDetails, HttpResponse2 httpResponse) {
            if (httpResponse.getCode() == ResponseCode.Succeed) {
                CardsPage page = new CardsPage();
                // convertToCards returns null when cardDetails is null, so the page may hold a
                // null card list.
                page.setCards(convertToCards(cardDetails));

                ArrayList<TagItem> tags = new ArrayList<>();
                try {
                    JSONObject json = new JSONObject(httpResponse.getBody());
                    if(json.has("data")) {
                        JSONObject data = json.getJSONObject("data");
                        if(data != null && data.has("tags")) {
                            JSONArray tagsArray = data.optJSONArray("tags");
                            if(tagsArray != null && tagsArray.length() > 0) {
                                for(int i=0; i< tagsArray.length(); i++) {
                                    JSONObject o = tagsArray.optJSONObject(i);

                                    // An element that is not a JSON object makes optJSONObject
                                    // return null, and that null is passed to TagItem as is.
                                    TagItem item = new TagItem(o);
                                    // 标记最后一个标签
                                    if(i + 1 == tagsArray.length()) {
                                        item.setLast(true);
                                    }

                                    tags.add(item);
                                }
                            }
                        }
                    }
                    // Reached only when parsing succeeds; after a JSONException the page is still
                    // shown, with its cards and no tags set.
                    page.setTags(tags);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (page != null) {
                    // The flag is read here and then cleared, so a later response counts as a
                    // non-pull load unless another pull-down sets it again.
                    showCardPage(page, isPullRefresh);
                    isPullRefresh = false;
                }
            } else {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(HotgroupNewestFragment.this.getActivity(), R.string.bindactivity_bind_action_went_wrong,
                        Toast.LENGTH_SHORT).show();
            }
            pullRefreshRecycler.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView9 must be set before initViews and initData, because both look up views in it.
        rootView9 = inflater.inflate(R.layout.fragment_newest, container, false);

        initViews();
        initData();

        return rootView9;
    }

    private void initViews() {
        pullRefreshRecycler = (PullToRefreshRecyclerView) rootView9.findViewById(R.id.hotgroup_newest_recycler_view);

        // One span in the vertical direction, so the staggered manager lays the cards out as a
        // single column.
        pullRefreshRecycler.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        pullRefreshRecycler.getRecyclerView().addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(6.0F), false));
        // BOTH turns on pull-down (reload the page) and pull-up (load more).
        pullRefreshRecycler.setMode(PullToRefreshBase.Mode.BOTH);

        loadingView = (View) rootView9.findViewById(R.id.loadingView_newestlist);

        closeLayout = (LinearLayout)rootView9.findViewById(R.id.fragment_clock_layout);
        titleView = (CustomTitleView)rootView9.findViewById(R.id.customtitle_tv);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a page-view event on every resume, not only the first.
        AnalyticsTracker.onEvent("c_hg_tagspage_pv");
    }

    private void initData()
    {
        Bundle bundle = getArguments();
        // The arguments bundle must be present and hold a Serializable under "cards" (the same key
        // as CARDS_KEY) and a "title_text" string; a missing bundle fails right here.
        cards = (Cards) bundle.getSerializable("cards");
        titleView.setTitleResource(bundle.getString("title_text"));

        closeLayout.setOnClickListener(this);

        adapter = new HotgroupNewestAdapter(getActivity(), cards);

        pullRefreshRecycler.getRecyclerView().setAdapter(adapter);
        pullRefreshRecycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // With no network the spinner is stopped at once and no request is sent.
                if (!ConnectionChangedReceiver.isNetworkAvailable()) {
                    pullRefreshRecycler.onRefreshComplete();
                } else {
                    loadPage();
                    // Set after the request goes out; loadCallback reads it when the answer
                    // arrives to tell the adapter the page came from a pull-down.
                    isPullRefresh = true;
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (ConnectionChangedReceiver.isNetworkAvailable()) {
                    loadNewest();
                } else {
                    pullRefreshRecycler.onRefreshComplete();
                }
            }
        });

        // The initial load does not make the network check that the pull gestures make.
        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the adapter turns later loadPage, loadNewest, showCards and showCardPage calls
        // into no-ops.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        if (rootView != null) {
            ((ViewGroup) rootView).removeAllViews();
            rootView = null;
        }
        if (pullRefreshRecycler != null) {
            // Detaching the refresh listener stops late gestures from starting requests.
            pullRefreshRecycler.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<RecyclerView>) null);
        }
    }

    private void loadPage() {
        if (adapter == null) {
            return;
        }
        adapter.requestCardPage(loadCallback);
    }

    private void loadNewest() {
        if (adapter == null) {
            return;
        }
        adapter.requestMoreCards(refreshCallback);
    }

    private void showCards(ArrayList<Card> cards) {
        if (adapter == null) {
            return;
        }
        adapter.addCards(cards);
        pullRefreshRecycler.onRefreshComplete();
    }

    private void showCardPage(CardsPage cards, boolean hasRefresh) {
        if (adapter == null) {
            return;
        }
        adapter.setCardPage(cards, hasRefresh);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_clock_layout:
                // The close area finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    /**
     * 转换成Cards
     */
    private ArrayList<Card> convertToCards(ArrayList<CardsDetailBean> cardDetails) {
        // A null input gives a null output, so callers must handle a null list.
        if(cardDetails == null)
            return null;

        ArrayList<Card> cards = new ArrayList<>();
        for(int i=0; i < cardDetails.size(); i++) {
            CardsDetailBean cardsDetailBean = cardDetails.get(i);
            Card card = new Card();
            card.setCardId(cardsDetailBean.getId());
            card.setCardImgBigUrl(cardsDetailBean.getBigImgUrl());
            card.setCardImgUrl(cardsDetailBean.getSmallImgUrl());
            // The day count is derived from the big image URL by Card.setDaysByUrl, not taken from
            // the detail bean.
            card.setCardDays(Card.setDaysByUrl(cardsDetailBean.getBigImgUrl()));
            cards.add(card);
        }
        return cards;
    }
}
