/*
 * Drives the exercise/diet search page as a Mosby MVI presenter. bindIntents turns four view
 * intents (load hot searches, search, save to history, clear history) into streams of view states,
 * merges them and hands them to render on the main thread. Network calls run on the io scheduler,
 * and a failure becomes an error state instead of ending the stream. The hot list for the latest
 * type is held in a field that io threads write and other paths read, so setHot and
 * recommendAndHistory synchronize on the presenter. History is stored as JSON arrays in a private
 * SharedPreferences file, with one key for exercises and one for foods.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.net.DataWithRows;
import com.fenvatia.scale.logic.bean.sport.ExerciseDietHistory;
import com.fenvatia.scale.prefs.AlertPrefs;
import com.fenvatia.scale.ui.activity.healthsignin.data.SignInRequest;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExercise;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.SearchRecommentInfo;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.TransitFood;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.TransitSearchFood;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.data.ExerciseDietSearchNetService;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.ExerciseDietHistoryItem;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.ExerciseDietSearchResultItem;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.HistoryTitleItem;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.HotTitleItem;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.SearchListItem;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The exercise/diet search page's presenter (written from ExerciseDietSearchFragment). With no
 * words it shows the type's hot searches (exercise/hot-search.json, food/hot-search.json, whose
 * recommendation it keeps in AlertPrefs) and the history; with words, the search's results
 * (exercise/search.json, food/search.json). The history keeps the last foods or exercises opened,
 * newest first, one each, at most 10 (chosen here), in the private preferences file
 * "exercise_diet_search_history", foods and exercises apart.
 */
public class ExerciseDietSearchPresenter extends MviBasePresenter<ExerciseDietSearchView, ExerciseDietSearchViewState> {

    private static final String PREFS_NAME = "exercise_diet_search_history";
    private static final String KEY_EXERCISES = "exercises";
    private static final String KEY_FOODS = "foods";
    private static final int HISTORY_SIZE = 10;

    private final Context context;
    private final ExerciseDietSearchNetService service;
    /**
     * Last fetched hot-search items, replaced as a whole by setHot; both access paths lock the
     * presenter because the writes come from io threads.
     */
    private final List<ExerciseDietHistory> hot = new ArrayList<>();

    public ExerciseDietSearchPresenter(Context context, ExerciseDietSearchNetService service) {
        // Keeping only the application context means the presenter holds no activity reference for
        // its lifetime.
        this.context = context.getApplicationContext();
        this.service = service;
    }

    @Override
    protected void bindIntents() {
        // switchMap disposes an in-flight hot-search request when a new type arrives, so a late
        // response for an old type cannot overwrite the newer hot list; a failure maps to an error
        // state with the no-network text.
        Observable<ExerciseDietSearchViewState> hotSearches = intent(ExerciseDietSearchView::loadRecommendAndHistoryIntent)
                .switchMap(type -> hotSearch(type)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturnItem(ExerciseDietSearchViewState.error(context.getString(R.string.not_network))));
        // Words that trim to empty, such as "  ", skip the network and redraw the hot searches and
        // history for the type; that branch has no scheduler or error handler of its own. Other
        // words emit loading first and then the results or an error, and switchMap drops the
        // previous search on each new query.
        Observable<ExerciseDietSearchViewState> searches = intent(ExerciseDietSearchView::searchIntent)
                .switchMap(query -> query.second.trim().isEmpty()
                        ? Observable.fromCallable(() -> recommendAndHistory(query.first))
                        : search(query)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturnItem(ExerciseDietSearchViewState.error(context.getString(R.string.not_network)))
                        .startWith(ExerciseDietSearchViewState.loading()));
        // Saving draws nothing: the item goes to history as a side effect, and ignoreElements
        // leaves a stream that only completes or fails, so it can be merged without emitting a
        // state.
        Observable<ExerciseDietSearchViewState> saved = intent(ExerciseDietSearchView::saveExerciseOrDietHistoryIntent)
                .doOnNext(this::addToHistory)
                .ignoreElements()
                .toObservable();
        // Removes the whole key for the type, so every stored exercise or every stored food is
        // cleared, then redraws; the hot section stays because the hot field is untouched.
        Observable<ExerciseDietSearchViewState> deleted = intent(ExerciseDietSearchView::deleteExerciseOrDietHistoryIntent)
                .map(type -> {
                    preferences().edit().remove(historyKey(type)).apply();
                    return recommendAndHistory(type);
                });
        subscribeViewState(Observable.merge(hotSearches, searches, saved, deleted).observeOn(AndroidSchedulers.mainThread()),
                ExerciseDietSearchView::render);
    }

