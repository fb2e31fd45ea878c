/*
 * Declares the two sides of a settings screen. SettingPresenter takes the user's gender and
 * precision choices plus a save request. SettingView reports whether saving the gender worked,
 * shows the current gender, shows the precision with an enabled flag, and shows error text.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SettingContract {
    public static final int stabilityFlag = 0;

    public interface SettingPresenter {
        void onGenderSelected(int gender);

        void onPrecisionChanged(int type, int precision);

        void onPrecisionSelected(int precision);

        void onSave();
    }

    public interface SettingView {
        void setCourseCoachGenderResult(boolean success);

        void showCourseCoachGender(int gender);

        void showErrorMsg(@NotNull String message);

        void showUserSettingPrecision(int precision, boolean enabled);
    }
}
