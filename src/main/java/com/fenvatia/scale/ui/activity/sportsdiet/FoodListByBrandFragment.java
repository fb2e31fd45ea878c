/*
 * Shows the foods of one brand in a list and records a tapped food into the shared
 * DietRecordManager under the diet type passed in the fragment arguments. The fragment registers
 * with the shared ObserverManager when its view is created and unregisters in onDestroy. Each add
 * or remove notification in between redraws the whole list. onDestroy also releases the
 * DietRecordManager singleton.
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
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.logic.sportdiet.DietRecordManager;
import com.fenvatia.scale.logic.sportdiet.FoodBrandRepository;
import com.fenvatia.scale.logic.sportdiet.ObserverManager;
import com.fenvatia.scale.ui.adapter.FoodAdapter;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import java.util.List;

public class FoodListByBrandFragment extends AbstractBaseFragment implements ObserverManager.SportChangeListener {
    private View rootView = null;
    private FoodAdapter adapter;
    private String foodBrand = "";
    private int dietType = 0;
    FinishListener finishListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires an arguments bundle with "foodBrand", used as the title and repository key, and
        // "sportDietType", the diet type every tapped food is recorded under; without arguments
        // getArguments returns null and this line throws.
        Bundle bundle = getArguments();
        foodBrand = bundle.getString("foodBrand");
        dietType = bundle.getInt("sportDietType");
        rootView = inflater.inflate(R.layout.activity_food_brand, null);
        setupViews();
        // Registered after setupViews, so the adapter already exists when onAdd or onRemove
        // reaches it.
        ObserverManager.getInstance().addListener(this);
        return rootView;
    }

    private void setupViews() {
        CustomTitleView titleView = (CustomTitleView) rootView.findViewById(R.id.brand_title);
        titleView.setTitleResource(foodBrand);
        RecyclerView foodList = (RecyclerView) rootView.findViewById(R.id.food_list);
        foodList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FoodAdapter(getContext());
        // The same list goes to the adapter and is captured by the click listener, so a click's
        // position indexes the row that was shown.
        final List<Food> foods = FoodBrandRepository.getInstance(getContext()).getFoodsByBrand(foodBrand);
        adapter.setData(foods);
        foodList.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Food food = foods.get(position);
                // Passes this fragment's dietType, the tapped food and the fixed value 3.
                DietRecordManager.getInstance().addFood(dietType, food, 3);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().removeListener(this);
        DietRecordManager.getInstance().release();
    }

    @Override
    public void onAdd(MySportVo sport) {
        // The sport argument is ignored; any change refreshes all rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemove(MySportVo sport) {
        adapter.notifyDataSetChanged();
    }

    public void setFinishListener(FinishListener listener) {
        this.finishListener = listener;
    }

    public interface FinishListener {
        void onFinished();
    }
}
