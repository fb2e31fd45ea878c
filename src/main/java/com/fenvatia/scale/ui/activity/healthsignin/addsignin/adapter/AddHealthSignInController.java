/*
 * Epoxy controller that turns a list of add-sign-in items into grid rows, with one model for each
 * exercise, diet, title or habit item and a fixed span size per kind. Taps on exercise and diet
 * rows publish the item id on one subject, and taps on habit rows publish the habit id and name on
 * another. The activity subscribes to both subjects through the two getters. Data comes in through
 * setData, which calls buildModels with the new list.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import androidx.core.util.Pair;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.TypedEpoxyController;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class AddHealthSignInController extends TypedEpoxyController<List<AddHealthSignInItem>>{
  /**
   * Receives ids from both exercise and diet taps, so the value alone does not show which kind was
   * tapped.
   */
  private PublishSubject<Integer> mItemClickPublisher;
  private PublishSubject<Pair<Integer, String>> mHabitItemClickPublisher;

  public AddHealthSignInController() {
    super();
    mItemClickPublisher = PublishSubject.create();
    mHabitItemClickPublisher = PublishSubject.create();
  }

  @Override
  protected void buildModels(List<AddHealthSignInItem> data) {
    // Items of any other type add no model and do not appear in the grid.
    for (final AddHealthSignInItem item: data) {
      if (item instanceof ExerciseItem) {
        final ExerciseItem exerciseItem = (ExerciseItem) item;
        new AddHealthSignInExerciseModel_()
            .id(exerciseItem.getId())
            .iconUrl(exerciseItem.getIconUrl())
            .name(exerciseItem.getName())
            .backgroundResId(exerciseItem.getBackgroundResId())
            .spanSizeOverride(new EpoxyModel.SpanSizeOverrideCallback() {
              @Override
              public int getSpanSize(int totalSpanSize, int position, int itemCount) {
                return 2;
              }
            })
            .clickListener(new OnModelClickListener<AddHealthSignInExerciseModel_, AddHealthSignInExerciseModel.AddHealthSignInExerciseHolder>() {
              @Override
              public void onClick(AddHealthSignInExerciseModel_ model, AddHealthSignInExerciseModel.AddHealthSignInExerciseHolder parentView, View clickedView, int position) {
                // The tap is resolved against the list the controller currently holds; an empty or
                // missing list makes the tap do nothing.
                List<AddHealthSignInItem> data = getCurrentData();
                if (data == null || data.size() == 0) {
                  return;
                }

                // position is the adapter position, used directly as an index into the data list.
                // The two line up only while every earlier item produced exactly one model.
                final AddHealthSignInItem item = data.get(position);
                if (item instanceof ExerciseItem) {
                  mItemClickPublisher.onNext(((ExerciseItem) item).getId());
                }
              }
            })
            .addTo(this);
      } else if (item instanceof DietItem) {
        final DietItem dietItem = (DietItem) item;
        new AddHealthSignInDietModel_()
            .id(dietItem.getId())
            .iconUrl(dietItem.getIconUrl())
            .name(dietItem.getName())
            .spanSizeOverride(new EpoxyModel.SpanSizeOverrideCallback() {
              @Override
              public int getSpanSize(int totalSpanSize, int position, int itemCount) {
                return 1;
              }
            })
            .clickListener(new OnModelClickListener<AddHealthSignInDietModel_, AddHealthSignInDietModel.AddHealthSignInDietHolder>() {
              @Override
              public void onClick(AddHealthSignInDietModel_ model, AddHealthSignInDietModel.AddHealthSignInDietHolder parentView, View clickedView, int position) {
                List<AddHealthSignInItem> data = getCurrentData();
                if (data == null || data.size() == 0) {
                  return;
                }

                final AddHealthSignInItem item = data.get(position);
                if (item instanceof DietItem) {
                  mItemClickPublisher.onNext(((DietItem) item).getId());
                }
              }
            })
            .addTo(this);
      } else if (item instanceof TitleItem) {
        final TitleItem titleItem = (TitleItem) item;
        new AddHealthSignInTitleModel_()
            .id(titleItem.getId())
            .title(titleItem.getTitle())
            .spanSizeOverride(new EpoxyModel.SpanSizeOverrideCallback() {
              // Titles, and habits below, take all 4 spans, so each one fills a whole row.
              @Override
              public int getSpanSize(int totalSpanSize, int position, int itemCount) {
                return 4;
              }
            })
            .addTo(this);
      } else if (item instanceof HabitItem) {
        final HabitItem habitItem = (HabitItem) item;
        new AddHealthSignInHabitModel_()
            .id(habitItem.getId())
            .iconUrl(habitItem.getIconUrl())
            .title(habitItem.getName())
            .spanSizeOverride(new EpoxyModel.SpanSizeOverrideCallback() {
              @Override
              public int getSpanSize(int totalSpanSize, int position, int itemCount) {
                return 4;
              }
            })
            .clickListener(new OnModelClickListener<AddHealthSignInHabitModel_, AddHealthSignInHabitModel.AddHealthSignInHabitHolder>() {
              @Override
              public void onClick(AddHealthSignInHabitModel_ model, AddHealthSignInHabitModel.AddHealthSignInHabitHolder parentView, View clickedView, int position) {
                List<AddHealthSignInItem> data = getCurrentData();
                if (data == null || data.size() == 0) {
                  return;
                }

                final AddHealthSignInItem item = data.get(position);
                // If the item at that index is not a habit, nothing is published.
                if (item instanceof HabitItem) {
                  HabitItem clickedHabit = (HabitItem) item;
                  mHabitItemClickPublisher.onNext(Pair.create(clickedHabit.getId(), clickedHabit.getName()));
                }
              }
            })
            .addTo(this);
      }
    }
  }

  /**
   * Returns the subject itself as an Observable. Because it is a PublishSubject, subscribers
   * receive only taps made after they subscribe.
   */
  public Observable<Integer> getItemClickListener() {
    return mItemClickPublisher;
  }

  public Observable<Pair<Integer, String>> getHabitItemClickObservable() {
    return mHabitItemClickPublisher;
  }
}
