/*
 * Drives the jump-rope main screen: it connects to bound ropes over BLE, tracks connection state
 * and loads statistics, recent trainings and courses into the view. The constructor registers scan
 * and response listeners, EventBus and a Bluetooth on/off receiver, and starts the rope
 * controller. Bluetooth on/off changes are reposted as EventBus events and handled in
 * onBleStateEvent. That handler either disconnects or calls checkBleAndScan, which runs startScan,
 * and startScan loads the bound MACs and requests location permission before scanning. onResult
 * keeps the connected/scanning flags, parses device-info packets for battery and schedules
 * low-power events and an upgrade check. release undoes every registration and must be called when
 * the view goes away.
 */
package com.fenvatia.scale.dralerex.main;

import com.fenvatia.scale.dralerex.RopeV2Event;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.BleScanner;
import com.fenvatia.ble.core.BleStateChangeReceiver;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import logging.Logger;
import unnamed.BleEvents;
import com.fenvatia.scale.lib.util.ByteUtils;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.scale.logic.bean.HardwareUpgradeBean;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.ropeble.RopeBleController;
import com.fenvatia.scale.logic.ropeble.RopeDataParser;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.scale.permissions.RxPermissions;
import com.fenvatia.haoqing.rope.RopeEvents;
import com.fenvatia.scale.rope.upgrade.RopeUpgradeHelper;
import com.fenvatia.haoqing.dralerex.RopeV2Events;
import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;
import com.fenvatia.scale.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.scale.dralerex.bean.RopeV2StatisticPageBean;
import com.fenvatia.scale.dralerex.bind.main.BindDeviceStore;
import com.fenvatia.scale.dralerex.main.dialog.online.RopeErrorDialog;
import com.fenvatia.scale.dralerex.main.train.challenge.RopeV2ChallengeTrainActivity;
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainActivity;
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity;
import com.fenvatia.scale.ui.AppTaskManager;
import com.fenvatia.scale.ui.activity.course.ScaleUtils;
import com.fenvatia.haoqing.course.play.rope.CoursePlayRopeV2Activity;
import com.fenvatia.scale.ui.dialog.BleOffDialog;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implementing BleManager.ResponseListener lets the constructor register this presenter itself, so
 * connection and data callbacks arrive in onResult.
 */
public class RopeV2MainPresenter implements RopeV2MainContract.Presenter, BleManager.ResponseListener {
	private final String logTag = RopeV2MainPresenter.class.getSimpleName();
	private RopeV2MainContract.View view;
	/**
	 * Held weakly; loadRecentTrains and loadRopeCourses read it through get(), which returns null
	 * once the context has been collected.
	 */
	private Reference<Context> contextRef;
	private final BleStateChangeReceiver bleStateReceiver;
	private RopeV2MainModel dataModel;

	/**
	 * Together with scanning, this gates checkBleAndScan: a new scan starts only when both are
	 * false. The BLE-off path and onResult set both flags, and scannerListener sets scanning.
	 */
	private boolean connected;
	private boolean scanning;
	/**
	 * Rebuilt by loadBindMacs before each scan; scannerListener connects only to devices whose MAC
	 * appears here.
	 */
	private List<String> bindMacList = new ArrayList<>();

	public RopeV2MainPresenter(RopeV2MainContract.View view) {
		this.view = view;
		this.contextRef = new WeakReference<>(view.getContext());
		this.dataModel = new RopeV2MainModel();

		// Initialises the singleton with the application context rather than the activity.
		BleManager.getInstance().init(view.getContext().getApplicationContext());            // 蓝牙管理器初始化
		RopeLocalBluetoothInstance.Companion.getInstance().addScanListener(scannerListener); //扫描回调监听
		RopeLocalBluetoothInstance.Companion.getInstance().addResponseListener(this);            //蓝牙状态监听，主要是连接和数据回调

		// The guard is needed because EventBus throws if the same subscriber is registered twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		RopeBleController.Companion.getInstance().start();

		//蓝牙开关
		bleStateReceiver = new BleStateChangeReceiver(view.getActivity(), response -> {
			if (response.getCode() == BleResponse.BleResponseCode.BLEON) {
				Logger.debug("lumo", "ble on on on on");
				EventBus.getDefault().post(new BleEvents.BleStateEvent(BleResponse.BleResponseCode.BLEON));
			} else if (response.getCode() == BleResponse.BleResponseCode.BLEOFF) {
				Logger.debug("lumo", "ble off off off off");
				EventBus.getDefault().post(new BleEvents.BleStateEvent(BleResponse.BleResponseCode.BLEOFF));
			}
		});

		bleStateReceiver.register();
	}

