/*
 * Renders one third-party account row as a RecyclerView holder, with a title, an icon and a switch
 * that follow the bound flag of its BindItem. Switching on posts a BindClickEvent. Switching off
 * opens a confirmation whose Yes posts an UnbindClickEvent, which BindAccountPresenter receives
 * over EventBus. The holder registers on EventBus when built and must be released with
 * unregister(). bean is set only by bind(), so every event and dialog callback needs bind() to
 * have run first.
 */
package com.fenvatia.scale.ui.activity.bindaccount;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.logic.bean.BindAccountInfo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BindAccountCache;
import unnamed.EventMessages;
import logging.Logger;

public class BindAccountAdapterItem extends RecyclerView.ViewHolder {
    /**
     * Dialog button labels are read from the application context once, when the class is loaded,
     * not per holder.
     */
    private static final String bindingText = MainApplication.mContext.getResources().getString(R.string.settingBanding);
    private static final String unbindText = MainApplication.mContext.getResources().getString(R.string.bindactivity_bind_btn_text_unbind);
    private static final String yesText = MainApplication.mContext.getResources().getString(R.string.btnYes);
    private static final String cancelText = MainApplication.mContext.getResources().getString(R.string.btnCancel);
    @BindView(R.id.bindaccount_title)
    public TextView titleView;
    @BindView(R.id.bindaccount_icon)
    public ImageView iconView;
    @BindView(R.id.bind_switch)
    Switch mBindSwitch;
    private final Context context;
    /**
     * The item this row shows. Every state refresh, the switch listener and the dialog callbacks
     * read it.
     */
    private BindItem bean;

    public BindAccountAdapterItem(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        // The isRegistered check keeps a repeated register() on this holder from throwing. The
        // registration lasts until unregister().
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The presenter's onBindclickstate receives this event and shows the loading dialog before
     * starting the bind.
     */
    private void postBindClick(int id) {
        EventBus.getDefault().post(new EventMessages.BindClickEvent(id));

    }

    private void showBoundState() {
        iconView.setImageResource(bean.getBindIcon());
        mBindSwitch.setChecked(true);
    }

    /**
     * Undoes a toggle by redrawing from bean.isBind(). If this fires the listener again, isChecked
     * now equals isBind(), so neither the bind branch nor the unbind branch runs.
     */
    private void refreshSwitchState() {
        mBindSwitch.setChecked(bean.isBind());
        iconView.setImageResource(bean.isBind() ? bean.getBindIcon() : bean.getUnbindIcon());
    }

    private void showUnboundState() {
        mBindSwitch.setChecked(false);
        iconView.setImageResource(bean.getUnbindIcon());
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every row receives every BindStateEvent. Only the row whose bean type matches redraws, and
     * it redraws from bean rather than from the event.
     */
    @Subscribe
    public void onBindAccountstate(EventMessages.BindStateEvent state) {
        if (null == state) {
            return;
        }

        if (state.type == bean.getType()) {
            refreshSwitchState();
        }
    }

    public void bind(BindItem item) {
        if (null == item) {
            return;
        }
        this.bean = item;
        titleView.setText(item.getTitleRes());
        iconView.setImageResource(item.getBindIcon());
        // Detaching the listener first stops the setChecked calls below from firing the previous
        // item's listener on a recycled holder.
        mBindSwitch.setOnCheckedChangeListener(null);
        if (item.isBind()) {
            showBoundState();
        } else {
            showUnboundState();
        }
        // Only a change away from the item's flag acts. On with isBind() false binds, off with
        // isBind() true asks to unbind, and any other toggle is only tracked.
        mBindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A toggle flagged as a fast click is tracked and the switch is restored from bean. It
            // starts no bind and no unbind.
            if (ClickUtils.isFastClick(buttonView.getId())) {
                refreshSwitchState();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            } else {
                Logger.log("BindAccountAdapterItem " +
                        "BindAccountAdapterItem state " + isChecked + " bean.isBind() " + item.isBind());
                if (isChecked && !item.isBind()) {
                    postBindClick(item.getType());
                } else if (!isChecked && item.isBind()) {
                    showUnbindDialog(item.getType());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }


    /**
     * Example: the cached list holds only a Weibo entry, bindId is Weibo, and the user registered
     * another way than by phone, so the info dialog shows. With a list of Weibo and QQ, the normal
     * confirmation shows.
     */
    private void showUnbindDialog(int bindId) {
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        List<BindAccountInfo> dataList = BindAccountCache.getBindAccountList();
        if (dataList.size() == 1 && dataList.get(0).getType() == bindId
                && UserManager.getInstance().getCurrentUser().getRegisterType() != EnumRegisterType.PHONE_REGITSTER.getVal()) {
            //当解绑的时候，只有这个一个授权了，而且现存的用户注册也不是手机注册
            showLastThirdUnbindDialog();
        } else {
            String message = context.getResources().getString(R.string.un_bind_date_dialog_message);
            new ConfirmDialog(ActivityStack.getInstance().getCurrentActivity(), "", message)
                    .setPositiveButton(yesText, (dialog, which) -> {
                dialog.dismiss();
                EventBus.getDefault().post(new EventMessages.UnbindClickEvent(bindId, userBase));
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }).setNegativeButton(cancelText, (dialog, which) -> {
                dialog.dismiss();
                // Called directly rather than posted, so only this holder sees it. It restores the
                // switch to on from bean.
                onBindAccountstate(new EventMessages.BindStateEvent(bean.getType() , -1));
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }).setDialogCancelable(false).show();
        }
    }


    /**
     * 显示最后一个第三方，解绑时的confirm弹窗
     */
    private void showLastThirdUnbindDialog() {
        // There is no negative button. Confirming only restores the switch, and no unbind is
        // posted.
        new ConfirmDialog(ActivityStack.getInstance().getCurrentActivity(), "",
                context.getResources().getString(R.string.unbind_account_last_third))
                .setPositiveButton(yesText, (dialog, which) -> {
                    dialog.dismiss();
                    refreshSwitchState();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).showNegativeButton(false).setDialogCancelable(false).show();
    }
}
