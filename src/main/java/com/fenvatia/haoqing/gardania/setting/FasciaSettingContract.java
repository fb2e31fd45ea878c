/*
 * View–presenter contract for a device settings screen. The Presenter loads data, unbinds the
 * device, saves a smart course time and handles smart course selection. The View answers with
 * refreshes, loading show and dismiss, unbind success, the current smart course and toasts given
 * by string resource id.
 */
package com.fenvatia.haoqing.gardania.setting;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.gardania.bean.FasciaSettingSmartCourseBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class FasciaSettingContract {
    public interface View{
        void refreshData();

        void showLoading();
        void dismissLoading();

        void unBindSuccess();
        void refreshCurrentSmartCourse(@Nullable FasciaSettingSmartCourseBean bean);
        void showToastStr(int strId);
    }


    public interface Presenter {
        void requestData();

        void unbindDevice();
        void saveSmartCourseTime(long courseId, long time, @NotNull String name);

        void onSmartCourseSelected(@Nullable String mac);
    }
}
