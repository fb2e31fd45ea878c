package com.fenvatia.scale.common.event;

import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.PublishDynamicGredit;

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

    /** Posted by a card's comment list when a comment is tapped: the comment to reply to. */
    public static class CommentClickEvent {
        public final Object data;

        public CommentClickEvent(Object data) {
            this.data = data;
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
