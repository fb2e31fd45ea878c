/*
 * Holds an immutable set of eleven header values: five strings that may not be null, two float
 * percentages and four boolean flags. Instances come from the nested Builder. Its build() checks
 * that every property was set, then calls the private constructor, which rejects null strings a
 * second time. toBuilder() goes the other way: it seeds a new Builder with the current values so a
 * caller can change a few of them and build a fresh instance. equals and hashCode cover all eleven
 * properties, and equals accepts any HSICircleHeader, reading the other object through its
 * accessors.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

final class AutoValue_HSICircleHeader extends HSICircleHeader {

    /**
     * Version stamp read by Java serialization; changing it makes streams written with the old
     * value fail to load.
     */
    private static final long serialVersionUID = 4901086392740485223L;

    /**
     * Every field is final and set once in the constructor, so an instance never changes after it
     * is built.
     */
    private final String caloriesTips;
    private final String suggestTips;
    /**
     * Kept as a primitive here, while the Builder holds a boxed Float so it can tell an unset
     * value apart from 0f.
     */
    private final float bmrPercent;
    private final String restCalories;
    private final String dietIntakeCalories;
    private final String exerciseCalories;
    private final boolean shouldPlayAnimation;
    private final boolean isShowReturnToday;
    private final float exercisePercent;
    private final boolean isShowFirstLoadAnimation;
    private final boolean isShowSwitchDateAnimation;

    /**
     * Private, so the nested Builder is the only way to create an instance. Null checks run in
     * parameter order and stop at the first null, so if both caloriesTips and restCalories were
     * null the message would name only caloriesTips.
     */
    private AutoValue_HSICircleHeader(
        String caloriesTips,
        String suggestTips,
        float bmrPercent,
        String restCalories,
        String dietIntakeCalories,
        String exerciseCalories,
        boolean shouldPlayAnimation,
        boolean isShowReturnToday,
        float exercisePercent,
        boolean isShowFirstLoadAnimation,
        boolean isShowSwitchDateAnimation) {
        if (caloriesTips == null) {
            throw new NullPointerException("Null caloriesTips");
        }
        this.caloriesTips = caloriesTips;
        if (suggestTips == null) {
            throw new NullPointerException("Null suggestTips");
        }
        this.suggestTips = suggestTips;
        // Floats and booleans need no check because primitives cannot be null. No range is
        // enforced, so a percent such as 1.5f or -0.2f is stored exactly as given.
        this.bmrPercent = bmrPercent;
        if (restCalories == null) {
            throw new NullPointerException("Null restCalories");
        }
        this.restCalories = restCalories;
        if (dietIntakeCalories == null) {
            throw new NullPointerException("Null dietIntakeCalories");
        }
        this.dietIntakeCalories = dietIntakeCalories;
        if (exerciseCalories == null) {
            throw new NullPointerException("Null exerciseCalories");
        }
        this.exerciseCalories = exerciseCalories;
        this.shouldPlayAnimation = shouldPlayAnimation;
        this.isShowReturnToday = isShowReturnToday;
        this.exercisePercent = exercisePercent;
        this.isShowFirstLoadAnimation = isShowFirstLoadAnimation;
        this.isShowSwitchDateAnimation = isShowSwitchDateAnimation;
    }

    @Override
    public String caloriesTips() {
        return caloriesTips;
    }

    @Override
    public String suggestTips() {
        return suggestTips;
    }

    @Override
    public float bmrPercent() {
        return bmrPercent;
    }

    @Override
    public String restCalories() {
        return restCalories;
    }

    @Override
    public String dietIntakeCalories() {
        return dietIntakeCalories;
    }

    @Override
    public String exerciseCalories() {
        return exerciseCalories;
    }

    @Override
    public boolean shouldPlayAnimation() {
        return shouldPlayAnimation;
    }

    @Override
    public boolean isShowReturnToday() {
        return isShowReturnToday;
    }

    @Override
    public float exercisePercent() {
        return exercisePercent;
    }

    @Override
    public boolean isShowFirstLoadAnimation() {
        return isShowFirstLoadAnimation;
    }

    @Override
    public boolean isShowSwitchDateAnimation() {
        return isShowSwitchDateAnimation;
    }

    @Override
    public String toString() {
        // Lists every property in declaration order under the label HSICircleHeader rather than
        // this class's name, giving output that starts "HSICircleHeader{caloriesTips=...".
        return "HSICircleHeader{"
            + "caloriesTips=" + caloriesTips + ", "
            + "suggestTips=" + suggestTips + ", "
            + "bmrPercent=" + bmrPercent + ", "
            + "restCalories=" + restCalories + ", "
            + "dietIntakeCalories=" + dietIntakeCalories + ", "
            + "exerciseCalories=" + exerciseCalories + ", "
            + "shouldPlayAnimation=" + shouldPlayAnimation + ", "
            + "isShowReturnToday=" + isShowReturnToday + ", "
            + "exercisePercent=" + exercisePercent + ", "
            + "isShowFirstLoadAnimation=" + isShowFirstLoadAnimation + ", "
            + "isShowSwitchDateAnimation=" + isShowSwitchDateAnimation
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Testing against the parent type lets this instance equal any other HSICircleHeader
        // implementation that holds the same values. The other side is read through its accessors,
        // not its fields.
        if (o instanceof HSICircleHeader) {
            HSICircleHeader that = (HSICircleHeader) o;
            // The string equals calls cannot throw on this side, because the constructor made
            // these fields non-null. The && chain stops at the first property that differs.
            return (this.caloriesTips.equals(that.caloriesTips()))
                && (this.suggestTips.equals(that.suggestTips()))
                && (Float.floatToIntBits(this.bmrPercent) == Float.floatToIntBits(that.bmrPercent()))
                && (this.restCalories.equals(that.restCalories()))
                && (this.dietIntakeCalories.equals(that.dietIntakeCalories()))
                && (this.exerciseCalories.equals(that.exerciseCalories()))
                && (this.shouldPlayAnimation == that.shouldPlayAnimation())
                && (this.isShowReturnToday == that.isShowReturnToday())
                && (Float.floatToIntBits(this.exercisePercent) == Float.floatToIntBits(that.exercisePercent()))
                && (this.isShowFirstLoadAnimation == that.isShowFirstLoadAnimation())
                && (this.isShowSwitchDateAnimation == that.isShowSwitchDateAnimation());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each property in declaration order by multiplying the running value by 1000003
        // and then XORing the property's hash. Example: with caloriesTips "a" (hash 97), h goes
        // from 1 to 1000003 and then to 1000003 ^ 97 = 999970 before suggestTips is mixed in.
        // Later multiplications overflow and wrap as int arithmetic does, and the result only has
        // to agree with equals.
        int h = 1;
        h *= 1000003;
        h ^= caloriesTips.hashCode();
        h *= 1000003;
        h ^= suggestTips.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(bmrPercent);
        h *= 1000003;
        h ^= restCalories.hashCode();
        h *= 1000003;
        h ^= dietIntakeCalories.hashCode();
        h *= 1000003;
        h ^= exerciseCalories.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= shouldPlayAnimation ? 1231 : 1237;
        h *= 1000003;
        h ^= isShowReturnToday ? 1231 : 1237;
        h *= 1000003;
        h ^= Float.floatToIntBits(exercisePercent);
        h *= 1000003;
        h ^= isShowFirstLoadAnimation ? 1231 : 1237;
        h *= 1000003;
        h ^= isShowSwitchDateAnimation ? 1231 : 1237;
        return h;
    }

    @Override
    public CircleHeaderBuilder toBuilder() {
        // The returned Builder is preloaded with this instance's values, and changes made through
        // it never reach this instance.
        return new Builder(this);
    }

    /**
     * Mutable and reusable. Each setter overwrites one value and returns this for chaining, and
     * build() can be called again after more setter calls, producing a new instance each time.
     */
    static final class Builder extends HSICircleHeader.CircleHeaderBuilder {
        private String caloriesTips;
        private String suggestTips;
        /**
         * Boxed so that null means the setter was never called; a primitive would default to 0 and
         * hide a forgotten setter.
         */
        private Float bmrPercent;
        private String restCalories;
        private String dietIntakeCalories;
        private String exerciseCalories;
        private Boolean shouldPlayAnimation;
        /**
         * The field drops the is prefix, but build() reports it as isShowReturnToday to match the
         * accessor name.
         */
        private Boolean showReturnToday;
        private Float exercisePercent;
        private Boolean showFirstLoadAnimation;
        private Boolean showSwitchDateAnimation;
        /**
         * Starts with every property unset, so each of the eleven setters must be called before
         * build() succeeds.
         */
        Builder() {
        }
        /**
         * Copies every property from any HSICircleHeader, so build() can succeed straight away
         * without further setter calls.
         */
        Builder(HSICircleHeader source) {
            this.caloriesTips = source.caloriesTips();
            this.suggestTips = source.suggestTips();
            this.bmrPercent = source.bmrPercent();
            this.restCalories = source.restCalories();
            this.dietIntakeCalories = source.dietIntakeCalories();
            this.exerciseCalories = source.exerciseCalories();
            this.shouldPlayAnimation = source.shouldPlayAnimation();
            this.showReturnToday = source.isShowReturnToday();
            this.exercisePercent = source.exercisePercent();
            this.showFirstLoadAnimation = source.isShowFirstLoadAnimation();
            this.showSwitchDateAnimation = source.isShowSwitchDateAnimation();
        }
        @Override
        public CircleHeaderBuilder setCaloriesTips(String caloriesTips) {
            // A null string is accepted here and only shows up later, when build() reports the
            // property as missing.
            this.caloriesTips = caloriesTips;
            return this;
        }
        @Override
        public CircleHeaderBuilder setSuggestTips(String suggestTips) {
            this.suggestTips = suggestTips;
            return this;
        }
        @Override
        public CircleHeaderBuilder setBmrPercent(float bmrPercent) {
            // The primitive is autoboxed, so once this setter has been called the property counts
            // as set, even for 0f.
            this.bmrPercent = bmrPercent;
            return this;
        }
        @Override
        public CircleHeaderBuilder setRestCalories(String restCalories) {
            this.restCalories = restCalories;
            return this;
        }
        @Override
        public CircleHeaderBuilder setDietIntakeCalories(String dietIntakeCalories) {
            this.dietIntakeCalories = dietIntakeCalories;
            return this;
        }
        @Override
        public CircleHeaderBuilder setExerciseCalories(String exerciseCalories) {
            this.exerciseCalories = exerciseCalories;
            return this;
        }
        @Override
        public CircleHeaderBuilder setShouldPlayAnimation(boolean shouldPlayAnimation) {
            this.shouldPlayAnimation = shouldPlayAnimation;
            return this;
        }
        @Override
        public CircleHeaderBuilder setShowReturnToday(boolean showReturnToday) {
            this.showReturnToday = showReturnToday;
            return this;
        }
        @Override
        public CircleHeaderBuilder setExercisePercent(float exercisePercent) {
            this.exercisePercent = exercisePercent;
            return this;
        }
        @Override
        public CircleHeaderBuilder setShowFirstLoadAnimation(boolean showFirstLoadAnimation) {
            this.showFirstLoadAnimation = showFirstLoadAnimation;
            return this;
        }
        @Override
        public CircleHeaderBuilder setShowSwitchDateAnimation(boolean showSwitchDateAnimation) {
            this.showSwitchDateAnimation = showSwitchDateAnimation;
            return this;
        }
        @Override
        public HSICircleHeader build() {
            // Collects every unset property before failing, so a single exception names them all.
            // Example: with only caloriesTips and bmrPercent unset, the message reads "Missing
            // required properties: caloriesTips bmrPercent".
            String missing = "";
            if (this.caloriesTips == null) {
                missing += " caloriesTips";
            }
            if (this.suggestTips == null) {
                missing += " suggestTips";
            }
            if (this.bmrPercent == null) {
                missing += " bmrPercent";
            }
            if (this.restCalories == null) {
                missing += " restCalories";
            }
            if (this.dietIntakeCalories == null) {
                missing += " dietIntakeCalories";
            }
            if (this.exerciseCalories == null) {
                missing += " exerciseCalories";
            }
            if (this.shouldPlayAnimation == null) {
                missing += " shouldPlayAnimation";
            }
            if (this.showReturnToday == null) {
                missing += " isShowReturnToday";
            }
            if (this.exercisePercent == null) {
                missing += " exercisePercent";
            }
            if (this.showFirstLoadAnimation == null) {
                missing += " isShowFirstLoadAnimation";
            }
            if (this.showSwitchDateAnimation == null) {
                missing += " isShowSwitchDateAnimation";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Float and Boolean fields here cannot throw, because the checks above
            // have already ruled out null.
            return new AutoValue_HSICircleHeader(
                this.caloriesTips,
                this.suggestTips,
                this.bmrPercent,
                this.restCalories,
                this.dietIntakeCalories,
                this.exerciseCalories,
                this.shouldPlayAnimation,
                this.showReturnToday,
                this.exercisePercent,
                this.showFirstLoadAnimation,
                this.showSwitchDateAnimation);
        }
    }

}
