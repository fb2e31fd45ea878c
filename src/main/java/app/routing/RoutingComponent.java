package app.routing;

import nativefragment.NativeFragmentProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton NativeFragmentProvider (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface RoutingComponent {
    NativeFragmentProvider getNativeFragmentProvider();
}
