/*
 * Runs the screen for adding exercises to a day's record: the user picks a sport from three tabbed
 * lists or from a search screen, sets it up in a dialog, and gathers the results in a cart before
 * saving them all at once. Every pick goes through one shared listener, which opens the add or
 * edit dialog and passes the confirmed entry to the presenter's cart methods. The presenter
 * reaches the cart bar and list adapter through the view getters. Saving sends the adapter's items
 * with the date from the launching intent; on success the screen closes and posts the returned
 * list on the event bus.
 */
package com.fenvatia.haoqing.health.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthDialogs;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.ActivityDietAddActivityBinding;
import com.fenvatia.haoqing.health.view.HealthCartView;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialog4.AddExerciseDialog;

import app.diet.food.FoodPagerAdapter;
import app.diet.food.HealthSearchFragment;

import app.util7.StatusBarUtils;

import analytics2.SensorsTracker;
import logging.Logger;

/**
 * Serves as the presenter's view and as the cart bar's listener, which calls back through
 * onOpenList and onSaveList.
 */
public class HealthSportAddActivity extends BaseMVPViewBindingActivity<SportAddContract.Presenter, ActivityDietAddActivityBinding> implements SportAddContract.View2, HealthCartView.CartClickListener {
     TextView searchTextView;
    private FrameLayout listParentContent;
    private HealthCartView cartView;
    private RecyclerView cartList;
    private HealthSportCartListAdapter cartAdapter;
    private List<Fragment> fragments;
    private FoodPagerAdapter pagerAdapter;
    /**
     * Holds exactly three titles, and the number of tab fragments created follows this array's
     * length.
     */
    private String[] tabTitles = new String[3];
    /**
     * Read from the launch intent (0 if the extra is missing) and passed on to every tab fragment,
     * the search fragment and each exercise dialog.
     */
    private int bmr;
    private CustomDate customDate;
    private CustomTitleView titleView;
    private EnhanceTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Changed only by the tab selection listener and exposed through getTabIndex.
     */
    private int tabIndex;

