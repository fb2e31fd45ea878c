/*
 * Hilt entry point that exposes the application component's CourseRepository binding to code Hilt
 * does not inject.
 */
package app.locator;

import course2.CourseRepository;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface VipApi {
    @org.jetbrains.annotations.NotNull
    CourseRepository getVipService();
}
