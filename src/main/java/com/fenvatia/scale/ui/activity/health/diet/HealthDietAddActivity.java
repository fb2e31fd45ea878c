/*
 * Lets the user build a cart of food entries for one meal punch and then save it. onCreate reads
 * the punch type, date, existing meal record, recommended calorie and jump type from the intent.
 * It then builds five category tabs; their fragments, the search fragment and the cart list
 * adapter all share one FoodActionListener. Each add, edit, remove or package action goes to the
 * presenter, which rewrites the adapter's list and the cart summary. Saving goes through
 * submitFoods or submitPunch depending on jumpType, and the screen closes itself when an append or
 * punch success event arrives over EventBus.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.scale.ui.activity.health.SportDialogHelper;
import com.fenvatia.scale.ui.activity.health.bean.FoodAddBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodPackageBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.scale.ui.activity.health.view.HealthCartView;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;

/**
 * Serves as the presenter's view and as the cart bar's listener for opening the list and saving.
 */
public class HealthDietAddActivity extends BaseMVPActivity<DietAddPresenterContract> implements DietAddViewContract, HealthCartView.CartListener {

    /**
     * Extra keys written by to and read back in onCreate, so both sides must use the same
     * constants.
     */
    private final static String KEY_PUNCH_TYPE = "key_punch_type";
    private final static String KEY_PUNCH_TIME = "key_punch_time";
    private final static String KEY_PUNCH_BEAN = "key_punch_bean";
    private final static String KEY_RECOMMEND_CALORIE = "key_recommend_calorie";
    private final static String KEY_JUMP_TYPE = "key_jump_type";

    /**
     * Holds the cart's entries, which the presenter reads and rewrites in place; onSaveList
     * submits exactly this adapter's list.
     */
    private CartListAdapter cartListAdapter;
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments;


    @BindView(R.id.title_view)
    CustomTitleView customTitleView;
    @BindView(R.id.tabLayout)
    EnhanceTabLayout mTabLayout;
    @BindView(R.id.vp_exercise_diet_category_list)
    ViewPager mViewPager;
    @BindView(R.id.health_cart)
    HealthCartView healthCartView;
    @BindView(R.id.fl_exercise_diet_added_sign_in_list_parent_content)
    FrameLayout cartListLayout;
    @BindView(R.id.rv_cart_list)
    RecyclerView cartListRecycleView;
    /**
     * Existing meal record passed in by the caller and possibly null; when it is null and jumpType
     * is 0, saving always takes the submitPunch path without the fast-card dialog.
     */
    HealthHomeBean.FoodsTypeBean foodsTypeBean;
    private int recommendCalorie;
    private int punchType;
    /**
     * Changed only by the tab-selected listener and starts at the first tab.
     */
    private int tabIndex = 0;
    private int jumpType;

    private CustomDate punchDate;
    /**
     * Has five slots, and setupTabs creates one fragment per slot, so the number of tabs follows
     * this length.
     */
    private String[] tabTitles = new String[5];

    /**
     * Callback shared by the tab fragments, the search fragment and the cart list so that all of
     * them feed the same cart through the presenter.
     */
    public interface FoodActionListener {
        void onRemoveFood(FoodAddBean foodAddBean);

        void onAddFood(FoodBean foodBean);

        void onEditFood(FoodAddBean foodBean, int index);

        void onAddPackage(FoodPackageBean foodPackageBean);
    }

    FoodActionListener foodActionListener = new FoodActionListener() {
        @Override
        public void onRemoveFood(FoodAddBean foodAddBean) {
            mPresenter.removeFoodFromCart(foodAddBean);

        }

        @Override
        public void onAddFood(FoodBean foodBean) {
            // Opens the quantity dialog for the picked food; the entry reaches the cart only when
            // the dialog returns it, after a search-click tracking call for fromType 1000 or 1001
            // (any other fromType is not tracked).
            SportDialogHelper.showFoodDialog(
                    getSupportFragmentManager(), foodBean,
                    bean -> {
                        //食物打开统计
                        FoodBean tmpBean = bean.getFood();
                        if (tmpBean != null && tmpBean.getFromType() == 1000) {
                            SensorsTracker.getInstance().trackSearchResultClick("food", tmpBean.getSearchWord(), "搜索词", tmpBean.getIndex() + "", "food", tmpBean.getId() + "", tmpBean.getName());
                        } else if (tmpBean != null && tmpBean.getFromType() == 1001) {
                            SensorsTracker.getInstance().trackSearchResultClick("food", tmpBean.getName(), tmpBean.getSearchWortType(), tmpBean.getIndex() + "", "food", foodBean.getId() + "", foodBean.getName());
                        }
                        mPresenter.addFoodToCart(bean);
                    });
        }

        @Override
        public void onEditFood(FoodAddBean foodAddBean, int index) {
            // The index names the cart row to replace; the presenter ignores an index at or past
            // the end of the list.
            SportDialogHelper.showFoodDialog(getSupportFragmentManager(), foodAddBean.getFood(), bean -> {
                mPresenter.updateCartFood(bean, index);
            });
        }

        @Override
        public void onAddPackage(FoodPackageBean foodPackageBean) {
            // A null package or null food list is dropped silently, so addFoodsToCart never
            // receives null.
            if (foodPackageBean == null || foodPackageBean.getFoods() == null) {
                return;
            }
            mPresenter.addFoodsToCart(foodPackageBean.getFoods());
        }
    };

