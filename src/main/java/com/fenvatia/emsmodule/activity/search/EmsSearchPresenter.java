/*
 * Drives the scan-and-bind flow for nearby devices. startScan loads the locally stored bound
 * devices so the scan can skip them, registers scan and connection callbacks, and starts the
 * scanner. When a connected device reports BLEDISCOVERED, the presenter requests a larger MTU and
 * starts a per-device timer that keeps writing default data. onResult parses each reply, and the
 * first valid command-4 frame from a device calls reportBind. reportBind binds the device on the
 * server, replaces the local device records with the server list, and posts refresh and battery
 * events. devicesMap holds connected devices that are not yet bound, lastConnectMap marks devices
 * disconnected on purpose, and timerMap holds the write timers; onDestory must run to unregister
 * from EventBus and release all of these.
 */
package com.fenvatia.emsmodule.activity.search;

import android.app.Activity;
import android.widget.Toast;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.BleScanner;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.upgrade.EmsUpgradeModel;
import com.fenvatia.emsmodule.ble.ByteHandler;
import com.fenvatia.emsmodule.ble.EmsDevicesInstance;
import com.fenvatia.emsmodule.ble.EmsLocalBluetoothInstance;
import com.fenvatia.emsmodule.ble.EmsSearchBluetoothHandler;
import com.fenvatia.emsmodule.db.EmsModel;
import com.fenvatia.emsmodule.db.EmsSimpleDbManager;
import com.fenvatia.emsmodule.net.EmsConfig;
import com.fenvatia.emsmodule.net.EmsManager;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.ByteUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.BleEvent;
import unnamed.ListMapper;
import unnamed.IoScheduler;
import unnamed.LocationUtils;
import logging.Logger;
import unnamed.MainScheduler;
import unnamed.RxConsumer;

public class EmsSearchPresenter implements EmsSearchContract.Presenter {
  private static final String TAG = "EmsSearchPresenter";
  private final EmsSearchContract.View view;
  private Disposable timeoutDisposable;
  private Disposable checkTimer;
  private boolean hasStopScanner;
  private boolean hasInitScanner;
  private boolean hasDevices;
  private boolean hasConnect;
  private final HashMap<String, BleDevice> devicesMap = new HashMap<>();
  private final HashMap<String, BleDevice> lastConnectMap = new HashMap<>();

  private final HashMap<String, YmDevicesBean> devicesBeanHashMap = new HashMap<>();

  /**
   * Number of write-timer ticks: every tick except the last writes default data, and the last one
   * reports a failed connection.
   */
  int allTime = 3;
  /**
   * Write timers keyed by MAC address; an entry is removed once a valid reply arrives or the
   * device disconnects.
   */
  private final ConcurrentHashMap<String, Disposable> timerMap = new ConcurrentHashMap<>();
  private final int userId;

  public EmsSearchPresenter(EmsSearchContract.View view) {
    this.view = view;
    userId = EmsConfig.getEmsUserInfo().getUserId();
    EventBus.getDefault().register(this);
  }

  /**
   * Maps each received hex payload to the set of MAC addresses that have already sent it; cleared
   * on each new connection attempt and in onDestory.
   */
  private final ConcurrentHashMap<String, TreeSet<String>> resultMap = new ConcurrentHashMap<>();
  /**
   * Returns false only when this exact payload has already come from this MAC. For example,
   * payload P from MAC1 gives true, P from MAC1 again gives false, and P from MAC2 gives true.
   */
  private synchronized boolean checkResult(String result, String macNo) {
    if (resultMap.containsKey(result)) {
      if (resultMap.get(result).contains(macNo)) {
        //出现重复结果
        Timber.e( "bletrace:checkresult return; error! error! error!");
        return false;
      }
      resultMap.get(result).add(macNo);
      return true;
    }
    TreeSet<String> arraySet = new TreeSet<>();
    arraySet.add(macNo);
    Timber.d( "bletrace:checkresult put:" + result + " result:" + macNo);
    resultMap.put(result, arraySet);
    return true;
  }

