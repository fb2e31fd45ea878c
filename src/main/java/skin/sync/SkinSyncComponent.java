package skin.sync;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton ThemeSkinSyncManager (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SkinSyncComponent {
    ThemeSkinSyncManager getThemeSkinSyncManager();
}
