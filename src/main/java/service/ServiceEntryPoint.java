package service;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton PollRepository (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ServiceEntryPoint {
    PollRepository getPollRepository();
}
