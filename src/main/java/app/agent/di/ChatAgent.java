package app.agent.di;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.ui.activity.messagepush.ui.SystemNotificationTipDialog;

import app.routing.WebViewNavigator;
import dialogs.PrivacyDialogHandler;

/**
 * The singleton PrivacyDialogHandler (AppComponent's getSportService). Its callers pass a title
 * and a text to showNotifyDialog, showPermissionDialog and showAgreementDialog and ask the user to
 * switch on notifications: those open the notification tip. showPrivacyDialog opens its page.
 */
public class ChatAgent implements PrivacyDialogHandler {

    @Override
    public void showPrivacyDialog(@NonNull FragmentActivity activity, @NonNull String privacyUrl, @NonNull String appName) {
        WebViewNavigator.openMain(activity, privacyUrl);
    }

    @Override
    public void showAgreementDialog(@NonNull FragmentActivity activity, @NonNull String agreementUrl, @NonNull String appName) {
        showNotifyDialog(activity, agreementUrl, appName);
    }

    @Override
    public void showPermissionDialog(@NonNull FragmentActivity activity, @NonNull String permissionUrl, @NonNull String appName) {
        showNotifyDialog(activity, permissionUrl, appName);
    }

    @Override
    public void showNotifyDialog(@NonNull FragmentActivity activity, @NonNull String title, @NonNull String content) {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        SystemNotificationTipDialog.Companion.newInstance(activity, title, content, SystemNotificationTipDialog.TYPE_NOTIFICATION);
    }
}
