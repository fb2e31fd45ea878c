package com.fenvatia.haoqing.health.export;

import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.SportBean;

import java.util.List;

/**
 * EventBus events of the health module (diet, drink, sport, habit check-ins), posted by its
 * presenters and dialogs and received by the home cards, the AI chat heads and the lists.
 */
public class HealthEvents {

    /** A diet or sport record was punched; calorie summaries reload. */
    public static class DietPunchEvent {
    }

    /** The diet of a day changed (recipe used, target changed). */
    public static class DietChangedEvent {
    }

    /** The daily intake goal changed. */
    public static class IntakeChangeEvent {
    }

    /** Same as IntakeChangeEvent for the older recipe card. */
    public static class ChangeIntakeEvent {
    }

    public static class PunchCaloriesChangeEvent {
    }

    public static class SyncFoodPunchEvent {
    }

    /** A drink was recorded; dayTime is the record's time in seconds. */
    public static class DrinkPunchEvent {
        private final long dayTime;
        private final boolean playAnim;

        public DrinkPunchEvent(long dayTime) {
            this(dayTime, false);
        }

        public DrinkPunchEvent(long dayTime, boolean playAnim) {
            this.dayTime = dayTime;
            this.playAnim = playAnim;
        }

        public long getDayTime() {
            return dayTime;
        }

        public long getPunchTime() {
            return dayTime;
        }

        public long getTimestamp() {
            return dayTime;
        }

        public boolean isPlayAnim() {
            return playAnim;
        }
    }

    public static class DrinkCancelEvent {
    }

    /** The drink cup capacity changed. */
    public static class CapacityChangeEvent {
    }

    /** The drink goal changed. */
    public static class SetGoalEvent {
    }

    /** A custom food was saved; food is the saved one when the sender has it. */
    public static class CustomFoodSavedEvent {
        private final FoodBean food;

        public CustomFoodSavedEvent() {
            this(null);
        }

        public CustomFoodSavedEvent(FoodBean food) {
            this.food = food;
        }

        public FoodBean getFood() {
            return food;
        }
    }

    /** A custom sport was saved; sport is the saved one when the sender has it. */
    public static class CustomSportSavedEvent {
        private final SportBean sport;

        public CustomSportSavedEvent() {
            this(null);
        }

        public CustomSportSavedEvent(SportBean sport) {
            this.sport = sport;
        }

        public SportBean getSport() {
            return sport;
        }
    }

    /** A food was (un)collected. */
    public static class CollectChangeEvent {
        public final int foodId;
        public final boolean collect;

        public CollectChangeEvent(int foodId, boolean collect) {
            this.foodId = foodId;
            this.collect = collect;
        }
    }

    /** A sport was (un)favourited. */
    public static class FavoriteChangedEvent {
        public final int sportId;
        public final boolean favorite;

        public FavoriteChangedEvent(int sportId, boolean favorite) {
            this.sportId = sportId;
            this.favorite = favorite;
        }
    }

    public static class PackageFoodUploadEvent {
    }

    public static class AddPackageChangeEvent {
    }

    public static class FoodUploadEvent {
    }

    public static class FoodPictureUploadEvent {
    }

    public static class FoodSyncedEvent {
    }

    public static class RecipeChangeEvent {
    }

    public static class HabitChangedEvent {
    }

    public static class HabitCheckedEvent {
    }

    public static class HabitRefreshEvent {
    }

    public static class CustomHabitAddEvent {
    }

    /** The habit list after a change. */
    public static class HabitListEvent {
        public final List<HabitCardBean> habits;

        public HabitListEvent(List<HabitCardBean> habits) {
            this.habits = habits;
        }
    }

    public static class RefreshDataEvent {
    }

    public static class HealthRefreshHomeEvent {
    }

    public static class HealthPlanStateEvent {
    }

    public static class HealthArchiveUpdataEvent {
    }

    /** Whether the home page has mall products to show. */
    public static class HasProductsEvent {
        private final boolean hasProducts;

        public HasProductsEvent(boolean hasProducts) {
            this.hasProducts = hasProducts;
        }

        public boolean hasProducts() {
            return hasProducts;
        }
    }

    /** Whether recommended goods are shown on the bottom card. */
    public static class RecommendGoodsChangeEvent {
        private final boolean hasRecommend;

        public RecommendGoodsChangeEvent(boolean hasRecommend) {
            this.hasRecommend = hasRecommend;
        }

        public boolean hasRecommend() {
            return hasRecommend;
        }
    }
}
