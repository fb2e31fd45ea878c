package com.fenvatia.scale.ui.activity.healthsignin;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

import io.reactivex.Observable;

/**
 * The check-in history's intents (written from SignInHistoryActivity): load the type's cards, check
 * a habit in, publish a card, delete a card, one of its rows, a grouped exercise or one of its sets,
 * and the screen's return to the front.
 */
public interface SignInHistoryIntents {

    Observable<Integer> loadDataIntent();

    Observable<HSIItemEventData> habitSignIn();

    Observable<HSIItemEventData> publishDynamicsIntent();

    Observable<HealthSignInListItem> deleteSignInIntent();

    Observable<HSIItemEventData> deleteContentIntent();

    Observable<HSIItemEventData> deleteGroupingSubTitleIntent();

    Observable<HSIItemEventData> deleteGroupingSubItem();

    Observable<Boolean> onResumeIntent();
}
