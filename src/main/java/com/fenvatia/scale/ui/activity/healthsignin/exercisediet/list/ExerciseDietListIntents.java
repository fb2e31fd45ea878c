/*
 * Carries one request of the exercise/diet list pages: the card type, the tab's category name and
 * a bmr value. The values are set through a builder and fixed once built.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

/**
 * The exercise/diet list pages' intents (written from ExerciseDietListFragment and
 * ExerciseDietListBrandDietFragment): load a category (or a brand) of a card type.
 */
public final class ExerciseDietListIntents {

    private ExerciseDietListIntents() {
    }

    public static final class LoadIntent {
        private final int dataType;
        private final String categoryName;
        private final int bmr;

        /**
         * Any field left unset on the builder stays 0 or null.
         */
        private LoadIntent(Builder builder) {
            dataType = builder.dataType;
            categoryName = builder.categoryName;
            bmr = builder.bmr;
        }

        public static Builder builder() {
            return new Builder();
        }

        public int getDataType() {
            return dataType;
        }

        /**
         * For the brand type 10000 this is the brand's name. For every other type
         * ExerciseDietListPresenter calls equals on it, so it must be non-null there.
         */
        public String getCategoryName() {
            return categoryName;
        }

        public int getBmr() {
            return bmr;
        }

        public static final class Builder {
            private int dataType;
            private String categoryName;
            private int bmr;

            public Builder dataType(int dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder categoryName(String categoryName) {
                this.categoryName = categoryName;
                return this;
            }

            public Builder bmr(int bmr) {
                this.bmr = bmr;
                return this;
            }

            public LoadIntent build() {
                return new LoadIntent(this);
            }
        }
    }
}