  /**
   * Deletes every locally stored device for the current user, waits 20 ms, then stores the server
   * list with the user id set on each entry. The server list is passed on unchanged.
   */
  private Observable<List<YmDevicesBean>> clearLocalDevices(int pmodel, String macNo,
      List<YmDevicesBean> netDevicesBeans) {
    Timber.e( "bletrace:绑定设备成功，开始保存.....");
    return new EmsModel().getallDeviceList(EmsConfig.getEmsUserInfo().getUserId()).flatMap(
            new ListMapper<List<YmDevicesBean>, ObservableSource<List<YmDevicesBean>>>() {
              @Override public ObservableSource<List<YmDevicesBean>> apply(List<YmDevicesBean> ymDevicesBeans)
                  throws Exception {
                if (ymDevicesBeans != null && ymDevicesBeans.size() > 0) {
                  EmsSimpleDbManager emsSimpleDbManager =
                      new EmsSimpleDbManager(view.getContext());
                  emsSimpleDbManager.delete(ymDevicesBeans, YmDevicesBean.class);
                  Timber.e( "bletrace:清理本地绑定设备数据 ok");
                }
                return Observable.just(netDevicesBeans);
              }
            }).delay(20, TimeUnit.MILLISECONDS)
        .flatMap(new ListMapper<List<YmDevicesBean>, ObservableSource<List<YmDevicesBean>>>() {
          @Override public ObservableSource<List<YmDevicesBean>> apply(List<YmDevicesBean> ymDevicesBeanList)
              throws Exception {
            Timber.e( "bletrace:save HttpDevices ok");
            for (YmDevicesBean bean : ymDevicesBeanList) {
              bean.setUserId(EmsConfig.getEmsUserInfo().getUserId());
            }
            EmsSimpleDbManager emsSimpleDbManager = new EmsSimpleDbManager(view.getContext());
            emsSimpleDbManager.create(ymDevicesBeanList, YmDevicesBean.class);
            // Only the first entry whose MAC equals macNo gets a refresh event (code 101) carrying
            // the bind type. If no entry matches, no event is posted.
            for (YmDevicesBean bean : ymDevicesBeanList) {
              EmsEventBusIds.onRefreshDevice onRefreshDevice =
                  new EmsEventBusIds.onRefreshDevice(bean, 101);
              onRefreshDevice.setBindMac(macNo);
              if (macNo.equals(bean.getMacNo())) {
                onRefreshDevice.setBindType(pmodel);
                EventBus.getDefault().post(onRefreshDevice);
                break;
              }
            }
            return Observable.just(ymDevicesBeanList);
          }
        });
  }

  private void cleatResultMap() {
      Timber.d( "bletrace:cleatResultMap ");
      resultMap.clear();
  }

  /**
   * Each device is put into lastConnectMap before it is disconnected, so the DISCONNECT callback
   * that follows in onResult is dropped quietly instead of being shown as a failed connection.
   */
  private void handlerExceptionBle() {
    if (devicesMap != null && devicesMap.size() > 0) {
      for (Map.Entry<String, BleDevice> bleDeviceEntry : devicesMap.entrySet()) {
        BleDevice value = bleDeviceEntry.getValue();
        lastConnectMap.put(value.getMacAddress(), value);
        EmsSearchBluetoothHandler.Companion.getInstance().disconnect(value);
        Timber.e( "bletrace: handlerExceptionBle!  handlerExceptionBle");
      }
      devicesMap.clear();
    }
  }

  /**
   * A nonzero server result code becomes an error carrying the server message. Code 0 continues
   * into replacing the local device records.
   */
  private Observable<List<YmDevicesBean>> refreshMyDevices(int pmodel, String macNo) {
    return new EmsManager().myNetBindDevices(0, 5).flatMap(new ListMapper<HttpResponse<List<YmDevicesBean>>, ObservableSource<List<YmDevicesBean>>>() {
        @Override public ObservableSource<List<YmDevicesBean>> apply(HttpResponse<List<YmDevicesBean>> listHttpResponse) throws Exception {
          if (listHttpResponse.getResult().getCode() == 0) {
            return clearLocalDevices(pmodel,macNo, listHttpResponse.getData());
          }
          return Observable.error(new Throwable(listHttpResponse.getResult().getMsgcn()));
        }
      });
  }

