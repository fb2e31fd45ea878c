/*
 * Holds process-wide binding state for the alarm clock device in one instance created eagerly at
 * class load: the current clock, the ring list, a default ring and the connection flag.
 * BriveNixBleLogic reads and fills the clock and the flag. BriveNixIdMapper reads the ring list.
 * reset() clears all four fields and is also what the private constructor runs.
 */
package brivenix;

import java.util.ArrayList;

import ui.CycleRing;

public class BindDeviceManager {

    private final String TAG = "BindDeviceLogic";
    private static BindDeviceManager INSTANCE = new BindDeviceManager();
    private BriveNixBean currentClock;
    private ArrayList<CycleRing> clockList;
    private CycleRing defaultMusic;
    public Boolean connected;//是否连接了闹钟

    private BindDeviceManager() {
        reset();
    }

    public static BindDeviceManager getInstance() {
        return INSTANCE;
    }

    public BriveNixBean getCurrentClock() {
        return currentClock;
    }

    public ArrayList<CycleRing> getClockList() {
        return clockList;
    }

    /**
     * Picks the first ring of the list on first call and caches it. It returns null while the list
     * is null or empty. The cached ring stays even if setClockList later replaces the list, until
     * reset() clears it.
     */
    public CycleRing getDefaultMusic() {
        if (defaultMusic == null) {
            if(clockList==null||clockList.size()==0){
                return null;
            }
            defaultMusic = clockList.get(0);
        }
        return defaultMusic;
    }

    public Boolean getConnected() {
        return connected;
    }

    public void reset() {
        this.currentClock = null;
        clockList = null;
        defaultMusic = null;
        connected=false;
    }

    public void setClockList(ArrayList<CycleRing> clockList) {
        this.clockList = clockList;
    }

    public void setConnected(Boolean connected) {
        this.connected = connected;
    }

    public void setCurrentClock(BriveNixBean currentClock) {
        this.currentClock = currentClock;
    }
}
