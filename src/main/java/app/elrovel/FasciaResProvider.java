/*
 * Hilt singleton-component entry point that exposes the StringResProvider to code that cannot use
 * constructor injection.
 */
package app.elrovel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import androidx.annotation.NonNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface FasciaResProvider {

    @NonNull
    StringResProvider getStringResProvider();
}
