package unnamed;

/**
 * The Wi-Fi password was sent to the scale; the scale's Wi-Fi state changed.
 */
public interface WifiPasswordListener {
    void onPasswordSent(String mac);

    void onWifiStateChanged(int wifiState);
}
