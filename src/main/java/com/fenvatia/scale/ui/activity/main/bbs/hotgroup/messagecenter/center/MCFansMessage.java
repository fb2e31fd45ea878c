/*
 * Wraps a FansMessage so it can be handled as a Message. The wrapped value is set by the
 * constructor and can later be replaced through the setter.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center;

import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;

public class MCFansMessage extends Message {

    /**
     * Fixed serialVersionUID, so Java serialization still accepts stored instances after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = 127623188617265003L;

    private FansMessage fansMessage;

    public MCFansMessage(FansMessage fansMessage) {
        this.fansMessage = fansMessage;
    }

    public FansMessage getFansMessage() {
        return fansMessage;
    }

    public void setFansMessage(FansMessage fansMessage) {
        this.fansMessage = fansMessage;
    }
}
