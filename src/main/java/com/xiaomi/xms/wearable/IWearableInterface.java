/*
 * Declares the operations a client calls on a remote wearable service, and a Proxy that turns each
 * call into a Binder transaction. Each Proxy method obtains a request and a reply Parcel and
 * writes the interface token, then the arguments in declared order. It sends them under a fixed
 * transaction code, rethrows any exception the service wrote into the reply, and recycles both
 * parcels in finally. Callbacks and listeners travel as strong binders, so results come back
 * through them; getVersion is the only call that reads a value from the reply.
 */
package com.xiaomi.xms.wearable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xiaomi.xms.wearable.appstatus.IWatchAppStatusCallback;
import com.xiaomi.xms.wearable.appstatus.IWatchAppStatusListener;
import com.xiaomi.xms.wearable.appstatus.IWatchAppStatusResult;
import com.xiaomi.xms.wearable.auth.IPermissionCallback;
import com.xiaomi.xms.wearable.auth.IPermissionCheckCallback;
import com.xiaomi.xms.wearable.auth.IPermissionsCheckCallback;
import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.message.IMessageCallback;
import com.xiaomi.xms.wearable.message.IMessageListener;
import com.xiaomi.xms.wearable.node.DataItem;
import com.xiaomi.xms.wearable.node.IDataCallback;
import com.xiaomi.xms.wearable.node.IDataListener;
import com.xiaomi.xms.wearable.node.INodeCallback;
import com.xiaomi.xms.wearable.node.IWearAppInstalledCallback;
import com.xiaomi.xms.wearable.node.IWearAppLaunchedCallback;
import com.xiaomi.xms.wearable.notify.INotifyCallback;
import com.xiaomi.xms.wearable.notify.NotificationData;

public interface IWearableInterface extends IInterface {

  int getVersion() throws RemoteException;

  void registerConnectedListener(IServiceConnectedListener listener) throws RemoteException;

  void getConnectedNodes(INodeCallback iNodeCallback) throws RemoteException;

  void getWatchAppStatus(String appPackageName,IWatchAppStatusCallback callback) throws RemoteException;

  void registerWatchAppStatusListener(String appPackageName,IWatchAppStatusListener listener, IWatchAppStatusCallback callback) throws RemoteException;

  void queryWatchAppStatus(String appPackageName,IWatchAppStatusResult result) throws RemoteException;

  void checkPermission(String packageName, Permission permission, IPermissionCheckCallback callback) throws RemoteException;

  void requestMessageCallback(String packageName, IMessageCallback callback) throws RemoteException;

  void registerMessageListener(String packageName, IMessageListener listener, IMessageCallback callback) throws RemoteException;

  void putDataItem(String packageName, DataItem dataItem) throws RemoteException;

  void putDataItemWithCallback(String packageName, DataItem dataItem, IDataCallback callback) throws RemoteException;

  void registerDataListener(String packageName, DataItem dataItem, IDataListener listener) throws RemoteException;

  void checkWearAppInstalled(String packageName, IWearAppInstalledCallback wearAppInstalledCallback) throws RemoteException;

  void sendNotification(String appPackageName, NotificationData notificationData, INotifyCallback callback) throws RemoteException;

  void launchWearApp(String appPackageName, String activityName, IWearAppLaunchedCallback wearAppLaunchedCallback) throws RemoteException;

  void sendMessage(String appPackageName, byte[] payload, IMessageCallback messageCallback) throws RemoteException;

  void requestPermissions(String packageName,Permission[] permissions,IPermissionCallback callback) throws RemoteException;

  void checkPermissions(String packageName, Permission[] permissions, IPermissionsCheckCallback callback) throws RemoteException;

  /**
   * Holds the flag constant, the interface token and the Proxy that clients use to reach the
   * service.
   */
  abstract class Stub extends Binder implements IWearableInterface {
    /**
     * Zero makes each transaction a normal two-way call: transact blocks until the service
     * replies, so the reply can then be read.
     */
    public static final int NO_FLAGS = 0;

    /**
     * Each method uses its own transaction code from 1 to 18, and each code is used once. These
     * codes and the argument order must match what the service reads, or calls land on the wrong
     * operation.
     */
    public static class Proxy implements IWearableInterface {
      /**
       * Every transaction is sent through this binder, and asBinder returns it.
       */
      public IBinder remote;

      public Proxy(IBinder iBinder) {
        remote = iBinder;
      }

