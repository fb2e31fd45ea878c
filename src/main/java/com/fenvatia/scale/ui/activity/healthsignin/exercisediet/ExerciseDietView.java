package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * The exercise/diet screen as its presenter sees it (written from ExerciseDietActivity): the
 * card's type, the card it continues, the rows added, copied, removed or edited, the check-in;
 * the state to draw and the check-in's outcome.
 */
public interface ExerciseDietView extends MvpView {

    Observable<Integer> loadDataIntent();

    Observable<HealthSignInListItem> fillAlreadyAddedIntent();

    /** {dataType, food, quantity, calories, unit} from the add-diet dialog. */
    Observable<Object[]> addDietIntent();

    /** {exercise, wheel values, dataType, bmr} from the add-exercise dialog. */
    Observable<Object[]> addExerciseIntent();

    Observable<SignInItemEvent> removeItemIntent();

    Observable<SignInItemEvent> copyItemIntent();

    Observable<SignInItemEvent.EditDietEvent> editDietItemIntent();

    Observable<SignInItemEvent.EditExerciseEvent> editExerciseItemIntent();

    Observable<SignInItemEvent> signInClickIntent();

    void render(ExerciseDietViewState state);

    void loading();

    void onError(String error);

    void onShowSuccess(SignInResult result);
}
