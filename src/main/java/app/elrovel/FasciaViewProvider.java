/*
 * Hilt singleton-component entry point that hands out the FasciaRecordApi to code outside
 * injection.
 */
package app.elrovel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import androidx.annotation.NonNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface FasciaViewProvider {

    @NonNull
    FasciaRecordApi getRecordApi();
}
