// Stand-in for the Getui push SDK class com.igexin.sdk.message.GTCmdMessage (result of a command).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
