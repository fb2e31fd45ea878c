/*
 * Lets the user pick foods into a cart and submit them as a diet record for a date and meal type
 * read from the launching intent. Five tab fragments, a search fragment, the cart rows and barcode
 * lookups all send food choices through foodActionListener, which opens an amount dialog and
 * passes the result to FoodCartPresenter. The presenter reaches the cart view and adapter through
 * the getters. Saving takes one of three presenter paths, chosen by selectedMode and punchBean.
 * The screen registers with EventBus in onCreate, unregisters in onDestroy, and closes itself when
 * a success event arrives.
 */
package com.fenvatia.haoqing.health.diet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthDialogs;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.databinding.ActivityDietAddActivityBinding;
import com.fenvatia.haoqing.health.diet.upload.PackageFoodUploadActivity;
import com.fenvatia.haoqing.health.view.HealthCartView;
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanParams;
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanSourceEnum;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import analytics2.SensorsTracker;

import app.dialog2.BottomTipDialog;

import app.diet.food.DietAddListener;
import food.FoodFragmentFactory;
import app.diet.food.FoodPagerAdapter;
import app.diet.food.HealthSearchFragment;

import logging.Logger;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;

import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanQRCodeActivity;

import app.ui.ViewClickKt;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/healthmodule/activity/addDiet")
public class HealthDietAddActivity extends BaseMVPViewBindingActivity<FoodCartPresenter, ActivityDietAddActivityBinding> implements DietContracts.DietAddHost, HealthCartView.CartClickListener {

    /**
     * Defaults to 6 when the intent has no "key_punch_type". It is handed to the cart view and the
     * fast sign-in screen, and returned by getPunchType.
     */
    public int punchType;
    public FoodsTypeBean punchBean;
    public HealthDietCartListAdapter cartListAdapter;

    public CustomTitleView titleView;
    public EnhanceTabLayout tabLayout;
    public ViewPager viewPager;
    public FoodPagerAdapter pagerAdapter;
    public List<Fragment> fragments;
    public HealthCartView cartView;
    public RecyclerView cartRecyclerView;
    /**
     * Fixed at five slots. initTabs fills all of them and builds one fragment per slot, so the tab
     * count follows this length.
     */
    public String[] tabTitles = new String[5];
    public CustomDate punchDate; // 添加的日期
    public int recommendCalorie;//推荐摄入点
    /**
     * At 0, onSaveList saves the cart for punchDate. Any other value sends the items to
     * showFoodList instead.
     */
    public int selectedMode = 0;
    public FrameLayout addedSignInListContainer;
    /**
     * Updated by the tab selection listener and exposed through getTabIndex; initialTabIndex only
     * picks the starting page.
     */
    public int tabIndex = 0;

    public int initialTabIndex = 0; // 初始 tab
    public boolean showFastSignInMenu = true; // 是否显示快签菜单
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取传进来数据
        punchType = getIntent().getIntExtra("key_punch_type", 6);
        initialTabIndex = getIntent().getIntExtra("key_tab_index", 0);
        recommendCalorie = getIntent().getIntExtra("key_recommend_calorie", 1500);
        // getSerializableExtra returns null when the key is absent, so both of these values can be
        // null.
        punchDate = (CustomDate) getIntent().getSerializableExtra("key_punch_time");
        punchBean = (FoodsTypeBean) getIntent().getSerializableExtra("key_punch_bean");
        showFastSignInMenu = getIntent().getBooleanExtra("key_show_fast_card_menu", true);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleView = getBinding().titleView;
        tabLayout = getBinding().tabLayout;
        viewPager = getBinding().vpExerciseDietCategoryList;
        cartView = getBinding().healthCart;
        addedSignInListContainer = getBinding().flExerciseDietAddedSignInListParentContent;
        cartRecyclerView = getBinding().rvCartList;
        getBinding().ivFoodBarCodeScan.setVisibility(View.VISIBLE);
        // The three views share one handler that ignores repeat clicks within 1000 ms and
        // dispatches on view id. The lambda must return a value, so it returns null after
        // dispatching.
        ViewClickKt.setThrottledClickListeners(new View[]{getBinding().llExerciseDietSearch, getBinding().flExerciseDietAddedSignInListParentContent, getBinding().ivFoodBarCodeScan},
                1000, view -> {
                    int id = view.getId();
                    if (id == R.id.ll_exercise_diet_search) {
                        onSearchClick(view);
                    } else if (id == R.id.fl_exercise_diet_added_sign_in_list_parent_content) {
                        onCartContentClick(view);
                    } else if (id == R.id.iv_food_bar_code_scan) {
                        HealthDietAddActivity.this.startBarCodeScan();
                    }
                    return null;
                });

