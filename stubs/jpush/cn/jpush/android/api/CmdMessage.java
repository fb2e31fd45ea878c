// Stand-in for the JPush SDK class cn.jpush.android.api.CmdMessage.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", extra=" + extra + '}';
    }
}
