package app.settings2;

/**
 * Binds the scale that is being weighed on during search: whether binding is allowed, whether a bind
 * result has been shown, and the call that binds the scale to the account.
 */
public interface SettingsChecker {
    boolean isEnabled();

    boolean isConnected();

    void saveSetting(String mac, String deviceName);
}
