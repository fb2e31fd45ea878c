/*
 * Two immutable requests that the fast check-in screen sends to its presenter: LoadData asks for
 * the choices of one meal, and SignIn records the chosen one. Each request is made through its own
 * Builder. build copies the builder's values into final fields, so changing or reusing a builder
 * afterwards leaves intents already built untouched.
 */
package com.fenvatia.scale.ui.activity.healthsignin.fastsignin;

/**
 * The fast check-in screen's intents (written from FastSignInActivity): load the choices for a
 * meal, and check in with the selected one.
 */
public abstract class FastSignInIntent {

    /**
     * The private constructor means only the nested LoadData and SignIn can extend this class, so
     * a consumer can handle it as exactly those two cases.
     */
    private FastSignInIntent() {
    }

    public static final class LoadData extends FastSignInIntent {
        /**
         * The user's recommended calories; FastSignInPresenter turns this, together with the punch
         * type, into one meal's share through HealthCalculationHelper.getRecommendAmount.
         */
        private final int recommendCalories;
        /**
         * The presenter matches this with equals against each choice's name. A null or unmatched
         * name leaves nothing selected, and the check-in button stays disabled.
         */
        private final String defaultSelectedItemName;
        private final int punchType;

        private LoadData(Builder builder) {
            recommendCalories = builder.recommendCalories;
            defaultSelectedItemName = builder.defaultSelectedItemName;
            punchType = builder.punchType;
        }

        public static Builder builder() {
            return new Builder();
        }

        public int getRecommendCalories() {
            return recommendCalories;
        }

        public String getDefaultSelectedItemName() {
            return defaultSelectedItemName;
        }

        public int getPunchType() {
            return punchType;
        }

        public static final class Builder {
            /**
             * Fields left unset keep Java's defaults when build runs: 0 for the ints and null for
             * the name.
             */
            private int recommendCalories;
            private String defaultSelectedItemName;
            private int punchType;

            public Builder recommendCalories(int recommendCalories) {
                this.recommendCalories = recommendCalories;
                return this;
            }

            public Builder defaultSelectedItemName(String defaultSelectedItemName) {
                this.defaultSelectedItemName = defaultSelectedItemName;
                return this;
            }

            public Builder punchType(int punchType) {
                this.punchType = punchType;
                return this;
            }

            public LoadData build() {
                return new LoadData(this);
            }
        }
    }

    public static final class SignIn extends FastSignInIntent {
        /**
         * Passed unchanged to SignInRequest.signIn as the check-in's data. A fast check-in choice
         * carries it as its getSignInData JSON.
         */
        private final String signInData;
        private final String signInTitle;
        /**
         * Milliseconds, passed through to SignInRequest.signIn alongside the title and data.
         */
        private final long punchTimeMillis;
        private final int punchType;
        /**
         * FastSignInPresenter passes this to SignInRequest.signIn as the first argument after the
         * service, ahead of the punch type.
         */
        private final int punchId;

        private SignIn(Builder builder) {
            signInData = builder.signInData;
            signInTitle = builder.signInTitle;
            punchTimeMillis = builder.punchTimeMillis;
            punchType = builder.punchType;
            punchId = builder.punchId;
        }

        public static Builder builder() {
            return new Builder();
        }

        public String getSignInData() {
            return signInData;
        }

        public String getSignInTitle() {
            return signInTitle;
        }

        public long getPunchTimeMillis() {
            return punchTimeMillis;
        }

        public int getPunchType() {
            return punchType;
        }

        public int getPunchId() {
            return punchId;
        }

        public static final class Builder {
            /**
             * Unset fields build as null strings and zeros, including a punch time of 0
             * milliseconds.
             */
            private String signInData;
            private String signInTitle;
            private long punchTimeMillis;
            private int punchType;
            private int punchId;

            public Builder signInData(String signInData) {
                this.signInData = signInData;
                return this;
            }

            public Builder signInTitle(String signInTitle) {
                this.signInTitle = signInTitle;
                return this;
            }

            public Builder punchTimeMillis(long punchTimeMillis) {
                this.punchTimeMillis = punchTimeMillis;
                return this;
            }

            public Builder punchType(int punchType) {
                this.punchType = punchType;
                return this;
            }

            public Builder punchId(int punchId) {
                this.punchId = punchId;
                return this;
            }

            public SignIn build() {
                return new SignIn(this);
            }
        }
    }
}
