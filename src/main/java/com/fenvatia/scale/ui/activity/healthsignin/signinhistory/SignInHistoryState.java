package com.fenvatia.scale.ui.activity.healthsignin.signinhistory;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;

import java.util.List;

/**
 * What the check-in history draws (written from SignInHistoryActivity): loading, the type's cards
 * under their days with the page's title, or an error.
 */
public abstract class SignInHistoryState {

    private SignInHistoryState() {
    }

    public static final class Loading extends SignInHistoryState {
    }

    public static final class Success extends SignInHistoryState {
        private final String title;
        private final List<HealthSignIn> items;

        public Success(String title, List<HealthSignIn> items) {
            this.title = title;
            this.items = items;
        }

        public String title() {
            return title;
        }

        public List<HealthSignIn> items() {
            return items;
        }
    }

    public static final class Error extends SignInHistoryState {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String message() {
            return message;
        }
    }
}
