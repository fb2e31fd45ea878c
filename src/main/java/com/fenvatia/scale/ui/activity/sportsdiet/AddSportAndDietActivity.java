/*
 * Lets the user pick exercises or foods for one exercise session or meal from tabbed lists, shows
 * a running calorie total in a bottom bar, and uploads the whole selection as one JSON batch. The
 * mode comes from the launching intent: 11 selects exercise and any other value selects food. The
 * selection lives in the ObserverManager singleton. This activity clears that singleton on create
 * and on destroy, and listens to it through onAdd and onRemove to refresh the bottom bar and the
 * selection popup. A pager adapter creates the tab list fragments as needed and tells each one
 * which tab is showing. Saving starts from the complete button or from back, and the activity
 * finishes when the request answers, whatever the outcome.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.util7.ActivityTransitions;
import app.date.DensityUtils;
import logging.Logger;
import com.fenvatia.scale.component.SportDietPopup;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.logic.db.AsyncQueryTask;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.sportdiet.ExerciseSource;
import com.fenvatia.scale.logic.sportdiet.ExerciseSourceProvider;
import com.fenvatia.scale.logic.sportdiet.FoodBrandRepository;
import com.fenvatia.scale.logic.sportdiet.ObserverManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.dialog.CustomAlertDialog;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddSportAndDietActivity extends FenvatiaBaseActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemLongClickListener,
        ObserverManager.SportChangeListener {
    /**
     * Intent extra key that carries the mode. It is also forwarded to the search screen so that
     * screen opens in the same mode.
     */
    private static final String EXTRA_SPORT_DIET_TYPE = "key_sport_diet_type";
    private ViewGroup bottomLayout;
    private TabLayout tabLayout;
    private HotgroupCardColorBlockLayout colorBlockLayout;
    private List<ExerciseSource.TabInfo> tabItems;
    private ExerciseSource dataProvider;
    /**
     * Fetched from ObserverManager in initViews. It is read for the count badge, the popup and the
     * upload, and removeItem indexes it by popup position.
     */
    private ArrayList<MySportVo> selectedItems;
    /**
     * Mode from the intent, defaulting to 0 when absent. 11 means exercise, and 0 to 3 pick the
     * meal kinds marked in initBottmImage.
     */
    private int sportDietType;
    private SportDietPopup popupWindow;
    private View listBg;
    private TextView bottomText;
    private TextView foodDot;
    private TextView completeButton;
    private View bottomHead;
    private final String logTag = AddSportAndDietActivity.class.getSimpleName();
    /**
     * True while an upload is in flight. It is cleared by the response callbacks or by the delayed
     * task in saveAddedFoodOrSport.
     */
    private boolean saving = false;
    private ImageView bottomImage;
    /**
     * Non-null only while the brand sub-list is shown. onBackPressed uses it to pop that fragment
     * instead of saving.
     */
    private FoodListByBrandFragment brandFragment;
    /**
     * Index of the highlighted tab, so onPageSelected can return the previous tab to its normal
     * look.
     */
    private int currentPageIndex = 0;

    /**
     * List fragments keyed by pager position, stored as the adapter creates them. A later creation
     * at the same position replaces the entry. onPageSelected looks them up here to switch data.
     */
    private SparseArray<SportOrFoodListFragment> fragments =
            new SparseArray<SportOrFoodListFragment>();

    /**
     * Starts this screen in the given mode. For example, 11 opens the exercise lists and 2 opens
     * the dinner lists.
     */
    public static void goActivity(Context activity, int sportDietType) {
        Intent intent = new Intent(activity, AddSportAndDietActivity.class);
        intent.putExtra(EXTRA_SPORT_DIET_TYPE, sportDietType);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsportanddiet);
        sportDietType = getIntent().getIntExtra(EXTRA_SPORT_DIET_TYPE, 0);
        // Registers for add and remove callbacks, then wipes any selection left in the shared
        // manager. This runs before initViews, so the bottom bar starts at zero calories.
        ObserverManager.getInstance().addListener(this);
        ObserverManager.getInstance().clearItems();
        ObserverManager.getInstance().resetState();
        ObserverManager.getInstance().setCurrentType(0);
        // initData must run before initViews, because the pager adapter and the tab loop both read
        // tabItems.
        initData();
        initViews();
    }

    private void initData() {
        // Sport mode takes its tabs from ExerciseSourceProvider and food mode from
        // FoodBrandRepository; both are used only through ExerciseSource.getTabs.
        if (isSportMode()) {
            dataProvider = new ExerciseSourceProvider(this);
        } else {
            dataProvider = new FoodBrandRepository(this);
        }
        tabItems = dataProvider.getTabs();
    }

    private void initViews() {
        initTitle();
        findViewById(R.id.search_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AddSportAndDietActivity.this, SportOrDietSearchActivity.class);
                i.putExtra(EXTRA_SPORT_DIET_TYPE, sportDietType);
                startActivity(i);
                ActivityTransitions.applyTransition(AddSportAndDietActivity.this, 7);
            }
        });
        bottomText = (TextView) findViewById(R.id.add_result_bottom_text);
        completeButton = (TextView) findViewById(R.id.complet_add_food_diet);
        colorBlockLayout = (HotgroupCardColorBlockLayout) findViewById(R.id.add_sport_diet_block);
        listBg = findViewById(R.id.list_bg);
        foodDot = (TextView) findViewById(R.id.food_dot);
        bottomHead = (View) findViewById(R.id.bottom_head);
        bottomLayout = (ViewGroup) findViewById(R.id.add_result_bottom_layout);
        bottomImage = (ImageView) findViewById(R.id.add_sport_diet_img);
        tabLayout = (TabLayout) findViewById(R.id.tab_ll);
        ViewPager pager = (ViewPager) findViewById(R.id.view_ll);
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddedFoodOrSport();
            }
        });
        // Builds a new list fragment for each requested position, passing the mode and that tab's
        // name, and records it in fragments before returning it.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                int mode = sportDietType;
                fragments.put(position, SportOrFoodListFragment.newInstance(mode, tabItems.get(position).getName()));
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return tabItems.size();
            }
        };
        // Must be fetched before refreshBottomResult below, which reads its size whenever the
        // calorie total is non-zero.
        selectedItems = ObserverManager.getInstance().getSelectedItems();

        pager.setAdapter(adapter);
        /** TabLayout与ViewPager的关联仅仅需要这一行代码 */
        tabLayout.setupWithViewPager(pager);

        // Gives each tab the icon-and-label layout in its normal state. Tab i maps to
        // tabItems.get(i), because the tabs are built from the adapter, whose count is
        // tabItems.size().
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            ExerciseSource.TabInfo tabInfo = tabItems.get(i);
            if (tab != null) {
                View v = LayoutInflater.from(this).inflate(R.layout.sport_food_tab, null);
                ImageView img = ((ImageView) v.findViewById(R.id.tab_icon));
                TextView text = ((TextView) v.findViewById(R.id.tab_text));
                text.setText(tabInfo.getName());
                img.setBackgroundResource(tabInfo.getNormalIcon());
                tab.setCustomView(v);
            }
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // currentPageIndex starts at 0, so onPageSelected ignores position 0. That is why the
        // first tab's selected look is applied by hand here.
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(0);
        updateTab(tabLayout.getTabAt(0), true, 0);
        refreshBottomResult();
        initBottmImage();
        bottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bottom text toggles the popup. An open popup is closed, and an empty
                // selection opens nothing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                if (selectedItems == null || selectedItems.size() == 0) {
                    return;
                }

                // The popup is created once and reused. Its height fills the screen above the
                // bottom bar. Dismissing it restores the transparent header and hides the dimming
                // list background.
                if (popupWindow == null) {
                    popupWindow = new SportDietPopup(AddSportAndDietActivity.this, selectedItems);
                    popupWindow.setOnItemLongClickListener(AddSportAndDietActivity.this);
                    popupWindow.setHeight(DensityUtils.getScreenHeight(AddSportAndDietActivity.this)
                            - bottomLayout.getHeight());
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            bottomHead.setBackgroundColor(getResources().getColor(R.color.alpha));
                            listBg.setVisibility(View.GONE);
                        }
                    });
                }
                // dpToPx(0) is zero, so the popup drops down directly from the bottom layout.
                int offsetY = DensityUtils.dpToPx(0);
                popupWindow.showAsDropDown(bottomLayout, 0, offsetY);
                listBg.setVisibility(View.VISIBLE);
                bottomHead.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
    }

    /**
     * Rebuilds the tab's custom view with either the selected icon and green text or the normal
     * icon and dark text. A null tab is ignored, and position must be a valid tabItems index.
     */
    private void updateTab(TabLayout.Tab tab, boolean isSelect, int position) {
        if (tab == null) {
            return;
        }
        tab.setCustomView(null);
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.sport_food_tab, null);
        ImageView img = ((ImageView) v.findViewById(R.id.tab_icon));
        TextView text = ((TextView) v.findViewById(R.id.tab_text));
        text.setText(tabItems.get(position).getName());
        if (isSelect) {
            img.setBackgroundResource(tabItems.get(position).getSelectedIcon());
            text.setTextColor(getResources().getColor(R.color.bg_check_green));
        } else {
            img.setBackgroundResource(tabItems.get(position).getNormalIcon());
            text.setTextColor(getResources().getColor(R.color.black_dark));
        }
        tab.setCustomView(v);
    }

    private void initTitle() {
        CustomTitleView title = (CustomTitleView) findViewById(R.id.title);
        TextView searchText = (TextView) findViewById(R.id.search_tv);
        if (isSportMode()) {
            title.setTitleResource(this.getString(R.string.add_sport));
            searchText.setText(this.getString(R.string.search_sport));
        } else {
            title.setTitleResource(this.getString(R.string.add_food));
            searchText.setText(this.getString(R.string.search_food));
        }
    }

    /**
     * Picks the bottom image by mode. A value other than 11 or 0 to 3 leaves the layout's image
     * unchanged.
     */
    public void initBottmImage() {
        if (sportDietType == 11) {//运动
            bottomImage.setImageResource(R.drawable.health_add_sport_c);
        } else if (sportDietType == 0) {//早餐
            bottomImage.setImageResource(R.drawable.health_add_breakfast_c);
        } else if (sportDietType == 2) {//晚餐
            bottomImage.setImageResource(R.drawable.health_add_dinner_c);
        } else if (sportDietType == 1) {//午餐
            bottomImage.setImageResource(R.drawable.health_add_lunch_c);
        } else if (sportDietType == 3) {//加餐
            bottomImage.setImageResource(R.drawable.health_add_meal_c);
        }
    }

    /**
     * Builds the bottom text from a string array indexed by mode: 11 maps to element 0, and modes
     * 0 to 3 map to elements 1 to 4. For example, mode 2 with a 350 calorie total shows array[3] +
     * " 350 " + the calorie word. The default colors apply to mode 0; the other branches override
     * them.
     */
    private void refreshBottomResult() {
        String[] array = getResources().getStringArray(R.array.add_sport_diet_type);
        int calory = ObserverManager.getInstance().getTotalCalory();
        int blockColor = R.color.sport_diet_add_result;
        int descColor = R.color.sport_diet_add_result_50;
        if (sportDietType == 11) {
            bottomText.setText(array[0] + " " + calory + " " + getString(R.string.calorie));
            descColor = R.color.sport_diet_report_text_color_50;
            blockColor = R.color.sport_diet_report_text_color;
        } else if (sportDietType == 0) {
            bottomText.setText(array[1] + " " + calory + " " + getString(R.string.calorie));
        } else if (sportDietType == 1) {
            bottomText.setText(array[2] + " " + calory + " " + getString(R.string.calorie));
            descColor = R.color.title_blue_50;
            blockColor = R.color.sport_diet_report_diet_color;
        } else if (sportDietType == 2) {
            bottomText.setText(array[3] + " " + calory + " " + getString(R.string.calorie));
            descColor = R.color.sport_diet_dinner_color_50;
            blockColor = R.color.sport_diet_dinner_color;
        } else if (sportDietType == 3) {
            bottomText.setText(array[4] + " " + calory + " " + getString(R.string.calorie));
            descColor = R.color.sport_diet_extral_meal_color_50;
            blockColor = R.color.sport_diet_extral_meal_color;
        }
        // A zero total shows the faded color, hides the count badge and disables the complete
        // button. Otherwise the full color is shown and the badge shows the number of selected
        // items, for example "3" for three items.
        if (calory == 0) {
            colorBlockLayout.setmBackgroundColor(getResources().getColor(descColor));
            foodDot.setVisibility(View.GONE);
            completeButton.setEnabled(false);
        } else {
            colorBlockLayout.setmBackgroundColor(getResources().getColor(blockColor));
            foodDot.setVisibility(View.VISIBLE);
            foodDot.setText("" + selectedItems.size());
            completeButton.setEnabled(true);
        }
    }

    private boolean isSportMode() {
        return sportDietType == 11;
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
     * Back closes the brand sub-list when it is open. Otherwise it acts like the complete button:
     * it saves, or simply finishes when nothing is selected.
     */
    @Override
    public void onBackPressed() {
        if (null != brandFragment) {
            brandFragment.getFragmentManager().popBackStack();
            brandFragment = null;
        } else {
            saveAddedFoodOrSport();
        }

    }

    /**
     * With an empty selection it finishes at once. Otherwise it shows the load dialog. If an
     * upload is already running, it schedules a task that clears send key 404 on the HTTP manager
     * and resets the flag after 6000 ms, then returns without sending again. If no upload is
     * running, it marks saving and sends the exercise or diet batch according to the mode.
     */
    public void saveAddedFoodOrSport() {
        if (selectedItems.size() == 0) {
            finish();
            return;
        }
        showLoadDialog(false);
        Logger.debug(logTag, "onSaveAllMessage" + saving);
        if (saving) {
            ActivityStack.getInstance().runDelayed(new Runnable() {

                @Override
                public void run() {
                    AppOkHttpManager.getInstance().clear(404);
                    saving = false;
                }
            }, 6000L);
            return;
        }
        saving = true;
        if (sportDietType == 11) {
            saveSport();
        } else {
            saveDiet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
        hideLoadDialog();
        ObserverManager.getInstance().clearItems();
        ObserverManager.getInstance().resetState();
        ObserverManager.getInstance().removeListener(this);
        ObserverManager.getInstance().setCurrentType(0);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Reselecting the current page does nothing. Otherwise it swaps the highlight and asks the
     * fragment recorded at that position to load the tab's data. SparseArray.get returns null when
     * no fragment is recorded there, and the resulting exception is caught and printed.
     */
    @Override
    public void onPageSelected(int position) {
        if (currentPageIndex == position) {
            return;
        }
        if (null == tabItems) {
            return;
        }
        updateTab(tabLayout.getTabAt(currentPageIndex), false, currentPageIndex);
        updateTab(tabLayout.getTabAt(position), true, position);
        currentPageIndex = position;
        try {
            fragments.get(position).changeData(tabItems.get(position).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * onAdd and onRemove both refresh the bottom bar and, once it exists, the popup list.
     */
    @Override
    public void onAdd(MySportVo vo) {
        refreshBottomResult();
        if (null != popupWindow) {
            popupWindow.refresh();
        }
    }

    @Override
    public void onRemove(MySportVo vo) {
        refreshBottomResult();
        if (null != popupWindow) {
            popupWindow.refresh();
        }
    }

    /**
     * A long press on a popup row asks for confirmation. On yes it records an analytics event and
     * removes that row's item. It returns true so the long press is consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        final CustomAlertDialog dialog = new CustomAlertDialog(this, getString(R.string.menberDeltitle),
                getString(R.string.delete_record));
        dialog.setPositiveButton(getString(R.string.btnYes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AnalyticsTracker.onEvent("c_sd_delete");
                removeItem(position);
            }
        }).setNegativeButton(getString(R.string.btnCancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return true;
    }

    /**
     * The popup is built from selectedItems, and position is used directly as an index into that
     * list. Removal goes through the manager and is then announced. An open popup closes once the
     * list is empty.
     */
    private void removeItem(int position) {
        MySportVo vo = selectedItems.get(position);
        ObserverManager.getInstance().removeSelected(vo);
        ObserverManager.getInstance().notifyRemoved(vo);
        if (null != popupWindow && popupWindow.isShowing()) {
            if (selectedItems.size() == 0) {
                popupWindow.dismiss();
            }
        }
        Logger.info(logTag, "删除某项" + position + " " + vo.getName() + " " + vo.getCaloryCount() + " " + vo.getId() + " ");
    }

    /**
     * Builds the JSON array by concatenation. Each item's toBatchFoodOperaString fragment is
     * wrapped in braces with "status":1 appended, and commas go between items. For example, two
     * items give [{a, "status":1 },{b, "status":1 }]. An empty list would give [], but
     * saveAddedFoodOrSport never calls this with an empty list.
     */
    private void saveDiet() {
        String json = "[";
        MySportVo sportVo;
        for (int i = 0; i < selectedItems.size(); i++) {
            sportVo = selectedItems.get(i);
            json += "{" + sportVo.toBatchFoodOperaString() + ", \"status\":1 }";

            if (i != selectedItems.size() - 1) {
                json += ",";
            }

        }
        json += "]";
        AppOkHttpManager.getInstance().send(404, new HttpCallback<ArrayList<MySportVo>>() {

            @Override
            protected void onResponse(ArrayList<MySportVo> rs, HttpResponse2 response) {
                // Success requires the Succeed code, result 0 and a non-null list. The returned
                // items are then written through AsyncQueryTask and handed to the manager with the
                // current mode. Either way the flag is cleared and the activity finishes.
                if (response.getCode() == ResponseCode.Succeed
                        && response.getResult() == 0 && null != rs) {
                    new AsyncQueryTask(MainApplication.mContext).create(rs, MySportVo.class);
                    ObserverManager.getInstance().onItemsSaved(sportDietType, rs);
                } else {
                    showToast(getString(R.string.noNetwork));
                }
                saving = false;
                finish();
            }

            // On an IOException it shows the no-network toast, clears the flag and finishes, the
            // same as a failed response.
            @Override
            protected void onFailure(IOException exception) {
                super.onFailure(exception);
                showToast(getString(R.string.noNetwork));
                saving = false;
                finish();
            }
        }, 603, json, CacheType.forcenetwork);
    }

    /**
     * Same flow as saveDiet, but it uses toBatchSportOperaString, send code 604, and reports type
     * 11 to the manager.
     */
    private void saveSport() {
        String json = "[";
        MySportVo sportVo;
        for (int i = 0; i < selectedItems.size(); i++) {
            sportVo = selectedItems.get(i);
            json += "{" + sportVo.toBatchSportOperaString() + ", \"status\":1 }";

            if (i != selectedItems.size() - 1) {
                json += ",";
            }

        }
        json += "]";
        AppOkHttpManager.getInstance().send(404, new HttpCallback<ArrayList<MySportVo>>() {

            @Override
            protected void onResponse(ArrayList<MySportVo> rs, HttpResponse2 response) {
                Logger.debug(logTag, "服务器返回 " + response.getCode() + " " + (response.getResult() == 0));
                if (response.getCode() == ResponseCode.Succeed
                        && response.getResult() == 0 && null != rs) {
                    new AsyncQueryTask(MainApplication.mContext).create(rs, MySportVo.class);
                    ObserverManager.getInstance().onItemsSaved(11, rs);
                } else {
                    showToast(getString(R.string.noNetwork));
                }
                saving = false;
                finish();
            }

            @Override
            protected void onFailure(IOException exception) {
                super.onFailure(exception);
                showToast(getString(R.string.noNetwork));
                saving = false;
                finish();
            }
        }, 604, json, CacheType.forcenetwork);
    }


    /**
     * Shows the brand food list in the overlay container. The second argument is stored under the
     * "sportDietType" argument key. The container is hidden again when the fragment reports that
     * it has finished.
     */
    public void openBrandFragment(String brand, int calorie) {
        brandFragment = new FoodListByBrandFragment();
        brandFragment = new FoodListByBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("foodBrand", brand);
        bundle.putInt("sportDietType",calorie);
        brandFragment.setArguments(bundle);
        final FrameLayout brandContainer = (FrameLayout) findViewById(R.id.food_brand_fragment);
        brandContainer.setVisibility(View.VISIBLE);
        brandFragment.setFinishListener(new FoodListByBrandFragment.FinishListener() {
            @Override
            public void onFinished() {
                brandContainer.setVisibility(View.GONE);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //设置转场效果
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        // Added to the back stack, so onBackPressed can pop it with popBackStack.
        transaction.addToBackStack(null).add(R.id.food_brand_fragment,brandFragment).commit();
    }

}
