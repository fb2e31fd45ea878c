package app.scale.service;

import app.device.WeightRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton WeightRepository (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ProfileService {
    WeightRepository getWeightRepository();
}
