package app.service;


import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton FastingRepository (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppServiceEntryPoint {
    FastingRepository getFastingRepository();
}
