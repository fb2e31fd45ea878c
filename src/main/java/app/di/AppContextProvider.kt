/*
 * Hilt module in the singleton component that binds an unqualified Context to the application
 * context, so every Context injection gets the app-wide one.
 */
package app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
public class AppContextProvider {
  @Provides
  public fun provideContext(@ApplicationContext appContext: Context): Context = appContext
}
