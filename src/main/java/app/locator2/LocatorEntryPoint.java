package app.locator2;

import service3.PetSkinApi;
import service2.AdjustCacheService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton AI-plan adjust cache (VelroNoAdjustRepository) and PetSkinApi (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface LocatorEntryPoint {
    AdjustCacheService getVelroNoApi();
    PetSkinApi getPetSkinApi();
}
