/*
 * Shows either exercises or foods in a RecyclerView built in code, choosing the mode from the type
 * argument (11 means exercises) and a matching local data source. onCreateView registers with
 * ObserverManager, creates the adapter and source, and loads the current tab through changeData.
 * Only after that does it wrap the adapter in the new RecyclerView. The first tab name in
 * food_types_name is fetched from the server and falls back to the local source; other tabs read
 * the local source directly. Clicks hand the chosen exercise or food to DietRecordManager, and add
 * or remove notices redraw the list when a shown item matches.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.haoqing.logic.bean.sport.SportItemInfo;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.sportdiet.DietRecordManager;
import com.fenvatia.scale.logic.sportdiet.ExerciseSource;
import com.fenvatia.scale.logic.sportdiet.ExerciseSourceProvider;
import com.fenvatia.scale.logic.sportdiet.FoodBrandRepository;
import com.fenvatia.scale.logic.sportdiet.ObserverManager;
import com.fenvatia.scale.logic.sportdiet.ObserverManager.SportChangeListener;
import com.fenvatia.scale.logic.sportdiet.SportDataHelper;
import com.fenvatia.scale.ui.adapter.FoodAdapter;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

// 单个 食物 或者 运动 的 列表
public class SportOrFoodListFragment extends AbstractBaseFragment implements AdapterView.OnItemClickListener, SportChangeListener {

    private static final String SPORT_DIET_TYPE_KEY = "sport_Diet_TYPE";
    private static final String TAB_TYPE_ID_KEY              = "tab_type_id";
    private              RecyclerView recyclerView;
    private FoodAdapter adapter;
    private String      tabType;
    private ExerciseSource dataCache;
    /**
     * Shared by changeData, both network callbacks and onItemClick; click positions index straight
     * into it, and it is null until a load assigns it.
     */
    private List<? extends SportItemInfo> foodList;

    private int dietType;

    public static SportOrFoodListFragment newInstance(int dietType, String tabType) {
        SportOrFoodListFragment fragment = new SportOrFoodListFragment();
        Bundle                  args     = new Bundle();
        args.putInt(SPORT_DIET_TYPE_KEY, dietType);
        args.putString(TAB_TYPE_ID_KEY, tabType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The init step must run before setupRecyclerView, because setupRecyclerView hands the adapter
     * created there to the new RecyclerView.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabType = getArguments().getString(TAB_TYPE_ID_KEY);
        dietType = getArguments().getInt(SPORT_DIET_TYPE_KEY);
        ObserverManager.getInstance().addListener(this);
        if (isSportMode()) {
            initSportMode();
        } else {
            initFoodMode();
        }
        setupRecyclerView();
        return recyclerView;
    }

    /**
     * Rereads the same argument that dietType holds; only the value 11 selects exercise mode, and
     * every other value means food mode.
     */
    private boolean isSportMode() {
        int type = getArguments().getInt(SPORT_DIET_TYPE_KEY, 0);
        return type == 11;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().removeListener(this);
        // The listener is removed first, so no change notice reaches this fragment after
        // DietRecordManager is cleared.
        DietRecordManager.getInstance().clear();
    }

    private void setupRecyclerView() {
        recyclerView = new RecyclerView(getActivity());
        // Leaves 57 dp, converted to pixels, of empty space below the last row.
        recyclerView.setPadding(0,0,0,DensityUtils.dpToPx(57.0F));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * For the first tab name it starts a network load and passes the current foodList to the
     * adapter at once; the callback replaces that list when the reply arrives. Any other tab name
     * is looked up in dataCache synchronously.
     */
    public void changeData(String newType) {
        tabType = newType;
        if (newType.equals(MainApplication.mContext.getResources().getStringArray(R.array.food_types_name)[0])) {
            if (isSportMode()) {
                loadSportList();
            } else {
                loadFoodList();
            }
        } else {
            // The unchecked cast relies on dataCache returning SportItemInfo items; onItemClick
            // later casts them further to Exercise or Food.
            foodList = (List<? extends SportItemInfo>) dataCache.getListByType(newType);
        }
        adapter.setData(foodList);
    }

    private void loadFoodList() {
        HashMap<String, String> urlParams  = new HashMap<>();
        // The diet type is sent as a string parameter, e.g. type 2 goes out as "2".
        urlParams.put("type", dietType + "");
        AppOkHttpManager.getInstance().send(300, new HttpCallback() {
            @Override
            protected void onResponse(Object response, HttpResponse2 httpResponse2) {
                // Only a Succeed code with error code 0 replaces foodList; any other reply keeps
                // the previous list, yet the adapter is still reset and refreshed with it.
                if (httpResponse2.getResponseCode() == ResponseCode.Succeed && httpResponse2.getErrorCode() == 0) {
                    if (response != null) {
                        foodList = (List) response;
                    } else {
                        // A successful reply with no body falls back to the local list for the
                        // current tab.
                        foodList = (List<? extends SportItemInfo>)dataCache.getListByType(tabType);
                    }
                }
                adapter.setData(foodList);
                adapter.refresh();
            }

            @Override
            protected void onFailure(IOException e) {
                super.onFailure(e);
                // On an I/O error the list comes from the local source for the current tab, so the
                // tab still shows data offline.
                foodList = (List<? extends SportItemInfo>)dataCache.getListByType(tabType);
                adapter.setData(foodList);
                adapter.refresh();
            }
        }, 616, urlParams);
    }

    private void loadSportList() {
        // Handled the same way as loadFoodList, but with request 617 and no parameters, so the
        // exercise list does not depend on dietType.
        AppOkHttpManager.getInstance().send(300, new HttpCallback() {
            @Override
            protected void onResponse(Object response, HttpResponse2 httpResponse2) {
                if (httpResponse2.getResponseCode() == ResponseCode.Succeed && httpResponse2.getErrorCode() == 0) {
                    if (response != null) {
                        foodList = (List) response;
                    } else {
                        foodList = (List<? extends SportItemInfo>)dataCache.getListByType(tabType);
                    }
                }
                adapter.setData(foodList);
                adapter.refresh();
            }

            @Override
            protected void onFailure(IOException e) {
                super.onFailure(e);
                foodList = (List<? extends SportItemInfo>)dataCache.getListByType(tabType);
                adapter.setData(foodList);
                adapter.refresh();
            }
        }, 617, null);
    }

    private void initSportMode() {
        adapter = new FoodAdapter<>(getActivity());
        dataCache = ExerciseSourceProvider.getInstance(MainApplication.mContext);
        changeData(tabType);
    }

    private void initFoodMode() {
        adapter = new FoodAdapter<>(getActivity());
        dataCache = FoodBrandRepository.getInstance(MainApplication.mContext);
        changeData(tabType);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        VdsAgent.onItemClick(this, adapterView, view, position, l);
        // Drops clicks that arrive before a load, or at a position the current foodList no longer
        // has.
        if (foodList == null || position >= foodList.size()) {
            return;
        }
        if(isSportMode()) {
            final Exercise exercise = (Exercise) foodList.get(position);
            // In exercise mode every item is cast to Exercise before it is recorded.
            DietRecordManager.getInstance().addExercise(exercise, SportDataHelper.getInstance(getActivity()), 0);
        } else {
            // For the second tab name the click opens the brand view in the hosting
            // AddSportAndDietActivity instead of recording the item, so only the other tabs reach
            // addFood.
            final Food foodVo = (Food) foodList.get(position);
            // 如果当前选择为品牌食物
            if (tabType.equals(getContext().getResources().getStringArray(R.array.food_types_name)[1])) {
                ((AddSportAndDietActivity) getActivity()).openBrandFragment(foodVo.getName(), dietType);
                return;
            }
            DietRecordManager.getInstance().addFood(dietType, foodVo, 3);
        }
    }

    /**
     * Add and remove notices from ObserverManager both lead to the same redraw check.
     */
    @Override public void onAdd(MySportVo mySportVo) {refreshOnSportChange(mySportVo);}

    @Override public void onRemove(MySportVo mySportVo) {refreshOnSportChange(mySportVo);}

    /**
     * Scans foodList for an item named like the changed record or like its food brand, and redraws
     * the whole list once on the first match. A null element ends the scan, and an item without a
     * name is skipped. For example, a record with brand "X" redraws a list that contains an item
     * named "X".
     */
    private void refreshOnSportChange(MySportVo mySportVo) {
        if (null == mySportVo || mySportVo.getName() == null || foodList == null) return;
        for (int i = 0; i < foodList.size(); i++) {
            if (foodList.get(i) == null) break;
            SportItemInfo item = foodList.get(i);
            if (item.getName() == null) continue;
            // 相同的运动，食物，或相同的食物品牌
            if (mySportVo.getName().equals(item.getName())
                    || (mySportVo.getFoodBrand() != null && item.getName().equals(mySportVo.getFoodBrand()))) {
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
