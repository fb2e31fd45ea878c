package app.health4;

import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.SportBean;

import java.util.List;

/**
 * EventBus events of the health pages (diet, sport, drink, habit).
 * The generated subscriber index names some events by a second name (Unused, Empty, Unused4,
 * Unused5, Unused6): that name is a subclass, so posting it reaches the subscribers of the first name.
 */
public class ResultHolders {

    /** A drink record was saved or removed; time in seconds, flag: animate the reload. */
    public static class TimedFlag {
        private final long time;
        private final boolean flag;

        public TimedFlag(long time, boolean flag) {
            this.time = time;
            this.flag = flag;
        }

        public TimedFlag(long time) {
            this(time, true);
        }

        public TimedFlag(int time, boolean flag) {
            this((long) time, flag);
        }

        public TimedFlag(int time) {
            this((long) time, true);
        }

        public long getTime() {
            return time;
        }

        public boolean getFlag() {
            return flag;
        }
    }

    /** Whether recommended goods are shown. */
    public static class FlagHolder {
        private final boolean enabled;

        public FlagHolder(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    /** A custom food was saved. */
    public static class FoodHolder {
        private final FoodBean food;

        public FoodHolder(FoodBean food) {
            this.food = food;
        }

        public FoodHolder() {
            this(null);
        }

        public FoodBean getFood() {
            return food;
        }
    }

    /** A custom sport was saved. */
    public static class SportHolder {
        private final SportBean sport;

        public SportHolder(SportBean sport) {
            this.sport = sport;
        }

        public SportBean getSport() {
            return sport;
        }
    }

    /** The day's meals after the punch home reloaded. */
    public static class FoodsTypeList {
        public final List<FoodsTypeBean> foodsTypes;

        public FoodsTypeList(List<FoodsTypeBean> foodsTypes) {
            this.foodsTypes = foodsTypes;
        }

        public List<FoodsTypeBean> getFoodsTypes() {
            return foodsTypes;
        }
    }

    public static class CapacityChangedEvent {
    }

    public static class Unused extends CapacityChangedEvent {
    }

    public static class GoalSetEvent {
    }

    public static class Empty extends GoalSetEvent {
    }

    public static class IntakeChangeEvent {
    }

    public static class Unused4 extends IntakeChangeEvent {
    }

    public static class SyncFoodPunchEvent {
    }

    public static class Unused5 extends SyncFoodPunchEvent {
    }

    public static class SportPlanEvent {
    }

    public static class SportPlanChangeEvent extends SportPlanEvent {
    }

    public static class Unused2 {
    }

    /** Calories of a diet or sport punch changed. */
    public static class PunchCaloriesChangeEvent {
    }

    public static class Unused6 extends PunchCaloriesChangeEvent {
    }

    /** The calorie target was saved: what the check-in home reloads the day on (IntakeChangeEvent). */
    public static class CalorieChangeEvent extends IntakeChangeEvent {
    }

    /** The nutrient split was saved: what the check-in home reloads the day on (NutrientRatioChangeEvent). */
    public static class NutrientChangeEvent extends NutrientRatioChangeEvent {
    }

    public static class NutrientRatioChangeEvent {
    }

    public static class DietPunchResult {
    }

    public static class DietRecordEvent {
    }

    public static class FoodApplyEvent {
    }

    public static class FoodRecordEvent {
    }

    public static class FoodSyncedEvent {
    }

    public static class SyncFoodEvent {
    }

    public static class HabitChangedEvent {
    }

    public static class HabitRefreshEvent {
    }

    public static class PunchRecordChangedEvent {
    }

    public static class PunchTypeChangedEvent {
    }

    public static class RefreshHeatEvent {
    }

    public static class SportPunchEvent {
    }

    public static class Result2 {
    }
}
