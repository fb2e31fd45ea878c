/*
 * Shows a list of nutrient amounts for one food ingredient that arrives in the launching Intent.
 * toActivity puts the ingredient into the Intent as the "foodIngredient" extra, and onCreate reads
 * it back. setupViews then inflates the layout, copies the ingredient's getters into
 * nutrientValues, turns each slot into a name/num/unit map and gives the list to NutrientAdapter.
 * nutrientNameIds and nutrientValues are parallel arrays with the same index order, so that order
 * sets both the label and the unit of every row.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.recommenddetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营养元素
 */

public class NutrientElementActivity extends FenvatiaBaseActivity {

    private FoodRecommendDetailsBean.FoodIngredient ingredient;
    /**
     * Label resource for each row. Index i here must match index i in nutrientValues and in the
     * unit branches of buildNutrientList, across all 23 entries.
     */
    private final int[] nutrientNameIds = {
            R.string.heat, R.string.protein, R.string.mainFat, R.string.carbohydratec, R.string.fiberDietary,
            R.string.vitaminA, R.string.vitaminC, R.string.vitaminE, R.string.carotene, R.string.thiamine,
            R.string.lactoflavin, R.string.niacin, R.string.cholesterol, R.string.magnesium, R.string.calcium,
            R.string.iron, R.string.zinc, R.string.copper, R.string.manganese, R.string.kalium,
            R.string.phosphor, R.string.natrium, R.string.selenium
    };
    /**
     * Filled by loadNutrientValues. Its length sets the row count in buildNutrientList, so it must
     * equal nutrientNameIds.length or the name lookup runs past that array.
     */
    private final float[] nutrientValues = new float[23];

    private ListView elementsListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the extra set by toActivity, because loadNutrientValues reads from ingredient
        // without a null check.
        ingredient = (FoodRecommendDetailsBean.FoodIngredient) getIntent().getSerializableExtra("foodIngredient");

        // Must come after the extra is read, since setupViews reads ingredient.
        setupViews();
    }

    private void setupViews() {
        setContentView(R.layout.activity_nutrient_element);

        CustomTitleView tv = (CustomTitleView) findViewById(R.id.title);
        tv.setBackgroundColor(Color.parseColor("#FFFFFF"));

        elementsListView = (ListView) findViewById(R.id.elements_list_view);

        // Values are loaded before the list is built, because buildNutrientList only reads the
        // array.
        loadNutrientValues();

        List<Map<String, Object>> nutrientList = buildNutrientList();

        NutrientAdapter adapter = new NutrientAdapter(this, nutrientList);
        elementsListView.setAdapter(adapter);
    }

    private void loadNutrientValues() {
        // Each getter result is narrowed to float, and the slot order follows nutrientNameIds:
        // slot 5 is vitamin A and slot 22 is selenium.
        nutrientValues[0] = (float) ingredient.getCalory();
        nutrientValues[1] = (float) ingredient.getProtein();
        nutrientValues[2] = (float) ingredient.getFat();
        nutrientValues[3] = (float) ingredient.getCarbohydrate();
        nutrientValues[4] = (float) ingredient.getFiberDietary();
        nutrientValues[5] = (float) ingredient.getVitaminA();
        nutrientValues[6] = (float) ingredient.getVitaminC();
        nutrientValues[7] = (float) ingredient.getVitaminE();
        nutrientValues[8] = (float) ingredient.getCarotene();
        nutrientValues[9] = (float) ingredient.getThiamine();
        nutrientValues[10] = (float) ingredient.getLactoflavin();
        nutrientValues[11] = (float) ingredient.getNiacin();
        nutrientValues[12] = (float) ingredient.getCholesterol();
        nutrientValues[13] = (float) ingredient.getMagnesium();
        nutrientValues[14] = (float) ingredient.getCalcium();
        nutrientValues[15] = (float) ingredient.getIron();
        nutrientValues[16] = (float) ingredient.getZinc();
        nutrientValues[17] = (float) ingredient.getCopper();
        nutrientValues[18] = (float) ingredient.getManganese();
        nutrientValues[19] = (float) ingredient.getKalium();
        nutrientValues[20] = (float) ingredient.getPhosphor();
        nutrientValues[21] = (float) ingredient.getNatrium();
        nutrientValues[22] = (float) ingredient.getSelenium();
    }

    /**
     * Builds one map per slot with the keys "name", "num" and "unit", which are the keys
     * NutrientAdapter receives.
     */
    private List<Map<String, Object>> buildNutrientList() {
        List<Map<String, Object>> nutrientList = new ArrayList<>();
        for (int i = 0; i < nutrientValues.length; i++) {
            Map<String, Object> nutrient = new HashMap<>();
            nutrient.put("name", getString(nutrientNameIds[i]));
            // Energy in slot 0 is truncated to an int, so 152.8 shows as 152, while every other
            // slot keeps its float value.
            if (i == 0) {
                nutrient.put("num", (int) nutrientValues[i]);
            } else {
                nutrient.put("num", nutrientValues[i]);
            }

            // Unit by slot: 0 is kilocalories; 1 to 4 (protein, fat, carbohydrate, fibre) are
            // grams; 5, 8 and 22 (vitamin A, carotene, selenium) are micrograms; every other slot
            // is milligrams.
            if (i == 0) {
                nutrient.put("unit", "大卡");
            } else if (i > 0 && i < 5) {
                nutrient.put("unit", "克");
            } else if (i == 5 || i == 8 || i == 22) {
                nutrient.put("unit", "微克");
            } else {
                nutrient.put("unit", "毫克");
            }
            nutrientList.add(nutrient);
        }

        return nutrientList;
    }

    /**
     * Static launcher whose extra key must match the one read in onCreate.
     */
    public static void toActivity(Context context, FoodRecommendDetailsBean.FoodIngredient ingredient) {
        Intent intent = new Intent(context, NutrientElementActivity.class);
        intent.putExtra("foodIngredient", ingredient);
        context.startActivity(intent);
    }

}