  /**
   * Stops and forgets the write timer for this MAC; does nothing if no timer is running for it.
   */
  private void removeReceiveBleConfig(String macNo) {
    if (timerMap.containsKey(macNo)) {
      timerMap.get(macNo).dispose();
      timerMap.remove(macNo);
      Timber.e( "bletrace:receiveTimer normal remove " + macNo);
    }
  }

  /**
   * The first tick fires after 1000 ms and later ticks every 1500 ms. With allTime = 3, ticks 0
   * and 1 write default data at about 1.0 s and 2.5 s. Tick 2, at about 4.0 s, gives aLong + 1 ==
   * 3 and shows the disconnect state, unless removeReceiveBleConfig has disposed the timer before
   * then.
   */
  private void startWriteDefaultTimer(final String device) {
    Disposable disposable = checkTimer = Observable.interval(1000, 1500, TimeUnit.MILLISECONDS)
        .take(allTime)
        .subscribeOn(IoScheduler.io())
        .observeOn(MainScheduler.mainThread())
        .subscribe(new RxConsumer<Long>() {
          @Override public void accept(Long aLong) throws Exception {
            if (aLong + 1 == allTime) {
              Timber.e( "bletrace:startResponseCheckTimer ....." + aLong);
              view.showDissConn();
            } else {
              EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteDefaultData(device);
            }
          }
        });
    timerMap.put(device, disposable);
  }

  /**
   * Disposes the pending timeout only while it is still active, so calling this again has no
   * effect.
   */
  public void dismissConnTimeout() {
    if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
      Timber.d( "bletrace:search or connect timeout Disposable!");
      timeoutDisposable.dispose();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBleStateEvent(BleEvent.BleStateEvent event) {
    Activity activity = ActivityStack.getInstance().getCurrentActivity();
    // When Bluetooth is switched on, the view restarts its connection setup through a runnable
    // posted by ActivityStack.
    if (event.getCode() == BleResponse.BleResponseCode.BLEON) {
      ActivityStack.getInstance().post(new Runnable() {
        @Override public void run() {
          view.initConnect();
          Timber.e( "bletrace:onBleStateEvent is home!" + activity.getClass()
              .getSimpleName());
        }
      });
    }
  }

  /**
   * The order matters: the connect listener is cleared before lastConnectMap is emptied, so the
   * disconnects started by handlerExceptionBle do not reach onResult as failures.
   */
  @Override public void onDestory() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    dismissConnTimeout();
    handlerExceptionBle();

    if (hasInitScanner) {
      EmsSearchBluetoothHandler.Companion.getInstance().clearConnectListener();
      EmsSearchBluetoothHandler.Companion.getInstance().clearScanListener();
      EmsSearchBluetoothHandler.Companion.getInstance().stopScan();
      hasInitScanner = false;
    }
    lastConnectMap.clear();
    devicesMap.clear();
    devicesBeanHashMap.clear();
    for (Disposable timer : timerMap.values()) {
      timer.dispose();
    }
    timerMap.clear();
    cleatResultMap();
  }

