/*
 * Any request for CourseRepository in the application-wide singleton component receives the
 * CourseDataSourceImpl binding.
 */
package compose.provider;

import androidx.compose.runtime.internal.StabilityInferred;

import course2.CourseRepository;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt module binding CourseDataSourceImpl as the CourseRepository.
 */
@StabilityInferred(parameters = 1)
@Module
@InstallIn(SingletonComponent.class)
public abstract class ProviderModule {
  /**
   * Compose compiler stability metadata, kept beside the StabilityInferred annotation.
   */
  public static final int STABILITY_FLAG = 0;

  @Binds
  @NotNull
  public abstract CourseRepository provideRepository(@NotNull CourseDataSourceImpl impl);
}
