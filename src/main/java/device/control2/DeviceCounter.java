package device.control2;

/** What LaunchePreferences offers as a settings store. */
public interface DeviceCounter {

    long readValue(int i);

    long readTotal();

    void reset();

    void setLevel(int id);
}
