package app.account.session;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry point to the singleton component's LoginSession, for code that is not injected.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SessionComponent {
    LoginSession loginSession();
}
