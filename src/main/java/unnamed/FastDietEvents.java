package unnamed;

/**
 * EventBus events of the light-fasting disclaimer. Plain holders.
 */
public class FastDietEvents {

    /** The disclaimer was declined. */
    public static class DisclaimerCancelEvent {
    }

    /** The disclaimer was accepted for this fasting period and these days. */
    public static class DisclaimerConfirmEvent {
        private final int timePeriod;
        private final String fastDietDays;

        public DisclaimerConfirmEvent(int timePeriod, String fastDietDays) {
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
