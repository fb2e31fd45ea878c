/*
 * Base for home tab fragments that follows BLE binding and connection state through sticky
 * EventBus events and pushes data through the overridable sendBleData hook. onCreate builds the
 * data recorder and registers with the bus, and onCreateView inflates the subclass layout before
 * calling the no-argument onCreate hook. On resume, data is sent only when the app-wide current
 * tab equals getTabIndex. On becoming visible, data is sent only when the last connection code is
 * neither STARTCONN nor DISCONNECT. onDestroy forces the code to DISCONNECT and unregisters.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixDataRecorder;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import logging.Logger;
import state.AppStateUtil;

public abstract class BaseHomeTabFragment extends BaseMVPFragment {

    public View rootView3;

    public abstract int getTabIndex();

    public abstract void onCreate();

    public abstract int getLayoutId();

    TaldalixDataRecorder dbHelper;

    boolean resumed;

    boolean bleBound;

    public BleResponse.BleResponseCode bleResponseCode = null;

    public void sendBleData() {
    }

    /**
     * Sticky, so a bind event posted before this fragment registered is still delivered on
     * register; MAIN keeps onBleBindChanged on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void bleIsBindEvent(EventBusEvents.BleBindEvent event) {
        bleBound = event.isBind();
        onBleBindChanged(bleBound);
    }

    public void onBleBindChanged(boolean bind) {

    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; the stored code is
     * read later by setUserVisibleHint.
     */
    @Subscribe(sticky = true)
    public void bleStateEvent(LogicEvents.BleStateEvent event) {
        Logger.debug("BaseHomeTabFragment + mira", "bleStateEvent = " + event.getCode());
        bleResponseCode = event.getCode();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new TaldalixDataRecorder();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView3 = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
        // The subclass hook runs after rootView3 is assigned, so it can look up its views there.
        onCreate();
        return rootView3;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // DISCONNECT is one of the codes setUserVisibleHint refuses to send on.
        bleResponseCode =BleResponse.BleResponseCode.DISCONNECT;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // Example: if the current tab is 2, only the tab fragment whose getTabIndex returns 2
        // sends on resume.
        if (AppStateUtil.getCurrentTab() == getTabIndex()) {
            sendBleData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e("acme", "tabfragment setUserVisibleHint "+isVisibleToUser);
        // A null code means no BleStateEvent has arrived yet, which also blocks sending.
        if (isVisibleToUser ){
            // Only push data once a BLE connection is actually established
            if(bleResponseCode!=null && bleResponseCode != BleResponse.BleResponseCode.STARTCONN&& bleResponseCode != BleResponse.BleResponseCode.DISCONNECT) {
                Logger.e("acme", "tabfragment sendBleDate");
                sendBleData();
            }
        }
    }
}
