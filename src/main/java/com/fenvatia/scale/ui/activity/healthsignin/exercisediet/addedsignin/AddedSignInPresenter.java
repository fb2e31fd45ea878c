/*
 * Builds the rows of the added check-ins list from the exercise/diet presenter's pending contents,
 * and routes a tapped row to the matching edit dialog. Each load intent switches to
 * ExerciseDietPresenter.contents(), and every list that stream emits becomes a fresh state with
 * one row per content, showing its name and calories text. Taps are handled on the main thread as
 * side effects only and produce no state, so what is drawn depends solely on the contents stream.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin;

import android.content.Context;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemDietContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemExerciseContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExerciseContent;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.signinadapter.SignInItem;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The added check-ins list's presenter (written from AddedSignInFragment): a row per pending food
 * or exercise of the exercise/diet screen (its name and calories), and a tapped row handed on for
 * editing with its food or exercise.
 */
public class AddedSignInPresenter extends MviBasePresenter<AddedSignInView, AddedSignInViewState> {

    private final Context context;
    private final ExerciseDietPresenter exerciseDietPresenter;
    private final AddedSignInEditView editView;

    public AddedSignInPresenter(Context context, ExerciseDietPresenter exerciseDietPresenter, AddedSignInEditView editView) {
        // Only strings are read from it, so the application context is enough and the presenter is
        // not tied to the fragment's lifetime.
        this.context = context.getApplicationContext();
        this.exerciseDietPresenter = exerciseDietPresenter;
        this.editView = editView;
    }

    @Override
    protected void bindIntents() {
        // The loaded type is not used. switchMap drops the previous contents subscription on each
        // new load, so only one list feeds the view.
        Observable<AddedSignInViewState> rows = intent(AddedSignInView::loadDataIntent)
                .switchMap(type -> exerciseDietPresenter.contents())
                .map(this::state);
        // Moves to the main thread before the callbacks because they open dialogs. Content of any
        // other class is ignored. ignoreElements makes this stream emit no state, so merging it
        // adds no renders.
        Observable<AddedSignInViewState> edits = intent(AddedSignInView::showEditItemDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pair -> {
                    HealthSignInListItemContent content = pair.second;
                    if (content instanceof HealthSignInListItemDietContent) {
                        editView.showEditDietDialog(pair, ((HealthSignInListItemDietContent) content).getFood());
                    } else if (content instanceof HealthSignInListItemExerciseContent) {
                        // The dialog takes the program's exercise bean, so the server row is
                        // converted first. Both exercise content classes go to the same dialog.
                        editView.showEditExerciseDialog(pair,
                                ExerciseDietUtils.toExercise(((HealthSignInListItemExerciseContent) content).getExercise()));
                    } else if (content instanceof HealthSignInListItemGroupingExerciseContent) {
                        editView.showEditExerciseDialog(pair,
                                ExerciseDietUtils.toExercise(((HealthSignInListItemGroupingExerciseContent) content).getExercise()));
                    }
                })
                .ignoreElements()
                .toObservable();
        // Merging lets one subscription drive the view. observeOn makes render run on the main
        // thread, whatever thread contents() emits on.
        subscribeViewState(Observable.merge(rows, edits).observeOn(AndroidSchedulers.mainThread()),
                AddedSignInView::render);
    }

    /**
     * Row ids follow list order, so three contents give ids "0", "1" and "2". Each row's value is
     * caloriesOf formatted into the calories string. An empty list gives an empty state.
     */
    private AddedSignInViewState state(List<HealthSignInListItemContent> contents) {
        List<HealthSignIn> rows = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            HealthSignInListItemContent content = contents.get(i);
            String value = context.getString(R.string.exercise_diet_sign_in_aerobic_exercise_calories,
                    ExerciseDietPresenter.caloriesOf(content));
            rows.add(new SignInItem(String.valueOf(i), nameOf(content), value, content));
        }
        return new AddedSignInViewState(rows);
    }

    /**
     * Null or unknown content yields an empty name, because instanceof is false for null.
     */
    public static String nameOf(HealthSignInListItemContent content) {
        if (content instanceof HealthSignInListItemDietContent) {
            return ((HealthSignInListItemDietContent) content).getFood().getName();
        } else if (content instanceof HealthSignInListItemExerciseContent) {
            return ((HealthSignInListItemExerciseContent) content).getExercise().getName();
        } else if (content instanceof HealthSignInListItemGroupingExerciseContent) {
            return ((HealthSignInListItemGroupingExerciseContent) content).getExercise().getName();
        }
        return "";
    }
}
