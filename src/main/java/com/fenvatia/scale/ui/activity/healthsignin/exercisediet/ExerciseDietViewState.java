package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

/**
 * What the exercise/diet screen draws (written from ExerciseDietActivity): the pending card (its
 * type's picture, how many rows, their calories, whether it can be checked in) or an error.
 */
public abstract class ExerciseDietViewState {

    private ExerciseDietViewState() {
    }

    public static final class Success extends ExerciseDietViewState {
        private final boolean signInEnabled;
        private final String imageUrl;
        private final int redDotCount;
        private final String caloriesText;

        public Success(boolean signInEnabled, String imageUrl, int redDotCount, String caloriesText) {
            this.signInEnabled = signInEnabled;
            this.imageUrl = imageUrl;
            this.redDotCount = redDotCount;
            this.caloriesText = caloriesText;
        }

        public boolean isSignInEnabled() {
            return signInEnabled;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getRedDotCount() {
            return redDotCount;
        }

        public String getCaloriesText() {
            return caloriesText;
        }
    }

    public static final class Error extends ExerciseDietViewState {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
