package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;

/** Groups of message-centre types (MessageCenterTable.TYPE_*) that screens query together. */
public final class MessageTypes {

    private MessageTypes() {
    }

    /** Every type the message centre shows (the deprecated 1-3 are no longer sent). */
    public static int[] getAllTypes() {
        return new int[]{MessageCenterTable.TYPE_WIFI_WEIGHT, MessageCenterTable.TYPE_SYSTEM,
                MessageCenterTable.TYPE_GROUP, MessageCenterTable.TYPE_FOLLOW,
                MessageCenterTable.TYPE_MOMENT_ZAN, MessageCenterTable.TYPE_MOMENT_COMMENT,
                MessageCenterTable.TYPE_MOMENT_COMMENT_ZAN, MessageCenterTable.TYPE_ARTICAL_COMMENT,
                MessageCenterTable.TYPE_ARTICAL_COMMENT_ZAN, MessageCenterTable.TYPE_RANK_ZAN,
                MessageCenterTable.TYPE_ROPE_PK_INVITED, MessageCenterTable.TYPE_ROPE_PK_REPLY,
                MessageCenterTable.TYPE_ROPE_FRIEND_INVITED, MessageCenterTable.TYPE_ROPE_FRIEND_REPLY,
                MessageCenterTable.TYPE_BUDDY_SPACE_APPROVAL};
    }

    /** The rope PK and rope friend types, shown folded into one system-group row. */
    public static int[] getRankTypes() {
        return MessageCenterUtils.getSystemGroupTypes();
    }
}
