/*
 * Holds the exercise/diet screen's pending rows in a BehaviorSubject and applies each user intent
 * to them as a small edit. Every edit copies the current list, changes the copy and emits it;
 * those emissions, combined with the last loaded type, produce each drawn state. A sign-in click
 * sends the current rows as JSON through SignInRequest and reports the outcome straight to the
 * view rather than as a state. On success it empties the rows, which redraws the screen, and the
 * added check-ins list follows the same rows through contents().
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import android.content.Context;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.data.SignInRequest;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemDietContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemExerciseContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExerciseContent;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The exercise/diet screen's presenter (written from ExerciseDietActivity and the added check-ins
 * list, which reads the same rows): it keeps the pending card's rows (those of the card it
 * continues, then each food or exercise added, copied, removed or edited; a food's calories are
 * the add dialog's, an exercise's are worked out from its wheels as the dialog shows them), draws
 * their count and calories with the type's picture, and checks the card in (SignInRequest, the
 * rows as the card's JSON content); after a check-in the rows are cleared.
 */
public class ExerciseDietPresenter extends MviBasePresenter<ExerciseDietView, ExerciseDietViewState> {

    /**
     * Icons are indexed by data type minus FIRST_TYPE: type 4 maps to index 0 and type 6 to index
     * 2, the breakfast icon. The state method clamps types outside 4 to 9 to the first or last
     * icon.
     */
    private static final int[] TYPE_ICONS = {R.drawable.ic_health_sign_in_share_aerobic_exercise,
            R.drawable.ic_health_sign_in_share_strength_training, R.drawable.ic_health_sign_in_share_breakfast,
            R.drawable.ic_health_sign_in_share_lunch, R.drawable.ic_health_sign_in_share_dinner,
            R.drawable.ic_health_sign_in_share_snacks};
    private static final int FIRST_TYPE = 4;

    private final Context context;
    private final HealthSignInNetService service;
    private final ExerciseDietView resultView;
    /**
     * A BehaviorSubject, so a late subscriber such as the added check-ins list gets the current
     * rows at once; it starts empty. This class never changes a list after emitting it, because
     * each edit works on a copy.
     */
    private final BehaviorSubject<List<HealthSignInListItemContent>> contents =
            BehaviorSubject.createDefault(new ArrayList<>());

    public ExerciseDietPresenter(Context context, HealthSignInNetService service, ExerciseDietView resultView) {
        // Keeps only the application context, so strings are read without holding the activity.
        this.context = context.getApplicationContext();
        this.service = service;
        this.resultView = resultView;
    }

    /** The pending rows, for the added check-ins list. */
    public Observable<List<HealthSignInListItemContent>> contents() {
        return contents;
    }

    @Override
    protected void bindIntents() {
        // Each intent becomes a function that edits a list in place. Merge delivers them one at a
        // time to the doOnNext below, which applies them in order.
        Observable<Consumer<List<HealthSignInListItemContent>>> edits = Observable.merge(Arrays.asList(
                intent(ExerciseDietView::fillAlreadyAddedIntent).map(item -> list -> {
                    // A card with null content adds nothing; otherwise all its rows are appended
                    // after any rows already pending.
                    if (item.getContent() != null) {
                        list.addAll(item.getContent());
                    }
                }),
                intent(ExerciseDietView::addDietIntent).map(args -> list ->
                        list.add(new HealthSignInListItemDietContent((Integer) args[3], (Food) args[1]))),
                intent(ExerciseDietView::addExerciseIntent).map(args -> list -> list.add(exerciseContent(
                        (Exercise) args[0], (SparseArray<Pair<Integer, String>>) args[1], (Integer) args[2], (Integer) args[3]))),
                intent(ExerciseDietView::removeItemIntent).map(event -> list -> list.remove(event.getPosition())),
                intent(ExerciseDietView::copyItemIntent).map(event -> list -> list.add(event.getPosition() + 1, list.get(event.getPosition()))),
                intent(ExerciseDietView::editDietItemIntent).map(event -> list ->
                        list.set(event.getPosition(), new HealthSignInListItemDietContent(event.getPortion(), event.getFood()))),
                intent(ExerciseDietView::editExerciseItemIntent).map(event -> list -> list.set(event.getPosition(),
                        exerciseContent(event.getExercise(), event.getSelectedValues(), event.getDataType(), event.getBmr())))));
        // Copy, edit, emit: the copy leaves the previously emitted list untouched for anyone still
        // holding it. ignoreElements drops the edits, so this stream yields no states; drawing
        // happens through contents.
        Observable<ExerciseDietViewState> edited = edits.doOnNext(edit -> {
            List<HealthSignInListItemContent> next = new ArrayList<>(contents.getValue());
            edit.accept(next);
            contents.onNext(next);
        }).ignoreElements().toObservable();
        // combineLatest draws nothing until loadDataIntent has fired once. After that it redraws
        // with the latest type on every rows change, including the clear after a check-in.
        Observable<ExerciseDietViewState> drawn = Observable.combineLatest(
                intent(ExerciseDietView::loadDataIntent), contents, this::state);
        // switchMap disposes a running sign-in when another click arrives, so only the last
        // request reports its outcome.
        Observable<ExerciseDietViewState> signedIn = intent(ExerciseDietView::signInClickIntent)
                .switchMap(event -> signIn((SignInItemEvent.SignIn) event));
        subscribeViewState(Observable.merge(edited, drawn, signedIn).observeOn(AndroidSchedulers.mainThread()),
                ExerciseDietView::render);
    }

