package com.fenvatia.scale.logic.sportdiet;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.haoqing.logic.bean.sport.FoodSearchHistory;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.db.DietDatabaseDao;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The older version's food source of the add screen, written from its callers: the tabs
 * (food_types_name with food_types_icon_off / food_types_icon) and the foods of a tab or a brand.
 * The first tab's foods come from the server (the list fragment asks request 616); the other
 * tabs read the foods stored on this phone, which are the user's food search history (the only
 * food table the program's database creates): a tab's foods are those of its type, the brand tab
 * (the second) lists each brand once, by name.
 */
public class FoodBrandRepository implements ExerciseSource {
    private static FoodBrandRepository instance;

    private final Context context;

    public FoodBrandRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FoodBrandRepository getInstance(Context context) {
        if (instance == null) {
            instance = new FoodBrandRepository(context);
        }
        return instance;
    }

    @Override
    public List<TabInfo> getTabs() {
        return TabInfo.read(context, R.array.food_types_name, R.array.food_types_icon, R.array.food_types_icon_off);
    }

    @Override
    public List<Food> getListByType(String type) {
        List<Food> foods = storedFoods();
        List<Food> result = new ArrayList<>();
        String[] names = context.getResources().getStringArray(R.array.food_types_name);
        if (names.length > 1 && names[1].equals(type)) {
            Set<String> brands = new LinkedHashSet<>();
            for (Food food : foods) {
                if (!TextUtils.isEmpty(food.getFoodBrand())) {
                    brands.add(food.getFoodBrand());
                }
            }
            for (String brand : brands) {
                Food item = new Food();
                item.setName(brand);
                item.setFoodBrand(brand);
                result.add(item);
            }
            return result;
        }
        for (Food food : foods) {
            if (type != null && type.equals(food.getType())) {
                result.add(food);
            }
        }
        return result;
    }

    public List<Food> getFoodsByBrand(String brand) {
        List<Food> result = new ArrayList<>();
        for (Food food : storedFoods()) {
            if (brand != null && brand.equals(food.getFoodBrand())) {
                result.add(food);
            }
        }
        return result;
    }

    private List<Food> storedFoods() {
        List<FoodSearchHistory> rows = new DietDatabaseDao(context, 1,
                new Object[]{UserManager.getInstance().getUserId()}).query(FoodSearchHistory.class);
        List<Food> foods = new ArrayList<>();
        if (rows == null) {
            return foods;
        }
        for (FoodSearchHistory row : rows) {
            Food f = new Food();
            f.setId(row.getId());
            f.setName(row.getName());
            f.setType(row.getType());
            f.setUnit(row.getUnit());
            f.setCalory(row.getCalory());
            f.setUpdate_time(row.getUpdate_time());
            f.setAdd_count(row.getAdd_count());
            f.setIsadd(row.isadd());
            f.setUseDegree(row.getUseDegree());
            f.setAdd_timestamp(row.getAdd_timestamp());
            f.setFoodBrand(row.getFoodBrand());
            foods.add(f);
        }
        return foods;
    }
}
