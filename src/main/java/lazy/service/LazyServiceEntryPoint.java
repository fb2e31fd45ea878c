package lazy.service;

import image.LazyImageService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton LazyImageService (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface LazyServiceEntryPoint {
    LazyImageService getLazyImageService();
}
