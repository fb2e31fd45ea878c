/*
 * Turns a list of exercise diet entries into Epoxy rows and reports row clicks as RxJava streams.
 * Each call to buildModels, triggered by setting new data, remembers the list and adds one model
 * per entry it recognizes: full and simple items become item rows, and brand food entries become
 * brand food rows. The click listeners look up the clicked entry in the remembered list by adapter
 * position. They push that entry into one of two subjects, which callers reach through the two
 * observable getters. Subscribers must attach before clicks happen, because the subjects do not
 * replay earlier emissions.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.TypedEpoxyController;
import app.date.StringUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ExerciseDietListController extends TypedEpoxyController<List<ExerciseDietListEntry>> {

  /**
   * Receives clicks on both item rows and brand food rows, so subscribers can get either entry
   * type.
   */
  private PublishSubject<ExerciseDietListEntry> mItemClickPublish = PublishSubject.create();
  /**
   * Receives only taps on the pay icon of item rows.
   */
  private PublishSubject<ExerciseDietListEntry> payClickPublish = PublishSubject.create();

  /**
   * Replaced on every build; listeners read it when a click happens, so they index into the latest
   * data.
   */
  private List<ExerciseDietListEntry> mEDLList;

  public ExerciseDietListController() {
    setDebugLoggingEnabled(false);
  }

  @Override
  protected void buildModels(List<ExerciseDietListEntry> edlList) {
    mEDLList = edlList;
    for (ExerciseDietListEntry entry : edlList) {

      if ((entry instanceof ExerciseDietListItemData) || (entry instanceof ExerciseDietListSimpleItemData)) {
        // These empty defaults are what simple items keep, so a simple item shows no pay area and
        // a blank subtitle.
        String payText = "";
        String subtitle = "";
        String signInDaysText = "";
        if (entry instanceof ExerciseDietListItemData) {
          ExerciseDietListItemData eitem = (ExerciseDietListItemData) entry;
          signInDaysText = eitem.getSignInDaysText();
          subtitle = eitem.getSubtitle();
          payText = eitem.getPayText();
        }else if(entry instanceof ExerciseDietListSimpleItemData){
          ExerciseDietListSimpleItemData simpleItemData = (ExerciseDietListSimpleItemData) entry;
          signInDaysText = simpleItemData.getSignInDaysText();
        }

        // The prefix keeps item ids apart from brand food ids with the same number; an entry with
        // id 7 gets ExerciseDietListItem7, which lets Epoxy match the row across rebuilds.
        new ExerciseDietListItemBuilder()
            .id("ExerciseDietListItem" + entry.getId())
            .title(entry.getTitle())
            .description(entry.getDescription())
            .alreadySignInDaysText(signInDaysText)
            .payVisible(StringUtil.isNotEmpty(payText))
            .subtitle(subtitle)
            .clickListener(new OnModelClickListener<ExerciseDietListItemBuilder, ExerciseDietListItemModel.ExerciseDietListItemHolder>() {
              @Override
              public void onClick(ExerciseDietListItemBuilder model, ExerciseDietListItemModel.ExerciseDietListItemHolder holder, View itemView, int position) {
                // position is the row's adapter position, used directly as an index into mEDLList.
                mItemClickPublish.onNext(mEDLList.get(position));
              }
            })
            .payClickListener(new OnModelClickListener<ExerciseDietListItemBuilder, ExerciseDietListItemModel.ExerciseDietListItemHolder>() {
              @Override
              public void onClick(ExerciseDietListItemBuilder model, ExerciseDietListItemModel.ExerciseDietListItemHolder holder, View itemView, int position) {
                payClickPublish.onNext(mEDLList.get(position));
              }
            })
            .addTo(this);
      }

      if (entry instanceof ExerciseDietListBrandFoodData) {
        ExerciseDietListBrandFoodData brandFoodData = (ExerciseDietListBrandFoodData) entry;
        new ExerciseDietListBrandFoodItemBuilder()
            .id("ExerciseDietListBrandFoodItem" + brandFoodData.getFoodId())
            .imageUrl(String.valueOf(brandFoodData.getImage()))
            .foodName((brandFoodData.getName()))
            .clickListener(new OnModelClickListener<ExerciseDietListBrandFoodItemBuilder, ExerciseDietListBrandFoodItemModel.ExerciseDietListBrandFoodItemHolder>() {
              @Override
              public void onClick(ExerciseDietListBrandFoodItemBuilder model, ExerciseDietListBrandFoodItemModel.ExerciseDietListBrandFoodItemHolder holder, View itemView, int position) {
                mItemClickPublish.onNext(mEDLList.get(position));
              }
            })
            .addTo(this);
      }
    }
  }

  @Override
  protected void onExceptionSwallowed(RuntimeException exception) {

  }

  /**
   * Returned as Observable, so callers can subscribe but cannot emit into the subject.
   */
  public Observable<ExerciseDietListEntry> getItemClickObservable() {
    return mItemClickPublish;
  }

  public Observable<ExerciseDietListEntry> getPayClickObservable(){
    return payClickPublish;
  }
}
