/*
 * Shows rope-training alerts, either as YmThemeColorDialog prompts chosen by error status or as
 * TrainErrorDialog notices chosen by status and training mode. The static currentDialog is the one
 * slot every method shares: each create method stores its dialog there, dismissDialog closes
 * whatever it holds, and clearDialog also forgets it. Most TrainErrorDialog cases are posted
 * through ActivityStack with SHOW_DELAY_MS. They look up the top activity only when the delay
 * ends, so the dialog attaches to whichever screen is on top at that point.
 */
package app.rope.train;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.dralerex.views.TrainErrorDialog;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import app.logging.FileLogger;
import app.rope2.DateStateHolder;

import com.fenvatia.haoqing.ui.ActivityStack;

public class RopeErrorDialogManager {

    // 使用 @SuppressLint 注解抑制警告
    @SuppressLint("StaticFieldLeak")
    public static Dialog currentDialog;
    // 延迟显示时间（毫秒）
    public static final int SHOW_DELAY_MS = 1000;

    /**
     * 创建对话框实例
     */
    public static YmThemeColorDialog createThemeDialog() {
        // The dialog is bound to whatever ActivityStack reports as the top activity at this
        // moment, not to any context of the caller.
        YmThemeColorDialog dialog = new YmThemeColorDialog(ActivityStack.getInstance().getTopActivity());
        dialog.setCanceledOnTouchOutside(false);

        // Overwrites the shared slot without dismissing the dialog it held; callers that need the
        // old one closed must call dismissDialog first.
        currentDialog =dialog;
        return dialog;
    }

    /**
     * 创建对话框实例
     */
    public static TrainErrorDialog createErrorDialog(Context context) {
        // Uses the passed context rather than the top activity, so the caller decides which window
        // the dialog belongs to.
        TrainErrorDialog dialog = new TrainErrorDialog(context);
        dialog.setCanceledOnTouchOutside(false);

        currentDialog =dialog;
        return dialog;
    }

