package app.inject;

import app.report.MallUserService;

import dagger.Module;

import annotations.e;

import org.jetbrains.annotations.NotNull;

@Module
@e(dagger.hilt.components.SingletonComponent.class)
public abstract class ComponentEntryPoint {

  @dagger.Binds
  @NotNull
  public abstract MallUserService createStore(@NotNull MallUserProviderImpl service);

}
