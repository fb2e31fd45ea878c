/*
 * Builds one Epoxy row per SignInItem in a list of HealthSignIn entries, showing its name and
 * value and reporting presses as RxJava events. A long press emits a SignInItemEvent built from
 * the position, the item's content and the bmr given to the constructor. A click emits the
 * position paired with the content. For grouped exercise content, that position is first rebased
 * to the offset within the run of adjacent entries sharing the same exercise id. Entries of other
 * types produce no row.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.signinadapter;

import androidx.core.util.Pair;
import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.TypedEpoxyController;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExerciseContent;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.SignInItemEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

import java.util.List;

public class ExerciseDietSignInController extends TypedEpoxyController<List<HealthSignIn>> {
    private PublishSubject<SignInItemEvent> mLongClickPublisher = PublishSubject.create();
    private PublishSubject<Pair<Integer, HealthSignInListItemContent>> mClickPublisher = PublishSubject.create();

    /**
     * Set once in the constructor and copied into every long-press event.
     */
    private int mBmr;

    public ExerciseDietSignInController(int bmr) {
        this.mBmr = bmr;
    }

    @Override
    protected void buildModels(List<HealthSignIn> signInItems) {
        for (HealthSignIn signInItem : signInItems) {
            if (signInItem instanceof SignInItem) {
                final SignInItem item = (SignInItem) signInItem;
                Timber.e("signInItem.id() - " + item.id());
                new SignInRowModel()
                        .id(item.id())
                        .name(item.name())
                        .value(item.value())
                        .longClickListener(new OnModelLongClickListener<SignInRowModel, ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder>() {
                            @Override
                            public boolean onLongClick(SignInRowModel model, ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder view, View clickedView, int position) {
                                final List<HealthSignIn> data = getCurrentData();
                                //noinspection ConstantConditions
                                if (data != null) {
                                    // The entry is read from getCurrentData by adapter position,
                                    // and the cast expects a SignInItem there.
                                    SignInItem clickedItem = (SignInItem) data.get(position);
                                    SignInItemEvent event = SignInItemEvent.Builder.create()
                                            .position(position)
                                            .record(clickedItem.content())
                                            .bmr(mBmr)
                                            .build();
                                    mLongClickPublisher.onNext(event);
                                }
                                // Returns true even when data is null, so the long press is always
                                // consumed.
                                return true;
                            }
                        })
                        .clickListener(new OnModelClickListener<SignInRowModel, ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder>() {
                            @Override
                            public void onClick(SignInRowModel model, ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder view, View clickedView, int position) {
                                final List<HealthSignIn> data = getCurrentData();
                                //noinspection ConstantConditions
                                if (data != null) {
                                    SignInItem clickedItem = (SignInItem) data.get(position);
                                    HealthSignInListItemContent content = clickedItem.content();
                                    // Only grouped exercise content gets its position rebased; any
                                    // other content keeps the absolute adapter position.
                                    if (content instanceof HealthSignInListItemGroupingExerciseContent) {
                                        HealthSignInListItemGroupingExerciseContent groupingContent = (HealthSignInListItemGroupingExerciseContent) content;
                                        int startPosition = position;
                                        // 向前查找同一运动分组的起始位置
                                        for (int i = position - 1; i >= 0; i--) {
                                            // Every earlier entry visited is cast to SignInItem,
                                            // so the list is expected to hold only SignInItem
                                            // entries up to the group start.
                                            HealthSignInListItemContent previousContent = ((SignInItem) data.get(i)).content();
                                            if (previousContent instanceof HealthSignInListItemGroupingExerciseContent) {
                                                if (((HealthSignInListItemGroupingExerciseContent) previousContent).getExercise().getId() == groupingContent.getExercise().getId()) {
                                                    startPosition = i;
                                                } else {
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                        // For example, if a click lands at position 5, entries 4
                                        // and 3 share its exercise id, and entry 2 does not, then
                                        // startPosition becomes 3 and the emitted position is 2.
                                        position -= startPosition;
                                    }
                                    mClickPublisher.onNext(Pair.create(position, content));
                                }
                            }
                        })
                        .addTo(this);
            }
        }
    }

    public Observable<SignInItemEvent> longClickObservable() {
        return mLongClickPublisher;
    }

    public Observable<Pair<Integer, HealthSignInListItemContent>> clickObservable() {
        return mClickPublisher;
    }
}
