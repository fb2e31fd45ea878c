/*
 * Base class for the home screen's tab pages, which send BLE data when they become the active
 * page. onCreate registers the fragment with EventBus, and onCreateView inflates the subclass
 * layout before calling the abstract onCreate() hook. Bind-state and BLE-state events update
 * isBound and bleState. onResume and setUserVisibleHint then decide whether to call sendBleData:
 * onResume compares the globally stored tab index with getTabIndex, and setUserVisibleHint checks
 * bleState.
 */
package app.home2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.FileLogger;
import app.share.ShareHolders;
import app.device2.BindEvents;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixModel;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;

import app.device.DeviceStatusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseHomeTabFragment extends BaseMVPFragment {

    public View rootView2;
    public TaldalixModel database;
    /**
     * Stays null until the first BLE state event arrives, and while it is null setUserVisibleHint
     * sends nothing.
     */
    public BleResponse.BleResponseCode bleState = null;
    public boolean isBound = false;
    public boolean isResumed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new TaldalixModel();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = rootView2 = LayoutInflater.from(getContext()).inflate(getLayoutRes(), container, false);
        // Subclass setup runs after rootView2 (rootView to some subclasses) is assigned, so it can look up child views.
        onCreate();
        return rootView2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the link as disconnected so that a later visibility change on this instance no
        // longer sends data.
        bleState = BleResponse.BleResponseCode.DISCONNECT;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // HomeFragment's tab listener writes the current tab, so of several resumed pages only the
        // selected one sends.
        if (DeviceStatusUtils.getCurrentTab() == getTabIndex()) {
            sendBleData();
        }
    }

    public void sendBleData() {
    }

    public void onBindStateChanged(boolean isBound) {
    }

    /**
     * Because this is sticky, a newly registered tab at once receives the last posted bind state,
     * on the main thread, before onBindStateChanged runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void bleIsBindEvent(BindEvents.BindStateEvent event) {
        isBound = event.isBound();
        onBindStateChanged(isBound);
    }

    /**
     * Default thread mode, so this runs on whichever thread posted the holder.
     */
    @Subscribe
    public void bleStateEvent(ShareHolders.ResponseHolder message) {
        FileLogger.debug("BaseHomeTabFragment + sam", "bleStateEvent = " + message.getCode());
        bleState = message.getCode();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FileLogger.error("acme", "tabfragment setUserVisibleHint " + isVisibleToUser);
        if (isVisibleToUser) {
            // Sends only once a state is known and it is neither STARTCONN nor DISCONNECT; for
            // example, a null bleState or DISCONNECT skips the send.
            if (bleState != null && bleState != BleResponse.BleResponseCode.STARTCONN && bleState != BleResponse.BleResponseCode.DISCONNECT) {
                FileLogger.error("acme", "tabfragment sendBleDate");
                sendBleData();
            }
        }
    }

    /**
     * Called from onCreateView after the layout is inflated, so implementations can look up views
     * in rootView2.
     */
    public abstract void onCreate();

    public abstract int getLayoutRes();

    public abstract int getTabIndex();
}
