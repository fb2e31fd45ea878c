/*
 * Plain mutable holder for connection and run flags, progress, mode and a detail record.
 */
package app.gardania;

import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean;

public class GardaNiaState {
    public static final int STATE_IDLE = 1;
    public static final int STATE_RUNNING = 2;
    public boolean connected;
    public boolean running;
    public int progress;
    public int mode;
    public GardaNiaDetailBean detail;
}