  @Override public synchronized void onResult(BleResponse device) {
    // A new connection attempt clears the duplicate-reply record, so the device can send the same
    // frame again and have it accepted.
    if (device.getCode() == BleResponse.BleResponseCode.STARTCONN) {
      if (device == null || device.getDevice() == null) {
        return;
      }
      cleatResultMap();
    } else if (device.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
      // A disconnect always stops that device's write timer. Devices in lastConnectMap were
      // disconnected on purpose, so they are removed from it silently and not reported.
      removeReceiveBleConfig(device.getDevice().getMacAddress());
      if (lastConnectMap.containsKey(device.getDevice().getMacAddress())) {
        lastConnectMap.remove(device.getDevice().getMacAddress());
        Timber.e( "bletrace: search DISCONNECT!  remove!!!!");
        return;
      }
      dismissConnTimeout();
      view.showDissConn();
    } else if (device.getCode() == BleResponse.BleResponseCode.BLEDISCOVERED) {
      // The device is recorded as connected but unbound. 200 ms later the write timer starts and
      // MTU 203 is requested. The reported MTU minus the 3-byte ATT header is stored as the
      // payload size, for example 203 gives 200.
      devicesMap.put(device.getDevice().getMacAddress(), device.getDevice());
      Timber.e( "bletrace: search success!  BLEDISCOVERED");
      ActivityStack.getInstance().postDelayed(new Runnable() {
        @Override public void run() {
          startWriteDefaultTimer(device.getDevice().getMacAddress());
          try {
            BleManager.getInstance()
                .requestMtu(device.getDevice(), 203)
                .subscribe(new Observer<Integer>() {
                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(Integer integer) {
                    Timber.e( "bletrace: mtu onNext =" + (integer - 3));
                    Logger.log("ems", "bletrace:home mtu onNext =" + (integer - 3));
                    EmsLocalBluetoothInstance.Companion.getInstance().setMtu(integer - 3);
                  }

                  @Override
                  public void onError(Throwable e) {
                  }

                  @Override
                  public void onComplete() {
                  }
                });
          } catch (Exception e) {
            Timber.d( "bletrace: request mtu:" + e.getMessage());
          }
        }
      }, 200);
    } else if (device.getCode() == BleResponse.BleResponseCode.SUCCESS) {
      byte[] bytes = device.getDevice().getCharacteristic().getValue();
      if (bytes == null) {
        return;
      }
      String result = ByteUtils.bytesToHex(bytes);
      Timber.e( "bletrace: success!" + result);

      // A frame is accepted only if it is longer than 3 bytes and its second byte equals the total
      // byte count. For example, a 5-byte frame has 10 hex characters and second byte 05, and 05 *
      // 2 = 10 passes.
      if (result.length() <= 6 || result.length() != Integer.valueOf(result.substring(2, 4), 16) * 2) {
        return;
      }
      // The third byte is split into nibbles. 0x04 gives cmd 4 and state 0, while 0x34 gives cmd 4
      // and state 0x30 (48), which the next check rejects.
      int dataModelCmdByte = Integer.valueOf(result.substring(4, 6), 16);
      // low nibble holds the command, high nibble the result state
      int dataCmdByte = dataModelCmdByte & 0xf;
      int resultStateCmdByte = dataModelCmdByte & 0xf0;
      int state = resultStateCmdByte;
      int cmd = dataCmdByte;

      Timber.e( "bletrace: 绑定收到数据 success!  cmd:" + cmd + " state:" + state + " result:" + result);

      // Frames whose high nibble is 0x30 or 0x40 are dropped before they are recorded as seen.
      if (state == 48 || state == 64) {
        Timber.e( "bletrace: decode state fail!!! state:" + state);
        return;
      }

      // Every frame that passes the checks is recorded, whatever its command, so a repeated
      // command-4 frame from the same connection is handled only once.
      boolean checkResult = checkResult(result, device.getDevice().getMacAddress());

      // On the first command-4 frame, the decoded device info is saved, the timeout and the write
      // timer are cancelled, and binding is reported with the decoded mode and power.
      if (4 == cmd && checkResult) {
        hasConnect = true;
        LocalDevicesBean devicesBean = ByteHandler.decodeByteToDeviceBean(result, device.getDevice().getMacAddress());
        EmsUpgradeModel.Companion.saveDeviceVersion(view.getContext(),
            FDJsonUtil.toJsonString(devicesBean), device.getDevice().getMacAddress());
        dismissConnTimeout();
        removeReceiveBleConfig(device.getDevice().getMacAddress());
        Timber.e( "bletrace:battery 绑定收到数据 设备信息!  devicesBean :" + devicesBean);
        reportBind(device.getDevice().getMacAddress(), device.getDevice().getName(), devicesBean.getPmode(), devicesBean.getPower());
      }
    }
  }

