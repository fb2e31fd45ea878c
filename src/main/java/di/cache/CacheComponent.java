package di.cache;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton AppNavigator (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CacheComponent {
    AppNavigator getAppNavigator();
}
