package app.locator2;

import service3.PetSkinApi;
import velrono.VelroNoApi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton VelroNoApi, PetSkinApi (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface LocatorEntryPoint {
    VelroNoApi getVelroNoApi();
    PetSkinApi getPetSkinApi();
}
