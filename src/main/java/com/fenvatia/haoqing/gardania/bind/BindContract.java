package com.fenvatia.haoqing.gardania.bind;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations2.NonNull2;

/**
 * Holds only the view and presenter interfaces of the bind screen. The class itself has no
 * instances in use and carries no state.
 */
@StabilityInferred(parameters = 1)
public final class BindContract {

  public static final int $stable = 0;

  public interface BindView {

    public void showLoading(@NonNull2 String tips);

    public void hideLoading();

    public void bindSuccess(long deviceId);

    public void bindError(@NonNull2 String code, @NonNull2 String message, boolean isNeedUpdate,
        boolean isDfuMode);
  }

  public interface BindPresenter {

    public void bindDevice(@NonNull2 String name, @NonNull2 String mac);

    public void cancelBind();

    public boolean isBound();

    public void onBindRequest(@NonNull2 String name, @NonNull2 String mac);
  }
}
