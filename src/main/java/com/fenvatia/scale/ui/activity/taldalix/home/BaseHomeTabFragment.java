/*
 * Base for home tab fragments: it inflates the subclass layout, binds views, then calls the
 * subclass's no-argument onCreate hook. From onCreate to onDestroy it listens on the default
 * EventBus for sticky bind events, which it forwards to bindDeviceEvent, and for connection state
 * events, which it stores in bleState. The sendBleDate hook runs when the fragment resumes while
 * its tab is the stored selected tab. It also runs when the fragment becomes visible while the
 * last known state is neither starting connection nor disconnected. Subclasses supply the layout
 * id, tab position and onCreate hook.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.scale.common.event.BleEvents;
import logging.Logger;
import com.fenvatia.scale.ui.activity.menstruation.db.TabPositionStore;
import com.fenvatia.scale.ui.activity.taldalix.db.HomeDbHelper;
import com.fenvatia.scale.ui.base.BaseMVPFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类Fragment
 */
public abstract class BaseHomeTabFragment extends BaseMVPFragment {

    private View rootView;
    HomeDbHelper dataHelper;
    //页面是否已经显示
    boolean resumed;
    //当前设备是否已绑定
    boolean bleBound;
    //设备连接状态
    public BleResponse.BleResponseCode bleState = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHelper = new HomeDbHelper();
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.info("scaleapp", "tabfragment setUserVisibleHint " + isVisibleToUser);
        // With bleState still null (no state event received yet), STARTCONN or DISCONNECT, nothing
        // is sent; any other state triggers sendBleDate.
        if (isVisibleToUser && bleState != null && bleState != BleResponse.BleResponseCode.STARTCONN && bleState != BleResponse.BleResponseCode.DISCONNECT) {
            Logger.info("scaleapp", "tabfragment sendBleDate");
            sendBleDate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Unlike setUserVisibleHint, this path ignores bleState and sends whenever the tab
        // position matches.
        if (TabPositionStore.getSelectedTab() == getTabPosition())
            sendBleDate();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
        bindButterknife(rootView);
        // Called after binding so the subclass hook can use bound views; this is the abstract
        // hook, not the lifecycle onCreate(Bundle).
        onCreate();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting to DISCONNECT makes any later visibility change skip sendBleDate.
        bleState = BleResponse.BleResponseCode.DISCONNECT;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Being sticky, the last posted bind event is delivered right at registration, so bleBound is
     * set without waiting for a new event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void bleIsBindEvent(BleEvents.BleBindEvent event) {
        bleBound = event.isBind();
        bindDeviceEvent(bleBound);
    }

    /**
     * Not sticky and using the default posting thread, so bleState stays null until the next event
     * and is written on whichever thread posts it.
     */
    @Subscribe
    public void bleStateEvent(BleEvents.BleStateEvent event) {
        Logger.debug("BaseHomeTabFragment + lena", "bleStateEvent = " + event.getState());
        bleState = event.getState();
    }

    /**
     * 设备绑定 或 解绑事件
     *
     * @param isBind 是否绑定
     */
    public void bindDeviceEvent(boolean isBind) {
    }

    /**
     * 布局Id
     */
    public abstract int getLayoutId();

    /**
     * 在onCreateView 中布局绑定后调用
     */
    public abstract void onCreate();

    /**
     * 发送设备数据到设备
     */
    public void sendBleDate() {
    }

    /**
     * 对应的TabId
     */
    public abstract int getTabPosition();
}
