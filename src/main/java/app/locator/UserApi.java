/*
 * Hilt entry point that exposes the application component's SessionManager binding to code Hilt
 * does not inject.
 */
package app.locator;

import app.session.SessionManager;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface UserApi {
    @org.jetbrains.annotations.NotNull
    SessionManager getUserService2();
}
