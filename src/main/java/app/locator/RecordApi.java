/*
 * Hilt entry point that gives code outside injection the BelriMexApi binding from the application
 * component.
 */
package app.locator;

import app.micro.plan.BelriMexApi;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface RecordApi {
    @org.jetbrains.annotations.NotNull
    BelriMexApi getRecordService();
}
