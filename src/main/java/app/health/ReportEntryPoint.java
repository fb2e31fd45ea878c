package app.health;

import app.locator2.ReportUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton ReportUseCase (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ReportEntryPoint {
    ReportUseCase getReportUseCase();
}
