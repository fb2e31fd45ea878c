package com.fenvatia.scale.ui.activity.main.setting.weightscale;

import com.fenvatia.blesdk.bluetooh.BleUserbaseSender;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.statistics.tracker.events.EventTracker;
import com.fenvatia.scale.net.ApiCallback;
import com.fenvatia.scale.net.AppInitializer;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads and changes the current user's unit. init() loads the user and must run before changeUnit.
 */
public class WeightscalePresenter implements WeightscaleContract.Presenter {
    private WeightscaleContract.View2 view;
    private UserBase userBase;
    private AppInitializer api = null;

    public WeightscalePresenter(WeightscaleContract.View2 view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        userBase = UserManager.getInstance().getCurrentUser();
        api = new AppInitializer(view.getAppContext());
    }

    @Override
    public void changeUnit(int newUnit) {

        // Returns early when the unit equals the stored one, so programmatic checks from the view
        // cause no save and no event.
        if (newUnit != userBase.getUnit()) {
            saveUnit(newUnit);

            switch (newUnit) {
                case 1:
                    EventTracker.trackEvent("c_set_kg");
                    break;
                case 2:
                    EventTracker.trackEvent("c_set_bang");
                    break;
                case 3:
                    EventTracker.trackEvent("c_set_jin");
                    break;
                default:
                    break;
            }
        }
    }

    private void saveUnit(int unitType) {

        userBase.setUnit((short) unitType);
        // Marks the user as not yet synced with the scale before the local save.
        userBase.setSyncBle(false);
        UserManager.getInstance().saveUser(userBase);
        UserManager.getInstance().updateUserInfo(userBase.getUserId(),
                                                 UserManager.getInstance().getUserCode(), userBase.getUserName(), userBase.getRealName(), userBase.getUnit());
        // The local save happens first. The scale gets the new user data only after the server
        // accepts the update, and only while the view is still alive.
        api.updateUser(userBase, new ApiCallback<HttpResponse>() {

            @Override
            public void onSuccess(HttpResponse response) {
                super.onSuccess(response);
                if (view.isok()) {
                    BleUserbaseSender.send(view.getAppContext(), null, userBase.getBleUserbase());
                }
            }
        });
    }


}
