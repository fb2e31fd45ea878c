/*
 * Groups the device guide contracts: Host supplies a context and finish calls, and View2 adds init
 * and loadData steps on top of BasePresenter2.
 */
package com.fenvatia.haoqing.device.ui.guide;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

@StabilityInferred(parameters = 1)
public final class DeviceGuideContract {
    public interface Host {
        @NonNull
        Context context();

        void finish();

        boolean isFinish();
    }

    public interface View2 extends BasePresenter2 {
        void init();
        void loadData();
    }
}
