package app.scale.service;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton StatsProvider (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface StatsService {
    StatsProvider getStatsProvider();
}
