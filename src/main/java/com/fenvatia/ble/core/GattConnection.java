/*
 * Wraps one Android BluetoothGatt link as an abstract base whose connect, read, write, descriptor,
 * MTU and PHY operations answer either with the boolean from the platform call or through RxJava
 * Observables. Subscribing to connect runs GattConnectSubscriber, which opens the link and
 * installs GattEventCallback. From then on each GATT event arrives in that callback, which updates
 * one shared BleDevice and sends a BleResponse to the callback in config, and for connection, drop
 * and notification events also to resultCallback. requestMtu and requestPhy store a listener in
 * mtuCallback or phyCallback that onMtuChanged or onPhyUpdate later calls to finish the pending
 * Observable. connect must be subscribed first, because every other operation works on the gatt
 * field it sets.
 */
package com.fenvatia.ble.core;

import observer.HttpObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.packet.HexUtil;

import logging.Logger;
import support.GattOperations;

import com.fenvatia.ble.bean.BleResponse;

import com.fenvatia.ble.bean.BleDevice;

import schedulers.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Abstract base: the GattOperations members are implemented here, so subclasses only add
 * behaviour. All state is in public fields that the operation methods and the GATT callbacks read
 * and write.
 */
public abstract class GattConnection implements GattOperations {
    /**
     * The ATT default MTU in bytes. It is the starting value of mtu and maxMtu, the value mtu is
     * reset to when requestMtu is called, and the fallback after a failed negotiation.
     */
    public static final int DEFAULT_MTU = 23;
    /**
     * Null until a connect subscription assigns it, and replaced on each new subscription. The
     * read and write methods return false while it is null, and requestMtu and requestPhy need it
     * set.
     */
    public BluetoothGatt gatt;
    public BluetoothGattCallback gattCallback;
    /**
     * Written only by the connection callback: true after STATE_CONNECTED, false after status 133,
     * a disconnect or any other state.
     */
    public boolean connected = false;
    /**
     * Current MTU: 23 at construction and after each requestMtu call, then whatever onMtuChanged
     * stores.
     */
    public int mtu = DEFAULT_MTU;
    /**
     * Upper bound taken from the last requestMtu call; onMtuChanged never stores a negotiated MTU
     * above it.
     */
    public int maxMtu = DEFAULT_MTU;
    public final BleOptions config;
    /**
     * Listeners stored when a requestMtu or requestPhy Observable is subscribed. Each new
     * subscription replaces the previous listener, so only the latest pending request receives the
     * callback's response.
     */
    public BleManager.ResponseListener mtuCallback;
    public BleManager.ResponseListener phyCallback;
    /**
     * Holds the latest delayed-discovery timer so the STATE_DISCONNECTED branch can cancel it.
     */
    public Disposable timerDisposable;

    public final Context context;
    /**
     * Second listener beside the one in config. It receives only CONNECTED, DISCONNECT and SUCCESS
     * (notification) responses, and the DISCONNECT sent by handleDisconnect.
     */
    public BleManager.ResponseListener resultCallback;

    public GattConnection(Context context, BleOptions bleOptions) {
        this.config = bleOptions;
        this.context = context;
    }

    /**
     * Disconnect is requested before close, because close releases the client object that
     * disconnect needs. The same BleResponse instance is then passed to both listeners. A null
     * device gives a DISCONNECT response with no device attached.
     */
    public void handleDisconnect(BleDevice device) {
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
        BluetoothGatt bluetoothGatt2 = this.gatt;
        if (bluetoothGatt2 != null) {
            bluetoothGatt2.close();
        }
        BleResponse buildResponse = buildResponse(BleResponse.BleResponseCode.DISCONNECT, device);
        notifyResponse(buildResponse);
        BleManager.ResponseListener responseListener = this.resultCallback;
        if (responseListener != null) {
            responseListener.onResult(buildResponse);
        }
    }

    /**
     * Same teardown as handleDisconnect, but nothing is reported, so neither listener hears about
     * it.
     */
    public void closeGatt() {
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
        BluetoothGatt bluetoothGatt2 = this.gatt;
        if (bluetoothGatt2 != null) {
            bluetoothGatt2.close();
        }
    }

