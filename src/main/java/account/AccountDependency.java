package account;

import api.ApiConfig;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton ApiConfig (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AccountDependency {
    ApiConfig getApiConfig();
}
