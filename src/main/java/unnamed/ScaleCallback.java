package unnamed;

import java.util.ArrayList;

/**
 * A scale's measurement: started, then the data types it measured.
 */
public interface ScaleCallback {
    void onMeasureStart(String mac);

    void onMeasureResult(String mac, ArrayList<Integer> dataTypes);
}
