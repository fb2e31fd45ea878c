/*
 * Hilt module installed in the singleton component that binds CourseService to CourseActionImpl.
 */
package app.sync;

import androidx.compose.runtime.internal.StabilityInferred;

import course.router.CourseService;

import dagger.Module;

import dagger.hilt.InstallIn;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.components.SingletonComponent;

@Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public abstract class RequestMapper {
    public static final int stabilityParameters=0;

    /**
     * Dagger generates this binding, so any request for CourseService receives the injected
     * CourseActionImpl.
     */
    @dagger.Binds
    @NotNull
    public abstract CourseService mapRequest(@NotNull CourseActionImpl delegate);
}