    private void initView() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        // Null if the caller passed no date; it is forwarded unchanged to submitPunch when the
        // cart is saved.
        customDate =  (CustomDate) getIntent().getSerializableExtra("customDate");
        // bmr must be set before setupTabs runs, because each tab fragment receives the value when
        // it is created.
        bmr = getIntent().getIntExtra("bmr", 0);
        getMPresenter().init();
        setupTabs();
        titleView.setTitleText(getResources().getString(R.string.add_sport));
        searchTextView.setText(getResources().getString(R.string.search_sport));
        cartView.setPunchType(-1);
        cartAdapter = new HealthSportCartListAdapter(this);
        cartAdapter.setActionListener(sportActionListener);
        cartList.setLayoutManager(new LinearLayoutManager(this));
        cartList.setAdapter(cartAdapter);
        cartView.setCartClictListener(this);
        // Starts the badge at zero to match the empty adapter.
        cartView.updateBadge(0,0);
    }

    private void setupTabs() {

        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());
        tabTitles[0] = getResources().getString(R.string.health_diet_tab_1);
        tabTitles[1] = getResources().getString(R.string.health_diet_tab_2);
        tabTitles[2] = getResources().getString(R.string.health_diet_tab_4);
        // Posted so the fill call runs after the current onCreate pass, not during it.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setFillTab(tabTitles);
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        fragments = new ArrayList<>();
        // One fragment per title, each given its tab index and the shared listener, so a pick from
        // any tab follows the same dialog-and-cart path.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(SportTabFragments.newInstance(bmr, i,sportActionListener));
        }
        viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps the inner TabLayout's selection in step when the pager is swiped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the selected tab so getTabIndex reports it.
                tabIndex = tab.getPosition();
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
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
     * Extra keys here must match the ones initView reads, or the screen falls back to a null date
     * and a bmr of 0.
     */
    public static void to(Context context, CustomDate customDate, int bmr) {
        Logger.e("alex bmr = " + bmr);
        Intent intent = new Intent(context, HealthSportAddActivity.class);
        intent.putExtra("customDate", customDate);
        intent.putExtra("bmr",bmr);
        context.startActivity(intent);
    }

    @Override
    public HealthCartView getCartView() {
        return cartView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public HealthSportCartListAdapter getCartListAdapter() {
        return cartAdapter;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public interface SportActionListener {
        void onSportSelected(SportBean sport);

        void onItemClick(SportAddBean sportAddBean, int pos);

        void onItemDelete(SportAddBean sportAddBean, int pos);
    }

    /**
     * Created when the activity is constructed, so it is already set when onCreate hands it to the
     * fragments, the adapter and the search screen.
     */
    private SportActionListener sportActionListener = new SportActionListener() {
        @Override
        public void onSportSelected(SportBean sport) {
            // A new pick opens the add dialog; only a confirmed dialog reaches the cart.
            HealthDialogs.showExerciseBeanDialog(getSupportFragmentManager(), HealthSportAddActivity.this.getApplicationContext(), sport, bmr, new AddExerciseDialog.OnConfirmListener() {
                @Override
                public void onSportAdded( SportAddBean sportAddBean) {
                    // Report the search result the sport was added from, depending on its source type
                    if (sportAddBean.getExercise() != null && sportAddBean.getExercise().getFromType() == 1000) {
                        // fromType 1000 reports the search word with a fixed label and the
                        // exercise's own index, id and name.
                        SensorsTracker.getInstance().trackSearchResultClickDetail("motion", sportAddBean.getExercise().getSearchWord(), "搜索词", sportAddBean.getExercise().getIndex() + "", "motion", sportAddBean.getExercise().getId() + "", sportAddBean.getExercise().getName());
                    } else if (sportAddBean.getExercise() != null && sportAddBean.getExercise().getFromType() == 1001) {
                        // fromType 1001 reports the exercise name as the keyword and its
                        // search-word type, but the id and name of the sport originally passed in;
                        // any other type, or a null exercise, reports nothing.
                        SensorsTracker.getInstance().trackSearchResultClickDetail("motion", sportAddBean.getExercise().getName(), sportAddBean.getExercise().getSearchWortType(), sportAddBean.getExercise().getIndex() + "", "motion", sport.getId() + "", sport.getName());
                    }
                    // Runs whether or not anything was reported, so tracking never blocks adding.
                    getMPresenter().addToCart(sportAddBean);
                }
            });
        }

        @Override
        public void onItemClick(SportAddBean sportAddBean, int pos) {
            // Reopens an existing cart entry in the dialog; the confirmed result replaces the
            // entry at the same position through updateInCart.
            HealthDialogs.showExerciseDialog(getSupportFragmentManager(), HealthSportAddActivity.this.getApplicationContext(), sportAddBean, bmr, false, new AddExerciseDialog.OnConfirmListener() {
                @Override
                public void onSportAdded( SportAddBean sportAddBean) {
                    getMPresenter().updateInCart(sportAddBean, pos);
                }
            }, null);
        }

        @Override
        public void onItemDelete(SportAddBean sportAddBean, int pos) {
            // The position comes from the adapter's bounds-checked click handler.
            getMPresenter().removeFromCart(sportAddBean, pos);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are taken from the binding before initView, which uses all of them.
        titleView = getBinding().titleView;
        tabLayout = getBinding().tabLayout;
        viewPager = getBinding().vpExerciseDietCategoryList;
        cartView = getBinding().healthCart;
        listParentContent = getBinding().flExerciseDietAddedSignInListParentContent;
        cartList = getBinding().rvCartList;
        searchTextView = getBinding().searchTv;
        // A tap on the overlay behind the open cart list goes to onClearCartClick.
        getBinding().flExerciseDietAddedSignInListParentContent.setOnClickListener(this::onClearCartClick);
        getBinding().llExerciseDietSearch.setOnClickListener(this::onSearchClick);
        initView();
    }

    @Override
    public void onOpenList(boolean visible) {
        // Called by the cart bar to show or hide the overlay that holds the cart list.
        if(visible){
            listParentContent.setVisibility(View.VISIBLE);
        }else {
            listParentContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveList() {
        // A null or empty cart only shows a toast; no save request is sent.
        if(cartAdapter.getItems() == null || cartAdapter.getItems().size() == 0 ){
            showToast(R.string.health_sport_add_cart_null);
            return;
        }
        getMPresenter().submitPunch(customDate, cartAdapter.getItems());
    }

    @Override
    public void sportPunchSucc(List<HealthHomeBean.ExercisesTypeBean> myPunch) {
        // Closes the screen and publishes the saved list so other screens can refresh their
        // exercise data.
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.ExercisesTypeHolder(myPunch));
    }

    @Override
    public SportAddContract.Presenter createPresenter() {
        return new SportAddPresenter(this);
    }



    @SensorsDataInstrumented
    public void onClearCartClick(View view) {
        // Only collapses the cart list; the items stay in the cart.
        cartView.collapseList();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public void onSearchClick(View view) {
        // When isStateEnable is false, the click is still recorded but no search screen opens.
        if(!isStateEnable()){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        HealthSearchFragment addFragment  = HealthSearchFragment.newInstance(HealthSearchFragment.TYPE_SPORT, bmr);
        // Search results use the same listener, so a sport found by search goes through the same
        // dialog and into the same cart.
        addFragment.setSportListener(sportActionListener);
        transaction.add(R.id.fl_exercise_diet_fragment_content, addFragment);
        // Putting the transaction on the back stack lets Back remove the search fragment and
        // return to the tabs.
        transaction.addToBackStack("ExerciseDietSearchFragment");
        transaction.commit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
