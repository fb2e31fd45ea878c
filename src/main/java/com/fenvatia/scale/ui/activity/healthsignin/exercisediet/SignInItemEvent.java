/*
 * Carries each request the exercise/diet screen makes about its pending rows as one event type.
 * The base class holds the row index and a bmr value, and each subclass adds what its request
 * needs. Code outside this package can build events only through the builders, because every
 * constructor is package-private. The two edit events read all their values from their builder in
 * one step. Every field is final once an event is built.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import android.util.SparseArray;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.Unit;

/**
 * What the exercise/diet screen asks of its pending check-in (the class stands nowhere in the
 * sources; written from ExerciseDietSignInController and ExerciseDietActivity, which build each
 * kind with its builder): a row (its index) to copy or remove, the check-in itself
 * (SignIn), and a row's new food or exercise values (EditDietEvent, EditExerciseEvent).
 */
public class SignInItemEvent {

    /**
     * Index of the row the event acts on in the pending list. A SignIn always holds -1, because a
     * check-in concerns the whole card and no single row.
     */
    private final int position;
    /**
     * Stays 0 when a builder never sets it, and a SignIn always carries 0.
     */
    private final int bmr;

    SignInItemEvent(int position, int bmr) {
        this.position = position;
        this.bmr = bmr;
    }

    public int getPosition() {
        return position;
    }

    public int getBmr() {
        return bmr;
    }

    /**
     * Builds the plain event used to copy or remove a row. Position and bmr default to 0, so a
     * builder that never calls position(...) targets the first row.
     */
    public static final class Builder {
        private int position;
        private HealthSignInListItemContent record;
        private int bmr;

        public static Builder create() {
            return new Builder();
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder record(HealthSignInListItemContent record) {
            this.record = record;
            return this;
        }

        public Builder bmr(int bmr) {
            this.bmr = bmr;
            return this;
        }

        public SignInItemEvent build() {
            return new SignInItemEvent(position, bmr);
        }
    }

    /** The check-in of the pending rows: the card's id (0 for a new card), type and day. */
    public static final class SignIn extends SignInItemEvent {
        /**
         * Because 0 means a new card, a builder that never calls setSignInId creates a card rather
         * than continuing one.
         */
        private final int signInId;
        private final int dataType;
        /**
         * Stays 0 if the builder never sets it.
         */
        private final long punchTimeMillis;

        SignIn(int signInId, int dataType, long punchTimeMillis) {
            // The check-in acts on the whole pending card, so it takes row -1 and bmr 0 instead of
            // any row's values.
            super(-1, 0);
            this.signInId = signInId;
            this.dataType = dataType;
            this.punchTimeMillis = punchTimeMillis;
        }

        public int getSignInId() {
            return signInId;
        }

        public int getDataType() {
            return dataType;
        }

        public long getPunchTimeMillis() {
            return punchTimeMillis;
        }
    }

    public static final class SignInBuilder {
        private int signInId;
        private int dataType;
        private long punchTimeMillis;

        public static SignInBuilder create() {
            return new SignInBuilder();
        }

        public SignInBuilder setSignInId(int signInId) {
            this.signInId = signInId;
            return this;
        }

        public SignInBuilder setDataType(int dataType) {
            this.dataType = dataType;
            return this;
        }

        public SignInBuilder setPunchTimeMillis(long punchTimeMillis) {
            this.punchTimeMillis = punchTimeMillis;
            return this;
        }

        /**
         * The return type is declared as the base type, so a caller that needs the id, type or day
         * must cast the result to SignIn.
         */
        public SignInItemEvent build() {
            return new SignIn(signInId, dataType, punchTimeMillis);
        }
    }

    /** A diet row's new values: the food and its calories. */
    public static final class EditDietEvent extends SignInItemEvent {
        private final Food food;
        private final int portion;

        EditDietEvent(Builder builder) {
            // The row index is unboxed from the pair's first value. build() throws a
            // NullPointerException if setContent was never called or the pair's index is null.
            super(builder.content.first, builder.bmr);
            food = builder.food;
            portion = builder.portion;
        }

        public static Builder create() {
            return new Builder();
        }

        public Food getFood() {
            return food;
        }

        /** The calories the add dialog worked out for the quantity. */
        public int getPortion() {
            return portion;
        }

        public static final class Builder {
            private Food food;
            private int quantity;
            private int portion;
            private Unit unit;
            private Pair<Integer, HealthSignInListItemContent> content;
            private int bmr;

            public Builder setFood(Food food) {
                this.food = food;
                return this;
            }

            public Builder setQuantity(int quantity) {
                this.quantity = quantity;
                return this;
            }

            public Builder setPortion(int portion) {
                this.portion = portion;
                return this;
            }

            public Builder setUnit(Unit unit) {
                this.unit = unit;
                return this;
            }

            public Builder setContent(Pair<Integer, HealthSignInListItemContent> content) {
                this.content = content;
                return this;
            }

            public Builder setBmr(int bmr) {
                this.bmr = bmr;
                return this;
            }

            public EditDietEvent build() {
                return new EditDietEvent(this);
            }
        }
    }

    /** An exercise row's new values: the exercise and its wheels' values. */
    public static final class EditExerciseEvent extends SignInItemEvent {
        private final Exercise exercise;
        /**
         * Wheel values keyed by wheel id, as ExerciseDietUtils.exerciseCalories reads them (1002
         * for distance, 1003 for minutes). The array is stored as given and not copied, so later
         * changes to it show through this event.
         */
        private final SparseArray<Pair<Integer, String>> selectedValues;
        private final int dataType;

        EditExerciseEvent(Builder builder) {
            // The same rule as the diet edit: setContent must be called before build(), and a null
            // pair or null index throws here.
            super(builder.content.first, builder.bmr);
            exercise = builder.exercise;
            selectedValues = builder.selectedValues;
            dataType = builder.dataType;
        }

        public static Builder create() {
            return new Builder();
        }

        public Exercise getExercise() {
            return exercise;
        }

        public SparseArray<Pair<Integer, String>> getSelectedValues() {
            return selectedValues;
        }

        public int getDataType() {
            return dataType;
        }

        public static final class Builder {
            private Exercise exercise;
            private SparseArray<Pair<Integer, String>> selectedValues;
            private int dataType;
            private Pair<Integer, HealthSignInListItemContent> content;
            private int bmr;

            public Builder setExercise(Exercise exercise) {
                this.exercise = exercise;
                return this;
            }

            public Builder setSelectedValues(SparseArray<Pair<Integer, String>> selectedValues) {
                this.selectedValues = selectedValues;
                return this;
            }

            public Builder setDataType(int dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder setContent(Pair<Integer, HealthSignInListItemContent> content) {
                this.content = content;
                return this;
            }

            public Builder setBmr(int bmr) {
                this.bmr = bmr;
                return this;
            }

            public EditExerciseEvent build() {
                return new EditExerciseEvent(this);
            }
        }
    }
}
