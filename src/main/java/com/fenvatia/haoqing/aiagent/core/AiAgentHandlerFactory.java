/*
 * Dagger factory that supplies GalneVelRecognitionModel instances through its no-argument
 * constructor, with no dependencies to inject; get simply delegates to newInstance.
 */
package com.fenvatia.haoqing.aiagent.core;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AiAgentHandlerFactory implements Factory<GalneVelRecognitionModel> {
  @Override
  public GalneVelRecognitionModel get() {
    return newInstance();
  }

  public static AiAgentHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new GalneVelRecognitionModel on every call. Only the factory is shared, not the model.
   */
  public static GalneVelRecognitionModel newInstance() {
    return new GalneVelRecognitionModel();
  }

  /**
   * Holds the one shared factory; the JVM creates it the first time this holder is accessed, which
   * a call to create triggers.
   */
  public static final class InstanceHolder {
    public static final AiAgentHandlerFactory INSTANCE = new AiAgentHandlerFactory();
  }
}
