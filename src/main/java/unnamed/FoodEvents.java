package unnamed;

import java.util.List;

/**
 * EventBus events of the old health (diet, drink, habit, punch) and home-card screens. Plain holders.
 */
public class FoodEvents {

    /** The habit cards changed; the list holds the cards now shown. */
    public static class CardListChangedEvent {
        private final List<?> cards;

        public CardListChangedEvent(List<?> cards) {
            this.cards = cards;
        }

        public List<?> getCards() {
            return cards;
        }
    }

    /** Diet records changed: the diet pages reload. */
    public static class DataRefreshEvent {
    }

    /** A day's punch record was deleted. */
    public static class DayRecordDeletedEvent {
    }

    /** The daily drink goal changed. */
    public static class DrinkGoalChangedEvent {
    }

    /** A drink record was added at this time (ms). */
    public static class DrinkRecordAddedEvent {
        private final long time;

        public DrinkRecordAddedEvent(long time) {
            this.time = time;
        }

        public long getTime() {
            return time;
        }
    }

    /** A drink record of this time (ms) was changed or deleted. */
    public static class DrinkRecordChangeEvent {
        private final long time;

        public DrinkRecordChangeEvent(long time) {
            this.time = time;
        }

        public long getTime() {
            return time;
        }
    }

    /** The recipe in use changed. */
    public static class EvnoVelEvent {
    }

    /** The home modules' order was saved. */
    public static class ModuleSortSavedEvent {
    }

    /** The home modules' rank was saved: the card list reloads. */
    public static class SaveModuleRankEvent {
    }

    /** Products were loaded; hasActivities tells whether any activity came with them. */
    public static class ProductLoadedEvent {
        private final boolean hasActivities;

        public ProductLoadedEvent(boolean hasActivities) {
            this.hasActivities = hasActivities;
        }

        public boolean isHasActivities() {
            return hasActivities;
        }
    }

    /** A sport punch was added or changed. */
    public static class PunchChangeEvent {
    }

    /** The punch records changed. */
    public static class PunchChangedEvent {
    }

    /** The weighing detail must be shown anew. */
    public static class RefreshDetail {
    }

    /** Food data must be synced. */
    public static class SyncFood {
    }

    /** The weighing user was switched; fromScale tells the scale asked for it. */
    public static class UserSwitch {
        private final boolean fromScale;

        public UserSwitch(boolean fromScale) {
            this.fromScale = fromScale;
        }

        public boolean isFromScale() {
            return fromScale;
        }
    }

    /** The weight on the home card is hidden (true) or shown. */
    public static class WeightHideEvent {
        private final boolean hide;

        public WeightHideEvent(boolean hide) {
            this.hide = hide;
        }

        public boolean isHide() {
            return hide;
        }
    }

    /** The tips item's height changed. */
    public static class TipsItemHeightEvent {
    }

    /** The gym item's height changed. */
    public static class GymItemHeightEvent {
    }

    /** Open the physical data page. */
    public static class JumpPhysicalDataEvent {
    }
}
