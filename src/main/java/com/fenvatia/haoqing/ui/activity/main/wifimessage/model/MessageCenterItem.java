package com.fenvatia.haoqing.ui.activity.main.wifimessage.model;

/** One row of a message list: the stored message and the row type it is shown as. */
public class MessageCenterItem {

    private final MessageCenterTable table;
    private final int type;

    public MessageCenterItem(MessageCenterTable table, int type) {
        this.table = table;
        this.type = type;
    }

    public MessageCenterTable getTable() {
        return table;
    }

    /** The row (view) type. */
    public int getType() {
        return type;
    }

    /** The message's own type (MessageCenterTable.TYPE_*), or the row type when there is no message. */
    public int getItemType() {
        return table != null ? table.getType() : type;
    }
}
