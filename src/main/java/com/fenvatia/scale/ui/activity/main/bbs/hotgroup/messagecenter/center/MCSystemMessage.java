/*
 * Wraps a SystemMessage so it can be handled as a Message. The wrapped value is set by the
 * constructor and can later be replaced through the setter, which accepts null.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center;

import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;

public class MCSystemMessage extends Message {

    /**
     * Fixed serialVersionUID, so Java serialization still accepts stored instances after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = -2141032464545187736L;

    private SystemMessage systemMessage;

    public MCSystemMessage(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }

    public SystemMessage getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }
}
