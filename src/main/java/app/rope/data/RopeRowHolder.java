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
    /** The offline lists' rows: a record (itemType 1, its row in rowBean) or a date title (itemType 2, its day in dateNum); choiceState 1 when selected. */
    public RopeV2RowDetailBean rowBean;
    public int itemType;
    public int choiceState;
    public int dateNum;
}
