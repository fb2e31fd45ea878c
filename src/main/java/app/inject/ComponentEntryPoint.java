/*
 * Hilt module in the singleton component that binds MallUserService to MallUserProviderImpl, so
 * injecting the interface yields the implementation.
 */
package app.inject;

import app.report.MallUserService;

import dagger.Module;

import dagger.hilt.InstallIn;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class ComponentEntryPoint {

  @dagger.Binds
  @NotNull
  public abstract MallUserService createStore(@NotNull MallUserProviderImpl service);

}
