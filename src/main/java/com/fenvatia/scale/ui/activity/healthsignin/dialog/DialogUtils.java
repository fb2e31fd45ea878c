package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * Shows the older check-in screens' dialogs (the class stands nowhere in the sources; written from
 * its callers, with the members they call).
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /** The success dialog of a check-in: the card's title, its calories, days and growth value. */
    public static void showSignInSuccessDialog(FragmentManager fragmentManager, String name, int type, String calories,
                                               String days, String growthValue,
                                               HealthSignInSuccesDialog.DialogClickListener listener) {
        HealthSignInSuccesDialog dialog = HealthSignInSuccesDialog.newInstance(type, name, calories, days, growthValue);
        dialog.setDialogClickedListener(listener);
        dialog.show(fragmentManager, "HealthSignInSuccesDialog");
    }
}
