/*
 * Handles the current user's choice of weight unit. init loads the user and builds an account
 * service. changeUnit, given a code different from the saved unit, stores the new unit locally,
 * updates the user info, sends an edit to the server and logs an analytics event for the code.
 * init must run before changeUnit, because both fields it sets are used there.
 */
package com.fenvatia.scale.ui.activity.main.setting.weightscale;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.service.AccountService;

import app.alert3.BaseAlertListener;
import unnamed.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public class WeightscalePresenter implements WeightscaleContract.Presenter {
    private WeightscaleContract.View2 view;
    /**
     * Current user loaded by init; changeUnit compares against this object and saves through it.
     */
    private UserBase userBase;
    private AccountService api = null;

    public WeightscalePresenter(WeightscaleContract.View2 view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        // Removes this presenter from the default EventBus when the screen is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        userBase = UserManager.getInstance().getCurrentUser();
        api = new AccountService(view.getAppContext());
    }

    @Override
    public void changeUnit(int newUnit) {

        // Example: with saved unit 1, a new code of 2 passes this check, saves 2 and logs
        // c_set_bang; a new code of 1 does nothing at all.
        if (newUnit != userBase.getUnit()) {
            saveUnit(newUnit);

            switch (newUnit) {
                case 1:
                    AnalyticsTracker.onEvent("c_set_kg");
                    break;
                case 2:
                    AnalyticsTracker.onEvent("c_set_bang");
                    break;
                case 3:
                    AnalyticsTracker.onEvent("c_set_jin");
                    break;
                default:
                    break;
            }
        }
    }

    private void saveUnit(int unitType) {

        // Narrowed to short for storage; the codes this presenter handles run from 1 to 3.
        userBase.setUnit((short) unitType);
        userBase.setSyncBle(false);
        UserManager.getInstance().saveUser(userBase);
        UserManager.getInstance().updateUserInfo(userBase.getUserId(),
                                                 UserManager.getInstance().getPUId(), userBase.getUserName(), userBase.getRealName(), userBase.getUnit());
        // The local save happens first, then the server's copy is edited; the user stays marked
        // as not synced with the scale, as the program's own unit setting leaves it.
        api.editUser(userBase, new BaseAlertListener<HttpResponse>() {
        });
    }


}
