package dialogs;

import androidx.fragment.app.FragmentActivity;

import annotations2.NonNull2;

/**
 * Shows the privacy, agreement and permission pages for a host app; every argument is declared
 * non-null.
 */
public interface PrivacyDialogHandler {
    void showPrivacyDialog(@NonNull2 FragmentActivity activity, @NonNull2 String privacyUrl, @NonNull2 String appName);

    void showAgreementDialog(@NonNull2 FragmentActivity activity, @NonNull2 String agreementUrl, @NonNull2 String appName);

    void showPermissionDialog(@NonNull2 FragmentActivity activity, @NonNull2 String permissionUrl, @NonNull2 String appName);

    /**
     * Companion has no members; this constant is its single shared instance.
     */
    @NonNull2
    Companion instance = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
