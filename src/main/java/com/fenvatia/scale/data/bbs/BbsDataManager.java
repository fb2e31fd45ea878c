package com.fenvatia.scale.data.bbs;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.CommentUpdateEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
