/*
 * Holds string constants for alarm cycle types; BriveNixBean defaults its cycle type to
 * CYCLE_WEEKDAYS.
 */
package brivenix;

public class CycleTypeConstants {

    public static final String CYCLE_NONE = "0000000";
    public static final String CYCLE_WEEKDAYS = "0111110";
    public static final String CYCLE_DAY_START = "00";
    public static final String CYCLE_WORKDAYS_START = "07";
}
