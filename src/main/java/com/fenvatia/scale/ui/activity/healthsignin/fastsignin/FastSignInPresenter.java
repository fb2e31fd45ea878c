package com.fenvatia.scale.ui.activity.healthsignin.fastsignin;

import android.content.Context;
import android.content.res.Resources;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInCredit;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInResult;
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
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The fast check-in screen's presenter (written from FastSignInActivity and FastSignInModule). The
 * choices are the "how full" levels of a meal (fast_sign_in_how_full_array, fullest first), each
 * with its share of the meal's recommended calories (level n of 8, as the program's own fast
 * check-in counts them); the one named by the screen's default name is selected. A check-in sends
 * the choice as the card's diet content (punch-card/punch-card.d) and hands the screen the success
 * (with the type's punch days) or the server's message.
 */
public class FastSignInPresenter extends MviBasePresenter<FastSignInView, FastSignInViewState> {

    private static final int FULL_LEVEL = 8;

    private final Context context;
    private final HealthSignInNetService service;
    private final FastSignInResultView resultView;

    public FastSignInPresenter(Context context, HealthSignInNetService service, FastSignInResultView resultView) {
        this.context = context.getApplicationContext();
        this.service = service;
        this.resultView = resultView;
    }

    @Override
    protected void bindIntents() {
        Observable<FastSignInViewState> loaded = intent(FastSignInView::loadDataState)
                .map(intent -> load((FastSignInIntent.LoadData) intent));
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
            int level = names.length - i;
            int calories = NumberUtils.roundToInt(mealCalories * level / (float) FULL_LEVEL);
            String title = names[i] + context.getString(level == FULL_LEVEL
                    ? R.string.fast_sign_in_how_full_calories2 : R.string.fast_sign_in_how_full_calories, calories);
            boolean selected = names[i].equals(intent.getDefaultSelectedItemName());
            anySelected |= selected;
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
        return JSON.toJSONString(Collections.singletonList(diet));
    }

    private Observable<FastSignInViewState> signIn(FastSignInIntent.SignIn intent) {
        return service.signIn(intent.getPunchId(), intent.getPunchType(), intent.getSignInData(), intent.getPunchTimeMillis())
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    String error = errorOf(response);
                    if (error != null) {
                        return Observable.just(error);
                    }
                    return service.getHabitPunchDay(intent.getPunchType())
                            .map(days -> (Object) result(intent, response.body().getData(), days.isSuccessful() && days.body() != null
                                    && days.body().getData() != null ? days.body().getData().getPunchDay() : -1))
                            .onErrorReturnItem(result(intent, response.body().getData(), -1));
                })
                .onErrorReturnItem(context.getString(R.string.not_network))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(outcome -> {
                    if (outcome instanceof SignInResult) {
                        resultView.onShowSuccess((SignInResult) outcome);
                    } else {
                        resultView.onError((String) outcome);
                    }
                })
                .ignoreElements()
                .toObservable();
    }

    private SignInResult result(FastSignInIntent.SignIn intent, HealthSignInResult data, int punchDays) {
        String days = punchDays >= 0 ? context.getString(R.string.health_sign_in_habit_punch_day, punchDays) : "";
        String growth = "";
        if (data != null && data.getCredit() != null && !data.getCredit().isEmpty()) {
            HealthSignInCredit credit = data.getCredit().get(0);
            growth = credit.getText() != null ? credit.getText() : String.valueOf(credit.getGrowthVal());
        }
        return new SignInResult(intent.getPunchType(), intent.getSignInTitle(), "", days, growth, intent.getSignInTitle());
    }

    /** The server's message for a failed answer, or null when it succeeded. */
    private String errorOf(Response<? extends HttpResponse<?>> response) {
        HttpResponse<?> body = response.body();
        if (response.isSuccessful() && body != null && body.checkIsAskSuccess(true)) {
            return null;
        }
        String message = body != null && body.getResult() != null ? body.getResult().getMsgcn() : null;
        return message != null && !message.isEmpty() ? message : context.getString(R.string.not_network);
    }
}
