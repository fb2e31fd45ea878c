package chart;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a tap on a day of the weight chart (WeightChartRecycleView) on to the app's event bus as a
 * DayEvent: the day of the week, 1 (Monday) to 7, and whether it was a long press.
 */
public final class ChartEventBus {
    private static final ChartEventBus INSTANCE = new ChartEventBus();

    public static ChartEventBus getInstance() {
        return INSTANCE;
    }

    public void onDayClick(int day) {
        EventBus.getDefault().post(new DayEvent(day, false));
    }

    public void onDayLongPress(int day) {
        EventBus.getDefault().post(new DayEvent(day, true));
    }

    public static final class DayEvent {
        public final int day;
        public final boolean longPress;

        public DayEvent(int day, boolean longPress) {
            this.day = day;
            this.longPress = longPress;
        }
    }
}
