/*
 * Two shapes of state reach render: Data with the grid's cells, or Error with the message to show.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin;

import com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter.AddHealthSignInItem;

import java.util.List;

/**
 * What the add check-in screen draws (written from AddHealthSignInActivity): the grid of check-in
 * types, or an error.
 */
public abstract class AddHealthSignInState {

    /**
     * The private constructor lets only the two nested classes extend it, so Data and Error are
     * the only states.
     */
    private AddHealthSignInState() {
    }

    public static final class Data extends AddHealthSignInState {
        /**
         * The list is stored as given, not copied.
         */
        private final List<AddHealthSignInItem> items;

        public Data(List<AddHealthSignInItem> items) {
            this.items = items;
        }

        public List<AddHealthSignInItem> getItems() {
            return items;
        }
    }

    public static final class Error extends AddHealthSignInState {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
