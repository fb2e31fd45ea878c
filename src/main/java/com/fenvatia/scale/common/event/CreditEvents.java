package com.fenvatia.scale.common.event;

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
}
