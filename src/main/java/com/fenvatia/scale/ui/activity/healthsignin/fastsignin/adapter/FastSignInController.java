/*
 * Turns a list of entries into Epoxy list-item models and forwards each item tap as a position
 * through a subject that the activity subscribes to. The activity reacts to each position and sets
 * edited data back, which rebuilds the models.
 */
package com.fenvatia.scale.ui.activity.healthsignin.fastsignin.adapter;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.TypedEpoxyController;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListEntry;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListItemBuilder;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListItemModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * 快速签到Controller
 */
public class FastSignInController extends TypedEpoxyController<List<ExerciseDietListEntry>> {
    /**
     * Created once in the constructor, so getItemClickObservable always returns the same stream.
     * Taps emitted while nobody is subscribed are lost.
     */
    private PublishSubject<Integer> mItemClickPublish;

    public FastSignInController() {
        mItemClickPublish = PublishSubject.create();
    }

    @Override
    protected void buildModels(List<ExerciseDietListEntry> fastSignIns) {
        // Entries that are not FastSignInItem are skipped and produce no row.
        for (ExerciseDietListEntry entry : fastSignIns) {
            if (entry instanceof FastSignInItem) {
                FastSignInItem item = (FastSignInItem) entry;
                // The model id is built from the item id, which lets Epoxy match rows across
                // rebuilds. The checked flag mirrors the item's selected state.
                new ExerciseDietListItemBuilder()
                        .id("ExerciseDietListItem" + item.getId())
                        .title(item.getName())
                        .description(item.getDetail())
                        .checked(item.isSelected())
                        .clickListener(new OnModelClickListener<ExerciseDietListItemBuilder, ExerciseDietListItemModel.ExerciseDietListItemHolder>() {
                            @Override
                            public void onClick(ExerciseDietListItemBuilder model, ExerciseDietListItemModel.ExerciseDietListItemHolder parentView, View clickedView, int position) {
                                List<ExerciseDietListEntry> data = getCurrentData();
                                if (data != null) {
                                    // Only the adapter position is emitted; the subscriber looks
                                    // up the entry itself in the current data.
                                    mItemClickPublish.onNext(position);
                                }
                            }
                        })
                        .addTo(this);
            }
        }
    }

    public Observable<Integer> getItemClickObservable() {
        return mItemClickPublish;
    }


}
