/*
 * Hosts a CardFlowFragment under a title bar and gives it one of two starting feeds, chosen by the
 * fromType extra. goActivityAtPosition puts the id lists and click details into intent extras with
 * fromType 1. onCreate then passes those, plus the cards from HotGroupCardCache, to the fragment's
 * loadFromClickItem. goActivityByMyCard uses fromType 2 and ships its cards in a sticky EventBus
 * event instead, which onMyCardDataEvent receives once the activity registers at the end of
 * onCreate. On back, the top visible card position is posted as a return event, and tapping the
 * title scrolls the feed to the top.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.event.CreditEvents;
import logging.AppLogger;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotGroupCardCache;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.CustomTitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 热门话题 新的卡片流(9+9)
 */

public class CardFlowActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by the launch helpers and the readers in this class; a launcher and
     * its reader must use the same key string, or the value arrives as its default.
     */
    private static final String ARG_IDS_RECOMMEND = "ids_recommend";
    private static final String ARG_IDS_PEOPLE = "ids_people";
    private static final String ARG_WEEK_LIST = "week_lisk";
    private static final String ARG_CUR_PAGE = "cur_page";
    private static final String ARG_ORDER_TYPE = "OrderType";
    private static final String ARG_CATEGORY_ID = "CategoryId";

    private static final String ARG_CLICK_ITEM_TYPE = "clickItemType";

    private static final String ARG_CLICK_ITEM_ID = "clickItemId";
    private static final String ARG_FROM_TYPE = "fromType";
    private static final String ARG_LISTS = "lists";
    private static final String ARG_POSITION = "position";

    private CardFlowFragment fragment;
    private CustomTextView titleTextView;

    private int clickItemId;
    private int curPage;

    private int orderType;
    private int categoryId;

    /**
     * These lists start empty and are replaced only on the fromType 1 path. onBackPressed treats a
     * non-empty recommendIds as the sign that the feed was opened from a clicked hot-group item.
     */
    private ArrayList<Integer> recommendIds = new ArrayList<>(); //推荐接口ids
    private ArrayList<Integer> peopleIds = new ArrayList<>(); //"大家关注"接口ids
    private ArrayList<Integer> weekIds = new ArrayList<>();//列表形式的 一周饮食减肥清单ids

    private CustomTitleView titleView;
    private int clickItemType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcardflow);

        titleView = (CustomTitleView) findViewById(R.id.clock_list_title);
        fragment = (CardFlowFragment) getSupportFragmentManager().findFragmentById(R.id.cardFlowFragment);
        // Only fromType 1 launches carry their data in extras; fromType 2 data arrives through the
        // sticky event when registration happens below.
        if (getIntent().getExtras().getInt(ARG_FROM_TYPE, -1) == 1) {
            loadIntentData();
        }
        titleTextView = (CustomTextView) findViewById(R.id.titleview_tv);
        titleTextView.setOnClickListener(this);

        // Registration comes after fragment and titleView are looked up, because EventBus hands
        // over a pending sticky MyCardDataEvent as soon as this activity registers, and
        // onMyCardDataEvent does nothing while those fields are null. The isRegistered check
        // avoids registering the same subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads the fromType 1 extras into fields and starts the fragment at the clicked card. An
     * exception while reading is only printed, and the fragment is still started with whatever
     * values were read by then: empty id lists and zero ints otherwise.
     */
    private void loadIntentData() {
        try {
            recommendIds = getIntent().getExtras().getIntegerArrayList(ARG_IDS_RECOMMEND);
            peopleIds = getIntent().getExtras().getIntegerArrayList(ARG_IDS_PEOPLE);
            weekIds = getIntent().getExtras().getIntegerArrayList(ARG_WEEK_LIST);

            clickItemId = getIntent().getIntExtra(ARG_CLICK_ITEM_ID, 0);
            clickItemType = getIntent().getIntExtra(ARG_CLICK_ITEM_TYPE, 0);
            categoryId = getIntent().getIntExtra(ARG_CATEGORY_ID, 0);
            orderType = getIntent().getIntExtra(ARG_ORDER_TYPE, 0);
            curPage = getIntent().getIntExtra(ARG_CUR_PAGE, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cached hot-group cards are copied into a new list before being passed to the
        // fragment.
        ArrayList<CardsDetailBean> cards = new ArrayList<>();
        cards.addAll(HotGroupCardCache.getCards());

        // fragment must already have been found, which is why onCreate looks it up before calling
        // this.
        fragment.loadFromClickItem(clickItemId, clickItemType, categoryId, orderType, curPage, recommendIds, peopleIds, weekIds, cards);
    }

    /**
     * (恢复) 从我的卡片进入，加载到点击的位置
     */
    private void restoreFromMyCard() {
        // Reads curPage, the clicked id, the start position and a parcelled card list from extras,
        // then shows them in my-card mode under the personal title. Any exception is only printed.
        try {
            curPage = getIntent().getIntExtra(ARG_CUR_PAGE, 0);
            int clickItemId = getIntent().getIntExtra(ARG_CLICK_ITEM_ID, 0);
            int position = getIntent().getIntExtra(ARG_POSITION, 0);//从第几个位置开始读
            ArrayList<CardsDetailBean> cards = getIntent().getParcelableArrayListExtra(ARG_LISTS);
            fragment.showMyCards(true, clickItemId, position, curPage, cards);
            titleView.setTitleResource(getString(R.string.bbs_personal_main));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts the feed at a clicked hot-group card, passing everything as extras with fromType 1.
     * FLAG_ACTIVITY_NEW_TASK lets callers start it from a context that is not an activity.
     */
    public static void goActivityAtPosition(Context context, int clickItemId,
                                            int clickItemType, int categoryId, int orderType,
                                            int curPage,
                                            ArrayList<Integer> recommendIds,
                                            ArrayList<Integer> peopleIds,
                                            ArrayList<Integer> weekIds) {
        Intent intent = new Intent(context, CardFlowActivity.class);
        intent.putExtra(ARG_FROM_TYPE, 1);

        intent.putIntegerArrayListExtra(ARG_IDS_RECOMMEND, recommendIds);
        intent.putIntegerArrayListExtra(ARG_IDS_PEOPLE, peopleIds);
        intent.putIntegerArrayListExtra(ARG_WEEK_LIST, weekIds);

        intent.putExtra(ARG_CLICK_ITEM_ID, clickItemId);
        intent.putExtra(ARG_CLICK_ITEM_TYPE, clickItemType);
        intent.putExtra(ARG_ORDER_TYPE, orderType);
        intent.putExtra(ARG_CUR_PAGE, curPage);
        intent.putExtra(ARG_CATEGORY_ID, categoryId);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Starts the feed in my-card mode with fromType 2. The cards travel in a sticky
     * MyCardDataEvent rather than in extras. The event is posted before startActivity, so it is
     * already waiting when the new activity registers.
     */
    public static void goActivityByMyCard(Context context, int clickItemId, int curPage, int position,
                                          ArrayList<CardsDetailBean> cards) {
        Intent intent = new Intent(context, CardFlowActivity.class);
        intent.putExtra(ARG_FROM_TYPE, 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        EventBus.getDefault().postSticky(new CreditEvents.MyCardDataEvent(cards, clickItemId, position, curPage));
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Takes the first attached child as the top visible card; when the list has no children,
        // nothing is posted.
        View firstVisibleView = fragment.refreshRecyclerView.getRecyclerView().getChildAt(0);
        if (firstVisibleView != null) {
            int position =
                    fragment.refreshRecyclerView.getRecyclerView().getChildAdapterPosition(fragment.refreshRecyclerView.getRecyclerView().getChildAt(0));

            CardsDetailBean card;
            card = fragment.adapter.getItem(position);

            // Only the fromType 1 path fills recommendIds, so my-card feeds take the
            // MyCardReturnEvent branch. returnType splits on the first block of 9 cards: positions
            // 0 to 8 give 1 and higher ones give 2, so a top card at position 12 gives 2.
            if ((null != card && null != fragment.loader) && recommendIds != null && recommendIds.size() > 0) {
                int returnType = 0;
                if (position > 8) {
                    returnType = 2;
                } else if (position <= 8) {
                    returnType = 1;
                }
                AppLogger.info("kim", "返回发送数据 ，需要返回的是：" + returnType + " position:" + position);

                EventBus.getDefault().post(new CreditEvents.CardFlowReturnEvent(card.getId(), returnType, position));
            } else {
                // This reports the id the fragment was opened with, not the top card's id,
                // together with the top position.
                EventBus.getDefault().post(new CreditEvents.MyCardReturnEvent(fragment.clickItemId, position));
                AppLogger.info("kim1", "返回发送数据 ，需要返回的是  position：" + position + " size:" + (fragment.loader != null ? fragment.loader.getCardList().size() : 0));
            }
        }
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleview_tv) {
            // Taps that ClickUtils reports as fast, keyed on R.id.hotgroup_rbtn with a 500 ms
            // window, are dropped.
            if (ClickUtils.isFastClick(R.id.hotgroup_rbtn, 500)) {
                return;
            }
            if (fragment != null) {
                fragment.scrollToTop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 我的卡片数据
     */
    @Subscribe(sticky = true)
    public void onMyCardDataEvent(CreditEvents.MyCardDataEvent<CardsDetailBean> event) {
        // Runs when registration in onCreate delivers the sticky event. The fromType check skips
        // clicked-item launches, which already got their data from extras; "fromType" is the same
        // key as ARG_FROM_TYPE.
        if (fragment != null && titleView != null && getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getInt("fromType", -1) != 1) {//需要过滤掉 ： 点击item 进来的
            fragment.showMyCards(true, event.getClickItemId(), event.getPosition(), event.getCurPage(), event.getCards());
            curPage = event.getCurPage();
            titleView.setTitleResource(getString(R.string.bbs_personal_main));
            // Removing the sticky event keeps a later CardFlowActivity from replaying these cards.
            // Unregistering ends all delivery, since this is the only subscriber method in the
            // class.
            EventBus.getDefault().removeStickyEvent(event);
            EventBus.getDefault().unregister(this);
            AppLogger.info("kim1", "开始发送位置  position：" + event.getPosition());
        }
    }
}
