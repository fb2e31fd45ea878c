package app.device2;

/** Process-wide state the device screens share. */
public final class AppState {

    /** Whether the device search was opened by a signed-in user's action (DeviceSearchActivity). */
    public static boolean isUserFuncHasLogin = true;

    private AppState() {}
}
