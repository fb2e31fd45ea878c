package com.fenvatia.haoqing.health.export;

/**
 * EventBus events of the recipe screens, received by the home recipe cards, the fold screen and
 * the AI chat heads.
 */
public class RecipeEvents {

    /** The recipe in use changed. */
    public static class RecipeChangeEvent {
    }

    /** The recipe list changed; aiCustom tells whether the AI custom recipe is the one in use. */
    public static class AiCustomRecipeEvent {
        private final boolean aiCustom;

        public AiCustomRecipeEvent(boolean aiCustom) {
            this.aiCustom = aiCustom;
        }

        public boolean isAiCustom() {
            return aiCustom;
        }
    }

    /** A recipe was chosen; aiCustom tells whether it is the AI custom recipe. */
    public static class SelectionState {
        private final boolean aiCustom;

        public SelectionState(boolean aiCustom) {
            this.aiCustom = aiCustom;
        }

        public boolean isAiCustom() {
            return aiCustom;
        }
    }

    /** The light-fasting setting was confirmed: the time period option and the fasting days ("2,4"). */
    public static class FastDietSettingChanged {
        private final int timePeriod;
        private final String fastDietDays;

        public FastDietSettingChanged(int timePeriod, String fastDietDays) {
            this.timePeriod = timePeriod;
            this.fastDietDays = fastDietDays;
        }

        public int getTimePeriod() {
            return timePeriod;
        }

        public String getFastDietDays() {
            return fastDietDays;
        }
    }
}
