/*
 * Renders one bindable-account row (title, icon and switch) and resyncs the switch and icon from
 * its BindAccountItem when a matching EventBus bind-state event arrives. bind() stores the item
 * that every later event and dialog reads, so it must run before any event reaches the holder. The
 * confirm dialogs for binding and unbinding report through BindListener. Their cancel buttons call
 * the event handler directly to restore the row. The holder registers on EventBus in its
 * constructor and stays registered until unregister() is called.
 */
package com.fenvatia.scale.ui.activity.binddata;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.ActivityStack;
import account.bind.BindAccountItem;
import toast.ToastUtil;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.EventMessages;
import logging.Logger;

/**
 * Row for one BindAccountItem. It registers on EventBus so bind-state events for its type refresh its
 * switch and icon.
 */
public class BindDataAdapterItem extends RecyclerView.ViewHolder {


    @BindView(R.id.bindaccount_title)
    public TextView titleView;
    @BindView(R.id.bindaccount_icon)
    public ImageView iconView;
    @BindView(R.id.bind_switch)
    Switch mBindSwitch;

    /**
     * Taken from the item view and used for string lookups in the dialogs and the toast.
     */
    private final Context context;
    private BindListener listener;
    private BindAccountItem bindItem;
    /**
     * The four labels are resolved once, when the class first loads, from
     * MainApplication.mContext. That context must already be set at that point, and a later locale
     * change is not picked up.
     */
    private static final String BIND_TITLE = MainApplication.mContext.getResources().getString(R.string.settingBanding);
    private static final String UNBIND_TEXT = MainApplication.mContext.getResources().getString(R.string.bindactivity_bind_btn_text_unbind);
    private static final String YES_TEXT = MainApplication.mContext.getResources().getString(R.string.btnYes);
    private static final String CANCEL_TEXT = MainApplication.mContext.getResources().getString(R.string.btnCancel);

    public BindDataAdapterItem(View itemView, BindListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

        // EventBus throws if the same subscriber registers twice, and this check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.listener = listener;
    }

    /**
     * Asks the user to confirm binding for the given type. Only KEEP_AUTH gets a message; any
     * other type shows an empty message.
     */
    private void showKeepDialog(int type) {
        String dialogMsg = "";
        if (type == EnumRegisterType.KEEP_AUTH.getVal()) {
            dialogMsg = context.getString(R.string.bind_data_keep_text);
        }
        // The dialog is anchored to whatever activity ActivityStack reports as current, not to
        // context. It cannot be closed by back or by tapping outside, so one of its two buttons
        // must close it.
        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getCurrentActivity(), "", dialogMsg);
        confirmDialog.setPositiveButton(YES_TEXT, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onBind(type);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(CANCEL_TEXT, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancelling re-runs the event handler with this row's own type and state -1.
                // Because the type matches, the handler calls refreshBoundState, which undoes what
                // the user saw toggled.
                onBindAccountstate(new EventMessages.BindStateEvent(bindItem.getAccountType(), -1));
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setOutsideCancelable(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Works like showKeepDialog but for unbinding. The current user is read once, when the dialog
     * is built, and later passed to onUnBind.
     */
    private void showUnbindDialog(int type) {
        String content = context.getResources().getString(R.string.un_bind_date_dialog_message);
        final UserBase user = UserManager.getInstance().getCurrentUser();
        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getCurrentActivity(), content);
        confirmDialog.setPositiveButton(YES_TEXT, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onUnBind(type, user);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(CANCEL_TEXT, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBindAccountstate(new EventMessages.BindStateEvent(bindItem.getAccountType(), -1));
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setOutsideCancelable(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Forces the checked look whatever bindItem.isBound() says.
     */
    private void showBoundState() {
        iconView.setImageResource(bindItem.getCheckedIcon());
        mBindSwitch.setChecked(true);
    }

    /**
     * Makes the switch and icon follow bindItem.isBound(): true gives a checked switch and the
     * checked icon, and false gives an unchecked switch and the unchecked icon.
     */
    private void refreshBoundState() {
        mBindSwitch.setChecked(bindItem.isBound());
        if (bindItem.isBound()) {
            iconView.setImageResource(bindItem.getCheckedIcon());
        } else {
            iconView.setImageResource(bindItem.getUncheckedIcon());
        }
    }

    private void showUnboundState() {
        mBindSwitch.setChecked(false);
        iconView.setImageResource(bindItem.getUncheckedIcon());
    }

    /**
     * EventBus keeps a reference to this holder until this runs, so the owner has to call it when
     * the row is discarded.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBindAccountstate(EventMessages.BindStateEvent state) {
        if (state == null) {
            return;
        }

        // Only events whose type equals this row's account type affect it. The event's state value
        // is not read; the row is redrawn from bindItem. bind() must have set bindItem first, or
        // this dereference throws.
        if (state.type == bindItem.getAccountType()) {
            refreshBoundState();
        }
    }

    public void bind(BindAccountItem item) {
        if (item == null) {
            return;
        }
        // A null item returns early above, which leaves any earlier item and its views in place.
        bindItem = item;
        titleView.setText(item.getTitle());
        // showUnboundState overwrites this icon straight away, so a freshly bound row always
        // starts with the switch off and the unchecked icon.
        iconView.setImageResource(item.getCheckedIcon());
        Logger.info("dev_c", "bindlist title:" + item.getTitle() + " type:" + item.getAccountType());
        showUnboundState();
        // The switch never binds or unbinds anything: every toggle is reverted to unchecked and
        // only shows a toast. The toast is gated by ClickUtils.isValidClickWithin on this view id with a
        // 1000 ms window.
        mBindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBindSwitch.setChecked(false);
            if (ClickUtils.isValidClickWithin(buttonView.getId(), 1000)) {
                Logger.debug("BindDataAdapterItem BindAccountAdapterItem state " + isChecked);
                ToastUtil.showToast(context.getString(R.string.keep_service_stop_support_toast), false);
            }
            // Tracking runs on every change, whether or not the toast was shown. That includes the
            // nested call that the revert above triggers when the switch had just been turned on.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

    }

    /**
     * Called from the dialogs' confirm buttons. type is the BindAccountItem account type.
     */
    public interface BindListener {

        void onBind(int type);

        /**
         * userBase is the user that was read when the unbind dialog was built.
         */
        void onUnBind(int type, UserBase userBase);
    }
}
