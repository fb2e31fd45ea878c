/*
 * Shows one linkable account as a list row and runs its bind or unbind confirmation. bind() fills
 * the title and icon, styles the button by the item's bound state and, for enabled items, wires a
 * click that swaps the button for a progress bar and opens a confirm dialog. Confirming posts a
 * BindAccountEvent or UnbindAccountEvent on the default EventBus, while cancelling calls
 * onBindAccountstate directly. The holder registers itself with EventBus when built and stays a
 * subscriber until unregister() is called. A BindAccountStateEvent whose type matches the bound
 * item's type restores the button.
 */
package com.fenvatia.scale.ui.activity.bindaccount;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.AppEvents;
import com.fenvatia.scale.component.CommonDialogBuilder;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.dialog.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindAdapterItem extends RecyclerView.ViewHolder {

    @BindView(R.id.bindaccount_title)
    public TextView titleView;
    @BindView(R.id.bindaccount_icon)
    public ImageView iconView;
    @BindView(R.id.bind_btn)
    public Button bind_Btn;
    @BindView(R.id.bind_btn_loadingPb)
    public ProgressBar progressBar;

    /**
     * These labels are resolved once, when the class is first loaded, through the application
     * context, so they keep that moment's resources for the rest of the process.
     */
    private static final String bindingText = MainApplication.mContext.getResources().getString(R.string.settingBanding);
    private static final String unbindingText = MainApplication.mContext.getResources().getString(R.string.bindactivity_bind_btn_text_unbind);

    private static final String confirmText = MainApplication.mContext.getResources().getString(R.string.btnYes);
    private static final String cancelText = MainApplication.mContext.getResources().getString(R.string.btnCancel);

    /**
     * Context of the row view, used for colors and dialog strings; the dialogs themselves are
     * built on the activity that ActivityStack reports as current.
     */
    private final Context context;

    /**
     * Last item given to bind(); onBindAccountstate and both cancel buttons read its type, so
     * bind() must run before any BindAccountStateEvent reaches this holder.
     */
    private BindAccountItem accountItem;

    public BindAdapterItem(View view) {
        super(view);
        ButterKnife.bind(this, view);
        context = view.getContext();

        // EventBus throws when one subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void bind(final BindAccountItem item) {
        // A null item leaves the row and accountItem as they were.
        if (item == null) {
            return;
        }

        accountItem = item;

        titleView.setText(item.getTitle());
        iconView.setImageResource(item.getIcon());

        if (item.isBound()) {
            showUnbindingState();
        } else {
            showBindingState();
        }


        // A disabled item gets a half-transparent, non-clickable button and returns before any new
        // listener is set.
        if (!item.isEnabled()) {
            bind_Btn.setEnabled(false);
            bind_Btn.setAlpha(0.5f);
            return;
        }
        bind_Btn.setEnabled(true);
        bind_Btn.setAlpha(1f);
        bind_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this,view);
                // Taps that ClickUtils counts as a double click are dropped, so only one dialog
                // opens.
                if (ClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // The progress bar stays in place of the button until onBindAccountstate sees an
                // event for this item's type.
                showLoading();
                // Bound state is read again at click time rather than taken from the style chosen
                // in bind().
                if (item.isBound()) {
                    showUnbindDialog(item.getType());
                } else {
                    showBindDialog(item.getType());
                }
            }
        });
    }

    private void showBindingState() {
        bind_Btn.setBackgroundResource(R.drawable.bind_account_button_binding_bg);
        bind_Btn.setText(bindingText);
        bind_Btn.setTextColor(context.getResources().getColor(R.color.white));
    }

    private void showUnbindingState() {
        bind_Btn.setBackgroundResource(R.drawable.bind_account_button_unbinding_bg);
        bind_Btn.setText(unbindingText);
        bind_Btn.setTextColor(context.getResources().getColor(R.color.gray_text_light));
    }

    private void showLoading() {

        progressBar.setVisibility(View.VISIBLE);
        bind_Btn.setVisibility(View.GONE);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        bind_Btn.setVisibility(View.VISIBLE);
    }

    /**
     * Types other than the three known ones get a dialog with an empty message.
     */
    private void showBindDialog(final int type) {
        String dialogMessage = "";
        if (type == BindAccountPresenter.TYPE_QQ) {
            dialogMessage = context.getString(R.string.bind_account_qq_text);
        } else if (type == BindAccountPresenter.TYPE_WEIBO) {
            dialogMessage = context.getString(R.string.bind_account_weibo_text);
        } else if (type == BindAccountPresenter.TYPE_KEEP) {
            dialogMessage = context.getString(R.string.bind_account_keep_text);
        }

        CustomDialog myDialog = new CommonDialogBuilder(ActivityStack.getInstance().getCurrentActivity(), "", dialogMessage)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this,dialog,which);
                        dialog.dismiss();
                        // After confirming, loading stays on until a BindAccountStateEvent with
                        // this type arrives.
                        EventBus.getDefault().post(new AppEvents.BindAccountEvent(type));
                    }
                }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this,dialog,which);
                        dialog.dismiss();
                        // Cancelling calls the subscriber method directly to bring the button
                        // back; only the event's type is compared, so the -1 is not read here.
                        onBindAccountstate(new AppEvents.BindAccountStateEvent(accountItem.getType(), -1));
                    }
                });
        // Dialog instances are shown through VdsAgent so the analytics agent records them;
        // anything else falls back to show().
        if(myDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog)myDialog);
        }else {
            myDialog.show();
        }
    }

    private void showUnbindDialog(final int type) {

        String dialogMessage = "";
        // The user is captured when the dialog opens and sent with the unbind event.
        final UserBase userInfo = UserManager.getInstance().getUserBase();
        if (type == BindAccountPresenter.TYPE_QQ) {
            dialogMessage = context.getString(R.string.unbind_account_qq_text);
        } else if (type == BindAccountPresenter.TYPE_WEIBO) {
            dialogMessage = context.getString(R.string.unbind_account_weibo_text);
        } else if (type == BindAccountPresenter.TYPE_KEEP) {
            dialogMessage = context.getString(R.string.unbind_account_keep_text);
        }

        final CustomDialog myDialog = new CommonDialogBuilder(ActivityStack.getInstance().getCurrentActivity(), "", dialogMessage)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this,dialog,which);
                        dialog.dismiss();
                        EventBus.getDefault().post(new AppEvents.UnbindAccountEvent(type, userInfo));
                    }
                }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this,dialog,which);
                        dialog.dismiss();
                        onBindAccountstate(new AppEvents.BindAccountStateEvent(accountItem.getType(), -1));
                    }
                });
        if(myDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog)myDialog);
        }else {
            myDialog.show();
        }
    }

    @Subscribe
    public void onBindAccountstate(AppEvents.BindAccountStateEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == accountItem.getType()) {
            hideLoading();
        }
    }

    /**
     * Until this runs, EventBus keeps a reference to the holder and keeps delivering events to it.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);

    }


}
