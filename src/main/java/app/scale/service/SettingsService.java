package app.scale.service;

import app.device.ScaleBluetooth;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton ScaleBluetooth (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SettingsService {
    ScaleBluetooth getScaleBluetooth();
}
