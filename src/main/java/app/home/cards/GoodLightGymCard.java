/*
 * Home-list card for bound devices. onCreateHolder inflates a DeviceMainViewHolder, starts a
 * device fetch, then wires clicks and registers on EventBus. fetchDevices keeps one
 * SimpleDisposableObserver at a time: it disposes the previous one and passes the list, or null on
 * failure, to the holder. Bind-request events re-fetch the list and config events forward the
 * tablet flag to the holder. onUnbind cancels the holder's float, disposes the observer and
 * unregisters. Guests get no request and a zero item height.
 */
package app.home.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.scale.R;

import analytics2.SensorsTracker;

import app.util2.ClickInterceptListener;

import app.device2.BindEvents;

import app.device.data.DeviceListRepository;

import events.AppEventTypes;

import app.list.holder.ExposureViewHolder;

import device.export.DeviceRouter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.ui.ActivityStack;

public class GoodLightGymCard extends ExposureViewHolder {

    public View rootView;
    public Context context;

    public LayoutInflater inflater;
    public DeviceListRepository deviceService;
    public DeviceMainViewHolder viewHolder;
    /**
     * The only live request, replaced in fetchDevices and disposed in onUnbind; null when there is
     * none.
     */
    private SimpleDisposableObserver<HttpResponse<List<DeviceMainListBean>>> deviceObserver;

    public GoodLightGymCard(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType() {
        return 203;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChanged(BindEvents.BindRequest event) {
        loadDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(AppEventTypes.ConfigChangedEvent configEvent) {
        // The event's isTablet value is passed through as the holder's visitor mode.
        applyConfigChange(configEvent.isTablet());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_good_light_gym;
    }

    @Override
    public boolean hasData() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        // All five views get listeners, but handleGymClick acts only on the ll_good_light_gym
        // view.
        bindClickListeners(viewHolder.goodLightGymLayout,
                viewHolder.device1Layout,
                viewHolder.device2Layout,
                viewHolder.device3Layout,
                viewHolder.device4Layout);
        // The isRegistered guard avoids a double registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Created before loadDevices, which subscribes to this repository.
        deviceService = new DeviceListRepository();
        inflater = LayoutInflater.from(parent.getContext());
        rootView = inflater.inflate(getLayoutId(), parent, false);
        // viewHolder has to exist before loadDevices, since the guest branch sets its height
        // directly.
        viewHolder = new DeviceMainViewHolder(rootView);
        loadDevices();
        initViews();
        return viewHolder;
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (viewHolder != null) {
            // Stops the holder's float before the card lets go of its views.
            viewHolder.cancelFloat();
        }
        if (deviceObserver != null) {
            deviceObserver.dispose();
            deviceObserver = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void applyConfigChange(boolean visitorMode) {
        if (viewHolder != null) {
            viewHolder.setVisitorMode(visitorMode);
        }
    }

    public final void loadDevices() {
        fetchDevices();
    }

    public final void fetchDevices() {
        if (isGuestUser()) {
            // Guests collapse the device area to zero height instead of requesting a list.
            viewHolder.setItemHeight(0);
            return;
        }
        // Disposing the previous observer stops an older response from arriving after a newer
        // request and overwriting its list.
        if (deviceObserver != null) {
            deviceObserver.dispose();
        }
        deviceObserver = new SimpleDisposableObserver<HttpResponse<List<DeviceMainListBean>>>(context) {
            @Override
            public void onNext(HttpResponse<List<DeviceMainListBean>> response) {
                super.onNext(response);
                // Only result code 0 with non-null data counts as success; for example, code 1 or
                // a null result passes null to the holder.
                if (response.getResult() != null && response.getResult().getCode() == 0 && response.getData() != null) {
                    updateDeviceList(response.getData());
                } else {
                    updateDeviceList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The superclass handling runs first, then the list is cleared by passing null.
                super.onError(e);
                updateDeviceList(null);
            }
        };
        deviceService.fetchBoundDevices().subscribe(deviceObserver);
    }

    public final void updateDeviceList(List<DeviceMainListBean> deviceList) {
        if (viewHolder != null) {
            viewHolder.bindDevices(deviceList);
        }
    }

    private void bindClickListeners(View... views) {
        if (views == null) {
            return;
        }
        VisitorInterceptType interceptType = isGuestUser()
                ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;
        // Null entries are skipped, and every view gets its own listener using the intercept mode
        // chosen once above.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new ClickInterceptListener(interceptType) {
                    @Override
                    public void onValidClick(View v) {
                        handleGymClick(v);
                    }
                });
            }
        }
    }

    public final void handleGymClick(View view) {
        // Any view whose id is not ll_good_light_gym is ignored.
        if (view.getId() != R.id.ll_good_light_gym) {
            return;
        }
        DeviceRouter.startDeviceMain(ActivityStack.getInstance().getTopActivity());
        // The analytics event is recorded after the device main screen has been started.
        SensorsTracker.getInstance().trackNamedEvent("HardbannerClick");
    }

}
