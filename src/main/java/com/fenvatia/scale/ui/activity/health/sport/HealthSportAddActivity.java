/*
 * Hosts the screen for picking exercises into a cart and submitting them as one punch for a date.
 * onCreate reads the date and bmr extras and starts the presenter. It then builds three category
 * tabs. The tab fragments, the search fragment and the cart adapter all report user actions
 * through the single sportListener. The presenter edits the cart adapter's list and the cart
 * summary through getCartListAdapter and getCartView, and after a successful submit it calls
 * sportPunchSucc. tabIndex is updated by the tab listener and read back by the tab fragments.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.scale.ui.activity.health.bean.SportAddBean;
import com.fenvatia.scale.ui.activity.health.bean.SportBean;
import com.fenvatia.scale.ui.activity.health.dialog.HealthAddExerciseDialog;
import com.fenvatia.scale.ui.activity.health.diet.HealthDietSearchFragment;
import com.fenvatia.scale.ui.activity.health.diet.TabPagerAdapter;
import com.fenvatia.scale.ui.activity.health.view.HealthCartView;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import unnamed.AnalyticsTracker;

public class HealthSportAddActivity extends BaseMVPActivity<SportAddContract.SportAddPresenter>
    implements SportAddContract.SportAddView, HealthCartView.CartListener {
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
  @BindView(R.id.search_tv)
  TextView mSearchHintTv;

  /**
   * Holds the cart list that the presenter reads and replaces; the same instance backs the
   * expandable cart panel.
   */
  private CartAdapter cartAdapter;

  /**
   * Holds three titles, and the loop in initTabs creates one fragment per entry, so its length
   * sets the page count.
   */
  private String[] tabTitles = new String[3];
  private List<Fragment> fragments;
  private TabPagerAdapter pagerAdapter;

  /**
   * Value read from the intent, 0 when the extra is absent, and passed to every tab fragment, the
   * search fragment and the add and edit dialogs.
   */
  private int bmr;

  /**
   * Position of the selected tab; stays 0 until a tab selection is reported.
   */
  private int tabIndex;

  /**
   * Date the punch is recorded against; read from the intent and handed to submitCart.
   */
  private CustomDate customDate;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }


  /**
   * Builds the three tabs and their pages; bmr must already be read from the intent because each
   * fragment receives it at creation.
   */
  private void initTabs() {
    pagerAdapter =
        new TabPagerAdapter(getSupportFragmentManager());
    tabTitles[0] = getResources().getString(R.string.health_diet_tab_1);
    tabTitles[1] = getResources().getString(R.string.health_diet_tab_2);
    tabTitles[2] = getResources().getString(R.string.health_diet_tab_4);
    // Filling the tab layout is posted so it runs after the view has been laid out.
    mTabLayout.post(new Runnable() {
      @Override
      public void run() {
        mTabLayout.setFillTab(tabTitles);
      }
    });

    mTabLayout.setupWithViewPager(mViewPager);

    fragments = new ArrayList<>();
    for (int i = 0; i < tabTitles.length; i++) {
      fragments.add(SportFragmentFactory.create(bmr, i, sportListener));
    }

    // A limit of 5 exceeds the three pages, so every tab fragment stays alive instead of being
    // destroyed and reloaded when swiping.
    mViewPager.setOffscreenPageLimit(5);

    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
    pagerAdapter.setTitles(tabTitles);
    pagerAdapter.setFragments(fragments);
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.c(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
    mTabLayout.setupWithViewPager(mViewPager);
    // Selecting a tab records its index, which the tab fragments check before showing toasts, and
    // logs the tab's title as an analytics event.
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        tabIndex = tab.getPosition();
        AnalyticsTracker.onEvent("c_recordpunch_sporttype_click", tabTitles[tabIndex]);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  private void initView() {
    StatusBarUtil.setStatusBarTranslucent(this);
    StatusBarUtil.setStatusBarTextDark(this, true);
    // Both extras are read before mPresenter.init() and initTabs, since the tab fragments and the
    // later submit use them.
    customDate = (CustomDate) getIntent().getSerializableExtra("customDate");
    bmr = getIntent().getIntExtra("bmr", 0);
    // The presenter creates its model here, and submitCart uses that model.
    mPresenter.init();

    initTabs();

    customTitleView.setTitleText(getResources().getString(R.string.add_sport));
    mSearchHintTv.setText(getResources().getString(R.string.search_sport));

    healthCartView.setPunchType(-1);
    cartAdapter = new CartAdapter(this);
    cartAdapter.setActionListener(sportListener);
    cartListRecycleView.setLayoutManager(new LinearLayoutManager(this));
    cartListRecycleView.setAdapter(cartAdapter);
    // The activity receives the cart view's open and save callbacks; the summary starts at zero
    // items and zero calories.
    healthCartView.setCartClictListener(this);
    healthCartView.setCartSummary(0, 0);
  }

  /**
   * Starts this screen with the date and bmr extras that initView reads back under the same keys.
   */
  public static void to(Context context, CustomDate customDate, int bmr) {
    Timber.e("jordan bmr = " + bmr);
    Intent intent = new Intent(context, HealthSportAddActivity.class);
    intent.putExtra("customDate", customDate);
    intent.putExtra("bmr", bmr);
    context.startActivity(intent);
  }

  /**
   * Tapping the overlay that holds the cart list collapses the list.
   */
  @OnClick(R.id.fl_exercise_diet_added_sign_in_list_parent_content)
  void onCartLayoutClick() {
    healthCartView.collapseList();
  }

  @OnClick(R.id.ll_exercise_diet_search)
  void onSearchClick() {
    // Ignores the tap when the activity reports itself not in a usable state.
    if (!isStateEnable()) {
      return;
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction mFragTransaction = fragmentManager.b();
    HealthDietSearchFragment searchAddDietFragment =
        HealthDietSearchFragment.newInstance(1, bmr);
    searchAddDietFragment.setSportAddListener(sportListener);
    mFragTransaction.add(R.id.fl_exercise_diet_fragment_content, searchAddDietFragment);
    // Adding to the back stack lets the Back key remove the search fragment and return to the
    // tabs.
    mFragTransaction.addToBackStack("ExerciseDietSearchFragment");
    mFragTransaction.commit();
  }

  /**
   * Called by the cart view; shows or hides the overlay that holds the cart list.
   */
  @Override
  public void onOpenList(boolean isOpen) {
    if (isOpen) {
      cartListLayout.setVisibility(View.VISIBLE);
    } else {
      cartListLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onSaveList() {
    // An empty or null cart only shows a toast; nothing is sent.
    if (cartAdapter.getCartList() == null || cartAdapter.getCartList().size() == 0) {
      showToast(R.string.health_sport_add_cart_null);
      return;
    }
    mPresenter.submitCart(customDate, cartAdapter.getCartList());
  }

  /**
   * Called by the presenter after a successful submit; the screen closes and subscribers receive
   * the recorded exercises.
   */
  @Override
  public void sportPunchSucc(List<HealthHomeBean.ExercisesTypeBean> exercisesList) {
    finish();
    EventBus.getDefault().post(new HabitEvents.SportPunchEvent(exercisesList));
  }

  @Override
  public SportAddContract.SportAddPresenter createPresenter() {
    return new HealthSportAddPresenter(this);
  }

  /**
   * One listener shared by the tab fragments, the search fragment and the cart adapter, so every
   * add, edit or remove goes through the presenter.
   */
  SportActionListener sportListener = new SportActionListener() {
    @Override
    public void addSport(final SportBean sport) {
      SportDialogHelper.showAddDialog(getSupportFragmentManager(), getApplicationContext(), sport,
          bmr, new HealthAddExerciseDialog.OnSportAddListener() {
            @Override
            public void onSportAdd(SportAddBean bean) {
              SportBean sort = bean.getExercise();
              // Items with fromType 1000 or 1001 are logged as a search result, each with
              // different keyword arguments; items with any other fromType are added without this
              // tracking.
              if (sort != null && sort.getFromType() == 1000) {
                SensorsTracker.getInstance().trackSearchResult("motion", sort.getSearchWord(),
                    "\u641c\u7d22\u8bcd", sort.getIndex() + "", "motion", sort.getId() + "", sort.getName());
              } else if (sort != null && sort.getFromType() == 1001) {
                SensorsTracker.getInstance().trackSearchResult("motion", sort.getName(),
                    sort.getSearchWortType(), sort.getIndex() + "", "motion", sport.getId() + "", sport.getName());
              }

              // The item is added to the cart only once the dialog confirms it.
              mPresenter.addToCart(bean);
            }
          });
    }

    @Override
    public void editCartItem(SportAddBean food, final int position) {
      // Opens the dialog prefilled with the cart item; the confirmed bean replaces the item at the
      // same position.
      SportDialogHelper.showEditDialog(getSupportFragmentManager(), getApplicationContext(), food,
          bmr, new HealthAddExerciseDialog.OnSportAddListener() {
            @Override
            public void onSportAdd(SportAddBean bean) {
              mPresenter.updateCartItem(bean, position);
            }
          });
    }

    @Override
    public void removeCartItem(SportAddBean food, int position) {
      mPresenter.removeFromCart(food, position);
    }
  };

  @Override
  public CartAdapter getCartListAdapter() {
    return cartAdapter;
  }

  @Override
  public HealthCartView getCartView() {
    return healthCartView;
  }

  /**
   * Read by the collected-sports fragment to decide whether to show its empty and error toasts.
   */
  public int getTabIndex() {
    return tabIndex;
  }

  public interface SportActionListener {
    void addSport(SportBean sport);

    void editCartItem(SportAddBean cartbean, int position);

    void removeCartItem(SportAddBean cartbean, int position);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public int getLayoutId() {
    // This screen uses the activity_diet_add_activity layout, which matches the diet-named view
    // ids bound above.
    return R.layout.activity_diet_add_activity;
  }
}
