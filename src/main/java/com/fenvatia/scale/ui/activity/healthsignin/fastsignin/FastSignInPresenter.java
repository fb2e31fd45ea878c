/*
 * Presenter of the fast check-in screen: it builds the how-full choices for a meal from string
 * resources, and sends a chosen choice as a check-in. Loading is a synchronous map from the load
 * intent to a view state. A check-in runs the request and reports through FastSignInResultView
 * instead of producing a view state. Both streams are merged and rendered on the Android main
 * thread.
 */
package com.fenvatia.scale.ui.activity.healthsignin.fastsignin;

import android.content.Context;
import android.content.res.Resources;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.data.SignInRequest;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListEntry;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.adapter.FastSignInItem;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.date.NumberUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The fast check-in screen's presenter (written from FastSignInActivity and FastSignInModule). The
 * choices are the "how full" levels of a meal (fast_sign_in_how_full_array, fullest first), each
 * with its share of the meal's recommended calories (level n of 8, as the program's own fast
 * check-in counts them); the one named by the screen's default name is selected. A check-in sends
 * the choice as the card's diet content (SignInRequest) and hands the screen the success or the
 * server's message.
 */
public class FastSignInPresenter extends MviBasePresenter<FastSignInView, FastSignInViewState> {

    /**
     * The denominator of each level's share: level n gets n/8 of the meal's calories, and only
     * level 8 uses the full-meal text.
     */
    private static final int FULL_LEVEL = 8;

    private final Context context;
    private final HealthSignInNetService service;
    private final FastSignInResultView resultView;

    public FastSignInPresenter(Context context, HealthSignInNetService service, FastSignInResultView resultView) {
        // Only the application context is kept, so the presenter holds no reference to the
        // Activity that created it.
        this.context = context.getApplicationContext();
        this.service = service;
        this.resultView = resultView;
    }

    @Override
    protected void bindIntents() {
        Observable<FastSignInViewState> loaded = intent(FastSignInView::loadDataState)
                .map(intent -> load((FastSignInIntent.LoadData) intent));
        // switchMap drops its subscription to a check-in that is still running when a new one
        // arrives, so only the latest outcome reaches the result view.
        Observable<FastSignInViewState> signedIn = intent(FastSignInView::signInIntent)
                .switchMap(intent -> signIn((FastSignInIntent.SignIn) intent));
        subscribeViewState(Observable.merge(loaded, signedIn).observeOn(AndroidSchedulers.mainThread()),
                FastSignInView::render);
    }

    private FastSignInViewState load(FastSignInIntent.LoadData intent) {
        Resources resources = context.getResources();
        String[] names = resources.getStringArray(R.array.fast_sign_in_how_full_array);
        String[] tips = resources.getStringArray(R.array.fast_sign_in_how_full_array_tips);
        int mealCalories = HealthCalculationHelper.getRecommendAmount(intent.getRecommendCalories(), intent.getPunchType());
        List<ExerciseDietListEntry> items = new ArrayList<>();
        boolean anySelected = false;
        for (int i = 0; i < names.length; i++) {
            // The first name gets the highest level: with 8 names, i = 0 is level 8 and i = 7 is
            // level 1.
            int level = names.length - i;
            // Multiplies before dividing by 8 as a float, then rounds. For example, 600 meal
            // calories at level 5 give 3000 / 8 = 375, and at level 3 give 225.
            int calories = NumberUtils.roundToInt(mealCalories * level / (float) FULL_LEVEL);
            String title = names[i] + context.getString(level == FULL_LEVEL
                    ? R.string.fast_sign_in_how_full_calories2 : R.string.fast_sign_in_how_full_calories, calories);
            boolean selected = names[i].equals(intent.getDefaultSelectedItemName());
            anySelected |= selected;
            // tips is read at the same index as names, so it needs at least as many entries as
            // names.
            items.add(new FastSignInItem(i, title, tips[i], selected, content(names[i], calories)));
        }
        return new FastSignInViewState(items, anySelected);
    }

    /** The card's diet content: one food, the level, with its calories. */
    private static String content(String name, int calories) {
        Map<String, Object> food = new LinkedHashMap<>();
        food.put("name", name);
        food.put("calory", calories);
        Map<String, Object> diet = new LinkedHashMap<>();
        diet.put("calory", calories);
        diet.put("food", food);
        // For a level named X with 375 calories this yields
        // [{"calory":375,"food":{"name":X,"calory":375}}]; the LinkedHashMaps keep that key order.
        return JSON.toJSONString(Collections.singletonList(diet));
    }

    private Observable<FastSignInViewState> signIn(FastSignInIntent.SignIn intent) {
        // Outcomes move to the main thread before the callbacks run. ignoreElements then drops
        // them, so a check-in ends without emitting a view state and the screen keeps what it last
        // rendered.
        return SignInRequest.signIn(context, service, intent.getPunchId(), intent.getPunchType(), intent.getSignInData(),
                        intent.getPunchTimeMillis(), intent.getSignInTitle(), "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(outcome -> {
                    // Any outcome that is not a SignInResult is taken as the server's message
                    // text.
                    if (outcome instanceof SignInResult) {
                        resultView.onShowSuccess((SignInResult) outcome);
                    } else {
                        resultView.onError((String) outcome);
                    }
                })
                .ignoreElements()
                .<FastSignInViewState>toObservable();
    }
}
