/*
 * Dagger factory for ChatSseManager that needs no dependencies and reuses a single factory object
 * held in InstanceHolder.
 */
package com.fenvatia.haoqing.aiagent.core;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AiAgentStateFactory implements Factory<ChatSseManager> {
  @Override
  public ChatSseManager get() {
    return newInstance();
  }

  public static AiAgentStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call builds a fresh ChatSseManager, so get never caches or shares the manager itself.
   */
  public static ChatSseManager newInstance() {
    return new ChatSseManager();
  }

  public static final class InstanceHolder {
    public static final AiAgentStateFactory INSTANCE = new AiAgentStateFactory();
  }
}
