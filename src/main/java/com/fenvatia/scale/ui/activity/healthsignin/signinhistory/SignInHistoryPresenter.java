/*
 * Drives the check-in history screen on Mosby's MviBasePresenter. Deletes, habit check-ins and
 * later resumes merge into one shared stream of outcomes. Error messages and success dialogs go to
 * the view through resultView, not through render. Each outcome that is not an error String
 * restarts load for the punch type last asked for; load fetches one page, and rows groups the
 * cards under day titles. Publishing also reports to the view directly and emits no state.
 */
package com.fenvatia.scale.ui.activity.healthsignin.signinhistory;

import android.content.Context;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.HSIItemEventData;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIRows;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.data.SignInCardRequest;
import com.fenvatia.scale.ui.activity.healthsignin.data.SignInRequest;
import com.fenvatia.scale.ui.activity.healthsignin.data.jsonadapter.HealthSignInListItemDeserializer;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInWatermark;
import com.fenvatia.scale.ui.activity.healthsignin.signinhistory.adapter.SignInHistoryHeader;
import com.fenvatia.utils.common.CalendarUtils;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The check-in history's presenter (written from SignInHistoryActivity): the type's cards
 * (punch-card/get-record.json, the first page of HISTORY_ROWS) under a title row per day, each card
 * a collapsed header (HSIRows); a card, row, grouped exercise or set deleted, or a habit checked in
 * (SignInRequest, its success shown), reloads them, as does the screen's return to the front; a
 * card published hands its watermarks and text to the screen.
 */
public class SignInHistoryPresenter extends MviBasePresenter<SignInHistoryView, SignInHistoryState> {

    /** The cards asked for at once (chosen here; the screen asks for no further page). */
    static final int HISTORY_ROWS = 100;

    /**
     * Application context only, so the presenter does not keep a screen's context alive.
     */
    private final Context context;
    private final HealthSignInNetService service;
    /**
     * Receives the one-off callbacks (errors, success dialogs, watermarks), which never pass
     * through render.
     */
    private final SignInHistoryView resultView;

    public SignInHistoryPresenter(Context context, HealthSignInNetService service, SignInHistoryView resultView) {
        this.context = context.getApplicationContext();
        this.service = service;
        this.resultView = resultView;
        // Registered in the constructor, before bindIntents subscribes any request.
        HealthSignInListItemDeserializer.register();
    }

