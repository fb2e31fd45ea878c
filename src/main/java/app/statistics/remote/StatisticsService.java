package app.statistics.remote;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton StatisticsApi (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface StatisticsService {
    StatisticsApi getStatisticsApi();
}