      @Override
      public final int getVersion() throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        try {
          // The token goes first so the receiving side can check it before reading any arguments.
          request.writeInterfaceToken(DESCRIPTOR);
          IBinder binder = remote;
          int TRANSACTION_getVersion = 1;
          boolean success = binder.transact(TRANSACTION_getVersion, request, response, NO_FLAGS);
          if (!success) {
            int n = NO_FLAGS;
          }
          // The service writes an exception header before any result, so it must be read before
          // readInt; reading the int first would return that header instead of the version.
          response.readException();
          return response.readInt();
        } finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          response.recycle();
          request.recycle();
        }
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void registerConnectedListener(IServiceConnectedListener listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          IBinder binder = null;
          if (listener != null) {
            binder = listener.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(14, data, reply, NO_FLAGS)) {
            int noFlag = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void getConnectedNodes(INodeCallback iNodeCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          IBinder binder = null;
          if (iNodeCallback != null) {
            binder = iNodeCallback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(5, data, reply, NO_FLAGS)) {
            int noFlag = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void getWatchAppStatus(String packageName, IWatchAppStatusCallback iWatchAppStatusCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          IBinder binder = null;
          if (iWatchAppStatusCallback != null) {
            binder = iWatchAppStatusCallback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(18, data, reply, NO_FLAGS)) {
            int n = NO_FLAGS;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void registerWatchAppStatusListener(String packageName,IWatchAppStatusListener listener, IWatchAppStatusCallback iWatchAppStatusCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          IBinder binder = null;
          if (listener != null) {
            binder = listener.asBinder();
          }
          data.writeStrongBinder(binder);

          IBinder callbackBinder = null;
          if (iWatchAppStatusCallback != null) {
            callbackBinder = iWatchAppStatusCallback.asBinder();
          }

          data.writeStrongBinder(callbackBinder);

          if (!this.remote.transact(17, data, reply, NO_FLAGS)) {
            int n = NO_FLAGS;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void queryWatchAppStatus(String packageName, IWatchAppStatusResult listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          IBinder binder = null;
          if (listener != null) {
            binder = listener.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(16, data, reply, NO_FLAGS)) {
            int n = NO_FLAGS;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void checkPermission(String packageName, Permission permission, IPermissionCheckCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          // The int marker lets the reader tell null from an object. A null permission writes just
          // 0 and no Permission fields; otherwise 1 is followed by the fields from writeToParcel
          // with flags 0.
          boolean success = permission != null;
          if (success) {
            data.writeInt(1);
            permission.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          IBinder binder = null;
          if (callback != null) {
            binder = callback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(2, data, reply, NO_FLAGS)) {
            int n = NO_FLAGS;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void requestMessageCallback(String packageName, IMessageCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          IBinder binder = null;
          if (callback != null) {
            binder = callback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(13, data, reply, NO_FLAGS)) {
            int n = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void registerMessageListener(String packageName, IMessageListener listener, IMessageCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          IBinder listenerBinder = null;
          if (listener != null) {
            listenerBinder = listener.asBinder();
          }
          data.writeStrongBinder(listenerBinder);
          IBinder callbackBinder = null;
          if (callback != null) {
            callbackBinder = callback.asBinder();
          }
          data.writeStrongBinder(callbackBinder);
          if (!this.remote.transact(12, data, reply, NO_FLAGS)) {
            int n = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void putDataItem(String packageName, DataItem dataItem) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          // Uses the same 1/0 presence marker as checkPermission, so a null item sends only the 0.
          boolean success = dataItem != null;
          if (success) {
            data.writeInt(1);
            dataItem.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (!this.remote.transact(10, data, reply, NO_FLAGS)) {
            int n = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void putDataItemWithCallback(String packageName, DataItem dataItem, IDataCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          boolean success = dataItem != null;
          if (success) {
            data.writeInt(1);
            dataItem.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          IBinder binder = null;
          if (callback != null) {
            binder = callback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(8, data, reply, NO_FLAGS)) {
            int n = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void registerDataListener(String packageName, DataItem dataItem, IDataListener listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          boolean success = dataItem != null;
          if (success) {
            data.writeInt(1);
            dataItem.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          IBinder binder = null;
          if (listener != null) {
            binder = listener.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(9, data, reply, NO_FLAGS)) {
            int n = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void checkWearAppInstalled(String packageName, IWearAppInstalledCallback wearAppInstalledCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          IBinder binder = null;
          if (wearAppInstalledCallback != null) {
            binder = wearAppInstalledCallback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(6, data, reply, NO_FLAGS)) {
            int n = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void sendNotification(String packageName, NotificationData notifyData, INotifyCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          boolean success = notifyData != null;
          if (success) {
            data.writeInt(1);
            notifyData.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          IBinder binder = null;
          if (callback != null) {
            binder = callback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(15, data, reply, NO_FLAGS)) {
            int n = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void launchWearApp(String packageName, String activityName, IWearAppLaunchedCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          data.writeString(activityName);
          IBinder binder = null;
          if (callback != null) {
            binder = callback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(7, data, reply, NO_FLAGS)) {
            int n = 0;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void sendMessage(String packageName, byte[] payload, IMessageCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          data.writeByteArray(payload);
          IBinder binder = null;
          if (callback != null) {
            binder = callback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(11, data, reply, NO_FLAGS)) {
            int n = NO_FLAGS;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void requestPermissions(String packageName, Permission[] permissions, IPermissionCallback callback)
              throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          data.writeTypedArray(permissions, 0);
          IBinder binder = null;
          if (callback != null) {
            binder = callback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(4, data, reply, NO_FLAGS)) {
            int n = NO_FLAGS;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }


      @Override
      public final void checkPermissions(String packageName, Permission[] permissions, IPermissionsCheckCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          data.writeTypedArray(permissions, 0);
          IBinder binder = null;
          if (callback != null) {
            binder = callback.asBinder();
          }
          data.writeStrongBinder(binder);
          if (!this.remote.transact(3, data, reply, NO_FLAGS)) {
            int n = NO_FLAGS;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

    }

    /**
     * This token is written first in every Proxy request.
     */
    private static final String DESCRIPTOR = "com.xiaomi.xms.wearable.IWearableInterface";
  }
}
