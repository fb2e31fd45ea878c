/*
 * Turns each list-page load into a server request and its result into a list state. A new load
 * intent cancels the previous request through switchMap. The request runs on the io scheduler,
 * Loading is emitted before it, and any thrown error becomes an Error state with the no-network
 * text. load picks the request from the type and category, and exercises or foods map the response
 * either to rows or to the error SignInRequest.errorOf reports. States reach render on the main
 * thread.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.net.DataWithRows;
import com.fenvatia.scale.ui.activity.healthsignin.data.SignInRequest;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExercise;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.TransitFood;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.data.ExerciseDietNetService;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListBrandFoodData;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListEntry;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListItemData;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListSimpleItemData;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The exercise/diet list pages' presenter (written from them; their tabs are the type's category
 * names). Chosen here, as the sources name the requests but not which tab asks which: a type's
 * first tab is its commonly used exercises or foods (get-often-use), the slimming tab the slimming
 * foods, a brand page (type 10000) the brand's foods; any other tab is the type's exercises or the
 * foods (list.json, 200 rows) whose type is the tab's name, a food with a brand shown as one row of
 * its brand. A food row names its calories per 100 of its unit and opens its page when it has one.
 */
public class ExerciseDietListPresenter extends MviBasePresenter<ExerciseDietListView, ExerciseDietListState> {

    /**
     * Marks a brand page. It lies outside the card types 4 to 9 that ExerciseDietUtils uses.
     */
    private static final int BRAND_TYPE = 10000;
    /**
     * Each list request asks for page 1 with this many rows, so entries past the first 200 never
     * reach the page.
     */
    private static final int ROWS = 200;

    private final Context context;
    private final ExerciseDietNetService service;

    public ExerciseDietListPresenter(Context context, ExerciseDietNetService service) {
        this.context = context.getApplicationContext();
        this.service = service;
    }

    @Override
    protected void bindIntents() {
        // onErrorReturnItem sits inside switchMap so that a failed request ends only its own inner
        // stream. Placed outside, the error would end the whole intent stream and later tabs would
        // never load.
        Observable<ExerciseDietListState> states = intent(ExerciseDietListView::loadDataIntent)
                .switchMap(intent -> load(intent)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturnItem(new ExerciseDietListState.Error(context.getString(R.string.not_network)))
                        .startWith(new ExerciseDietListState.Loading()))
                .observeOn(AndroidSchedulers.mainThread());
        subscribeViewState(states, ExerciseDietListView::render);
    }

    private Observable<ExerciseDietListState> load(ExerciseDietListIntents.LoadIntent intent) {
        int type = intent.getDataType();
        String category = intent.getCategoryName();
        if (type == BRAND_TYPE) {
            // The category is the brand's name, and every food in the response is shown without
            // grouping.
            return service.getBrandDietList(ROWS, 1, 0, category).map(response -> foods(response, null, false));
        }
        if (ExerciseDietUtils.isExerciseType(type)) {
            // Only the first name in the aerobic or strength array counts as the commonly used
            // tab. For example, an aerobic page's second tab calls getExerciseList for type "4"
            // and keeps the rows whose type equals the tab's name.
            boolean first = category.equals(firstCategory(ExerciseDietUtils.isAerobicType(type)
                    ? R.array.exercise_types_aerobic_exercise_names : R.array.exercise_types_strength_training_name));
            return (first ? service.getCommonUsedExercise(type)
                    : service.getExerciseList(String.valueOf(type), ROWS, 1, null, null, null))
                    .map(response -> exercises(response, first ? null : category));
        }
        if (category.equals(firstCategory(R.array.food_types_name))) {
            return service.getCommonUsedDiet(type).map(response -> foods(response, null, false));
        }
        // The slimming tab is matched by its string resource, so a tab whose name differs from
        // that string falls through to the generic food list.
        if (category.equals(context.getString(R.string.exercise_diet_slimming_food))) {
            return service.getSlimmingDiet(String.valueOf(type)).map(response -> foods(response, null, false));
        }
        // All foods come from one request and are filtered here by the tab's name, with brands
        // grouped.
        return service.getDietList(ROWS, 1, 0, null, null).map(response -> foods(response, category, true));
    }

    /**
     * An empty array gives "", which matches only a tab named "".
     */
    private String firstCategory(int arrayRes) {
        String[] names = context.getResources().getStringArray(arrayRes);
        return names.length > 0 ? names[0] : "";
    }

    private ExerciseDietListState exercises(Response<HttpResponse<DataWithRows<HealthSignInExercise>>> response, String type) {
        // A non-null error text makes the whole response an Error state, and no partial rows are
        // shown.
        String error = SignInRequest.errorOf(context, response);
        if (error != null) {
            return new ExerciseDietListState.Error(error);
        }
        List<ExerciseDietListEntry> rows = new ArrayList<>();
        for (HealthSignInExercise exercise : DataWithRows.rowsOf(response.body().getData(), HealthSignInExercise.class)) {
            // A null type keeps every row, as the commonly used tab does.
            if (type == null || type.equals(exercise.getType())) {
                rows.add(new ExerciseDietListSimpleItemData(exercise.getId(), exercise.getName(), "", "",
                        ExerciseDietUtils.toExercise(exercise)));
            }
        }
        return new ExerciseDietListState.Success(rows);
    }

    private ExerciseDietListState foods(Response<HttpResponse<DataWithRows<TransitFood>>> response, String type,
                                        boolean groupBrands) {
        String error = SignInRequest.errorOf(context, response);
        if (error != null) {
            return new ExerciseDietListState.Error(error);
        }
        List<ExerciseDietListEntry> rows = new ArrayList<>();
        // The set keeps each brand once, so only the first food of a brand adds the brand row, and
        // that food's id becomes the row's id.
        Set<String> brands = new LinkedHashSet<>();
        for (Food food : DataWithRows.rowsOf(response.body().getData(), TransitFood.class)) {
            // Type filtering comes before grouping, so a brand row appears only if one of its
            // foods has the tab's type.
            if (type != null && !type.equals(food.getType())) {
                continue;
            }
            String brand = food.getFoodBrand();
            // An empty brand counts as no brand, and the food gets its own row. Example: foods A
            // and B of brand X plus food C with no brand give two rows, X (with A's id) and then
            // C.
            if (groupBrands && brand != null && !brand.isEmpty()) {
                if (brands.add(brand)) {
                    rows.add(new ExerciseDietListBrandFoodData(food.getId(), "", brand, brand));
                }
                continue;
            }
            String calories = context.getString(R.string.exercise_diet_sign_in_aerobic_exercise_calories, food.getCalory());
            // A null redirect URL becomes "", so the row never holds null.
            String payText = food.getRedirectUrl() != null ? food.getRedirectUrl() : "";
            rows.add(new ExerciseDietListItemData(food.getId(), food.getName(), calories, "", "", payText, food));
        }
        return new ExerciseDietListState.Success(rows);
    }
}
