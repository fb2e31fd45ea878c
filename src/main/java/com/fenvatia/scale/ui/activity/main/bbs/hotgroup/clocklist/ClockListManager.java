package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The clock lists' shared state (older-version helper, written from its callers): the lists open now
 * (ClockListAdapter registers itself until released); reset() makes each start again from the first page on its
 * next load (the tag activities page calls it as it builds its view).
 */
public final class ClockListManager {

    private static final ClockListManager INSTANCE = new ClockListManager();

    private final List<ClockListAdapter> lists = new CopyOnWriteArrayList<>();

    private ClockListManager() {
    }

    public static ClockListManager getInstance() {
        return INSTANCE;
    }

    void add(ClockListAdapter adapter) {
        lists.add(adapter);
    }

    void remove(ClockListAdapter adapter) {
        lists.remove(adapter);
    }

    public void reset() {
        for (ClockListAdapter adapter : lists) {
            adapter.startOver();
        }
    }
}
