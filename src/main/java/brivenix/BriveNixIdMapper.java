/*
 * Maps a device-side ring number to a server ring id. It searches BindDeviceManager's ring list in
 * order, matching getProgress; the first match wins, otherwise defaultId is returned.
 */
package brivenix;

import java.util.ArrayList;

import ui.CycleRing;

public class BriveNixIdMapper {

    public static int findMusicId(int blueToothId, int defaultId) {
        ArrayList<CycleRing> clockList = BindDeviceManager.getInstance().getClockList();
        if (clockList != null) {
            for (CycleRing item : clockList) {
                if (blueToothId == item.getProgress()) {
                    return item.getId();
                }
            }
        }
        return defaultId;
    }

}