        // Runs only after the binding fields above are assigned, because the setup code reads
        // them.
        initView();
    }

    private void initView() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(HealthDietAddActivity.this, true);
        initTabs();
        getMPresenter().init();
        initFastSignInTitle();
        cartView.setPunchType(punchType);
        cartListAdapter = new HealthDietCartListAdapter(this);
        cartListAdapter.setListener(foodActionListener);
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cartRecyclerView.setAdapter(cartListAdapter);
        cartView.setCartClictListener(this);
        // The cart starts empty, so the badge starts from zero values until the presenter updates
        // it.
        cartView.updateBadge(0, 0);
    }

    private void initFastSignInTitle() {
        // When the intent turns the menu off, the right title area is set to mode 0 and no click
        // handler is attached.
        if (!showFastSignInMenu) {
            titleView.setRightShowMode(0);
            return;
        }
        View rightView = titleView.getRightTextView();
        titleView.setRightTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        titleView.setRightText(getResources().getString(R.string.fast_sign_in_title));
        rightView.setOnClickListener(v -> {
            // Opens the fast sign-in screen with this screen's calorie target, meal type, date,
            // meal bean and mode.
            DietFastSignInActivity.go(this, recommendCalorie, punchType, punchDate.toZeoDateUnix(), null, punchBean, selectedMode);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    private void initTabs() {
        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());
        tabTitles[0] = getResources().getString(R.string.health_diet_tab_1);
        tabTitles[1] = getResources().getString(R.string.health_diet_tab_2);
        tabTitles[2] = getResources().getString(R.string.health_diet_tab_3);
        tabTitles[3] = getResources().getString(R.string.health_diet_tab_4);
        tabTitles[4] = getResources().getString(R.string.health_diet_tab_5);

        // Posted so the tab spacing is computed after the tab layout has been attached and
        // measured.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setFillTabWithFixDistance(tabTitles);
            }
        });
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each tab index asks the factory for its own fragment. All of them share
            // foodActionListener, so a pick from any tab goes through the same dialog and
            // presenter call.
            fragments.add(FoodFragmentFactory.create(i, foodActionListener));
        }
        // With five pages, a limit of 5 keeps every tab fragment alive while the user swipes.
        viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab indicator in step with swipes, and setupWithViewPager keeps tab taps in
        // step with the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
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
        // Deferred until the adapter is attached. An index outside the page count is ignored: for
        // example, 7 with 5 pages leaves the pager on page 0.
        tabLayout.post(() -> {
            if (viewPager != null && viewPager.getAdapter() != null) {
                if (initialTabIndex < viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(initialTabIndex, true);
                }
            }
        });
    }

    /**
     * Used by the tab fragments, the search fragment, the cart adapter and the barcode lookup.
     * Each path ends in a presenter call that changes the cart.
     */
    public DietAddListener foodActionListener = new DietAddListener() {
        @Override
        public void onPackageSelected(FoodPackageBean packageItem) {
            // A null package or a package with no food list is ignored, so the cart stays
            // unchanged.
            if (packageItem != null && packageItem.getFoods() != null) {
                getMPresenter().showCartFoods(packageItem.getFoods());
            }
        }

        @Override
        public void onFoodEdit(FoodAddBean cartFood, int index) {

            // Reopens the amount dialog for the row's food. The dialog result replaces the cart
            // entry at the adapter position.
            HealthDialogs.showAddFoodDialog(getSupportFragmentManager(), cartFood.getFood(),
                    foodAddBean -> getMPresenter().updateFood(foodAddBean, index));
        }

        @Override
        public void onFoodDelete(FoodAddBean cartFood) {
            getMPresenter().removeFood(cartFood);
        }

        @Override
        public void onFoodSelected(FoodBean foodInfo) {
            HealthDialogs.showAddFoodDialog(getSupportFragmentManager(), foodInfo, foodAddBean -> {
                FoodBean searchFood = foodAddBean.getFood();
                // Only fromType 1000 and 1001 send a search-click event, with different fields for
                // each. For any fromType, the food is still added to the cart afterwards.
                if (searchFood != null && searchFood.getFromType() == 1000) {
                    SensorsTracker.getInstance().trackSearchResultClickDetail("food", searchFood.getSearchWord(),
                            "搜索词", "" + searchFood.getIndex(), "food", searchFood.getId() + "",
                            searchFood.getName());
                } else if (searchFood != null && searchFood.getFromType() == 1001) {
                    SensorsTracker.getInstance().trackSearchResultClickDetail("food",
                            searchFood.getName(), searchFood.getSearchWortType(), "" + searchFood.getIndex(), "food", foodInfo.getId() + "",
                            foodInfo.getName());
                }
                getMPresenter().addFood(foodAddBean);
            });
        }
    };

    @Override
    public FoodCartPresenter createPresenter() {
        return new FoodCartPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Clicking the overlay around the cart list collapses it. onOpenList then hides the overlay.
     */
    public void onCartContentClick(View view) {
        cartView.collapseList();
    }

    public void onSearchClick(View view) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The search fragment is placed over the content container and pushed on the back stack,
        // so Back removes it and shows the tabs again. commitAllowingStateLoss lets this commit go
        // through even after state has been saved, but the fragment may then be lost on restore.
        HealthSearchFragment healthSearchFragment = HealthSearchFragment.newInstance(HealthSearchFragment.TYPE_FOOD, 0);
        healthSearchFragment.setFoodListener(foodActionListener);
        fragmentTransaction.add(R.id.fl_exercise_diet_fragment_content, healthSearchFragment);
        fragmentTransaction.addToBackStack("ExerciseDietSearchFragment");
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Subscribe
    public void onPunchAppendFoodSucc(HealthDataHolder.FoodAppendSuccessEvent event) {
        // Skips a second finish when the activity is already closing.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @Subscribe
    public void onPunchDietSucc(HealthDataHolder.PunchDietSuccessEvent event) {
        finish();
    }

    @Override
    public void onOpenList(boolean isOpen) {
        // The cart view reports its list state here, and the overlay container is shown only while
        // the list is open.
        if (isOpen) {
            addedSignInListContainer.setVisibility(View.VISIBLE);
        } else {
            addedSignInListContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSaveList() {
        // An empty cart shows a toast and sends nothing to the presenter.
        if (cartListAdapter.getItems() == null || cartListAdapter.getItems().size() == 0) {
            showToast(R.string.health_diet_add_cart_null);
            return;
        }
        // Example: with selectedMode 0 and a punchBean marked as a fast card, the user must
        // confirm in a dialog first. With selectedMode 0 and a null punchBean, the items are saved
        // for punchDate at once.
        if (selectedMode != 0) {
            getMPresenter().showFoodList(cartListAdapter.getItems(), 0);
        } else {
            // 如果是快签，先弹框确认
            if (punchBean != null && punchBean.isFastCard()) {
                showFastSignInChangeDialog();
            } else {
                getMPresenter().showDayFoods(punchDate, cartListAdapter.getItems());
            }
        }
    }

    /**
     * The "no" button carries the confirm label and runs the save. The "yes" button carries the
     * cancel label and only dismisses. The finishing check keeps the dialog from opening over a
     * closing activity.
     */
    public final void showFastSignInChangeDialog() {
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(HealthDietAddActivity.this,
                getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_fastsigin_change_dialog_message));
        ymDialogYesNo.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
            dialog.dismiss();
            getMPresenter().showDayFoods(punchDate, cartListAdapter.getItems());
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        ymDialogYesNo.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (isFinishing()) {
            return;
        }
        ymDialogYesNo.show();

    }

    @Override
    public void dietPunchSucc(FoodsTypeBean bean) {
        // Closes this screen and then posts DietPunchSuccessEvent. That type differs from the
        // PunchDietSuccessEvent this class subscribes to.
        finish();
        EventBus.getDefault().post(new HealthDataHolder.DietPunchSuccessEvent());
    }

    @Override
    public HealthCartView getCartView() {
        return cartView;
    }

    @Override
    public HealthDietCartListAdapter getCartListAdapter() {
        return cartListAdapter;
    }

    @Override
    public FoodsTypeBean getFoodsTypeBean() {
        return punchBean;
    }

    @Override
    public int getPunchType() {
        return punchType;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Runs after the permission explanation dialog. It requests the camera, opens the food barcode
     * scanner if access is granted, and otherwise offers to open settings.
     */
    public static class CameraPermissionTask implements Runnable {
        private final HealthDietAddActivity activity;
        private final PermissionRequester requester;

        public CameraPermissionTask(HealthDietAddActivity activity, PermissionRequester requester) {
            this.activity = activity;
            this.requester = requester;
        }

        @SuppressLint("CheckResult")
        @Override
        public void run() {
            requester.request("android.permission.CAMERA")
                    .subscribe(granted -> {
                        Logger.e("扫描 摄像头权限：" + granted);
                        if (granted) {
                            ScanQRCodeActivity.Companion.launch(activity, ScanSourceEnum.FOOD_BAR_CODE_SCAN);
                        } else {
                            PermissionHelper.showGoToSettingsDialog(activity, ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.permission_camera_desc));
                        }
                    });
        }
    }

    public final void startBarCodeScan() {
        PermissionRequester permissionRequester = new PermissionRequester(this);
        // If the camera is already allowed, the scanner opens directly and the explanation dialog
        // is skipped.
        if (permissionRequester.hasPermission("android.permission.CAMERA")) {
            ScanQRCodeActivity.Companion.launch(this, ScanSourceEnum.FOOD_BAR_CODE_SCAN);
        } else {
            PermissionHelper.showRequestPermissionDialog(getSupportFragmentManager(), com.fenvatia.haoqing.base.view.R.string.permission_camera_request_desc, new CameraPermissionTask(this, permissionRequester));
        }
    }

    /**
     * Delivered on the main thread. Scans from other sources are ignored, and the scanned content
     * is passed on to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResultEvent(ScanParams.ScanInfo scanInfo) {
        if (scanInfo.source == ScanSourceEnum.FOOD_BAR_CODE_SCAN) {
            getMPresenter().showMessage(scanInfo.content);
        }
    }

    @Override
    public void showFoodInfoByBarCode(String barCode, FoodBean foodInfo) {
        // The tracking event records whether the code matched, with a not-found label only when
        // foodInfo is null.
        SensorsTracker.getInstance().trackFoodEwm("搜索", foodInfo != null, foodInfo != null ? "" : "无此条形码");
        if (foodInfo == null) {
            BottomTipDialog dialog = BottomTipDialog.newWithConfirmListener(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.prompt), true, 0, false,
                    ResourceUtils.getString(R.string.health_food_bar_code_search_empty_tip), null,
                    ResourceUtils.getString(R.string.health_food_bar_code_search_empty_fill), ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel),
                    Gravity.CENTER, true, true, true, true, () -> PackageFoodUploadActivity.start(HealthDietAddActivity.this));
            dialog.show(getSupportFragmentManager(), "BarCodeNoResultDialog");
        } else {
            // A matched barcode follows the same path as tapping a food in a tab: the amount
            // dialog, then addFood.
            foodActionListener.onFoodSelected(foodInfo);
        }
    }
}
