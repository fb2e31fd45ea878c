/*
 * Singleton Dagger factory for SelectAppViewModel: create returns the shared holder instance,
 * while each get call goes through newInstance and builds a new view model with no dependencies,
 * so nothing is cached between calls.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectAppViewModelFactory implements dagger.internal.Factory<SelectAppViewModel> {
  @Override
  public SelectAppViewModel get() {
    return newInstance();
  }

  public static SelectAppViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectAppViewModel newInstance() {
    return new SelectAppViewModel();
  }

  public static final class InstanceHolder {
    public static final SelectAppViewModelFactory INSTANCE = new SelectAppViewModelFactory();
  }
}
