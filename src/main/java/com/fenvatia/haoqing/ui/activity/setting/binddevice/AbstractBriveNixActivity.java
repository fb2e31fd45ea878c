package com.fenvatia.haoqing.ui.activity.setting.binddevice;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.devicecontrol.BleDeviceHelper;
import app.logging.FileLogger;
import app.util7.StatusBarUtils;

import brivenix.BindDeviceManager;
import brivenix.BriveNixBean;
import brivenix.BriveNixBleLogic;
import brivenix.BriveNixRequest;

import app.scale.config.ScaleModels;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.CycleRing;

/**
 * Base for the clock screens. It holds the scale (BLE) client and the cloud client and keeps a
 * local copy of the shared current clock. ClockEvents.IntHolder(1) means the clock changed and
 * IntHolder(2) means the ring list changed; onBriveNixEvent refreshes the copy on either.
 */
public abstract class AbstractBriveNixActivity extends YmBasicActivity {

    public BriveNixBleLogic deviceClient;
    public BriveNixRequest cloudClient;

    public BriveNixBean clockInfo; //闹钟信息,这个在创建的时候就要赋值，来自蓝牙设备或者云端
    public CycleRing firstRingBean; //这个在创建的时候就要赋值，来自云端

    public final String TAG = "AbstractBriveNixActivity";

    public abstract void clockInfoHaveChange();

    public void RingsListHaveChange() {

    }

    /**
     * If no ring matches, the device number itself is returned as the cloud id.
     */
    public static int getCouldMusicId(int deviceMusicId) {
        int defaultCouldMusicId = deviceMusicId;
        return getCouldMusicId(deviceMusicId, defaultCouldMusicId);
    }

    /**
     * Maps a device ring number (a ring's progress) to its cloud id. The first match wins. A null
     * list or no match returns the default.
     */
    public static int getCouldMusicId(int deviceMusicId, int defaultCouldMusicId) {
        ArrayList<CycleRing> mRings = BindDeviceManager.getInstance().getClockList();
        if (mRings != null) {
            for (CycleRing c : mRings) {
                if (deviceMusicId == c.getProgress()) {
                    return c.getId();
                }
            }
        }
        return defaultCouldMusicId;
    }

