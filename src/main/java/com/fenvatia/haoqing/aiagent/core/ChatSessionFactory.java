/*
 * Dagger factory that builds an AiAgentMessageRepository around the AiAgentMessageDao obtained
 * from the provider it was created with.
 */
package com.fenvatia.haoqing.aiagent.core;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.chat.db.AiAgentMessageDao;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ChatSessionFactory implements Factory<AiAgentMessageRepository> {
  public final Provider<AiAgentMessageDao> messageDaoProvider;

  public ChatSessionFactory(Provider<AiAgentMessageDao> messageDaoProvider) {
    this.messageDaoProvider = messageDaoProvider;
  }

  @Override
  public AiAgentMessageRepository get() {
    // The DAO is fetched from the provider on each get, and a new repository wraps it every time;
    // whether the DAO itself is shared depends on that provider.
    return newInstance(messageDaoProvider.get());
  }

  public static ChatSessionFactory create(Provider<AiAgentMessageDao> messageDaoProvider) {
    return new ChatSessionFactory(messageDaoProvider);
  }

  public static AiAgentMessageRepository newInstance(AiAgentMessageDao messageDao) {
    return new AiAgentMessageRepository(messageDao);
  }
}
