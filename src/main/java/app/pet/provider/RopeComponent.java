package app.pet.provider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton RopeApi (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface RopeComponent {
    RopeApi getRopeApi2();
}
