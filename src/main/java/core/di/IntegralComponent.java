package core.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt entry point exposing the integral task listener.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface IntegralComponent {  @NotNull
  IntegralTaskListener getTaskListener();
}
