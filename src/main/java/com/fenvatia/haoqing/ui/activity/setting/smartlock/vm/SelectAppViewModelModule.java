package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm;

import androidx.lifecycle.ViewModel;

import fa0.i_2;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SelectAppViewModel.class
)
public final class SelectAppViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(ja0.f.class)
  public abstract static class ViewModelBindingModule {
    @dagger.Binds
    @kb0.d
    @kb0.f(SelectAppViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract ViewModel bindSelectAppViewModel(SelectAppViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(ja0.b_2.class)
  public static final class ViewModelKeySetModule {
    @i_2
    @kb0.d
    @kb0.f(SelectAppViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideEnabled() {
      // Always true, so SelectAppViewModel is never left out of the key set.
      return true;
    }
  }
}
