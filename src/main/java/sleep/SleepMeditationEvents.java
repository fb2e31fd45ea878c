package sleep;

/** Events of the home screen's sleep-meditation card. */
public class SleepMeditationEvents {

    /** The user closed the sleep-meditation card; the home list drops it. */
    public static class CloseModule {
    }
}
