/*
 * Static Rx factories that change a card already checked in: delete it outright, or drop one
 * content row, every grouped exercise with a given name, or one set of a named group, then send
 * what remains as a fresh check-in for the card's id, type and day; one more fetches the card's
 * watermarks. Each works on a copy of the card's content, and an emptied card is deleted rather
 * than re-sent. Every stream subscribes on the io scheduler, maps a failed answer through
 * SignInRequest.errorOf and replaces any error with the no-network text, so subscribers get
 * Boolean.TRUE, a watermark list or a String.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.net.DataWithRows;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInGroupingExerciseSet;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExerciseContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInWatermark;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin.AddedSignInPresenter;
import com.fenvatia.utils.common.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The older check-in pages' changes to a card already checked in, shared by the check-in page and
 * its history: delete the card (punch-card/delete-punch.d), or one of its rows, a grouped exercise or
 * one of its sets (the card checked in again, on its day, with the rest of its content; a card left
 * with none is deleted), and its watermarks for publishing (punch-card/get-waterMark.json, the
 * card's type and id). Each emits Boolean.TRUE (or the watermarks) when done, else the server's
 * message (else the no-network text) as a String; none fails.
 */
public final class SignInCardRequest {

    private SignInCardRequest() {
    }

    /**
     * The card is identified by its id, punch type and punchDay; a failed answer becomes the
     * server's message.
     */
    public static Observable<Object> delete(Context context, HealthSignInNetService service, HealthSignInListItem card) {
        return service.deletePunch(card.getId(), card.getPunchType(), card.getPunchDay())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    String error = SignInRequest.errorOf(context, response);
                    return error != null ? (Object) error : Boolean.TRUE;
                })
                .onErrorReturnItem(context.getString(R.string.not_network));
    }

    public static Observable<Object> deleteRow(Context context, HealthSignInNetService service,
                                               HealthSignInListItem card, int index) {
        List<HealthSignInListItemContent> rest = contentOf(card);
        // An index outside the list removes nothing, so the unchanged content is checked in again,
        // or the card is deleted if it already had none.
        if (index >= 0 && index < rest.size()) {
            rest.remove(index);
        }
        return checkInAgain(context, service, card, rest);
    }

    public static Observable<Object> deleteGroup(Context context, HealthSignInNetService service,
                                                 HealthSignInListItem card, String name) {
        List<HealthSignInListItemContent> rest = contentOf(card);
        // Walking backwards keeps the unvisited indices valid while removing; every matching group
        // goes, not only the first, and a null name removes none.
        for (int i = rest.size() - 1; i >= 0; i--) {
            if (rest.get(i) instanceof HealthSignInListItemGroupingExerciseContent
                    && name != null && name.equals(AddedSignInPresenter.nameOf(rest.get(i)))) {
                rest.remove(i);
            }
        }
        return checkInAgain(context, service, card, rest);
    }

    public static Observable<Object> deleteSet(Context context, HealthSignInNetService service,
                                               HealthSignInListItem card, String groupName, int index) {
        List<HealthSignInListItemContent> rest = contentOf(card);
        // Only the first group with the name is touched; the loop breaks there even when the set
        // index is out of range.
        for (int i = 0; i < rest.size(); i++) {
            HealthSignInListItemContent content = rest.get(i);
            if (content instanceof HealthSignInListItemGroupingExerciseContent
                    && groupName != null && groupName.equals(AddedSignInPresenter.nameOf(content))) {
                HealthSignInListItemGroupingExerciseContent group = (HealthSignInListItemGroupingExerciseContent) content;
                if (group.getSetList() != null && index >= 0 && index < group.getSetList().size()) {
                    List<HealthSignInGroupingExerciseSet> sets = new ArrayList<>(group.getSetList());
                    sets.remove(index);
                    // Removing a group's last set drops the whole group; otherwise a new content
                    // object carries the group's calory and exercise with the shortened copy,
                    // leaving the card's own group untouched. Example: two sets, index 0 gives a
                    // group of one; one set gives no group, and if that was the card's only
                    // content the card is deleted.
                    if (sets.isEmpty()) {
                        rest.remove(i);
                    } else {
                        HealthSignInListItemGroupingExerciseContent kept = new HealthSignInListItemGroupingExerciseContent();
                        kept.setCalory(group.getCalory());
                        kept.setExercise(group.getExercise());
                        kept.setSetList(sets);
                        rest.set(i, kept);
                    }
                }
                break;
            }
        }
        return checkInAgain(context, service, card, rest);
    }

    public static Observable<Object> watermarks(Context context, HealthSignInNetService service, HealthSignInListItem card) {
        return service.getWatermarkList(String.valueOf(card.getPunchType()), String.valueOf(card.getId()))
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    String error = SignInRequest.errorOf(context, response);
                    if (error != null) {
                        return (Object) error;
                    }
                    // The body is known to be non-null here, since errorOf returns null only for a
                    // successful answer with a body.
                    List<HealthSignInWatermark> rows = DataWithRows.rowsOf(response.body().getData(),
                            HealthSignInWatermark.class);
                    return rows;
                })
                .onErrorReturnItem(context.getString(R.string.not_network));
    }

    private static Observable<Object> checkInAgain(Context context, HealthSignInNetService service,
                                                   HealthSignInListItem card, List<HealthSignInListItemContent> rest) {
        // A card with no content left is deleted instead of being sent empty.
        if (rest.isEmpty()) {
            return delete(context, service, card);
        }
        // The card's punchDay is turned into epoch millis by CalendarUtils.fromDateNum, so the new
        // check-in keeps the card's own day rather than the current time.
        long day = CalendarUtils.fromDateNum(card.getPunchDay()).getTimeInMillis();
        return service.signIn(card.getId(), card.getPunchType(), JSON.toJSONString(rest), day)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    String error = SignInRequest.errorOf(context, response);
                    return error != null ? (Object) error : Boolean.TRUE;
                })
                .onErrorReturnItem(context.getString(R.string.not_network));
    }

    /**
     * A copy, so removals never change the card's list; a card without content yields an empty
     * list, which checkInAgain turns into a delete.
     */
    private static List<HealthSignInListItemContent> contentOf(HealthSignInListItem card) {
        return card.getContent() != null ? new ArrayList<>(card.getContent()) : new ArrayList<>();
    }
}
