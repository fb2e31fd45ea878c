/*
 * Singleton Dagger factory for SelectAppViewModel's key-set entry: get and provideKeySetValue both
 * delegate to ViewModelKeySetModule.provideEnabled, which returns true. create returns the one
 * instance held by the InstanceHolder class, which is only loaded on first use.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HiltViewModelKeySetFactory implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static HiltViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return SelectAppViewModelModule.ViewModelKeySetModule.provideEnabled();
  }

  public static final class InstanceHolder {
    public static final HiltViewModelKeySetFactory INSTANCE = new HiltViewModelKeySetFactory();
  }
}
