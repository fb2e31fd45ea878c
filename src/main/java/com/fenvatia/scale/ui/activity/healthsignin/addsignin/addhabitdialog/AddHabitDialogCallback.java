package com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog;

/**
 * Told by AddHabitDialog when its sign-in button is tapped (written from that caller): the habit's
 * punch type and title.
 */
public interface AddHabitDialogCallback {
    void onHabitSignIn(int punchType, String title);
}
