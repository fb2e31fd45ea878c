/*
 * Base activity for the alarm screens that keeps a working copy of the scale's alarm in step with
 * a shared ClockInfoManager cache, the cloud API and the connected device. onCreate registers on
 * EventBus, attaches the device sender, then loads the cloud alarm and the first ring. A fetch
 * result goes into the cache and is announced by a ClockChangedEvent, type 1 for the alarm and
 * type 2 for the rings. onBriveNixEvent then copies the cache into currentClock or firstRing and
 * calls the subclass hooks. getBriveNixInfo reads the alarm from the scale, and the static helpers
 * translate ring ids through the cached ring list.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import app.devicecontrol.BleDeviceHelper;
import android.os.Bundle;

import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ClockInfoManager;
import unnamed.CloudClockApi;
import unnamed.DeviceClockInfo;
import unnamed.DeviceClockSender;
import unnamed.DeviceManager;
import unnamed.EventMessages;
import logging.Logger;
import unnamed.RingsAdapter;

/**
 * 所有闹钟要更新、编辑、删除的界面都需要继承此类
 * 子类只需实现 clockInfoHaveChange 方法即可
 * 同时实现 RingsListHaveChange 方法，如果设备给定的铃声发生改变
 */

public abstract class AbstractBriveNixActivity extends FenvatiaBaseActivity {


    /**
     * Used as the log tag by getBriveNixInfo.
     */
    final protected String className = "AbstractBriveNixActivity";
    // 云服务的api
    protected CloudClockApi cloudApi;
    // 设备发送服务
    protected DeviceClockSender deviceSender;

    // 当前云端读回的闹钟数据
    protected DeviceClockInfo currentClock;
    // 当前云端的第一个铃声
    protected RingsAdapter.RingItem firstRing;


