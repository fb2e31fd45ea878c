/*
 * Carries a check-in's outcome as one of two immutable value types under one base, so a consumer
 * tells them apart by type and reads each through plain accessors. SignInSuccess is assembled
 * through its Builder, while SignInCompletedWithWatermarkResult takes every value at once in its
 * constructor. Neither has a setter, so a value read later matches what was built.
 */
package com.fenvatia.scale.ui.activity.healthsignin;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInResult;

/**
 * A check-in's outcome as the older check-in page takes it from the graph's shared subject (the
 * class stands nowhere in the sources; written from the page and the mappers beside it): a
 * check-in done (SignInSuccess; the page shows its success dialog when it is next in front, if the
 * check-in has an id and a type), or one done with its watermark and rewards
 * (SignInCompletedWithWatermarkResult).
 */
public abstract class HealthSignInActionResult {

    /**
     * The private constructor lets only classes nested in this file extend the base, so the two
     * kinds below are the whole set a consumer handles.
     */
    private HealthSignInActionResult() {
    }

    /**
     * Holds the check-in with the card's punch type, title, content, image address and growth
     * value. Its constructor is private, so instances come only from builder().
     */
    public static final class SignInSuccess extends HealthSignInActionResult {
        private final HealthSignInResult healthSignInResult;
        private final int punchType;
        private final String title;
        private final String content;
        private final String imageUrl;
        private final int growthValue;

        /**
         * Copies each builder field once, so later calls on the same builder don't reach an
         * instance already built. One builder can therefore make several instances with different
         * values.
         */
        private SignInSuccess(Builder builder) {
            healthSignInResult = builder.healthSignInResult;
            punchType = builder.punchType;
            title = builder.title;
            content = builder.content;
            imageUrl = builder.imageUrl;
            growthValue = builder.growthValue;
        }

        public static Builder builder() {
            return new Builder();
        }

        public HealthSignInResult healthSignInResult() {
            return healthSignInResult;
        }

        public int punchType() {
            return punchType;
        }

        public String title() {
            return title;
        }

        public String content() {
            return content;
        }

        public String imageUrl() {
            return imageUrl;
        }

        public int growthValue() {
            return growthValue;
        }

        /**
         * Each setter returns the builder so calls chain. A field never set keeps its Java
         * default, such as growthValue 0 and title null, and build() checks nothing, so readers
         * must expect null strings.
         */
        public static final class Builder {
            private HealthSignInResult healthSignInResult;
            private int punchType;
            private String title;
            private String content;
            private String imageUrl;
            private int growthValue;

            public Builder healthSignInResult(HealthSignInResult healthSignInResult) {
                this.healthSignInResult = healthSignInResult;
                return this;
            }

            public Builder punchType(int punchType) {
                this.punchType = punchType;
                return this;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder content(String content) {
                this.content = content;
                return this;
            }

            public Builder imageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public Builder isFastSignIn(boolean isFastSignIn) {
                return this;
            }

            public Builder growthValue(int growthValue) {
                this.growthValue = growthValue;
                return this;
            }

            public Builder isFirstSignIn(boolean isFirstSignIn) {
                return this;
            }

            public Builder calories(int calories) {
                return this;
            }

            public SignInSuccess build() {
                return new SignInSuccess(this);
            }
        }
    }

    public static final class SignInCompletedWithWatermarkResult extends HealthSignInActionResult {
        private final HealthSignInResult healthSignInResult;
        private final int signInDays;
        private final String publishTagName;
        private final String publishContent;
        private final String imageUrl;
        private final boolean isWatermarked;
        private final int points;
        private final int coins;

        /**
         * Arguments bind by position, and several share a type: three Strings follow signInDays
         * and two ints close the list. Passing coins before points, or swapping the tag and the
         * content, still compiles but stores the wrong values.
         */
        public SignInCompletedWithWatermarkResult(HealthSignInResult healthSignInResult, int signInDays,
                                                  String publishTagName, String publishContent, String imageUrl,
                                                  boolean isWatermarked, int points, int coins) {
            this.healthSignInResult = healthSignInResult;
            this.signInDays = signInDays;
            this.publishTagName = publishTagName;
            this.publishContent = publishContent;
            this.imageUrl = imageUrl;
            this.isWatermarked = isWatermarked;
            this.points = points;
            this.coins = coins;
        }

        public HealthSignInResult healthSignInResult() {
            return healthSignInResult;
        }

        public int signInDays() {
            return signInDays;
        }

        public String publishTagName() {
            return publishTagName;
        }

        public String publishContent() {
            return publishContent;
        }

        public String imageUrl() {
            return imageUrl;
        }

        /**
         * Returns only the flag given at construction; nothing here ties it to imageUrl.
         */
        public boolean isWatermarked() {
            return isWatermarked;
        }

        public int points() {
            return points;
        }

        public int coins() {
            return coins;
        }
    }
}
