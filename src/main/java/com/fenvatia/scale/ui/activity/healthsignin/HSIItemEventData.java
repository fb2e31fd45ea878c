package com.fenvatia.scale.ui.activity.healthsignin;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

/**
 * What a tap or long press on a row of the older check-in list reports (the class stands nowhere
 * in the sources; written from HSIController, which builds each kind with its builder): a grouping
 * row, a row of a card that is not grouped (its index under its card), a row inside a group (its
 * group's name and index) and a habit card's header; and a habit to check in (HabitSignIn, from
 * the add check-in screen's habit dialog); and a card to publish (PublishDynamics, from the history's
 * more menu).
 */
public abstract class HSIItemEventData {

    /** A grouping row of a card, by its name. */
    public static final class GroupingItem extends HSIItemEventData {
        private final String name;
        private final HealthSignInListItem healthSignInListItem;

        private GroupingItem(Builder builder) {
            name = builder.name;
            healthSignInListItem = builder.healthSignInListItem;
        }

        public static Builder builder() {
            return new Builder();
        }

        public String name() {
            return name;
        }

        public HealthSignInListItem healthSignInListItem() {
            return healthSignInListItem;
        }

        public static final class Builder {
            private String name;
            private HealthSignInListItem healthSignInListItem;

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setHealthSignInListItem(HealthSignInListItem healthSignInListItem) {
                this.healthSignInListItem = healthSignInListItem;
                return this;
            }

            public GroupingItem build() {
                return new GroupingItem(this);
            }
        }
    }

    /** A row of a card that is not grouped: its index among the card's rows and its name. */
    public static final class NotGroupingItem extends HSIItemEventData {
        private final int index;
        private final String name;
        private final HealthSignInListItem healthSignInListItem;

        private NotGroupingItem(Builder builder) {
            index = builder.index;
            name = builder.name;
            healthSignInListItem = builder.healthSignInListItem;
        }

        public static Builder builder() {
            return new Builder();
        }

        public int index() {
            return index;
        }

        public String name() {
            return name;
        }

        public HealthSignInListItem healthSignInListItem() {
            return healthSignInListItem;
        }

        public static final class Builder {
            private int index;
            private String name;
            private HealthSignInListItem healthSignInListItem;

            public Builder setIndex(int index) {
                this.index = index;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setHealthSignInListItem(HealthSignInListItem healthSignInListItem) {
                this.healthSignInListItem = healthSignInListItem;
                return this;
            }

            public NotGroupingItem build() {
                return new NotGroupingItem(this);
            }
        }
    }

    /** A row inside a group: the group's name and the row's index in it. */
    public static final class GroupingSubItem extends HSIItemEventData {
        private final String name;
        private final int index;
        private final HealthSignInListItem healthSignInListItem;

        private GroupingSubItem(Builder builder) {
            name = builder.name;
            index = builder.index;
            healthSignInListItem = builder.healthSignInListItem;
        }

        public static Builder builder() {
            return new Builder();
        }

        public String name() {
            return name;
        }

        public int index() {
            return index;
        }

        public HealthSignInListItem healthSignInListItem() {
            return healthSignInListItem;
        }

        public static final class Builder {
            private String name;
            private int index;
            private HealthSignInListItem healthSignInListItem;

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setIndex(int index) {
                this.index = index;
                return this;
            }

            public Builder setHealthSignInListItem(HealthSignInListItem healthSignInListItem) {
                this.healthSignInListItem = healthSignInListItem;
                return this;
            }

            public GroupingSubItem build() {
                return new GroupingSubItem(this);
            }
        }
    }

    /** The header of a habit card without content: its punch type and title. */
    public static final class HabitHeader extends HSIItemEventData {
        private final int punchType;
        private final String title;
        private final boolean editMode;

        private HabitHeader(Builder builder) {
            punchType = builder.punchType;
            title = builder.title;
            editMode = builder.editMode;
        }

        public static Builder builder() {
            return new Builder();
        }

        public int punchType() {
            return punchType;
        }

        public String title() {
            return title;
        }

        public boolean editMode() {
            return editMode;
        }

        public static final class Builder {
            private int punchType;
            private String title;
            private boolean editMode;

            public Builder setPunchType(int punchType) {
                this.punchType = punchType;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setEditMode(boolean editMode) {
                this.editMode = editMode;
                return this;
            }

            public HabitHeader build() {
                return new HabitHeader(this);
            }
        }
    }

    /** A habit to check in (from the habit dialog): its punch type and name, and whether it is copied to today. */
    public static final class HabitSignIn extends HSIItemEventData {
        private final int punchType;
        private final String name;
        private final boolean copyToToday;

        private HabitSignIn(Builder builder) {
            punchType = builder.punchType;
            name = builder.name;
            copyToToday = builder.copyToToday;
        }

        public static Builder builder() {
            return new Builder();
        }

        public int punchType() {
            return punchType;
        }

        public String name() {
            return name;
        }

        public boolean copyToToday() {
            return copyToToday;
        }

        public static final class Builder {
            private int punchType;
            private String name;
            private boolean copyToToday;

            public Builder punchType(int punchType) {
                this.punchType = punchType;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder copyToToday(boolean copyToToday) {
                this.copyToToday = copyToToday;
                return this;
            }

            public HabitSignIn build() {
                return new HabitSignIn(this);
            }
        }
    }

    /** A card to publish, with its text (the options row's step content). */
    public static final class PublishDynamics extends HSIItemEventData {
        private final HealthSignInListItem listItem;
        private final String stepContent;

        private PublishDynamics(Builder builder) {
            listItem = builder.listItem;
            stepContent = builder.stepContent;
        }

        public static Builder builder() {
            return new Builder();
        }

        public HealthSignInListItem listItem() {
            return listItem;
        }

        public String stepContent() {
            return stepContent;
        }

        public static final class Builder {
            private HealthSignInListItem listItem;
            private String stepContent;

            public Builder listItem(HealthSignInListItem listItem) {
                this.listItem = listItem;
                return this;
            }

            public Builder stepContent(String stepContent) {
                this.stepContent = stepContent;
                return this;
            }

            public PublishDynamics build() {
                return new PublishDynamics(this);
            }
        }
    }
}
