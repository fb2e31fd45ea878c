package medal3;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton MedalService (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface MedalComponent {
    MedalService getMedalService();
}
