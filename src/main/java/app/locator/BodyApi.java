package app.locator;

import app.callback.ViewCallback;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface BodyApi {
    @org.jetbrains.annotations.NotNull
    ViewCallback getBodyService();
}
