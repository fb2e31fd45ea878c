package app.menstruation;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton MenstruationService (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface MenstruationComponent {
    MenstruationService getMenstruationService();
}
