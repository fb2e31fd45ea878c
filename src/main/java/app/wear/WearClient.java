/*
 * Wraps the wearable SDK's node, auth and message APIs, all obtained from one context in the
 * constructor. Query-style methods turn SDK tasks into RxJava Observables that emit one value and
 * complete, or fail with a Throwable carrying only the SDK exception's message. Other methods are
 * fire-and-forget and only log their outcome. The first sendMessage also registers this instance
 * as message listener, guarded by the listening flag that removeMessageListener clears. Incoming
 * messages are parsed as JSON, and a present but empty url is reported through WearCallback. Data
 * subscriptions go to a static listener that posts a ShareHolders.Token2 event on the default
 * EventBus for connection status 1.
 */
package app.wear;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import android.content.Context;

import androidx.annotation.NonNull;

import app.logging.FileLogger;
import app.share.ShareHolders;
import toast.AppToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xiaomi.xms.wearable.Wearable;
import com.xiaomi.xms.wearable.auth.AuthApi;
import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.message.MessageApi;
import com.xiaomi.xms.wearable.message.OnMessageReceivedListener;
import com.xiaomi.xms.wearable.node.DataItem;
import com.xiaomi.xms.wearable.node.DataQueryResult;
import com.xiaomi.xms.wearable.node.DataSubscribeResult;
import com.xiaomi.xms.wearable.node.Node;
import com.xiaomi.xms.wearable.node.NodeApi;
import com.xiaomi.xms.wearable.node.OnDataChangedListener;
import com.xiaomi.xms.wearable.tasks.OnFailureListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能手表连接客户端
 */

