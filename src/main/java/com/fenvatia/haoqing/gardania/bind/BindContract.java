/*
 * Declares the view and presenter sides of device binding: the presenter binds by name and MAC,
 * cancels, and reports bound state, while the view shows loading tips, a bound device id, or an
 * error with update and DFU-mode flags.
 */
package com.fenvatia.haoqing.gardania.bind;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class BindContract {

  public static final int $stable = 0;

  public interface BindView {

    public void showLoading(@NonNull String tips);

    public void hideLoading();

    public void bindSuccess(long deviceId);

    public void bindError(@NonNull String code, @NonNull String message, boolean isNeedUpdate,
        boolean isDfuMode);
  }

  public interface BindPresenter {

    public void bindDevice(@NonNull String name, @NonNull String mac);

    public void cancelBind();

    public boolean isBound();

    public void onBindRequest(@NonNull String name, @NonNull String mac);
  }
}
