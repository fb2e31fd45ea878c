package app.locator;

import app.api.CourseApi;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface AlarmApi {
    @org.jetbrains.annotations.NotNull
    CourseApi getAlarmService();
}
