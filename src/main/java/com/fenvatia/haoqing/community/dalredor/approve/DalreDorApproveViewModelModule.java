/*
 * Registers DalreDorApproveViewModel with Hilt's view-model lookup in two halves that share the
 * same class key. The binding module puts the view model into the ViewModelComponent map as a
 * plain ViewModel. The enabled module adds that class key to the activity-retained key set, which
 * marks the class as a Hilt-provided view model.
 */
package com.fenvatia.haoqing.community.dalredor.approve;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.Module;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = DalreDorApproveViewModel.class)
public final class DalreDorApproveViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(DalreDorApproveViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DalreDorApproveViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelEnabledModule {
    @Provides
    @IntoMap
    @LazyClassKey(DalreDorApproveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // This constant is the value that ViewModelKeySetProvider.provideIsEnabled returns. The key
      // set is built from the map key, not from this value.
      return true;
    }
  }
}