    /**
     * Runs discoverServices after a delay of delayMs ms. With retryOnReject true, a rejected
     * request is retried once after 200 ms with retryOnReject false, so there are at most two
     * attempts per call. Only the latest timer's Disposable is kept, in timerDisposable, so the
     * disconnect callback can cancel it.
     */
    public void discoverServicesDelayed(long delayMs, final boolean retryOnReject) {
        // Observable.timer emits a single value, so onNext makes exactly one discovery attempt per
        // timer. Errors are swallowed by the empty onError.
        Observable.timer(delayMs, TimeUnit.MILLISECONDS).observeOn(RxSchedulers.defaultScheduler()).subscribe(new HttpObserver<Long>() {
            @Override
            public void onError(Throwable th2) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                GattConnection.this.timerDisposable = disposable;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Long l) {
                // If gatt is null when the timer fires, nothing is attempted and no retry is
                // scheduled.
                if (GattConnection.this.gatt != null) {
                    Log.d("fenvatia", "ble device timer timer start discoverServices!");
                    boolean discoverServices = GattConnection.this.gatt.discoverServices();
                    // Retry once more if the first discovery request was rejected
                    if (retryOnReject && !discoverServices) {
                        Log.d("fenvatia", "ble device isCheck start,continue discoverServices!");
                        // This call starts a new timer, so its Disposable replaces the current one
                        // in timerDisposable, and a disconnect cancels the retry instead.
                        GattConnection.this.discoverServicesDelayed(200L, false);
                    }
                }
            }
        });
    }

    /**
     * Throws NullPointerException when no connect subscription has set gatt.
     */
    public String getDeviceAddress() {
        return this.gatt.getDevice().getAddress();
    }

    /**
     * Reads 23 from the moment requestMtu is called until onMtuChanged stores the result.
     */
    public int getMtu() {
        return this.mtu;
    }

    /**
     * Builds a new response on each call. A null device is left unset, and listeners such as the
     * requestMtu one call getDevice() on the response, so callbacks always pass the device.
     */
    public BleResponse buildResponse(BleResponse.BleResponseCode bleResponseCode, BleDevice bleDevice) {
        BleResponse bleResponse = new BleResponse();
        bleResponse.setCode(bleResponseCode);
        if (bleDevice != null) {
            bleResponse.setDevice(bleDevice);
        }
        return bleResponse;
    }

    public boolean isConnected() {
        return this.connected;
    }

    /**
     * With no callback configured, the response is silently dropped.
     */
    public void notifyResponse(BleResponse bleResponse) {
        if (this.config.getCallback() == null) {
            return;
        }
        this.config.getCallback().onResult(bleResponse);
    }

    public void setResultCallback(BleManager.ResponseListener responseListener) {
        this.resultCallback = responseListener;
    }

    @Override
    public Observable<Boolean> disconnect(final BleDevice bleDevice) {
        Log.d("fenvatia", "dissconnect !");
        return Observable.just(bleDevice).flatMap(bleDevice2 -> {
            if (GattConnection.this.gatt != null) {
                GattConnection.this.gatt.disconnect();
            }
            return Observable.just(true);
        });
    }

    /**
     * Returns whether the platform accepted the write request, not whether it finished. The
     * finished write arrives in onCharacteristicWrite as BLECHARWRITE. Returns false when gatt or
     * the characteristic is null, or when the platform throws SecurityException, for example for a
     * missing Bluetooth permission.
     */
    @Override
    public boolean writeCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        boolean initiated = false;
        if (this.gatt != null && bluetoothGattCharacteristic != null) {
            try {
                initiated = this.gatt.writeCharacteristic(bluetoothGattCharacteristic);
                Log.i("fenvatia", "writeCharacteristic :" + initiated);
            } catch (SecurityException e) {
                // Both branches return false; the message check only decides whether anything is
                // logged.
                if (e.getLocalizedMessage() != null) {
                    Logger.error("writeCharacteristic ---->>>>" + e.getLocalizedMessage());
                    return false;
                }
                return false;
            }
        }
        return initiated;
    }

    @Override
    public void enableCharacteristicNotification(BluetoothGattCharacteristic bluetoothGattCharacteristic, boolean enable) {
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        try {
            if (bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, enable)) {
                for (BluetoothGattDescriptor bluetoothGattDescriptor : bluetoothGattCharacteristic.getDescriptors()) {
                    // Only the Client Characteristic Configuration descriptor (0x2902) controls
                    // notifications
                    if (bluetoothGattDescriptor != null && "00002902-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(String.valueOf(bluetoothGattDescriptor.getUuid()))) {
                        if ((bluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            bluetoothGattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        } else if ((bluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                            bluetoothGattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                        }
                        writeDescriptor(bluetoothGattDescriptor);
                    }
                }
            }
        } catch (SecurityException e) {
            if (e.getLocalizedMessage() != null) {
                Logger.error("enableCharacteristicNotification ---->>>>" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Same pattern as writeCharacteristic. The finished write is reported by onDescriptorWrite as
     * BLEDESCWRITE. A SecurityException becomes false.
     */
    @Override
    public boolean writeDescriptor(BluetoothGattDescriptor bluetoothGattDescriptor) {
        boolean initiated = false;
        if (this.gatt != null && bluetoothGattDescriptor != null) {
            try {
                initiated = this.gatt.writeDescriptor(bluetoothGattDescriptor);
                Log.i("fenvatia", "writeDescriptor :" + initiated);
            } catch (SecurityException e) {
                if (e.getLocalizedMessage() != null) {
                    Logger.error("writeDescriptor ---->>>>" + e.getLocalizedMessage());
                    return false;
                }
                return false;
            }
        }
        return initiated;
    }

    /**
     * Same pattern as writeCharacteristic. The value read arrives in onCharacteristicRead and is
     * reported as BLECHARREAD.
     */
    @Override
    public boolean readCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        boolean initiated = false;
        if (this.gatt != null && bluetoothGattCharacteristic != null) {
            try {
                initiated = this.gatt.readCharacteristic(bluetoothGattCharacteristic);
                Log.i("fenvatia", "readCharacteristic :" + initiated);
            } catch (SecurityException e) {
                if (e.getLocalizedMessage() != null) {
                    Logger.error("readCharacteristic ---->>>>" + e.getLocalizedMessage());
                    return false;
                }
                return false;
            }
        }
        return initiated;
    }

    @Override
    public Observable<Boolean> connect(BleDevice bleDevice, BluetoothAdapter bluetoothAdapter) {
        return Observable.create(new GattConnectSubscriber(this, bluetoothAdapter, bleDevice));
    }

    @Override
    public boolean readDescriptor(BluetoothGattDescriptor bluetoothGattDescriptor) {
        boolean initiated = false;
        if (this.gatt != null && bluetoothGattDescriptor != null) {
            try {
                initiated = this.gatt.readDescriptor(bluetoothGattDescriptor);
                Log.i("fenvatia", "readDescriptor :" + initiated);
            } catch (SecurityException e) {
                if (e.getLocalizedMessage() != null) {
                    Logger.error("readDescriptor ---->>>>" + e.getLocalizedMessage());
                    return false;
                }
                return false;
            }
        }
        return initiated;
    }

    @Override
    public Observable<BleResponse> requestPhy(BleDevice bleDevice, final int txPhy, final int rxPhy, final int phyOptions) {
        return Observable.create(new ObservableOnSubscribe<BleResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<BleResponse> observableEmitter) throws Exception {
                Log.d("fenvatia", "requestMtu...");
                if (Build.VERSION.SDK_INT >= 26) {
                    GattConnection.this.phyCallback = new BleManager.ResponseListener() {
                        @Override
                        public void onResult(BleResponse bleResponse) {
                            // The listener ignores other codes, so only a PHYUPDATE response
                            // finishes the Observable.
                            if (bleResponse.getCode() == BleResponse.BleResponseCode.PHYUPDATE) {
                                observableEmitter.onNext(bleResponse);
                                observableEmitter.onComplete();
                            }
                        }
                    };
                    GattConnection.this.gatt.setPreferredPhy(txPhy, rxPhy, phyOptions);
                    return;
                }
                Log.d("fenvatia", "setPreferredPhy error");
                observableEmitter.onError(new Throwable("setPreferredPhy,Error SDK Version! Build.VERSION.SDK_INT < Build.VERSION_CODES.O"));
            }
        });
    }

    @Override
    public Observable<Integer> requestMtu(BleDevice bleDevice, final int requestedMtu) {
        this.maxMtu = requestedMtu;
        this.mtu = DEFAULT_MTU;
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> observableEmitter) throws Exception {
                Log.d("fenvatia", "requestMtu...");
                GattConnection.this.mtuCallback = new BleManager.ResponseListener() {
                    @Override
                    public void onResult(BleResponse bleResponse) {
                        if (bleResponse.getCode() == BleResponse.BleResponseCode.MTU) {
                            // onMtuChanged calls setMtu on the device before building this
                            // response, so getMtu() here returns the capped or fallback value, not
                            // the raw one the peer sent.
                            observableEmitter.onNext(bleResponse.getDevice().getMtu());
                            Log.d("fenvatia", "requestMtu size:" + bleResponse.getDevice().getMtu());
                            observableEmitter.onComplete();
                        }
                    }
                };
                GattConnection.this.gatt.requestMtu(requestedMtu);
            }
        }).flatMap(num -> Observable.just(num));
    }

    /**
     * Holds what one connect subscription needs. Its device object is the one every GATT event of
     * this link updates and reports, so listeners all see the same BleDevice instance.
     */
    private class GattConnectSubscriber implements ObservableOnSubscribe<Boolean> {
        private final GattConnection connection;
        private final BluetoothAdapter adapter;
        private final BleDevice device;

        public GattConnectSubscriber(GattConnection gattConnection, BluetoothAdapter bluetoothAdapter, BleDevice bleDevice) {
            this.connection = gattConnection;
            this.adapter = bluetoothAdapter;
            this.device = bleDevice;
        }

        /**
         * Discovery is cancelled first, because an active scan can disturb connection setup.
         * Only the API 26+ path uses the configured autoConnect flag and the manager's Handler for
         * callbacks. The older path always passes false.
         */
        @Override
        public void subscribe(final ObservableEmitter<Boolean> observableEmitter) throws Exception {
            if (this.adapter.isDiscovering()) {
                this.adapter.cancelDiscovery();
            }
            // The platform device is looked up from the stored address.
            // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for an address that
            // is not valid.
            BluetoothDevice remoteDevice = this.adapter.getRemoteDevice(this.device.getAddress());
            if (remoteDevice == null) {
                observableEmitter.onError(new Throwable("gatt create error!"));
            }
            // The callback is bound to this subscription's emitter before connectGatt, so the
            // earliest state change already reaches the subscriber.
            GattConnection.this.gattCallback = new GattEventCallback(observableEmitter);
            if (Build.VERSION.SDK_INT >= 26) {
                Log.d("fenvatia", "gatt = device.connectGatt(autoConnect = false, TRANSPORT_LE, LE 1M ");
                GattConnection.this.gatt = remoteDevice.connectGatt(GattConnection.this.context, GattConnection.this.config.isAutoReconnect(), GattConnection.this.gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK, BleManager.getInstance().getHandler());
            } else if (Build.VERSION.SDK_INT == 26) {
                Log.d("fenvatia", "gatt = device.connectGatt(autoConnect = false, TRANSPORT_LE, LE 1M )");
                GattConnection.this.gatt = remoteDevice.connectGatt(GattConnection.this.context, false, GattConnection.this.gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
            } else {
                Log.d("fenvatia", "gatt = device.connectGatt(autoConnect = false, TRANSPORT_LE)");
                GattConnection.this.gatt = remoteDevice.connectGatt(GattConnection.this.context, false, GattConnection.this.gattCallback, BluetoothDevice.TRANSPORT_LE);
            }
            // Registered under the device address. The same address is removed again on status
            // 133, on STATE_DISCONNECTED and on any other new state.
            BleManager.getInstance().registerClient(this.device.getAddress(), GattConnection.this);
            GattConnection gattConnection = GattConnection.this;
            // STARTCONN is reported as soon as connectGatt returns, before any connection state is
            // known.
            gattConnection.notifyResponse(gattConnection.buildResponse(BleResponse.BleResponseCode.STARTCONN, this.device));
        }

        /**
         * Turns each BluetoothGattCallback event into a BleResponse for the shared device. Service
         * discovery, reads and writes are reported with the same code whatever status they carry.
         */
        class GattEventCallback extends BluetoothGattCallback {
            private final ObservableEmitter<Boolean> emitter;

            public GattEventCallback(ObservableEmitter<Boolean> observableEmitter) {
                this.emitter = observableEmitter;
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
                super.onServicesDiscovered(bluetoothGatt, status);
                Log.d("fenvatia", "onServicesDiscovered");
                // Discovered services are stored on the device, so listeners read them from
                // getDevice() of the BLEDISCOVERED response.
                GattConnectSubscriber.this.device.setServices(bluetoothGatt.getServices());
                GattConnection gattConnection = GattConnectSubscriber.this.connection;
                gattConnection.notifyResponse(gattConnection.buildResponse(BleResponse.BleResponseCode.BLEDISCOVERED, GattConnectSubscriber.this.device));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
                super.onCharacteristicRead(bluetoothGatt, bluetoothGattCharacteristic, status);
                // The device keeps only the last characteristic touched, so any later read, write
                // or notification replaces it.
                GattConnectSubscriber.this.device.setCharacteristic(bluetoothGattCharacteristic);
                Log.d("fenvatia", "onCharacteristicRead");
                GattConnection gattConnection = GattConnectSubscriber.this.connection;
                gattConnection.notifyResponse(gattConnection.buildResponse(BleResponse.BleResponseCode.BLECHARREAD, GattConnectSubscriber.this.device));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
                super.onCharacteristicWrite(bluetoothGatt, bluetoothGattCharacteristic, status);
                GattConnectSubscriber.this.device.setCharacteristic(bluetoothGattCharacteristic);
                Log.d("fenvatia", "onCharacteristicWrite");
                GattConnection gattConnection = GattConnectSubscriber.this.connection;
                gattConnection.notifyResponse(gattConnection.buildResponse(BleResponse.BleResponseCode.BLECHARWRITE, GattConnectSubscriber.this.device));
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
                super.onCharacteristicChanged(bluetoothGatt, bluetoothGattCharacteristic);
                // A notification with a null value is dropped and reported to no listener.
                byte[] value = bluetoothGattCharacteristic.getValue();
                if (value == null) {
                    return;
                }
                String formatHex = HexUtil.formatHex(value);
                GattConnectSubscriber.this.device.setCharacteristic(bluetoothGattCharacteristic);
                // Address and name are filled from the link only when empty, so values set earlier
                // are kept.
                if (GattConnectSubscriber.this.device.getAddress() == null || GattConnectSubscriber.this.device.getAddress().length() == 0) {
                    GattConnectSubscriber.this.device.setAddress(bluetoothGatt.getDevice().getAddress());
                }
                if (GattConnectSubscriber.this.device.getName() == null || GattConnectSubscriber.this.device.getName().length() == 0) {
                    GattConnectSubscriber.this.device.setName(bluetoothGatt.getDevice().getName());
                }
                Log.d("fenvatia", "onCharacteristicChanged " + formatHex);
                GattConnectSubscriber gattConnectSubscriber = GattConnectSubscriber.this;
                // A notification is reported as SUCCESS. Besides connection changes, it is the
                // only event that also reaches resultCallback.
                BleResponse buildResponse = gattConnectSubscriber.connection.buildResponse(BleResponse.BleResponseCode.SUCCESS, gattConnectSubscriber.device);
                GattConnectSubscriber.this.connection.notifyResponse(buildResponse);
                if (GattConnection.this.resultCallback != null) {
                    GattConnection.this.resultCallback.onResult(buildResponse);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
                super.onDescriptorWrite(bluetoothGatt, bluetoothGattDescriptor, status);
                // The device keeps only the last descriptor touched, so descriptor reads and
                // writes overwrite each other's value.
                GattConnectSubscriber.this.device.setDescriptor(bluetoothGattDescriptor);
                Log.d("fenvatia", "onDescriptorWrite");
                GattConnectSubscriber gattConnectSubscriber = GattConnectSubscriber.this;
                gattConnectSubscriber.connection.notifyResponse(gattConnectSubscriber.connection.buildResponse(BleResponse.BleResponseCode.BLEDESCWRITE, GattConnectSubscriber.this.device));
            }

            @Override
            public void onDescriptorRead(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
                super.onDescriptorRead(bluetoothGatt, bluetoothGattDescriptor, status);
                GattConnectSubscriber.this.device.setDescriptor(bluetoothGattDescriptor);
                Log.d("fenvatia", "onDescriptorRead");
                GattConnectSubscriber gattConnectSubscriber = GattConnectSubscriber.this;
                gattConnectSubscriber.connection.notifyResponse(gattConnectSubscriber.connection.buildResponse(BleResponse.BleResponseCode.BLEDESCREAD, GattConnectSubscriber.this.device));
            }

            /**
             * On success the stored MTU is the smaller of the negotiated
             * value and maxMtu, so a request for 185 that the peer answers with 247 stores 185,
             * and a request for 512 answered with 247 stores 247. Any failure status falls back to
             * 23, and the MTU response is still sent, so a pending requestMtu completes either
             * way.
             */
            @Override
            public void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int status) {
                super.onMtuChanged(bluetoothGatt, mtu, status);
                int currentMtu;
                try {
                    // On success use the smaller of requested and negotiated MTU, otherwise fall back to the default
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        currentMtu = Math.min(GattConnection.this.maxMtu, mtu);
                        GattConnectSubscriber.this.device.setMtu(currentMtu);
                        GattConnection.this.mtu = currentMtu;
                    } else {
                        currentMtu = DEFAULT_MTU;
                        GattConnectSubscriber.this.device.setMtu(currentMtu);
                        GattConnection.this.mtu = currentMtu;
                    }
                    Log.d("fenvatia", "onMtuChanged" + GattConnection.this.mtu + " this:" + GattConnectSubscriber.this.connection);
                    // mtuCallback is called first and config's callback second, each with its own
                    // response built from the same device. Config's callback gets MTU even when no
                    // requestMtu is pending.
                    if (GattConnection.this.mtuCallback != null) {
                        BleManager.ResponseListener responseListener = GattConnection.this.mtuCallback;
                        responseListener.onResult(GattConnectSubscriber.this.connection.buildResponse(BleResponse.BleResponseCode.MTU, GattConnectSubscriber.this.device));
                    }
                    GattConnectSubscriber gattConnectSubscriber2 = GattConnectSubscriber.this;
                    gattConnectSubscriber2.connection.notifyResponse(gattConnectSubscriber2.connection.buildResponse(BleResponse.BleResponseCode.MTU, GattConnectSubscriber.this.device));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPhyUpdate(BluetoothGatt bluetoothGatt, int txPhy, int rxPhy, int status) {
                super.onPhyUpdate(bluetoothGatt, txPhy, rxPhy, status);
                // Only a successful update is handled. txPhy and rxPhy are stored on the device
                // only while phyCallback is set, so config's callback can receive PHYUPDATE with
                // the device's earlier PHY values.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.d("fenvatia", "onPhyUpdate");
                    if (GattConnection.this.phyCallback != null) {
                        GattConnectSubscriber.this.device.setTxPhy(txPhy);
                        GattConnectSubscriber.this.device.setRxPhy(rxPhy);
                        BleManager.ResponseListener responseListener = GattConnection.this.phyCallback;
                        responseListener.onResult(GattConnectSubscriber.this.connection.buildResponse(BleResponse.BleResponseCode.PHYUPDATE, GattConnectSubscriber.this.device));
                    }
                    GattConnectSubscriber gattConnectSubscriber2 = GattConnectSubscriber.this;
                    gattConnectSubscriber2.connection.notifyResponse(gattConnectSubscriber2.connection.buildResponse(BleResponse.BleResponseCode.PHYUPDATE, GattConnectSubscriber.this.device));
                }
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
                // Status 133 is the generic GATT error
                if (status == 133) {
                    // Status 133 is checked before newState, so it is treated as a failure
                    // whatever newState says. handleDisconnect disconnects, closes and reports
                    // DISCONNECT to both listeners, then the client is unregistered and FALSE is
                    // emitted.
                    GattConnection.this.connected = false;
                    Log.d("fenvatia", "ble device status = 133");
                    GattConnectSubscriber.this.device.setStatus(status);
                    GattConnectSubscriber gattConnectSubscriber = GattConnectSubscriber.this;
                    gattConnectSubscriber.connection.handleDisconnect(gattConnectSubscriber.device);
                    BleManager.getInstance().removeClient(GattConnectSubscriber.this.device.getAddress());
                    this.emitter.onNext(Boolean.FALSE);
                    return;
                }
                // The connect emitter is never completed in this class: it emits TRUE on every
                // connection and FALSE on every drop or failure for as long as it is subscribed.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // TRUE is emitted to the subscriber before either listener hears CONNECTED.
                    GattConnection.this.connected = true;
                    Log.d("fenvatia", "ble device connected");
                    this.emitter.onNext(Boolean.TRUE);
                    GattConnectSubscriber gattConnectSubscriber2 = GattConnectSubscriber.this;
                    BleResponse buildResponse = gattConnectSubscriber2.connection.buildResponse(BleResponse.BleResponseCode.CONNECTED, gattConnectSubscriber2.device);
                    GattConnectSubscriber.this.connection.notifyResponse(buildResponse);
                    if (GattConnection.this.resultCallback != null) {
                        GattConnection.this.resultCallback.onResult(buildResponse);
                    }
                    // A positive getRetryCount() value is used as the delay in ms before
                    // discovery, which then gets one retry if the request is rejected. For
                    // example, 300 waits 300 ms, then 200 ms more after a rejection. With 0 or
                    // less, discovery starts at once on the callback's own gatt.
                    if (GattConnection.this.config.getRetryCount() > 0) {
                        GattConnection gattConnection = GattConnectSubscriber.this.connection;
                        gattConnection.discoverServicesDelayed(gattConnection.config.getRetryCount(), true);
                        return;
                    } else if (bluetoothGatt != null) {
                        Log.d("fenvatia", "le device start discoverServices!");
                        bluetoothGatt.discoverServices();
                        return;
                    } else {
                        return;
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    GattConnection.this.connected = false;
                    // The pending delayed discovery is cancelled so its timer cannot call
                    // discoverServices on a closed link.
                    if (GattConnection.this.timerDisposable != null && !GattConnection.this.timerDisposable.isDisposed()) {
                        GattConnection.this.timerDisposable.dispose();
                    }
                    if (bluetoothGatt != null) {
                        // Close releases this client. The status is stored on the device before
                        // DISCONNECT is built, so listeners can read why the link dropped.
                        bluetoothGatt.close();
                    }
                    this.emitter.onNext(Boolean.FALSE);
                    Log.d("fenvatia", "le device disconnected,status:" + status);
                    BleManager.getInstance().removeClient(GattConnectSubscriber.this.device.getAddress());
                    GattConnectSubscriber.this.device.setStatus(status);
                    GattConnectSubscriber gattConnectSubscriber4 = GattConnectSubscriber.this;
                    BleResponse buildResponse2 = gattConnectSubscriber4.connection.buildResponse(BleResponse.BleResponseCode.DISCONNECT, gattConnectSubscriber4.device);
                    GattConnectSubscriber.this.connection.notifyResponse(buildResponse2);
                    if (GattConnection.this.resultCallback != null) {
                        GattConnection.this.resultCallback.onResult(buildResponse2);
                        return;
                    }
                    return;
                } else {
                    // Any other newState is handled like a disconnect: the gatt is closed, FALSE
                    // is emitted, the client is removed, and DISCONNECT is reported with the
                    // status stored on the device.
                    GattConnection.this.connected = false;
                    if (bluetoothGatt != null) {
                        bluetoothGatt.close();
                    }
                    this.emitter.onNext(Boolean.FALSE);
                    Log.d("fenvatia", "le device disconnected,other status:" + status);
                    BleManager.getInstance().removeClient(GattConnectSubscriber.this.device.getAddress());
                    GattConnectSubscriber.this.device.setStatus(status);
                    GattConnectSubscriber gattConnectSubscriber6 = GattConnectSubscriber.this;
                    BleResponse buildResponse3 = gattConnectSubscriber6.connection.buildResponse(BleResponse.BleResponseCode.DISCONNECT, gattConnectSubscriber6.device);
                    GattConnectSubscriber.this.connection.notifyResponse(buildResponse3);
                    if (GattConnection.this.resultCallback != null) {
                        GattConnection.this.resultCallback.onResult(buildResponse3);
                    }
                }
            }
        }
    }
}