    /**
     * Picks the endpoint by type. An error from SignInRequest.errorOf becomes an error state
     * before the body is read; otherwise the hot list is replaced and the combined rows are
     * rebuilt.
     */
    private Observable<ExerciseDietSearchViewState> hotSearch(int type) {
        if (ExerciseDietUtils.isExerciseType(type)) {
            return service.getExerciseHotSearch(String.valueOf(type)).map(response -> {
                String error = SignInRequest.errorOf(context, response);
                if (error != null) {
                    return ExerciseDietSearchViewState.error(error);
                }
                List<ExerciseDietHistory> exercises = new ArrayList<>();
                for (HealthSignInExercise exercise : DataWithRows.rowsOf(response.body().getData(), HealthSignInExercise.class)) {
                    exercises.add(ExerciseDietUtils.toExercise(exercise));
                }
                setHot(exercises);
                return recommendAndHistory(type);
            });
        }
        return service.getDietHotSearch().map(response -> {
            String error = SignInRequest.errorOf(context, response);
            if (error != null) {
                return ExerciseDietSearchViewState.error(error);
            }
            TransitSearchFood data = response.body().getData();
            SearchRecommentInfo info = data != null ? data.getInfo() : null;
            // A missing title or link is stored as an empty string; with no info at all, the
            // stored recommendation is left as it was.
            if (info != null) {
                AlertPrefs.setRecommend(info.getTitle() != null ? info.getTitle() : "", info.getLink() != null ? info.getLink() : "");
            }
            // A null data or row list gives an empty hot list, which hides the hot section instead
            // of keeping items from an earlier type.
            setHot(data != null && data.getRows() != null ? new ArrayList<>(data.getRows()) : new ArrayList<>());
            return recommendAndHistory(type);
        });
    }

    /**
     * Exercise searches send both the type and the words, while food searches send only the words;
     * each result row carries the item's id, its name and the item itself.
     */
    private Observable<ExerciseDietSearchViewState> search(Pair<Integer, String> query) {
        if (ExerciseDietUtils.isExerciseType(query.first)) {
            return service.getExerciseSearch(String.valueOf(query.first), query.second).map(response -> {
                String error = SignInRequest.errorOf(context, response);
                if (error != null) {
                    return ExerciseDietSearchViewState.error(error);
                }
                List<SearchListItem> rows = new ArrayList<>();
                for (HealthSignInExercise exercise : DataWithRows.rowsOf(response.body().getData(), HealthSignInExercise.class)) {
                    rows.add(new ExerciseDietHistoryItem(exercise.getId(), exercise.getName(), ExerciseDietUtils.toExercise(exercise)));
                }
                return ExerciseDietSearchViewState.searchResult(rows);
            });
        }
        return service.getFoodSearch(query.second).map(response -> {
            String error = SignInRequest.errorOf(context, response);
            if (error != null) {
                return ExerciseDietSearchViewState.error(error);
            }
            List<SearchListItem> rows = new ArrayList<>();
            for (TransitFood food : DataWithRows.rowsOf(response.body().getData(), TransitFood.class)) {
                rows.add(new ExerciseDietHistoryItem(food.getId(), food.getName(), food));
            }
            return ExerciseDietSearchViewState.searchResult(rows);
        });
    }

    private synchronized void setHot(List<ExerciseDietHistory> items) {
        hot.clear();
        hot.addAll(items);
    }

    /**
     * Builds the page rows: a hot title with one chip per hot item, then a history title with one
     * chip per stored entry. A section with no items gets no title, so with both empty the list is
     * empty.
     */
    private synchronized ExerciseDietSearchViewState recommendAndHistory(int type) {
        List<SearchListItem> rows = new ArrayList<>();
        if (!hot.isEmpty()) {
            rows.add(new HotTitleItem());
            addChips(rows, hot);
        }
        List<? extends ExerciseDietHistory> history = history(historyKey(type));
        if (!history.isEmpty()) {
            rows.add(new HistoryTitleItem());
            addChips(rows, history);
        }
        return ExerciseDietSearchViewState.recommendAndHistory(rows);
    }

    private static void addChips(List<SearchListItem> rows, List<? extends ExerciseDietHistory> items) {
        for (ExerciseDietHistory item : items) {
            rows.add(new ExerciseDietSearchResultItem(item.getId(), item.getName(), item));
        }
    }

    /**
     * The key comes from the item's class here, while reading and clearing pick it from the card
     * type. Example: with history [A, B, C], opening B removes every entry with B's id and puts B
     * in front, giving [B, A, C]; past 10 entries the oldest are dropped. apply writes to disk in
     * the background.
     */
    private void addToHistory(ExerciseDietHistory item) {
        String key = item instanceof Exercise ? KEY_EXERCISES : KEY_FOODS;
        List<ExerciseDietHistory> history = new ArrayList<>(history(key));
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getId() == item.getId()) {
                history.remove(i);
            }
        }
        history.add(0, item);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        preferences().edit().putString(key, JSON.toJSONString(history)).apply();
    }

    /**
     * With nothing stored this returns an empty list; otherwise the JSON is parsed as Exercise or
     * Food according to the key, so saving and reading must agree on which key holds which class.
     */
    private List<? extends ExerciseDietHistory> history(String key) {
        String json = preferences().getString(key, null);
        if (json == null) {
            return new ArrayList<ExerciseDietHistory>();
        }
        return KEY_EXERCISES.equals(key) ? JSON.parseArray(json, Exercise.class) : JSON.parseArray(json, Food.class);
    }

    private static String historyKey(int type) {
        return ExerciseDietUtils.isExerciseType(type) ? KEY_EXERCISES : KEY_FOODS;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
