/*
 * Wraps a LikeMessage so it can be handled as a Message. The wrapped value is set by the
 * constructor and can later be replaced through the setter.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center;

import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;

public class MCLikeMessage extends Message {

    /**
     * Fixed serialVersionUID, so Java serialization still accepts stored instances after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = -2877451758217012493L;

    private LikeMessage likeMessage;

    public MCLikeMessage(LikeMessage likeMessage) {
        this.likeMessage = likeMessage;
    }

    public LikeMessage getLikeMessage() {
        return likeMessage;
    }

    public void setLikeMessage(LikeMessage likeMessage) {
        this.likeMessage = likeMessage;
    }    
}
