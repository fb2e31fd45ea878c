package cache;

import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;

/**
 * Grip-trainer state shared by the trainer's tabs and TaldalixModel for the running process:
 * today's increment record (loaded from the database or the server) and which tab and mode the
 * user trains in.
 */
public final class IncrementCache {
    private IncrementCache() {
    }

    /** Today's increment record; null until TaldalixModel or a tab has loaded it. */
    public static TaldalixIncrementBean incrementBean;

    /** Type and sub type of the grip session being recorded (1 power, 3 speed). */
    public static int type;
    public static int subType;

    /** The tab shown and its mode. */
    public static int tabType;
    public static int tabMode;
    public static int currentTab;
    /** The shown tab's level (its threshold). */
    public static int currentLevel;

    /** Wrist-training state and grip count. */
    public static int state;
    public static int count;
}
