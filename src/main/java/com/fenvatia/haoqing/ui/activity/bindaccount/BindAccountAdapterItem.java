/*
 * Drives one row of an account-binding list, where a title, an icon and a switch show a
 * BindAccountBean. The owner calls bind with a bean. Turning the switch on for an unbound account
 * posts a bind request on the default EventBus. Turning it off for a bound account opens a confirm
 * dialog, and confirming posts an unbind request with the current user. Each holder registers
 * itself on the bus when it is built and redraws its row from the bean when a bind result of its
 * own type arrives. A cancelled or refused unbind also redraws from the bean, so the switch snaps
 * back.
 */
package com.fenvatia.haoqing.ui.activity.bindaccount;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.export.AccountEvents;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.BindAccountInfo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.thirdparty.ThirdPartyLogicManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindAccountAdapterItem extends RecyclerView.ViewHolder {

    /**
     * These texts are read once from the application resources when the class loads, not once per
     * row.
     */
    private static final String BIND_TEXT = BaseApplication.mContext.getResources().getString(R.string.account_bind);
    private static final String UNBIND_TEXT = BaseApplication.mContext.getResources().getString(R.string.account_unbind);
    private static final String CONFIRM_TEXT = BaseApplication.mContext.getResources().getString(R.string.btnYes);
    private static final String CANCEL_TEXT = BaseApplication.mContext.getResources().getString(R.string.btnCancel);
    public TextView titleView;
    public ImageView iconView;
    Switch bindSwitch;
    private final Context context;
    /**
     * Set by bind; the methods that read it expect bind to have run first.
     */
    private BindAccountBean bean;

    public BindAccountAdapterItem(View itemView) {
        super(itemView);
        context = itemView.getContext();
        titleView = itemView.findViewById(R.id.bindaccount_title);
        iconView = itemView.findViewById(R.id.bindaccount_icon);
        bindSwitch = itemView.findViewById(R.id.bind_switch);
        // The check keeps this holder from being registered twice, since EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Reapplies the bean's bound flag to the switch and the icon. The switch listener is attached,
     * so a change here re-enters onCheckedChanged. The switch then matches bean.isBind(), so
     * neither branch there acts.
     */
    private void refreshState() {
        bindSwitch.setChecked(bean.isBind());
        iconView.setImageResource(bean.isBind() ? bean.getBindIcon() : bean.getUnbindIcon());
    }

    private void setUnboundState() {
        bindSwitch.setChecked(false);
        iconView.setImageResource(bean.getUnbindIcon());
    }


    /**
     * This dialog has only a confirm button and ignores taps outside it. Confirming only restores
     * the switch, so the account stays bound.
     */
    private void showUnbindLastDialog() {
        new ConfirmDialog(ActivityStack.getInstance().getCurrentActivity(), "", context.getResources().getString(R.string.unbind_account_last_third))
                .setPositiveButton(CONFIRM_TEXT, (dialog, which) -> onUnbindLastConfirm(dialog, which))
                .setNegativeVisible(false)
                .setOutsideCancelable(false)
                .show();
    }


    private void postBindClick(int type) {
        EventBus.getDefault().post(new AccountEvents.BindClickEvent(type));
    }

    private void showUnbindDialog(int type) {
        UserBase base = UserManager.getInstance().getUser();

        // 取消绑定时，根据当前帐号是否为手机号注册，决定是否允许解绑仅剩的一个帐号
        List<BindAccountInfo> bids = ThirdPartyLogicManager.getBindAccounts();
        // Example: with one bound account of this row's type and a user not registered by phone,
        // the unbind is refused. With two bound accounts, or with a phone-registered user, the
        // normal confirm dialog follows.
        if (bids.size() == 1) {
            if ( bids.get(0).getType() == type && UserManager.getInstance().getUser().getRegisterType() != EnumRegisterType.PHONE_REGITSTER.getVal() ){
                showUnbindLastDialog();
                return;
            }
        }

        // base was read before the dialog opened, and it is sent with the unbind event if the user
        // confirms.
        new ConfirmDialog(ActivityStack.getInstance().getCurrentActivity(), "", context.getResources().getString(R.string.un_bind_date_dialog_message))
                .setPositiveButton(CONFIRM_TEXT, (dialog, which) -> onUnbindConfirm(type, base, dialog, which))
                .setNegativeButton(CANCEL_TEXT, (dialog, which) -> onUnbindCancel(dialog, which))
                .setOutsideCancelable(false)
                .show();
    }

    @SensorsDataInstrumented
    private void onUnbindConfirm(int type, UserBase base, DialogInterface dialog, int which) {
        dialog.dismiss();
        EventBus.getDefault().post(new AccountEvents.UnbindClickEvent(type, base));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onUnbindCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancel reuses the bind-result handler with this row's type, which redraws the row from
        // the unchanged bean. The handler reads only the type, not the -1.
        onBindAccountstate(new AccountEvents.BindResultEvent(bean.getType(), -1));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onCheckedChanged(BindAccountBean bean, CompoundButton buttonView, boolean isChecked) {
        // Taps inside the ClickUtils window are dropped; the switch is put back from the bean and
        // the tracking call runs.
        if (ClickUtils.isFastClick(buttonView.getId())){
            refreshState();
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }

        logging.Logger.log("BindAccountAdapterItem BindAccountAdapterItem state " + isChecked + " bean.isBind() " + bean.isBind());
        // Only a mismatch between the switch and the bean acts: switching on an unbound account
        // requests binding, and switching off a bound one asks to unbind. Matching states, such as
        // those set by refreshState, only log and track.
        if (isChecked && !bean.isBind()) {
            postBindClick(bean.getType());
        } else if (!isChecked && bean.isBind()) {
            showUnbindDialog(bean.getType());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onUnbindLastConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        refreshState();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }


    private void showBoundState() {
        iconView.setImageResource(bean.getBindIcon());
        bindSwitch.setChecked(true);
    }


    /**
     * Receives every BindResultEvent posted on the default bus, and rows of other types ignore it.
     * The bean is not changed here, so the redraw shows whatever bound state the bean already
     * holds.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = false)
    public void onBindAccountstate(AccountEvents.BindResultEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == bean.getType()) {
            refreshState();
        }
    }

    /**
     * The constructor registered this holder on the default bus, so it stays subscribed until this
     * is called.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void bind(BindAccountBean item) {


        if (item == null) return;
        bean = item;
        // The old listener is removed before the checked state is set. Otherwise, filling a
        // recycled row would fire the previous lambda with the previous bean.
        bindSwitch.setOnCheckedChangeListener(null);

        titleView.setText(bean.getTitle());
        iconView.setImageResource(bean.getBindIcon());


        if (bean.isBind()) {
            showBoundState();
        } else {
            setUnboundState();
        }
        // The lambda captures item, which is the same object now stored in bean.
        bindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckedChanged(item, buttonView, isChecked);
        });
    }
}
