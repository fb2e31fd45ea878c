/*
 * Declares the connection view and presenter: the presenter handles retries and a possibly null
 * selected device, while the view supplies a Context, receives BLE connection states and learns
 * when data handling ends, with record-upload and go-to-main flags.
 */
package com.fenvatia.haoqing.gardania.connect;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.device.bean.DeviceCommonBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 1)
public final class ConnectContract {

  public static final int $stable = 0;

  public interface ConnectPresenter {

    public void onConnectRetry();

    public void onDeviceSelected(@Nullable DeviceCommonBean device);
  }

  public interface ConnectView {

    @NonNull
    public Context getContext();

    public void onBleStateConned();

    public void onBleStateConning();

    public void onBleStateNoConn();

    public void onHandleDataFinish(boolean uploadRecord, boolean toMain);
  }
}
