// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.node;

/** The answer to a query of one data item; only the queried field is set. */
public class DataQueryResult {
    public boolean isConnected;
    public boolean isCharging;
    public boolean isSleeping;
    public boolean isWearing;
    public int battery;
}
