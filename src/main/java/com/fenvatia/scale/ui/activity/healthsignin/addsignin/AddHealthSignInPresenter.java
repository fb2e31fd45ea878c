/*
 * Turns the screen's two intent streams into drawn states. Each load request fetches the check-in
 * types off the main thread, and items sorts them into grid cells; a server or network failure
 * becomes an Error state instead. A habit tap sends the check-in and emits no state. Its outcome
 * goes straight to the view passed to the constructor, which closes the screen or shows the
 * message.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin;

import android.content.Context;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.HSIItemEventData;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter.AddHealthSignInItem;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter.DietItem;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter.ExerciseItem;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter.HabitItem;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter.TitleItem;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.data.SignInRequest;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.AddHealthSignInList;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The add check-in screen's presenter (written from AddHealthSignInActivity): the server's
 * check-in types (punchType/list.json) as a grid under three titles, exercises (4, 5), meals (6-9)
 * and habits (10 and up); a habit is checked in at once (SignInRequest, the habit's name as its
 * content), after which the screen closes.
 */
public class AddHealthSignInPresenter extends MviBasePresenter<AddHealthSignInView, AddHealthSignInState> {

    /**
     * Ids for the three section titles. They are negative, so they stay apart from the punch types
     * named above, and fixed, so each title keeps its id across reloads.
     */
    private static final int EXERCISE_TITLE_ID = -1;
    private static final int DIET_TITLE_ID = -2;
    private static final int HABIT_TITLE_ID = -3;

    private final Context context;
    private final HealthSignInNetService service;
    private final AddHealthSignInView resultView;

    public AddHealthSignInPresenter(Context context, HealthSignInNetService service, AddHealthSignInView resultView) {
        // The application context is kept, so the presenter, which Mosby may keep across view
        // re-attachment, holds no Activity.
        this.context = context.getApplicationContext();
        this.service = service;
        this.resultView = resultView;
    }

    @Override
    protected void bindIntents() {
        // switchMap drops a load still running when a new load intent comes. Errors become Error
        // inside the inner stream, so one failed request does not end the intent stream and a
        // later load can still run.
        Observable<AddHealthSignInState> loaded = intent(AddHealthSignInView::loadDataIntent)
                .switchMap(load -> service.getAddHealthSignList()
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            String error = SignInRequest.errorOf(context, response);
                            return error != null ? (AddHealthSignInState) new AddHealthSignInState.Error(error)
                                    : new AddHealthSignInState.Data(items(response.body().getData()));
                        })
                        .onErrorReturnItem(new AddHealthSignInState.Error(context.getString(R.string.not_network))));
        // The cast assumes habitSignIn only emits HabitSignIn events. switchMap drops the outcome
        // of a sign-in still pending when another habit is tapped.
        Observable<AddHealthSignInState> signedIn = intent(AddHealthSignInView::habitSignIn)
                .switchMap(event -> signIn((HSIItemEventData.HabitSignIn) event));
        subscribeViewState(Observable.merge(loaded, signedIn).observeOn(AndroidSchedulers.mainThread()),
                AddHealthSignInView::render);
    }

    /**
     * Sorts the types in one pass. The exercise test goes first and wins when both tests pass; the
     * exercise-or-diet test takes the rest as meals, and anything else is a habit. Each group
     * keeps the server's order, and null types give an empty grid. Example: one exercise and one
     * habit with no meals gives title -1, the exercise, title -3, the habit.
     */
    private List<AddHealthSignInItem> items(List<AddHealthSignInList> types) {
        List<AddHealthSignInItem> exercises = new ArrayList<>();
        List<AddHealthSignInItem> diets = new ArrayList<>();
        List<AddHealthSignInItem> habits = new ArrayList<>();
        if (types != null) {
            for (AddHealthSignInList type : types) {
                if (ExerciseDietUtils.isExerciseType(type.getPunchType())) {
                    exercises.add(new ExerciseItem(type.getPunchType(), type.getIcon(), type.getName(), 0));
                } else if (ExerciseDietUtils.isExerciseOrDiet(type.getPunchType())) {
                    diets.add(new DietItem(type.getPunchType(), type.getIcon(), type.getName()));
                } else {
                    habits.add(new HabitItem(type.getPunchType(), type.getIcon(), type.getName()));
                }
            }
        }
        List<AddHealthSignInItem> items = new ArrayList<>();
        addGroup(items, EXERCISE_TITLE_ID, R.string.add_health_sign_in_exercise_title, exercises);
        addGroup(items, DIET_TITLE_ID, R.string.add_health_sign_in_diet_title, diets);
        addGroup(items, HABIT_TITLE_ID, R.string.add_health_sign_in_habit_title, habits);
        return items;
    }

    /**
     * An empty group adds nothing, not even its title, so a grid with no meals shows no meal
     * heading.
     */
    private void addGroup(List<AddHealthSignInItem> items, int titleId, int titleRes, List<AddHealthSignInItem> group) {
        if (!group.isEmpty()) {
            items.add(new TitleItem(titleId, context.getString(titleRes)));
            items.addAll(group);
        }
    }

    /**
     * Sends the check-in stamped with the current time and reports to resultView on the main
     * thread. A SignInResult closes the screen; any other outcome is cast to String and shown.
     * ignoreElements then drops the outcome, so the drawn grid stays as it is.
     */
    private Observable<AddHealthSignInState> signIn(HSIItemEventData.HabitSignIn habit) {
        return SignInRequest.signInHabit(context, service, habit.punchType(), habit.name(), System.currentTimeMillis())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(outcome -> {
                    if (outcome instanceof SignInResult) {
                        resultView.finishActivity();
                    } else {
                        resultView.onError((String) outcome);
                    }
                })
                .ignoreElements()
                .toObservable();
    }
}