    /**
     * Mosby calls this when the view is first attached.
     */
    @Override
    protected void bindIntents() {
        // flatMap lets requests overlap, so outcomes arrive in the order they finish. Resumes
        // count only when true and after the first, which the screen's first load already covers;
        // later ones emit TRUE, which reloads. share lets doOnNext report each outcome once, not
        // once per subscriber.
        Observable<Object> changes = Observable.merge(Observable.fromArray(
                intent(SignInHistoryView::deleteSignInIntent)
                        .flatMap(card -> SignInCardRequest.delete(context, service, card)),
                intent(SignInHistoryView::deleteContentIntent).flatMap(event -> {
                    // Each event is cast to the data class its intent sends; any other class
                    // throws here.
                    HSIItemEventData.NotGroupingItem item = (HSIItemEventData.NotGroupingItem) event;
                    return SignInCardRequest.deleteRow(context, service, item.healthSignInListItem(), item.index());
                }),
                intent(SignInHistoryView::deleteGroupingSubTitleIntent).flatMap(event -> {
                    HSIItemEventData.GroupingItem item = (HSIItemEventData.GroupingItem) event;
                    return SignInCardRequest.deleteGroup(context, service, item.healthSignInListItem(), item.name());
                }),
                intent(SignInHistoryView::deleteGroupingSubItem).flatMap(event -> {
                    HSIItemEventData.GroupingSubItem item = (HSIItemEventData.GroupingSubItem) event;
                    return SignInCardRequest.deleteSet(context, service, item.healthSignInListItem(), item.name(), item.index());
                }),
                intent(SignInHistoryView::habitSignIn).flatMap(event -> {
                    HSIItemEventData.HabitSignIn habit = (HSIItemEventData.HabitSignIn) event;
                    // History check-ins are stamped with the current time, whichever day the card
                    // was on.
                    return SignInRequest.signInHabit(context, service, habit.punchType(), habit.name(), System.currentTimeMillis());
                }),
                intent(SignInHistoryView::onResumeIntent).filter(resumed -> resumed).skip(1).map(resumed -> Boolean.TRUE)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(outcome -> {
                    // A SignInResult also reloads through the filter below; a String does not.
                    if (outcome instanceof String) {
                        resultView.onError((String) outcome);
                    } else if (outcome instanceof SignInResult) {
                        resultView.onShowSuccess((SignInResult) outcome);
                    }
                })
                .share();
        // changes is subscribed only inside this stream, so outcomes are handled only after a load
        // intent. startWith loads at once. The inner switchMap drops an unfinished load when
        // another change arrives, and the outer one drops the old type's stream when a new type is
        // asked for.
        Observable<SignInHistoryState> states = intent(SignInHistoryView::loadDataIntent)
                .switchMap(punchType -> changes.filter(outcome -> !(outcome instanceof String))
                        .startWith(Boolean.TRUE)
                        .switchMap(reload -> load(punchType)));
        // publish completes without a state, so it adds nothing to render; a second publish
        // cancels the first's watermark request.
        Observable<SignInHistoryState> published = intent(SignInHistoryView::publishDynamicsIntent)
                .switchMap(event -> publish((HSIItemEventData.PublishDynamics) event));
        subscribeViewState(Observable.merge(states, published).observeOn(AndroidSchedulers.mainThread()),
                SignInHistoryView::render);
    }

    /**
     * Emits Loading, then Success or Error; a stream error, such as no network, ends as the
     * not_network Error rather than an error signal.
     */
    private Observable<SignInHistoryState> load(int punchType) {
        // Only page 1, of HISTORY_ROWS cards.
        return service.getSignInHistory(punchType, 1, HISTORY_ROWS)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    String error = SignInRequest.errorOf(context, response);
                    if (error != null) {
                        // The cast makes both branches return SignInHistoryState.
                        return (SignInHistoryState) new SignInHistoryState.Error(error);
                    }
                    // A response that passes errorOf is read as having a body; null data or rows
                    // give an empty list.
                    List<HealthSignInListItem> cards = response.body().getData() != null
                            && response.body().getData().getRows() != null
                            ? response.body().getData().getRows() : Collections.<HealthSignInListItem>emptyList();
                    return new SignInHistoryState.Success(title(punchType, cards), rows(cards));
                })
                .onErrorReturnItem(new SignInHistoryState.Error(context.getString(R.string.not_network)))
                .startWith(new SignInHistoryState.Loading());
    }

    private String title(int punchType, List<HealthSignInListItem> cards) {
        // With no cards, an item carrying only the punch type is named; otherwise the first card
        // is. An empty name falls back to the generic history title.
        String name = HSIRows.typeName(context, cards.isEmpty() ? new HealthSignInListItem(punchType) : cards.get(0));
        return name.isEmpty() ? context.getString(R.string.health_sign_in_more_sign_in_history) : name;
    }

    private List<HealthSignIn> rows(List<HealthSignInListItem> cards) {
        List<HealthSignIn> rows = new ArrayList<>();
        // -1 makes the first card open a section, as long as no card has punch day -1.
        int day = -1;
        for (int i = 0; i < cards.size(); i++) {
            HealthSignInListItem card = cards.get(i);
            // Only a change from the previous card's day opens a section, so grouping follows the
            // server's order: days A, A, B give title A, two cards, title B, one card, while A, B,
            // A give A a second title.
            if (card.getPunchDay() != day) {
                day = card.getPunchDay();
                // The key is the day number as text.
                rows.add(new SignInHistoryHeader(String.valueOf(day),
                        CalendarUtils.formatDate(context, CalendarUtils.fromDateNum(day), true, true, true)));
            }
            // The index is the card's place in cards, not in rows, which also holds the titles.
            rows.add(HSIRows.header(context, card, i));
        }
        return rows;
    }

    private Observable<SignInHistoryState> publish(HSIItemEventData.PublishDynamics event) {
        HealthSignInListItem card = event.listItem();
        return SignInCardRequest.watermarks(context, service, card)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(outcome -> {
                    // A String is the error message; anything else is taken to be the watermark
                    // list, handed over with the card's id, its type name as title and the event's
                    // step text.
                    if (outcome instanceof String) {
                        resultView.onError((String) outcome);
                    } else {
                        @SuppressWarnings("unchecked")
                        List<HealthSignInWatermark> watermarks = (List<HealthSignInWatermark>) outcome;
                        resultView.onGetWatermarkList(card.getId(), watermarks, HSIRows.typeName(context, card),
                                event.stepContent());
                    }
                })
                .ignoreElements()
                .toObservable();
    }
}
