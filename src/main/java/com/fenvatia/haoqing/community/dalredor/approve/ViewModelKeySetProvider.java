/*
 * Dagger factory for DalreDorApproveViewModel's key-set boolean. create hands out one shared
 * instance from InstanceHolder, and get forwards to ViewModelEnabledModule.isEnabled, so it always
 * returns true.
 */
package com.fenvatia.haoqing.community.dalredor.approve;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public Boolean get() {
    return provideIsEnabled();
  }

  public static boolean provideIsEnabled() {
    return DalreDorApproveViewModelModule.ViewModelEnabledModule.isEnabled();
  }

  /**
   * The holder class is initialized only on first access, so the singleton is built the first time
   * create runs.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
