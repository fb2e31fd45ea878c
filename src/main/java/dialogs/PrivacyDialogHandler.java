/*
 * Contract for showing privacy, agreement, permission and notification dialogs over a
 * FragmentActivity, with the link or text and the app name passed in. The instance constant points
 * at the Companion singleton.
 */
package dialogs;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

public interface PrivacyDialogHandler {
    void showPrivacyDialog(@NonNull FragmentActivity activity, @NonNull String privacyUrl, @NonNull String appName);

    void showAgreementDialog(@NonNull FragmentActivity activity, @NonNull String agreementUrl, @NonNull String appName);

    void showPermissionDialog(@NonNull FragmentActivity activity, @NonNull String permissionUrl, @NonNull String appName);

    /** Asks the user to switch on notifications, with this title and message. */
    void showNotifyDialog(@NonNull FragmentActivity activity, @NonNull String title, @NonNull String content);

    @NonNull
    Companion instance = Companion.INSTANCE;

    /**
     * Has no members besides INSTANCE.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