    private void setupTabs() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabTitles[0] = getResources().getString(R.string.health_diet_tab_1);
        tabTitles[1] = getResources().getString(R.string.health_diet_tab_2);
        tabTitles[2] = getResources().getString(R.string.health_diet_tab_3);
        tabTitles[3] = getResources().getString(R.string.health_diet_tab_4);
        tabTitles[4] = getResources().getString(R.string.health_diet_tab_5);
        // Deferred with post so the title spacing is applied on a later UI-thread pass instead of
        // during onCreate.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.setFillTabWithFixDistance(tabTitles);
            }
        });
        fragments = new ArrayList<>();
        // One fragment per title, each told its tab index and the punch type, and each given the
        // shared listener.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(DietPageFragments.newInstance(i, punchType, foodActionListener));
        }

        // With five pages, a limit of five keeps every page alive, so no fragment is torn down on
        // tab switches.
        mViewPager.setOffscreenPageLimit(5);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Page swipes move the tab indicator, and setupWithViewPager makes tab taps change the
        // page, which keeps the two in step.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                // Sends the chosen tab's title; for example, selecting the third tab sends
                // tabTitles[2].
                AnalyticsTracker.trackEventWithValue("c_recordpunch_foodtype_click", tabTitles[tabIndex]);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Turns the title bar's right text into a link to the fast sign-in screen, passing on the
     * calorie, punch type, record and jump type, plus the punch date as a unix value; punchDate
     * must be non-null when the link is tapped.
     */
    private void setupFastSignInButton() {
        TextView placeHolderButton = customTitleView.getRightTextView();
        customTitleView.setRightTextColor(getResources().getColor(R.color.menstrual_text_color));
        customTitleView.setRightText(getResources().getString(R.string.fast_sign_in_title));
        placeHolderButton.setOnClickListener((view) -> {
            DietFastSignInActivity.go(HealthDietAddActivity.this,
                    recommendCalorie, punchType,
                    punchDate.toZeoDateUnix(), null, foodsTypeBean, jumpType);

        });
    }

    /**
     * The adapter and cart view must exist before the presenter's cart methods run, since those
     * reach them through getCartListAdapter and getCartView. The summary starts at zero items and
     * zero calories.
     */
    private void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkText(this, true);

        setupTabs();
        mPresenter.init();
        setupFastSignInButton();
        healthCartView.setPunchType(punchType);

        cartListAdapter = new CartListAdapter(this);
        cartListAdapter.setFoodActionListener(foodActionListener);
        cartListRecycleView.setLayoutManager(new LinearLayoutManager(this));
        cartListRecycleView.setAdapter(cartListAdapter);
        healthCartView.setCartClictListener(this);
        healthCartView.setCartSummary(0, 0);
    }


    /**
     * Overload that uses jump type 0, so saving goes through submitPunch or the fast-card dialog.
     */
    public static void to(Context context, int recommendCalorie, HealthHomeBean.FoodsTypeBean foodsTypeBean, CustomDate date, int punchType) {
        to(context, recommendCalorie, foodsTypeBean, date, punchType, 0);
    }

    public static void to(Context context, int recommendCalorie, HealthHomeBean.FoodsTypeBean foodsTypeBean, CustomDate date, int punchType, int jumpType) {
        Intent intent = new Intent(context, HealthDietAddActivity.class);
        intent.putExtra(KEY_PUNCH_TYPE, punchType);
        intent.putExtra(KEY_PUNCH_TIME, date);
        intent.putExtra(KEY_PUNCH_BEAN, foodsTypeBean);
        intent.putExtra(KEY_RECOMMEND_CALORIE, recommendCalorie);
        intent.putExtra(KEY_JUMP_TYPE, jumpType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults when an extra is missing: punch type 6, jump type 0 and 1500 recommended
        // calories; the date and the record stay null.
        punchType = getIntent().getIntExtra(KEY_PUNCH_TYPE, 6);
        jumpType = getIntent().getIntExtra(KEY_JUMP_TYPE, 0);
        recommendCalorie = getIntent().getIntExtra(KEY_RECOMMEND_CALORIE, 1500);
        punchDate = (CustomDate) getIntent().getSerializableExtra(KEY_PUNCH_TIME);
        foodsTypeBean = (HealthHomeBean.FoodsTypeBean)getIntent().getSerializableExtra(KEY_PUNCH_BEAN);

        // Registered before initView so success events reach this screen for its whole life; the
        // registration is removed in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diet_add_activity;
    }

    @Override
    public DietAddPresenterContract createPresenter() {
        return new HealthDietAddPresenter(this);
    }


    @OnClick(R.id.fl_exercise_diet_added_sign_in_list_parent_content)
    void onCartLayoutClick() {
        healthCartView.collapseList();
    }

    @Subscribe
    public void onPunchAppendFoodSucc(HabitEvents.AppendSuccEvent event) {
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @Override
    public void dietPunchSucc(HealthHomeBean.FoodsTypeBean foodsTypeBean) {
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new HabitEvents.PunchSuccEvent(foodsTypeBean, punchType));
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.DietRecordChangedEvent());
    }

    @Override
    public void onOpenList(boolean isOpen) {
        if (isOpen) {
            cartListLayout.setVisibility(View.VISIBLE);
        } else {
            cartListLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onPunchDietSucc(HabitEvents.PunchSuccEvent event) {
        finish();
    }

    @Override
    public void onSaveList() {
        if (cartListAdapter.getFoodList() == null
                || cartListAdapter.getFoodList().size() == 0) {
            showToast(R.string.health_diet_add_cart_null);
            return;

        }
        if (jumpType != 0) {
            mPresenter.submitFoods(cartListAdapter.getFoodList(), 0);
        } else {
            if (foodsTypeBean == null || !foodsTypeBean.isFastCard()) {
                mPresenter.submitPunch(punchDate, cartListAdapter.getFoodList());
            } else {
                showFastSignChangeDialog();
            }
        }

    }

    /**
     * Confirming submits the same cart through submitPunch, and cancelling only dismisses; both
     * choices are tracked. The dialog is built before the isFinishing check, but it is shown, and
     * its show event tracked, only while the activity is not finishing.
     */
    private void showFastSignChangeDialog() {
        ConfirmDialog confirmDialog = null;
        confirmDialog = new ConfirmDialog(this,
                getResources().getString(R.string.health_fastsigin_change_dialog_message));
        confirmDialog.setConfirmButton(getResources().getString(R.string.sure),
                (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.submitPunch(punchDate, cartListAdapter.getFoodList());
                    AnalyticsTracker.trackEventWithValue("c_recordpunch_quickmark_click", "确认");
                });
        confirmDialog.setCancelButton(getResources().getString(R.string.cancel),
                (dialog, which) -> {
                    dialog.dismiss();
                    AnalyticsTracker.trackEventWithValue("c_recordpunch_quickmark_click", "取消");
                });
        if (isFinishing()) {
            return;
        }
        AnalyticsTracker.trackEvent("s_recordpunch_quickmark_show");
        confirmDialog.show();
    }


    @Override
    public CartListAdapter getCartListAdapter() {
        return cartListAdapter;
    }

    @Override
    public HealthCartView getCartView() {
        return healthCartView;
    }

    @Override
    public int getPunchType() {
        return punchType;
    }

    /**
     * Not part of the view contract; it returns the last tab the listener recorded.
     */
    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public HealthHomeBean.FoodsTypeBean getFoodsTypeBean() {
        return foodsTypeBean;
    }

    @OnClick(R.id.ll_exercise_diet_search)
    void onSearchClick() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        HealthDietSearchFragment healthDietSearchFragment = HealthDietSearchFragment.newInstance(0, 0);
        healthDietSearchFragment.setFoodAddListener(foodActionListener);
        transaction.add(R.id.fl_exercise_diet_fragment_content, healthDietSearchFragment);
        transaction.addToBackStack("ExerciseDietSearchFragment");
        transaction.commitAllowingStateLoss();

    }
}
