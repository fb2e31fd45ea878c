package com.fenvatia.scale.data.bbs;

import com.fenvatia.scale.common.event.CreditEvents;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.CommentUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The hot group's card change hub (older-version helper, written from its callers: the card comment screen hands it
 * a card's comment changes and a card that could not be loaded; the card screens register as CardCallback, as the
 * habit task screen does, to hear of them, and of a card created or deleted). One shared instance; callbacks are told on the caller's thread.
 */
public final class BbsDataManager {

    /** A card screen told of card changes. */
    public interface CardCallback {
        void cardCreate(String s);

        void cardDelete(CardsDetailBean cardsDetailBean);

        void cardStatusChange(CardsDetailBean cardsDetailBean);

        void cardZan(CommentUpdateEvent commentUpdateEvent);

        void cardCancelZan(CommentUpdateEvent commentUpdateEvent);

        void cardComment(CommentUpdateEvent commentUpdateEvent);

        void topicsCreate(String s);
    }

    private static final BbsDataManager INSTANCE = new BbsDataManager();

    private final List<CardCallback> callbacks = new CopyOnWriteArrayList<>();
    private final AtomicInteger publishing = new AtomicInteger();

    private BbsDataManager() {
    }

    public static BbsDataManager getInstance() {
        return INSTANCE;
    }

    public void addCallback(CardCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(CardCallback callback) {
        callbacks.remove(callback);
    }

    /** The number of cards being published now (the hot group screens show a loading dialog while there are any). */
    public int getCount() {
        return publishing.get();
    }

    /** A clock-in screen starts sending a card's file; publishEnded when the card is sent or has failed. */
    public void publishStarted() {
        publishing.incrementAndGet();
    }

    public void publishEnded() {
        publishing.updateAndGet(n -> Math.max(0, n - 1));
    }

    /**
     * A clock-in card was published: whether the day had been clocked in before it. Nothing in the build reads
     * it, so it is not kept.
     */
    public void updatePunchState(boolean punchedBefore) {
    }

    /** The answer of a card's publishing: the hot group list is asked to load again, so the new card shows. */
    public void handlePunchResult(String body) {
        EventBus.getDefault().post(new CreditEvents.BbsRefreshEvent());
    }

    /** A card's like (like set) or comment count changed. */
    public void postCommentUpdate(CommentUpdateEvent event) {
        for (CardCallback callback : callbacks) {
            if (event.isLike()) {
                callback.cardZan(event);
            } else {
                callback.cardComment(event);
            }
        }
    }

    /** A card's state changed (the comment screen hands an empty card when the card is gone). */
    public void postCardDetail(CardsDetailBean card) {
        for (CardCallback callback : callbacks) {
            callback.cardStatusChange(card);
        }
    }
}
