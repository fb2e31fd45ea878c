/*
 * Gives an app one entry point to a wearable companion service that it binds to on demand, and
 * wraps each remote request in a Task that is completed from the service's callback. Every request
 * goes through a dynamic proxy of the service interface: while a bind is in progress the call is
 * queued as an AwaitCall, and once the connection arrives it is replayed against the real binder.
 * Shared state includes the bound service, the binding flag, the pending-call queue, and per-type
 * data listeners. Also kept are the message and app-status listeners, which double as "already
 * registered" flags.
 */
package com.xiaomi.xms.wearable;

import static com.xiaomi.xms.wearable.exception.ExceptionUtil.convertStatusToException;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.xiaomi.xms.wearable.appstatus.IWatchAppStatusCallback;
import com.xiaomi.xms.wearable.appstatus.IWatchAppStatusListener;
import com.xiaomi.xms.wearable.appstatus.IWatchAppStatusResult;
import com.xiaomi.xms.wearable.appstatus.WatchAppStatusListener;
import com.xiaomi.xms.wearable.auth.IPermissionCallback;
import com.xiaomi.xms.wearable.auth.IPermissionCheckCallback;
import com.xiaomi.xms.wearable.auth.IPermissionsCheckCallback;
import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.message.IMessageCallback;
import com.xiaomi.xms.wearable.message.IMessageListener;
import com.xiaomi.xms.wearable.message.OnMessageReceivedListener;
import com.xiaomi.xms.wearable.node.DataItem;
import com.xiaomi.xms.wearable.node.DataQueryResult;
import com.xiaomi.xms.wearable.node.DataSubscribeResult;
import com.xiaomi.xms.wearable.node.IDataCallback;
import com.xiaomi.xms.wearable.node.IDataListener;
import com.xiaomi.xms.wearable.node.INodeCallback;
import com.xiaomi.xms.wearable.node.IWearAppInstalledCallback;
import com.xiaomi.xms.wearable.node.IWearAppLaunchedCallback;
import com.xiaomi.xms.wearable.node.Node;
import com.xiaomi.xms.wearable.node.OnDataChangedListener;
import com.xiaomi.xms.wearable.notify.INotifyCallback;
import com.xiaomi.xms.wearable.notify.NotificationData;
import com.xiaomi.xms.wearable.service.OnServiceConnectionListener;
import com.xiaomi.xms.wearable.tasks.Task;
import com.xiaomi.xms.wearable.tasks.TaskRunnable;
import com.xiaomi.xms.wearable.tasks.Tasks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 穿戴服务，提供获取节点，数据节点、传输事件
 * {@link #getConnectedNodes()} 获取连接节点
 * {@link #registerDataListener(String, DataItem, OnDataChangedListener)} 注册数据变化监听，success结果表示向服务端请求返回
 * {@link OnDataChangedListener#onDataChanged(String, DataItem, DataSubscribeResult)} 数据变化回调
 * {@link #unregisterDataListener(String, DataItem)}移除数据变化监听，success时表示服务端移除成功
 * {@link #sendMessage(String, byte[])} 发送消息
 * {@link #registerMessageListener(String, OnMessageReceivedListener)} 注册接收消息监听
 * {@link #registerWatchAppStatusListener(String, WatchAppStatusListener)} 监听穿戴app的安装、启动状态，返回result对象{@link Status}
 * {@link #launchWearApp(String, String)} 启动穿戴app
 * {@link #sendNotification(String, String, String)} 发送通知，示例：
 * <p><pre>
 *         mWearableApiClient.getConnectedNodes().addOnSuccessListener(new OnSuccessListener<List<Node>>() {
 *             @Override
 *             public void onSuccess(List<Node> nodes) {
 *                 mNode = nodes.get(0);
 *             }
 *         })
 *        .onSuccessTask
 * (new SuccessContinuation<List<Node>, Void>() {
 *              @NonNull
 *              @Override
 *              public Task<Void> then(@Nullable List<Node> nodes) {
 *                 return  mWearableApiClient.registerMessageListener(mNode.getId(), new OnMessageReceivedListener() {
 *                      @Override
 *                      public void onMessageReceived(String s,byte[] bytes) {
 *                      }
 *                  });
 *               }
 *         }).addOnFailureListener(new OnFailureListener() {
 *             @Override
 *             public void onFailure(@NonNull Exception e) {
 *             }
 *         });
 *
 *  mWearableApiClient.launchWearApp(mNode.getId(),"com.xxxx.watch");
 *</pre></p>
 *
 */
public class WearableApiClient {

  /**
   * Process-wide singleton created lazily by getInstance; it only ever holds the application
   * context, which is why the static-context lint warning is suppressed.
   */
  @SuppressLint("StaticFieldLeak") public static WearableApiClient instance;

  /**
   * Application context taken in the constructor, so the singleton never keeps an Activity or
   * other short-lived context alive.
   */
  public final Context context;

  /**
   * Live service interface, or null when not connected; volatile because it is written on the
   * connection callback and read by the proxy handler from whatever thread issues a request.
   */
  public volatile IWearableInterface service;

  /**
   * Calls made while a bind is in progress, in arrival order; every access is guarded by this
   * list's own monitor, and flushPendingCalls empties it.
   */
  public final LinkedList<AwaitCall> pendingCalls = new LinkedList<>();

  /**
   * Listeners notified in list order on each connect and disconnect; it is iterated without a
   * lock.
   */
  public final ArrayList connectionListeners = new ArrayList<>();

  /**
   * True from a successful bindService request until the connection callback arrives; the proxy
   * handler uses it to decide between queuing a call and starting a new bind.
   */
  public boolean binding;

  /**
   * Set only after the service confirms a message-listener registration and cleared after a
   * confirmed unregister, so the register and unregister methods use it as a flag.
   */
  public volatile OnMessageReceivedListener messageListener;

  /**
   * Same role as messageListener, but for watch app status: set on confirmed registration, cleared
   * on confirmed unregistration.
   */
  public volatile WatchAppStatusListener appStatusListener;

  /**
   * Connection callbacks that move the client between bound and unbound states and drain or drop
   * the pending-call queue.
   */
  public final ServiceConnection connection = new ServiceConnection() {

    // Runs when the bind completes; it publishes the service before notifying listeners and
    // flushing, so replayed calls and later proxied calls both reach the real binder.
    @Override public final void onServiceConnected(ComponentName componentName, IBinder binder) {
      IWearableInterface connectedService;
      if (binder == null) {
        connectedService = null;
      } else {
        // The descriptor string must match the interface's binder descriptor; a non-null result
        // means the service lives in this process and can be called directly.
        IInterface localInterface =
            binder.queryLocalInterface("com.xiaomi.xms.wearable.IWearableInterface");
        // When it lives in another process, the raw binder is wrapped in the generated Stub.Proxy,
        // which marshals each call across the process boundary.
        connectedService = localInterface instanceof IWearableInterface
            ? (IWearableInterface) localInterface
            : new IWearableInterface.Stub.Proxy(binder);
      }
      // Assigned before flushing: flushPendingCalls invokes on this field, and the handler's
      // re-check inside the lock relies on it being set before the queue is drained.
      service = connectedService;
      // Clearing the flag after service is set means a concurrent proxied call sees a non-null
      // service and goes straight through rather than starting another bind.
      binding = false;

      // Listeners are notified before queued calls are replayed, so they run before any queued
      // request reaches the service.
      for (Iterator<OnServiceConnectionListener> iterator = connectionListeners.iterator();
          iterator.hasNext(); ) {
        OnServiceConnectionListener connectionListener = iterator.next();
        connectionListener.onServiceConnected();
      }
      // Replays every call queued during the bind in FIFO order; their Tasks complete only through
      // the callbacks those calls carry.
      flushPendingCalls(WearableApiClient.this);

      try {
        // Registers an empty connected listener with the service right after the queue is drained;
        // a RemoteException here is only printed and does not undo the connection.
        service.registerConnectedListener(new IConnectedListener.Stub() {
          @Override public void onConnected() throws RemoteException {

          }
        });
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    // On disconnect, queued calls are discarded rather than replayed, so Tasks waiting on them
    // receive no callback from this client.
    @Override public final void onServiceDisconnected(ComponentName componentName) {
      service = null;
      binding = false;
      // Cleared under the same lock the proxy handler and flushPendingCalls use, so a call cannot
      // be added halfway through the clear.
      synchronized (pendingCalls) {
        pendingCalls.clear();
      }
      // Listeners hear about the disconnect after service and binding are reset, so a call they
      // make triggers a fresh bind through the proxy.
      for (Iterator<OnServiceConnectionListener> iterator = connectionListeners.iterator();
          iterator.hasNext(); ) {
        OnServiceConnectionListener connectionListener = iterator.next();
        connectionListener.onServiceDisconnected();
      }
    }

    // bindService returns at once if service is still set or binding is still true, so this rebind
    // only happens once both have been reset.
    @Override public void onBindingDied(ComponentName name) {

      bindService();
    }
  };

  /**
   * One shared binder callback passed to every registerDataListener call; it dispatches each
   * change to the local listener stored for the item's type.
   */
  public IDataListener.Stub dataListener = new IDataListener.Stub() {
    @Override public void onDataChanged(String nodeId, DataItem item, Bundle dataStatus)
        throws RemoteException {
      // The lookup is by item type only, so events for the same type from different nodes go to
      // the same listener.
      if (dataChangedListeners == null) {
        return;
      }
      OnDataChangedListener listener;
      // Lock matches the one used by register and unregister, which may change the map on another
      // thread.
      synchronized (dataChangedListeners) {
        listener = dataChangedListeners.get(item.getType());
      }
      // Only the status field matching the item type is filled from the bundle; an unrecognised
      // type yields a result with nothing set but is still delivered.
      DataSubscribeResult result = new DataSubscribeResult();
      // Every status key here is read as an int; queryDataItem reads most of the same keys as
      // booleans.
      if (item.getType() == DataItem.ITEM_CONNECTION.getType()) {
        result.setConnectedStatus(dataStatus.getInt("connection_status"));
      } else if (item.getType() == DataItem.ITEM_CHARGING.getType()) {
        result.setChargingStatus(dataStatus.getInt("charging_status"));
      } else if (item.getType() == DataItem.ITEM_SLEEP.getType()) {
        result.setSleepStatus(dataStatus.getInt("sleep_status"));
      } else if (item.getType() == DataItem.ITEM_WEARING.getType()) {
        result.setWearingStatus(dataStatus.getInt("wearing_status"));
      }
      // A change for a type with no registered listener, or one removed by unregisterDataListener,
      // is dropped silently.
      if (listener != null) {
        listener.onDataChanged(nodeId, item, result);
      }
    }
  };

  /**
   * Maps a DataItem type to its listener; putting the same type again replaces the earlier
   * listener, so at most one listener exists per type.
   */
  public ArrayMap<Integer, OnDataChangedListener> dataChangedListeners = new ArrayMap<>();

  /**
   * 从APP入口直接获取
   */
  public static WearableApiClient getInstance(@NonNull Context context) {
    // Class-level lock makes creation happen once even with concurrent callers; the context passed
    // on later calls is ignored.
    synchronized (WearableApiClient.class) {
      if (instance == null) {
        instance = new WearableApiClient(context);
      }
      return instance;
    }
  }

  public final IWearableInterface proxy;

  /**
   * 未连接时自动绑定服务；绑定过程中的调用会排队，连接后再执行
   */
  public WearableApiClient(@NonNull Context context) {
    // Only the application context is kept, whatever context the caller supplies.
    this.context = context.getApplicationContext();
    // Starts the bind eagerly so the service is often ready before the first request.
    bindService();
    // Handler behind the proxy: it binds if needed, queues during a bind, and otherwise forwards
    // the call reflectively to the live service.
    InvocationHandler handler = new InvocationHandler() {
      @Override
      public final Object invoke(Object p, Method m, Object[] args)
          throws IllegalAccessException, InvocationTargetException {
        // Not connected and no bind in flight, for example after a disconnect or a failed bind, so
        // a new bind is attempted first.
        if (service == null && !binding) {
          bindService();
        }
        // The queued call returns null at once; its result arrives later through the callback
        // object in its arguments, once the call is replayed.
        if (service == null && binding) {
          synchronized (pendingCalls) {
            // Re-checked under the lock because onServiceConnected sets service before taking this
            // lock to flush; if service appeared meanwhile, the call falls through and is made
            // directly instead of being queued after the flush.
            if (service == null) {
              pendingCalls.addLast(new AwaitCall(m, args));
              return null;
            }
          }
        }
        // The reflective call runs on the caller's thread with the caller's arguments, including
        // its callback Stub.
        if (service != null) {
          return m.invoke(service, args);
        }
        // Reached when bindService could not start a bind; the call is neither queued nor sent, so
        // its Task gets no callback from this path.
        return null;
      }
    };
    // Callers only ever use this proxy, never service directly, so every request goes through the
    // queue-or-forward logic above.
    proxy = (IWearableInterface) Proxy.newProxyInstance(IWearableInterface.class.getClassLoader(),
        new Class[] { IWearableInterface.class }, handler);
  }

  /**
   * 获取穿戴设备已连接的节点，配对连接且app一致有效
   */
  public final Task<List<Node>> getConnectedNodes() {
    // The Task completes from the INodeCallback: with the node list on success, or with an
    // exception on failure.
    return Tasks.execute(new TaskRunnable<List<Node>>() {
      @Override public void performTask() throws RemoteException {
        // Goes through the proxy, so during a bind this call is queued and the Task completes only
        // after the replay.
        proxy.getConnectedNodes(new INodeCallback.Stub() {
          @Override public void onNodesConnected(List<Node> connectedNodes) {
            completionSource.setResult(connectedNodes);
          }

          // convertStatusToException may return null; a generic exception is used then, so the
          // Task always fails rather than staying open.
          @Override public void onFailure(Status status) {
            Exception exception = convertStatusToException(status);
            if (exception != null) {
              completionSource.setException(exception);
            } else {
              completionSource.setException(new Exception("getConnectedNodes failed"));
            }
          }
        });
      }
    });
  }

  /**
   * 查询数据项的状态
   */
  public final Task<DataQueryResult> queryDataItem(
      final String nodeId, final DataItem item) {
    // Despite the method name, the remote call is putDataItemWithCallback; the callback turns the
    // returned bundle into a DataQueryResult.
    return Tasks.execute(new TaskRunnable<DataQueryResult>() {
      @Override public void performTask() throws RemoteException {
        // The callback's item parameter shadows the outer item, so the type check below uses the
        // item the service sends back.
        proxy.putDataItemWithCallback(nodeId, item, new IDataCallback.Stub() {
          @Override public void onResult(DataItem item, Bundle dataStatus) throws RemoteException {
            DataQueryResult result = new DataQueryResult();
            // Exactly one field of the result is filled, chosen by item type; an unmatched type
            // still completes the Task with an empty result.
            if (item.getType() == DataItem.ITEM_CONNECTION.getType()) {
              // The connection status is an int and only the value 1 counts as connected; for
              // example 1 gives isConnected true, while 0 or 2 give false.
              result.isConnected = dataStatus.getInt("connection_status") == 1;
            } else if (item.getType() == DataItem.ITEM_CHARGING.getType()) {
              // Charging, sleep and wearing are read as booleans, and battery below as an int, so
              // the bundle types must match for these keys.
              result.isCharging = dataStatus.getBoolean("charging_status");
            } else if (item.getType() == DataItem.ITEM_SLEEP.getType()) {
              result.isSleeping = dataStatus.getBoolean("sleep_status");
            } else if (item.getType() == DataItem.ITEM_WEARING.getType()) {
              result.isWearing = dataStatus.getBoolean("wearing_status");
            } else if (item.getType() == DataItem.ITEM_BATTERY.getType()) {
              result.battery = dataStatus.getInt("battery_status");
            }
            completionSource.setResult(result);
          }

          @Override public void onFailure(Status status) {
            Exception exception = convertStatusToException(status);
            if (exception != null) {
              completionSource.setException(exception);
            } else {
              completionSource.setException(new Exception("query failed"));
            }
          }
        });
      }
    });
  }

  /**
   * 注册数据变化监听{@link OnDataChangedListener}
   */
  public final Task<Void> registerDataListener(
      final String nodeId, final DataItem item, final OnDataChangedListener listener) {
    // The Task succeeds as soon as the remote registration call returns; it does not wait for any
    // confirmation callback from the service.
    return Tasks.execute(new TaskRunnable<Void>() {

      @Override public void performTask() throws RemoteException {
        // Every registration passes the same shared dataListener stub; routing to the caller's
        // listener happens locally by item type.
        proxy.registerDataListener(nodeId, item, dataListener);
        // Stored after the remote call, so a RemoteException thrown above leaves the map
        // unchanged.
        synchronized (dataChangedListeners) {
          dataChangedListeners.put(item.getType(), listener);
        }
        completionSource.setResult(null);
      }
    });
  }

  /**
   * 反注册数据变化监听，移除对应的数据变化监听
   */
  public final Task<Void> unregisterDataListener(
      final String nodeId, final DataItem item) {
    // Completes as soon as the local listener is removed and the remote putDataItem call returns.
    return Tasks.execute(new TaskRunnable<Void>() {
      @Override public void performTask() throws RemoteException {
        // Removed locally first, so change events arriving after this point are dropped even if
        // the remote call later fails.
        synchronized (dataChangedListeners) {
          dataChangedListeners.remove(item.getType());
        }
        // The service is told through putDataItem with the same node and item; there is no
        // dedicated unregister call here.
        proxy.putDataItem(nodeId, item);
        completionSource.setResult(null);
      }
    });
  }

  /**
   * 获取穿戴服务的接口版本
   */
  public final Task<Integer> getApiLevel() {
    return Tasks.execute(new TaskRunnable<Integer>() {
      @Override public void performTask() throws RemoteException {
        // Uses service directly instead of the proxy, so this fails immediately when not connected
        // rather than being queued.
        if (service == null) {
          throw new IllegalStateException("not bond");
        }
        // Synchronous binder call; the returned version becomes the Task result.
        int version = service.getVersion();
        completionSource.setResult(version);
      }
    });
  }

  /**
   * 检查单个权限是否已授权
   */
  public final Task<Boolean> checkPermission(final String nodeId, final Permission permission) {
    return Tasks.execute(new TaskRunnable<Boolean>() {
      @Override public void performTask() throws RemoteException {
        // Like getApiLevel, it bypasses the proxy and needs an existing connection.
        if (service == null) {
          throw new IllegalStateException("not bond");
        }
        // The result is delivered only through the callback: granted becomes the Boolean result,
        // and a failure status becomes an exception.
        service.checkPermission(nodeId, permission, new IPermissionCheckCallback.Stub() {

          @Override public void onFailure(Status status) throws RemoteException {
            Exception exception = convertStatusToException(status);
            if (exception != null) {
              completionSource.setException(exception);
            } else {
              completionSource.setException(
                  new Exception("checkPermission " + permission.getName() + " failed"));
            }
          }

          @Override public void onPermissionGranted(boolean granted) throws RemoteException {
            completionSource.setResult(granted);
          }
        });
      }
    });
  }

  /**
   * 请求权限，返回已授予的权限
   */
  public final Task<Permission[]> requestPermissions(final String nodeId, final Permission[] permissions) {
    return Tasks.execute(new TaskRunnable<Permission[]>() {
      @Override public void performTask() throws RemoteException {
        // Goes through the proxy, so unlike checkPermission it can be queued while binding.
        proxy.requestPermissions(nodeId, permissions, new IPermissionCallback.Stub() {
          @Override public void onPermissionGranted(final Permission[] grantedPermissions)
              throws RemoteException {
            // A null or empty grant list fails the Task; partial grants succeed, for example
            // requesting two permissions and being granted one yields an array of length one.
            if (grantedPermissions == null || grantedPermissions.length == 0) {

              completionSource.setException(new Exception("permission denied"));
            } else {
              completionSource.setResult(grantedPermissions);
            }
          }

          @Override public void onFailure(Status status) throws RemoteException {
            Exception exception = convertStatusToException(status);
            if (exception != null) {
              completionSource.setException(exception);
            } else {
              completionSource.setException(new Exception("requestPermissions failed"));
            }
          }
        });
      }
    });
  }


  /**
   * 检查多个权限是否已授权
   */
  public final Task<boolean[]> checkPermissions(
      final String nodeId, final Permission[] permissions) {
    return Tasks.execute(new TaskRunnable<boolean[]>() {
      @Override public void performTask() throws RemoteException {
        // Bypasses the proxy like checkPermission and requires an existing connection.
        if (service == null) {
          throw new IllegalStateException("not bond");
        }
        // The boolean array from the service is returned as is, without checking its length
        // against the permissions requested.
        service.checkPermissions(nodeId, permissions, new IPermissionsCheckCallback.Stub() {

          @Override public void onFailure(Status status) throws RemoteException {
            Exception exception = convertStatusToException(status);
            if (exception != null) {
              completionSource.setException(exception);
            } else {
              completionSource.setException(new Exception(
                  "checkPermission " + permissions + " failed"));
            }
          }

          @Override public void onPermissionGranted(boolean[] granted) throws RemoteException {
            completionSource.setResult(granted);
          }
        });
      }
    });
  }

  /**
   * 反注册接收消息监听
   */
  public final Task<Void> unregisterMessageListener(final String nodeId) {
    return Tasks.execute(new TaskRunnable<Void>() {
      @Override public void performTask() throws RemoteException {
        // Fails immediately if no listener registration has been confirmed, without contacting the
        // service.
        if (messageListener == null) {
          completionSource.setException(new IllegalStateException("you have not registered"));
          return;
        }
        // Unregistration is sent through requestMessageCallback with only a status callback; the
        // listener binder is not passed again.
        proxy.requestMessageCallback(nodeId, new IMessageCallback.Stub() {
          @Override
          public void onMessageSent(Status status) throws RemoteException {
            if (status.isSuccess()) {
              completionSource.setResult(null);
              // Cleared only after the service reports success, so a failed unregister leaves the
              // client treated as registered.
              messageListener = null;
            } else {
              Exception exception = convertStatusToException(status);
              if (exception != null) {
                completionSource.setException(exception);
              } else {
                completionSource.setException(new Exception("unregisterMessageListener failed"));
              }
            }
          }
        });
      }
    });
  }

  /**
   * 注册接收消息监听
   */
  public final Task<Void> registerMessageListener(final String nodeId,
      final OnMessageReceivedListener listener) {
    return Tasks.execute(new TaskRunnable<Void>() {
      @Override public void performTask() throws RemoteException {
        // Only one message listener is allowed at a time; a second registration fails locally
        // until the first is unregistered.
        if (messageListener != null) {
          completionSource.setException(new IllegalStateException("you have registered"));
          return;
        }
        // Incoming messages are forwarded to the listener given to this call, captured by the
        // stub, not to the messageListener field.
        proxy.registerMessageListener(nodeId, new IMessageListener.Stub() {
          @Override
          public void onMessageReceived(String nodeId, byte[] message) throws RemoteException {
            // Runs on whatever thread delivers the binder call, so the listener must not assume
            // the main thread.
            listener.onMessageReceived(nodeId, message);
          }
        }, new IMessageCallback.Stub() {
          @Override
          public void onMessageSent(Status status) throws RemoteException {
            if (status.isSuccess()) {
              completionSource.setResult(null);
              // The field is set only when the service reports success, which is what makes later
              // register calls fail and unregister calls proceed.
              messageListener = listener;
            } else {
              Exception exception = convertStatusToException(status);
              if (exception != null) {
                completionSource.setException(exception);
              } else {
                completionSource.setException(new Exception("registerMessageListener failed"));
              }
            }
          }
        });
      }
    });
  }

  /**
   * 发送消息给连接的手环侧，需要在手环侧，注册接受消息
   */
  public final Task<Void> sendMessage(final String nodeId, final byte[] message) {
    // Completes with null when the send callback reports success; any failure status becomes an
    // exception.
    return Tasks.execute(new TaskRunnable<Void>() {
      @Override public void performTask() throws RemoteException {
        proxy.sendMessage(nodeId, message, new IMessageCallback.Stub() {
          @Override
          public void onMessageSent(Status status) throws RemoteException {
            if (status.isSuccess()) {
              completionSource.setResult(null);
            } else {
              Exception exception = convertStatusToException(status);
              if (exception != null) {
                completionSource.setException(exception);
              } else {
                completionSource.setException(new Exception("sendMessage failed"));
              }
            }
          }
        });
      }
    });
  }

  /**
   * 注册手环状态回调，包括安装、启动,{@link Status}
   */
  public final Task<Void> registerWatchAppStatusListener(final String nodeId,
      final WatchAppStatusListener listener) {
    return Tasks.execute(new TaskRunnable<Void>() {
      @Override public void performTask() throws RemoteException {
        // Same single-registration rule as registerMessageListener, checked against
        // appStatusListener.
        if (appStatusListener != null) {
          completionSource.setException(new IllegalStateException("you have registered"));
          return;
        }
        // Status events are forwarded to the listener captured here; registration success is
        // reported separately through IWatchAppStatusCallback.
        proxy.registerWatchAppStatusListener(nodeId, new IWatchAppStatusListener.Stub() {
          @Override
          public void onWatchAppStatus(String nodeId, int status) throws RemoteException {
            listener.onWatchAppStatus(nodeId, status);
          }
        }, new IWatchAppStatusCallback.Stub() {
          @Override
          public void onCallBack(Status status) throws RemoteException {
            if (status.isSuccess()) {
              completionSource.setResult(null);
              // Recorded only after confirmed success, so unregisterWatchAppStatusListener can
              // proceed later.
              appStatusListener = listener;
            } else {
              Exception exception = convertStatusToException(status);
              if (exception != null) {
                completionSource.setException(exception);
              } else {
                completionSource.setException(new Exception("registerMessageListener failed"));
              }
            }
          }
        });
      }
    });
  }

  /**
   * 反注册手环应用状态回调
   */
  public final Task<Void> unregisterWatchAppStatusListener(final String nodeId) {
    return Tasks.execute(new TaskRunnable<Void>() {
      @Override public void performTask() throws RemoteException {
        // Fails locally when no app-status registration has been confirmed.
        if (appStatusListener == null) {
          completionSource.setException(new IllegalStateException("you have not registered"));
          return;
        }
        // Unregistration is sent through getWatchAppStatus with a status callback; on success the
        // stored listener is cleared.
        proxy.getWatchAppStatus(nodeId, new IWatchAppStatusCallback.Stub() {
          @Override
          public void onCallBack(Status status) throws RemoteException {
            if (status.isSuccess()) {
              completionSource.setResult(null);
              appStatusListener = null;
            } else {
              Exception exception = convertStatusToException(status);
              if (exception != null) {
                completionSource.setException(exception);
              } else {
                completionSource.setException(new Exception("unregisterWatchAppStatusListener failed"));
              }
            }
          }

        });
      }
    });
  }


  /**
   * 查询手环应用状态，需要接口版本不低于1
   */
  public final Task<Integer> getWatchAppStatus(final String nodeId) {
    return Tasks.execute(new TaskRunnable<Integer>() {
      @Override public void performTask() throws RemoteException {
        if (service == null) {
          throw new IllegalStateException("not bond");
        }
        // The version check calls the service directly; below 1 the Task fails without sending the
        // query.
        if (service.getVersion() < 1) {
          completionSource.setException(new Exception("api level is too low"));
          return;
        }
        // The query itself goes through the proxy; the callback's int status becomes the Task
        // result.
        proxy.queryWatchAppStatus(nodeId, new IWatchAppStatusResult.Stub() {

          @Override public void onResult(int status) {
            completionSource.setResult(status);
          }

          @Override public void onFailure(Status status) {
            Exception exception = convertStatusToException(status);
            if (exception != null) {
              completionSource.setException(exception);
            } else {
              completionSource.setException(new Exception("getConnectedNodes failed"));
            }
          }

        });
      }
    });
  }


  /**
   * 查询穿戴app是否已安装
   */
  public final Task<Boolean> isWearAppInstalled(final String nodeId) {
    return Tasks.execute(new TaskRunnable<Boolean>() {
      @Override public void performTask() throws RemoteException {
        // The callback's boolean becomes the Task result; a failure status becomes an exception
        // instead.
        proxy.checkWearAppInstalled(nodeId, new IWearAppInstalledCallback.Stub() {
          @Override public void onWearAppInstalled(boolean installed) throws RemoteException {
            completionSource.setResult(installed);
          }

          @Override public void onFailure(Status status) {
            Exception exception = convertStatusToException(status);
            if (exception != null) {
              completionSource.setException(exception);
            } else {
              completionSource.setException(new Exception("get isWearAppInstalled failed"));
            }
          }
        });
      }
    });
  }

  /**
   * 启动对应配对app
   */
  public final Task<Void> launchWearApp(final String nodeId, final String packageName) {
    return Tasks.execute(new TaskRunnable<Void>() {
      @Override public void performTask() throws RemoteException {
        // Completes with null when the launch callback reports success.
        proxy.launchWearApp(nodeId, packageName, new IWearAppLaunchedCallback.Stub() {
          @Override public void onWearAppLaunched(Status status) {
            if (status.isSuccess()) {
              completionSource.setResult(null);
            } else {
              Exception exception = convertStatusToException(status);
              if (exception != null) {
                completionSource.setException(exception);
              } else {
                completionSource.setException(new Exception("launchWearApp failed"));
              }
            }
          }
        });
      }
    });
  }

  /**
   * 发送通知，NodeId为{@link Node#getId()}
   */
  public final Task<Status> sendNotification(final String nodeId, final String title,
      final String message) {
    return Tasks.execute(new TaskRunnable<Status>() {
      @Override public void performTask() throws RemoteException {
        // Unlike most methods here, a successful Task carries the Status object itself rather than
        // null.
        final INotifyCallback notifyCallback = new INotifyCallback.Stub() {

          @Override
          public void onResult(Status status) throws RemoteException {
            if (status.isSuccess()) {
              completionSource.setResult(status);
            } else {
              Exception exception = convertStatusToException(status);
              if (exception != null) {
                completionSource.setException(exception);
              } else {
                completionSource.setException(new Exception("send Notification failed"));
              }
            }
          }
        };

        // Title and message are copied into a NotificationData parcel before the remote call.
        NotificationData notificationData = new NotificationData();
        notificationData.setTitle(title);
        notificationData.setMessage(message);
        // The callback is built before this call so it is ready whether the call is forwarded now
        // or queued and replayed later.
        proxy.sendNotification(nodeId, notificationData, notifyCallback);
      }
    });
  }

  /**
   * Starts a bind unless already connected or binding, and records whether the bind request was
   * accepted.
   */
  public final void bindService() {
    // This guard keeps repeated calls from the proxy handler and onBindingDied from issuing
    // overlapping binds.
    if (service != null || binding) {
      return;
    }
    Intent intent = new Intent("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
    intent.setPackage("com.mi.health");
    // Resolving first checks whether the first package exposes a service for this action.
    ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent, 0);
    // If nothing resolves, the intent is retargeted to the fallback package without resolving
    // again; bindService below reports whether that worked.
    if (resolveInfo == null) {
      intent.setPackage("com.xiaomi.wearable");
    }
    // A false result leaves binding false, so the next proxied call tries to bind again instead of
    // queuing.
    binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
  }

  /**
   * 服务连接后执行绑定期间排队的调用
   */
  public static void flushPendingCalls(WearableApiClient client) {
    // Holds the same lock the proxy handler uses to queue, so no call can be added while the queue
    // is replayed and cleared.
    synchronized (client.pendingCalls) {
      for (Iterator<AwaitCall> iterator = client.pendingCalls.iterator(); iterator.hasNext(); ) {
        AwaitCall awaitCall = iterator.next();
        try {
          // Return values are ignored; an exception from one call is printed and the rest still
          // run, in the order they were queued.
          awaitCall.method.invoke(client.service, awaitCall.args);
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }
      }
      // Cleared after all entries are replayed, while the lock is still held.
      client.pendingCalls.clear();
    }
  }

  /**
   * Snapshot of a proxied call taken while binding, holding exactly what is needed to replay it on
   * the real service.
   */
  public static class AwaitCall {

    /**
     * The interface method as passed to the proxy handler, invoked reflectively on the live
     * service during the flush.
     */
    public final Method method;

    /**
     * Original argument array, including the caller's callback Stub; for a method with no
     * parameters the proxy passes null here.
     */
    public final Object[] args;

    public AwaitCall(Method method, Object[] args) {
      this.method = method;
      this.args = args;
    }
  }
}
