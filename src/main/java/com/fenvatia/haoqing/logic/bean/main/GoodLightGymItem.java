/*
 * Drives a home-screen card that lists the user's bound devices under a banner that opens the
 * device screen. onCreateHolder creates the repository, inflates the layout and fetches the device
 * list, then calls onHide to attach click listeners and register on EventBus. Device data flows
 * from DeviceListRepository into the view holder through bindDevices, which gets null on any
 * failure; guests skip the request and the card height is set to 0. Bind-request events refetch
 * the list, and config events switch the holder's compact mode.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import events.AppEventTypes.ConfigChangedEvent;
import app.device2.BindEvents;
import device.export.DeviceRouter;
import app.device.data.DeviceListRepository;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.R;
import app.util2.ClickInterceptListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodLightGymItem extends AbstractMainCard {

    //view变量
    private Context context;
    /**
     * Created in onCreateHolder; fetchDevices and onHide use it without a null check, so both must
     * run after it is set.
     */
    private GoodLightGymViewHolder viewHolder;
    private LayoutInflater inflater;
    private View itemView;
    private DeviceListRepository devicePresenter;

    public GoodLightGymItem(View view) {
        super(view);
    }

    /**
     * Success needs a non-null result with code 0 and non-null data; any other response, or an
     * error, hands null to the holder.
     */
    private void fetchDevices() {
        boolean isLogin = !isGuestUser();
        if (!isLogin) {
            viewHolder.setItemHeight(0);
            return;
        }
        devicePresenter.fetchBoundDevices().subscribe(new SimpleDisposableObserver<HttpResponse<List<DeviceMainListBean>>>(context) {

            @Override
            public void onNext(HttpResponse<List<DeviceMainListBean>> response) {
                super.onNext(response);
                if (response.getResult() != null && response.getResult().getCode() == 0 && response.getData() != null) {
                    bindDevices(response.getData());
                } else {
                    bindDevices(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bindDevices(null);
            }
        });
    }

    /**
     * Only the view with id ll_good_light_gym opens the device screen and is tracked; clicks on
     * the device rows reach here but change nothing.
     */
    private void onBannerClick(View view) {
        if (view.getId() == R.id.ll_good_light_gym) {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            DeviceRouter.startDeviceMain(activity);
            SensorsTracker.getInstance().trackClick("HardbannerClick");
        }
    }

    private void bindDevices(List<DeviceMainListBean> devices) {
        if (viewHolder != null) {
            viewHolder.bind(devices);
        }
    }

    private void refreshDevices() {
        fetchDevices();
    }

    private void applyConfigFlag(boolean second) {
        if (viewHolder != null) {
            viewHolder.setCompactMode(second);
        }
    }

    /**
     * Each non-null view gets its own listener, with an intercept type that reflects the guest
     * state at call time; null entries are skipped.
     */
    private void bindClickListeners(View... views) {
        if (views == null) {
            return;
        }
        VisitorInterceptType type = isGuestUser() ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new ClickInterceptListener(type) {
                    @Override
                    public void onValidClick(View v) {
                        onBannerClick(v);
                    }
                });
            }
        }
    }

    @Override
    public int getCardType() {
        return 203;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(ConfigChangedEvent event) {
        // The event's tablet flag is passed on as the holder's compact-mode switch.
        applyConfigFlag(event.isTablet());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChanged(BindEvents.BindRequest event) {
        refreshDevices();
    }

    @Override
    public int getPriority() {
        // onCreateHolder inflates the layout resource returned here.
        return R.layout.item_good_light_gym;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    @Override
    public void onHide() {
        super.onHide();
        bindClickListeners(viewHolder.gymLayout,
                viewHolder.device1Layout, viewHolder.device2Layout, viewHolder.device3Layout,
                viewHolder.device4Layout);
        // The check is needed because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        devicePresenter = new DeviceListRepository();
        inflater = LayoutInflater.from(context);
        itemView = inflater.inflate(getPriority(), parent, false);
        viewHolder = new GoodLightGymViewHolder(itemView);
        // Runs after viewHolder is assigned, since the guest path of fetchDevices uses it
        // directly.
        refreshDevices();
        onHide();
        return viewHolder;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Stops the holder's animation before unregistering from events.
        if (viewHolder != null) {
            viewHolder.stopAnimation();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
