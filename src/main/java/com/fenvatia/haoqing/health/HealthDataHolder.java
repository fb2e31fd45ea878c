package com.fenvatia.haoqing.health;

import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.RecipeDataBean;

import java.util.List;

/**
 * Holder types that each carry one value; every constructor keeps the reference it is given
 * without copying, so later changes by the caller show through.
 */
public class HealthDataHolder {
    public static class ExercisesTypeHolder {
        public List<HealthHomeBean.ExercisesTypeBean> exercisesTypes;

        public ExercisesTypeHolder(List<HealthHomeBean.ExercisesTypeBean> exercisesTypes) {
            this.exercisesTypes = exercisesTypes;
        }

        public List<HealthHomeBean.ExercisesTypeBean> getExercisesTypes() {
            return exercisesTypes;
        }

    }

    public static class RecipeHolder {
        public final RecipeDataBean recipeData;

        public RecipeHolder(RecipeDataBean recipeData) {
            this.recipeData = recipeData;
        }

        public RecipeDataBean getRecipeData() {
            return recipeData;
        }
    }

    public static class FoodHolder {
        public final FoodBean food;

        public FoodHolder(FoodBean foodBean) {
            this.food = foodBean;
        }

        public FoodBean getFood() {
            return food;
        }
    }

    /** A diet punch was saved; the food pages that led to it close. */
    public static class PunchDietSuccessEvent {
    }

    /** The punch posted by the calorie query page (a PunchDietSuccessEvent for its subscribers). */
    public static class PunchDietSuccEvent extends PunchDietSuccessEvent {
    }

    /** The punch posted by the diet add page (a PunchDietSuccessEvent for its subscribers). */
    public static class DietPunchSuccessEvent extends PunchDietSuccessEvent {
    }

    /**
     * Foods were appended to a meal (the quick punch's append request); the diet add and calorie
     * query pages close. Also a PunchDietSuccessEvent, so the check-in home reloads the day.
     */
    public static class FoodAppendSuccessEvent extends PunchDietSuccessEvent {
    }


    public static class HabitCardListHolder {
        public final List<HabitCardBean> habitCards;

        public HabitCardListHolder(List<HabitCardBean> habitCards) {
            this.habitCards = habitCards;
        }

        public List<HabitCardBean> getHabitCards() {
            return habitCards;
        }
    }

    /** A food package was added to the diet. */
    public static class PackageAddedEvent {
    }

    /** A habit punch was made, cancelled or the habit left. */
    public static class PunchChangeEvent {
    }

    /** A habit was removed from the user's list. */
    public static class DeleteHabitEvent {
    }

    /** A habit was added to the user's list. */
    public static class AddHabitEvent {
    }

    /**
     * The empty placeholder classes carry no data, so instances can be told apart only by their
     * type.
     */
    public static class PlaceholderOne {
    }

    public static class PlaceholderTwo {
    }

    public static class PlaceholderThree {
    }

    public static class PlaceholderFour {
    }

    public static class PlaceholderFive {
    }

    public static class PlaceholderSix {
    }

    public static class PlaceholderSeven {
    }

    public static class PlaceholderEight {
    }

    public static class PlaceholderNine {
    }

    public static class FoodDetailHolder {
        public FoodDetailBean foodDetail;

        public FoodDetailHolder(FoodDetailBean foodDetail) {
            this.foodDetail = foodDetail;
        }
    }


    /**
     * The fields are public, so a pair can still be changed without setters; the no-arg
     * constructor leaves count at 0 and flag false.
     */
    public static class IntFlagPair {
        public int count;
        public boolean flag;

        public IntFlagPair(int count, boolean flag) {
            this.count = count;
            this.flag = flag;
        }

        public int getCount() {
            return count;
        }

        public boolean getFlag() {
            return flag;
        }

        public IntFlagPair() {
        }
    }

    /**
     * Same shape as IntFlagPair, with setters added; the no-arg constructor also gives 0 and
     * false.
     */
    public static class IntFlagState {
        public int count;
        public boolean flag;

        public IntFlagState(int count, boolean flag) {
            this.count = count;
            this.flag = flag;
        }

        public int getCount() {
            return count;
        }

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public IntFlagState() {
        }
    }
}
