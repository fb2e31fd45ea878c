package app.common;

import device.export.AppConstants;
import repoprovider.DefaultRepositoryProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton DefaultRepositoryProvider, AppConstants (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface FeatureEntryPoint {
    DefaultRepositoryProvider getDefaultRepositoryProvider();
    AppConstants getAppConstants();
}
