package app.locator;

import app.lifecycle.LifecycleHandler;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface DeviceApi {
    @org.jetbrains.annotations.NotNull
    LifecycleHandler getLifecycleHandler();
}
