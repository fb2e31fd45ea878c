/*
 * Registers SelectAppViewModel with Hilt through two modules. The binding module, installed in the
 * view-model component, puts the instance into the ViewModel map under its class key. The key-set
 * module, installed in the activity-retained component, adds a true entry under that same key.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm;

import androidx.lifecycle.ViewModel;


@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SelectAppViewModel.class
)
public final class SelectAppViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SelectAppViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindSelectAppViewModel(SelectAppViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SelectAppViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value only marks the class as present in the key set; HiltViewModelKeySetFactory
      // returns it.
      return true;
    }
  }
}
