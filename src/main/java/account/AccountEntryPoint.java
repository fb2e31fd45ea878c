package account;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Lets code that Hilt does not inject reach the app's AccountChangeNotifier (the singleton
 * component implements this).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AccountEntryPoint {
    AccountChangeNotifier getAccountChangeNotifier();
}
