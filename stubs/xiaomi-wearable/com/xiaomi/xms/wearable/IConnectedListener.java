// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable;

import android.os.RemoteException;

/**
 * The connected-listener callback with its onConnected method. Its Stub is the in-tree
 * IServiceConnectedListener.Stub, whose transaction handling only logs the call.
 */
public interface IConnectedListener extends IServiceConnectedListener {
    void onConnected() throws RemoteException;

    abstract class Stub extends IServiceConnectedListener.Stub implements IConnectedListener {
    }
}