  /**
   * A rejected bind becomes an error carrying the server message. Otherwise success is judged by
   * the refreshed device list being non-empty.
   */
  public void reportBind(String macNo, String deviceName, int pmodel, int power) {
    EmsManager emsManager = new EmsManager();
    // Callbacks run on the main thread because of observeOn, so the view and devicesMap are
    // updated there.
    emsManager.bind(macNo, deviceName, pmodel).flatMap(httpResponse -> httpResponse.getResult().getCode() == 0 ? refreshMyDevices(pmodel,macNo) : Observable.<List<YmDevicesBean>>error(new Throwable(httpResponse.getResult().getMsgcn()))).observeOn(MainScheduler.mainThread()).subscribe(new Observer<List<YmDevicesBean>>() {
      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onNext(List<YmDevicesBean> ymDevicesBeans) {
        if (ymDevicesBeans.size() > 0) {
          Timber.d( "bletrace: bindDevices success!");
          // Removing the device from devicesMap means a later handlerExceptionBle call will not
          // disconnect a device that is now bound.
          devicesMap.remove(macNo);
          EventBus.getDefault().post(new EmsEventBusIds.BatteryEvent(pmodel, macNo, power));
          EmsDevicesInstance.Companion.getInstance().checkUnbindList(macNo);
          view.showConnSuccess();
        } else {
          Timber.e( "bletrace: bindDevices fail!");
          view.showDissConn();
        }
      }

      @Override public void onError(Throwable e) {
        Timber.e( "bletrace: bindDevices error !" + e.getMessage());
        view.showDissConnByDesc(e.getMessage());
      }

      @Override public void onComplete() {

      }
    });
  }

  @Override public void startScan(int connectNum) {
    // Loads the user's locally stored devices into devicesBeanHashMap, which the scan callback
    // uses to skip devices that are already bound.
    new EmsModel().getDeviceList(userId).subscribe(new RxConsumer<List<YmDevicesBean>>() {
      @Override public void accept(List<YmDevicesBean> ymDevicesBeans) throws Exception {
        for (YmDevicesBean bean : ymDevicesBeans) {
          devicesBeanHashMap.put(bean.getMacNo(), bean);
        }
      }
    });
    // More than three connection attempts disconnects every device still in devicesMap before
    // scanning again.
    if (connectNum > 3) {
      //已经连接接收不到的设备，将其重置
      handlerExceptionBle();
    }
    hasStopScanner = true;
    // Without location permission the method shows a toast and returns early. hasInitScanner then
    // stays false, so stopScan and onDestory leave the scanner alone.
    if (!LocationUtils.hasPermission(view.getContext())) {
      Toast.makeText(view.getContext(), R.string.nopermission, Toast.LENGTH_LONG).show();
      return;
    }

    hasInitScanner = true;
    // Old listeners are cleared before new ones are registered, so repeated startScan calls do not
    // deliver each callback twice.
    EmsSearchBluetoothHandler.Companion.getInstance().clearConnectListener();
    EmsSearchBluetoothHandler.Companion.getInstance().clearScanListener();
    EmsSearchBluetoothHandler.Companion.getInstance()
        .registerSearchScanListener(new BleScanner.ScannerCallback() {
          @Override public void onScannerResult(BleDevice bleDevice) {
            if (devicesBeanHashMap != null
                && devicesBeanHashMap.size() > 0
                && devicesBeanHashMap.containsKey(bleDevice.getMacAddress())) {
              //已绑定设备过滤，过滤已经绑定过的
              Timber.e( "bletrace:过滤已绑定设备:" + bleDevice);
              return;
            }

            hasDevices = true;
            Timber.e( "bletrace:onScannerResult device:" + bleDevice.toString());
            view.refreshData(bleDevice);
          }

          @Override public void onScannerState(BleResponse.BleScannerCode scannerCode) {
            // A scan that times out shows the timeout only when no unbound device was reported.
            // STARTSCAN resets that flag for each new scan.
            if (scannerCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
              Timber.e( "bletrace:TIMEOUTSTOPSCAN ");
              if (hasDevices) {
                return;
              }
              view.showScannerTimeout();
            } else if (scannerCode == BleResponse.BleScannerCode.STARTSCAN) {
              hasDevices = false;
              hasConnect = false;
            } else if (scannerCode == BleResponse.BleScannerCode.STOPSCAN) {
              hasStopScanner = true;
            }
          }
        });
    // Registering this presenter as the connect listener is what routes connection events into
    // onResult.
    EmsSearchBluetoothHandler.Companion.getInstance().registerConnectListener(this);
    EmsSearchBluetoothHandler.Companion.getInstance().startScanner("YM-EMS", "", 30000);
  }

  /**
   * Stops the scanner only if startScan got past the permission check.
   */
  @Override public void stopScan() {
    if (hasInitScanner) {
      EmsSearchBluetoothHandler.Companion.getInstance().stopScan();
    }
  }
}
