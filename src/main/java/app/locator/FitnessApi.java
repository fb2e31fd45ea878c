package app.locator;

import app.music.MusicController;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface FitnessApi {
    @org.jetbrains.annotations.NotNull
    MusicController getFitnessService();
}
