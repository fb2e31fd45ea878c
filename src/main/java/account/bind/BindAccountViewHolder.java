/*
 * Shows one bind-account row with a title, an icon and a switch. bindItem fills the views from a
 * BindAccountItem and installs the switch listener. Turning the switch on posts BindClickEvent;
 * turning it off either asks for confirmation and posts UnbindClickEvent, or shows a notice when
 * the last account would be removed. The holder subscribes to BindResultEvent when built and
 * resets the switch from the item's stored bound flag, which it never changes itself.
 * unregisterEvents ends that subscription.
 */
package account.bind;

import com.fenvatia.haoqing.account.export.AccountEvents;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.BindAccountInfo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.thirdparty.ThirdPartyLogicManager;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.List;

import app.logging.FileLogger;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * 帐号绑定适配器项
 *
 */
public class BindAccountViewHolder extends RecyclerView.ViewHolder {

    /**
     * Resolved once when the class loads, so BaseApplication.mContext must already be set and the
     * texts keep the language current at that moment.
     */
    public static final String bindText = BaseApplication.mContext.getResources().getString(R.string.account_bind);
    public static final String unbindText = BaseApplication.mContext.getResources().getString(R.string.account_unbind);
    public static final String yesText = BaseApplication.mContext.getResources().getString(R.string.btnYes);
    public static final String cancelText = BaseApplication.mContext.getResources()
            .getString(com.fenvatia.maiutils.R.string.btnCancel);

    public final Context context;

    public TextView titleView;
    public ImageView iconView;
    public Switch bindSwitch;

    public BindAccountItem item;

    public BindAccountViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        titleView = itemView.findViewById(R.id.bindaccount_title);
        iconView = itemView.findViewById(R.id.bindaccount_icon);
        bindSwitch = itemView.findViewById(R.id.bind_switch);
        // EventBus throws when an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onBindAccountstate(AccountEvents.BindResultEvent bean) {
        // Only results for this row's account type refresh it.
        if (bean != null && bean.type == item.getAccountType()) {
            refreshState();
        }
    }

    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The holder does no binding itself; it only posts the type for a subscriber to handle.
     */
    public final void requestBind(int type) {
        EventBus.getDefault().post(new AccountEvents.BindClickEvent(type));
    }

    public final void confirmUnbind(int type) {
        UserBase userBean = UserInfoUtil.getInstance().getCurrentUser();
        List<BindAccountInfo> bindAccounts = ThirdPartyLogicManager.loadBindAccounts();
        // For example, if the only bound account has type 3, the user is not phone-registered and
        // type 3 is being unbound, the request is refused with a notice and no unbind event is
        // posted.
        if (bindAccounts.size() == 1 && bindAccounts.get(0).getType() == type &&
                UserInfoUtil.getInstance().getCurrentUser().getRegisterType() !=
                        EnumRegisterType.PHONE_REGITSTER.getVal()) {
            // 只剩最后一个账号
            confirmLastUnbind();
            return;
        }
        // userBean was read before the dialog opens, so the posted event carries the user current
        // at request time.
        String message = context.getResources().getString(R.string.un_bind_date_dialog_message);
        new YmDialogYesNo(ActivityStack.getInstance().getCurrentActivity(), "", message)
                .setBtnYesText(yesText, (dialog, which) -> {
                    dialog.dismiss();
                    EventBus.getDefault().post(new AccountEvents.UnbindClickEvent(type, userBean));
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).setBtnNoText(cancelText, (dialog, which) -> {
                    dialog.dismiss();
                    // A cancel is fed back as a failed result (state -1) for this type, which
                    // refreshes the row and turns the still-bound switch back on.
                    onBindAccountstate(new AccountEvents.BindResultEvent(item.getAccountType(), -1));
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).setIsCanOutCanale(false).show();
    }

    public void bindItem(BindAccountItem item) {
        if (item == null) return;
        this.item = item;
        // The old listener is removed first so the setChecked calls below, made for a recycled
        // row, do not trigger bind or unbind.
        bindSwitch.setOnCheckedChangeListener(null);
        titleView.setText(item.getTitle());
        // The icon is set again by showCheckedState or showUncheckedState below.
        iconView.setImageResource(item.getCheckedIcon());
        if (item.isBound()) {
            showCheckedState();
        } else {
            showUncheckedState();
        }
        bindSwitch.setOnCheckedChangeListener((buttonView, state) -> {
            // A rapid repeat is dropped without any bind or unbind request and the switch is put
            // back to the stored state, but the click is still tracked.
            if (TouchAreaHelper.isRapidRepeat(buttonView.getId())) {
                refreshState();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            FileLogger.logDebug("BindAccountAdapterItem BindAccountAdapterItem state " + state + " bean.isBind() " + item.isBound());
            // Only a switch state that differs from the stored bound flag acts; for example, state
            // true on an already bound item does nothing.
            if (state && !item.isBound()) {
                requestBind(item.getAccountType());
            } else if (!state && item.isBound()) {
                confirmUnbind(item.getAccountType());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    public final void showCheckedState() {
        iconView.setImageResource(item.getCheckedIcon());
        bindSwitch.setChecked(true);
    }

    /**
     * The switch listener stays attached, so this setChecked may fire it, but the state then
     * equals isBound and neither branch runs.
     */
    public final void refreshState() {
        bindSwitch.setChecked(item.isBound());
        iconView.setImageResource(item.isBound() ? item.getCheckedIcon() : item.getUncheckedIcon());
    }

    public final void showUncheckedState() {
        bindSwitch.setChecked(false);
        iconView.setImageResource(item.getUncheckedIcon());
    }

    /**
     * Notice only: the single button restores the switch and no unbind event is sent.
     */
    public final void confirmLastUnbind() {
        new YmDialogYesNo(ActivityStack.getInstance().getCurrentActivity(), "", context.getResources().getString(R.string.unbind_account_last_third))
                .setBtnYesText(yesText, (dialog, which) -> {
                    dialog.dismiss();
                    refreshState();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).setBtnNoVisible(false).setIsCanOutCanale(false).show();
    }
}
