/*
 * SingletonC lists this interface, so Dagger implements injectMainApplication there; calling it
 * fills MainApplication's @Inject members from singleton-level bindings.
 */
package com.fenvatia.haoqing;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injects the application instance from the singleton component.
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MainApplication.class
)
@GeneratedEntryPoint
public interface MainApplicationEntryPoint {
  void injectMainApplication(MainApplication mainApplication);
}
