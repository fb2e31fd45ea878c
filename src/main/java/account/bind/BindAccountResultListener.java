/*
 * Shows a toast for one bind result. The instance registers on the default EventBus when built,
 * ignores events for other account types and unregisters after the first event whose type matches
 * bindType.
 */
package account.bind;

import com.fenvatia.haoqing.account.export.AccountEvents;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import toast.ToastHelper;

import app.date.StringUtil;

/**
 * 针对帐号绑定情况进行监听
 *
 */
public class BindAccountResultListener {

    public final int bindType;
    public final Context context;

    public BindAccountResultListener(Context context, int bindType) {
        this.context = context;
        this.bindType = bindType;
        // Registering here means events are received as soon as the object exists, and it stays
        // registered until a matching result arrives.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onBindAccountstate(AccountEvents.BindResultEvent bean) {
        if (bean != null && bean.type == bindType) {
            // State 1 means success. Any other status shows the event's message, or a generic
            // failure text when the message is empty.
            if (bean.state == 1) {
                ToastHelper.INSTANCE.show("帐号绑定成功");
            } else {
                if (StringUtil.hasValue(bean.message)) {
                    ToastHelper.INSTANCE.show(bean.message);
                } else {
                    ToastHelper.INSTANCE.show("帐号绑定失败");
                }
            }

            // Unregisters only inside the matching branch, so non-matching events leave the
            // listener waiting.
            EventBus.getDefault().unregister(this);
        }
    }
}
