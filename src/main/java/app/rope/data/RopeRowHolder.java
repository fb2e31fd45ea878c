package app.rope.data;

import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;

/**
 * A mutable holder that pairs one row with its index, heart rate and duration.
 */
public class RopeRowHolder {
    public int index;
    public RopeV2RowDetailBean row;
    public int heartRate;
    public int duration;
}
