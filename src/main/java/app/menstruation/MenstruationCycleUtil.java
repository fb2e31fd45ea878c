package app.menstruation;

/**
 * Day states of the menstruation calendar and the day positions inside one cycle.
 * Days are 1-based: day 1 is the first period day, the cycle ends on day cycleDays.
 * A cycle is split into the period (1..periodDays), a safe span up to the fertile window, the
 * fertile window (ovulation day cycleDays - 14, from 5 days before to 4 days after it) and a safe
 * span up to the cycle end.
 * States: DAY_ONE to DAY_THREE period, DAY_FOUR fertile, DAY_SIX ovulation day, DAY_SEVEN
 * forecast period, DAY_FIVE forecast safe, DAY_EIGHT and DAY_NINE recorded safe (before and after
 * the fertile window).
 */
public final class MenstruationCycleUtil {

    public static final int DAY_ONE = 1;
    public static final int DAY_TWO = 2;
    public static final int DAY_THREE = 3;
    public static final int DAY_FOUR = 4;
    public static final int DAY_FIVE = 5;
    public static final int DAY_SIX = 6;
    public static final int DAY_SEVEN = 7;
    public static final int DAY_EIGHT = 8;
    public static final int DAY_NINE = 9;

    /** Minimum days between a period's end and the next period's start. */
    public static final int DEFAULT_SPAN = 7;

    private static final int OVULATION_BEFORE_END = 14;
    private static final int FERTILE_BEFORE_OVULATION = 5;
    private static final int FERTILE_AFTER_OVULATION = 4;

    private MenstruationCycleUtil() {
    }

    /** Day falls inside the period. */
    public static boolean isInRange(int day, int periodDays, int cycleDays) {
        return day >= 1 && day <= periodDays;
    }

    /** Day is after the period and before the fertile window. */
    public static boolean isAfterPeriod(int day, int periodDays, int cycleDays) {
        return day > periodDays && day < toCycleIndex(cycleDays);
    }

    /** Day is after the fertile window and still inside the cycle. */
    public static boolean isWithinPeriod(int day, int periodDays, int cycleDays) {
        return day > periodDays && day >= toCycleDay(cycleDays) && day <= cycleDays;
    }

    public static boolean isOvulationDay(int day, int cycleDays) {
        return day == cycleDays - OVULATION_BEFORE_END;
    }

    /** Day is inside the fertile window. */
    public static boolean isPeriodDay(int day, int cycleDays) {
        return day >= toCycleIndex(cycleDays) && day <= toOffsetDay(cycleDays);
    }

    /** First day after a period of periodDays days. */
    public static int nextDay(int periodDays) {
        return periodDays + 1;
    }

    /** First day of the fertile window. */
    public static int toCycleIndex(int cycleDays) {
        return cycleDays - OVULATION_BEFORE_END - FERTILE_BEFORE_OVULATION;
    }

    /** Last day before the fertile window. */
    public static int toCycleStart(int cycleDays) {
        return toCycleIndex(cycleDays) - 1;
    }

    /** Last day of the fertile window. */
    public static int toOffsetDay(int cycleDays) {
        return cycleDays - OVULATION_BEFORE_END + FERTILE_AFTER_OVULATION;
    }

    /** First day after the fertile window. */
    public static int toCycleDay(int cycleDays) {
        return toOffsetDay(cycleDays) + 1;
    }

    /** Last day of the cycle. */
    public static int toRawDay(int cycleDays) {
        return cycleDays;
    }
}
