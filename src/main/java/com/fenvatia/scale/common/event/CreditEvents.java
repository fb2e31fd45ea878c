package com.fenvatia.scale.common.event;

import android.view.View;

import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.PublishDynamicGredit;

import java.util.ArrayList;

/**
 * Older version's EventBus events named CreditEvents (it stands nowhere else; written from its callers, events of
 * the screens in the build only: each holds what its posters pass).
 */
public final class CreditEvents {

    private CreditEvents() {
    }

    /** Posted by a user's card page once that user is blacklisted: the user and the follow state now. */
    public static class FollowStateChangeEvent {
        private final int userId;
        private final int followType;

        public FollowStateChangeEvent(int userId, int followType) {
            this.userId = userId;
            this.followType = followType;
        }

        public int getUserId() {
            return userId;
        }

        public int getFollowType() {
            return followType;
        }
    }

    /**
     * The user's cards handed (sticky) to the new card flow opened from their card page: the cards shown, the card
     * tapped, its position and the page loaded.
     */
    public static class MyCardDataEvent<T> {
        private final ArrayList<T> cards;
        private final int clickItemId;
        private final int position;
        private final int curPage;

        public MyCardDataEvent(ArrayList<T> cards, int clickItemId, int position, int curPage) {
            this.cards = cards;
            this.clickItemId = clickItemId;
            this.position = position;
            this.curPage = curPage;
        }

        public ArrayList<T> getCards() {
            return cards;
        }

        public int getClickItemId() {
            return clickItemId;
        }

        public int getPosition() {
            return position;
        }

        public int getCurPage() {
            return curPage;
        }
    }

    /**
     * Posted when the new card flow opened from a hot group card is left: the card at the top, its section (1 the
     * recommended, 2 the rest) and its position. Nothing in the build subscribes.
     */
    public static class CardFlowReturnEvent {
        public final int cardId;
        public final int returnType;
        public final int position;

        public CardFlowReturnEvent(int cardId, int returnType, int position) {
            this.cardId = cardId;
            this.returnType = returnType;
            this.position = position;
        }
    }

    /**
     * Posted when the new card flow opened from the user's card page is left: the card tapped and the position at
     * the top. Nothing in the build subscribes.
     */
    public static class MyCardReturnEvent {
        public final int clickItemId;
        public final int position;

        public MyCardReturnEvent(int clickItemId, int position) {
            this.clickItemId = clickItemId;
            this.position = position;
        }
    }

    /** Asks the hot group list to load again (posted once a clock-in card is published). */
    public static class BbsRefreshEvent {
    }

    /** Posted by the card comment screen when the user's comment on a card has gone through: the comment, the card. */
    public static class CommentAddedEvent {
        private final CardcommentBean comment;
        private final int cardId;

        public CommentAddedEvent(CardcommentBean comment, int cardId) {
            this.comment = comment;
            this.cardId = cardId;
        }

        public CardcommentBean getComment() {
            return comment;
        }

        public int getCardId() {
            return cardId;
        }
    }

    /**
     * Posted by a card's comment list when a comment is tapped: the comment to reply to and its row (the card detail
     * scrolls the row above the reply box).
     */
    public static class CommentClickEvent {
        public final Object data;
        public final View view;

        public CommentClickEvent(Object data, View view) {
            this.data = data;
            this.view = view;
        }
    }

    /** Posted by the video clock-in once its card is published: the credit the card earned. Nothing subscribes. */
    public static class CreditChangedEvent {
        private final PublishDynamicGredit credit;

        public CreditChangedEvent(PublishDynamicGredit credit) {
            this.credit = credit;
        }

        public PublishDynamicGredit getCredit() {
            return credit;
        }
    }

    /**
     * Asks the card comment screen to delete a comment: the comment and the kind of delete the request carries.
     * Nothing in the build posts it.
     */
    public static class DeleteReplyEvent<T> {
        public final T data;
        private final int deleteType;

        public DeleteReplyEvent(T data, int deleteType) {
            this.data = data;
            this.deleteType = deleteType;
        }

        public int getDeleteType() {
            return deleteType;
        }
    }
}