    /**
     * Called after a type-1 event, once currentClock holds a fresh clone of the cached alarm.
     */
    public abstract void clockInfoHaveChange();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceSender = new DeviceClockSender();
        // EventBus refuses a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The bind id is narrowed to int. A current device must exist here, or this call fails
        // before any loading starts.
        cloudApi = new CloudClockApi((int) BleDeviceHelper.getCurrentDevice().getBindId());
        deviceSender.attach(this);
        // These two calls return at once while cloudApi is null, so they must run after cloudApi
        // is assigned.
        getCloudClockInfo();
        getFirstRingBean();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (deviceSender != null) {
            deviceSender.detach();
        }
        super.onDestroy();
    }

    /**
     * 设备指定的铃声发生改变
     */
    public void RingsListHaveChange() {
    }

    /**
     * 当云数据改变的时候
     */
    @Subscribe
    public void onBriveNixEvent(EventMessages.ClockChangedEvent event) {
        // Type 1 is posted after the alarm in the cache changes, and type 2 after the ring list
        // changes. Any other type is ignored.
        if (event.getType() == 1) {
            DeviceClockInfo info = ClockInfoManager.getInstance().getClockInfo();
            if (info == null) {
                return;
            }
            // 根据云的数据变化更新当前数据
            try {
                // currentClock receives a clone, not the cached reference. If cloning fails,
                // currentClock keeps its old value and the hook is not called.
                currentClock = (DeviceClockInfo) info.clone();
                clockInfoHaveChange();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else if (event.getType() == 2) {
            // 铃声数据改变
            firstRing = ClockInfoManager.getInstance().getFirstRing();
            // firstRing may still be null if the fetched list was empty.
            RingsListHaveChange();
        }
    }

    /**
     * 获取云端的闹钟信息
     */
    public void getCloudClockInfo() {
        if (cloudApi == null) {
            return;
        }
        // On a cache hit, no request is made and no event is posted, so clockInfoHaveChange is not
        // called for this initial copy.
        DeviceClockInfo info = ClockInfoManager.getInstance().getClockInfo();
        if (info == null) {
            cloudApi.fetchClockInfo(new CloudClockApi.CloudClockCallback() {
                @Override
                public void onClockInfo(DeviceClockInfo clock) {
                    DeviceClockInfo clockinfo = ClockInfoManager.getInstance().getClockInfo();
                    // If the scale's alarm was already loaded into the cache, its settings win and
                    // only the cloud clock id is copied onto it. Otherwise the cloud result
                    // replaces the cache, even when it is null.
                    if (ClockInfoManager.getInstance().isLoadedFromDevice() && clockinfo != null) {
                        if (clock != null) {
                            clockinfo.setClockId(clock.getClockId());
                            ClockInfoManager.getInstance().setClockInfo(clockinfo);
                        }
                    } else {
                        ClockInfoManager.getInstance().setClockInfo(clock);
                    }
                    // Posted in every case. If the cache ended up null, the handler simply
                    // returns.
                    EventBus.getDefault().post(new EventMessages.ClockChangedEvent(1));
                }

                @Override
                public void onResponse(HttpResponse response) {
                }
            });
        } else {
            try {
                currentClock = (DeviceClockInfo) info.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取设备里面保存的闹钟
     */
    public void getBriveNixInfo() {
        if (!DeviceManager.isConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
            finish();
        }
        if (deviceSender == null) {
            return;
        }

        // Reads from the scale only while the device alarm has not yet been loaded, or while there
        // is no working copy.
        if (!ClockInfoManager.getInstance().isLoadedFromDevice() || currentClock == null) {
            Logger.i(className, "已连接称准备从称拿数据");
            deviceSender.readClock(new DeviceClockSender.BriveNixCallback() {
                @Override
                public void onResult(boolean isSuccess, Object rawData) {
                    // isSuccess is not checked. Only a DeviceClockInfo payload is used, and
                    // anything else is dropped silently.
                    if (rawData != null && rawData instanceof DeviceClockInfo) {
                        // 读取设备数据成功
                        DeviceClockInfo clockInfo = (DeviceClockInfo) rawData;

                        DeviceClockInfo tmp = currentClock;

                        // 从设备中获取回来的闹钟id与其他属性都没关联
                        if (tmp != null) {
                            // The alarm read from the scale carries no cloud id, so the id of the
                            // current working copy is kept on it.
                            clockInfo.setClockId(tmp.getClockId());
                        }
                        ClockInfoManager.getInstance().setClockInfo(clockInfo);
                        EventBus.getDefault().post(new EventMessages.ClockChangedEvent(1));

                        // The flag is set after the event is posted, so subscribers that run
                        // during the post still see it as false.
                        ClockInfoManager.getInstance().setLoadedFromDevice(Boolean.TRUE);
                    }
                }
            });
        }
    }

    public static int getCouldMusicId(int deviceMusicID) {
        return getCouldMusicId(deviceMusicID, deviceMusicID);
    }

    /**
     * 通过设备的铃声ID获取云端的铃声ID
     */
    public static int getCouldMusicId(int deviceMusicId, int defId) {
        // Returns the cloud id of the first cached ring whose device id matches, or defId when no
        // rings are cached or none match. For example, with a single ring having device id 3 and
        // cloud id 12, the one-argument form maps 3 to 12 and returns 5 unchanged for 5.
        ArrayList<RingsAdapter.RingItem> items = ClockInfoManager.getInstance().getRings();
        if (items == null) {
            return defId;
        }

        for (RingsAdapter.RingItem item : items) {
            if (deviceMusicId == item.getDeviceRingId()) {
                return item.getCloudRingId();
            }
        }
        return defId;
    }


    /**
     * 通过铃声ID获取显示给用户看的文字
     */
    public String getMusicNameAcordId(int redId) {
        // The id is compared with the cloud ring id, not the device ring id. The result is an
        // empty string when no rings are cached or none match.
        String res = "";
        ArrayList<RingsAdapter.RingItem> items = ClockInfoManager.getInstance().getRings();
        if (items == null) {
            return res;
        }

        for (RingsAdapter.RingItem item : items) {
            if (redId == item.getCloudRingId()) {
                res = item.getName();
                break;
            }
        }
        return res;
    }

    /**
     * 获取一条铃声信息
     */
    public void getFirstRingBean() {
        if (cloudApi == null) {
            return;
        }
        // When no first ring is cached, the whole ring list is fetched and cached. A type-2 event
        // then makes onBriveNixEvent read firstRing back from the cache.
        firstRing = ClockInfoManager.getInstance().getFirstRing();
        if (firstRing == null) {
            cloudApi.fetchRings(new CloudClockApi.CloudClockCallback() {
                @Override
                public void onRings(ArrayList<RingsAdapter.RingItem> rings) {
                    ClockInfoManager.getInstance().setRings(rings);
                    EventBus.getDefault().post(new EventMessages.ClockChangedEvent(2));
                }

                @Override
                public void onResponse(HttpResponse response) {
                }
            });
        }
    }

    /**
     * 获取第一次设置时候的默认闹钟
     */
    public DeviceClockInfo getFirstSetClock(int status) {
        // Builds a default alarm only when none exists and a first ring is known: 07:00, cycle
        // "0111110" (slots 1 to 5 set), the first ring's cloud id, the given status and the
        // current bind id. It returns null when both currentClock and firstRing are null.
        if (currentClock == null) {
            if (firstRing != null) {
                currentClock = new DeviceClockInfo();
                currentClock.setBindId((int) BleDeviceHelper.getCurrentDevice().getBindId());
                currentClock.setTime("07:00");
                currentClock.setCycle("0111110");
                currentClock.setRingId(firstRing.getCloudRingId());// 这里用云端的铃声id即可
                currentClock.setStatus(status);
            }

        }
        return currentClock;
    }

}