	/**
	 * 蓝牙监听
	 */
	private BleScanner.ScanListener scannerListener = new BleScanner.ScanListener() {
		@Override
		public void onScannerResult(BleDevice device) {
			Logger.debug(logTag, "lumo:onScannerResult...." + device.toString());
			// With an empty list no device is ever connected. Every advertising bound rope
			// triggers a connect call, not only the first one.
			if (bindMacList != null && bindMacList.contains(device.getMac())) {
				RopeLocalBluetoothInstance.Companion.getInstance().connect(device);
			}
		}

		@Override
		public void onScannerState(final BleResponse.BleScannerCode scannerCode) {
			// Switched to the UI thread because the view is touched; scanner codes other than
			// these two leave the scanning flag unchanged.
			AppTaskManager.getInstance().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (scannerCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
						scanning = false;
					} else if (scannerCode == BleResponse.BleScannerCode.STARTSCAN) {
						view.onBleStateConning();
						scanning = true;
					}
				}
			});
		}
	};

	private void startScan() {
		loadBindMacs();
		// The top activity must be a FragmentActivity for this cast. The scan runs for at most
		// 30000 ms, after which TIMEOUTSTOPSCAN clears scanning. A denied permission only shows a
		// toast.
		new RxPermissions((FragmentActivity) AppTaskManager.getInstance().getTopActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
			@Override
			public void accept(Boolean granted) throws Exception {
				if (granted) {
					RopeLocalBluetoothInstance.Companion.getInstance().startScan("", "", 30000L);
				} else {
					Toast.makeText(view.getContext(), R.string.taldalix_nopermission, Toast.LENGTH_LONG).show();
				}
			}
		});
	}


	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	/**
	 * 加载当天的跳绳统计数据
	 */
	@Override
	public void loadTodayData() {
		// The view receives data only when data is non-null and the result code is 0; every other
		// outcome, including onError, is only logged.
		dataModel.getTodayData().subscribe(new Observer<HttpResponse<RopeV2StatisticPageBean.RopeStatisticBean>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {

			}

			@Override
			public void onNext(@NonNull HttpResponse<RopeV2StatisticPageBean.RopeStatisticBean> response) {
				if (response.getData() != null && response.getResult().getCode() == 0) {
					Logger.debug(logTag, "getTodayRopeData()成功：" + response.toString());
					if (view != null) view.setRopeData(response.getData(), RopeV2Enums.DateType.DAY);
				} else {
					Logger.error(logTag, "getTodayRopeData()失败：" + response.getResult());
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				Logger.error(logTag, "getTodayRopeData()出错：" + e.getMessage());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * 判断蓝牙和定位权限
	 */
	@Override
	public boolean isReadyToScan() {
		//1. 蓝牙检查
		if (!BleManager.getInstance().isBluetoothEnabled()) {
			return false;
		}

		//2. 权限检查
		if (!new RxPermissions(view.getActivity()).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
			return false;
		}

		return true;
	}

	/**
	 * Kept as static single instances so that removeCallbacks can cancel a pending post before
	 * postDelayed re-adds it. Several low-power packets arriving within 1 s therefore produce one
	 * event.
	 */
	private static final Runnable lowPowerTask = () -> EventBus.getDefault().post(new RopeV2Events.LowPowerEvent().setLowPower(true));
	private static final Runnable extremeLowPowerTask = () -> EventBus.getDefault().post(new RopeV2Events.LowPowerEvent().setExtremeLowPower(true));

	/**
	 * 手动开启蓝牙扫描
	 */
	@Override
	public void checkBleAndScan() {
		//蓝牙没打开，提醒打开蓝牙
		if (!BleManager.getInstance().isBluetoothEnabled()) {
			BleOffDialog dialog = new BleOffDialog(view.getActivity(), view.getContext().getString(R.string.ble_off), view.getContext().getResources().getString(R.string.ble_off_des));
			dialog.setPositiveButton(view.getContext().getString(R.string.ble_open), (dialogInterface, which) -> {
				dialog.dismiss();
				BleManager.getInstance().enableBluetooth();
				SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
			}).setNegativeButton(view.getContext().getString(R.string.cancel), (dialogInterface, which) -> {
				dialog.dismiss();
				SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
			}).show();

		} else if (!connected && !scanning) {  //若蓝牙未连接
			Logger.debug("todo", "startScanner");
			startScan();
		}
	}

	/**
	 * 是否有绑定绳子
	 */
	@Override
	public boolean isBindListEmpty() {
		List<RopeV2BindBean> bindList = BindDeviceStore.BoundDeviceCache.getBindList(view.getContext());

		// A null list and an empty list are both treated as having no bound rope.
		return bindList == null || bindList.size() == 0;
	}

	/**
	 * 加载 绑定的设备mac
	 */
	private void loadBindMacs() {
		// Cleared first so that ropes unbound since the last scan are no longer connected.
		bindMacList.clear();
		List<RopeV2BindBean> bindList = BindDeviceStore.BoundDeviceCache.getBindList(view.getContext());
		if (bindList != null) {
			for (RopeV2BindBean bindDevice : bindList) {
				bindMacList.add(bindDevice.getMacNo());
			}
		}
	}
	
	/**
	 * 加载历史跳绳统计数据
	 */
	@Override
	public void loadTotalData() {
		dataModel.getTotalData().subscribe(new Observer<HttpResponse<RopeV2StatisticPageBean.RopeStatisticBean>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {

			}

			@Override
			public void onNext(@NonNull HttpResponse<RopeV2StatisticPageBean.RopeStatisticBean> response) {
				if (response.getData() != null && response.getResult().getCode() == 0) {
					Logger.debug(logTag, "getTotalRopeData()成功：" + response.getData().getCount());
					if (view != null) view.setRopeData(response.getData(), RopeV2Enums.DateType.TOTAL);
				} else {
					Logger.error(logTag, "getTotalRopeData()失败：" + response.getResult());
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				Logger.error(logTag, "getTotalRopeData()出错：" + e.getMessage());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * 加载最近训练数据
	 */
	@Override
	public void loadRecentTrains() {
		// Uses the first entry of the user-id array as the user id for the request.
		dataModel.getRecentTrains(ScaleUtils.getUserIds(contextRef.get())[0]).subscribe(new Observer<HttpResponse<List<RopeV2CourseBean.CourseInfoBean>>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {

			}

			@Override
			public void onNext(@NonNull HttpResponse<List<RopeV2CourseBean.CourseInfoBean>> response) {
				if (response.getData() != null && response.getResult().getCode() == 0) {
					Logger.debug(logTag, "getRecentTrains()成功：" + response.toString());
					view.setRecentTrainsData(response.getData());
				} else {
					Logger.error(logTag, "getRecentTrains()失败：" + response.getResult());
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				Logger.error(logTag, "getRecentTrains()出错：" + e.getMessage());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * 加载跳绳课程数据
	 */
	@Override
	public void loadRopeCourses(int pageToLoad) {
		// pageToLoad is passed through unchanged; successful rows are appended to the view rather
		// than replacing earlier pages.
		dataModel.getRopeCourses(ScaleUtils.getUserIds(contextRef.get())[0], pageToLoad).subscribe(new Observer<HttpResponse<RopeV2CourseBean>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {

			}

			@Override
			public void onNext(@NonNull HttpResponse<RopeV2CourseBean> response) {
				if (response.getData() != null && response.getResult().getCode() == 0) {
					Logger.debug(logTag, "getRopeCourses()成功：" + response.getData().getRows().size());
					view.addRopeCoursesData(response.getData().getRows());
				} else {
					Logger.error(logTag, "getRopeCourses()失败：" + response.getResult());
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				Logger.error(logTag, "getRopeCourses()出错：" + e.getMessage());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * 绑定事件 event
	 */
	@Subscribe
	public void onBindStateEvent(RopeV2Event.BindStateEvent event) {
		// Code 200 marks the view as bound and refreshes the rope name only when a non-empty name
		// came with the event. Code 500 asks for binding only when the bind count is zero or
		// below. Other codes do nothing.
		if (event.getCode() == 200) {
			view.hasBindedBle();
			if (StringUtils.isNotEmpty(event.getName()))
				view.refreshRopeName(event.getName());
		} else if (event.getCode() == 500) {
			if (event.getBindCount() <= 0) {
				view.needBindBle();
			}
		}
	}

	/**
	 * 是否低电事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public void onLowPower(RopeV2Events.LowPowerEvent event) {
		// The low-battery dialog is suppressed while any of these four training or course-play
		// screens is running. The loop does not break early but gives the same result.
		List<String> names = new ArrayList<>();
		names.add(RopeV2NormalTrainActivity.class.getSimpleName());
		names.add(RopeV2ChallengeTrainActivity.class.getSimpleName());
		names.add(RopeV2GroupTrainActivity.class.getSimpleName());
		names.add(CoursePlayRopeV2Activity.class.getSimpleName());
		boolean needShow = false;
		for (String name : names) {
			if (AppTaskManager.getInstance().isActivityRunning(name)) {
				needShow = true;
			}
		}
		// The dialog is shown only when the event's low-power flag is set.
		if (!needShow && event.isLowPower()) {
			RopeErrorDialog.show(null, RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY, RopeErrorDialog::handleAction);
		}
	}

	/**
	 * 刷新离线数据的event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshRopeOfflineData(RopeV2Events.RefreshOfflineEvent event) {
		// Negative counts are ignored; zero is still passed to the view.
		if (event != null && event.getCount() >= 0) {
			view.refreshOfflineTips(event.getCount());
		}
	}

	/**
	 * 蓝牙event
	 */
	@Subscribe
	public void onBleStateEvent(BleEvents.BleStateEvent event) {
		// BLE on/off events are ignored unless the main rope activity is on top, so changes seen
		// while another screen is in front leave the flags and connection untouched.
		Activity topActivity = AppTaskManager.getInstance().getTopActivity();
		if (topActivity == null || !topActivity.getClass().getSimpleName().contains("RopeV2MainActivity")) {
			return;
		}
		// Both flags are reset here so that the next BLEON can pass the guard in checkBleAndScan
		// and start scanning again.
		if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
			connected = false;
			scanning = false;
			RopeLocalBluetoothInstance.Companion.getInstance().disconnect();
			view.onBleStateNoConn();
		} else if (event.getCode() == BleResponse.BleResponseCode.BLEON) {
			Logger.debug(logTag, "lumo:BleStateEvent 。。。。。。");
			checkBleAndScan();
		}
	}

	@Override
	public void onResult(BleResponse response) {
		// Only DISCONNECT, BLEDISCOVERED and SUCCESS are handled; other response codes are
		// ignored.
		if (response.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
			scanning = false;
			connected = false;
			view.onBleStateNoConn();
		} else if (response.getCode() == BleResponse.BleResponseCode.BLEDISCOVERED) {
			connected = true;
			scanning = false;
			view.onBleStateConned();
		} else if (response.getCode() == BleResponse.BleResponseCode.SUCCESS) {
			try {
				// The characteristic bytes are turned into a hex string, and RopeDataParser reads
				// the message type from that string.
				String result = ByteUtils.bytesToHex(response.getDeviceInfo().getCharacteristic().getValue());
				int whtat = RopeDataParser.getMessageType(result);
				// 7：有历史数据，15：设备信息（含电量）
				if (whtat == 7) {
					Timber.d("dana:WHAT_BLE_DRALEREX_HAS_HISTORY_DATA " + result, new Object[0]);

				} else if (whtat == 15) {
					Logger.debug("lumo", "mainPresenter result:" + result);
					LocalDevicesBean data = RopeDataParser.parseDeviceInfo(result);
					Timber.d("dana:设备信息！！！ " + result + " 电量 :" + data.getPower(), new Object[0]);

					// The MAC comes from the response, not from the parsed packet, and is set
					// before the info is saved as JSON.
					data.setMac(response.getDeviceInfo().getMac());
					RopeUpgradeHelper.Companion.saveDeviceInfo(view.getContext(), FDJsonUtil.toJson(data));
					RopeLocalBluetoothInstance.Companion.setPower(data.getPower());
					// The view gets the power multiplied by 20; a reported power of 3 becomes 60.
					view.refreshBattery(data.getPower() * 20);

					// A power of 1 schedules lowPowerTask and 0 schedules extremeLowPowerTask,
					// each 1000 ms later after cancelling any pending post.
					if (data.getPower() == 1) {
						Logger.debug(logTag, "低电量");
						AppTaskManager.getInstance().getHandler().removeCallbacks(lowPowerTask);
						AppTaskManager.getInstance().getHandler().postDelayed(lowPowerTask, 1000);
					}
					if (data.getPower() == 0) {
						Logger.debug(logTag, "极低电量");
						AppTaskManager.getInstance().getHandler().removeCallbacks(extremeLowPowerTask);
						AppTaskManager.getInstance().getHandler().postDelayed(extremeLowPowerTask, 1000);
					}

					// 延时1秒检查更新信息
					AppTaskManager.getInstance().postDelayed(new Runnable() {
						@Override
						public void run() {
							RopeUpgradeHelper ropeUpgradeHelper = new RopeUpgradeHelper();
							String mac = RopeLocalBluetoothInstance.Companion.getInstance().getConnectedDevice().getMac();
							String modelNo = RopeLocalBluetoothInstance.Companion.getInstance().getConnectedDevice().getModelNo();
							ropeUpgradeHelper.checkUpgrade(view.getContext(), mac, modelNo);
						}
					}, 1000);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 跳绳升级信息
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onUpGradeFileEvent(RopeEvents.UpgradeFileEvent data) {
		if (data == null)
			return;
		// Sticky, so the latest upgrade event is also delivered right after registration. Upgrade
		// info is parsed from the event content.
		HardwareUpgradeBean upgradeInfo = RopeUpgradeHelper.Companion.getUpgradeInfo(view.getContext(), data.getContent());
		AppTaskManager.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The marker is shown, with isHideRed(false), only when info exists and isUpdate()
				// is false; every other case hides it.
				if (upgradeInfo != null && !upgradeInfo.isUpdate()) {
					Logger.debug("lumo", "检查固件完成，show....!");
					view.isHideRed(false);
				} else if (upgradeInfo == null || upgradeInfo.isUpdate()) {
					view.isHideRed(true);
					Logger.debug("lumo", "检查固件完成，hide....!");
				}
			}
		});
	}

	/**
	 * Reverses the constructor: it unregisters the receiver, listeners and EventBus, stops the
	 * controller and disconnects the rope.
	 */
	public void release() {
		if (bleStateReceiver != null) {
			bleStateReceiver.unregister();
		}
		RopeLocalBluetoothInstance.Companion.getInstance().removeScanListener(scannerListener);
		RopeLocalBluetoothInstance.Companion.getInstance().removeResponseListener(this);

		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		RopeBleController.Companion.getInstance().stop();
		RopeLocalBluetoothInstance.Companion.getInstance().disconnect();
	}
}
