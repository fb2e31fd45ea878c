/*
 * Shows a card list inside a fragment that the layout declares, and is opened through
 * goActivityAtPosition, which packs three lists of card ids and several int parameters into the
 * intent. onCreate reads them back under the same keys and passes them to
 * CardFlowFragment.getData, which requests the cards and lays them out. Leaving the screen, by a
 * back press or by a completed swipe-back gesture, reads the card at the top of the list and posts
 * a WeightCardEvent with its id, its section and its position within that section. A tap on the
 * title scrolls the list to the top.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.cardflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.swipeback.SwipeBack;
import com.fenvatia.scale.R;
import com.hannesdorfmann.swipeback.transformer.DefaultSwipeBackTransformer;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import unnamed.EventMessages.WeightCardEvent;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CardFlowActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    /**
     * These extra keys are shared by goActivityAtPosition, which writes them, and onCreate, which
     * reads them; a key changed on only one side makes that value arrive as null or 0.
     */
    private static final String recommendIdsKey = "ids_recommend";
    private static final String peopleIdsKey = "ids_people";
    private static final String weekListKey = "week_lisk";
    private static final String curPageKey = "cur_page";
    private static final String orderTypeKey = "OrderType";
    private static final String categoryIdKey = "CategoryId";
    private static final String clickItemTypeKey = "clickItemType";
    private static final String clickItemIdKey = "clickItemId";

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardflow);
        // If the intent has no extras bundle, getExtras() returns null and the first read throws,
        // so the catch leaves every field at its default (empty lists, zeros) and getData still
        // runs with those empty lists. A list key missing from a present bundle reads as null
        // instead, which makes getData do nothing.
        try {
            recommendIds = getIntent().getExtras().getIntegerArrayList(recommendIdsKey);
            peopleIds = getIntent().getExtras().getIntegerArrayList(peopleIdsKey);
            weekIds = getIntent().getExtras().getIntegerArrayList(weekListKey);
            clickItemId = getIntent().getIntExtra(clickItemIdKey, 0);
            clickItemType = getIntent().getIntExtra(clickItemTypeKey, 0);
            categoryId = getIntent().getIntExtra(categoryIdKey, 0);
            orderType = getIntent().getIntExtra(orderTypeKey, 0);
            curPage = getIntent().getIntExtra(curPageKey, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The fragment is looked up by id, not created here, so the layout must declare it.
        // getData uses the fragment's loading view, so this call relies on the fragment's views
        // already existing at this point.
        cardFlowFragment = (CardFlowFragment) getSupportFragmentManager().findFragmentById(R.id.cardFlowFragment);
        cardFlowFragment.getData(clickItemId, clickItemType, categoryId, orderType, curPage, recommendIds, peopleIds, weekIds);

        titleView = (CustomTextView) findViewById(R.id.titleview_tv);
        titleView.setOnClickListener(this);

        // swipeBack comes from the base class. When it is present, a completed swipe is routed
        // into onBackPressed, so the WeightCardEvent is posted on both ways out.
        if (swipeBack != null) {
            swipeBack.setSwipeBackTransformer(new SwipeBackListener());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private int clickItemType;
    private int clickItemId;
    private int categoryId;
    private int orderType;
    private int curPage;
    private ArrayList<Integer> recommendIds = new ArrayList<>();
    private ArrayList<Integer> peopleIds = new ArrayList<>();
    private ArrayList<Integer> weekIds = new ArrayList<>();
    private CardFlowFragment cardFlowFragment;

    /**
     * clickItemId together with clickItemType names the card to scroll to and the section it sits
     * in; the three lists give the card ids of the three sections, in display order.
     */
    public static void goActivityAtPosition(Context c, int clickItemId, int clickItemType, int categoryId, int orderType, int curPage,
                                            ArrayList<Integer> recommendIds, ArrayList<Integer> peopleIds, ArrayList<Integer> weekIds) {
        Intent intent = new Intent(c, CardFlowActivity.class);
        intent.putIntegerArrayListExtra(recommendIdsKey, recommendIds);
        intent.putIntegerArrayListExtra(peopleIdsKey, peopleIds);
        intent.putIntegerArrayListExtra(weekListKey, weekIds);
        intent.putExtra(clickItemIdKey, clickItemId);
        intent.putExtra(clickItemTypeKey, clickItemType);
        intent.putExtra(orderTypeKey, orderType);
        intent.putExtra(curPageKey, curPage);
        intent.putExtra(categoryIdKey, categoryId);
        // FLAG_ACTIVITY_NEW_TASK lets c be a context that is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    /**
     * Overrides only the completion callback: it runs the default handling first, then the same
     * path as a back press.
     */
    public class SwipeBackListener extends DefaultSwipeBackTransformer {

        @Override
        public void onSwipeBackCompleted(SwipeBack swipeBack, Activity activity) {
            super.onSwipeBackCompleted(swipeBack, activity);
            onBackPressed();

        }


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first and finishes the screen, but the list's views stay
        // readable until the activity is destroyed, so the event carries the card that was on top
        // when the user left.
        super.onBackPressed();
        // getChildAt(0) is the topmost laid-out child, which after scrolling is not adapter
        // position 0; it is null when the list has no children.
        View topView = cardFlowFragment.pullRefreshView.getRecyclerView().getChildAt(0);
        if (topView != null) {
            int position = cardFlowFragment.pullRefreshView.getRecyclerView().getChildAdapterPosition(topView);
            CardsDetailBean item = cardFlowFragment.adapter.getItem(position);
            if (item != null) {
                // The offsets are checked from the last section back, so the first offset not
                // above position picks section 3, 2 or 1, in the order addCards adds them. These
                // reads rely on addCards having recorded all three offsets.
                int sectionType = 0;
                // 最新
                if (position >= cardFlowFragment.sectionOffsets.get(2)) {
                    sectionType = 3;
                }
                // 热门
                else if (position >= cardFlowFragment.sectionOffsets.get(1)) {
                    sectionType = 2;
                }
                // 推荐
                else if (position >= cardFlowFragment.sectionOffsets.get(0)) {
                    sectionType = 1;
                }
                // The position is counted from the header of the top card's section. With offsets
                // [0, 5, 12], top position 14 gives 2.
                int postion = sectionType > 0 ? position - cardFlowFragment.sectionOffsets.get(sectionType - 1) : position;
                EventBus.getDefault().post(new WeightCardEvent(item.getId(), sectionType, postion));
            }
        }

    }

    @Override
    public void onClick(View v) {
        // A tap on the title scrolls the list to the top. Taps that ClickUtils reports as fast for
        // the 500 ms window are ignored.
        if (v.getId() == R.id.titleview_tv) {
            if (!ClickUtils.isFastClick(R.id.hotgroup_rbtn, 500)) {
                if (cardFlowFragment != null) {
                    cardFlowFragment.toTop();
                }
            }
        }
    }

    private CustomTextView titleView;
}
