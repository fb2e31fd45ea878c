/*
 * Models the three things an exercise/diet list page can draw as a closed set of nested
 * subclasses: Loading carries nothing, Success carries the rows and Error carries a message. The
 * private constructor means only these nested classes can extend the base type, so a renderer can
 * branch on them with instanceof.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListEntry;

import java.util.List;

/**
 * What an exercise/diet list page draws (written from its pages): loading, the rows, or an error.
 */
public abstract class ExerciseDietListState {

    private ExerciseDietListState() {
    }

    public static final class Loading extends ExerciseDietListState {
    }

    public static final class Success extends ExerciseDietListState {
        /**
         * The list is stored as passed, with no copy, so later changes by the caller show through
         * getData.
         */
        private final List<ExerciseDietListEntry> data;

        public Success(List<ExerciseDietListEntry> data) {
            this.data = data;
        }

        public List<ExerciseDietListEntry> getData() {
            return data;
        }
    }

    public static final class Error extends ExerciseDietListState {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
