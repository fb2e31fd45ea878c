package app.scale.service;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton ScaleManager (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ScaleManagerService {
    ScaleManager getScaleManager();
}