    /**
     * 关闭当前对话框
     */
    public static void dismissDialog() {
        try {

            // isShowing skips dialogs that were never shown or are already closed, and any
            // Throwable from dismissing is logged and swallowed, so callers can always go on to
            // create a new dialog.
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }

        }catch (Throwable e){
            FileLogger.logError("RopeV2ErrorDialogManager dismissDialog"+e);
        }
    }

    /**
     * 清空对话框
     */
    public static void clearDialog() {
        dismissDialog();
        // Nulling the slot after dismissal drops the reference to the dialog and its activity, so
        // later dismissDialog calls do nothing.
        currentDialog = null;
    }

    /**
     * Returns the configured dialog so callers can attach button handlers; the previous current
     * dialog is closed first, and the new one is stored in the shared slot.
     */
    public static YmThemeColorDialog showStatusDialog(RopeV2Enums.ErrorStatus status) {
        Activity activity =  ActivityStack.getInstance().getTopActivity();
        // 关闭旧对话框并创建新对话框
        dismissDialog();
        YmThemeColorDialog dialog =  createThemeDialog();


        // The dialog is created even when the top activity is missing or finishing, but it is only
        // shown when the activity is alive; it is still returned and stored so the caller can
        // configure it.
        if (activity != null && !activity.isFinishing() ) {
            dialog.show();
        }

        // 按错误状态的序号设置对话框内容
        switch (status.ordinal()) {
            // Cases are ErrorStatus ordinals, so reordering or inserting enum constants changes
            // which text appears. Content is filled in after show(), and ordinals without a case
            // leave the content unset here.
            case 3:
                // Cases 3, 6, 7 and 8 call activity.getString, so they need a non-null top
                // activity; cases 9 and 10 use only literal text.
                dialog.setTitle("跳绳电量太低")
                        .setContent("训练可能无法完成")
                        .setNoBtnText(activity.getString(R.string.cancel))
                        .setYesBtnText("开始训练");
                break;

            case 6:
                dialog.setTitle(activity.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_is_need_restore_train_title))
                        .setContent(activity.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_is_need_restore_train_contant))
                        .setNoBtnText(activity.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_end))
                        .setYesBtnText(activity.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_continue));
                break;

            case 7:
                dialog.setTitle("还没有绑定跳绳")
                        .setContent("此训练需要绑定跳绳后才可使用")
                        .setNoBtnText(activity.getString(R.string.cancel))
                        .setYesBtnText("立即绑定");
                break;

            case 8:
                dialog.setTitle("跳绳尚未连接")
                        .setContent("请先连接跳绳后进行训练")
                        .setYesBtnText("好")
                        .setNoBtnText(activity.getString(R.string.cancel));
                break;

            // Only the yes button text is set here, unlike the neighbouring cases that set both
            // buttons.
            case 9:
                dialog.setTitle("跳绳尚未连接")
                        .setContent("请先连接跳绳后进行升级")
                        .setYesBtnText("知道了");
                break;

            case 10:
                dialog.setTitle("离线记录未上传")
                        .setContent("检测您有离线跳绳记录未上传，固件升级可能会清除跳绳中的离线跳绳记录，请及时在跳绳首页上传全部记录。")
                        .setNoBtnText("继续升级")
                        .setYesBtnText("去上传");
                break;

            default:
                break;
        }

        currentDialog =dialog;

        return dialog;
    }

    /**
     * 显示训练错误对话框（使用TrainErrorDialog）
     * @param trainMode 训练模式
     * @param errorStatus 错误状态
     * @param clickCallback 点击回调
     */
    public static void showTrainErrorDialog(RopeV2Enums.TrainMode trainMode,
                                           RopeV2Enums.ErrorStatus errorStatus,
                                            TrainErrorDialog.ClickCallback clickCallback) {

        // Every case except STATUS_LOW_BATTERY and the default posts its work to run SHOW_DELAY_MS
        // later and returns at once. When several calls land within that delay, each posted task
        // dismisses the current dialog before creating its own, so the last task to run stays on
        // screen.
        switch (errorStatus) {
            case STATUS_BLE_DISCONNECTED:
                ActivityStack.getInstance().postDelayed(() -> {
                    // Runs after the delay, so it closes whatever dialog is current at that
                    // moment, which may be one created after this call was made.
                    dismissDialog();

                    // The top activity is read when the task runs. If there is none, the notice is
                    // dropped and currentDialog keeps the dialog that was just dismissed.
                    Context context = ActivityStack.getInstance().getTopActivity();
                    if(context == null){
                        return;
                    }
                    TrainErrorDialog trainErrorDialog = createErrorDialog(context);
                    trainErrorDialog.show();
                    trainErrorDialog.setCanceledOnTouchOutside(false);
                    trainErrorDialog.setClickListener(clickCallback);

                    trainErrorDialog.setTitleText(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_ble_has_disconnect_cannot_train))
                            .setBtnText(context.getString(R.string.iknow));

                    // CHALLENGE, COMBINATION and COURSE always get the stay-connected message
                    // formatted with the mode description; modes not named in these checks keep
                    // only the title and button.
                    if(trainMode == RopeV2Enums.TrainMode.CHALLENGE){
                        trainErrorDialog.setMsg(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_train_need_ble_stay_connected, trainMode.getDescription()));
                    }

                    if(trainMode == RopeV2Enums.TrainMode.COMBINATION){
                        trainErrorDialog.setMsg(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_train_need_ble_stay_connected, trainMode.getDescription()));
                    }

                    if( trainMode == RopeV2Enums.TrainMode.COUNT || trainMode == RopeV2Enums.TrainMode.FREEDOM || trainMode == RopeV2Enums.TrainMode.TIME){
                        // For COUNT, FREEDOM and TIME the message depends on whether the device
                        // named by DateStateHolder's current value is bonded. A bonded device gets
                        // the stay-connected text; otherwise the dialog shows a reconnect text, a
                        // different button and a loading indicator.
                        if(DeviceCheckUtils.isDeviceBonded(DateStateHolder.Companion.getCurrentDate())){
                            trainErrorDialog.setMsg(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_train_need_ble_stay_connected, trainMode.getDescription()));
                        }else{
                            trainErrorDialog.setMsg(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_try_connected))
                                    .setBtnText(context.getString(R.string.over_exercise))
                                    .showLoading();
                        }
                    }

                    if(trainMode == RopeV2Enums.TrainMode.COURSE){
                        trainErrorDialog.setMsg(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_train_need_ble_stay_connected, trainMode.getDescription()));
                    }

                    // Stored again after configuration; createErrorDialog has already put this
                    // same instance in the slot.
                    currentDialog = trainErrorDialog;


                }, SHOW_DELAY_MS);

                return;

            case  STATUS_REFRESH_TIMEOUT:
                ActivityStack.getInstance().postDelayed(() -> {
                    dismissDialog();
                    Context context = ActivityStack.getInstance().getTopActivity();
                    if(context == null){
                        return;
                    }

                    TrainErrorDialog trainErrorDialog =  createErrorDialog(context);
                    trainErrorDialog.show();
                    trainErrorDialog.setClickListener(clickCallback);
                    // The refresh-timeout string is filled with the number 5 through
                    // String.format, which uses the default locale.
                    trainErrorDialog.setMsg(String.format(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_refresh_time_out), 5)) .setBtnText(context.getString(R.string.iknow));

                    currentDialog = trainErrorDialog;
                }, SHOW_DELAY_MS);
                return;

            case STATUS_BLE_RECONNECT_FAIL:
                ActivityStack.getInstance().postDelayed(() -> {
                    dismissDialog();

                    Context context = ActivityStack.getInstance().getTopActivity();
                    if(context == null){
                        return;
                    }
                    TrainErrorDialog trainErrorDialog = createErrorDialog(context);
                    trainErrorDialog.show();
                    trainErrorDialog.setClickListener(clickCallback);
                    // This case differs from the others by calling closeImg before the shared
                    // title, message and button setters.
                    trainErrorDialog.closeImg()
                            .setTitleText(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_sorry_reconnect_fail))
                            .setMsg(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_sorry_reconnect_fail_exit))
                            .setBtnText(context.getString(R.string.iknow));

                    currentDialog = trainErrorDialog;

                }, SHOW_DELAY_MS);

                return;
            case STATUS_NO_BATTERY:
                ActivityStack.getInstance().postDelayed(() -> {
                    dismissDialog();

                    Context context = ActivityStack.getInstance().getTopActivity();
                    if(context == null){
                        return;
                    }
                    TrainErrorDialog trainErrorDialog =  createErrorDialog(context);;
                    trainErrorDialog.show();
                    trainErrorDialog.setClickListener(clickCallback);
                    trainErrorDialog.showPowerImg()
                            .setTitleText(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_no_power_title))
                            .setMsg(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_no_power_des))
                            .setBtnText(context.getString(R.string.iknow));

                    currentDialog = trainErrorDialog;

                }, SHOW_DELAY_MS);
                return;

            case STATUS_LOW_BATTERY:

                // Unlike the other named cases, this one runs immediately and skips dismissDialog,
                // so a dialog already open stays up while the slot now points at this new one.
                Context context = ActivityStack.getInstance().getTopActivity();
                if(context == null){
                    return;
                }
                TrainErrorDialog trainErrorDialog =  createErrorDialog(context);;
                trainErrorDialog.show();
                trainErrorDialog.setClickListener(clickCallback);
                trainErrorDialog.showPowerImg()
                        .setTitleText(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_low_power_title))
                        .setMsg(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_low_power_des))
                        .setBtnText(context.getString(R.string.iknow));

                currentDialog = trainErrorDialog;
                return;

            case STATUS_DOUBLE_CLICK:
                ActivityStack.getInstance().postDelayed(() -> {
                    dismissDialog();

                    Context topActivity = ActivityStack.getInstance().getTopActivity();
                    if(topActivity == null){
                        return;
                    }
                    TrainErrorDialog trainErrorDialog2 =   createErrorDialog(topActivity);;
                    trainErrorDialog2.show();
                    trainErrorDialog2.setClickListener(clickCallback);
                    trainErrorDialog2.setTitleText(topActivity.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_train_finish))
                            .setMsg(topActivity.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_double_click_des))
                            .setBtnText(topActivity.getString(R.string.iknow));

                    currentDialog = trainErrorDialog2;

                }, SHOW_DELAY_MS);
                return;

            default:
                // Unlisted statuses only create a TrainErrorDialog and store it without showing
                // it, so a later dismissDialog finds it not showing and does nothing; the top
                // activity is passed to the constructor without a null check.
                Context topActivity = ActivityStack.getInstance().getTopActivity();
                TrainErrorDialog trainErrorDialog2 =   createErrorDialog(topActivity);
                currentDialog = trainErrorDialog2;
                return;

        }
    }
}