    private ExerciseDietViewState state(int dataType, List<HealthSignInListItemContent> rows) {
        // Example: dataType 5 gives index 1; dataType 2 gives -2, raised to 0; dataType 15 gives
        // 11, lowered to 5.
        int index = Math.max(0, Math.min(TYPE_ICONS.length - 1, dataType - FIRST_TYPE));
        return new ExerciseDietViewState.Success(!rows.isEmpty(), "res:///" + TYPE_ICONS[index], rows.size(),
                caloriesText(rows));
    }

    private String caloriesText(List<HealthSignInListItemContent> rows) {
        return context.getString(R.string.exercise_diet_sign_in_aerobic_exercise_calories, caloriesOf(rows));
    }

    /**
     * Sums row calories as an int, and an empty list gives 0. Example: a diet row of 120 and an
     * exercise row of 80 give 200.
     */
    public static int caloriesOf(List<HealthSignInListItemContent> rows) {
        int total = 0;
        for (HealthSignInListItemContent row : rows) {
            total += caloriesOf(row);
        }
        return total;
    }

    /**
     * Rows of any other type, and null, count as 0 because every instanceof test fails for them.
     */
    public static int caloriesOf(HealthSignInListItemContent row) {
        if (row instanceof HealthSignInListItemDietContent) {
            return ((HealthSignInListItemDietContent) row).getCalory();
        } else if (row instanceof HealthSignInListItemExerciseContent) {
            return ((HealthSignInListItemExerciseContent) row).getCalory();
        } else if (row instanceof HealthSignInListItemGroupingExerciseContent) {
            return ((HealthSignInListItemGroupingExerciseContent) row).getCalory();
        }
        return 0;
    }

    /** An exercise row: its calories from the wheels' minutes and distance (or count), as the add dialog works them out. */
    private HealthSignInListItemExerciseContent exerciseContent(Exercise exercise, SparseArray<Pair<Integer, String>> values,
                                                                int dataType, int bmr) {
        return new HealthSignInListItemExerciseContent(ExerciseDietUtils.exerciseCalories(context, exercise, values, bmr),
                ExerciseDietUtils.toSignInExercise(exercise, dataType));
    }

    private Observable<ExerciseDietViewState> signIn(SignInItemEvent.SignIn event) {
        // Reads the rows at the moment of the click, so rows edited while the request runs are not
        // sent. A successful clear below also drops them.
        List<HealthSignInListItemContent> rows = contents.getValue();
        // A punch time of 0 means none was given, so the check-in uses the current time.
        long timestamp = event.getPunchTimeMillis() != 0 ? event.getPunchTimeMillis() : System.currentTimeMillis();
        String title = HealthCalculationHelper.getPunchTypeName(event.getDataType());
        return SignInRequest.signIn(context, service, event.getSignInId(), event.getDataType(), JSON.toJSONString(rows),
                        timestamp, title, caloriesText(rows))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultView.loading())
                .doOnNext(outcome -> {
                    // The request emits either a SignInResult or an error message string, and the
                    // string goes to the view as is.
                    if (outcome instanceof SignInResult) {
                        // Clearing the rows makes the drawn stream emit a state with no rows,
                        // count 0 and 0 calories.
                        contents.onNext(new ArrayList<>());
                        resultView.onShowSuccess((SignInResult) outcome);
                    } else {
                        resultView.onError((String) outcome);
                    }
                })
                .ignoreElements()
                .<ExerciseDietViewState>toObservable();
    }
}