    /**
     * If the manager already holds a clock, this screen works on a clone of it rather than the
     * shared instance. Otherwise the clock is fetched from the cloud and delivered through event
     * 1.
     */
    public void getCloudClockInfo() {
        if (cloudClient == null) {
            return;
        }
        BriveNixBean cloudClockInfo = BindDeviceManager.getInstance().getCurrentClock();
        if (cloudClockInfo == null) {
            cloudClient.fetchClock(new BriveNixRequest.RequestCallback2() {
                @Override
                public void onSuccess(HttpResponse response) {

                }

                @Override
                public void onClockLoaded(BriveNixBean info) {
                    BriveNixBean briveNixBean = BindDeviceManager.getInstance().getCurrentClock();
                    // When not connected or no scale data exists yet, the cloud result replaces
                    // the clock, even if it is null. Once scale data is held, only the cloud clock
                    // id is copied into it, so the settings read from the scale are kept.
                    if (!BindDeviceManager.getInstance().getConnected() || briveNixBean == null) {
                        BindDeviceManager.getInstance().setCurrentClock(info);
                    } else {
                        if (info != null) {
                            //已有蓝牙连接的数据时，用云端的clockid更新并通知更新
                            briveNixBean.setClockId(info.getClockId());
                            BindDeviceManager.getInstance().setCurrentClock(briveNixBean);
                        }
                    }

                    // Posted even when info is null. The subscriber ignores event 1 while the
                    // current clock is null.
                    EventBus.getDefault().post(new ScaleModels.IntHolder(1));
                }
            });
        } else {
            try {
                clockInfo = (BriveNixBean) cloudClockInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * finish() only schedules closing, so execution continues below.
     */
    public void getBriveNixInfo() {
        if (!BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
            finish();
        }
        if (deviceClient == null) {
            return;
        }
        // The scale is queried only while the manager is not marked connected or no local clock
        // exists yet.
        if (!BindDeviceManager.getInstance().getConnected() || clockInfo == null) {
            FileLogger.info(TAG, "已连接称准备从称拿数据");
            deviceClient.queryClock(new BriveNixBleLogic.OperationCallback() {
                @Override
                public void onResult(boolean success, Object info) {

                    if (info != null && info instanceof BriveNixBean) {
                        BriveNixBean manager = (BriveNixBean) info;
                        if (clockInfo != null) {
                            // Carries the clock id already held locally onto the scale result.
                            manager.setClockId(clockInfo.getClockId());
                        }
                        BindDeviceManager.getInstance().setCurrentClock(manager);
                        EventBus.getDefault().post(new ScaleModels.IntHolder(1));
                        // Marked connected only after a successful read. Later calls with a
                        // clockInfo set skip the query.
                        BindDeviceManager.getInstance().setConnected(true);
                    }
                }
            });
        }
    }

    public void getFirstRingBean() {
        if (cloudClient == null) {
            return;
        }
        firstRingBean = BindDeviceManager.getInstance().getDefaultMusic();
        if (firstRingBean == null) {
            cloudClient.fetchClockList(new BriveNixRequest.RequestCallback2() {
                @Override
                public void onSuccess(HttpResponse response) {

                }

                @Override
                public void onListLoaded(ArrayList<CycleRing> list) {
                    BindDeviceManager.getInstance().setClockList(list);
                    EventBus.getDefault().post(new ScaleModels.IntHolder(2));
                }
            });
        }
    }

    /**
     * Builds defaults only when no clock exists and a default ring is known. Otherwise it returns
     * clockInfo unchanged, which may still be null. The cycle string has seven digits, one per
     * entry of R.array.one_week.
     */
    public BriveNixBean getFirstSetClock(int status) {
        if (clockInfo == null && firstRingBean != null) { //第一次设置这个数据
            clockInfo = new BriveNixBean();
            clockInfo.setDuId((int) BleDeviceHelper.getCurrentDevice().getBindId());
            clockInfo.setAlertTime("07:00");
            clockInfo.setCycleType("0111110");
            clockInfo.setMusicId(firstRingBean.getId());
            clockInfo.setStatus(status);
        }
        return clockInfo;
    }

    public String getMusicNameAcordId(int id) {
        // Returns "" when the id is not in the list or the list is null.
        String musicName = "";
        //根据id去找name
        ArrayList<CycleRing> mRings = BindDeviceManager.getInstance().getClockList();
        if (mRings != null) {
            for (CycleRing c : mRings) {
                if (id == c.getId()) {
                    musicName = c.getName();
                    break;
                }
            }
        }
        return musicName;
    }

    public void onBackClick(View v) {
        onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceClient = new BriveNixBleLogic();
        // A window feature must be requested before any content is added. Subclasses call
        // setContentView only after this returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cloudClient = new BriveNixRequest((int) BleDeviceHelper.getCurrentDevice().getBindId());
        deviceClient.init(this);

        //开始请求数据吧
        getCloudClockInfo();
        getFirstRingBean();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (deviceClient != null) {
            deviceClient.release();
        }
        super.onDestroy();
    }

    // 1: 闹钟信息已更新 2: 铃声列表已更新
    @Subscribe
    public void onBriveNixEvent(ScaleModels.IntHolder intHolder) {
        if (intHolder.getValue() == 1) {
            BriveNixBean mBriveNixBean = BindDeviceManager.getInstance().getCurrentClock();
            if (mBriveNixBean != null) {
                try {
                    clockInfo = (BriveNixBean) mBriveNixBean.clone();
                    clockInfoHaveChange();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

        } else if (intHolder.getValue() == 2) {
            firstRingBean = BindDeviceManager.getInstance().getDefaultMusic();
            RingsListHaveChange();
        }
    }

}
