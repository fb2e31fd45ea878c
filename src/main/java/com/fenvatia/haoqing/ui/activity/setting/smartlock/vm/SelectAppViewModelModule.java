package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm;

import androidx.lifecycle.ViewModel;

import fa0.i_2;

@va0.a_2(
    topLevelClass = SelectAppViewModel.class
)
public final class SelectAppViewModelModule {
  @fa0.h
  @ha0.e(ja0.f.class)
  public abstract static class ViewModelBindingModule {
    @fa0.a_2
    @kb0.d
    @kb0.f(SelectAppViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract ViewModel bindSelectAppViewModel(SelectAppViewModel vm);
  }

  @fa0.h
  @ha0.e(ja0.b_2.class)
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
