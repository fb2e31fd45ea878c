package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;

/** The message types behind each tab of the message centre. */
public final class MessageCenterUtils {

    private MessageCenterUtils() {
    }

    /** Likes: of a moment, of a comment, of an article comment, of a rank place, of a buddy space. */
    public static int[] getLikeMessageIds() {
        return new int[]{MessageCenterTable.TYPE_OLD_MOMENT_ZAN, MessageCenterTable.TYPE_MOMENT_ZAN,
                MessageCenterTable.TYPE_MOMENT_COMMENT_ZAN, MessageCenterTable.TYPE_ARTICAL_COMMENT_ZAN,
                MessageCenterTable.TYPE_RANK_ZAN, MessageCenterTable.TYPE_BUDDY_SPACE_APPROVAL};
    }

    /** Comments on a moment or an article. */
    public static int[] getCommentMessageIds() {
        return new int[]{MessageCenterTable.TYPE_OLD_MOMENT_COMMENT, MessageCenterTable.TYPE_MOMENT_COMMENT,
                MessageCenterTable.TYPE_ARTICAL_COMMENT};
    }

    /** New followers. */
    public static int[] getFansMessageIds() {
        return new int[]{MessageCenterTable.TYPE_OLD_MOMENT_FOLLOW, MessageCenterTable.TYPE_FOLLOW};
    }

    /** Rope PK invitations and replies, rope friend requests and replies: one folded group. */
    public static int[] getSystemGroupTypes() {
        return new int[]{MessageCenterTable.TYPE_ROPE_PK_INVITED, MessageCenterTable.TYPE_ROPE_PK_REPLY,
                MessageCenterTable.TYPE_ROPE_FRIEND_INVITED, MessageCenterTable.TYPE_ROPE_FRIEND_REPLY};
    }
}
