/*
 * A closed set of page states: the private constructor lets only the nested classes extend it, and
 * the view's render tells the cases apart by type.
 */
package com.fenvatia.scale.app.student.ui.activity.order.integral;

/**
 * What the points page shows (written from its callers): the user's points and what they are
 * worth (Loaded), all of them filled in (UseAll), the worth of the points typed (InputResult), a
 * message, or the choice made and the page closing (Finished).
 */
public abstract class StudentIntegralViewState {

    private StudentIntegralViewState() {
    }

    public static final class Loaded extends StudentIntegralViewState {
        /**
         * The available point count as text. offsetMoney is the formatted worth of all the points,
         * inputHint names the count, canUse is false at 0 points, and expirationDescription is
         * empty without an expiry.
         */
        private final String integral;
        private final String offsetMoney;
        private final String inputHint;
        private final boolean canUse;
        private final String expirationDescription;

        public Loaded(String integral, String offsetMoney, String inputHint, boolean canUse,
                      String expirationDescription) {
            this.integral = integral;
            this.offsetMoney = offsetMoney;
            this.inputHint = inputHint;
            this.canUse = canUse;
            this.expirationDescription = expirationDescription;
        }

        public String getIntegral() {
            return integral;
        }

        public String getOffsetMoney() {
            return offsetMoney;
        }

        public String getInputHint() {
            return inputHint;
        }

        public boolean canUse() {
            return canUse;
        }

        public String getExpirationDescription() {
            return expirationDescription;
        }
    }

    public static final class UseAll extends StudentIntegralViewState {
        /**
         * offsetResult is the minus-prefixed worth of all points; integral is the count to put
         * into the input field.
         */
        private final String offsetResult;
        private final String integral;

        public UseAll(String offsetResult, String integral) {
            this.offsetResult = offsetResult;
            this.integral = integral;
        }

        public String getOffsetResult() {
            return offsetResult;
        }

        public String getIntegral() {
            return integral;
        }
    }

    public static final class InputResult extends StudentIntegralViewState {
        /**
         * confirmEnabled is true only for typed points from 1 to the available count; offsetResult
         * is then the minus-prefixed worth, otherwise the over-limit message.
         */
        private final boolean confirmEnabled;
        private final String offsetResult;

        public InputResult(boolean confirmEnabled, String offsetResult) {
            this.confirmEnabled = confirmEnabled;
            this.offsetResult = offsetResult;
        }

        public boolean isConfirmEnabled() {
            return confirmEnabled;
        }

        public String getOffsetResult() {
            return offsetResult;
        }
    }

    public static final class ShowMessage extends StudentIntegralViewState {
        private final String message;

        public ShowMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Carries nothing: the presenter has already written the points into the shared order when it
     * emits this.
     */
    public static final class Finished extends StudentIntegralViewState {
    }
}