public class WearClient
        implements OnMessageReceivedListener {

    /**
     * Used as the message of the error emitted when no node is connected, and as the string prefix
     * in connection-status logging.
     */
    public static final String EMPTY_TEXT = "";
    public final Context context;

    public final AuthApi authApi;
    public final WearCallback callback;
    public final MessageApi messageApi;
    public final NodeApi nodeApi;
    /**
     * Set by the first sendMessage so the listener is added only once, and cleared by
     * removeMessageListener so the next send adds it again; it is one flag for all node ids, not
     * one per node.
     */
    public boolean listening;


    /**
     * The callback may be null; onMessageReceived checks for that before using it.
     */
    public WearClient(Context context, WearCallback callback) {
        this.callback = callback;
        this.context = context;
        nodeApi = Wearable.getNodeApi(context);
        authApi = Wearable.getAuthApi(context);
        messageApi = Wearable.getMessageApi(context);

    }

    /**
     * A null or empty node list is reported through onError with an empty message rather than as
     * an empty emission, so subscribers must treat that error as the no-node case.
     */
    public Observable<List<Node>> connectedNodes() {
        return Observable.create(emitter -> nodeApi.getConnectedNodes().addOnSuccessListener(nodes -> {
            if (nodes != null && !nodes.isEmpty()) {
                emitter.onNext(nodes);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable(EMPTY_TEXT));
            }
        }).addOnFailureListener(e -> emitter.onError(new Throwable(e.getMessage()))));

    }

    /**
     * 判断当前设备是否安装应用
     *
     * @param nodeId 手机节点id
     * @return boolean true or false
     */
    public Observable<Boolean> isAppInstalled(String nodeId) {
        // Emits the SDK's answer once and completes; on failure the original exception type and
        // stack are dropped and only the message is kept.
        return Observable.create(emitter -> nodeApi.isWearAppInstalled(nodeId).addOnSuccessListener(appInstalled -> {
            emitter.onNext(appInstalled);
            emitter.onComplete();
        }).addOnFailureListener(e -> emitter.onError(new Throwable(e.getMessage()))));
    }

    /**
     * 唤醒手仪端应用
     *
     * @param nodeId 手机节点id
     * @param appId  手机应用id
     */
    public void launchApp(final String nodeId, final String appId) {
        // Neither success nor failure is reported to the caller; both are only logged.
        nodeApi.launchWearApp(nodeId, appId).addOnSuccessListener(aVoid -> FileLogger.debug("", "")).addOnFailureListener(e -> FileLogger.error("", "" + e.getMessage()));
    }

    /**
     * 查询dataItem信息
     *
     * @param nodeId   手机节点id
     * @param dataItem 数据项
     * @return DataQueryResult dataQueryResult
     */

    public Observable<DataQueryResult> queryData(String nodeId, DataItem dataItem) {
        // Emits the query result once and completes; failures become a Throwable with the SDK
        // message only.
        return Observable.create(emitter -> nodeApi.query(nodeId, dataItem).addOnSuccessListener(dataQueryResult -> {
            emitter.onNext(dataQueryResult);
            emitter.onComplete();
        }).addOnFailureListener(e -> emitter.onError(new Throwable(e.getMessage()))));
    }

    /**
     * 结束对某个节点的监听
     *
     * @param nodeId 手机节点id
     */
    public void removeMessageListener(String nodeId) {
        // The flag is cleared before the asynchronous removal, so the next sendMessage registers
        // the listener again whatever the removal's outcome; only success is logged.
        listening = false;
        messageApi.removeListener(nodeId).addOnSuccessListener(aVoid -> FileLogger.debug("", ""));
    }

    /**
     * 从待同步列表里删除某Dataitem
     *
     * @param nodeId   手机节点id
     * @param dataItem 数据项
     */
    public void unsubscribeData(String nodeId, DataItem dataItem) {
        // Outcome is only logged; callers get no signal whether the item was removed.
        nodeApi.unsubscribe(nodeId, dataItem).addOnSuccessListener(aVoid -> FileLogger.debug("", "")).addOnFailureListener(e -> FileLogger.error("", "" + e.getMessage()));
    }

    /**
     * 注册数据监听
     *
     * @param nodeId   手机节点id
     * @param dataItem 数据项
     */

    public void subscribeData(String nodeId, DataItem dataItem) {
        // Always registers the static connectionListener, so subscriptions from every WearClient
        // instance share one handler.
        nodeApi.subscribe(nodeId, dataItem, connectionListener).addOnSuccessListener(new com.xiaomi.xms.wearable.tasks.OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                FileLogger.debug("", "");

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {

                FileLogger.error("", "" + exception.getMessage());
            }
        });
    }

    /**
     * 向指定节点发送消息，首次调用时同时注册消息监听
     *
     * @param nodeId  手机节点id
     * @param message 消息内容(String)
     */
    public void sendMessage(String nodeId, String message) {
        // The flag is set before the asynchronous registration finishes, so a failed addListener
        // is not attempted again by later sends; its failure is logged and shown as a toast.
        if (!listening) {
            listening = true;

            messageApi.addListener(nodeId, this).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    FileLogger.error("", "" + exception.getMessage());
                    AppToast.INSTANCE.show("" + exception.getMessage());
                }
            }).addOnSuccessListener(new com.xiaomi.xms.wearable.tasks.OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    FileLogger.debug("", "");
                }
            });

        }
        // The message is sent on every call, without waiting for listener registration. It is
        // encoded with the platform default charset, matching the new String(bytes) decoding in
        // onMessageReceived.
        messageApi.sendMessage(nodeId, message.getBytes()).addOnSuccessListener(aVoid -> FileLogger.debug("", "" + message)).addOnFailureListener(e -> FileLogger.error("", "" + e.getMessage()));
    }

    /**
     * 申请权限操作
     *
     * @param permissions 权限类型数组
     * @return Permission[]
     */


    public Observable<Permission[]> requestPermissions(
            String nodeId,
            final Permission... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission[]>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Permission[]> emitter) throws Exception {
                // Reaches authApi through the static accessor below. The success lambda's
                // parameter shadows the requested array, so subscribers receive the array the SDK
                // returns, not the one passed in.
                getAuthApi(WearClient.this).requestPermission(nodeId, permissions).addOnSuccessListener(
                        new com.xiaomi.xms.wearable.tasks.OnSuccessListener<Permission[]>() {
                            @Override
                            public void onSuccess(Permission[] permissions) {
                                emitter.onNext(permissions);
                                emitter.onComplete();
                            }

                        }
                ).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        emitter.onError(new Throwable(e.getMessage()));

                    }
                });
            }

        });
    }

    /**
     * Returns the same authApi instance that the instance methods use directly.
     */
    public static AuthApi getAuthApi(WearClient wearClient) {
        return wearClient.authApi;
    }

    /**
     * Static field, so it is shared by all instances and lives as long as the class; it holds no
     * reference to any WearClient or its callback.
     */
    public static OnDataChangedListener connectionListener = new OnDataChangedListener() {
        /**
         * Logs connection changes and posts an event once the watch is connected.
         * @param nodeId node of the changed data
         * @param dataItem changed data item
         * @param result subscription result
         * */
        @Override
        public void onDataChanged(@NonNull String nodeId, @NonNull DataItem dataItem, @NonNull DataSubscribeResult result) {
            // Only the connected status is used; the other status getters are called and their
            // values discarded.
            final int connectedStatus = result.getConnectedStatus();
            result.getSleepStatus();
            result.getWearingStatus();
            result.getWarningStatus();
            result.getChargingStatus();
            // Only connection-type items are handled. Status 1 logs and posts ShareHolders.Token2;
            // status 2 only logs; any other value, or another item type, does nothing.
            if (dataItem.getType() == DataItem.ITEM_CONNECTION.getType()) {
                FileLogger.debug("", EMPTY_TEXT + connectedStatus);
                if (connectedStatus == 1) {
                    FileLogger.debug("", EMPTY_TEXT);
                    EventBus.getDefault().post(new ShareHolders.Token2());
                } else if (connectedStatus == 2) {
                    FileLogger.debug("", EMPTY_TEXT);
                }
            }
        }
    };


    /**
     * 手机节点id检查权限
     *
     * @param nodeId     手机节点id
     * @param permission 权限类型
     * @return boolean
     */
    public Observable<Boolean> checkPermission(String nodeId, Permission permission) {
        return Observable.create(emitter -> authApi.checkPermission(nodeId, permission).addOnSuccessListener(aBoolean -> {
            emitter.onNext(aBoolean);
            emitter.onComplete();
        }).addOnFailureListener(e -> emitter.onError(new Throwable(e.getMessage()))));
    }

    /**
     * 手机节点id检查权限
     *
     * @param nodeId 手机节点id
     * @return boolean[]
     */
    public Observable<boolean[]> checkPermissions(String nodeId) {
        return Observable.create(emitter -> {
            // The permission set is fixed at DEVICE_MANAGER and NOTIFY; only the node varies
            // between calls.
            Permission[] permissions = new Permission[]{Permission.DEVICE_MANAGER, Permission.NOTIFY};
            authApi.checkPermissions(nodeId, permissions).addOnSuccessListener(
                    booleans -> {
                        emitter.onNext(booleans);
                        emitter.onComplete();

                    }).addOnFailureListener(e -> emitter.onError(new Throwable(e.getMessage())));

        });
    }

    @Override
    public void onMessageReceived(@NonNull String s, @NonNull byte[] bytes) {
        // The sender id s is ignored, and the payload is decoded twice with the default charset,
        // once for the log and once for parsing.
        FileLogger.debug("", "" + new String(bytes));
        JSONObject jsonObject = JSON.parseObject(new String(bytes));
        boolean hasUrl = jsonObject.containsKey("url");
        // Only a url key whose value equals the empty string triggers onEmptyUrl; a non-empty url
        // or a missing key leaves the message without effect here.
        if (hasUrl && jsonObject.getString("url").equals("")) {
            if (callback != null) {
                callback.onEmptyUrl();
            }
        }
    }

    /**
     * Inner rather than static, so each instance needs an enclosing WearClient. toString joins
     * name and value with no separator, e.g. name "a" and value "b" give "ab", and a null field
     * appears as "null".
     */
    public class KeyValue {
        public String name;
        public String value;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "" + name + "" + value + "";
        }
    }

}
