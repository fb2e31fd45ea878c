package com.fenvatia.scale.common.event;

/**
 * Older version's EventBus events named CourseEventHolder (it stands nowhere else; written from its
 * callers, events of the screens in the build only: each holds what its posters pass).
 */
public final class CourseEventHolder {

    private CourseEventHolder() {
    }

    /** Posted by the Alipay sport page when the app it opened returns: the request code it used. */
    public static class ActivityResultEvent {
        private final int requestCode;

        public ActivityResultEvent(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    /**
     * Posted by the target plan's FoodGroupLoader when the food group list has come: every food group
     * (each of meal type 0-3); the plan calendar keeps them to swap a day's meal.
     */
    public static class FoodGroupListEvent {
        private final java.util.List<com.fenvatia.scale.ui.activity.target.FoodGroupBean> foodGroups;

        public FoodGroupListEvent(java.util.List<com.fenvatia.scale.ui.activity.target.FoodGroupBean> foodGroups) {
            this.foodGroups = foodGroups;
        }

        public java.util.List<com.fenvatia.scale.ui.activity.target.FoodGroupBean> getFoodGroups() {
            return foodGroups;
        }
    }

    /**
     * Posted by the follow button when a follow, unfollow or remove-fan request for a user has gone through: the
     * user and the follow state now (the button's types); every follow button of that user takes it.
     */
    public static class FollowEvent {
        private final int targetId;
        private final int type;

        public FollowEvent(int targetId, int type) {
            this.targetId = targetId;
            this.type = type;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getType() {
            return type;
        }
    }
}
