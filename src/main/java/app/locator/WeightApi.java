/*
 * Hilt entry point that exposes the application component's HtmlShareApi binding to code Hilt does
 * not inject.
 */
package app.locator;

import app.share3.HtmlShareApi;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface WeightApi {
    @org.jetbrains.annotations.NotNull
    HtmlShareApi getWeightService();
}
