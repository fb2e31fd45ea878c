/*
 * Hilt entry point that exposes the application component's PrivacyDialogHandler binding outside
 * injection.
 */
package app.locator;

import dialogs.PrivacyDialogHandler;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface SportApi {
    @org.jetbrains.annotations.NotNull
    PrivacyDialogHandler getSportService();
}
